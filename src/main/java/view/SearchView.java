/*
 * Search tab: a text field and a button on top, and a split pane with a result tree on the left
 * and the chosen form on the right. A search clears the right side and builds a fresh tree root.
 * It then adds a menu item for each form whose keywords in SearchMap contain the search text. The
 * full text is searched first and, when there are several words, each word in turn. A matched form
 * is removed from the working list, so it is listed at most once per search.
 */
package view;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JTree;

import model.Const;
import model.SearchMap;

import view.staticComponents.Menu;
import view.staticComponents.MenuItem;


public class SearchView extends JPanel implements FormularViewer {
	
	private static final long serialVersionUID = 1L;
	private JSplitPane split;
	private JScrollPane content, menu;
	private JTextField searchText;
	private JButton startSearch;
	private MenuItem root;
	private Menu formMenu;
	

	public SearchView() {
		setLayout(new BorderLayout());	
		
		Box searchBox = Box.createHorizontalBox();
		
		searchBox.add(new JLabel(Const.getSUCHE_TEXT()));
		
		searchText = new JTextField(20);
		// Pressing Enter in the text field and clicking the button both run startSearch.
		searchText.addKeyListener(new EnterListener());
		searchBox.add(searchText);
		
		startSearch = new JButton(Const.getSUCHE_STARTEN());
		startSearch.addActionListener(new ButtonListener());
		searchBox.add(startSearch);
		
		add(searchBox, BorderLayout.NORTH);
		
		content = new JScrollPane();
		menu = new JScrollPane();
		menu.setPreferredSize(new Dimension(200, 580));
		
		split = new JSplitPane();
		
		split.add(content, JSplitPane.RIGHT);
		split.add(menu, JSplitPane.LEFT);
		
		split.setDividerLocation(0.25);
		add(split, BorderLayout.CENTER);			
		
		split.validate();		
		this.validate();
		
	}

	@Override
	public void addMenu(JTree root) {
	  // Puts the new tree in a fresh scroll pane on the left and resets the divider to a quarter
	  // of the width.
	  if (menu != null) remove(menu);
		
		root.setScrollsOnExpand(true);
		menu = new JScrollPane(root);
		split.add(menu, JSplitPane.LEFT);
		split.setDividerLocation(0.25);

		this.validate();

		
	}


	@Override
	public void updateContent(JPanel newContent) {
		// Wraps the new panel in a fresh scroll pane on the right; each call resets the divider to
		// a quarter.
		if (content != null) remove(content);
		content = new JScrollPane(newContent);
		split.setDividerLocation(0.25);
		split.add(content, JSplitPane.RIGHT);
		newContent.validate();
		content.validate();
		this.validate();
	}
	
	private void startSearch(){
		// The button is disabled for the duration of the search and re-enabled at the end.
		startSearch.setEnabled(false);
		updateContent(new JPanel());			//Der Content muss gelöscht werden
		
		//Root-Verzeichnis des Suchergebnisbaums erstellen		
		root = new MenuItem(Const.getSUCHE(), new JPanel());
		formMenu = new Menu(this, root);
		addMenu(formMenu);
		formMenu.expandRow(0);
		
		this.validate();
		
		//SearchMap auf Suchtext und alle Formulare durchsuchen
		String sText = searchText.getText().trim().toLowerCase();	//Suchtext ganz
		SearchMap map = SearchMap.getInstance();
		ArrayList<Formular> forms = map.getFormsList();
		search(sText, forms, map);
		
		// Splits on runs of spaces, e.g. "mean  test" gives "mean" and "test". Each word is only
		// searched after the full text, so full-text hits come first.
		String[] singleWords = sText.split(" +");
		if (singleWords.length > 1)
			for (String s : singleWords)
				search(s, forms, map);		//Der Suchtext besteht aus mehr als einem Wort, also jedes einzelne Wort durchsuchen

		formMenu.expandRow(0);
		startSearch.setEnabled(true);
		this.validate();
	}
	
	private class ButtonListener implements ActionListener{
		@Override
		public void actionPerformed(ActionEvent e) {
			startSearch();
		}
	}
	
	/**
	 * Matches are collected first and removed after the loop, because removing from an ArrayList
	 * while iterating it with for-each throws ConcurrentModificationException.
	 */
	private void search(String searchText, ArrayList<Formular> forms, SearchMap map){
		System.out.println("Suche: " + searchText + ", Forms: " + forms.size());
		
		ArrayList<Formular> formsToDelete = new ArrayList<Formular>();
				
		for (Formular f : forms){	
				String keywords = map.get(f).trim().toLowerCase();
				// This is a substring test: "me" matches the keywords "mean", and an empty search
				// text matches every remaining form.
				if (keywords.contains(searchText)){
					System.out.println(searchText + " ist in " + keywords);
					root.add(new MenuItem(f.getMenuItemText(), f));
					this.validate();
					split.validate();
					formsToDelete.add(f);
				}
			}
				
		for (Formular f : formsToDelete) forms.remove(f);		//Übereinstimmende Formulare aus Liste löschen
		formsToDelete.clear();									//Liste mit übereinstimmenden Formularen leeren
	}

	private class EnterListener implements KeyListener {

		@Override
		public void keyPressed(KeyEvent e) {
			// Only the Enter key triggers a search; other keys are ignored.
			if (e.getKeyCode() == KeyEvent.VK_ENTER){
				System.out.println("ENTER pressed");
				startSearch();
			}			
		}

		@Override
		public void keyReleased(KeyEvent e) {
		}

		@Override
		public void keyTyped(KeyEvent e) {
		}
		
	}
		
}
