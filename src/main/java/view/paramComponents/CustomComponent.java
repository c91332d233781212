/*
 * Lays out children in horizontal rows stacked vertically, where xBox is the current row that each
 * add method appends to. Only children added through addEingabe or addParamComponent are recorded
 * in comps and contribute to getParams. Labels and components added through addWithoutParameter
 * are for display only. finishComponent closes the current row and sets the flag that
 * CustomRadioGroup checks.
 */
package view.paramComponents;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.Box;

import view.staticComponents.StandardComponent;

public class CustomComponent extends StandardComponent implements ParamComponent {

	private static final long serialVersionUID = 1L;
	private boolean finished = false;
	private Box xBox;
	ArrayList<ParamComponent> comps = new ArrayList<ParamComponent>();
	
	public CustomComponent() {
		xBox = Box.createHorizontalBox();
		add(Box.createVerticalGlue());
		add(xBox);
	}
	
	public void newLine() {
		// Glue closes the current row so its contents stay left-aligned before the next row
		// begins.
		xBox.add(Box.createHorizontalGlue());
		xBox = Box.createHorizontalBox();
		add(xBox);
	}
	
	public void addHorizontalGlue() {
		xBox.add(Box.createHorizontalGlue());
	}
	
	public void addVerticalGlue() {
		add(Box.createVerticalGlue());
	}
	
	public void finishComponent() {
		addHorizontalGlue();
		addVerticalGlue();
		finished = true;
	}
	
	public void addEingabe(String beschreibung, String eingabeText, int length, String rParam, boolean isStringParam, boolean isVectorParam) {
		EingabeFeld eingabe = new EingabeFeld(beschreibung, eingabeText, length, rParam, isStringParam, isVectorParam);
		comps.add(eingabe);
		xBox.add(eingabe);
	}
	
	public void addLabel(String text) {
		xBox.add(new Label(text));
	}
	
	public void addWithoutParameter(Component comp) {
		xBox.add(comp);
	}
	
	public void addParamComponent(ParamComponent param) {
		xBox.add((Component)param);
		comps.add(param);
	}

	@Override
	public String getParams(boolean isLastParam) {
		String result = "";
		for (int i = 0; i < comps.size(); i++) {
			boolean reallyLast = false;
			// Only the last recorded child receives isLastParam, so the earlier children append
			// the separator. For example, with two fields a and b and isLastParam true, the result
			// is "a=..." SPLIT "b=..." END. An empty comps list yields "".
			if (i == comps.size()-1 && isLastParam)
				reallyLast = true;
			result += comps.get(i).getParams(reallyLast);
		}
		return result;
	}
	
	public boolean isFinished() {
		return finished;
	}
}
