/*
 * Shows a labelled single-line text field that can act as an R parameter. The three constructors
 * feed initialize, and only the six-argument one sets a parameter name, so only fields built with
 * it support getParams. getText returns the raw text and getEingabe rejects blank input. getParams
 * wraps the value in c(...) and/or quotes unless the user already typed them.
 */
package view.paramComponents;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JTextField;

import model.Const;

import view.staticComponents.StandardComponent;

public class EingabeFeld extends StandardComponent implements ParamComponent {
	
	private static final long serialVersionUID = 1L;

	private JTextField eingabe;
	private String param;
	private boolean isStringParam, isVectorParam;
	
	public EingabeFeld(String beschreibung, String eingabeText, int length) {
		initialize(beschreibung, eingabeText, length, "", false, false, false);
	}
	
	public EingabeFeld(String beschreibung, String eingabeText, int length, String param, boolean isStringParam, boolean isVectorParam) {
		initialize(beschreibung, eingabeText, length, param, isStringParam, isVectorParam, false);
	}
	
	public EingabeFeld(String beschreibung, String eingabeText, int length, boolean rightAlign) {
		initialize(beschreibung, eingabeText, length, "", false, false, rightAlign);
	}
	
	private void initialize(String beschreibung, String eingabeText, int length, String param, boolean isStringParam, boolean isVectorParam, boolean rightAlign) {
		this.param = param;
		this.isStringParam = isStringParam;
		this.isVectorParam = isVectorParam;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		Box box = Box.createHorizontalBox();
		box.add(Box.createHorizontalStrut(Const.getHORZ_ABSTAND()));
		JLabel lab = new JLabel(beschreibung);
		box.add(lab);
		eingabe = new JTextField(length);
		eingabe.setText(eingabeText);
		eingabe.setMaximumSize(new Dimension(5000, Const.getTEXTFIELD_MAX_HEIGHT()));
		// Moves the caret to the start so that long preset text shows its beginning.
		eingabe.setCaretPosition(0);
		
		if (rightAlign) {
			// Glue placed before the field pushes it to the right edge of the row.
			box.add(Box.createHorizontalGlue());
			eingabe.setAlignmentX(RIGHT_ALIGNMENT);
			
		}
		box.add(eingabe);
		box.add(Box.createHorizontalGlue());
		add(box);
	}
	
	public String getEingabe() {
		// Whitespace-only text counts as blank and throws, and getParams passes that exception on.
		if (eingabe.getText().trim().length() == 0)
			throw new IllegalArgumentException();
		return eingabe.getText();
		
	}
	
	public String getText() {
		return eingabe.getText();
	}
	
	public void setToolTip(String text) {
		eingabe.createToolTip();
		eingabe.setToolTipText(text);
	}

	public void setEingabe(String text) {
		eingabe.setText(text);
	}

	@Override
	public String getParams(boolean isLastParam) {
		if (param == null || param.trim().length() == 0) {
			throw new IllegalArgumentException("No parameter defined!");
		}
		String result;
		result = param+"=";
		// Each end is checked on its own. For a field named p marked as both vector and string,
		// the input a","b becomes p=c("a","b"), and a vector-only input 1,2 becomes p=c(1,2).
		if (isVectorParam && !this.getEingabe().startsWith("c("))
			result += "c(";
		if (isStringParam && !this.getEingabe().startsWith("\""))
			result += "\"";
		result += this.getEingabe();
		if (isStringParam && !this.getEingabe().endsWith("\""))
			result += "\"";
		if (isVectorParam && !this.getEingabe().endsWith(")"))
			result += ")";
		if (isLastParam)
			result += Const.getEND_PARAM();
		else
			result += Const.getSPLIT_PARAM();
		return result;
	}
}
