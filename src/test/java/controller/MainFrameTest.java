/*
 * Starts the program once per class through MainFrame.main, without R, and checks it from the test
 * thread. The checks cover the tab titles, the form the script menu opens for
 * Statistik/Mittelwert, and what its Start button puts into the command queue of RSchnittstelle.
 * Queue tests first call toString until it returns an empty string, then read each later toString
 * as the next command. A last test launches the classes in a separate JVM from a folder whose name
 * holds a space, brackets and a plus sign.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static view.Komponenten.alle;
import static view.Komponenten.antworten;
import static view.Komponenten.button;
import static view.Komponenten.edt;
import static view.Komponenten.erste;
import static view.Komponenten.imFenster;
import static view.Komponenten.klick;
import static view.Komponenten.klickSpaeter;

import java.awt.Frame;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import model.Const;
import model.RSchnittstelle;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import view.URFFormular;
import view.URFScriptMenu;
import view.paramComponents.CheckBox;
import view.paramComponents.EingabeFeld;
import view.staticComponents.Menu;

/**
 * Der Start ohne R (MainFrame.main), das Skriptmenü und der Start-Button eines Formulars.
 */
public class MainFrameTest {

	/**
	 * Shared by every test of the class; after main returns it is found by scanning all AWT frames
	 * for the MainFrame.
	 */
	private static MainFrame frame;

	@Rule
	public TemporaryFolder ordner = new TemporaryFolder();

	@BeforeClass
	public static void starten() {
		MainFrame.main(new String[0]);
		for (Frame f : Frame.getFrames())
			if (f instanceof MainFrame)
				frame = (MainFrame) f;
	}

	@Test
	public void startOhneR() {
		JTabbedPane tabs = erste(frame, JTabbedPane.class);
		assertEquals(3, tabs.getTabCount());
		assertEquals("Simulationen", tabs.getTitleAt(0));
		assertEquals("Suche", tabs.getTitleAt(1));
		assertEquals("Skript importieren", tabs.getTitleAt(2));
		assertTrue(frame.isShowing());
	}

	/** Klickt im Simulations-Tab auf Statistik/Mittelwert und gibt das gezeigte Formular zurück */
	private URFFormular formularOeffnen() throws Exception {
		final Menu baum = erste(frame, Menu.class);
		edt(new Runnable() {
			public void run() {
				// Row 1 is Statistik; expanding it on the event thread makes Mittelwert row 2,
				// which the next assertion checks before the click.
				baum.expandRow(1);
			}
		});
		assertEquals("[Simulationen, Statistik, Mittelwert]", baum.getPathForRow(2).toString());
		klick(baum, 2);
		URFScriptMenu kapitel = erste(frame, URFScriptMenu.class);
		// The clicked form appears as the view of the scroll pane on the right side of the
		// URFScriptMenu split.
		return (URFFormular) ((JScrollPane) kapitel.getRightComponent()).getViewport().getView();
	}

	@Test
	public void skriptmenueZeigtFormular() throws Exception {
		URFFormular formular = formularOeffnen();
		assertEquals("Mittelwert", erste(formular, JLabel.class).getText());
		assertEquals(3, alle(formular, EingabeFeld.class).size());
		assertEquals(1, alle(formular, CheckBox.class).size());
		// button throws AssertionError when no button carries the Start text, so this call is
		// itself the check.
		button(formular, Const.getSTART_BUTTON());
	}

	@Test
	public void startReihtSourceUndAufrufEin() throws Exception {
		URFFormular formular = formularOeffnen();
		RSchnittstelle r = RSchnittstelle.getInstance();
		// Drains commands queued at startup or by earlier tests, so the next toString returns what
		// this click queued.
		while (!r.toString().equals(""))
			;
		klick(button(formular, Const.getSTART_BUTTON()));
		// One click queues two commands: first sourcing the script from scripts/, then the call
		// with the form's values; a third read gives "" because nothing more was queued.
		assertEquals("source(\"" + Const.getRootDir() + "scripts/mittelwert.r\")", r.toString());
		assertEquals("mittelwert(x=c(1:10), stellen=2, titel=\"Mittelwert\", runden=TRUE)", r.toString());
		assertEquals("", r.toString());
	}

	@Test
	public void leeresFeldZeigtFehlerUndSendetNichts() throws Exception {
		URFFormular formular = formularOeffnen();
		RSchnittstelle r = RSchnittstelle.getInstance();
		while (!r.toString().equals(""))
			;
		// A blank value counts as empty; the error dialog is modal, so the click goes through
		// klickSpaeter and imFenster waits for the dialog.
		erste(formular, JTextField.class).setText(" ");
		klickSpaeter(button(formular, Const.getSTART_BUTTON()));
		JOptionPane dialog = imFenster(JOptionPane.class);
		assertEquals(Const.getPARAM_EMPTY(), dialog.getMessage());
		antworten(dialog, JOptionPane.OK_OPTION);
		assertEquals("", r.toString());
		// Puts the value back on the form of the shared frame, which startReihtSourceUndAufrufEin
		// expects as x=c(1:10).
		erste(formular, JTextField.class).setText("1:10");
	}

	/** Kopiert einen Ordner mit allem, was darin liegt */
	private static void kopieren(File von, File nach) throws Exception {
		// Recurses into subfolders; Files.copy throws if a target file already exists, which a
		// fresh temporary folder rules out.
		nach.mkdirs();
		for (File f : von.listFiles())
			if (f.isDirectory())
				kopieren(f, new File(nach, f.getName()));
			else
				Files.copy(f.toPath(), new File(nach, f.getName()).toPath());
	}

	/** Im Ordner "Projekt [1]+b" (in der Klassen-URL als %20, %5b, %5d) findet MainFrame R-Portable, startet es und endet */
	@Test
	public void startetRPortableImOrdnerMitSonderzeichen() throws Exception {
		File projekt = new File(ordner.getRoot(), "Projekt [1]+b");
		kopieren(new File(Const.getRootDir() + "bin"), new File(projekt, "bin"));
		File r = new File(projekt, "R-Portable/R-Portable.exe");
		r.getParentFile().mkdirs();
		FileWriter writer = new FileWriter(r);
		// The shell script, saved under the name R-Portable.exe, only creates a file named
		// gestartet beside itself, so its start can be seen from here; it needs a system that runs
		// #!/bin/sh scripts.
		writer.write("#!/bin/sh\ntouch \"$(dirname \"$0\")/gestartet\"\n");
		writer.close();
		r.setExecutable(true);
		// A new JVM runs controller.MainFrame from the copied classes, so the program runs from
		// inside the folder with the special characters.
		Process java = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				new File(projekt, "bin").getPath(), "controller.MainFrame").inheritIO().start();
		try {
			assertTrue(java.waitFor(30, TimeUnit.SECONDS));
			assertEquals(0, java.exitValue());
			// The launched script may still be running after the JVM exits, so this polls up to 50
			// times 100 ms, five seconds in all, for the marker file.
			for (int i = 0; i < 50 && !new File(r.getParentFile(), "gestartet").exists(); i++)
				Thread.sleep(100);
			assertTrue(new File(r.getParentFile(), "gestartet").exists());
		} finally {
			// Runs even when an assertion fails, so a hung JVM does not outlive the test.
			java.destroyForcibly();
		}
	}
}
