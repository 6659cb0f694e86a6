/*
 * Shows a dialog with one radio button for each string in the options array, plus OK and Cancel
 * buttons, and records which option the user picked. Construction stores the options and then
 * builds the whole component tree through lazy getters, so the radio buttons exist before the
 * dialog is shown. Each radio click, and each call to setSelectedOption, rescans the button group
 * to update the stored text and index. OK, Cancel and closing the window set the cancelled flag
 * and hide the dialog. Callers show it with resizeAndShow and, once it is hidden, read
 * isCancelled, getSelectedOption and getSelectedIndex.
 */
package util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import prop.UtilProp;

/**
 * <p>Title: RadioSelectionDialog</p>
 * <p>Description: Shows a JDialog with a set of radio buttons and OK and
 * Cancel buttons. It allows a user to view all options of a String array and select one of them.</p>
 */
public class RadioSelectionDialog extends JDialog
{

  private static final long serialVersionUID = 1L;
  private static Logger logger =
    Logger.getLogger(RadioSelectionDialog.class.getName());
  private JPanel jContentPane = null;
  private JPanel jInputPanel = null;
  private JPanel jBottomPanel = null;
  private JButton jOKButton = null;
  private JButton jCancelButton = null;
  private ButtonGroup radioButtonGroup = null;
  /**
   * Set by Cancel and by closing the window, and cleared by OK; it stays false if the dialog is
   * never closed.
   */
  private boolean cancelled = false;
  private String[] options = null;
  /**
   * Stays null until a radio button is selected, while selectedIndex reads 0 until then, so the
   * index alone cannot tell whether anything was picked.
   */
  private String selectedOption = null;
  private int selectedIndex = 0;

  /**
   * This is the default constructor
   */
  public RadioSelectionDialog()
  {
    // Options stay null here, so the dialog gets an empty input panel and no radio buttons.
    super();
    initialize();
  }


  /**
   * Constructor for RadioSelectionDialog
   * @param owner Frame
   * @param modal boolean
   * @param strings String[]
   * @throws java.awt.HeadlessException
   */
  public RadioSelectionDialog(Frame owner, boolean modal, String[] strings) throws
    HeadlessException
  {
    super(owner, modal);
    // Must be assigned before initialize, which builds the radio buttons from this array; the
    // array reference is kept as given.
    options = strings;
    initialize();
  }


  /**
   * Constructor for RadioSelectionDialog
   * @param owner Frame
   * @param strings String[]
   * @throws java.awt.HeadlessException
   */
  public RadioSelectionDialog(Frame owner, String[] strings) throws
    HeadlessException
  {
    super(owner);
    options = strings;
    initialize();
  }


  /**
   * Centers the dialog on its owner, makes the OK button the default button
   * and makes the dialog visible.
   * @see java.awt.Window
   */
  public void resizeAndShow()
  {
    setLocationRelativeTo(getOwner());
    // Making OK the default button lets Enter confirm the current selection.
    getRootPane().setDefaultButton(getJOKButton());
    // For a modal dialog this call blocks until OK, Cancel or the window close hides it; a
    // non-modal one returns at once, so the result getters must be read later.
    setVisible(true);
  }


  public boolean isCancelled()
  {
    return cancelled;
  }


  public String getSelectedOption()
  {
    return selectedOption;
  }


  public int getSelectedIndex()
  {
    return selectedIndex;
  }


  /**
   * Selects the first radio button whose text equals the given string and refreshes the stored
   * selection from it; a null or unmatched string changes nothing.
   */
  public void setSelectedOption(String option)
  {
    if (radioButtonGroup != null)
    {
      Enumeration e = radioButtonGroup.getElements();
      while (e.hasMoreElements())
      {
        JRadioButton button = (JRadioButton)e.nextElement();
        if (button.getText().equals(option))
        {
          button.setSelected(true);
          // setSelected fires no action event, so the stored text and index are refreshed
          // explicitly here.
          handleRadioButtonSelection();
          break;
        }
      }
    }
  }


  /**
   * This method initializes this component.
   *
   */
  private void initialize()
  {
    this.setContentPane(getJContentPane());
    this.setSize(new Dimension(250, 180));
    this.setResizable(false);
    // Closing disposes the dialog, but windowClosing below still runs first and marks it
    // cancelled.
    this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    this.addWindowListener(new WindowListener()
    {
      public void windowActivated(WindowEvent e)
      {
      }
      public void windowClosing(WindowEvent e)
      {
        // Treats the window's close box like Cancel.
        cancelled = true;
      }
      public void windowDeactivated(WindowEvent e)
      {
      }
      public void windowDeiconified(WindowEvent e)
      {
      }
      public void windowIconified(WindowEvent e)
      {
      }
      public void windowOpened(WindowEvent e)
      {
      }
      public void windowClosed(WindowEvent e)
      {
      }
    }
    );
  }


