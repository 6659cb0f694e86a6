/*
 * Swing dialog that asks the user for a shutdown mode, either indefinite or timed, and for a timed
 * mode an hours:minutes timeout. Every constructor calls initialize, which builds the component
 * tree through the lazily created getters and registers a window listener. A caller shows the
 * dialog with resizeAndShow and, once it is hidden, reads isCancelled, getHours and getMinutes. OK
 * hides the dialog only when the entered time passes validation; Cancel and the window close
 * button set the cancelled flag. The two radio buttons reset the text fields and enable or disable
 * the timed inputs.
 */
package util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import prop.UtilProp;

/**
 * Dialog that allows a user to select the shutdown mode and, if needed, the
 * timeout period.
 */
public class ShutdownDialog extends JDialog
{
    private static final long serialVersionUID = 1L;

    /**
     * Shared by all instances; the getters' catch blocks log construction failures here rather
     * than rethrowing them.
     */
    private static Logger logger = Logger.getLogger(ShutdownDialog.class.getName());

    private JPanel  jContentPane            = null;
    private JPanel  jBottomPanel            = null;
    private JButton jOKButton               = null;
    private JPanel  jInputPanel             = null;
    private JLabel  jTimeoutLabel           = null;
    private JTextField jHoursTextField      = null;
    private JButton jCancelButton           = null;
    private JLabel  jLabel                  = null;
    private JTextField jMinutesTextField    = null;
    private JRadioButton jIndefiniteRadio   = null;
    private JRadioButton jTimedRadio        = null;
    private JLabel  jIndefiniteLabel        = null;
    private JLabel  jHHMMLabel              = null;
    private ButtonGroup shutdownButtonGroup = null;
    /**
     * The defaults 0 hours and 10 minutes match the initial "00" and "10" text, so reading them
     * before OK is pressed gives 0:10.
     */
    private int hours                       = 0;
    private int minutes                     = 10;
    /**
     * Set by Cancel or the window close button, cleared at the start of each OK press.
     */
    private boolean cancelled               = false;

    /**
     * Constructor with no arguments.
     */
    public ShutdownDialog()
    {
        super();
        // initialize must run before the dialog is shown, since it builds the panels and the
        // fields that the handlers read directly.
        initialize();
    }

    /**
     * Constructor that takes a frame and a modal flag.
     * @param owner the frame that is owning this dialog
     * @param modal flag indicating if dialog is modal or not
     * @throws HeadlessException
     */
    public ShutdownDialog(Frame owner, boolean modal) throws HeadlessException
    {
        super(owner, modal);
        initialize();
    }

    /**
     * Constructor that takes a frame.
     * @param owner the frame that is owning this dialog
     * @throws HeadlessException
     */
    public ShutdownDialog(Frame owner) throws HeadlessException
    {
        super(owner);
        initialize();
    }

    /**
     * Positions the dialog relative to its owner and makes it visible
     */
    public void resizeAndShow()
    {
        // Centers over the owner frame, or on screen when the dialog has no owner.
        this.setLocationRelativeTo(this.getOwner());
        // Making OK the default button lets Enter in a text field run the same validation as a
        // click.
        this.getRootPane().setDefaultButton(this.getJOKButton());
        // When the dialog was constructed modal, this call blocks until OK or Cancel hides the
        // dialog, so the getters can be read right after it returns.
        this.setVisible(true);
    }

    /**
     * Gets the number of hours entered
     * @return Number of hours entered (hours part of the timeout period)
     */
    public int getHours()
    {
        // Updated only by OK, which stores the parsed value even when validation then rejects it,
        // and by Cancel, which sets it to 0.
        return(hours);
    }

    /**
     * Gets the number of minutes entered
     * @return Number of minutes entered (minutes part of the timeout period)
     */
    public int getMinutes()
    {
        // Same update rules as hours; with the indefinite radio selected the fields read 00 and
        // 00, so OK yields 0 hours and 0 minutes.
        return(minutes);
    }

    /**
     * Indicates if the dialog was cancelled.
     * @return boolean flag (true if cancelled).
     */
    public boolean isCancelled() { return(cancelled); }

