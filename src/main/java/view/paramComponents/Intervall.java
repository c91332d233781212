package view.paramComponents;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JTextField;

import model.Const;

import view.staticComponents.StandardComponent;

/**
 * Dieser Klasse stellt zwei Zahleneingabefelder (TextFields) zur verfügung mit
 * denen Intervllgrenzen angegeben werden können.
 */
public class Intervall extends StandardComponent {

    private static final long serialVersionUID = 1L;
    private JTextField eingabeA;
    private JTextField eingabeB;

    /**
     * Es können Eingabefelder für untere und obere Intervallgrenzen und deren
     * Bezeichnungen erstellt werden
     * 
     * @param text Intervallname
     * @param a untere Grenze
     * @param b obere Grenze
     * @param anfangEingeschlossen Grenzart der unteren Grenze (eingeschlossen
     *        = true / nicht eingeschlossen = false)
     * @param endeEingeschlossen Grenzart der oberen Grenze (eingeschlossen =
     *        true / nicht eingeschlossen = false)
     */
    public Intervall(String text, float a, float b,
	    Boolean anfangEingeschlossen, Boolean endeEingeschlossen) {
	// A null anfangEingeschlossen or endeEingeschlossen throws NullPointerException when unboxed
	// in the checks below.
	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	Box box = Box.createHorizontalBox();
	box.add(Box.createHorizontalStrut(Const.getHORZ_ABSTAND()));

	JLabel labelStart;
	if (anfangEingeschlossen) {
	    // Inclusive bounds show "[" and "]", exclusive ones "(" and ")". For example, text "x "
	    // with a=0, b=1 and both inclusive shows "x [0.0 ; 1.0]".
	    labelStart = new JLabel(text + "[");
	} else {
	    labelStart = new JLabel(text + "(");
	}
	box.add(labelStart);

	// TextFiled für Interallgrenze A initialisieren
	eingabeA = new JTextField(1);
	// Float.toString always adds a decimal part, so a=1 starts the field as "1.0".
	eingabeA.setText(Float.toString(a));
	// The width of 5000 lets BoxLayout stretch the field across the row while its height stays
	// capped.
	eingabeA.setMaximumSize(new Dimension(5000, Const
		.getTEXTFIELD_MAX_HEIGHT()));

	// TextFiled für Interallgrenze B initialisieren
	eingabeB = new JTextField(1);
	eingabeB.setText(Float.toString(b));
	eingabeB.setMaximumSize(new Dimension(5000, Const
		.getTEXTFIELD_MAX_HEIGHT()));

	box.add(eingabeA);
	JLabel labelSeparator = new JLabel(" ; ");
	box.add(labelSeparator);
	box.add(eingabeB);
	JLabel labelEnd;
	if (endeEingeschlossen) {
	    labelEnd = new JLabel("]");
	} else {
	    labelEnd = new JLabel(")");
	}
	box.add(labelEnd);
	box.add(Box.createHorizontalGlue());
	add(box);
    }

    /**
     * gibt den Wert der unteren Intervallgrenze zurück
     * 
     * @return eingegebener Text der unteren Grenze
     */
    public String getIntervallAnfang() {
	// Empty or whitespace-only input throws IllegalArgumentException. SimButton's listener turns
	// that into an error dialog. Other text is returned untrimmed and unchecked.
	if (eingabeA.getText().trim().length() == 0) {
	    throw new IllegalArgumentException();
	} else
	    return eingabeA.getText();
    }

    /**
     * gibt den Wert der oberen Intervallgrenze zurück
     * 
     * @return eingegebener Text der oberen Grenze
     */
    public String getIntervallEnde() {
	if (eingabeB.getText().trim().length() == 0) {
	    throw new IllegalArgumentException();
	} else
	    return eingabeB.getText();
    }
}
