/*
 * Extends the file chooser so that switching file filters rewrites the typed file name with a
 * matching extension. The chooser remembers a base name without extension, taken from each
 * selected file or set through setNewFileName. When the filter changes, a deferred task selects
 * the base name plus ".txt" or ".csv", and that selection in turn refreshes the base name.
 */
package util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileSystemView;

public class SSAFileChooser extends JFileChooser
{
  private static final long serialVersionUID = 7158083994925522867L;
  private String newFileName = null;


  public SSAFileChooser()
  {
    super();
    initialize();
  }


  public SSAFileChooser(File currentDirectory)
  {
    super(currentDirectory);
    initialize();
  }


  public SSAFileChooser(String currentDirectoryPath)
  {
    super(currentDirectoryPath);
    initialize();
  }


  public SSAFileChooser(FileSystemView fsv)
  {
    super(fsv);
    initialize();
  }


  public SSAFileChooser(File currentDirectory, FileSystemView fsv)
  {
    super(currentDirectory, fsv);
    initialize();
  }


  public SSAFileChooser(String currentDirectoryPath, FileSystemView fsv)
  {
    super(currentDirectoryPath, fsv);
    initialize();
  }


  private void initialize()
  {
    this.addPropertyChangeListener(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent evt)
      {
        if (evt.getPropertyName().equalsIgnoreCase(JFileChooser.FILE_FILTER_CHANGED_PROPERTY))
        {
          if (evt.getNewValue() instanceof FileFilter)
          {
            String fullNewFileName = null;
            FileFilter ff = (FileFilter)evt.getNewValue();
            if (ff != null)
            {
              // Only a filter whose first extension is exactly "txt" gets ".txt"; every other
              // filter gets ".csv". For the base name "report" this yields "report.txt" or
              // "report.csv".
              if ("txt".equals(ff.extensions.get(0)))
              {
                fullNewFileName = newFileName + ".txt";
              }
              else
              {
                fullNewFileName = newFileName + ".csv";
              }
              final String newEditableFileName = fullNewFileName;
              //use runnable to set the file name for the dialog text field so that it will
              // be set after the filter change has been handled
              SwingUtilities.invokeLater(new Runnable()
              {
                public void run()
                {
                  setSelectedFile(new File(newEditableFileName));
                }
              });

            }
          }
        }
        if (evt.getPropertyName().equalsIgnoreCase(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY))
        {
        }
      }
    });
  }


  public void setNewFileName(String newFileName)
  {
    this.newFileName = newFileName;
  }


  /**
   * Every call, including the deferred one above, re-derives the base name by cutting at the last
   * dot: "data.tar.gz" becomes "data.tar", a name without a dot is kept whole, and a null file
   * leaves the base name unchanged.
   */
  public void setSelectedFile(File file)
  {
    super.setSelectedFile(file);
    if (file != null)
    {
      newFileName = file.getName();

      // Find the last dot
      int idx = newFileName.lastIndexOf('.');

      if (idx > -1)
      {
        newFileName = newFileName.substring(0, idx);
      }
    }
  }

}
