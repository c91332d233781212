/*
 * Side menu of the script editor. It holds a main-tags button, then a nested titled panel with a
 * text button for adding a description and image buttons for the input, text, checkbox, radio
 * group and animation speed add options. Every button passes its Option to the ImportScript
 * listener through EditComponent.
 */
package view.ImportPanels;

import javax.swing.Box;

import model.Const;

import view.ImportScript;

public class MenuPanel extends EditComponent {

	private static final long serialVersionUID = -965577380856603890L;

	public MenuPanel(ImportScript importScript) {
		super(Const.getEDIT_SCRIPT(), importScript);
		add(Box.createVerticalGlue());
		addButton(Const.getMAINTAGS_TITLE(), Option.MAINTAGS, true);
		// One spacing height from Const is used for all vertical struts between the buttons.
		int vertAbstand = Const.getVERT_ABSTAND();
		add(add(Box.createVerticalStrut(vertAbstand)));
	  
    // The nested panel gets its own titled border and is added to this menu only after all its
    // buttons are in place.
    EditComponent addComp = new EditComponent(Const.getADD_COMPONENT(), importScript);
    addComp.add(add(Box.createVerticalStrut(vertAbstand)));
    addComp.addButton(Const.getADD_DESCRIPTION(), Option.ADD_DESCRIPTION, true);
      addComp.add(add(Box.createVerticalStrut(vertAbstand)));
      addComp.addImgButton("zahlInput.png", Option.ADD_INPUT, true);
      addComp.add(add(Box.createVerticalStrut(vertAbstand)));
      addComp.addImgButton("textInput.png", Option.ADD_TEXT, true);
      addComp.add(add(Box.createVerticalStrut(vertAbstand)));
      addComp.addImgButton("checkbox.png", Option.ADD_CHECKBOX, true);
      addComp.add(add(Box.createVerticalStrut(vertAbstand)));
      addComp.addImgButton("rButtonGroup.png", Option.ADD_RADIOGROUP, true);
      addComp.add(add(Box.createVerticalStrut(vertAbstand)));
      addComp.addImgButton("animationSpeed.png", Option.ADD_ANIMATION_SPEED, true);
      addComp.add(add(Box.createVerticalStrut(vertAbstand)));
		add(addComp);
		add(Box.createVerticalGlue());
	}

}
