/*
 * Builds a read-only panel that shows a task description as word-wrapped serif text, indented on
 * both sides by the shared horizontal spacing from Const.
 */
package view.staticComponents;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import model.Const;

public class AufgabenBeschreibung extends JPanel {
    
    private static final long serialVersionUID = 1L;

    /**
     * erzeugt ein Panel mit allen übergebenen Informationen, welche auf der
     * Bearbeitungsseite des Formulars angezeigt werden sollen.
     * 
     */
    public AufgabenBeschreibung(String text) {
	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	
	Box box = Box.createHorizontalBox();
	box.add(Box.createHorizontalStrut(Const.getHORZ_ABSTAND()));
	
	JTextArea textArea = new JTextArea(1, 1);
	textArea.setEditable(false);
	textArea.setLineWrap(true);
	textArea.setWrapStyleWord(true);
	textArea.setFont(new Font(Font.SERIF, Font.PLAIN, 16));
	// Not opaque, so the panel's background shows through behind the text.
	textArea.setOpaque(false);
	textArea.setText(text);
	// The large maximum size lets BoxLayout stretch the text area to fill the box instead of
	// holding it at its preferred size.
	textArea.setMaximumSize(new Dimension(2000,2000));
	box.add(textArea);
	box.add(Box.createHorizontalStrut(Const.getHORZ_ABSTAND()));

	add(box);
    }
}
