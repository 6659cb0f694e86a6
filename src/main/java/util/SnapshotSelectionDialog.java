package util;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import prop.UtilProp;

/**************************************************************************
* SnapshotSelectionDialog is a dialog which is open before opening a new file if its extension 
* is an snapshot either continuous log file type. The user can choice between the two opening 
* cases. If it's an snapshot then it can decide if a configuration file is needed to open with it.<br>
**************************************************************************/
public class SnapshotSelectionDialog extends JDialog {

	private static final long serialVersionUID = -5906848543992706004L;
	
	/**
	 * SnapshotSelectionDialog log system
	 */
	public static Logger logger = Logger.getLogger(SnapshotSelectionDialog.class.getName());
	private JPanel jContentPane = null;
	private JButton jOKButton = null;
	public JCheckBox jCheckBox = null; 
	/**
	 * Only the OK button sets this to true. Closing the dialog any other way leaves it false.
	 * Nothing here sets it back to false, so a reused instance keeps true.
	 */
	public boolean bOKwasPressed=false;
	/**
	 * Mirrors the radio pair. It starts true to match the snapshot button, which is preselected.
	 */
	public boolean bSnapshotOnly=true;
	/**
	 * The two radio buttons are not in a ButtonGroup. Their listeners and preselectType keep
	 * exactly one of them selected.
	 */
	private JRadioButton jSnapshotOnlyRadioButton = null;
	private JRadioButton jContinuousLogRadioButton = null;

	/**
	 * This is the default constructor
	 */
	public SnapshotSelectionDialog() throws HeadlessException {
		super();
		initialize();
	}

	/**
	 * SnapshotSelectionDialog caller is a owner frame.
	 * @param owner Parent frame (optional)
	 * @param modal If modal is on true user must close the dialog to use the parent again.
	 */
	public SnapshotSelectionDialog(Frame owner, boolean modal ) throws HeadlessException {
		super(owner,modal);
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setTitle(UtilProp.getString("SnapshotSelectionDialog.0"));
		this.setSize(250, 189);
		this.setResizable(false);
		this.setContentPane(getJContentPane());
	}

