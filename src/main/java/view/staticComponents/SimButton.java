package view.staticComponents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import model.Const;
import model.RSchnittstelle;

import view.SimFormular;

/**
 * Der Button ermöglicht das Ausführen von einem R-Befehl
 * 
 */
public class SimButton extends JPanel {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * May be null; then a click only prints the command instead of sending it to R.
     */
    RSchnittstelle R;

    /**
     * erzeugt einen Button und vefügt ihm eine Command zu. Dieser Befehl bezugt
     * sich immer auf eine ggf. definierte Funktion und ums Script mit dem Namen
     * "filename".
     * 
     * @param buttonName Beschriftung des Buttons
     * @param rfile R-Script, das vor dem Befehl geladen wird
     * @param rCommand auszuführender R-Befehl
     * @param owner
     *        Formular welches eventuell die Paramter für das Panel enthält
     * @param R Schnittstelle zu R
     */
    public SimButton(String buttonName, String rfile, String rCommand,
	    SimFormular owner, RSchnittstelle R) {
	this.R = R;
	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	Box box = Box.createHorizontalBox();
	box.add(Box.createHorizontalStrut(Const.getHORZ_ABSTAND()));
	JButton button = new JButton(buttonName);
	// sendet ein Event an listener, sobald button betätigt wurde
	button.addActionListener(new ButtonListener(rfile, rCommand, owner));
	box.add(button);
	box.add(Box.createHorizontalGlue());
	add(box);
    }

    /**
     * beschreibt die Reaktionen auf das drücken des Buttons, will heißen es
     * erzeugt den Gewünschten R-Befehl und schickt ihn an R
     */
    private class ButtonListener implements ActionListener {
	private String filename;
	private String command;
	private SimFormular owner;

	public ButtonListener(String filename, String command, SimFormular owner) {
	    this.filename = filename;
	    this.command = command;
	    this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		try {
		    String befehl;
		    // Without an owner, the command always gets an empty parameter list of START_PARAM
		    // followed by END_PARAM.
		    if(owner != null)
			befehl = command + owner.getFormularParams();
		    else 
			befehl = command + Const.getSTART_PARAM() + Const.getEND_PARAM();
		    if (R != null) {
			// The script is sourced again before every command, so it must define whatever the
			// command calls.
			R.runRcommand("source(\"" + filename + "\")");
			R.runRcommand(befehl);
		    }
		    else 
			System.out.println("Error! No R-Interface found");
		    // The command is printed even when no R interface exists.
		    System.out.println(befehl);
		} catch (IllegalArgumentException e) {
		    JOptionPane.showMessageDialog(null, Const.getPARAM_EMPTY(),
			    "Error!", JOptionPane.ERROR_MESSAGE);
		}
	}
    }
}
