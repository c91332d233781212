package view;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import model.Const;

import view.paramComponents.CustomComponent;
import view.paramComponents.ParamComponent;
import view.staticComponents.AufgabenBeschreibung;
import view.staticComponents.Ueberschrift;

/**
 * <b>view.Formular - Eine Erweiterung eines JPanel für Formulare.</b><br>
 * Komponenten werden mittels add(Component) hinzugefügt.<br>
 * Die Parameter beginnen mit dem START_PARAM aus den Konstanten.<br>
 * @see #add(Component)
 * @see #getFormularParams()
 *
 */
public abstract class Formular extends JPanel implements SimFormular {
	/**
	 * Only needed because JPanel is Serializable; the value is fixed at 1.
	 */
	private static final long serialVersionUID = 1L;

	/** Liste aller Komponenten des Formulars */
	private ArrayList<ParamComponent> components;

	/** Position des MenuItem im Tree */
	private String menuTreePosition = "---";

	/** Funktionsname, im R-Skript */
	private String rFunction = "";

	/** Bezeichnung im Kapitellogikordner */
	protected String menuItemText = "";

	/**
	 * Neues leeres Formular mit Überschrift und Aufgabenbeschreibung
	 */
	public Formular(String ueberschrift, String beschreibung){
		super();
		setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
		// The heading goes through super.add, so it gets no vertical strut and is not recorded as
		// a parameter; the description goes through this.add and gets both treatments.
		super.add(new Ueberschrift(ueberschrift));
		this.add(new AufgabenBeschreibung(beschreibung));
		menuItemText = ueberschrift;
		components = new ArrayList<ParamComponent>();
	}

	/**
	 * Neues einfaches Formular des ohne Überschrift
	 */
	public Formular(){
		super();
		setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
		components = new ArrayList<ParamComponent>();
	}

	/**
	 * Fügt die Komponente dem Panel hinzu. 
	 * Fügt außerdem einen vertikalen Abstand (Const.getVERT_ABSTAND()) hinzu
	 * und merkt Parameter-Komponenten in der Komponentenliste vor.
	 */
	@Override
	public Component add(Component comp){
		// Only ParamComponents feed getFormularParams, in the order they were added. A
		// CustomComponent is finished once, before it is placed in the panel.
		if(comp instanceof ParamComponent){
			components.add((ParamComponent)comp);
			if(comp instanceof CustomComponent && !((CustomComponent) comp).isFinished()){
				((CustomComponent)comp).finishComponent();
			}
		}
		Component result = super.add(comp);
		// Every component added here is followed by one strut, so n additions put 2n children into
		// the panel.
		super.add(Box.createVerticalStrut(Const.getVERT_ABSTAND()));
		return result;
	}

	/**
	 * Gibt eine String-Representation aller hinzugefügten Komponenten zurück, 
	 * getrennt mit SEPARATOR, welche an das R-Skript versand wird.
	 * Beinhaltet START_PARAM als Anfang.
	 */
	@Override
	public String getFormularParams(){
		// With no parameter components the result is START_PARAM followed by END_PARAM.
		String result = Const.getSTART_PARAM();
		if(components.isEmpty()) result += Const.getEND_PARAM();
		System.out.println("Formular: Param-size = "+components.size());
		for(int i = 0; i<components.size(); i++){
			// This flag is true only for the final component, so each entry can tell whether a
			// separator should follow it.
			boolean last = (i==components.size()-1);
			result += components.get(i).getParams(last);
		}
		return result;
	}

	/**
	 * <b>Benachrichtigungsfunktion der Komponenten</b><br>
	 * Wird vom Benutzer-Interface aufgerufen, z.B. für Button-Clicks.
	 * @param parameter zusätzlicher Parameter, z.B. Angabe des Index der AktionQuelle (Button) 
	 */
	@Override
	public abstract void komponenteNotify(Object parameter);

	/**
	 * Bezeichnung im Kapitellogikordner.
	 * @see view.Formular#setMenuItemText(String)
	 */
	public String getMenuItemText() {
		return menuItemText;
	}

	/**
	 * Setzt die Bezeichnung im Kapitellogikordner.
	 * @see view.Formular#getMenuItemText()
	 */
	public void setMenuItemText(String menuItemText) {
		this.menuItemText = menuItemText;
	}

	/**
	 * Position des MenuItem im Tree.
	 * @see view.Formular#setMenuTreePosition(String)
	 */
	public String getMenuTreePosition() {
		return menuTreePosition;
	}

	/**
	 * Setzt die Position des MenuItem im Tree. Positionswert: 1.2.5.1...
	 * @see view.Formular#getMenuTreePosition()
	 */
	public void setMenuTreePosition(String menuTreePosition) {
		this.menuTreePosition = menuTreePosition;
	}

	/**
	 * Funktionsname, im R-Skript.
	 * @see view.Formular#setRFunction(String)
	 */
	public String getRFunction() {
		return rFunction;
	}

	/**
	 * Funktionsname im Skript
	 * @see view.Formular#getRFunction()
	 */
	public void setRFunction(String rFunction) {
		this.rFunction = rFunction;
	}
}
