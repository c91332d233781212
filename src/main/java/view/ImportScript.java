package view;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import model.Const;
import model.URFprocessor;

import view.ImportPanels.AnimationSpeedPanel;
import view.ImportPanels.CheckboxPanel;
import view.ImportPanels.DescriptionPanel;
import view.ImportPanels.HighlightCode;
import view.ImportPanels.InputPanel;
import view.ImportPanels.MainTagsPanel;
import view.ImportPanels.MenuPanel;
import view.ImportPanels.Option;
import view.ImportPanels.Preview;
import view.ImportPanels.RadioButtonPanel;
import view.ImportPanels.RadioPanel;

/**
 * Editor for importing an R script as URF code. The menu bar sits at NORTH, the code tabs in
 * CENTER, and the right side (EAST) swaps between rightMenu, radioPanel and one editing panel at a
 * time.
 */
public class ImportScript extends JPanel{
  private static final long serialVersionUID = 1L;
  
  private JFileChooser fc;
    private JTextPane code;
    private JScrollPane codePane;
    
    private MenuPanel rightMenu;
    
    // Edit main-Tags, displayed in rigt menubar (ersetzt rightMenu)
    private MainTagsPanel mainTagsPanel = null;
    // beinhaltet Buttons und Button-ActionListeners
    private DescriptionPanel descriptionPanel = null;
    private InputPanel inputPanel = null;
    private CheckboxPanel checkboxPanel = null;
    private RadioPanel radioPanel = null;
    private RadioButtonPanel radioButtonPanel = null;
    private AnimationSpeedPanel animationPanel = null;
    // shall radioPanel be shown or not
    private boolean showRadioPanel = false;
    

    private JTabbedPane codeTabbs;
    
    // enthält den Dateinamen, Ordner kommt dazu 
    private String scriptFileName;
    private HighlightCode highLighter;
    
    // functionName & parameterName - enthält die Parameternamen der in (String, StandardValue als String) 
    private HashMap<String, String> functionParameters;
    
    // enabled/disabled when main-tags (or any other menu) is/isn't showing
    private LinkedList<JButton> extendedMenu;

    /** Enthält die Menüleiste zum Importieren eines Scriptes. */
    public ImportScript() {
        // Set up the content pane.
        setLayout(new BorderLayout());
        // Save and Preview work on the loaded code, so they are kept disabled until a script is
        // open and whenever a side panel is showing.
        extendedMenu = new LinkedList<JButton>();
        
        Box menu = Box.createHorizontalBox();
        JButton open = new JButton(Const.getOPEN_SCRIPT());
        open.addActionListener(new ButtonListener(Option.OPEN));
        fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // Both plain R scripts and already converted .urf files can be opened; this filter is also
        // made the preselected one.
        FileFilter filter = new FileNameExtensionFilter("R-Skripte", "r", "urf");
        fc.addChoosableFileFilter(filter);
        fc.setFileFilter(filter);

        menu.add(open);
        extendedMenu.add(new JButton(Const.getSAVE_FORMULAR()));
        // size()-1 always refers to the button added on the line above.
        extendedMenu.get(extendedMenu.size()-1).addActionListener(new ButtonListener(Option.SAVE_FORMULAR));
        menu.add(extendedMenu.get(extendedMenu.size()-1));
        extendedMenu.add(new JButton(Const.getPREVIEW()));
        extendedMenu.get(extendedMenu.size()-1).addActionListener(new ButtonListener(Option.PREVIEW));
        // The glue pushes Preview to the right edge and leaves Open and Save on the left.
        menu.add(Box.createHorizontalGlue());
        menu.add(extendedMenu.get(extendedMenu.size()-1));
       
        add(menu, BorderLayout.NORTH);
        // Disabled at start because the code pane does not exist until the first successful open.
        setExtendedMenuEnabled(false);
        rightMenu = new MenuPanel(this);
        
        highLighter = new HighlightCode();
        
        functionParameters = new HashMap<String,String>();
        
        
    }