    /**
     * This method initializes this dialog
     *
     */
    private void initialize()
    {
        this.setContentPane(getJContentPane());
        // The title and all button and label texts come from UtilProp keys, so the wording lives
        // outside this class.
        this.setTitle(UtilProp.getString("ShutdownDialog.1"));
        this.setSize(new Dimension(252, 158));
        // The fixed 252 by 158 size is sized to the grid laid out in getJInputPanel.
        this.setResizable(false);
        // Closing with the window button disposes the dialog after windowClosing has set
        // cancelled.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        // Initialize the "Timed" Panel
        getJHoursTextField().setText("00");
        getJMinutesTextField().setText("10");
        
        
        // We need this (WindowListener) since closing the dialog by pressing the
        // "X" does NOT invoke the ActionListener
        this.addWindowListener(
            new WindowListener()
            {
                public void windowActivated(WindowEvent e)    {}

                public void windowClosed(WindowEvent e)       {}

                // Unlike Cancel, this leaves hours and minutes at their last stored values, so
                // callers must check isCancelled before using them.
                public void windowClosing(WindowEvent e)      { cancelled = true; }

                public void windowDeactivated(WindowEvent e)  {}

                public void windowDeiconified(WindowEvent e)  {}

                public void windowIconified(WindowEvent e)    {}

                public void windowOpened(WindowEvent e)       {}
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
        // Built once; later calls return the same panel, which holds the OK and Cancel buttons at
        // the bottom and the input grid at the left.
        if(jContentPane == null)
        {
            jContentPane = new JPanel();
            jContentPane.setName("jContentPane");
            jContentPane.setLayout(new BorderLayout());
            jContentPane.setBorder(BorderFactory.createEmptyBorder(10,10,5,10));
            jContentPane.add(getJBottomPanel(), BorderLayout.SOUTH);
            jContentPane.add(getJInputPanel(), BorderLayout.WEST);
        }

        return(jContentPane);
    }


    /**
     * This method initializes jBottomPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJBottomPanel()
    {
        if(jBottomPanel == null)
        {
            try
            {
                jBottomPanel = new JPanel();
                jBottomPanel.setName("jBottomPanel");
                jBottomPanel.setLayout(new FlowLayout());
                jBottomPanel.setBorder(BorderFactory.createEmptyBorder(5,0,0,0));
                // Creates OK here; resizeAndShow later fetches the same instance through the
                // getter to make it the default button.
                jBottomPanel.add(getJOKButton(), null);
                jBottomPanel.add(getJCancelButton(), null);
            }
            catch(Throwable e)
            {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "getJBottomPanel", e);
            }
        }
        return(jBottomPanel);
    }


    /**
     * This method initializes jOKButton  - the OK button
     *
     * @return javax.swing.JButton
     */
    private JButton getJOKButton()
    {
        if(jOKButton == null)
        {
            try
            {
                jOKButton = new JButton();
                jOKButton.setName("jOKButton");
                jOKButton.setText(UtilProp.getString("ShutdownDialog.3"));
                jOKButton.setSelected(false);
                jOKButton.addActionListener(
                    new ActionListener()
                    {
                        // Delegates to a protected method so a subclass can change the validation.
                        public void actionPerformed(ActionEvent e) { handleOKButtonPressed(e); }
                    }
                );
            }
            catch(Throwable e)
            {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "getJOKButton", e);
            }
        }

        return(jOKButton);
    }


    /**
     * Handles the OK button being pressed
     *
     * @param e Associated event
     */
    protected void handleOKButtonPressed(ActionEvent e)
    {
        // Clear the cancelled flag and then do error checking
        cancelled = false;

        // NumberFormatException from an empty or non-numeric field falls to the catch below; if
        // hours parses but minutes does not, hours has already been overwritten.
        try
        {
            hours = Integer.parseInt(jHoursTextField.getText());
            minutes = Integer.parseInt(jMinutesTextField.getText());
            boolean error = false;

            // If either the hour or minutes portion has bad data then error
            if( (hours < 0) || (hours > 24) )               error = true;
            else if( (minutes < 0) || (minutes > 59) )      error = true;

            // Handle further checking
            else if( (hours == 24) && (minutes != 0) )      error = true;
            else if( (hours == 0) && (minutes > 0) &&
                     (minutes < 5) )                        error = true;

            // Worked cases: 24:00, 0:00 and 0:05 pass; 25:00, 24:01, 3:60 and 0:03 fail, the last
            // because a nonzero timeout under 5 minutes is refused.
            if(error)
            {
                JOptionPane.showMessageDialog(
                    this,
                    UtilProp.getString("ShutdownDialog.5"),
                    this.getTitle(),
                    JOptionPane.INFORMATION_MESSAGE
                );

                // The dialog stays visible, so a modal caller keeps waiting until a valid entry or
                // Cancel.
                jHoursTextField.requestFocus();
                return;
            }
        }
        catch(Exception e1)
        {
            // Non-numeric input
            JOptionPane.showMessageDialog(
                this,
                UtilProp.getString("ShutdownDialog.5"),
                this.getTitle(),
                JOptionPane.INFORMATION_MESSAGE
            );

            // Same message as the range failure, so the user cannot tell a typing error from an
            // out-of-range time.
            jHoursTextField.requestFocus();
            return;
        }

        // If we made it this far, dismiss the dialog
        setVisible(false);
    }


    /**
     * Allows the state of the GUI to be changed based on the radio button selection
     */
    protected void handleRadioButtonSelection()
    {
        // Reads the timed radio's state rather than the event source, so both radios can share
        // this handler.
        boolean timed = jTimedRadio.isSelected();

        // Any earlier entry is discarded: timed mode resets to 00:10 and indefinite mode to 00:00.
        jHoursTextField.setText("00");
        jMinutesTextField.setText(timed ? "10" : "00");
        // jTimeoutLabel and jIndefiniteLabel are left enabled; only the fields, the colon and the
        // HH:MM hint follow the mode.
        jHoursTextField.setEnabled(timed);
        jMinutesTextField.setEnabled(timed);
        jLabel.setEnabled(timed);
        jHHMMLabel.setEnabled(timed);
    }

    /**
     * This method initializes jInputPanel  - the timeout input panel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJInputPanel()
    {
        // Grid layout built here: row 0 holds the indefinite radio in column 0 and its label in
        // column 1; row 1 holds the HH:MM hint from column 2 across 4 columns; row 2 holds the
        // timed radio, the timeout label, the hours field, the colon and the minutes field in
        // columns 0 to 4.
        if(jInputPanel == null)
        {
            try
            {
                GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
                gridBagConstraints5.gridx = 2;
                gridBagConstraints5.gridwidth = 4;
                gridBagConstraints5.gridy = 1;
                jHHMMLabel = new JLabel();
                jHHMMLabel.setText(UtilProp.getString("ShutdownDialog.17"));
                GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
                gridBagConstraints4.gridx = 1;
                gridBagConstraints4.anchor = GridBagConstraints.WEST;
                gridBagConstraints4.ipadx = 10;
                gridBagConstraints4.ipady = 10;
                gridBagConstraints4.gridy = 0;
                jIndefiniteLabel = new JLabel();
                jIndefiniteLabel.setText(UtilProp.getString("ShutdownDialog.16"));
                GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
                gridBagConstraints31.gridx = 0;
                gridBagConstraints31.insets = new Insets(0, 0, 0, 0);
                gridBagConstraints31.anchor = GridBagConstraints.EAST;
                gridBagConstraints31.ipadx = 10;
                gridBagConstraints31.ipady = 10;
                gridBagConstraints31.gridy = 2;
                GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
                gridBagConstraints21.gridx = 0;
                gridBagConstraints21.ipadx = 10;
                gridBagConstraints21.ipady = 10;
                gridBagConstraints21.insets = new Insets(0, 1, 0, 0);
                gridBagConstraints21.anchor = GridBagConstraints.EAST;
                gridBagConstraints21.gridy = 0;
                GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
                gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints1.gridy = 2;
                gridBagConstraints1.weightx = 0;
                gridBagConstraints1.gridx = 4;
                GridBagConstraints gridBagConstraints  = new GridBagConstraints();
                gridBagConstraints.gridx = 3;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.ipadx = 0;
                gridBagConstraints.insets = new Insets(0, 0, 0, 0);
                gridBagConstraints.gridy = 2;
                // jLabel and jHHMMLabel exist only after this panel is built;
                // handleRadioButtonSelection depends on them.
                jLabel = new JLabel();
                jLabel.setText(" : ");
                GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
                gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints3.gridy = 2;
                gridBagConstraints3.weightx = 0;
                gridBagConstraints3.gridwidth = 1;
                gridBagConstraints3.anchor = GridBagConstraints.CENTER;
                gridBagConstraints3.insets = new Insets(0, 0, 0, 0);
                gridBagConstraints3.gridx = 2;
                GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
                gridBagConstraints2.gridx = 1;
                gridBagConstraints2.anchor = GridBagConstraints.WEST;
                gridBagConstraints2.ipadx = 10;
                gridBagConstraints2.ipady = 10;
                gridBagConstraints2.gridy = 2;
                jTimeoutLabel = new JLabel();
                jTimeoutLabel.setName("jTimeoutLabel");
                jTimeoutLabel.setText(UtilProp.getString("ShutdownDialog.2"));
                jInputPanel = new JPanel();
                jInputPanel.setName("jInputPanel");
                jInputPanel.setLayout(new GridBagLayout());
                jInputPanel.add(jTimeoutLabel, gridBagConstraints2);
                jInputPanel.add(jLabel, gridBagConstraints);
                jInputPanel.add(getjIndefiniteRadio(), gridBagConstraints21);
                jInputPanel.add(getJTimedRadio(), gridBagConstraints31);
                jInputPanel.add(jIndefiniteLabel, gridBagConstraints4);
                // The group is filled at the end, after both radios have been created through
                // their getters above.
                shutdownButtonGroup = new ButtonGroup();
                jInputPanel.setPreferredSize(new Dimension(200, 78));
                // GridBagLayout copies constraints when a component is added, so these changes
                // count only because they come before the add calls that use gridBagConstraints1
                // and gridBagConstraints3.
                gridBagConstraints1.gridwidth = 1;
                gridBagConstraints3.ipadx = 20;
                jInputPanel.add(getJHoursTextField(), gridBagConstraints3);
                gridBagConstraints1.ipadx = 20;
                jInputPanel.add(jHHMMLabel, gridBagConstraints5);
                jInputPanel.add(getJMinutesTextField(), gridBagConstraints1);
                // Grouping makes the two radios mutually exclusive; without it both could be
                // selected at once.
                shutdownButtonGroup.add(jIndefiniteRadio);
                shutdownButtonGroup.add(jTimedRadio);
                
            }
            catch(Throwable e)
            {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "getJInputPanel", e);
            }
        }
        return(jInputPanel);
    }


    /**
     * This method initializes jHoursTextField
     *       Hours entry only portion of the timeout period
     *
     * @return javax.swing.JTextField
     */
    private JTextField getJHoursTextField()
    {
        if(jHoursTextField == null)
        {
            try
            {
                jHoursTextField = new JTextField();
                jHoursTextField.setName("jHoursTextField");
                jHoursTextField.setPreferredSize(new Dimension(26, 20));
                // Matches the default of hours; initialize sets the same text again after the
                // content pane is built.
                jHoursTextField.setText("00");
                jHoursTextField.setHorizontalAlignment(4);
            }
            catch(Throwable e)
            {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "getjHoursTextField", e);
            }
        }
        return(jHoursTextField);
    }


