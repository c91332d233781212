/*
 * Builds a form from a list of code lines through URFprocessor.createFormular and shows it in a
 * window of its own, next to a menu tree. The constructor does all the work. It fills this panel,
 * adds a start button only when an R function is set, and then places the panel on the right of a
 * split pane with a Menu tree on the left. The button only displays the assembled call string. The
 * three FormularViewer callbacks do nothing here.
 */
package view.ImportPanels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;

import model.Const;
import model.URFprocessor;

import view.Formular;
import view.FormularViewer;
import view.staticComponents.Menu;
import view.staticComponents.MenuItem;

public class Preview extends Formular implements FormularViewer {
	
	private static final long serialVersionUID = 1L;
	private JFrame frame;
	private JSplitPane split;
	private JScrollPane content;
	private JScrollPane menu;

	public Preview(LinkedList<String> codeList) {
		URFprocessor.createFormular(codeList, this);
		add(Box.createVerticalGlue());
		// The button is added only when the function name is neither empty nor the NO_R_FUNCTION
		// constant. Because equals is called on getRFunction's result, that result must not be
		// null at this point.
		if (!getRFunction().equals("") && !getRFunction().equals(Const.getNO_R_FUNCTION())) {
			Box simBox = Box.createHorizontalBox();
			JButton sim = new JButton(Const.getSTART_BUTTON());
			sim.addActionListener(new ButtonListener());
			simBox.add(sim);
			simBox.add(Box.createHorizontalGlue());
			add(simBox);
		}
		int width = 800;
		// The default window is 800x520 and sits flush against the right edge of the screen at the
		// top. For example, on a screen 1920 pixels wide, x is 1920 - 800 = 1120.
		int x = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth()-width;
		int height = 520;
		int y = 0;
		if (frame != null) {
			x = frame.getX();
			y = frame.getY();
			width = frame.getWidth();
			height = frame.getHeight();
			frame.dispose();
		}
		frame = new JFrame(Const.getPREVIEW());
		frame.setLocation(x, y);
		frame.setLayout(new BorderLayout());
		content = new JScrollPane(this);
		split = new JSplitPane();
		MenuItem root = new MenuItem(Const.getSIMULATION_TAB(), new JPanel());
		Menu menuTree = new Menu(this, root);
		// Registers this form under the root simulation item, at the position the form reports
		// through getMenuTreePosition.
		menuTree.addFormular(root, this, getMenuTreePosition());
		menu = new JScrollPane(menuTree);
		menu.setPreferredSize(new Dimension(200, 80));
		// The scrollable form goes on the right and the menu tree on the left, so a divider
		// location of 0.25 gives the menu a quarter of the width.
		split.add(content, JSplitPane.RIGHT);
		split.add(menu, JSplitPane.LEFT);
		split.setDividerLocation(0.25); // vertikal weil split horizontal
		split.validate();
		frame.add(split, BorderLayout.CENTER);
		frame.setSize(width, height);
		// Closing disposes only this window and does not end the application.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); // Soll nur Fenster geschlossen werden
		frame.setVisible(true);
	}
	
	private class ButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			// The output is the function name followed directly by the form's parameter string. It
			// is printed to stdout and also shown in a dialog owned by the preview window.
			System.out.println(getRFunction()+getFormularParams());
			JOptionPane.showMessageDialog(frame, getRFunction()+getFormularParams());
		}
	}


	/**
	 * unused for Preview class
	 */
	@Override
	public void addMenu(JTree menu) {}

	/**
	 * unused for Preview class
	 */
	@Override
	public void updateContent(JPanel content) {}

	/**
	 * unused for Preview class
	 */
	@Override
	public void komponenteNotify(Object komponente) {}

}
