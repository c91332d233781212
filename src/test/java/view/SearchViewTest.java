/*
 * Opens SearchView in its own window after loading the mittelwert.r form, then checks the hit
 * counts of several queries. It also checks that clicking a hit shows that very form.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static view.Komponenten.button;
import static view.Komponenten.edt;
import static view.Komponenten.erste;
import static view.Komponenten.klick;

import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;

import model.Const;

import org.junit.Test;

import view.staticComponents.Menu;

/**
 * Die Suche über die @searchTags der geladenen Formulare.
 */
public class SearchViewTest {

	private SearchView suche;

	/** Tippt den Text ein, drückt Enter und gibt die Zahl der Treffer zurück */
	private int suchen(final String text) throws Exception {
		final JTextField feld = erste(suche, JTextField.class);
		edt(new Runnable() {
			public void run() {
				feld.setText(text);
				feld.dispatchEvent(new KeyEvent(feld, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
			}
		});
		// Enter is sent as a raw key event on the event thread; the hits are the children of the
		// root of the result tree.
		return erste(suche, Menu.class).getModel().getChildCount(erste(suche, Menu.class).getModel().getRoot());
	}

	@Test
	public void findetVolltextUndEinzelneWoerter() throws Exception {
		// Loaded before SearchView is built; assertSame below expects this very instance as the
		// shown hit.
		URFFormular mittelwert = new URFFormular(null, "mittelwert.r");
		suche = new SearchView();
		JFrame fenster = new JFrame();
		fenster.add(suche);
		fenster.setSize(800, 600);
		fenster.setVisible(true);

		assertEquals(1, suchen("Durchschnitt"));
		// One matching word among several is enough, and the lowercase durchschnitt still matches.
		assertEquals(1, suchen("unbekannt durchschnitt"));
		assertEquals(0, suchen("unbekannt"));
		// Two spaces in a row do not let an empty word match anything.
		assertEquals(0, suchen("unbekannt  wort"));

		edt(new Runnable() {
			public void run() {
				erste(suche, JTextField.class).setText("mittelwert statistik");
			}
		});
		klick(button(suche, Const.getSUCHE_STARTEN()));
		Menu treffer = erste(suche, Menu.class);
		assertEquals(1, treffer.getModel().getChildCount(treffer.getModel().getRoot()));
		// Row 1 is the first hit under the root; clicking it shows the form in the scroll pane on
		// the right of the split.
		klick(treffer, 1);
		JSplitPane split = erste(suche, JSplitPane.class);
		assertSame(mittelwert, ((JScrollPane) split.getRightComponent()).getViewport().getView());
		fenster.dispose();
	}
}