    /**
     * This method initializes jMinutesTextField
     *      Minutes entry only portion of the timeout period
     *
     * @return javax.swing.JTextField
     */
    private JTextField getJMinutesTextField()
    {
        if(jMinutesTextField == null)
        {
            try
            {
                jMinutesTextField = new JTextField();
                jMinutesTextField.setPreferredSize(new Dimension(26, 20));
                // The 10 here matches the default of minutes and the text set in timed mode.
                jMinutesTextField.setText("10");
                jMinutesTextField.setHorizontalAlignment(4);
            }
            catch(Throwable e)
            {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "getJMinutesTextField", e);
            }
        }
        return(jMinutesTextField);
    }

    /**
     * This method initializes jCancelButton
     *  -- Cancel button
     * @return javax.swing.JButton
     */
    private JButton getJCancelButton()
    {
        if(jCancelButton == null)
        {
            try
            {
                jCancelButton = new JButton();
                jCancelButton.setName("jCancelButton");
                jCancelButton.setText(UtilProp.getString("ShutdownDialog.4"));
                jCancelButton.addActionListener(
                    new ActionListener()
                    {
                        public void actionPerformed(ActionEvent e)
                        {
                            // Zeroing hours and minutes means a caller that ignores isCancelled
                            // after Cancel still reads 0:00.
                            cancelled = true;
                            hours = 0;
                            minutes = 0;
                            setVisible(false);
                        }
                    }
                );
                
            }
            
            catch(Throwable e)
            {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "getJCancelButton", e);
            }
        }

        return(jCancelButton);
    }
    /**
     * This method initializes jIndefiniteRadio
     *
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getjIndefiniteRadio()
    {
        if(jIndefiniteRadio == null)
        {
            jIndefiniteRadio = new JRadioButton();
            // The initial selection, timed on and indefinite off, agrees with the fields starting
            // enabled at 00:10.
            jIndefiniteRadio.setSelected(false);
            jIndefiniteRadio.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)  { handleRadioButtonSelection(); }
                }
            );
                }
        return(jIndefiniteRadio);
    }

    /**
     * This method initializes jTimedRadio
     *
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getJTimedRadio()
    {
        if(jTimedRadio == null)
        {
            jTimedRadio = new JRadioButton();
            jTimedRadio.setSelected(true);
            jTimedRadio.addActionListener(
                new ActionListener()
                {
                    // Fires only when the user clicks, so the setSelected call above does not run
                    // handleRadioButtonSelection at start-up.
                    public void actionPerformed(ActionEvent e)  { handleRadioButtonSelection(); }
                }
            );
        }
        return(jTimedRadio);
    }
}
