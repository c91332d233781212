/*
 * Builds the simulation menu: a tree rooted at the simulation tab with one URFFormular for each
 * file in the script directory whose name ends in .r, in any case. Each form is placed at the tree
 * position it reports. Loading runs inside the constructor on the calling thread, and a missing
 * directory only prints an error.
 */
package view;

import java.io.File;
import java.io.FileNotFoundException;

import javax.swing.JPanel;

import model.Const;
import model.RSchnittstelle;

import view.staticComponents.Menu;
import view.staticComponents.MenuItem;

public class URFScriptMenu extends KapitelView {

  private static final long serialVersionUID = 1L;
  private MenuItem root;
  private Menu menu;

  public URFScriptMenu(RSchnittstelle R) throws FileNotFoundException {
    super();
    setOpaque(true);

    // Menü erstellen, zu ScrollBar hinzufügen
    root = new MenuItem(Const.getSIMULATION_TAB(), new JPanel());
    menu = new Menu(this, root);
    this.addMenu(menu);

    // Dateien im Skriptverzeichnis durchsuchen
    String source = Const.getScriptDirectory();
    File file = new File(source);
    if (file != null && file.exists()) {
      // File.list gives no guaranteed order, so menu entries follow whatever order the file system
      // returns.
      for (String s : file.list()) {
        if (s.toLowerCase().endsWith(".r")) {
          System.out.println("Found R-Script: " + s);
          URFFormular formular;
          try {
            formular = new URFFormular(R, s);
            menu.addFormular(root, formular, formular.getMenuTreePosition());
            
          } catch (NoURFFoundException t) {
          }
        }
      }
    } else {
      System.err.println("Directory " + source + " not found!");
    }
  }

  // Lädt die Formulare eines Verzeichnisses in einem eigenen Thread
  private class Loadform2 extends Thread {

    /**
     * Holds the R interface and directory for run, which repeats the constructor's loop without
     * per-file exception handling and adds forms to the outer menu and root.
     */
    RSchnittstelle R;
    String scriptDirectory;

    public Loadform2(RSchnittstelle R, String scriptDirectory) {
      this.R = R;
      this.scriptDirectory = scriptDirectory;
    }

    @Override
    public void run() {
      URFFormular formular;
      File file = new File(scriptDirectory);
      if (file != null && file.exists()) {
        for (String s : file.list()) {
          if (s.toLowerCase().endsWith(".r")) {
            System.out.println("Found R-Script: " + s);
            formular = new URFFormular(R, s);
            menu.addFormular(root, formular, formular.getMenuTreePosition());
          }
        }
      } else {
        System.err.println("Directory " + scriptDirectory + " not found!");
      }
    }
  }
}
