package util;

import data.basictypes.IPAddress;
import data.objects.InterfaceTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import prop.UtilProp;

/**
 * Dialog asking for a source interface and a destination address. Read the outcome with
 * getSelectedInterface and getSelectedIPAddress once it closes; both stay null unless OK accepted
 * the input.
 */
public class PingFromInterfaceDialog extends JDialog {
	/*
	 *  The following member variable declaration and static
	 *  initializer program blocks ensure that logging is
	 *  handled appropriately.
	 */
	private static Logger logger;
	static {
		logger = Logger.getLogger(PingFromInterfaceDialog.class.getName());
	}

	private static final long serialVersionUID = 1L;

	/**
	 * Inner class for displaying an interface by its port or service name in the combo box
	 */
	private class InterfaceEntry {
		InterfaceTable.Interface itf;
		public InterfaceEntry(InterfaceTable.Interface itf) {
			this.itf = itf;
		}
		public String toString() {
			// An empty string rather than "null" keeps entries with no interface or no name as
			// blank rows in the combo box.
			String text = "";
			if ((itf != null) && (itf.getPortOrServiceName() != null))
				text = itf.getPortOrServiceName().toString();
			return text;
		}
	}
	
    private JPanel jContentPane = null;
    private JPanel jBottomPanel = null;
    private JButton jOKButton = null;
    private JPanel jInputPanel = null;
    private JLabel jSourceInterfaceLabel = null;
    private JComboBox jInterfaceComboBox = null;
    private JLabel jDestinationLabel = null;
    private JTextField jDestinationTextField = null;
    private JButton jCancelButton = null;
	
	private InterfaceTable.Interface selectedInterface = null;
	private IPAddress selectedIPAddress = null;

	// Contains the last IP Address used by the user.
	private static String lastIPAddress = null;
	
	/**
	 * Default constructor.
	 */
	public PingFromInterfaceDialog() {
		super();
		initialize();
	}

	/**
	 * Constructor for the dialog window.
	 * 
	 * @param owner                 the parent frame for this dialog window.
	 * @param modal                 whether to make this window modal or not.
	 * 
	 * @throws HeadlessException    for java AWT library reasons.
	 */
	public PingFromInterfaceDialog(Frame owner, boolean modal) throws HeadlessException {
		super(owner, modal);
		initialize();
	}

	/**
	 * Constructor for the dialog window.
	 * 
	 * @param owner                 the parent frame for this dialog window.
	 * 
	 * @throws HeadlessException    for java AWT library reasons.
	 */
	public PingFromInterfaceDialog(Frame owner) throws HeadlessException {
		super(owner);
		initialize();
	}  
	
	/**
	 * Method setData 
	 * This method sets the data used to populate the interface combo box
	 * 
	 * @param ift - InterfaceTable - The interface list used to populate the combo box
	 */
	public void setData(InterfaceTable ift) {
		try {
			// With a null table or no interfaces this stays empty, the combo box shows no rows and
			// OK only reports that nothing is selected.
			Vector data = new Vector();
			if (ift != null && ift.getInterfaces() != null) {
			
				InterfaceTable.InterfaceInfo[] infos = 
							(InterfaceTable.InterfaceInfo[])ift.getInterfaces().values().toArray(new InterfaceTable.InterfaceInfo[0]);
				for (int i = 0; i < infos.length; i++) {
					// Null entries are skipped, so every InterfaceEntry below has a non-null itf.
					if (infos[i] != null && infos[i].getInterfaceInfo() != null) {
						data.add(new InterfaceEntry(infos[i].getInterfaceInfo()));
					}
				}
			}
			DefaultComboBoxModel model = new DefaultComboBoxModel(data);
			getJInterfaceComboBox().setModel(model);
			InterfaceEntry defEntry = null;
			Iterator iter = data.iterator();
			// An entry named like the configured default wins over any type-1 entry. The loop
			// stops at the first such entry that is also type 1; otherwise a later matching name
			// replaces an earlier one. A type-1 entry is kept only while no name has matched.
			while (iter.hasNext()) {
				InterfaceEntry entry = ((InterfaceEntry)iter.next());
				
				//Try to find the interface with the default name
				if ((entry.itf.getPortOrServiceName() != null)&&
						(entry.itf.getPortOrServiceName().equals(UtilProp.getString("PingFromInterfaceDialog.1")))) {
					defEntry = entry;
					if ((entry.itf.getType() != null)&&
							(entry.itf.getType().equals(1))) {
						break;
					}
				}
				
				//Otherwise the first interface of type 1 is used.
				if ((defEntry == null)&&
						(entry.itf.getType() != null)&&
						(entry.itf.getType().equals(1))) {
					defEntry = entry;
				}
				
			}
			// With no match, the selection stays on the first row, which DefaultComboBoxModel
			// picks when built from a non-empty Vector.
			if (defEntry != null){
				model.setSelectedItem(defEntry);
			}
		} 
		catch(Exception e) {
			PingFromInterfaceDialog.logger.warning(e.toString());
			PingFromInterfaceDialog.logger.throwing(getClass().getName(),"setData", e); //$NON-NLS-1$
		}
	}
	
