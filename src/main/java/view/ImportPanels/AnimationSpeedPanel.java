/*
 * Builds the edit form for an animation speed setting. It stacks a "from" field that defaults to 0
 * and a "to" field that defaults to 500, then an R parameter panel, then save/cancel buttons bound
 * to the animation-speed options. getParams joins these entries into one comma-separated string.
 */
package view.ImportPanels;

import javax.swing.Box;

import model.Const;

import view.ImportScript;
import view.paramComponents.EingabeFeld;

public class AnimationSpeedPanel extends EditComponent {

	private static final long serialVersionUID = -5180928254594668192L;
	private RParameterPanel paramPanel;
	private EingabeFeld from = new EingabeFeld(Const.getADD_ANIMATION_FROM(), "0", 8, true);
	private EingabeFeld to;
	
	public AnimationSpeedPanel(ImportScript importScript, String title) {
		super(title, importScript);

		add(from);
		add(Box.createVerticalGlue());
		to = new EingabeFeld(Const.getADD_ANIMATION_TO(), "500", 8, true);
		add(to);
		add(Box.createVerticalGlue());
		paramPanel = new RParameterPanel(importScript);
		add(paramPanel);
		add(Box.createVerticalGlue());
		add(new SaveCancelButtons(importScript, Option.SAVE_ANIMATION_SPEED, Option.CANCEL_ANIMATION_SPEED));
	}

	/**
	 * The order is parameter name, from, to, standard value and a fixed 1000. For example, name x
	 * with the default bounds and standard value 5 gives "x, 0, 500, 5, 1000".
	 */
	public String getParams() {
		return paramPanel.getParamName() + ", " + from.getText() + ", " + to.getText() +
				", " + paramPanel.getStandardValue() + ", " + "1000";
	}

}
