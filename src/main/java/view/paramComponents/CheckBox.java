/*
 * Shows a checkbox that can be followed by either a text field (when fieldLength is above 0) or a
 * nested CustomComponent, and renders it as an R boolean parameter. Every constructor funnels into
 * initialize, and only the non-deprecated ones set a parameter name. getParams writes
 * checkParam=TRUE when the box is checked. When it is unchecked, it writes FALSE and then appends
 * the nested component's parameters or the field value, so the extra input only counts while the
 * box is off.
 */
package view.paramComponents;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import model.Const;

import view.staticComponents.StandardComponent;

public class CheckBox extends StandardComponent implements ParamComponent {
	
	private static final long serialVersionUID = 1L;

	private JTextField eingabe;
	private JCheckBox checkbox;
	private String checkParam, fieldParam;
	private CustomComponent comp = null;
	
	@Deprecated
	public CheckBox(String text, Boolean checked) {
		initialize(text, checked, "", "", 0, "", null);
	}
	
	public CheckBox(boolean checked, String checkParam, CustomComponent comp) {
		initialize("", checked, checkParam, "", 0, "", comp);
	}
	
	public CheckBox(String text, Boolean checked, String checkParam) {
		initialize(text, checked, checkParam, "", 0, "", null);
	}
	
	@Deprecated
	public CheckBox(String text, Boolean checked, String fieldText, int fieldLength) {
		initialize(text, checked, "", fieldText, fieldLength, "", null);
	}
	
	private void initialize(String text, Boolean checked, String checkParam, String fieldText, int fieldLength, String fieldParam, CustomComponent comp) {
		Box box = Box.createHorizontalBox();
		checkbox = new JCheckBox(text, checked);
		box.add(checkbox);
		this.checkParam = checkParam;
		this.fieldParam = fieldParam;
		// The text field takes precedence: when fieldLength is above 0, any comp passed in is
		// neither added nor stored.
		if (fieldLength > 0) {
			eingabe = new JTextField(fieldLength);
			eingabe.setText(fieldText);
			eingabe.setMaximumSize(new Dimension(5000, Const.getTEXTFIELD_MAX_HEIGHT()));
			box.add(eingabe);
		} else {
			if (comp != null) {
				box.add(comp);
				this.comp = comp;
			}
		}
		box.add(Box.createHorizontalGlue());
		add(box);
	}
	
	// @return return true if checkbox is checked otherwise false
	public Boolean isChecked() {
		return checkbox.isSelected();
	}
	
	// if a TextField exists, the text will be returned
	public String getEingabe() {
		if (eingabe != null) {
			// Blank or whitespace-only input throws instead of returning an empty value.
			if (eingabe.getText().trim().length() == 0)
				throw new IllegalArgumentException();
			return eingabe.getText();
		} else {
			return "Error, no TextField declared!";
		}
	}
	
	public void setEingabe(String text) {
		// Only valid when a text field was created, because eingabe stays null otherwise.
		eingabe.setText(text);
	}

	public void setEnabled(boolean enabled) {
		if (eingabe != null)
			eingabe.setEnabled(enabled);
		if (comp != null)
			comp.setEnabled(enabled);
		checkbox.setEnabled(enabled);
	}

	@Override
	public String getParams(boolean isLastParam) {
		String result = "";
		// Constructors that pass no checkParam store "", so getParams throws for boxes built
		// through them.
		if (checkParam.length() == 0)
			throw new IllegalArgumentException("No parameter defined!");
		if (this.isChecked()) {
			result = checkParam +"=TRUE";
			if (isLastParam)
				result += Const.getEND_PARAM();
			else
				result += Const.getSPLIT_PARAM();
		} else {
			result = checkParam +"=FALSE";
			if (comp != null) {
				// The nested component receives isLastParam and appends its own terminator, so no
				// separator is added here. For example, with a nested "a=1" the result is
				// "x=FALSE", then SPLIT, then "a=1", then END.
				result += Const.getSPLIT_PARAM() + comp.getParams(isLastParam);
			} else {
				if (eingabe != null)
					result += Const.getSPLIT_PARAM() + fieldParam + "=" + this.getEingabe();
				if (isLastParam)
					result += Const.getEND_PARAM();
				else
					result += Const.getSPLIT_PARAM();
			}
		}
		return result;
	}
}
