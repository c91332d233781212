/*
 * Edit form that holds a scrollable multi-line text area for a free-text description, with
 * save/cancel buttons for the description options; getText returns whatever has been typed.
 */
package view.ImportPanels;

import javax.swing.Box;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import model.Const;

import view.ImportScript;

public class DescriptionPanel extends EditComponent {

	private static final long serialVersionUID = -5180928254594668192L;
	private JTextArea text = new JTextArea(20, 5);
	
	public DescriptionPanel(ImportScript importScript) {
		super(Const.getADD_DESCRIPTION(), importScript);

		JScrollPane scroll = new JScrollPane(text);
		add(scroll);
		add(Box.createVerticalGlue());
		add(new SaveCancelButtons(importScript, Option.SAVE_DESCRIPTION, Option.CANCEL_DESCRIPTION));
	}

	public String getText() {
		return text.getText();
	}
	

}
