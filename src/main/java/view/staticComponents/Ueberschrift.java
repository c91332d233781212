package view.staticComponents;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * In dieser Klasse wird eine Überschrift des Formulars erzeugt
 * 
 */
public class Ueberschrift extends JPanel {
    
    private static final long serialVersionUID = 1L;

    /**
     * im Konstruktor wird eine Überschrift mit dem uebergebenen String erstellt
     * @param title Text der Überschrift
     */
    public Ueberschrift(String title) {
	JLabel titel = new JLabel(title);
	titel.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 24));
	add(titel);
	// The large maximum size lets a BoxLayout parent widen the heading, and the default FlowLayout
	// centres the label in it.
	setMaximumSize(new Dimension(2000,2000));
    }
}