	/**
	 * Method resizeAndShow 
	 * This method is used to resize the window to its preferred size based on its layout and
	 * then displays the dialog.
	 */
	public void resizeAndShow() {
		pack();
   		setLocationRelativeTo(getOwner());
		// Makes Enter trigger OK.
		getRootPane().setDefaultButton(getJOKButton());
		setVisible(true);
		// Runs after setVisible returns, which waits for the dialog to close only when it is
		// modal.
		lastIPAddress = getJDestinationTextField().getText();
	}

	/**
	 * Method getSelectedInterface
	 * This method returns the interface selected in the dialog.
	 * Will be null if canceled.
	 *  
	 * @return InterfaceTable.Interface - the selected interface from the dialog
	 */
	public InterfaceTable.Interface getSelectedInterface(){
		return selectedInterface;
	}
	
	/**
	 * Method getSelectedIPAddress
	 * This method returns the IP Address from the dialog
	 * Will be null if canceled.
	 * 
	 * @return IPAddress - the IPAddress from the dialog box.
	 */
	public IPAddress getSelectedIPAddress(){
		return selectedIPAddress;
	}
	
	/**
	 * Method initialize
	 * This method performs common actions needed for all constructors.
	 */
	private void initialize() {
		this.setContentPane(getJContentPane());
		this.setTitle(UtilProp.getString("PingFromInterfaceDialog.2"));
		// Closing through the window frame clears nothing, so the results keep whatever they held.
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		
		// The content pane is built first, so the text field exists before it is prefilled.
		if (lastIPAddress != null)
			getJDestinationTextField().setText(lastIPAddress);
	}
	
	/**
	 * Method getJContentPane 
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel - The content pane.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setName("jContentPane"); //$NON-NLS-1$
			jContentPane.setLayout(new BorderLayout());
			jContentPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
			jContentPane.add(getJBottomPanel(), BorderLayout.SOUTH);
			jContentPane.add(getJInputPanel(), BorderLayout.CENTER);
			
		}
		return jContentPane;
	}
	
	/**
	 * Method getJBottomPanel 
	 * This method initializes jBottomPanel
	 * 
	 * @return javax.swing.JPanel - The bottom panel
	 */
	private JPanel getJBottomPanel() {
		if (jBottomPanel == null) {
			try {
				jBottomPanel = new JPanel();
				jBottomPanel.setName("jBottomPanel"); //$NON-NLS-1$
				jBottomPanel.setLayout(new FlowLayout());
				jBottomPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
				jBottomPanel.add(getJOKButton(), null);
				jBottomPanel.add(getJCancelButton(), null);
			}
			catch (Throwable e) { 
				PingFromInterfaceDialog.logger.warning(e.toString());
				PingFromInterfaceDialog.logger.throwing(getClass().getName(),"getJBottomPanel", e); //$NON-NLS-1$
			}
		}
		return jBottomPanel;
	}
	