    /** Ersetzt das MenuePanel mit dem MainTagsPanel */
    private void showMainTagsPanel(){
    	code.setEditable(false);
    	setExtendedMenuEnabled(false);
    	// Drops an earlier MainTagsPanel from the container before a fresh one is built from the
    	// current code.
    	if (mainTagsPanel !=null)
    		remove(mainTagsPanel);
    	mainTagsPanel = new MainTagsPanel(getCodeAsList(), this);
        showComponentMenu(mainTagsPanel);
    }

    /** Ersetzt die aktuelle Komponente durch das komponentenlose Menü */
    private void showRightMenu(Component removeComponent){
    	if (removeComponent != null)
    		remove(removeComponent);
    	if(!showRadioPanel)
    		add(rightMenu, BorderLayout.EAST);
    	else
    		add(radioPanel, BorderLayout.EAST);
        SwingUtilities.updateComponentTreeUI(this);
    }
    
    /** Ersetzt die rechte Seite (rightMenu) durch die übergebene Komponente */
    private void showComponentMenu(Component componentMenu){
    	// This removes whichever panel showRadioPanel says is currently at EAST, so the flag must
    	// still hold its old value when this runs.
    	if(!showRadioPanel)
    		remove(rightMenu);
    	else
    		remove(radioPanel);
    	if(componentMenu != null)
    		add(componentMenu, BorderLayout.EAST);
    	SwingUtilities.updateComponentTreeUI(this);
    }
    
    /** Save all changes made to main-tags */
    public void saveMainTagsPanel(){
    	HashMap<String, String> tags = mainTagsPanel.getMainTags();
    	LinkedList<String> codeList = getCodeAsList();
    	int i = 0;
    	// codeList.set is not a structural change, so it is allowed during the for-each. Each
    	// existing tag line is overwritten in place, and a handled tag is removed from the map so
    	// it is not inserted a second time.
    	for (String s: codeList){
    		if(URFprocessor.containsURFtag(s, URFprocessor.FUNCTION)){
    			codeList.set(i, URFprocessor.getURFtag(URFprocessor.FUNCTION, tags.get(URFprocessor.FUNCTION)));
    			tags.remove(URFprocessor.FUNCTION);
    		}
    		else if(URFprocessor.containsURFtag(s, URFprocessor.MENU_POSITION)){
    			codeList.set(i, URFprocessor.getURFtag(URFprocessor.MENU_POSITION, tags.get(URFprocessor.MENU_POSITION)));
    			tags.remove(URFprocessor.MENU_POSITION);
    		}
    		else if(URFprocessor.containsURFtag(s, URFprocessor.KEYWORDS)){
    			codeList.set(i, URFprocessor.getURFtag(URFprocessor.KEYWORDS, tags.get(URFprocessor.KEYWORDS)));
    			tags.remove(URFprocessor.KEYWORDS);
    		}
    		else if(URFprocessor.containsURFtag(s, URFprocessor.HEADER)){
    			codeList.set(i, URFprocessor.getURFtag(URFprocessor.HEADER, tags.get(URFprocessor.HEADER)));
    			tags.remove(URFprocessor.HEADER);
    		}
    		i++;
    	}
    	
    	// The remaining tags had no line yet. They are inserted after the version line; with no
    	// version line, i ends at size() and they are appended. Example: version at index 2 gives
    	// insertion at index 3.
    	if(!tags.isEmpty()){
    		// get Version Tag, insert behind it
    		for(i = 0; i<codeList.size(); i++){
    			// Spaces are stripped first, so a version marker written with spaces around its
    			// parts still matches.
    			if(codeList.get(i).replaceAll(" ", "").startsWith(URFprocessor.VERSION)){
    				i++;
        			break;
        		}
    		}
    		// insert other free tags
    		for(String s: tags.keySet()){
    			// Every tag goes in at the same index, so each one lands above the one inserted
    			// before it.
    			codeList.add(i, URFprocessor.getURFtag(s, tags.get(s)));
    		}
    	}
    	setCodeFromList(codeList);
		setExtendedMenuEnabled(true);
		code.setEditable(true);
		remove(mainTagsPanel);
		// rightMenu is restored directly, without consulting showRadioPanel.
		add(rightMenu, BorderLayout.EAST);
		validate();
    }
    
