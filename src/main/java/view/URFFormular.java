/*
 * Form built from one R script in the script directory. The file is read into lines and passed to
 * URFprocessor.createFormular, which fills this panel. A start button is added only when the form
 * names an R function that is neither blank nor the no-function entry. A vertical strut always
 * ends the panel.
 */
package view;

import java.io.IOException;
import java.util.LinkedList;

import javax.swing.Box;
import javax.swing.BoxLayout;

import model.Const;
import model.RSchnittstelle;
import model.URFprocessor;

import view.staticComponents.SimButton;
import view.staticComponents.Ueberschrift;

public class URFFormular extends Formular {

  private static final long serialVersionUID = 1L;
  private SimButton startButton;

  public URFFormular(RSchnittstelle R, String rFile){
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      LinkedList<String> formular;
      try{
          formular = URFprocessor.loadFileToStringList(Const.getScriptDirectory() + rFile);
      } catch (IOException e) {
        // If reading fails, a heading with the path is shown and an empty line list is still
        // processed, so the form is built without script content.
        formular = new LinkedList<String>();
        add(new Ueberschrift("File \"" + Const.getScriptDirectory() + rFile + "\"not found"));
      }
      URFprocessor.createFormular(formular, this);

      // The blank check trims first, so a function name of only spaces also leaves out the start
      // button.
      if(getRFunction().trim().equals("") || getRFunction().equals(Const.getNO_R_FUNCTION())){   //Es wird keine zu startende R-Funktion angegeben
        //kein Button hinzufügen
      }
      else{
          startButton = new SimButton(Const.getSTART_BUTTON(), Const.getScriptDirectory() + rFile, getRFunction(), 
            this, R);
        add(startButton);
      }


      add(Box.createVerticalStrut(Const.getVERT_ABSTAND()));
    }

  /**
   * Notifications from components are ignored by this form.
   */
  @Override
  public void komponenteNotify(Object sender) {
  
  }
}
