/*
 * Provides a single shared bridge between the Swing window and R: commands are queued as strings
 * and handed out one at a time by toString, while setSize, enableWindow and quit act on the shared
 * frame. Whichever getInstance overload runs first builds the instance, queues a version line and
 * a setwd to the script directory, and attaches a close listener that turns window closing into a
 * queued quit. Window changes are posted to the Swing event thread.
 */
package model;

import controller.MainFrame;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.LinkedList;
import java.util.Queue;

import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class RSchnittstelle {
	
	/**
	 * Static, so the frame set by the constructor that ran serves every instance method.
	 */
	private static MainFrame mc;
	
	private static RSchnittstelle rSchnittstelle;
	
	/**
	 * FIFO order: runRcommand appends at the tail, toString removes from the head.
	 */
	private Queue<String> commandQueue;
	
	private final String VERSION = "0.012";
		
	private RSchnittstelle(){
		commandQueue = new LinkedList<String>();
		
		// Queued first, so the first two toString calls return the version line and then a command
		// such as setwd("/app/scripts/").
		runRcommand("Version: " + VERSION +"\n");
		runRcommand("setwd(\"" + Const.getScriptDirectory() + "\")");
		mc = new MainFrame(this);		
		
		WindowListener wl = new CloseListener(this);
		mc.addWindowListener(wl);
		// Closing then only queues quit through CloseListener; the frame closes when quit()
		// disposes it.
		mc.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		
		mc.setVisible(true);
	}
	
	private RSchnittstelle(MainFrame mc){
		commandQueue = new LinkedList<String>();
		
		runRcommand("Version: " + VERSION +"\n");
		runRcommand("setwd(\"" + Const.getScriptDirectory() + "\")");
		RSchnittstelle.mc = mc;
		
		WindowListener wl = new CloseListener(this);
		mc.addWindowListener(wl);
		mc.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		
		mc.setVisible(true);
	}
	
	public static RSchnittstelle getInstance(){
		if (rSchnittstelle == null){
			rSchnittstelle = new RSchnittstelle();
		}
		
		return rSchnittstelle;
	}
		
	/**
	 * The MainFrame argument is used only when the instance is first created; later calls return
	 * the existing instance unchanged.
	 */
	public static RSchnittstelle getInstance(MainFrame mc){
		if (rSchnittstelle == null){
			rSchnittstelle = new RSchnittstelle(mc);
		}
		
		return rSchnittstelle;
	}
	
	public void setSize(final String width, final String height){
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
					// Width and height arrive as strings; a value that does not parse, such as
					// "wide", makes the frame 800 by 600.
					mc.setSize(Integer.valueOf(width), Integer.valueOf(height));
				} catch (NumberFormatException e){
					mc.setSize(800, 600);
				}
			}
		});
	}
	
	/**
	 * reiht ein Kommando für die R-Konsole in die Warteschlange ein
	 * @param command
	 */
	public void runRcommand(String command){
		commandQueue.offer(command);
	}
	
	/**
	 * gibt das nächste Kommando aus der Warteschlange zurück,
	 * oder einen leeren String, falls keines vorliegt
	 * */	
	@Override
	public String toString(){
		// poll returns null on an empty queue, which becomes an empty string, so callers never get
		// null.
		String s = commandQueue.poll();
		
		if (s == null){
			s = "";
		}		
		
		return s;
	}
	
	private class CloseListener implements WindowListener{

		RSchnittstelle R;

		public CloseListener(RSchnittstelle R){
			this.R = R;
		}
		
		@Override
		public void windowActivated(WindowEvent e) {
			
		}

		@Override
		public void windowClosed(WindowEvent e) {
			
		}

		@Override
		public void windowClosing(WindowEvent e) {
			// Queues quit instead of closing the window, so the frame stays open until quit() is
			// called.
			R.runRcommand("quit");
		}

		@Override
		public void windowDeactivated(WindowEvent e) {
			
		}

		@Override
		public void windowDeiconified(WindowEvent e) {
			
		}

		@Override
		public void windowIconified(WindowEvent e) {
			
		}

		@Override
		public void windowOpened(WindowEvent e) {
			
		}

	}

	/**
	 * disables the window for the time the plot-generation is running; the swap runs on the
	 * event thread, in the order of the calls
	 * */
	public void enableWindow(final boolean enabled) {
		System.out.println("enableWindow " + enabled);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// enabled false means a simulation is running, so the flag is inverted;
				// enableWindow(false) shows the waiting label and disables the frame.
				mc.simRunning(!enabled);
			}
		});
	}

	public void quit() {
		// With DO_NOTHING_ON_CLOSE set, this is the step that actually closes the frame.
		mc.dispose(); 
	}
	
}