	/**
	 * Method getJOKButton
	 * This method returns the OK button used by the dialog
	 * 
	 * @return javax.swing.JButton - the OK button
	 */
	private javax.swing.JButton getJOKButton() {

		if (jOKButton == null) {
			try {
				jOKButton = new javax.swing.JButton();
				jOKButton.setName("jOKButton");
				jOKButton.setText(UtilProp.getString("PingFromInterfaceDialog.3")); //$NON-NLS-1$
				jOKButton.setSelected(false);
				jOKButton.addActionListener(new java.awt.event.ActionListener() { 
					public void actionPerformed(java.awt.event.ActionEvent e) {    
						handleOKButtonPressed(e);
					}
				});
			} 
			catch (Throwable e) {
				PingFromInterfaceDialog.logger.warning(e.toString());
				PingFromInterfaceDialog.logger.throwing(getClass().getName(), "getJOKButton", e); //$NON-NLS-1$
			}
		}
		return jOKButton;
	}
	

	/**
	 * Method handleOKButtonPressed
	 * Manages the action when the OK button is pressed.
	 * 
	 * @param e - java.awt.event.ActionEvent - The action event.
	 */
	protected void handleOKButtonPressed(ActionEvent e) {
		try {
			// Happens when the list is empty; the dialog stays open with focus back on the combo
			// box.
			if (jInterfaceComboBox.getSelectedItem() == null) {
				JOptionPane.showMessageDialog(this, UtilProp.getString("PingFromInterfaceDialog.4"), getTitle(), JOptionPane.INFORMATION_MESSAGE); //$NON-NLS-1$
				jInterfaceComboBox.requestFocus();
				return;
			}
			// Assigned before the address is checked, so after a rejected address this already
			// holds the new choice while the dialog stays open.
			selectedInterface = ((InterfaceEntry)jInterfaceComboBox.getSelectedItem()).itf;
			try {
				// Any exception from parsing the text counts as an invalid address: the user is
				// told, focus returns to the field and the dialog stays open.
				selectedIPAddress = new IPAddress(jDestinationTextField.getText());
			}
			catch (Exception e1) {
				JOptionPane.showMessageDialog(this, UtilProp.getString("PingFromInterfaceDialog.5"), getTitle(), JOptionPane.INFORMATION_MESSAGE); //$NON-NLS-1$
				jDestinationTextField.requestFocus();
				return;
			}
			// Hidden rather than disposed so the getters can still be read after a modal show
			// returns.
			setVisible(false);
		}
		catch(Exception ex) {
			PingFromInterfaceDialog.logger.warning(ex.toString());
			PingFromInterfaceDialog.logger.throwing(getClass().getName(),"handleOKButtonPressed", ex); //$NON-NLS-1$	
		}
	}
	
