/*
 * Builds the edit form for a checkbox: a description field, an R parameter panel and save/cancel
 * buttons bound to the checkbox options. getParams and getDescription read the entered values
 * back.
 */
package view.ImportPanels;

import javax.swing.Box;

import model.Const;

import view.ImportScript;
import view.paramComponents.EingabeFeld;

public class CheckboxPanel extends EditComponent {

	private static final long serialVersionUID = -5180928254594668192L;
	private EingabeFeld description = new EingabeFeld(Const.getCHECKBOX_DESCRIPTION(), "", 8, true);
	private RParameterPanel paramPanel;
	
	public CheckboxPanel(ImportScript importScript, String title) {
		super(title, importScript);
		add(description);
		add(Box.createVerticalGlue());
		paramPanel = new RParameterPanel(importScript);
		add(paramPanel);
		add(Box.createVerticalGlue());
		add(Box.createVerticalGlue());
		add(new SaveCancelButtons(importScript, Option.SAVE_CHECKBOX, Option.CANCEL_CHECKBOX));
	}

	public String getParams() {
		// The standard value is lowercased, so a parameter n with standard value TRUE is returned
		// as "n, true".
		return paramPanel.getParamName() + ", " + paramPanel.getStandardValue().toLowerCase();
	}

	public String getDescription() {
		return description.getText();
	}
	
}