  /**
   * This method initializes jContentPane
   *
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane()
  {
    if (jContentPane == null)
    {
      jContentPane = new JPanel();
      jContentPane.setName("jContentPane");
      jContentPane.setLayout(new BorderLayout());
      jContentPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
      jContentPane.add(getJBottomPanel(), BorderLayout.SOUTH);
      // West placement keeps the radio grid at its preferred width on the left instead of
      // stretching it across the dialog.
      jContentPane.add(getJInputPanel(), BorderLayout.WEST);
    }
    return jContentPane;
  }


  /**
   * This method initializes jInputPanel
   *
   * @return javax.swing.JPanel
   */
  private JPanel getJInputPanel()
  {
    if (jInputPanel == null)
    {
      try
      {
        jInputPanel = new JPanel();
        jInputPanel.setName("jInputPanel");
        jInputPanel.setPreferredSize(new Dimension(200, 78));
        // Created even when options is null, so handleRadioButtonSelection and setSelectedOption
        // always find a group after construction.
        radioButtonGroup = new ButtonGroup();
        if (options != null)
        {
          // GridLayout with a nonzero row count ignores the column count, so 4 options give 2 rows
          // of 2 and 3 options give 1 row of 3; a single option gives 0 rows, which lets the 2
          // columns decide.
          jInputPanel.setLayout(new GridLayout(options.length / 2, 2));
          for (int i = 0; i < options.length; i++)
          {
            JRadioButton button = new JRadioButton();
            button.setText(options[i]);
            button.setSelected(false);
            button.setFocusPainted(false);
            button.addActionListener(new ActionListener()
                                     {
              public void actionPerformed(ActionEvent e)
              {
                handleRadioButtonSelection();
              }
            });
            // Adding to the group makes the buttons mutually exclusive and fixes the order
            // handleRadioButtonSelection counts in, which matches the options array.
            radioButtonGroup.add(button);
            jInputPanel.add(button);
          }
        }
      }
      catch (Throwable e)
      {
        logger.warning(e.toString());
        logger.throwing(getClass().getName(), "getJInputPanel", e);
      }
    }
    return jInputPanel;
  }


  /**
   * This method initializes jBottomPanel
   *
   * @return javax.swing.JPanel
   */
  private JPanel getJBottomPanel()
  {
    if (jBottomPanel == null)
    {
      try
      {
        jBottomPanel = new JPanel();
        jBottomPanel.setName("jBottomPanel");
        // A default GridLayout puts OK and Cancel in one row of equal-width cells.
        jBottomPanel.setLayout(new GridLayout());
        jBottomPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        // OK is added before Cancel, so it sits on the left.
        jBottomPanel.add(getJOKButton());
        jBottomPanel.add(getJCancelButton());
      }
      catch (Throwable e)
      {
        logger.warning(e.toString());
        logger.throwing(getClass().getName(), "getJBottomPanel", e);
      }
    }
    return jBottomPanel;
  }


  /**
   * This method initializes jOKButton
   *
   * @return javax.swing.JButton
   */
  private JButton getJOKButton()
  {
    if (jOKButton == null)
    {
      try
      {
        jOKButton = new JButton();
        jOKButton.setName("jOKButton");
        jOKButton.setText(UtilProp.getString("RadioSelectionDialog.1")); //$NON-NLS-1$
        jOKButton.setSelected(false);
        jOKButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            handleOKButtonPressed(e);
          }
        });
      }
      catch (Throwable e)
      {
        logger.warning(e.toString());
        logger.throwing(getClass().getName(), "getJOKButton", e);
      }
    }
    return jOKButton;
  }


  /**
   * This method initializes jCancelButton
   *
   * @return javax.swing.JButton
   */
  private JButton getJCancelButton()
  {
    if (jCancelButton == null)
    {
      try
      {
        jCancelButton = new JButton();
        jCancelButton.setName("jCancelButton");
        jCancelButton.setText(UtilProp.getString("RadioSelectionDialog.2")); //$NON-NLS-1$
        jCancelButton.addActionListener(new ActionListener()
                                        {
          public void actionPerformed(ActionEvent e)
          {
            // Hides rather than disposes, so the dialog and its selection stay readable after
            // Cancel.
            cancelled = true;
            setVisible(false);
          }
        });

      }
      catch (Throwable e)
      {
        logger.warning(e.toString());
        logger.throwing(getClass().getName(), "getJCancelButton", e);
      }
    }
    return jCancelButton;
  }


  protected void handleOKButtonPressed(ActionEvent e)
  {
    // Clears a cancel flag left over from an earlier showing of the same dialog.
    cancelled = false;
    setVisible(false);
  }


  /**
   * Walks the group in insertion order and stores the text and zero-based position of the first
   * selected button; for options {"A","B","C"} with B selected it stores "B" and 1. If no button
   * is selected, both fields keep their previous values.
   */
  protected void handleRadioButtonSelection()
  {
    int count = 0;
    for (Enumeration e = radioButtonGroup.getElements(); e.hasMoreElements(); )
    {
      JRadioButton button = (JRadioButton)e.nextElement();
      if (button.isSelected())
      {
        selectedOption = button.getText();
        selectedIndex = count;
        break;
      }
      count ++;
    }
  }
}
