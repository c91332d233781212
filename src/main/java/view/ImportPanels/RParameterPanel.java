/*
 * Lets the user pick one parameter of an imported function and edit its default value. Names and
 * defaults come from the map returned by the ImportScript, and the combo lists the map's keys.
 * Each change of selection runs updateStandardValue, which switches between a free text field and
 * a TRUE/FALSE combo depending on whether the default is a boolean literal. getStandardValue reads
 * whichever of the two is currently visible.
 */
package view.ImportPanels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import model.Const;

import view.ImportScript;
import view.paramComponents.EingabeFeld;
import view.paramComponents.Label;
import view.staticComponents.StandardComponent;

public class RParameterPanel extends StandardComponent {
	
	private static final long serialVersionUID = 2112067863567639988L;
	
	private HashMap<String, String> functionParameters;
	
	private JComboBox<String> function;
	private JComboBox<String> boolValues;
	private Box boolParam = Box.createHorizontalBox();

	private EingabeFeld standardValue;
	
	public RParameterPanel(ImportScript importScript) {
		functionParameters = importScript.getFunctionParameters();
		
		Box func = Box.createHorizontalBox();
		func.add(Box.createHorizontalStrut(Const.getHORZ_ABSTAND()));
		func.add(new JLabel(Const.getPARAM_NAME()));
		func.add(Box.createHorizontalGlue());
		// Copies the key set into an array for the combo. The order follows HashMap iteration, not
		// the order of the function's signature.
		String[] params = new String[functionParameters.size()];
		int i = 0;
		for (String s:functionParameters.keySet()) {
			params[i] = s;
			i++;
		}
		function = new JComboBox<String>(params);
		function.addActionListener(new ParamChanged());
		func.add(function);
		add(func);
		add(Box.createVerticalGlue());
		standardValue = new EingabeFeld(Const.getSTANDARD_VALUE(), "", 8, true);
		String[] bools = {"TRUE", "FALSE"};
		boolValues = new JComboBox<String>(bools);
		boolParam.add(new Label(Const.getSTANDARD_VALUE()));
		boolParam.add(boolValues);
		boolParam.setVisible(false);
		// Sets the initial view for the preselected first parameter. This needs a non-empty map,
		// because a missing selection yields a null default that cannot be trimmed.
		updateStandardValue();
		add(standardValue);
		add(boolParam);
	}

	private void updateStandardValue() {
		String standard = functionParameters.get(function.getSelectedItem());
		// The match is case-sensitive and happens after trimming. "T" and "TRUE" select index 0,
		// "F" and "FALSE" select index 1, and a value such as "true" stays in the text field.
		if (standard.trim().equals("T") || standard.trim().equals("TRUE")) {
			standardValue.setVisible(false);
			boolParam.setVisible(true);
			boolValues.setSelectedIndex(0); // 0 == TRUE
		} else if (standard.trim().equals("F") || standard.trim().equals("FALSE")) {
			standardValue.setVisible(false);
			boolParam.setVisible(true);
			boolValues.setSelectedIndex(1); // 1 == FALSE
		} else {
			boolParam.setVisible(false);
			standardValue.setVisible(true);
			standardValue.setEingabe(standard);
		}
	}
	
	public String getParamName() {
		return (String)function.getSelectedItem();
	}
	
	public String getStandardValue() {
		// Visibility decides the source, so the result is either the trimmed text or exactly
		// "TRUE" or "FALSE".
		if (standardValue.isVisible())
			return standardValue.getText().trim();
		else
			return (String)boolValues.getSelectedItem();
	}
	
	private class ParamChanged implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			updateStandardValue();
			
		}
		
	}

}
