package view.paramComponents;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;

import model.Const;

import view.staticComponents.StandardComponent;

/**
 * Die Klasse Label stellt ein einfaches Textfeld bereit welches i.d.R. als
 * Beschriftung diehen kann oder um Text festzulegen der an den R-Befehl
 * angefügt wird. (siehe rParams)
 * 
 */
public class Label extends StandardComponent implements ParamComponent {
    
    private static final long serialVersionUID = 1L;
    private JLabel text;
    private String rParam = "";

    /**
     * Auf Anwenderseite wird vom dem Label nur ein Text angezeigt.
     * 
     * @param text anzuzeigender Text
     */
    public Label(String text) {

	// A display-only label has an empty rParam, so getParams returns "" and adds nothing to the
	// command.
	initialize(text, "");

    }

    /**
     * Es wird ein Text festgelegt, der bei Betätigung des ergänzenden Buttons
     * an den R-Befehl angefügt wird.
     * 
     * @param text anzuzeigender Text
     * @param rParam Text der dem R-Befehl angefügt wird
     */
    public Label(String text, String rParam) {
	// Null is replaced by "" so that getParams can call trim() without a NullPointerException.
	if (rParam == null) {
	    rParam = "";
	}
	initialize(text, rParam);
    }

    /**
     * Initialisiert GUI
     * 
     * @param text anzuzeigender Text
     * @param rParam Text der dem R-Befehl angefügt wird
     */
    private void initialize(String text, String rParam) {
	this.rParam = rParam;
	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	Box box = Box.createHorizontalBox();
	box.add(Box.createHorizontalStrut(Const.getHORZ_ABSTAND()));
	this.text = new JLabel(text);
	box.add(this.text);
	box.add(Box.createHorizontalGlue());
	add(box);
    }

    /**
     * Ersetzt den angezeigten Text
     */
    public void setText(String text) {
	// Only the shown text changes; rParam keeps its value.
	this.text.setText(text);
    }

    /**
     * @param isLastParam besagt, ob der Parameter der letzte Eintrag des
     *        Formualrs ist. Wenn dies der Fall ist wird das Endzeichen statt
     *        des Trennzeichens angehangen
     * @return der festgelegte R-Text samt Trenn- bzw. Endzeichen, oder der
     *         unveränderte Text, falls dieser leer ist
     */
    public String getParams(boolean isLastParam) {
	String result = rParam;
	// Whitespace-only rParam gets no separator or end marker and is returned as it is.
	if (rParam.trim().length() != 0) {
	    if (isLastParam) {
		// The last entry of the form closes the list; any other entry gets the separator. For
		// example, "n=5" becomes "n=5" followed by SPLIT_PARAM.
		result += Const.getEND_PARAM();
	    } else {
		result += Const.getSPLIT_PARAM();
	    }
	}
	return result;
    }
}
