/*
 * Drives RSchnittstelle from Java the way R does and checks the MainFrame it controls: its size,
 * its waiting state, the command queue read through toString, and closing.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static view.Komponenten.alle;
import static view.Komponenten.warten;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowEvent;

import javax.swing.JTabbedPane;

import org.junit.BeforeClass;
import org.junit.Test;

import controller.MainFrame;

/**
 * Die Aufrufe, die R über rJava macht, hier von Java aus in derselben Reihenfolge.
 */
public class RSchnittstelleTest {

	private static RSchnittstelle r;
	private static MainFrame frame;
	/** die ersten beiden Befehle der Warteschlange */
	private static String version, setwd;

	@BeforeClass
	public static void getInstance() {
		r = RSchnittstelle.getInstance();
		// The first two queue entries are read once here, before any test, and checked in
		// rSteuertDasFenster.
		version = r.toString();
		setwd = r.toString();
		for (Frame f : Frame.getFrames())
			if (f instanceof MainFrame)
				frame = (MainFrame) f;
	}

	@Test
	public void rSteuertDasFenster() throws Exception {
		assertEquals("Version: 0.012\n", version);
		assertEquals("setwd(\"" + Const.getRootDir() + "scripts/\")", setwd);

		r.setSize("640", "480");
		// Window changes run on the event thread; warten lets them finish before the frame is
		// read.
		warten();
		assertEquals(new Dimension(640, 480), frame.getSize());

		r.enableWindow(false);
		warten();
		assertEquals(Const.getWAIT_TITLE(), frame.getTitle());
		assertFalse(frame.isEnabled());
		// While disabled, the frame shows the wait title and holds no tabbed pane; enabling it
		// brings exactly one back.
		assertTrue(alle(frame, JTabbedPane.class).isEmpty());

		r.enableWindow(true);
		warten();
		assertTrue(frame.isEnabled());
		assertEquals(1, alle(frame, JTabbedPane.class).size());

		r.runRcommand("x <- 1");
		assertEquals("x <- 1", r.toString());
	}

	@Test
	public void schliessenReihtQuitEinUndQuitSchliesst() throws Exception {
		while (!r.toString().equals(""))
			;
		frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		warten();
		// Closing does not dispose the window; it only queues quit for R, and the frame goes away
		// once quit is called.
		assertEquals("quit", r.toString());
		assertTrue(frame.isDisplayable());
		r.quit();
		assertFalse(frame.isDisplayable());
	}
}
