package util;

import java.io.File;
import java.util.ArrayList;

/**
 * A file filter for the file choosers: accepts directories and the files
 * whose extension is one of the listed ones (case-insensitive).
 */
public class FileFilter extends javax.swing.filechooser.FileFilter
{
  /**
   * the accepted extensions without the dot, in lower case
   */
  ArrayList<String> extensions = new ArrayList<String>();

  private String description = null;


  /**
   * Adds an accepted extension, e.g. "txt".
   */
  public void addExtension(String extension)
  {
    extensions.add(extension.toLowerCase());
  }


  public void setDescription(String description)
  {
    this.description = description;
  }


  public String getDescription()
  {
    return description;
  }


  public boolean accept(File f)
  {
    if (f.isDirectory())
    {
      return true;
    }
    String name = f.getName();
    int idx = name.lastIndexOf('.');
    return (idx > 0) && extensions.contains(name.substring(idx + 1).toLowerCase());
  }

}
