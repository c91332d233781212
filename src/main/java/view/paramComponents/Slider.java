package view.paramComponents;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JSlider;

import model.Const;

import view.staticComponents.StandardComponent;

/**
 * Diese Klasse stellt eine einheitliche Schnittstelle einem Slider bereit, bei
 * der ein oder zwei Beschriftungen des Wertebereichs angezeigt werden können.
 * Optional kann zudem mit einem Checkbox festgelegt werden, ob der Parameter
 * mit an den R-befehl angefügt werden soll
 * 
 */
public class Slider extends StandardComponent {

    private static final long serialVersionUID = 1L;
    private CheckBox checkbox;
    private JSlider slider;

    /**
     * Mit dieser Konstruktor können alle Elemente des Sliders (s.o.) beliebig
     * festgelegt werden
     * 
     * @param text Beschriftung
     * @param left Beschriftung links vom Slider
     * @param right Beschriftung rechts vom Slider
     * @param hasCheckBox ob eine Checkbox angezeigt wird
     * @param checked Anfangszustand der Checkbox
     * @param sliderMin kleinster Wert
     * @param sliderMax größter Wert
     * @param sliderPosition Anfangswert
     */
    public Slider(String text, String left, String right, Boolean hasCheckBox,
	    Boolean checked, int sliderMin, int sliderMax, int sliderPosition) {
	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	Box box = Box.createHorizontalBox();
	// A null hasCheckBox throws NullPointerException on unboxing.
	if (hasCheckBox) {
	    // The checkbox exists only on this branch. Without it, isChecked() throws
	    // NullPointerException.
	    checkbox = new CheckBox(text, checked);
	    box.add(checkbox);
	} else {
	    JLabel label = new JLabel(text);
	    // The strut indents the plain label like the other form components.
	    box.add(Box.createHorizontalStrut(Const.getHORZ_ABSTAND()));
	    box.add(label);
	}

	Box box2 = Box.createHorizontalBox();
	JLabel links = new JLabel(left);
	// JSlider throws IllegalArgumentException unless sliderMin <= sliderPosition <= sliderMax.
	slider = new JSlider(sliderMin, sliderMax, sliderPosition);
	JLabel rechts = new JLabel(right);
	box2.add(links);
	box2.add(slider);
	box2.add(rechts);
	// box2 keeps the left label, slider and right label together as one unit after the text.
	box.add(box2);
	box.add(Box.createHorizontalGlue());
	add(box);
    }

    /**
     * Call this only on sliders built with hasCheckBox true.
     */
    public Boolean isChecked() {
	return checkbox.isChecked();
    }

    public int getSliderPosition() {
	return slider.getValue();
    }
}
