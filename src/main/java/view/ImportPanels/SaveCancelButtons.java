/*
 * Builds a row with a save button on the left and a cancel button pushed to the right by glue.
 * Each button's listener is fetched from the ImportScript for the given Option, so the caller
 * decides which actions the buttons trigger.
 */
package view.ImportPanels;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

import model.Const;

import view.ImportScript;

public class SaveCancelButtons extends JPanel {
	
	private static final long serialVersionUID = -197627440399114655L;
	
	public SaveCancelButtons(ImportScript importScript, Option save, Option cancel) {
		
		Box saveBox = Box.createHorizontalBox();
		JButton saveButton = new JButton(Const.getSAVE_SETTINGS());
		saveButton.addActionListener(importScript.getButtonListener(save));
		JButton cancelButton = new JButton(Const.getCANCEL());
		cancelButton.addActionListener(importScript.getButtonListener(cancel));
		saveBox.add(saveButton);
		saveBox.add(Box.createHorizontalGlue());
		saveBox.add(cancelButton);
		add(saveBox);

	}

}
