/*
 * File filter that accepts names ending in .r or .urf, ignoring case, so "Test.R" and "a.URF" both
 * pass.
 */
package view.ImportPanels;

import java.io.File;
import java.io.FileFilter;

public class FileFilterForR implements FileFilter
{

	  String extR = ".r";
	  String extURF = ".urf";
	  
	  @Override
	  public boolean accept(File pathname)
	  {
	  	if (pathname.getName().toLowerCase().endsWith(extR) || pathname.getName().toLowerCase().endsWith(extURF)) return true;
	  	else return false;
	  }

}
