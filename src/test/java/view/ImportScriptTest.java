/*
 * Puts an ImportScript editor in its own window, opens a small R script through the file chooser
 * and works it like a user, on the event thread. The tests fill the script head, add components,
 * check the uRf lines written into the code pane, and try the preview and saving. Modal dialogs
 * are opened with klickSpaeter and found with imFenster, since a blocking click would not return
 * until the dialog closed. Saving goes to the real script directory, so the saved files are
 * deleted before and after each test.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static view.Komponenten.alle;
import static view.Komponenten.antworten;
import static view.Komponenten.bildButton;
import static view.Komponenten.button;
import static view.Komponenten.edt;
import static view.Komponenten.erste;
import static view.Komponenten.imFenster;
import static view.Komponenten.klick;
import static view.Komponenten.klickSpaeter;
import static view.Komponenten.warten;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.util.LinkedList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import model.Const;
import model.URFprocessor;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import view.ImportPanels.AnimationSpeedPanel;
import view.ImportPanels.CheckboxPanel;
import view.ImportPanels.DescriptionPanel;
import view.ImportPanels.InputPanel;
import view.ImportPanels.MainTagsPanel;
import view.ImportPanels.Preview;
import view.ImportPanels.RadioButtonPanel;
import view.ImportPanels.RadioPanel;

/**
 * Der Tab "Skript importieren", bedient wie von einem Benutzer: öffnen, Skriptkopf, Komponenten,
 * Vorschau, speichern.
 */
public class ImportScriptTest {

	/**
	 * Used in the temporary folder and, after saving, in Const.getScriptDirectory().
	 */
	private static final String NAME = "urfImportTest.r";
	private static final String FUNKTION = "quadrat <- function(x = 3, methode = \"a\", zeigen = TRUE) {";

	@Rule
	public TemporaryFolder ordner = new TemporaryFolder();

	private ImportScript editor;
	private JFrame fenster;

	@Before
	public void oeffnen() throws Exception {
		// Deletes copies left in the script directory by an aborted run, so the first save meets
		// no conflict dialog.
		aufraeumen();
		final File skript = ordner.newFile(NAME);
		FileWriter writer = new FileWriter(skript);
		writer.write(FUNKTION + "\n\tprint(x^2)\n}\n");
		writer.close();
		editor = new ImportScript();
		fenster = new JFrame();
		fenster.add(editor);
		fenster.setSize(1000, 700);
		fenster.setVisible(true);
		skriptOeffnen(skript);
	}

	/** "Skript öffnen" und die Datei im Dialog wählen */
	private void skriptOeffnen(final File skript) throws Exception {
		// The chooser is modal, so the click is queued and the test waits for the dialog.
		klickSpaeter(button(editor, Const.getOPEN_SCRIPT()));
		final JFileChooser fc = imFenster(JFileChooser.class);
		edt(new Runnable() {
			public void run() {
				fc.setSelectedFile(skript);
				fc.approveSelection();
			}
		});
		// The head editor appears only once the file has loaded, so this waits for the open to
		// finish.
		imFenster(MainTagsPanel.class);
	}

	@After
	public void aufraeumen() {
		if (fenster != null)
			fenster.dispose();
		// Saved files live outside the temporary folder, so they are removed here, including the
		// _1 copy that keeping both files creates.
		new File(Const.getScriptDirectory() + NAME).delete();
		new File(Const.getScriptDirectory() + NAME + "_1").delete();
	}

	private String code() {
		return erste(editor, JTextPane.class).getText();
	}

	private <T extends JComponent> T panel(Class<T> typ) {
		return erste(editor, typ);
	}

	/**
	 * Picks parameter in the panel's first combo box unless it is null, then writes texte into the
	 * panel's text fields by position in tree order, skipping nulls. Example: ("x", "Zahl x",
	 * null, "5") sets fields 0 and 2 and leaves field 1 with the default 3 that choosing x filled
	 * in.
	 */
	private static void setzen(final JComponent panel, final String parameter, final String... texte)
			throws Exception {
		edt(new Runnable() {
			public void run() {
				if (parameter != null)
					erste(panel, JComboBox.class).setSelectedItem(parameter);
				for (int i = 0; i < texte.length; i++)
					if (texte[i] != null)
						alle(panel, JTextField.class).get(i).setText(texte[i]);
			}
		});
	}

	private static void speichern(JComponent panel) throws Exception {
		klick(button(panel, Const.getSAVE_SETTINGS()));
	}

	private void kopfSetzen() throws Exception {
		// The fields hold menu tree, search tags and header; the header's umlauts are later
		// checked as HTML entities in the saved file.
		setzen(panel(MainTagsPanel.class), "quadrat", "Test/Quadrat", "quadrat potenz", "Größe des Quadrats");
		speichern(panel(MainTagsPanel.class));
	}

