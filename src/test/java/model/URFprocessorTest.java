/*
 * Builds uRf comment blocks from URFprocessor's snippet methods or by hand, parses them into a
 * Formular with createFormular, and checks the R function name, the parameter string, the labels
 * and the error paths. Each block sits in front of an R function with four defaulted parameters,
 * as in a script file.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static view.Komponenten.alle;

import java.util.Arrays;
import java.util.LinkedList;

import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import org.junit.Test;

import view.Formular;
import view.NoURFFoundException;
import view.paramComponents.CustomRadioGroup;

/**
 * Die Bausteine des Import-Editors und der Parser, der aus ihnen wieder ein Formular macht.
 */
public class URFprocessorTest {

	/**
	 * An anonymous Formular with a no-op komponenteNotify, so the parser can fill it without any
	 * window.
	 */
	private static Formular formular() {
		return new Formular() {
			private static final long serialVersionUID = 1L;

			@Override
			public void komponenteNotify(Object parameter) {
			}
		};
	}

	/**
	 * Lines come out as URF_START, VERSION, the given lines, URF_STOP and the function, so the
	 * first given line is list index 2, the third line of the file.
	 */
	private static LinkedList<String> block(String... zeilen) {
		LinkedList<String> code = new LinkedList<String>();
		code.add(URFprocessor.URF_START);
		code.add(URFprocessor.VERSION);
		code.addAll(Arrays.asList(zeilen));
		code.add(URFprocessor.URF_STOP);
		code.add("f <- function(n = 10, name = \"Anna\", zeigen = TRUE, methode = \"mean\") {}");
		return code;
	}

	/**
	 * Ends every label text with a |, so contains checks both the order of the labels and that
	 * they are adjacent.
	 */
	private static String texte(Formular f) {
		String result = "";
		for (JLabel l : alle(f, JLabel.class))
			result += l.getText() + "|";
		return result;
	}

	@Test
	public void bausteineErgebenDieParameterWieder() {
		LinkedList<String> code = block("# @function<f>");
		URFprocessor.append(code, URFprocessor.getDescription("Erste Zeile\nzweite"));
		URFprocessor.append(code, URFprocessor.getInput("Zahl", "n, 10, 5", false));
		URFprocessor.append(code, URFprocessor.getInput("Name", "name, Anna, 10", true));
		URFprocessor.append(code, URFprocessor.getCheckbox("Zeigen", "zeigen, true"));
		// getNewRadioGroup returns one string, so it is split at line breaks before append.
		URFprocessor.append(code, new LinkedList<String>(Arrays.asList(URFprocessor.getNewRadioGroup().split("\n"))));
		URFprocessor.append(code, URFprocessor.getRadioButton("Mittel", "methode, \"mean\""));
		URFprocessor.append(code, URFprocessor.getRadioButton("Median", "methode, \"median\""));
		URFprocessor.saveRadioGroup(code, "Methode");
		// The expected pause=0.1 below matches 100 divided by 1000 from these values.
		URFprocessor.append(code, URFprocessor.getAnimationSpeed("pause, 0, 500, 100, 1000"));

		Formular f = formular();
		assertTrue(URFprocessor.createFormular(code, f));
		assertEquals("f", f.getRFunction());
		// Parameters follow block order; since no radio button was chosen, the group sends its
		// first one, "mean".
		assertEquals("(n=10, name=\"Anna\", zeigen=TRUE, methode=\"mean\", pause=0.1)", f.getFormularParams());
		assertEquals("Erste Zeile\nzweite\n", alle(f, JTextArea.class).get(0).getText());
		assertTrue(texte(f), texte(f).contains("|Methode|Mittel|Median|"));
	}

	@Test
	public void ungespeicherteRadiogruppeWirdVerworfen() {
		LinkedList<String> code = block("# @function<f>");
		LinkedList<String> vorher = new LinkedList<String>(code);
		URFprocessor.append(code, new LinkedList<String>(Arrays.asList(URFprocessor.getNewRadioGroup().split("\n"))));
		URFprocessor.append(code, URFprocessor.getRadioButton("Mittel", "methode, \"mean\""));
		// Removing the unsaved group start and its button leaves exactly the lines that were there
		// before.
		assertEquals(vorher, URFprocessor.deleteUnsavedRadioGroup(code));
	}

	/** So speichert ImportScript: jede Kommentarzeile mit HTML-Entities */
	private static LinkedList<String> gespeichert(LinkedList<String> code) {
		LinkedList<String> result = new LinkedList<String>();
		for (String s : code)
			result.add(s.trim().startsWith("#") ? Const.asciiToHtml(s) : s);
		return result;
	}

	@Test
	public void gespeicherteRadiogruppeLaedtWieder() {
		LinkedList<String> code = gespeichert(block("# @function<f>", "# @radiogroupStart<Ausgabe>",
				"# @rbutton<methode, \"mean\"> Mittelwert", "# @rbutton<methode, \"median\"> Größe in der Mitte",
				"# @radiogroupStop"));
		// Index 3 is the group start and index 5 the second button, because block puts the two
		// header lines and the function line before them.
		assertTrue(code.get(3).contains("&lt;Ausgabe&gt;"));
		assertTrue(code.get(5).contains("Gr&ouml;&szlig;e"));

		Formular f = formular();
		assertTrue(URFprocessor.createFormular(code, f));
		assertTrue(texte(f), texte(f).contains("Ausgabe|Mittelwert|Größe in der Mitte|"));
		// Choosing the second button switches the parameter string from mean to median, and the
		// label above shows the entities turned back into Größe.
		alle(alle(f, CustomRadioGroup.class).get(0), JRadioButton.class).get(1).setSelected(true);
		assertEquals("(methode=\"median\")", f.getFormularParams());
	}

	@Test
	public void funktionOhneParameterGibtLeereKlammern() {
		Formular f = formular();
		assertTrue(URFprocessor.createFormular(block("# @function<f>", "# @header<Ohne Parameter>"), f));
		// A block with only a header gives () after the function name, not an empty string.
		assertEquals("f()", f.getRFunction() + f.getFormularParams());
	}

	@Test
	public void dateiOhneBlockWirftNoURFFoundException() {
		LinkedList<String> code = new LinkedList<String>(Arrays.asList("f <- function() {}"));
		try {
			URFprocessor.createFormular(code, formular());
			fail();
		} catch (NoURFFoundException e) {
			// Without URF_START, createFormular throws instead of returning false.
			assertEquals(Const.getUSERFRIENDLY_DOC_NOT_FOUND(), e.getMessage());
		}
	}

	@Test
	public void kaputteZeileGibtFehlerueberschrift() {
		Formular f = formular();
		// The input tag lacks its third value, so createFormular returns false and writes an error
		// heading numbered 4, since the bad line is the fourth of the file: start, version,
		// function, input.
		assertFalse(URFprocessor.createFormular(block("# @function<f>", "# @input<n, 10> ohne Länge"), f));
		assertTrue(texte(f), texte(f).contains("Error in uRf-Code: " + Const.getUSERFRIENDLY_DOC_ERROR() + "4|"));
	}
}
