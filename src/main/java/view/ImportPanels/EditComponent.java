/*
 * Base panel for the import editing forms. It draws a titled border and keeps the ImportScript, so
 * every button it adds is wired to that script's listener for the given Option.
 */
package view.ImportPanels;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.TitledBorder;

import model.Const;

import view.ImportScript;
import view.staticComponents.StandardComponent;

public class EditComponent extends StandardComponent {

	private static final long serialVersionUID = -9047440792511164995L;
	ImportScript importScript;
	
	public EditComponent(String title, ImportScript importScript) {
		this.setBorder(new TitledBorder(title));
		this.importScript = importScript;
	}
	
	/**
	 * Adds the button to this panel at once, so buttons appear in call order; the button is
	 * returned so callers can adjust it further.
	 */
	public JButton addButton(String buttonText, Option option, boolean center) {
		JButton button = new JButton(buttonText);
		if (center) button.setAlignmentX(JButton.CENTER_ALIGNMENT);
		button.addActionListener(importScript.getButtonListener(option));
		add(button);
		return button;
	}

	public JButton addImgButton(String imgFile, Option option, boolean center){
	  // The icon is loaded from the img folder below the root directory supplied by Const.
	  ImageIcon icon = new ImageIcon(Const.getRootDir() + "img/" + imgFile);
    JButton button = new JButton(icon);
    if (center) button.setAlignmentX(JButton.CENTER_ALIGNMENT);
    button.addActionListener(importScript.getButtonListener(option));
	  add(button);
	  return button;
	}
	
}