	/**
	 * Method getJInputPanel
	 * This method initializes jInputPanel	
	 *
	 * @return javax.swing.JPanel - The input panel
	 */
	private JPanel getJInputPanel() {
		if (jInputPanel == null) {
			try {
				// Two rows: row 0 holds the source label and combo box, row 1 the destination
				// label and text field. Only column 1 has weightx, so the inputs take all extra
				// width.
				GridBagConstraints g10 = new GridBagConstraints();
				g10.fill = GridBagConstraints.HORIZONTAL;
				g10.gridy = 1;
				g10.weightx = 1.0;
				g10.gridx = 1;
				GridBagConstraints g3 = new GridBagConstraints();
				g3.gridx = 0;
				g3.anchor = GridBagConstraints.WEST;
				g3.ipadx = 10;
				g3.ipady = 10;
				g3.gridy = 1;
				jDestinationLabel = new JLabel();
				jDestinationLabel.setName("jDestinationLabel");
				jDestinationLabel.setText(UtilProp.getString("PingFromInterfaceDialog.6")); //$NON-NLS-1$
				GridBagConstraints g2 = new GridBagConstraints();
				g2.ipadx = 10;
				g2.ipady = 10;
				g2.anchor = GridBagConstraints.WEST;
				// g2 leaves gridx and gridy relative; the source label lands at column 0, row 0
				// only because it is added first.
				GridBagConstraints g = new GridBagConstraints();
				g.fill = GridBagConstraints.HORIZONTAL;
				g.gridy = 0;
				g.weightx = 1.0;
				g.gridx = 1;
				jSourceInterfaceLabel = new JLabel();
				jSourceInterfaceLabel.setName("jSourceInterfaceLabel");
				jSourceInterfaceLabel.setText(UtilProp.getString("PingFromInterfaceDialog.7")); //$NON-NLS-1$
				jInputPanel = new JPanel();
				jInputPanel.setName("jInputPanel"); //$NON-NLS-1$
				jInputPanel.setLayout(new GridBagLayout());
				jInputPanel.add(jSourceInterfaceLabel, g2);
				jInputPanel.add(getJInterfaceComboBox(), g);
				jInputPanel.add(jDestinationLabel, g3);
				jInputPanel.add(getJDestinationTextField(), g10);
			}
			catch (Throwable e) {
				PingFromInterfaceDialog.logger.warning(e.toString());
				PingFromInterfaceDialog.logger.throwing(getClass().getName(),"getJInputPanel", e); //$NON-NLS-1$
			}
		}
		return jInputPanel;
	}
	
	/**
	 * Method getJInterfaceComboBox
	 * This method initializes the interface selection combo box
	 * 
	 * @return javax.swing.JComboBox - The interface selection combo box
	 */
	private JComboBox getJInterfaceComboBox() {
		if (jInterfaceComboBox == null) {
			try {
				jInterfaceComboBox = new JComboBox();
				jInterfaceComboBox.setName("jInterfaceComboBox");
				jInterfaceComboBox.setEditable(false);
			}
			catch (Throwable e) {
				PingFromInterfaceDialog.logger.warning(e.toString());
				PingFromInterfaceDialog.logger.throwing(getClass().getName(),"getJInterfaceComboBox", e); //$NON-NLS-1$
			}
		}
		return jInterfaceComboBox;
	}
	
	/**
	 * Method getJDestinationTextField
	 * This method returns the destination host text field.
	 * 
	 * @return javax.swing.JTextField - The destination text field.
	 */
	private JTextField getJDestinationTextField() {
		if (jDestinationTextField == null) {
			try {
				jDestinationTextField = new JTextField();
				jDestinationTextField.setName("jDestinationTextField"); //$NON-NLS-1$
				// Gives pack a 150 by 20 pixel starting size for the field.
				jDestinationTextField.setPreferredSize(new Dimension(150, 20));
			}
			catch (Throwable e) { 
				PingFromInterfaceDialog.logger.warning(e.toString());
				PingFromInterfaceDialog.logger.throwing(getClass().getName(),"getJDestinationTextField", e); //$NON-NLS-1$
			}
		}
		return jDestinationTextField;
	}
	
	/**
	 * Method getJCancelButton
	 * This method returns the cancel button used by the dialog
	 * 
	 * @return javax.swing.JButton - the cancel button
	 */
	private JButton getJCancelButton() {

		if (jCancelButton == null) {
			try {
				jCancelButton = new JButton();
				jCancelButton.setName("jCancelButton");
				jCancelButton.setText(UtilProp.getString("PingFromInterfaceDialog.8")); //$NON-NLS-1$
				jCancelButton.addActionListener(new java.awt.event.ActionListener() { 
					public void actionPerformed(java.awt.event.ActionEvent e) {    
						// Cancel clears both results so callers can tell it apart from OK.
						selectedInterface = null;
						selectedIPAddress = null;
						setVisible(false);
					}
				});
			} 
			catch (Throwable e) {
				PingFromInterfaceDialog.logger.warning(e.toString());
				PingFromInterfaceDialog.logger.throwing(getClass().getName(),"getJCancelButton", e); //$NON-NLS-1$
			}
		}
		return jCancelButton;
	}
}