	private void zahlfeld() throws Exception {
		klick(bildButton(editor, "zahlInput.png"));
		setzen(panel(InputPanel.class), "x", "Zahl x", null, "5");
		speichern(panel(InputPanel.class));
	}

	@Test
	public void oeffnenUmschliesstMitBlockUndFaerbt() {
		// Opening puts an empty block in front of the unchanged function line: URF_START, VERSION,
		// one # line and URF_STOP.
		assertEquals(URFprocessor.URF_START + "\n" + URFprocessor.VERSION + "\n#\n" + URFprocessor.URF_STOP + "\n"
				+ FUNKTION, code().substring(0, code().indexOf("\n\tprint")));
		StyledDocument doc = erste(editor, JTextPane.class).getStyledDocument();
		// The first character of the block is coloured RGB 34, 139, 34; the function name is
		// black.
		assertEquals(new Color(34, 139, 34), StyleConstants.getForeground(doc.getCharacterElement(0).getAttributes()));
		assertEquals(Color.BLACK, StyleConstants.getForeground(doc.getCharacterElement(code().indexOf("quadrat")).getAttributes()));
	}

	@Test
	public void skriptkopfSchreibtDieTags() throws Exception {
		// The combo offers the one function found, plus the entry for no R function.
		assertEquals("[quadrat, " + Const.getNO_R_FUNCTION() + "]", comboEintraege(panel(MainTagsPanel.class)));
		kopfSetzen();
		assertTrue(alle(editor, MainTagsPanel.class).isEmpty());
		String code = code();
		for (String zeile : new String[] { "# @function<quadrat>", "# @menuTree<Test/Quadrat>",
				"# @searchTags<quadrat potenz>", "# @header<Größe des Quadrats>" })
			assertTrue(code, code.indexOf(zeile + "\n") > 0 && code.indexOf(zeile) < code.indexOf(URFprocessor.URF_STOP));
	}

	private static String comboEintraege(JComponent panel) {
		JComboBox<?> combo = erste(panel, JComboBox.class);
		LinkedList<Object> eintraege = new LinkedList<Object>();
		for (int i = 0; i < combo.getItemCount(); i++)
			eintraege.add(combo.getItemAt(i));
		return eintraege.toString();
	}

