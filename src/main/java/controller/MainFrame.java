/*
 * Builds the main Swing window: a tab pane with the script menu, a search view and an import view,
 * which is swapped for a waiting label while a simulation runs. The no-argument constructor,
 * reached from main, first writes the R profile and tries to start the R executable. If that start
 * succeeds, the JVM exits at once. The other constructor takes an existing RSchnittstelle. Both
 * end in createWindow, which must run before simRunning because it creates the two components that
 * simRunning swaps.
 */
package controller;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import model.Const;
import model.RSchnittstelle;

import view.ImportScript;
import view.KapitelView;
import view.SearchView;
import view.URFScriptMenu;
import view.staticComponents.Ueberschrift;

public class MainFrame extends JFrame {

	private static final long serialVersionUID = 3280369703316777440L;
	// Anzeige, die statt der Tabs erscheint, solange die Simulation läuft
	private Ueberschrift simRuns;
	/**
	 * Built once by createTabs and removed and re-added by simRunning, not rebuilt, so the tabs
	 * keep their state across a simulation.
	 */
	private JTabbedPane tabbs;
	/**
	 * Shared interface object, passed to the script menu and the menu listeners; Exit queues quit
	 * through it when it is set.
	 */
	private RSchnittstelle R = null;

	public MainFrame() {
		super(Const.getTITLE() + " " + Const.getVERSION());
		// getInstance registers a close listener on this frame and makes it visible before any
		// content exists; if the singleton already exists, this frame is not attached to it.
		R = RSchnittstelle.getInstance(this);

		File rProfile = new File(Const.getRProfilePath());
		try {
			FileWriter writer = new FileWriter(rProfile);
			// getRootDir ends in a slash, so a root of C:/app/ yields the line directory =
			// "C:/app/bin".
			writer.write("directory = \"" + Const.getRootDir() + "bin" + "\"");
			writer.write(System.getProperty("line.separator"));
			writer.flush();
			writer.close();
		} catch (IOException e) {
			System.err.println("Can not write R-Profile in file: "
					+ rProfile.getAbsolutePath());
		}

		try {
			Runtime.getRuntime().exec(new String[] { Const.getRexeFile() });
			// Reached only when exec starts the process; the JVM then ends, so the window below is
			// built only when the start throws IOException.
			System.exit(0);
		} catch (IOException e) {
			System.err.println("Can not find R-Executbale...");
		}

		this.setSize(800, 600);
		// Fenster sichtbar machen
		this.setVisible(true);

		// createWindow sets EXIT_ON_CLOSE, which replaces the DO_NOTHING_ON_CLOSE set during
		// getInstance above.
		createWindow();
	}

	public MainFrame(RSchnittstelle R) {
		super(Const.getTITLE() + " " + Const.getVERSION());

		this.R = R;
		createWindow();
	}

	/**
	 * Wenn die Simulation gerade läuft. Wird das „Warten“ Layout angezeigt.
	 * Über dieses wird signalisiert das die Simulation noch läuft. Zusätzlich
	 * wird das Fenster deaktiviert, damit der Benutzer keinen Unsinn machen
	 * kann
	 * 
	 * @param runs
	 *            Falls die Simulation gerade läuft wird „Warten“ angezeigt
	 * */
	public void simRunning(boolean runs) {

		// Needs createWindow to have run, since tabbs and simRuns are created there; swapping the
		// center component keeps the tab pane and its selection for the way back.
		if (runs) {
			remove(tabbs);
			add(simRuns, BorderLayout.CENTER);
			setTitle(Const.getWAIT_TITLE());
			SwingUtilities.updateComponentTreeUI(this);
			setEnabled(false);

		} else {
			setEnabled(true);
			remove(simRuns);
			add(tabbs, BorderLayout.CENTER);
			setTitle(Const.getTITLE() + " " + Const.getVERSION() + " - "
					+ Const.getAUTHOR());
			SwingUtilities.updateComponentTreeUI(this);
		}

	}

	/**
	 * Diese Methode definiert, wie die Funktionen gruppiert werden sollen.
	 * 
	 * @return die Tabs des Hauptfensters
	 */
	private JTabbedPane createTabs() {
		JTabbedPane tabbedPane = new JTabbedPane();
		tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

		// Das Kapitel für die Auswahl der Funktion
		try {
			// If URFScriptMenu throws FileNotFoundException, the simulation tab shows the
			// script-directory failure text instead, so the tab count and order stay the same.
			KapitelView treeMenu = new URFScriptMenu(R);
			tabbedPane.addTab(Const.getSIMULATION_TAB(), treeMenu);
		} catch (FileNotFoundException e) {
			tabbedPane.addTab(Const.getSIMULATION_TAB(), new Ueberschrift(Const.getSCRIPT_DIR_FAIL()));
		}

		// Die Suche
		SearchView search = new SearchView();
		search.setOpaque(true);
		tabbedPane.addTab(Const.getSUCHE(), search);

		ImportScript impScript = new ImportScript();
		impScript.setOpaque(true);
		tabbedPane.addTab(Const.getIMPORT_SCRIPT(), impScript);

		// Index 0 is the simulation tab: the script menu, or the message that it could not be built.
		tabbedPane.setSelectedIndex(0);
		return tabbedPane;
	}

	public static void main(String[] args) {

		// The constructor has already shown the window; these calls only resize it and set
		// exit-on-close again.
		MainFrame frame = new MainFrame();

		frame.setSize(800, 600);

		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	public void createWindow() {
		System.out.println("Starte...");

		this.setLayout(new BorderLayout());

		// Each call builds a new tab pane and waiting label, and simRunning works on whichever
		// pair was built last.
		tabbs = createTabs();
		this.add(tabbs, BorderLayout.CENTER);

		simRuns = new Ueberschrift(Const.getWAIT_FOR_SIM());

		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setVisible(true);
	}

	/**
	 * Acts by action command: Exit queues quit through R when one is held, otherwise it ends the
	 * JVM directly; other commands do nothing.
	 */
	private class MenuListener implements ActionListener {
		RSchnittstelle R;

		public MenuListener(RSchnittstelle R) {
			this.R = R;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			if (e.getActionCommand().equals("Open")) {

			} else if (e.getActionCommand().equals("Exit")) {
				if (R != null) {
					R.runRcommand("quit");
				} else {
					System.exit(0);
				}
			}
		}

	}

	/**
	 * Builds a File menu with Open (Ctrl+O) and Exit (Ctrl+X), each with its own MenuListener
	 * bound to the current R.
	 */
	private JMenuBar createMenuBar() {
		JMenuBar result = new JMenuBar();
		JMenu fileMenu = new JMenu("File");
		fileMenu.setMnemonic(KeyEvent.VK_F);

		JMenuItem fileMenuItem1 = new JMenuItem("Open", KeyEvent.VK_O);
		fileMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
				InputEvent.CTRL_MASK));
		fileMenuItem1.addActionListener(new MenuListener(R));
		fileMenu.add(fileMenuItem1);

		JMenuItem fileMenuItem2 = new JMenuItem("Exit", KeyEvent.VK_X);
		fileMenuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,
				InputEvent.CTRL_MASK));
		fileMenuItem2.addActionListener(new MenuListener(R));
		fileMenu.add(fileMenuItem2);

		result.add(fileMenu);

		return result;
	}

}
