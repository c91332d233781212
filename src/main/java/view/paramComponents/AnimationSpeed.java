/*
 * Combines a checkbox, a slider with labels at both ends, and a time label. The short constructor
 * uses a fixed 0 to 50 slider and sets no parameter name, which suits getSleepTime and setTime.
 * The long constructor sets the range, a divisor and a parameter name for getParams. getParams
 * writes the slider value scaled by the divisor when the box is checked, and name=0 when it is
 * not. setEnabled switches every part on or off together.
 */
package view.paramComponents;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JSlider;

import model.Const;

import view.staticComponents.StandardComponent;

public class AnimationSpeed extends StandardComponent implements ParamComponent {
	
	private static final long serialVersionUID = 1L;

	private CheckBox checkbox;
	private JSlider speed;
	private JLabel time, links, rechts;
	private String paramName;
	/**
	 * With the default of 1, getParams uses the slider value unscaled unless the long constructor
	 * supplies another divisor.
	 */
	private int secFraction = 1;
	
	public AnimationSpeed(String text, String left, String right, Boolean checked, int trackPosition) {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		Box box = Box.createHorizontalBox();
		checkbox = new CheckBox(text, checked);
		box.add(checkbox);
		Box box2 = Box.createHorizontalBox();
		links = new JLabel(left);
		// Swing's JSlider rejects a trackPosition outside 0 to 50 with an
		// IllegalArgumentException.
		speed = new JSlider(0, 50, trackPosition);
		rechts = new JLabel(right);
		box2.add(links);
		box2.add(speed);
		box2.add(rechts);
		box.add(box2);
		
		box.add(Box.createHorizontalStrut(Const.getHORZ_ABSTAND()));
		box.add(Box.createHorizontalGlue());
		time = new JLabel("");
		box.add(time);
		add(box);
	}
	
	public AnimationSpeed(String text, String left, String right, Boolean checked, int leftValue, int rightValue, int trackPosition, int secFraction, String paramName) {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		Box box = Box.createHorizontalBox();
		// The inner CheckBox gets the fixed name "checkParam". This class never calls that box's
		// getParams; it only reads its checked state.
		checkbox = new CheckBox(text, checked, "checkParam");
		box.add(checkbox);
		this.paramName = paramName;
		this.secFraction = secFraction;
		
		Box box2 = Box.createHorizontalBox();
		links = new JLabel(left);
		speed = new JSlider(leftValue, rightValue, trackPosition);
		rechts = new JLabel(right);
		box2.add(links);
		box2.add(speed);
		box2.add(rechts);
		box.add(box2);
		
		box.add(Box.createHorizontalStrut(Const.getHORZ_ABSTAND()));
		box.add(Box.createHorizontalGlue());
		time = new JLabel("");
		box.add(time);
		add(box);
	}
	
	public Boolean isChecked() {
		return checkbox.isChecked();
	}
	
	public float getSleepTime() {
		// Divides the slider value by 100, so a value of 25 gives 0.25. A value of 0 or below
		// gives 0.
		if (speed.getValue() > 0) {
			return (float)speed.getValue() / 100;
		} else {
			return 0;
		}
	}
	
	public void setTime(String time) {
		// Wraps the given text between two constant strings, the animation time start and end.
		this.time.setText(Const.getANIMATION_TIME_START()+time+Const.getANIMATION_TIME_END());
	}
	
	public void setEnabled(boolean enabled) {
		checkbox.setEnabled(enabled);
		speed.setEnabled(enabled);
		time.setEnabled(enabled);
		links.setEnabled(enabled);
		rechts.setEnabled(enabled);
	}

	@Override
	public String getParams(boolean isLastParam) {
		String result;
		if (isLastParam)
			result = Const.getEND_PARAM();
		else
			result = Const.getSPLIT_PARAM();
		if (checkbox.isChecked())
			return paramName+"="+(speed.getValue()*1.0/secFraction)+result;
		else
			return paramName+"=0"+result;
	}

}