	@Test
	public void abbrechenOhneGeladenesSkript() throws Exception {
		editor = new ImportScript();
		final RuntimeException[] fehler = new RuntimeException[1];
		final JButton oeffnen = button(editor, Const.getOPEN_SCRIPT());
		// The click runs later on the event thread and stores any RuntimeException in fehler,
		// because an exception there would not reach the test.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
					oeffnen.doClick();
				} catch (RuntimeException e) {
					fehler[0] = e;
				}
			}
		});
		final JFileChooser fc = imFenster(JFileChooser.class);
		edt(new Runnable() {
			public void run() {
				fc.cancelSelection();
			}
		});
		// Lets the click's handler finish after the cancel before the check.
		warten();
		assertNull(fehler[0]);
	}

	@Test
	public void parameterlisteUeberMehrereZeilen() throws Exception {
		File skript = ordner.newFile("mehrzeilig.r");
		FileWriter writer = new FileWriter(skript);
		// The parameter list breaks after x = 3, so the default of methode has to be read from the
		// next line; it keeps its R quotes.
		writer.write("quadrat <- function(x = 3,\n\t\tmethode = \"a\") {\n\tprint(x^2)\n}\n");
		writer.close();
		skriptOeffnen(skript);
		kopfSetzen();
		klick(bildButton(editor, "textInput.png"));
		setzen(panel(InputPanel.class), "methode");
		assertEquals("\"a\"", alle(panel(InputPanel.class), JTextField.class).get(1).getText());
	}

	@Test
	public void komponentenSchreibenIhreZeilen() throws Exception {
		kopfSetzen();
		klick(button(editor, Const.getADD_DESCRIPTION()));
		erste(panel(DescriptionPanel.class), JTextArea.class).setText("Quadriert x.");
		speichern(panel(DescriptionPanel.class));

		klick(bildButton(editor, "zahlInput.png"));
		setzen(panel(InputPanel.class), "x");
		// Choosing x fills field 1 with its default from the function, 3.
		assertEquals("3", alle(panel(InputPanel.class), JTextField.class).get(1).getText());
		setzen(panel(InputPanel.class), null, "Zahl x", null, "5");
		speichern(panel(InputPanel.class));

		klick(bildButton(editor, "textInput.png"));
		setzen(panel(InputPanel.class), "methode", "Methode", null, "10");
		speichern(panel(InputPanel.class));

		klick(bildButton(editor, "checkbox.png"));
		setzen(panel(CheckboxPanel.class), "zeigen", "Ergebnis zeigen");
		speichern(panel(CheckboxPanel.class));

		klick(bildButton(editor, "animationSpeed.png"));
		// Only 0 and 500 are typed; the saved line adds the default of x, 3, and 1000.
		setzen(panel(AnimationSpeedPanel.class), "x", "0", "500");
		speichern(panel(AnimationSpeedPanel.class));

		// The description line ends with a literal backslash-n, and the component lines follow in
		// saving order, directly before URF_STOP.
		assertTrue(code(), code().contains("# @descriptionStart\n# Quadriert x.\\n\n# @descriptionStop\n"
				+ "# @input<x, 3, 5> Zahl x\n# @text<methode, \"a\", 10> Methode\n"
				+ "# @checkbox<zeigen, true> Ergebnis zeigen\n# @animationDelay<x, 0, 500, 3, 1000>\n"
				+ URFprocessor.URF_STOP));
	}

	@Test
	public void radiogruppeMitZweiNormalenButtons() throws Exception {
		kopfSetzen();
		klick(bildButton(editor, "rButtonGroup.png"));
		setzen(panel(RadioPanel.class), null, "Methode");
		for (String wert : new String[] { "a", "b" }) {
			klick(bildButton(editor, "rButton.png"));
			// The text fields hold the button's description, then the value it sends, given with R
			// quotes.
			setzen(panel(RadioButtonPanel.class), "methode", "Variante " + wert, "\"" + wert + "\"");
			speichern(panel(RadioButtonPanel.class));
			// After each button is saved the group editor must be back; erste throws if it is not.
			panel(RadioPanel.class);
		}
		speichern(panel(RadioPanel.class));
		// The saved group has an empty # line after its start, then one @rbutton per button and
		// the stop tag.
		assertTrue(code(), code().contains("# @radiogroupStart<Methode>\n# \n# @rbutton<methode, \"a\"> Variante a\n"
				+ "# @rbutton<methode, \"b\"> Variante b\n# @radiogroupStop\n" + URFprocessor.URF_STOP));

		klick(button(editor, Const.getPREVIEW()));
		Preview vorschau = imFenster(Preview.class);
		alle(vorschau, JRadioButton.class).get(1).setSelected(true);
		assertEquals("(methode=\"b\")", vorschau.getFormularParams());
		// imFenster searches all showing windows, so the preview window is closed before later
		// tests run.
		SwingUtilities.getWindowAncestor(vorschau).dispose();
	}

	@Test
	public void vorschauZeigtDenAufruf() throws Exception {
		kopfSetzen();
		zahlfeld();
		klick(button(editor, Const.getPREVIEW()));
		Preview vorschau = imFenster(Preview.class);
		klickSpaeter(button(vorschau, Const.getSTART_BUTTON()));
		JOptionPane meldung = imFenster(JOptionPane.class);
		// The preview's Start shows the call in a message; x=3 is the default, not the 5 typed
		// into the third field.
		assertEquals("quadrat(x=3)", meldung.getMessage());
		antworten(meldung, JOptionPane.OK_OPTION);
		SwingUtilities.getWindowAncestor(vorschau).dispose();
	}

	@Test
	public void speichernSchreibtInScriptsMitEntities() throws Exception {
		kopfSetzen();
		zahlfeld();
		// No file exists yet, so no dialog is expected; warten lets the queued save finish.
		klickSpaeter(button(editor, Const.getSAVE_FORMULAR()));
		warten();
		LinkedList<String> datei = URFprocessor.loadFileToStringList(Const.getScriptDirectory() + NAME);
		// Comment lines are saved with HTML entities, and the function line stays plain.
		assertTrue(datei.toString(), datei.contains("# @header&lt;Gr&ouml;&szlig;e des Quadrats&gt;"));
		assertTrue(datei.contains(FUNKTION));

		URFFormular formular = new URFFormular(null, NAME);
		assertEquals("quadrat", formular.getRFunction());
		assertEquals("(x=3)", formular.getFormularParams());
		assertEquals("Test/Quadrat", formular.getMenuTreePosition());

		// Den Dialog über das Fenster schließen, statt zu wählen, überschreibt nichts
		FileWriter writer = new FileWriter(Const.getScriptDirectory() + NAME);
		// Replaces the saved file with one line, so any overwrite would show.
		writer.write("alt\n");
		writer.close();
		klickSpaeter(button(editor, Const.getSAVE_FORMULAR()));
		final Window dialog = SwingUtilities.getWindowAncestor(imFenster(JOptionPane.class));
		edt(new Runnable() {
			public void run() {
				dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
			}
		});
		warten();
		assertEquals("[alt]", URFprocessor.loadFileToStringList(Const.getScriptDirectory() + NAME).toString());

		klickSpaeter(button(editor, Const.getSAVE_FORMULAR()));
		JOptionPane frage = imFenster(JOptionPane.class);
		// With the file present, saving asks about the conflict; keeping both writes the new file
		// under the name with _1 appended.
		assertEquals(Const.getFILE_CONFLICT_MSG(), frage.getMessage());
		antworten(frage, Const.getKEEP_BOTH_FILES());
		warten();
		assertTrue(new File(Const.getScriptDirectory() + NAME + "_1").exists());
	}
}
