package view;

import javax.swing.JPanel;
import javax.swing.JTree;

/**
 * <b>Ansicht der Gesamtoberfläche</b>
 *
 */
public interface FormularViewer {
	/** Menüleiste erzeugen */
	public void addMenu(JTree root);

	/** Seiteninhalt aktualisieren */
	public void updateContent(JPanel newContent);
}
