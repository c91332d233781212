package view.ImportPanels;

import javax.swing.Box;

import model.Const;

import view.ImportScript;
import view.paramComponents.EingabeFeld;

/**
 * Editor for a plain radio button inside a radio group: its button text, and a parameter of the
 * function with the value that the button sends.
 */
public class RadioButtonPanel extends EditComponent {

	private static final long serialVersionUID = 4290771513370925617L;
	private EingabeFeld description = new EingabeFeld(Const.getCHECKBOX_DESCRIPTION(), "", 8, true);
	private RParameterPanel paramPanel;

	public RadioButtonPanel(ImportScript importScript, String title) {
		super(title, importScript);
		add(description);
		add(Box.createVerticalGlue());
		paramPanel = new RParameterPanel(importScript);
		add(paramPanel);
		add(Box.createVerticalGlue());
		add(new SaveCancelButtons(importScript, Option.SAVE_RADIOBUTTON, Option.CANCEL_RADIOBUTTON));
	}

	/**
	 * Example: parameter "methode" with the value "median" gives "methode, median"; the value is
	 * kept as typed.
	 */
	public String getParams() {
		return paramPanel.getParamName() + ", " + paramPanel.getStandardValue();
	}

	public String getDescription() {
		return description.getText();
	}

}
