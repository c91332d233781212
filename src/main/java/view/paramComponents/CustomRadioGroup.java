/*
 * Shows a titled group of radio buttons, each paired with a ParamComponent, and only the selected
 * one contributes to getParams. Each button's action command stores the index of its component in
 * the components list, and getParams parses that index back to find the chosen component.
 */
package view.paramComponents;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import model.Const;

import view.staticComponents.StandardComponent;

public class CustomRadioGroup extends StandardComponent implements ParamComponent {
	
	private static final long serialVersionUID = 1L;
	
	private ButtonGroup group = new ButtonGroup();
	
	private ArrayList<ParamComponent> components = new ArrayList<ParamComponent>();
	
	public CustomRadioGroup(String titel) {
		JLabel ueberschrift = new JLabel(titel);
		Box box = Box.createHorizontalBox();
		box.add(Box.createHorizontalStrut(Const.getHORZ_ABSTAND()));
		box.add(ueberschrift);
		box.add(Box.createHorizontalGlue());
		add(box);
		add(Box.createVerticalGlue());
	}

	public void addParamComponentButton(ParamComponent comp) {
		
		JRadioButton button = new JRadioButton("");
		// The first button added is preselected, so the group has a selection once it holds a
		// component. With no components, ButtonGroup.getSelection returns null.
		if (components.size() == 0)
			button.setSelected(true);
		// Unfinished CustomComponents are finished here so their last row ends with glue before
		// they are placed next to the button.
		if (comp instanceof CustomComponent)
			if (!((CustomComponent)comp).isFinished())
					((CustomComponent)comp).finishComponent();
		// The index is the list size before the component is added, so the third component gets
		// the command "2".
		button.setActionCommand(String.valueOf(components.size()));
		Box box = Box.createHorizontalBox();
		box.add(button);
		box.add((Component)comp);
		group.add(button);
		components.add(comp);
		
		box.add(Box.createHorizontalGlue());
		add(box);
		add(Box.createVerticalStrut(Const.getVERT_ABSTAND()));
	}

	@Override
	public String getParams(boolean isLastParam) {
		return components.get(Integer.valueOf(group.getSelection().getActionCommand())).getParams(isLastParam);
	}
}
