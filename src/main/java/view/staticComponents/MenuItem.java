package view.staticComponents;

import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

public class MenuItem extends DefaultMutableTreeNode {

    private static final long serialVersionUID = 1L;

    // enthält den Inhalt, welcher im Bearbeitungsbereich angezeigt werden soll
    private JPanel content;

    /**
     * Dieses Item kann als Node in einem JTree/MenuTree verwendet werden.
     * Zusätzlich gesichert wird dannoch ein bel. Panel (content), welche
     * z.B. ein Faormular sein kann.
     * 
     * @param itemText beschriftung des Items
     * @param content JPanel, welches im Bearbeitungsbereich angezeigt wird
     */
    public MenuItem(String itemText, JPanel content) {
	// itemText is the node's user object, and toString() returns it. Menu.addFormular compares
	// path parts against that text.
	super(itemText);
	this.content = content;
    }

    /**
     * Über dieses Funktion kann der Viewer auf die im Node hinterlegte Komponente zugreifen.
     * 
     */
    public JPanel getContent() {
	// Returns the panel given at construction, which is an empty panel for nodes created as path
	// folders.
	return content;
    }

}
