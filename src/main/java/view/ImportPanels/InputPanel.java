/*
 * Edit form for an input component. The stringInput flag from the caller is only stored and
 * returned. It stacks a description field, an R parameter panel and a field-length entry above
 * save/cancel buttons for the input options.
 */
package view.ImportPanels;

import javax.swing.Box;

import model.Const;

import view.ImportScript;
import view.paramComponents.EingabeFeld;

public class InputPanel extends EditComponent {

	private static final long serialVersionUID = -5180928254594668192L;
	private EingabeFeld description;
  private RParameterPanel paramPanel;
  private EingabeFeld length;
  private boolean stringInput;
	
	public InputPanel(ImportScript importScript, String title, boolean stringInput) {
		super(title, importScript);
		this.stringInput = stringInput;
		description = new EingabeFeld(Const.getINPUT_DESCRIPTION(), "", 8, true);
		add(description);
		add(Box.createVerticalGlue());
		paramPanel = new RParameterPanel(importScript);
		add(paramPanel);
		add(Box.createVerticalGlue());
		length = new EingabeFeld(Const.getFIELD_LENGTH(), "", 8, true);
		add(length);
		add(Box.createVerticalGlue());
		add(new SaveCancelButtons(importScript, Option.SAVE_INPUT, Option.CANCEL_INPUT));
	}

	public String getParams() {
		// Joins parameter name, standard value and length text with commas, e.g. "n, 10, 5"; an
		// empty length field yields "n, 10, ".
		return paramPanel.getParamName() + ", " + paramPanel.getStandardValue() + ", " + length.getText();
	}

	public String getDescription() {
		return description.getText();
	}
	
	public boolean getStringInput() {
		return stringInput;
	}
}