    /** Schaltet von der MainTags-Ansicht wieder zurück ins Hauptmenü */
    public void hideMainTagsPanel(){
    	setExtendedMenuEnabled(true);
    	code.setEditable(true);
    	remove(mainTagsPanel);
    	add(rightMenu, BorderLayout.EAST);
    	validate();
    }
    
    /**
     * Setzt den Code auf die einzelnen Zeilen, die in der übergebenen Liste stehen.
     * Hebt den Code hervor, setzt den Cursor an die Textanfang und die Scrollbar auf Null und ruft validate() auf.
     */
    private void setCodeFromList(LinkedList<String> codeList){
    	code.setText("");
    	String buffer = "";
        for(String s: codeList){
        	// Every line, the last one included, gets a trailing newline.
        	buffer+=s+"\n";
        }
        // replace html code with > & <
    	code.setText(Const.htmlToAscii(buffer));
    	highLighter.highlight(code);
    	code.setCaretPosition(0);
    	codePane.getVerticalScrollBar().setValue(0);
    	validate();
    }
    
    /**
     * Returns a LinekdList of the code-text, that is currently loaded in the code-JTextPane,
     */
    private LinkedList<String> getCodeAsList(){
		// split drops trailing empty strings, so blank lines at the end of the text are lost. For
		// example "a\nb\n\n" gives [a, b], while empty text gives one empty line.
		String[] codeLines = code.getText().split("\n");
		LinkedList<String> codeList = new LinkedList<String>();
		for(String s: codeLines){
			codeList.add(s);
		}
		return codeList;
    }
    
    /**
     * Set enabled or disabled all buttons in extednedMenu
     */
    private void setExtendedMenuEnabled(boolean enabled){
    	for(JButton b: extendedMenu){
    		b.setEnabled(enabled);
    	}
    }
    
    /**
     * Gives the ImportScript-Buttons their listener, they have to be registered manually, 
     * since there is no direct reference to them.
     */
    public ActionListener getButtonListener(Option option){
    	return new ButtonListener(option);
    }
    
    
    
    
    /**
     * Option Dialog, choose R-script to open as UrFormular - Code
     */
    private void openRscript() {
        //Open a file chooser
        int returnVal = fc.showOpenDialog(this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            System.out.println(file.getAbsoluteFile().toString());
            try {
            	LinkedList<String> codeList = URFprocessor.loadAndImportRScript(file.getAbsoluteFile().toString());
    			scriptFileName = file.getName();
    			System.out.println("Filename: "+scriptFileName);
    			
    			// Each open builds a new text pane. Wrapping it in a JPanel inside the scroll pane
    			// keeps long lines from wrapping.
    			code = new JTextPane();
    			// to avoid dublicate panes
    			if(codePane !=null)
    				remove(codePane);
    			JPanel noWrapPanel = new JPanel();
    			noWrapPanel.add(code);
    			codePane = new JScrollPane(noWrapPanel);
    			codePane.setViewportView(noWrapPanel);
    			setCodeFromList(codeList);
    			// The tab pane is created once and emptied on later opens, so only one code tab
    			// exists.
    			if (codeTabbs == null){
    				codeTabbs = new JTabbedPane();
        			codeTabbs.setTabPlacement(JTabbedPane.BOTTOM);
    			}
    			else{
    				codeTabbs.removeAll();
    			}
        		codeTabbs.add("code", codePane);
        		add(codeTabbs, BorderLayout.CENTER);
        		
        		// After an open, the main-tags editor is shown first, and the extended menu stays
        		// disabled until it is saved or cancelled.
        		showMainTagsPanel();
        		// displays change
        		validate();
    		} catch (IOException e) {
    			// On a read failure the previous code and file name remain unchanged.
    			e.printStackTrace();
    		}
            

        }
        
        
    }

