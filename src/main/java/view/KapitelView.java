/*
 * Splits the view horizontally: the chapter navigation tree on the left, the current form on the
 * right. addMenu and updateContent each remove the old scroll pane on their side, wrap the new
 * component in a fresh one and reset the divider to a quarter of the width; validate also
 * validates both scroll panes.
 */
package view;

import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;

/**
 * Standard Ansicht für Formulare.<BR>
 * Darstellung links: Menü (Navigation für Kapitel)<BR>
 * Darstellung rechts: Formularpanel.<BR>
 * Ansicht wird über horizontalen SplitPane geteilt.
 *
 */
public class KapitelView extends JSplitPane implements FormularViewer{
	private static final long serialVersionUID = 1L;
	
	private JScrollPane content = new JScrollPane();
	private JScrollPane menu = new JScrollPane();
	
	public KapitelView(){
		super();
		menu.setPreferredSize(new Dimension(400, 80));
		this.add(content, JSplitPane.RIGHT);
		this.add(menu, JSplitPane.LEFT);
		this.setDividerLocation(0.25);
		this.validate();
	}

	@Override
	public void addMenu(JTree root){
		if(menu != null)
			this.remove(menu);
		root.setScrollsOnExpand(true);
		menu = new JScrollPane(root);
		// The width is 400 and the height is the split pane's current height.
		menu.setPreferredSize(new Dimension(400, this.getHeight()));
		this.add(menu, JSplitPane.LEFT);
		this.setDividerLocation(0.25);
		this.validate();
	}

	@Override
	public void updateContent(JPanel newContent){
		if(content != null)
			this.remove(content);
		content = new JScrollPane(newContent);
		this.setDividerLocation(0.25);
		this.add(content, JSplitPane.RIGHT);
		newContent.validate();
		content.validate();
		this.validate();
	}
	
	
	@Override
	public void validate(){
		super.validate();
		menu.validate();
		content.validate();
	}
	
}
