package view.staticComponents;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Jede Formularkomponente ist ein JPanel, das seine Komponenten vertikal
 * anordnet. Darum wird eine abstrakte Klasse definiert, die Komponenten erben
 * können
 * 
 */
public abstract class StandardComponent extends JPanel {

    private static final long serialVersionUID = 5480336480287193420L;

    /**
     * Every form component gets a vertical BoxLayout here before the subclass constructor runs.
     */
    public StandardComponent() {
	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }
}
