/*
 * Panel for editing a script's main tags. The constructor reads the existing tags from the code
 * lines through URFprocessor. It pre-fills a combo box of R functions found in the code, plus a
 * no-function entry, and text fields for menu position, keywords and header. Each field falls back
 * to "---" when its tag is null or empty. getMainTags reads the four values back into a map keyed
 * by the same URFprocessor constants.
 */
package view.ImportPanels;

import java.util.HashMap;
import java.util.LinkedList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import model.Const;
import model.URFprocessor;

import view.ImportScript;
import view.paramComponents.EingabeFeld;

public class MainTagsPanel extends JPanel {

  private static final long serialVersionUID = 1L;
  private JComboBox<String> function;
  private EingabeFeld menuPos;
  private EingabeFeld keywords;
  private EingabeFeld header;

  public MainTagsPanel(LinkedList<String> codeList, ImportScript owner) {

    HashMap<String, String> mainTags = URFprocessor.getMainTags(codeList);

    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    this.setBorder(new TitledBorder(Const.getMAINTAGS_TITLE()));

    // Auswahl der R-Funktion
    Box func = Box.createHorizontalBox();
    func.add(new JLabel(Const.getSELECT_RFUNCTION()));
    func.add(Box.createHorizontalStrut(Const.getHORZ_ABSTAND()));
    // Function names are collected first; the no-function entry is appended last and selected as
    // the default.
    function = new JComboBox<String>(getRFunctionsFromCode(codeList));
    function.addItem(Const.getNO_R_FUNCTION());
    function.setSelectedItem(Const.getNO_R_FUNCTION());
    String functionName = mainTags.get(URFprocessor.FUNCTION);
    // The combo box is not editable, so a stored name that is not among the found functions leaves
    // the no-function entry selected.
    if (functionName!=null && !functionName.equals("")) function.setSelectedItem(functionName);
    func.add(function);
    this.add(func);

    // Eingabe Menüposition
    String s = "---";
    String menuName = mainTags.get(URFprocessor.MENU_POSITION);
    if (menuName!=null && !menuName.equals("")) s = menuName;
    menuPos = new EingabeFeld(Const.getSELECT_MENUPOS(), s, 10, true);
    menuPos.setToolTip(Const.getMENUPOS_BSP());
    this.add(menuPos);

    // Eingabe Keywords
    s = "---";
    String keywordsName = mainTags.get(URFprocessor.KEYWORDS);
    if (keywordsName!=null && !keywordsName.equals("")) s = keywordsName;
    keywords = new EingabeFeld(Const.getSELECT_KEYWORDS(), s, 10, true);
    keywords.setToolTip(Const.getKEYWORDS_BSP());
    this.add(keywords);

    // Eingabe Überschrift
    s = "---";
    String headerName = mainTags.get(URFprocessor.HEADER);
    if (headerName!=null && !headerName.equals("")) s = headerName;
    header = new EingabeFeld(Const.getSELECT_HEADER(), s, 10, true);
    this.add(header);
    
    this.add(Box.createVerticalGlue());
    this.add(new SaveCancelButtons(owner, Option.SAVE_MAINTAGS, Option.CANCEL_MAINTAGS));
  }

  /**
   * The map is always returned. When menu position or keywords is empty, a message dialog is shown
   * first, but the empty values are still stored.
   */
  public HashMap<String, String> getMainTags() {
    HashMap<String, String> mainTags = new HashMap<String, String>();
    mainTags.put(URFprocessor.FUNCTION, (String) function.getSelectedItem());
    mainTags.put(URFprocessor.MENU_POSITION, menuPos.getText());
    mainTags.put(URFprocessor.KEYWORDS, keywords.getText());
    mainTags.put(URFprocessor.HEADER, header.getText());
    
    if(menuPos.getText().length()==0 || keywords.getText().length()==0) {
      JOptionPane.showMessageDialog(this, Const.getMAINTAGS_MISSING());
    }
    
    return mainTags;
  }

  /**
   * Scans each line for an R function definition. Text from the first # onward is dropped, all
   * spaces are removed, and the part before "=function(" or "<-function(" is taken as the name.
   * For example, "my_f <- function(x) # calc" becomes "my_f<-function(x)" and yields "my_f". Names
   * keep code order, and duplicates are kept.
   */
  private String[] getRFunctionsFromCode(LinkedList<String> codeList) {
    LinkedList<String> foundFunctions = new LinkedList<String>();
    for (String s : codeList) {
      if(s.contains("#")) s=s.substring(0, s.indexOf("#"));
      s=s.replaceAll(" ","");
      // "=function(" is tested first, so a line containing both forms yields the name before
      // "=function(".
      if (s.contains("=function(")) {
        foundFunctions.add(s.substring(0, s.indexOf("=function(")));
      } else if (s.contains("<-function(")) {
        foundFunctions.add(s.substring(0, s.indexOf("<-function(")));
      }
    }
    String array[] = new String[foundFunctions.size()];
    for (int i = 0; i < foundFunctions.size(); i++) {
      array[i] = foundFunctions.get(i);
    }
    return array;
  }
}
