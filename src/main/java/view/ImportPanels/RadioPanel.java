/*
 * Editing panel for a radio group. It holds a header text field, a nested EditComponent with three
 * image buttons bound to ADD_RADIOBUTTON, ADD_INPUT and ADD_TEXT, and save and cancel buttons
 * bound to the radio options. getDescription returns the header text without trimming.
 */
package view.ImportPanels;

import javax.swing.Box;

import model.Const;

import view.ImportScript;
import view.paramComponents.EingabeFeld;

public class RadioPanel extends EditComponent {

	private static final long serialVersionUID = -5180928254594668192L;
	
	private EingabeFeld header = new EingabeFeld(Const.getSELECT_HEADER(), "", 8, true);

	public RadioPanel(ImportScript importScript, String title) {
		super(title, importScript);
		add(header);
		add(Box.createVerticalGlue());
		int vertAbstand = Const.getVERT_ABSTAND();

		// Creates a combination Box with 3 buttons
		EditComponent addComp = new EditComponent(Const.getADD_COMPONENT(), importScript);
		// add returns the strut it just placed on this panel, and that same strut is then passed
		// to addComp. A Swing component can have only one parent, so each strut ends up inside
		// addComp.
		addComp.add(add(Box.createVerticalStrut(vertAbstand)));
		addComp.addImgButton("rButton.png", Option.ADD_RADIOBUTTON, true);
		addComp.add(add(Box.createVerticalStrut(vertAbstand)));
		addComp.addImgButton("rButtonZahl.png", Option.ADD_INPUT, true);
		addComp.add(add(Box.createVerticalStrut(vertAbstand)));
		addComp.addImgButton("rButtonText.png", Option.ADD_TEXT, true);
		addComp.add(add(Box.createVerticalStrut(vertAbstand)));
		add(addComp);
		add(Box.createVerticalGlue());
		add(Box.createVerticalGlue());
		add(Box.createVerticalGlue());
		// Save and Cancel
		add(new SaveCancelButtons(importScript, Option.SAVE_RADIO, Option.CANCEL_RADIO));
	}
	
	public String getDescription() {
		return header.getText();
	}

}
