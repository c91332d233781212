package view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

/**
 * Hilfen der Tests: Komponenten in einem Fenster finden und sie auf dem Event-Thread bedienen,
 * wie ein Benutzer es täte.
 */
public class Komponenten {

	/** Alle Komponenten der Klasse typ unter c (c eingeschlossen), in der Reihenfolge des Baums */
	public static <T> List<T> alle(Component c, Class<T> typ) {
		List<T> result = new ArrayList<T>();
		if (typ.isInstance(c))
			result.add(typ.cast(c));
		if (c instanceof Container)
			for (Component k : ((Container) c).getComponents())
				result.addAll(alle(k, typ));
		return result;
	}

	public static <T> T erste(Component c, Class<T> typ) {
		List<T> liste = alle(c, typ);
		if (liste.isEmpty())
			throw new AssertionError("keine Komponente " + typ.getSimpleName());
		return liste.get(0);
	}

	public static JButton button(Component c, String text) {
		for (JButton b : alle(c, JButton.class))
			if (text.equals(b.getText()))
				return b;
		throw new AssertionError("kein Button " + text);
	}

	/** Button mit einem Bild aus img/ */
	public static JButton bildButton(Component c, String bild) {
		for (JButton b : alle(c, JButton.class))
			if (b.getIcon() != null && ((ImageIcon) b.getIcon()).getDescription().endsWith("img/" + bild))
				return b;
		throw new AssertionError("kein Button " + bild);
	}

	/** Führt r auf dem Event-Thread aus und wartet darauf */
	public static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Wartet, bis der Event-Thread alles Eingereihte erledigt hat */
	public static void warten() throws Exception {
		edt(new Runnable() {
			public void run() {
			}
		});
	}

	public static void klick(final JButton b) throws Exception {
		edt(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
	}

	/** Für Buttons, die einen modalen Dialog öffnen: der Klick kehrt erst mit dem Dialog zurück */
	public static void klickSpaeter(final JButton b) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
	}

	/** Beantwortet einen offenen Dialog, als klickte man auf wert */
	public static void antworten(final JOptionPane dialog, final Object wert) throws Exception {
		edt(new Runnable() {
			public void run() {
				dialog.setValue(wert);
			}
		});
	}

	/** Mausklick auf eine Zeile eines Baums */
	public static void klick(final JTree baum, final int zeile) throws Exception {
		edt(new Runnable() {
			public void run() {
				java.awt.Rectangle r = baum.getRowBounds(zeile);
				baum.dispatchEvent(new MouseEvent(baum, MouseEvent.MOUSE_PRESSED, 0, 0,
						r.x + 1, r.y + 1, 1, false));
			}
		});
	}

	/** Wartet bis zu zehn Sekunden auf ein sichtbares Fenster, das eine Komponente des Typs hält */
	public static <T> T imFenster(Class<T> typ) throws Exception {
		for (int i = 0; i < 100; i++) {
			warten();
			for (Window w : Window.getWindows())
				if (w.isShowing() && !alle(w, typ).isEmpty())
					return alle(w, typ).get(0);
			Thread.sleep(100);
		}
		throw new AssertionError("kein Fenster mit " + typ.getSimpleName());
	}
}
