/*
 * Presents a Swing dialog where the user chooses whether new log files are started and how: daily,
 * or after a size of 1 to 20 MB. It also takes a disk-space figure of 100 to 4000 MB. Every
 * constructor calls initialize, which builds all controls through lazy getters. The caller then
 * uses preselectControls to load current settings, shows the dialog, checks bOKwasPressed and
 * reads the values back through the four public getters. Action listeners keep the two radio
 * buttons exclusive and the size spinner's enabled state in step. Key listeners check typed
 * spinner text against each range and restore the last preselected text when it fails.
 */
package util;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JSpinner.NumberEditor;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;

import prop.MainProp;
import prop.UtilProp;

/**
 * Modality and owner come from whichever JDialog constructor the caller picks; the dialog's own
 * layout and behaviour are the same in every case.
 */
public class LogFileOptionsDialog extends JDialog
{
 private static final long serialVersionUID = -1L;
 private JPanel jContentPanel = null;
 private JCheckBox jStartNewLogFileCheckBox = null;
 private JPanel jStartNewLogFilesPanel = null;
 private JRadioButton jDailyRadioButton = null;
 private JRadioButton jMBperLogFileRadioButton = null;
 /**
  * Package-private, unlike most controls, so code in the same package can reach the size spinner
  * directly.
  */
 JSpinner jNumberMBSpinner = null;
 private SpinnerNumberModel spinnerMBperFileNumberModel = null;
 private SpinnerNumberModel spinnerDiskSpaceNumberModel = null;
 private JLabel jNumberMBLabel = null;
 private JLabel jHint1Label = null;
 private JLabel jHint2Label = null;
 private JButton jOKButton = null;
 /**
  * Only the OK button sets this to true and nothing resets it. A caller can tell OK from any other
  * way of closing only by checking it after the dialog hides, and only if each use starts from a
  * new instance.
  */
 public boolean bOKwasPressed = false;
 /**
  * Holds the size spinner's text as it was after preselectControls. The key listener parses it
  * back into the model whenever typed input is rejected, so it must hold a number before the user
  * types.
  */
 String valueMBperLogFile = "";
 /**
  * Holds the disk-space spinner's text after preselectControls, used the same way for the
  * disk-space key listener.
  */
 String valueDiskSpace = "";
 JSpinner jDiskSpaceSpinner = null;
 private JLabel jDiskSpaceLabel = null;
 private JLabel jDiskSpaceLabel2 = null;

 /**
  * Each constructor passes its arguments to the matching JDialog constructor and then calls
  * initialize, so every instance has its full set of controls built before it is returned.
  */
 public LogFileOptionsDialog() throws HeadlessException
 {
  super();
  initialize();
 }
 public LogFileOptionsDialog(Dialog owner) throws HeadlessException
 {
  super(owner);
  initialize();
 }
 public LogFileOptionsDialog(Dialog owner, boolean modal) throws HeadlessException
 {
  super(owner, modal);
  initialize();
 }
 public LogFileOptionsDialog(Frame owner) throws HeadlessException
 {
  super(owner);
  initialize();
 }
 public LogFileOptionsDialog(Frame owner, boolean modal) throws HeadlessException
 {
  super(owner, modal);
  initialize();
 }
 public LogFileOptionsDialog(Dialog owner, String title) throws HeadlessException
 {
  super(owner, title);
  initialize();
 }
 public LogFileOptionsDialog(Dialog owner, String title, boolean modal) throws HeadlessException
 {
  super(owner, title, modal);
  initialize();
 }
 public LogFileOptionsDialog(Frame owner, String title) throws HeadlessException
 {
  super(owner, title);
  initialize();
 }
 public LogFileOptionsDialog(Frame owner, String title, boolean modal) throws HeadlessException
 {
  super(owner, title, modal);
  initialize();
 }
 public LogFileOptionsDialog(Dialog owner, String title, boolean modal, GraphicsConfiguration gc) throws HeadlessException
 {
  super(owner, title, modal, gc);
  initialize();
 }
 public LogFileOptionsDialog(Frame owner, String title, boolean modal, GraphicsConfiguration gc)
 {
  super(owner, title, modal, gc);
  initialize();
 }