    /**
     * Save urf-script - as urf-Script with complete urformular-code
     * 
     * Save script with SAME Filename as opened
     * script located in specifies directory
     * Code in TextPane
     *
     */
    
    private void saveURFscript(){
    	/* check if file exists*/
    	File urfScript = new File(Const.getScriptDirectory()+scriptFileName);
    	
    	Object[] options = {Const.getOVERWRITE(),
    	                    Const.getKEEP_BOTH_FILES(),
    	                    Const.getCANCEL()};

    	// 0 is the Overwrite index, so an existing file is written over. showOptionDialog returns
    	// the chosen index: 1 is Keep both (NO_OPTION) and 2 is Cancel (CANCEL_OPTION); a closed
    	// dialog (CLOSED_OPTION) cancels too.
    	int n = 0;
    	if(urfScript.exists()){
	    	n = JOptionPane.showOptionDialog(this,
				Const.getFILE_CONFLICT_MSG(),
				Const.getFILE_CONFLICT_MSG_TITLE(),
	    	    JOptionPane.YES_NO_CANCEL_OPTION,
	    	    JOptionPane.WARNING_MESSAGE,
	    	    null,
	    	    options,
	    	    options[0]);
    	}
    	
    	// if "keep both files pressed"
    	if(n == JOptionPane.NO_OPTION){
    		int i = 1;
    		while(urfScript.exists()){
    			// The suffix goes after the full name, extension included. For example, a.r
    			// becomes a.r_1, then a.r_2, up to the first name that does not exist.
    			urfScript = new File(Const.getScriptDirectory()+scriptFileName+"_"+i);
    			i++;
    		}
    	}

    	if(n != JOptionPane.CANCEL_OPTION && n != JOptionPane.CLOSED_OPTION){
    		/*Write out script to file*/
    		// Create file if it does not exist
    		try (FileWriter writer = new FileWriter(urfScript)) {
    			for (String s: getCodeAsList()){
    				// if comment code
    				if(s.trim().startsWith("#")){
    					s = Const.asciiToHtml(s);
    				}
    				writer.write(s);
    				// Lines are written with the platform line separator, not the "\n" used inside
    				// the pane.
    				writer.write(System.getProperty("line.separator"));
    			}
				writer.flush();
    		} 
    		catch (IOException e) {
    			JOptionPane.showMessageDialog(this, Const.getCANT_WRITE_FILE()+urfScript.getAbsolutePath());
    			System.err.println("Can not write in file: "+urfScript.getAbsolutePath());
    		}   
    	}    	
    }

    
    //	RIGHT MENU BUTTONS, LISTENERS
    