	/**
	 * This method initializes jContentPane
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built once. Later calls return the same panel and components.
		if(jContentPane == null) {
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			// Every control sits in column 2. Rows are 0 for the check box, 1 for the snapshot
			// radio button, 2 for the continuous log radio button and 7 for OK.
			gridBagConstraints2.gridx = 2;
			gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints2.anchor = GridBagConstraints.WEST;
			gridBagConstraints2.gridy = 2;
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 2;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			// The 10 pixel top gap separates the radio pair from the check box above it.
			gridBagConstraints.insets = new Insets(10, 0, 0, 0);
			gridBagConstraints.gridy = 1;

			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 2;
			gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints1.gridy = 0;

			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 1;
			gridBagConstraints3.gridwidth = 2;
			gridBagConstraints3.insets = new Insets(0, 10, 0, 10);
			gridBagConstraints3.gridy = 4;


			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.gridx = 2;
			gridBagConstraints6.anchor = GridBagConstraints.EAST;
			// ipadx and ipady widen the button by 50 pixels and heighten it by 5 beyond its
			// preferred size. The insets add 20 above and to the left.
			gridBagConstraints6.ipadx = 50;
			gridBagConstraints6.ipady = 5;
			gridBagConstraints6.insets = new Insets(20, 20, 5, 0);
			gridBagConstraints6.gridy = 7;
			jContentPane = new JPanel();
			jContentPane.setName("jContentPane");
			jContentPane.setLayout(new GridBagLayout());
			jContentPane.add(getJOKButton(), gridBagConstraints6);
			jContentPane.add(getJCheckBox(), gridBagConstraints1);
			jContentPane.add(getJSnapshotOnlyRadioButton(), gridBagConstraints);
			jContentPane.add(getJContinuousLogRadioButton(), gridBagConstraints2);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jOKButton	
	 * 	
	 * @return javax.swing.JButton	
	 */ 
	private JButton getJOKButton() {
		if (jOKButton == null) {
			// If creation throws, the error is logged and whatever is in jOKButton is returned,
			// possibly null.
			try {
				jOKButton = new JButton();
				jOKButton.setText(UtilProp.getString("SnapshotSelectionDialog.1"));
				jOKButton.setName("jOKButton");
				jOKButton.setSelected(true);
				jOKButton.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				jOKButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {

						bOKwasPressed=true;
						// The dialog is hidden, not disposed, so the caller can still read
						// bOKwasPressed, bSnapshotOnly and jCheckBox afterwards. For a modal
						// dialog, this is where setVisible(true) returns to the caller.
						setVisible(false);

					}
				});
			} catch (Throwable e) {
				logger.warning("Can't create OK button (Error: " + e.getLocalizedMessage() + ")");
			}
		}
		return jOKButton;
	}

	/**
	 * This method initializes jCheckBox	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */ 
	private JCheckBox getJCheckBox() {
		if (jCheckBox == null) {
			jCheckBox = new JCheckBox();
			jCheckBox.setName("jCheckBox");
			jCheckBox.setText(UtilProp.getString("SnapshotSelectionDialog.5"));
			jCheckBox.setSelected(true);
		}
		return jCheckBox;
	}
	/**
	 * This method initializes jSnapshotOnlyRadioButton	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */    
	private JRadioButton getJSnapshotOnlyRadioButton() {
		if (jSnapshotOnlyRadioButton == null) {

			jSnapshotOnlyRadioButton = new JRadioButton();
			jSnapshotOnlyRadioButton.setName("jSnapshotOnlyRadioButton");
			jSnapshotOnlyRadioButton.setText(UtilProp.getString("SnapshotSelectionDialog.8"));
			jSnapshotOnlyRadioButton.setSelected(true);
			jSnapshotOnlyRadioButton.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {    
					// Both buttons are set explicitly. Clicking the already selected button keeps
					// it selected instead of toggling it off.
					jContinuousLogRadioButton.setSelected(false);
					jSnapshotOnlyRadioButton.setSelected(true);
					bSnapshotOnly=true;
				}
			});

		}
		return jSnapshotOnlyRadioButton;
	}

	/**
	 * This method initializes jContinuousLogRadioButton	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */    
	private JRadioButton getJContinuousLogRadioButton() {
		if (jContinuousLogRadioButton == null) {
			jContinuousLogRadioButton = new JRadioButton();
			jContinuousLogRadioButton.setName("jContinuousLogRadioButton");
			jContinuousLogRadioButton.setText(UtilProp.getString("SnapshotSelectionDialog.7"));
			jContinuousLogRadioButton.setSelected(false);
			jContinuousLogRadioButton.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {    
					jContinuousLogRadioButton.setSelected(true);
					jSnapshotOnlyRadioButton.setSelected(false);
					bSnapshotOnly=false;
				}
			});		
		}

		return jContinuousLogRadioButton;
	}
	
	/**
     * This method should be called to setup the right extension type of the file to open
     * 
     *@param file_type Extension type of the file to open.
     *@param withConfig Whether the configuration check box is preselected.
     */
	public void preselectType(String file_type, boolean withConfig) {
		
		// Does nothing until the components exist. Both constructors build them through
		// initialize.
		if (jContinuousLogRadioButton==null || jSnapshotOnlyRadioButton==null || jCheckBox==null)
			return;

		// The check box is applied before the type test, so it takes effect even for an
		// unrecognised type.
		jCheckBox.setSelected(withConfig);
		
		// Compared ignoring case, so "SSH" selects snapshot too. Any type other than ssh or slo
		// leaves the current selection as it was. A null file_type throws.
		if (file_type.equalsIgnoreCase("ssh")) {
			jContinuousLogRadioButton.setSelected(false);
			jSnapshotOnlyRadioButton.setSelected(true);
			bSnapshotOnly=true;		
		} else
		if (file_type.equalsIgnoreCase("slo")) {
			jContinuousLogRadioButton.setSelected(true);
			jSnapshotOnlyRadioButton.setSelected(false);
			bSnapshotOnly=false;		
		}

	}
	
}