 /**
  * Sets the resource-based title and a fixed size, then builds the whole component tree through
  * getJContentPanel.
  */
 private void initialize()
 {
  this.setTitle(UtilProp.getString("LogFileOptionsDialog.0"));
  // The Dutch locale gets a narrower window, 400 instead of 450 pixels; the height is 230 in both
  // cases.
  if(Locale.getDefault().getLanguage() == "nl")
   this.setSize(new Dimension(400,230));
  else
   this.setSize(new Dimension(450,230));
  this.setResizable(false);
  this.setContentPane(getJContentPanel());
 }
 /**
  * Builds the outer grid once and returns the same panel on later calls. Row 0 holds the check box
  * across three columns and row 1 the bordered options panel. Row 2 holds the disk-space label,
  * spinner and unit label in columns 0 to 2, and row 3 the OK button at the east of column 2.
  */
 private JPanel getJContentPanel()
 {
  if(jContentPanel == null)
  {
   GridBagConstraints diskSpaceLabel2Constraints = new GridBagConstraints();
   diskSpaceLabel2Constraints.gridx = 2;
   diskSpaceLabel2Constraints.anchor = GridBagConstraints.WEST;
   diskSpaceLabel2Constraints.fill = GridBagConstraints.HORIZONTAL;
   diskSpaceLabel2Constraints.gridy = 2;
   GridBagConstraints diskSpaceSpinnerConstraints = new GridBagConstraints();
   diskSpaceSpinnerConstraints.anchor = GridBagConstraints.WEST;
   diskSpaceSpinnerConstraints.insets = new Insets(5, 10, 5, 10);
   diskSpaceSpinnerConstraints.gridwidth = 1;
   diskSpaceSpinnerConstraints.gridx = 1;
   diskSpaceSpinnerConstraints.gridy = 2;
   diskSpaceSpinnerConstraints.weightx = 0.0;
   diskSpaceSpinnerConstraints.fill = GridBagConstraints.VERTICAL;
   GridBagConstraints diskSpaceLabelConstraints = new GridBagConstraints();
   diskSpaceLabelConstraints.gridx = 0;
   diskSpaceLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
   diskSpaceLabelConstraints.anchor = GridBagConstraints.WEST;
   diskSpaceLabelConstraints.gridy = 2;
   GridBagConstraints okButtonConstraints = new GridBagConstraints();
   okButtonConstraints.gridx = 2;
   okButtonConstraints.anchor = GridBagConstraints.EAST;
   okButtonConstraints.gridy = 3;
   GridBagConstraints startNewLogFilesPanelConstraints = new GridBagConstraints();
   startNewLogFilesPanelConstraints.gridx = 0;
   startNewLogFilesPanelConstraints.fill = GridBagConstraints.BOTH;
   startNewLogFilesPanelConstraints.insets = new Insets(5, 0, 5, 0);
   startNewLogFilesPanelConstraints.gridwidth = 3;
   startNewLogFilesPanelConstraints.gridy = 1;
   GridBagConstraints startNewLogFileCheckBoxConstraints = new GridBagConstraints();
   startNewLogFileCheckBoxConstraints.gridx = 0;
   startNewLogFileCheckBoxConstraints.anchor = GridBagConstraints.WEST;
   startNewLogFileCheckBoxConstraints.gridwidth = 3;
   startNewLogFileCheckBoxConstraints.fill = GridBagConstraints.HORIZONTAL;
   startNewLogFileCheckBoxConstraints.gridheight = 1;
   startNewLogFileCheckBoxConstraints.gridy = 0;
   jContentPanel = new JPanel();
   jContentPanel.setName("jContentPanel");
   jContentPanel.setLayout(new GridBagLayout());
   jContentPanel.add(getJStartNewLogFileCheckBox(), startNewLogFileCheckBoxConstraints);
   // This call must stay before the two disk-space labels are added: getJStartNewLogFilesPanel is
   // what creates jDiskSpaceLabel and jDiskSpaceLabel2, which are still null until it runs.
   jContentPanel.add(getJStartNewLogFilesPanel(), startNewLogFilesPanelConstraints);
   jContentPanel.add(getJOKButton(), okButtonConstraints);
   jContentPanel.add(jDiskSpaceLabel, diskSpaceLabelConstraints);
   jContentPanel.add(getJDiskSpaceSpinner(), diskSpaceSpinnerConstraints);
   jContentPanel.add(jDiskSpaceLabel2, diskSpaceLabel2Constraints);
  }
  return jContentPanel;
 }
 /**
  * Toggling the check box enables or disables both radio buttons to match it. The size spinner and
  * its text field are enabled only when the box is checked and the MB option is selected.
  */
 private JCheckBox getJStartNewLogFileCheckBox()
 {
  if(jStartNewLogFileCheckBox == null)
  {
   jStartNewLogFileCheckBox = new JCheckBox();
   jStartNewLogFileCheckBox.setName("jStartNewLogFileCheckBox");
   jStartNewLogFileCheckBox.setText(UtilProp.getString("LogFileOptionsDialog.1"));
   jStartNewLogFileCheckBox.addActionListener(new java.awt.event.ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
     jDailyRadioButton.setEnabled(jStartNewLogFileCheckBox.isSelected());
     jMBperLogFileRadioButton.setEnabled(jStartNewLogFileCheckBox.isSelected());
     // The editor's text field is enabled separately from the spinner. Without that, the field
     // could still take input while the arrows are off.
     jNumberMBSpinner.setEnabled(jStartNewLogFileCheckBox.isSelected() && jMBperLogFileRadioButton.isSelected());
     NumberEditor edt = (NumberEditor)jNumberMBSpinner.getEditor();
     edt.getTextField().setEnabled(jNumberMBSpinner.isEnabled());
    }
   });
  }
  return jStartNewLogFileCheckBox;
 }
 /**
  * Besides building the inner grid, this also creates the two disk-space labels used by the outer
  * panel. Inner rows are 0 for the daily option, 2 for the MB option with its spinner and unit
  * label, and 4 and 5 for two hint lines; rows 1 and 3 hold nothing.
  */
 private JPanel getJStartNewLogFilesPanel()
 {
  if(jStartNewLogFilesPanel == null)
  {
   jDiskSpaceLabel2 = new JLabel();
   jDiskSpaceLabel2.setName("jDiskSpaceLabel2");
   jDiskSpaceLabel2.setText(UtilProp.getString("LogFileOptionsDialog.14"));
   jDiskSpaceLabel = new JLabel();
   jDiskSpaceLabel.setName("jDiskSpaceLabel");
   jDiskSpaceLabel.setText(UtilProp.getString("LogFileOptionsDialog.16"));
   GridBagConstraints hint2Constraints = new GridBagConstraints();
   hint2Constraints.gridx = 0;
   hint2Constraints.gridwidth = 3;
   hint2Constraints.fill = GridBagConstraints.HORIZONTAL;
   hint2Constraints.gridy = 5;
   jHint2Label = new JLabel();
   jHint2Label.setName("jHint2Label");
   jHint2Label.setText(UtilProp.getString("LogFileOptionsDialog.6"));
   GridBagConstraints hint1Constraints = new GridBagConstraints();
   hint1Constraints.gridx = 0;
   hint1Constraints.gridwidth = 3;
   hint1Constraints.fill = GridBagConstraints.HORIZONTAL;
   hint1Constraints.gridy = 4;
   jHint1Label = new JLabel();
   jHint1Label.setName("jHint1Label");
   jHint1Label.setText(UtilProp.getString("LogFileOptionsDialog.5"));
   GridBagConstraints numberMBLabelConstraints = new GridBagConstraints();
   numberMBLabelConstraints.gridx = 2;
   numberMBLabelConstraints.gridy = 2;
   jNumberMBLabel = new JLabel();
   jNumberMBLabel.setName("jNumberMBLabel");
   jNumberMBLabel.setText(UtilProp.getString("LogFileOptionsDialog.4"));
   GridBagConstraints numberMBSpinnerConstraints = new GridBagConstraints();
   numberMBSpinnerConstraints.fill = GridBagConstraints.VERTICAL;
   numberMBSpinnerConstraints.gridy = 2;
   numberMBSpinnerConstraints.weightx = 1.0D;
   numberMBSpinnerConstraints.insets = new Insets(5, 10, 5, 10);
   numberMBSpinnerConstraints.gridx = 1;
   GridBagConstraints mbPerLogFileConstraints = new GridBagConstraints();
   mbPerLogFileConstraints.gridx = 0;
   mbPerLogFileConstraints.fill = GridBagConstraints.HORIZONTAL;
   mbPerLogFileConstraints.gridy = 2;
   GridBagConstraints dailyConstraints = new GridBagConstraints();
   dailyConstraints.gridx = 0;
   dailyConstraints.gridwidth = 3;
   dailyConstraints.weightx = 0.0D;
   dailyConstraints.weighty = 0.0D;
   dailyConstraints.fill = GridBagConstraints.HORIZONTAL;
   dailyConstraints.gridy = 0;
   jStartNewLogFilesPanel = new JPanel();
   jStartNewLogFilesPanel.setName("jStartNewLogFilesPanel");
   // The border is built with a resource title and font, and then its title is cleared, so only
   // the plain frame is drawn.
   TitledBorder titledBorder = BorderFactory.createTitledBorder(null, UtilProp.getString("ReplayDialog.42"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("MS Sans Serif", Font.PLAIN, 11), Color.black);
   titledBorder.setTitle("");
   jStartNewLogFilesPanel.setLayout(new GridBagLayout());
   jStartNewLogFilesPanel.setBorder(titledBorder);
   jStartNewLogFilesPanel.add(getJDailyRadioButton(), dailyConstraints);
   jStartNewLogFilesPanel.add(getJMBperLogFileRadioButton(), mbPerLogFileConstraints);
   jStartNewLogFilesPanel.add(getJNumberMBSpinner(), numberMBSpinnerConstraints);
   jStartNewLogFilesPanel.add(jNumberMBLabel, numberMBLabelConstraints);
   jStartNewLogFilesPanel.add(jHint1Label, hint1Constraints);
   jStartNewLogFilesPanel.add(jHint2Label, hint2Constraints);
  }
  return jStartNewLogFilesPanel;
 }
 /**
  * The radio buttons are not in a ButtonGroup, so their listeners enforce exclusivity by hand.
  */
 private JRadioButton getJDailyRadioButton()
 {
  if(jDailyRadioButton == null)
  {
   jDailyRadioButton = new JRadioButton();
   jDailyRadioButton.setName("jDailyRadioButton");
   jDailyRadioButton.setText(UtilProp.getString("LogFileOptionsDialog.2"));
   jDailyRadioButton.addActionListener(new java.awt.event.ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
     // Choosing daily rotation deselects the size option and disables the size spinner, since a
     // size limit has no meaning then.
     jMBperLogFileRadioButton.setSelected(false); // if you select one option the other is automatically deselected
     jDailyRadioButton.setSelected(true); // if you select one option the other is automatically deselected
     jNumberMBSpinner.setEnabled(false);
     NumberEditor edt = (NumberEditor)jNumberMBSpinner.getEditor();
     edt.getTextField().setEnabled(jNumberMBSpinner.isEnabled());
    }
   });
  }
  return jDailyRadioButton;
 }
 private JRadioButton getJMBperLogFileRadioButton()
 {
  if(jMBperLogFileRadioButton == null)
  {
   jMBperLogFileRadioButton = new JRadioButton();
   jMBperLogFileRadioButton.setName("jMBperLogFileRadioButton");
   jMBperLogFileRadioButton.setText(UtilProp.getString("LogFileOptionsDialog.3"));
   jMBperLogFileRadioButton.addActionListener(new java.awt.event.ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
     // Choosing the size option does the reverse and enables the spinner. It does not check the
     // check box state, which only gates whether this button itself is enabled.
     jDailyRadioButton.setSelected(false); // if you select one option the other is automatically deselected
     jMBperLogFileRadioButton.setSelected(true); // if you select one option the other is automatically deselected
     jNumberMBSpinner.setEnabled(true);
     NumberEditor edt = (NumberEditor)jNumberMBSpinner.getEditor();
     edt.getTextField().setEnabled(jNumberMBSpinner.isEnabled());
    }
   });
  }
  return jMBperLogFileRadioButton;
 }
 /**
  * The "##" pattern shows up to two digits, enough for the 1..20 range of the model.
  */
 private JSpinner getJNumberMBSpinner()
 {
  if(jNumberMBSpinner == null)
  {
   jNumberMBSpinner = new JSpinner(getSpinnerMBperFileNumberModel());
   jNumberMBSpinner.setName("jNumberMBSpinner");
   NumberEditor sne =new NumberEditor(jNumberMBSpinner, "##");
   jNumberMBSpinner.setEditor(sne);
   ((NumberEditor)jNumberMBSpinner.getEditor()).getTextField().addKeyListener(new KeyAdapter()
   {
    // Checks the text after every key release rather than on commit. Partial input such as an
    // emptied field is therefore reported as not a number at once and replaced.
    public void keyReleased(KeyEvent evt)
    {
     try
     {
      String str = ((NumberEditor)jNumberMBSpinner.getEditor()).getTextField().getText();
      // Values below 1, for example 0, show the minimum message with 1 appended and restore both
      // model and text from valueMBperLogFile. The later check then parses the original str again;
      // that text cannot also exceed 20, so only one message appears.
      if(Integer.parseInt(str)<1)
      {
       JOptionPane.showMessageDialog(null, UtilProp.getString("LogFileOptionsDialog.8") + " " + 1, UtilProp.getString("LogFileOptionsDialog.7"), JOptionPane.ERROR_MESSAGE);
       getSpinnerMBperFileNumberModel().setValue(new Long(Long.parseLong(valueMBperLogFile)));
       ((NumberEditor)jNumberMBSpinner.getEditor()).getTextField().setText(valueMBperLogFile);
      }
      if(Integer.parseInt(str)>20)
      {
       JOptionPane.showMessageDialog(null, UtilProp.getString("LogFileOptionsDialog.9") + " " + 20, UtilProp.getString("LogFileOptionsDialog.7"), JOptionPane.ERROR_MESSAGE);
       getSpinnerMBperFileNumberModel().setValue(new Long(Long.parseLong(valueMBperLogFile)));
       ((NumberEditor)jNumberMBSpinner.getEditor()).getTextField().setText(valueMBperLogFile);
      }
     }
     catch(NumberFormatException ne)
     {
      // Any text Integer.parseInt rejects, such as letters or an empty field, lands here, shows
      // the general error and restores the preselected value.
      JOptionPane.showMessageDialog(null, UtilProp.getString("LogFileOptionsDialog.10"), UtilProp.getString("LogFileOptionsDialog.7"), JOptionPane.ERROR_MESSAGE);
      getSpinnerMBperFileNumberModel().setValue(new Long(Long.parseLong(valueMBperLogFile)));
      ((NumberEditor)jNumberMBSpinner.getEditor()).getTextField().setText(valueMBperLogFile);
     }
    }
   });
  }
  return jNumberMBSpinner;
 }
 /**
  * Starts at 20 MB with bounds 1..20 and steps of 1, so the arrow buttons can never leave the
  * range that the key listener also enforces.
  */
 final SpinnerNumberModel getSpinnerMBperFileNumberModel()
 {
  if(spinnerMBperFileNumberModel == null)
  {
   spinnerMBperFileNumberModel = new SpinnerNumberModel();
   spinnerMBperFileNumberModel.setValue(new Integer(20));
   spinnerMBperFileNumberModel.setMinimum(new Integer(1));
   spinnerMBperFileNumberModel.setMaximum(new Integer(20));
   spinnerMBperFileNumberModel.setStepSize(new Integer(1));
  }
  return spinnerMBperFileNumberModel;
 }
 /**
  * OK only records the press and hides the dialog. It does not dispose it, so the caller can still
  * read the controls afterwards.
  */
 private JButton getJOKButton()
 {
  if(jOKButton == null)
  {
   jOKButton = new JButton();
   jOKButton.setName("jOKButton");
   jOKButton.setText(MainProp.getString("SSAViewer.209"));
   jOKButton.addActionListener(new java.awt.event.ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
     bOKwasPressed = true;
     setVisible(false);
    }
   });
  }
  return jOKButton;
 }
 /**
  * Preselects controls
  */
 @SuppressWarnings("unused")
 public void preselectControls(boolean startNewLogFile, boolean mode, long numberKBperLogFile, long numberMBdiskSpaceForLogFile)
 {
  // number is reused for two conversions: first KB to MB for the size spinner, then the disk-space
  // value.
  int number = 0;
  NumberEditor edt = null;
  // This guard skips everything if any control is missing; after any constructor all of them
  // exist, so the body runs.
  if((jStartNewLogFileCheckBox != null) && (jDailyRadioButton != null) && (jMBperLogFileRadioButton != null) && (jNumberMBSpinner != null) && (jDiskSpaceSpinner != null))
  {
   jStartNewLogFileCheckBox.setSelected(startNewLogFile);
   // mode true means daily rotation and false means the size limit, matching what
   // getModeStartNewLogFile returns.
   jDailyRadioButton.setSelected(mode);
   jDailyRadioButton.setEnabled(startNewLogFile);
   jMBperLogFileRadioButton.setSelected(!mode);
   jMBperLogFileRadioButton.setEnabled(startNewLogFile);
   // Converts KB to whole MB by integer division. 5120 KB gives 5, while 1500 KB gives 1 because
   // the remainder is dropped.
   number = (int)(numberKBperLogFile / 1024);
   // Sizes outside 1..20 fall back to 20. For example 30720 KB becomes 30 MB and is replaced by
   // 20, and 0 KB becomes 0 and is also replaced.
   if((number >= 1) && (number <= 20))
   {
    jNumberMBSpinner.setValue(new Integer(number)); // 1..20
   }
    else
   {
    jNumberMBSpinner.setValue(new Integer(20)); // 1..20
   }
   // The text is read after setValue so the restore copy shows exactly what the editor displays
   // for the accepted value.
   valueMBperLogFile = ((JSpinner.DefaultEditor)jNumberMBSpinner.getEditor()).getTextField().getText();
   // The spinner is editable only when new files are enabled and the size option is active, the
   // same rule the check box listener applies.
   jNumberMBSpinner.setEnabled(startNewLogFile && (!mode));
   edt = (NumberEditor)jNumberMBSpinner.getEditor();
   edt.getTextField().setEnabled(jNumberMBSpinner.isEnabled());
   number = (int)numberMBdiskSpaceForLogFile;
   // Disk space outside 100..4000 MB, such as 50 or 5000, is replaced by 500, the same default as
   // the model. The disk-space spinner is never disabled here or by the check box.
   if((number >= 100) && (number <= 4000))
   {
    jDiskSpaceSpinner.setValue(new Integer(number)); // 100..4000
   }
    else
   {
    jDiskSpaceSpinner.setValue(new Integer(500)); // 100..4000
   }
   valueDiskSpace = ((JSpinner.DefaultEditor)jDiskSpaceSpinner.getEditor()).getTextField().getText();
   edt = (NumberEditor)jDiskSpaceSpinner.getEditor();
  }
 }
 /**
  * Reports the check box state, which sets whether new log files are started at all.
  */
 public boolean getEnabledStartNewLogFile()
 {
  return(jStartNewLogFileCheckBox.isSelected());
 }
 /**
  * true means daily; false means by size. The listeners keep exactly one radio button selected
  * after any click, but preselectControls sets both directly from mode.
  */
 public boolean getModeStartNewLogFile()
 {
  return(jDailyRadioButton.isSelected());
 }
 /**
  * Returns the size limit in KB by multiplying the spinner's MB value by 1024, so 5 becomes 5120.
  * This is the inverse of the division in preselectControls for whole-MB inputs.
  */
 public long getNumberKBperLogFile()
 {
  Integer number = (Integer)jNumberMBSpinner.getValue();
  return(((long)number.longValue())*1024);
 }
 /**
  * Returns the disk-space spinner value as it stands, in MB, without scaling.
  */
 public long getNumberMBdiskSpaceForLogFile()
 {
  Integer number = (Integer)jDiskSpaceSpinner.getValue();
  return((long)number.longValue());
 }
 /**
  * Same validation pattern as the size spinner, but with the range 100..4000 and restoring from
  * valueDiskSpace.
  */
 private JSpinner getJDiskSpaceSpinner()
 {
  if(jDiskSpaceSpinner == null)
  {
   jDiskSpaceSpinner = new JSpinner(getSpinnerDiskSpaceNumberModel());
   jDiskSpaceSpinner.setName("jDiskSpaceSpinner");
   // The "####" pattern allows four digits, enough for the 4000 maximum.
   NumberEditor sne =new NumberEditor(jDiskSpaceSpinner, "####");
   jDiskSpaceSpinner.setEditor(sne);
   ((NumberEditor)jDiskSpaceSpinner.getEditor()).getTextField().addKeyListener(new KeyAdapter()
   {
    public void keyReleased(KeyEvent evt)
    {
     try
     {
      String str = ((NumberEditor)jDiskSpaceSpinner.getEditor()).getTextField().getText();
      // A typed value such as 50 shows the minimum message with 100 appended and restores the
      // preselected text. A value such as 4500 takes the branch below with 4000 as the limit.
      if(Integer.parseInt(str)<100)
      {
       JOptionPane.showMessageDialog(null, UtilProp.getString("LogFileOptionsDialog.8") + " " + 100, UtilProp.getString("LogFileOptionsDialog.7"), JOptionPane.ERROR_MESSAGE);
       getSpinnerDiskSpaceNumberModel().setValue(new Long(Long.parseLong(valueDiskSpace)));
       ((NumberEditor)jDiskSpaceSpinner.getEditor()).getTextField().setText(valueDiskSpace);
      }
      if(Integer.parseInt(str)>4000)
      {
       JOptionPane.showMessageDialog(null, UtilProp.getString("LogFileOptionsDialog.9") + " " + 4000, UtilProp.getString("LogFileOptionsDialog.7"), JOptionPane.ERROR_MESSAGE);
       getSpinnerDiskSpaceNumberModel().setValue(new Long(Long.parseLong(valueDiskSpace)));
       ((NumberEditor)jDiskSpaceSpinner.getEditor()).getTextField().setText(valueDiskSpace);
      }
     }
     catch(NumberFormatException ne)
     {
      JOptionPane.showMessageDialog(null, UtilProp.getString("LogFileOptionsDialog.10"), UtilProp.getString("LogFileOptionsDialog.7"), JOptionPane.ERROR_MESSAGE);
      getSpinnerDiskSpaceNumberModel().setValue(new Long(Long.parseLong(valueDiskSpace)));
      ((NumberEditor)jDiskSpaceSpinner.getEditor()).getTextField().setText(valueDiskSpace);
     }
    }
   } );
  }
  return jDiskSpaceSpinner;
 }
 /**
  * Starts at 500 MB with bounds 100..4000.
  */
 final SpinnerNumberModel getSpinnerDiskSpaceNumberModel()
 {
  if(spinnerDiskSpaceNumberModel == null)
  {
   spinnerDiskSpaceNumberModel = new SpinnerNumberModel();
   spinnerDiskSpaceNumberModel.setValue(new Integer(500));
   spinnerDiskSpaceNumberModel.setMinimum(new Integer(100));
   spinnerDiskSpaceNumberModel.setMaximum(new Integer(4000));
   // A step of 100 means the arrow buttons move in 100 MB steps. Typed values need not be
   // multiples of 100; the key listener only checks the bounds.
   spinnerDiskSpaceNumberModel.setStepSize(new Integer(100));
  }
  return spinnerDiskSpaceNumberModel;
 }
}