    private class ButtonListener implements ActionListener{
    	private Option option;
    	public ButtonListener(Option button){
    		this.option = button;
    	}
		@Override
		public void actionPerformed(ActionEvent e) {
			// getFunctionParameters returns its cached map when that map is non-empty, so it must
			// be cleared and rebuilt after loading new code.
			if (option == Option.OPEN){
	    		openRscript();
	    		functionParameters.clear();
	    		// Without any script loaded (the chooser cancelled) there is no code to read.
	    		if (code != null)
	    			getFunctionParameters();
	    	}
			else if(option == Option.SAVE_FORMULAR){
				saveURFscript();
			}
			else if(option == Option.PREVIEW){
				new Preview(getCodeAsList());
			}
			/* MAIN-TAGS-JPANEL */
	    	else if(option == Option.MAINTAGS){
	    		showMainTagsPanel();	// ersetze menue durch MainTabsPanel
	    	}
	    	else if (option == Option.SAVE_MAINTAGS){
	    		saveMainTagsPanel();	// ersetze MainTagsPanel durch menue
	    		// A saved @function tag may name a different function, so the cache is rebuilt
	    		// here too.
	    		functionParameters.clear();
	    		getFunctionParameters();
	    	}
	    	else if (option == Option.CANCEL_MAINTAGS){
				hideMainTagsPanel();	// ersetze MainTagsPanel durch menue
			}
	    		
	    	/* DESCRIPTIONPANEL */
	    	else if(option == Option.ADD_DESCRIPTION){
	    		descriptionPanel = new DescriptionPanel(ImportScript.this);
	    		showComponentMenu(descriptionPanel);
	    	}
	    	else if(option == Option.SAVE_DESCRIPTION){
	    		LinkedList<String> codeList = URFprocessor.getDescription(descriptionPanel.getText());
				setCodeFromList(URFprocessor.append(getCodeAsList(), codeList));
	    		showRightMenu(descriptionPanel);
	    	}
	    	else if(option == Option.CANCEL_DESCRIPTION){
	    		showRightMenu(descriptionPanel);
	    	}
	    	    
	    	/* INPUTPANEL*/
	    	else if(option == Option.ADD_INPUT){
	    		inputPanel = new InputPanel(ImportScript.this,Const.getADD_INPUT(), false);
	    		showComponentMenu(inputPanel);
	    		validate();
	    	}
	    	else if(option == Option.SAVE_INPUT){
	    		String newCode= URFprocessor.getInput(inputPanel.getDescription(), inputPanel.getParams(), inputPanel.getStringInput());
	    		setCodeFromList(URFprocessor.append(getCodeAsList(), newCode));
	    		showRightMenu(inputPanel);
	    	}
	    	else if(option == Option.CANCEL_INPUT){
	    		showRightMenu(inputPanel);
	    	}
	    	else if(option == Option.ADD_TEXT){
	    		inputPanel = new InputPanel(ImportScript.this,Const.getADD_TEXT(), true);
	    		showComponentMenu(inputPanel);
	    	}
	    	
	    	/* CHECKBOX */
	    	else if(option == Option.ADD_CHECKBOX){
	    		checkboxPanel = new CheckboxPanel(ImportScript.this,Const.getADD_CHECKBOX());
	    		showComponentMenu(checkboxPanel);
	    	}
	    	else if(option == Option.SAVE_CHECKBOX){
	    		String newCode= URFprocessor.getCheckbox(checkboxPanel.getDescription(), checkboxPanel.getParams());
	    		setCodeFromList(URFprocessor.append(getCodeAsList(), newCode));
	    		showRightMenu(checkboxPanel);
	    	}
	    	else if(option == Option.CANCEL_CHECKBOX){
	    		showRightMenu(checkboxPanel);
	    	}
	    	
	    	/* RADIOPANEL*/
	    	else if(option == Option.ADD_RADIOGROUP){
	    		// The new radio group is written into the code at once, which is why CANCEL_RADIO
	    		// has to remove it again.
	    		setCodeFromList(URFprocessor.append(getCodeAsList(), URFprocessor.getNewRadioGroup()));
	    		radioPanel = new RadioPanel(ImportScript.this,Const.getADD_RADIOGROUP());			// Radiocontrol panel at EAST
	    		showComponentMenu(radioPanel);
	    		// This is set only after showComponentMenu has removed rightMenu under the old
	    		// value. Save and cancel reset it before showRightMenu, so rightMenu returns.
	    		showRadioPanel = true;
	    	}
	    	else if(option == Option.SAVE_RADIO){
	    		LinkedList<String> codeAsList = getCodeAsList();
	    		// saveRadioGroup changes codeAsList in place, and the pane is then refilled from
	    		// it.
	    		URFprocessor.saveRadioGroup(codeAsList,radioPanel.getDescription());
	    		setCodeFromList(codeAsList);
	    		showRadioPanel = false;
	    		showRightMenu(radioPanel);
	    	}
	    	else if(option == Option.CANCEL_RADIO){
	    		setCodeFromList(URFprocessor.deleteUnsavedRadioGroup(getCodeAsList()));
	    		showRadioPanel = false;
	    		showRightMenu(radioPanel);
	    	}
	    	else if(option == Option.ADD_RADIOBUTTON){
	    		radioButtonPanel = new RadioButtonPanel(ImportScript.this,Const.getADD_RADIOBUTTON());
	    		showComponentMenu(radioButtonPanel);
	    	}
	    	else if(option == Option.SAVE_RADIOBUTTON){
	    		// append writes the line into the unsaved radio group, and showRightMenu returns to
	    		// the radio panel while showRadioPanel is set.
	    		String newCode= URFprocessor.getRadioButton(radioButtonPanel.getDescription(), radioButtonPanel.getParams());
	    		setCodeFromList(URFprocessor.append(getCodeAsList(), newCode));
	    		showRightMenu(radioButtonPanel);
	    	}
	    	else if(option == Option.CANCEL_RADIOBUTTON){
	    		showRightMenu(radioButtonPanel);
	    	}
	    	
	    	/* Animation Speed Panel */
	    	else if(option == Option.ADD_ANIMATION_SPEED){
	    		animationPanel = new AnimationSpeedPanel(ImportScript.this,Const.getADD_ANIMATION_SPEED());
	    		showComponentMenu(animationPanel);
	    	}
	    	else if(option == Option.SAVE_ANIMATION_SPEED){
	    		String newCode= URFprocessor.getAnimationSpeed(animationPanel.getParams());
	    		setCodeFromList(URFprocessor.append(getCodeAsList(), newCode));
	    		showRightMenu(animationPanel);
	    	}
	    	else if(option == Option.CANCEL_ANIMATION_SPEED){
	    		showRightMenu(animationPanel);
	    	}
		}	
    }
    
