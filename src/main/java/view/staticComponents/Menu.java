package view.staticComponents;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

import view.Formular;
import view.FormularViewer;

public class Menu extends JTree {

    private static final long serialVersionUID = 1L;

    /**
     * Verwaltet das Menu, welches alle Komponenten der Anwendung hält sich
     * FormularViewer und Formular registrierne und sich dadurch das durchlaufen
     * der Komponenten ermöglichen. Dazu wird stellt das Modell (Menuitem)
     * Funktionen bereit um Komponenten hinzuzufügen
     * 
     * @param kapitel Viewer, der den Inhalt des gewählten Eintrags anzeigt
     * @param item Wurzelknoten des Menüs
     */
    public Menu(FormularViewer kapitel, MenuItem item) {
	// item becomes the root node of the tree model.
	super(item);
	addMouseListener(new TreeMouseAdapter(kapitel, this));

	// sorgt dafür, dass das Root (bei uns Kapitel), nicht eingefahren
	// werden kann
	addTreeExpansionListener(new DontCollapseRoot());

	// Iconleiste des Menüs ausblenden
	DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
	// Null icons hide the folder and leaf symbols in front of every entry.
	renderer.setOpenIcon(null);
	renderer.setClosedIcon(null);
	renderer.setLeafIcon(null);
	setCellRenderer(renderer);
    }

    /**
     * Adds a Formular to the Menu
     * 
     * @param root
     *        node below which the Formular is inserted
     * @param f
     *        Formular which should be added to the Menu
     * @param treePosition
     *        String which describes the position of the Formular in the Menu-tree, path parts separated by "/"
     */
    public void addFormular(MenuItem root, Formular f, String treePosition) {
	// An empty path would become a single empty label; "---" gives the entry a visible name.
	if (treePosition.equals(""))
	    treePosition = "---";
	// "a/b/c" splits to ["a","b","c"]. Trailing empty parts are dropped, so "a/" is treated like
	// "a".
	String[] s = treePosition.split("/");

	if (s.length == 1) // no further path part: add the Formular here
	{
	    root.add(new MenuItem(s[0], f));
	} else
	    // s>1 (check if maybe a new subtree needs to be inserted)
	{
	    boolean nodeExists = false;
	    // check if subtree with name s[0] exists
	    for (int i = 0; i < root.getChildCount() && !nodeExists; i++) {
		// if subtree[i] exists: add the other entries to this subtree
		// instead of creating a new subtree
		if (s[0].equals(root.getChildAt(i).toString())) {
		    nodeExists = true;
		    // The rest of the path is passed on: "a/b/c" recurses with "b/c". Children are matched
		    // by their text, and the first match wins.
		    addFormular((MenuItem) root.getChildAt(i), f, treePosition
			    .substring(s[0].length() + 1, treePosition.length()));
		}
	    }
	    // no subtree with name s[0] was found
	    if (!nodeExists) {
		// if not: create new node names like s[0]
		MenuItem mi = new MenuItem(s[0], new JPanel());
		root.add(mi);
		// and add other entries to the new subtree
		addFormular(mi, f, treePosition.substring(s[0].length() + 1,
			treePosition.length()));
	    }
	}
	// Any exception from the refresh is ignored; the node is already in the model at this point.
	try {
	    // refresh display because of changes in the tree model
	    updateUI();
	} catch (Exception e) {
	}
	// Row 0 is the root. Because of the recursion, this check runs once per path level.
	if (!isExpanded(0))
	    // expand kapitel-(root-)node
	    expandRow(0);
    }

    /**
     * Zur besseren übersicht, wichtige Reaktion auf Mausklick in der Baum-struktur
     */
    private class TreeMouseAdapter extends MouseAdapter {

	JTree tree;
	FormularViewer kapitel;

	/**
	 * Verwaltet das Menu, welches alle Komponenten der Anwendung hält.
	 * Das Modell (Menuitem) mit seinen Teilmodulen (Formular) wird als
	 * baumstruktur angezeigt
	 * 
	 * @param kapitel Viewer, der den Inhalt des gewählten Eintrags anzeigt
	 * @param tree Baum, auf dessen Mausereignisse reagiert wird
	 */
	public TreeMouseAdapter(FormularViewer kapitel, JTree tree) {
	    this.tree = tree;
	    this.kapitel = kapitel;
	}

	/**
	 * Beim Loslassen der Maustaste erfolgt keine weitere Reaktion
	 */
	@Override
	public void mouseReleased(MouseEvent e) {
	    tree.getRowForLocation(e.getX(), e.getY());
	}

	/**
	 * Bei Mausklick wird hier Element, auf welches geklickt wurde wird neu
	 * gesetzt.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
	    // -1 means the click hit no row, and selPath is then null, so it returns before the cast.
	    int selRow = tree.getRowForLocation(e.getX(), e.getY());
	    TreePath selPath = tree.getPathForLocation(e.getX(), e.getY());
	    if (selRow == -1)
		return;

	    // Every node in this tree must be a MenuItem, or the cast throws ClassCastException.
	    JPanel content = ((MenuItem) selPath.getLastPathComponent())
		    .getContent();
	    // FormularViewer mit PJPnale aktualisiert
	    kapitel.updateContent(content);
	}
    }

    /**
     * sorgt dafür, dass das Root (bei uns Kapitel) nicht eingefahren werden
     * kann
     */
    private class DontCollapseRoot implements TreeExpansionListener {

	// jederzeit sicher das die Baumstruktur Ausgefahren ist
	public void treeCollapsed(TreeExpansionEvent e) {
	    // Re-expanding row 0 after any collapse keeps the root open; other nodes still collapse
	    // normally.
	    expandRow(0);
	}

	public void treeExpanded(TreeExpansionEvent e) {
	}
    }
}