    /**
	 * Get all the parameters of RFunction
	 * @return functionParameters HashMap<String,String>, pairs of paramName & parameter value as string (defaulValue)
	 */
	public HashMap<String, String> getFunctionParameters(){
		// Returns the live map, not a copy. It is built only when the map is empty and a function
		// name exists; an empty name clears it.
		String functionName = URFprocessor.getFunctionName(getCodeAsList());
		
		if( !functionParameters.isEmpty() || functionName.trim().equals("")){
			if(functionName.trim().equals(""))
				functionParameters.clear();
			return functionParameters;
		}
		
		// a parameter list over several lines is joined into one line first
		String unfinished = "";
		for (String s : getCodeAsList()){
			// ignore comments
			if(s.contains("#"))
				s = s.substring(0, s.indexOf("#"));
			s = unfinished + s;
			unfinished = "";
			// get Function and look at (parameters,...) pairs
			if( s.replaceAll(" ","").contains(functionName+"=function(") ||
				s.replaceAll(" ","").contains(functionName+"<-function(")){
				// more "(" than ")": the list goes on in the next line
				if(s.split("\\(", -1).length > s.split("\\)", -1).length){
					unfinished = s;
					continue;
				}
				// get split parameters
				String[] parameters = s.substring(s.indexOf("(")+1, s.lastIndexOf(")")).split(",");
				for ( String p: parameters){
					// "=" is tested before "<-"; a parameter with neither gets an empty default.
					if(p.contains("=")){
						String[] actualParam = p.split("=");
						functionParameters.put(actualParam[0].trim(), actualParam[1].trim());
					}
					else if(p.contains("<-")){
						String[] actualParam = p.split("<-");
						functionParameters.put(actualParam[0].trim(), actualParam[1].trim());
					} 
					else
						functionParameters.put(p.trim(), "");
				}
			}
		}
		
		return functionParameters;
	}

	
}
