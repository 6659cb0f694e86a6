/*
 * Builds the logon screen as a tabbed pane with an online tab (manager address, port, local
 * address, user, password, reconnect and secure options) and an offline tab that opens a snapshot
 * file. Manager addresses are restored from a serialized list in the user's home directory and
 * written back only after a successful online logon. Pressing logon validates the input, may start
 * a shared embedded simulator for local targets, and retries Session.startOnline with adjusted
 * settings for some error codes before showing a warning. Applet parameters can prefill the fields
 * and start an online logon or open a file automatically through checkAutoLogon. The lazily built
 * widgets share fields, so the online panel must be built before any handler or checkAutoLogon
 * runs.
 */
package main;

import comm.OfflineConnection;
import comm.SSACommException;
import comm.SSASimulator;

import data.basictypes.IPAddress;
import data.basictypes.IPAddressFormatException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import prop.MainProp;

import util.AvayaIMSHelper;
import util.EditPopupMenu;
import util.FileFilter;
import util.SSAColor;

import views.util.SSATabbedPaneUI;

/**
 * This encapsulates the Applet's Logon Panel.
 */
public class LogonPanel extends JPanel {
	private static final long serialVersionUID = 227911265392068168L;

	private static transient Logger logger = Logger.getLogger(LogonPanel.class
			.getName());
	/**
	 * Limits how many existing combo box entries saveAddressList scans when it writes the list
	 * back; the current address is added on top of the entries it scans.
	 */
	private static final int MAX_ADDRESS_COUNT = 10;

	// The singleton instance of the embedded SSA-Simulator
	private static SSASimulator simulator = null;

	// Jcontrols
	private JPanel jOnlinePanel = null;

	private JLabel jIPAddrLabel = null;

	private JComboBox jIPAddrComboBox = null;

	private JLabel jPasswordLabel = null;

	private JButton jLogonButton = null;

	private JLabel jSquaresLabel = null;

	private JPanel jTitlePanel = null;

	private JLabel jLabel = null;

	private JPasswordField jPasswordField = null;

	private JLabel jWarningLabel = null;

	private SSAViewer viewerApplet = null;

	private JTabbedPane jModePane = null;

	private SSATabbedPaneUI ssaTabbedPaneUI = null;

	private JLabel jUserLabel = null;

	private JTextField jUserField = null;

	private JLabel jIPPortLabel = null;

	private JTextField jIPPortField = null;

	/**
	 * Holds only a relative name until the constructor prefixes the user's home directory;
	 * readAddressList and saveAddressList both use the resulting path.
	 */
	private String fileName = "/address.ser";

	private JCheckBox jAutoReconnectCheckBox = null;

	private JComboBox jLocalIPAddrComboBox = null;

	private JLabel jLocalIPAddrLabel = null;

	private JCheckBox jSecureCheckBox = null;

	private JPanel jOfflinePanel = null;

	private JRadioButton jOfflineFileOpenRadioButton = null;

	private JRadioButton jOfflineManagerRadioButton = null;

	private ButtonGroup jOfflinePanelButtonGroup = null;

	private JLabel jFileOpenLabel = null;

	private JLabel jManagerLabel = null;

	private JButton jOKButton = null;

	/**
	 * One popup menu shared by the address editor, user, port and password fields, each of which
	 * registers with it as it is created.
	 */
	private EditPopupMenu epMenu = new EditPopupMenu();

	/**
	 * Constructor that initializes the Applet's Logon Panel.
	 * 
	 * @param viewerApplet
	 *            The main Applet.
	 */
	public LogonPanel(SSAViewer viewerApplet) {
		super();
		// Kept for applet parameters, dialogs, and to hand over a started Session.
		this.viewerApplet = viewerApplet;

		epMenu.setName("epMenu");
		// The branch version keeps its addresses in a separate file
		if (SSAViewer.isBranchVersion()) {
			// Chosen before the home directory is prefixed, so the branch build reads and writes
			// its own list file.
			fileName = "/abgaddress.ser";
		}
		// The path must be complete before initialize runs, because building the address combo box
		// reads this file.
		fileName = System.getProperty("user.home", "") + fileName;
		// decode spaces
		fileName = fileName.replaceAll("%20", " ");

		// Load components
		initialize();

		// Preselect first entry
		if ((jIPAddrComboBox.getSelectedItem() == null)
				&& (jIPAddrComboBox.getItemCount() > 0)) {
			// Covers a combo box that has items but no selection, so that the port and user can be
			// seeded below.
			jIPAddrComboBox.setSelectedIndex(0);
		}
		if (jIPAddrComboBox.getSelectedItem() != null) {
			// Seeds the user and port fields from the preselected entry; the item listener reacts
			// only to later changes, so without this call the port keeps the field's default.
			handleIPAddrChanged((LoginAddress) jIPAddrComboBox
					.getSelectedItem());
		}

		// Context sensitive online help support
		CSH.setHelpIDString(this, "starting_ssa"); //$NON-NLS-1$
	}

	/**
	 * This method initializes the main content pane and it's Panels.
	 */
	private void initialize() {
		// Two-column grid: the image sits in column 0 anchored to the top right, and the tabbed
		// mode pane fills column 1.
		GridBagConstraints modePaneConstraints = new GridBagConstraints();
		modePaneConstraints.fill = GridBagConstraints.BOTH;
		modePaneConstraints.gridy = 0;
		modePaneConstraints.gridx = 1;
		GridBagConstraints squaresConstraints = new GridBagConstraints();
		squaresConstraints.gridx = 0;
		squaresConstraints.anchor = GridBagConstraints.NORTHEAST;
		squaresConstraints.insets = new Insets(0, 0, 0, 10);
		squaresConstraints.fill = GridBagConstraints.NONE;
		squaresConstraints.gridy = 0;
		jSquaresLabel = new JLabel();
		jSquaresLabel.setName("jSquaresLabel"); //$NON-NLS-1$
		
		jSquaresLabel.setIcon(new ImageIcon(getClass().getResource(
				"/images/hd_squares.gif"))); //$NON-NLS-1$		

		setLayout(new GridBagLayout());
		setBackground(Color.white);
		add(jSquaresLabel, squaresConstraints);
		// getJModePane builds both tab panels and, through them, every field the handlers use,
		// including the password field focused next.
		add(getJModePane(), modePaneConstraints);
		// This works only because getJOnlinePanel has already created the password field at this
		// point.
		jPasswordField.requestFocusInWindow();
	}

	/**
	 * This method initializes the Logon Panel.
	 * 
	 * @return the Logon Panel
	 */
	private JPanel getJOnlinePanel() {
		// Grid rows are: 0 title and warning across both columns, 1 manager address, 2 port, 3
		// local address, 4 user, 5 password, 6 auto reconnect, 7 secure checkbox at left and logon
		// button at right. Column 0 holds right-aligned labels, and column 1 holds the fields that
		// take the horizontal weight.
		if (jOnlinePanel == null) {
			GridBagConstraints secureCheckConstraints = new GridBagConstraints();
			secureCheckConstraints.gridx = 0;
			secureCheckConstraints.gridwidth = 2;
			secureCheckConstraints.anchor = GridBagConstraints.WEST;
			secureCheckConstraints.gridy = 7;
			GridBagConstraints localIPLabelConstraints = new GridBagConstraints();
			localIPLabelConstraints.gridx = 0;
			localIPLabelConstraints.anchor = GridBagConstraints.EAST;
			localIPLabelConstraints.insets = new Insets(0, 0, 0, 5);
			localIPLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
			localIPLabelConstraints.gridy = 3;
			// The local address label must exist before getJLocalIPAddrComboBox is called further
			// down, because that method hides this label when there is nothing to choose.
			jLocalIPAddrLabel = new JLabel();
			jLocalIPAddrLabel.setText(MainProp.getString("LogonPanel.18")); //$NON-NLS-1$
			jLocalIPAddrLabel.setForeground(Color.white);
			jLocalIPAddrLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			jLocalIPAddrLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLocalIPAddrLabel.setName("jIPAddrLabel"); //$NON-NLS-1$
			
			if (Locale.getDefault().getLanguage() == "zh") {
				jLocalIPAddrLabel
						.setFont(jLocalIPAddrLabel.getFont().deriveFont(
								Font.BOLD));
			} else {
				jLocalIPAddrLabel.setFont(new java.awt.Font("Verdana",
						java.awt.Font.BOLD, 11));
			}
			GridBagConstraints localIPComboConstraints = new GridBagConstraints();
			localIPComboConstraints.fill = GridBagConstraints.HORIZONTAL;
			localIPComboConstraints.gridy = 3;
			localIPComboConstraints.insets = new Insets(2, 1, 2, 1);
			localIPComboConstraints.weightx = 1.0;
			localIPComboConstraints.anchor = GridBagConstraints.EAST;
			localIPComboConstraints.gridx = 1;
			GridBagConstraints autoReconnectConstraints = new GridBagConstraints();
			autoReconnectConstraints.gridx = 0;
			autoReconnectConstraints.gridwidth = 2;
			autoReconnectConstraints.anchor = GridBagConstraints.WEST;
			autoReconnectConstraints.gridy = 6;
			GridBagConstraints ipPortFieldConstraints = new GridBagConstraints();
			ipPortFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
			ipPortFieldConstraints.gridy = 2;
			ipPortFieldConstraints.weightx = 1.0;
			ipPortFieldConstraints.anchor = GridBagConstraints.EAST;
			ipPortFieldConstraints.insets = new Insets(2, 0, 2, 0);
			ipPortFieldConstraints.gridx = 1;
			GridBagConstraints ipPortLabelConstraints = new GridBagConstraints();
			ipPortLabelConstraints.gridx = 0;
			ipPortLabelConstraints.anchor = GridBagConstraints.EAST;
			ipPortLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
			ipPortLabelConstraints.insets = new Insets(0, 0, 0, 5);
			ipPortLabelConstraints.gridy = 2;
			jIPPortLabel = new JLabel();
			if (Locale.getDefault().getLanguage() == "zh") {
				jIPPortLabel.setFont(jIPPortLabel.getFont().deriveFont(
						Font.BOLD));
			} else {
				jIPPortLabel.setFont(new java.awt.Font("Verdana",
						java.awt.Font.BOLD, 11));
			}
			jIPPortLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			jIPPortLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			jIPPortLabel.setText(MainProp.getString("LogonPanel.9")); //$NON-NLS-1$
			jIPPortLabel.setName("jIPPortLabel"); //$NON-NLS-1$
			jIPPortLabel.setForeground(Color.white);
			GridBagConstraints userFieldConstraints = new GridBagConstraints();
			userFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
			userFieldConstraints.gridy = 4;
			userFieldConstraints.weightx = 1.0;
			userFieldConstraints.anchor = GridBagConstraints.EAST;
			userFieldConstraints.insets = new Insets(2, 0, 2, 0);
			userFieldConstraints.gridx = 1;
			GridBagConstraints userLabelConstraints = new GridBagConstraints();
			userLabelConstraints.gridx = 0;
			userLabelConstraints.anchor = GridBagConstraints.EAST;
			userLabelConstraints.insets = new Insets(0, 0, 0, 5);
			userLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
			userLabelConstraints.gridy = 4;
			jUserLabel = new JLabel();
			if (Locale.getDefault().getLanguage() == "zh") {
				jUserLabel.setFont(jUserLabel.getFont().deriveFont(Font.BOLD));
			} else {
				jUserLabel.setFont(new java.awt.Font("Verdana",
						java.awt.Font.BOLD, 11));
			}
			jUserLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			jUserLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			jUserLabel.setText(MainProp.getString("LogonPanel.12")); //$NON-NLS-1$
			jUserLabel.setName("jUserLabel"); //$NON-NLS-1$
			jUserLabel.setForeground(Color.white);
			GridBagConstraints passwordFieldConstraints = new GridBagConstraints();
			passwordFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
			passwordFieldConstraints.gridy = 5;
			passwordFieldConstraints.insets = new Insets(2, 0, 2, 0);
			passwordFieldConstraints.weightx = 1.0;
			passwordFieldConstraints.anchor = GridBagConstraints.EAST;
			passwordFieldConstraints.gridx = 1;
			GridBagConstraints titlePanelConstraints = new GridBagConstraints();
			titlePanelConstraints.gridx = 0;
			titlePanelConstraints.gridwidth = 2;
			titlePanelConstraints.weightx = 1.0;
			titlePanelConstraints.fill = GridBagConstraints.BOTH;
			// Only the title row gets vertical weight, so extra height goes to the title and
			// warning area instead of spreading the form rows apart.
			titlePanelConstraints.weighty = 1.0;
			titlePanelConstraints.insets = new Insets(0, 0, 5, 0);
			titlePanelConstraints.gridy = 0;
			GridBagConstraints logonButtonConstraints = new GridBagConstraints();
			logonButtonConstraints.gridx = 1;
			logonButtonConstraints.anchor = GridBagConstraints.NORTHEAST;
			logonButtonConstraints.insets = new Insets(5, 0, 5, 0);
			logonButtonConstraints.gridy = 7;
			GridBagConstraints passwordLabelConstraints = new GridBagConstraints();
			passwordLabelConstraints.gridx = 0;
			passwordLabelConstraints.anchor = GridBagConstraints.EAST;
			passwordLabelConstraints.insets = new Insets(0, 0, 0, 5);
			passwordLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
			passwordLabelConstraints.gridy = 5;
			jPasswordLabel = new JLabel();
			jPasswordLabel.setText(MainProp.getString("LogonPanel.14")); //$NON-NLS-1$
			jPasswordLabel.setForeground(Color.white);
			jPasswordLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			jPasswordLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			jPasswordLabel.setName("jPasswordLabel"); //$NON-NLS-1$
			if (Locale.getDefault().getLanguage() == "zh") {
				jPasswordLabel.setFont(jPasswordLabel.getFont().deriveFont(
						Font.BOLD));
			} else {
				jPasswordLabel.setFont(new java.awt.Font("Verdana",
						java.awt.Font.BOLD, 11));
			}
			GridBagConstraints ipAddrComboConstraints = new GridBagConstraints();
			ipAddrComboConstraints.fill = GridBagConstraints.HORIZONTAL;
			ipAddrComboConstraints.gridy = 1;
			ipAddrComboConstraints.insets = new Insets(2, 1, 2, 1);
			ipAddrComboConstraints.weightx = 1.0;
			ipAddrComboConstraints.anchor = GridBagConstraints.EAST;
			ipAddrComboConstraints.gridx = 1;
			GridBagConstraints ipAddrLabelConstraints = new GridBagConstraints();
			ipAddrLabelConstraints.gridx = 0;
			ipAddrLabelConstraints.anchor = GridBagConstraints.EAST;
			ipAddrLabelConstraints.insets = new Insets(0, 0, 0, 5);
			ipAddrLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
			ipAddrLabelConstraints.gridy = 1;
			jIPAddrLabel = new JLabel();
			jIPAddrLabel.setText(MainProp.getString("LogonPanel.17")); //$NON-NLS-1$
			jIPAddrLabel.setForeground(Color.white);
			jIPAddrLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			jIPAddrLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			jIPAddrLabel.setName("jIPAddrLabel"); //$NON-NLS-1$
			if (Locale.getDefault().getLanguage() == "zh") {
				jIPAddrLabel.setFont(jIPAddrLabel.getFont().deriveFont(
						Font.BOLD));
			} else {
				jIPAddrLabel.setFont(new java.awt.Font("Verdana",
						java.awt.Font.BOLD, 11));
			}
			jOnlinePanel = new JPanel();
			jOnlinePanel.setName("jOnlinePanel"); //$NON-NLS-1$			
			jOnlinePanel.setLayout(new GridBagLayout());
			jOnlinePanel.setBackground(new Color(71, 153, 182));
			if ((Locale.getDefault().getLanguage() == "en")
					|| (Locale.getDefault().getLanguage() == "zh")) {
				jOnlinePanel.setPreferredSize(new Dimension(400, 250));
			} else {
				jOnlinePanel.setPreferredSize(new Dimension(450, 250));
			}
			jOnlinePanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10,
					10));
			// Cell positions come from the constraints, not from the order of these add calls.
			// getJTitlePanel is the call that creates jWarningLabel.
			jOnlinePanel.add(jIPAddrLabel, ipAddrLabelConstraints);
			jOnlinePanel.add(getJIPAddrComboBox(), ipAddrComboConstraints);
			jOnlinePanel.add(jIPPortLabel, ipPortLabelConstraints);
			jOnlinePanel.add(getJIPPortField(), ipPortFieldConstraints);
			jOnlinePanel.add(getJUserField(), userFieldConstraints);
			jOnlinePanel.add(getJLogonButton(), logonButtonConstraints);
			jOnlinePanel.add(jUserLabel, userLabelConstraints);
			jOnlinePanel.add(jPasswordLabel, passwordLabelConstraints);
			jOnlinePanel.add(getJTitlePanel(), titlePanelConstraints);
			jOnlinePanel.add(getJPasswordField(), passwordFieldConstraints);
			jOnlinePanel.add(getJAutoReconnectCheckBox(),
					autoReconnectConstraints);
			jOnlinePanel.add(getJLocalIPAddrComboBox(),
					localIPComboConstraints);
			jOnlinePanel.add(jLocalIPAddrLabel, localIPLabelConstraints);
			jOnlinePanel.add(getJSecureCheckBox(), secureCheckConstraints);
		}

		return jOnlinePanel;
	}

	/**
	 * This method creates the offline Panel.
	 * 
	 * @return The offline Panel.
	 */
	private JPanel getJOfflinePanel() {
		// Rows 1 and 2 each hold a radio button with its label, and row 3 holds the OK button,
		// pushed down by an 80-pixel top inset and anchored bottom right.
		if (jOfflinePanel == null) {
			GridBagConstraints okButtonConstraints = new GridBagConstraints();
			okButtonConstraints.gridx = 2;
			okButtonConstraints.gridy = 3;
			okButtonConstraints.fill = GridBagConstraints.NONE;
			okButtonConstraints.insets = new Insets(80, 0, 0, 0);
			okButtonConstraints.anchor = GridBagConstraints.SOUTHEAST;
			GridBagConstraints managerLabelConstraints = new GridBagConstraints();
			managerLabelConstraints.gridx = 1;
			managerLabelConstraints.gridwidth = 2;
			managerLabelConstraints.gridy = 2;
			managerLabelConstraints.insets = new Insets(0, 5, 0, 100);
			jManagerLabel = new JLabel();
			jManagerLabel.setName("jManagerLabel");
			if (Locale.getDefault().getLanguage() == "zh") {
				jManagerLabel.setFont(jManagerLabel.getFont().deriveFont(
						Font.BOLD));
			} else {
				jManagerLabel.setFont(new java.awt.Font("Verdana",
						java.awt.Font.BOLD, 11));
			}
			jManagerLabel.setForeground(Color.white);
			jManagerLabel.setText(MainProp.getString("LogonPanel.21")); //$NON-NLS-1$
			GridBagConstraints fileOpenLabelConstraints = new GridBagConstraints();
			fileOpenLabelConstraints.gridx = 1;
			fileOpenLabelConstraints.gridy = 1;
			fileOpenLabelConstraints.insets = new Insets(0, 5, 0, 100);
			jFileOpenLabel = new JLabel();
			jFileOpenLabel.setName("jFileOpenLabel");
			
			if (Locale.getDefault().getLanguage() == "zh") {
				jFileOpenLabel
						.setFont(jFileOpenLabel.getFont().deriveFont(Font.BOLD));
			} else {
				jFileOpenLabel.setFont(new java.awt.Font("Verdana",
						java.awt.Font.BOLD, 11));
			}
			jFileOpenLabel.setForeground(Color.white);
			jFileOpenLabel.setText(MainProp.getString("LogonPanel.23")); //$NON-NLS-1$
			GridBagConstraints managerRadioConstraints = new GridBagConstraints();
			managerRadioConstraints.gridx = 0;
			managerRadioConstraints.gridy = 2;
			managerRadioConstraints.fill = GridBagConstraints.NORTHEAST;
			GridBagConstraints fileOpenRadioConstraints = new GridBagConstraints();
			fileOpenRadioConstraints.fill = GridBagConstraints.HORIZONTAL;
			fileOpenRadioConstraints.gridx = 0;
			fileOpenRadioConstraints.anchor = GridBagConstraints.NORTHEAST;
			fileOpenRadioConstraints.gridy = 1;
			jOfflinePanel = new JPanel();
			jOfflinePanel.setName("jOfflinePanel"); //$NON-NLS-1$
			jOfflinePanel.setLayout(new GridBagLayout());
			jOfflinePanel.setBackground(new Color(71, 153, 182));
			if ((Locale.getDefault().getLanguage() == "en")
					|| (Locale.getDefault().getLanguage() == "zh")) {
				jOfflinePanel.setPreferredSize(new Dimension(400, 250));
			} else {
				jOfflinePanel.setPreferredSize(new Dimension(450, 250));
			}
			jOfflinePanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10,
					10));
			// Grouping makes the two radio buttons mutually exclusive. The buttons are created by
			// the getter calls below, before they are added to the group.
			jOfflinePanelButtonGroup = new ButtonGroup();
			jOfflinePanel.add(getJOfflineFileOpenRadioButton(),
					fileOpenRadioConstraints);
			jOfflinePanel.add(getJOfflineManagerRadioButton(),
					managerRadioConstraints);
			jOfflinePanelButtonGroup.add(jOfflineFileOpenRadioButton);
			jOfflinePanelButtonGroup.add(jOfflineManagerRadioButton);
			jOfflinePanel.add(jFileOpenLabel, fileOpenLabelConstraints);
			jOfflinePanel.add(jManagerLabel, managerLabelConstraints);
			jOfflinePanel.add(getJOKButton(), okButtonConstraints);

			// Both radio buttons and both labels are hidden, which leaves only the OK button. The
			// file-open radio starts selected and the user cannot reach either button, so OK opens
			// the file chooser.
			jOfflineFileOpenRadioButton.setVisible(false);
			jOfflineManagerRadioButton.setVisible(false);
			jFileOpenLabel.setVisible(false);
			jManagerLabel.setVisible(false);
		}
		return jOfflinePanel;
	}

	/**
	 * This method initializes jIPAddrComboBox.
	 * 
	 * @return The combo box for choosing the IP address.
	 */
	private JComboBox getJIPAddrComboBox() {
		if (jIPAddrComboBox == null) {
			// Seeded from readAddressList, so the items are normally LoginAddress objects. Because
			// the box is editable, the selection can also be a plain String the user typed.
			jIPAddrComboBox = new JComboBox<Object>(readAddressList());
			if (Locale.getDefault().getLanguage() == "zh") {
				jIPAddrComboBox
						.setFont(jIPAddrComboBox.getFont()
								.deriveFont(Font.PLAIN));
			} else {
				jIPAddrComboBox.setFont(new java.awt.Font("Verdana",																												
						java.awt.Font.PLAIN, 11));
			}
			jIPAddrComboBox.setEditable(true);
			jIPAddrComboBox.setName("jIPAddrComboBox"); //$NON-NLS-1$			
			jIPAddrComboBox.setBorder(BorderFactory.createEmptyBorder(0, 5, 0,
					0));
			// The popup attaches to the editor's text component, where the typing happens, rather
			// than to the combo box itself.
			epMenu.addMouseListener((JComponent) jIPAddrComboBox.getEditor()
					.getEditorComponent());
			// Resolves every new selection to a LoginAddress, when one exists, and passes it to
			// handleIPAddrChanged.
			jIPAddrComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent event) {
					// The item that was selected.
					if (event.getStateChange() == ItemEvent.SELECTED) {
						LoginAddress address = null;

						try {
							Object item = event.getItem();

							// This is a login address
							if (item instanceof LoginAddress) {
								address = (LoginAddress) event.getItem();
							}
							// This is a IP address, find the matching IP
							// address
							else {
								try {
									// Typed text is compared with stored entries via
									// IPAddress.equals on parsed values, not by string comparison.
									IPAddress ip1 = new IPAddress(
											item.toString());
									for (int i = 0; i < jIPAddrComboBox
											.getItemCount(); ++i) {
										try {
											LoginAddress temp = (LoginAddress) jIPAddrComboBox
													.getItemAt(i);
											IPAddress ip2 = new IPAddress(temp
													.getIpAddress());

											// Found a matching item
											if (ip1.equals(ip2)) {
												// Selecting the stored entry fires this listener
												// again with the LoginAddress itself, which fills
												// the user and port fields. Returning here skips the
												// handleIPAddrChanged(null) call below.
												jIPAddrComboBox
														.setSelectedIndex(i);
												return;
											}
										} catch (Exception e) {
											// An item that is not a LoginAddress, or whose stored
											// address does not parse, is logged and the search
											// continues with the next item.
											logger.warning(e.toString());
											logger.throwing(
													this.getClass().getName(),
													"itemStateChanged", e); //$NON-NLS-1$
										}
									}
								}
								// No IP address
								catch (Exception e) {
									// Text that is not a valid address leaves address null.
									logger.info("IP address is invalid"); //$NON-NLS-1$
								}
							}
						} catch (Exception e) {
							logger.warning(e.toString());
						}
						// Reached with null when the typed text is invalid or matches no stored
						// entry. This resets the port to its default but leaves the user name as
						// it is.
						handleIPAddrChanged(address);
					}
				}
			});
		}
		return jIPAddrComboBox;
	}

	/**
	 * This method is called whenever the IP address changes.
	 * 
	 * @param address
	 *            The LoginAddress in the IP address combo box, this can be null
	 *            if no address has been selected.
	 */
	protected void handleIPAddrChanged(LoginAddress address) {
		// A stored port is shown only if it lies in 49152 to 65280, the same range
		// handleLogonPressed enforces. For example, 50000 is shown as is, while 8080 or 0 is
		// replaced by 50804.
		if (address != null) {
			// Only a resolved entry changes the user name; the null case below touches only the
			// port.
			jUserField.setText(address.getUserName());
			int port = address.getIpPort();

			// The IP port is valid
			if ((port >= 49152)
					&& (port <= 65280)) {
				jIPPortField
						.setText(new StringBuffer().append(address.getIpPort())
								.toString());
			} else {
				jIPPortField.setText("50804");
			}
		} else {
			// With no matching entry, the port falls back to the same default used by the field
			// and by getJIPPortValue.
			jIPPortField.setText("50804");
		}
	}

	/**
	 * This method initializes jButton.
	 * 
	 * @return the LogonButton
	 */
	public JButton getJLogonButton() {
		if (jLogonButton == null) {
			jLogonButton = new JButton();
			jLogonButton.setName("jLogonButton"); //$NON-NLS-1$
			jLogonButton.setText(MainProp.getString("LogonPanel.30")); //$NON-NLS-1$
			jLogonButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The same method runs for the deferred automatic logon scheduled by
					// checkAutoLogon.
					handleLogonPressed();
				}
			});
		}
		return jLogonButton;
	}

	/**
	 * This method is invoked if the Logon Button is pushed.
	 */
	public void handleLogonPressed() {
		logger.entering(this.getClass().getName(), "handleLogonPressed"); //$NON-NLS-1$

		// Get the IP address
		String dest = jIPAddrComboBox.getSelectedItem().toString();
		dest = dest.trim();
		String nic = ""; //$NON-NLS-1$

		// Index 0 of the local address list is a placeholder, so nic stays empty unless a real
		// local address is chosen.
		if (jLocalIPAddrComboBox.getSelectedIndex() > 0) {
			nic = jLocalIPAddrComboBox.getSelectedItem().toString();
			nic = nic.trim();
		}

		// Use embedded SSA-Simulator
		if ((viewerApplet.getParameter("NO_SIM") == null) //$NON-NLS-1$
				&& (dest.equals("localhost") || dest.equals("127.0.0.1")) //$NON-NLS-1$ //$NON-NLS-2$
				&& (simulator == null)) {
			simulator = new SSASimulator();

			// Configure from applet parameters

			// Check delay
			String delayTime = viewerApplet.getParameter("SIM_DELAY"); //$NON-NLS-1$
			if (delayTime != null) {
				try {
					// A SIM_DELAY value that is not an integer is ignored, and the simulator keeps
					// its own default delay.
					simulator.setDelayTime(Integer.parseInt(delayTime.trim()));
					logger
							.config(new StringBuffer(
									"Set delay for SSA-Simulator to ") //$NON-NLS-1$
									.append(simulator.getDelayTime())
									.toString());
				} catch (Exception e) {
					// Delay parameter is faulty
				}
			}

			// Check disabling monitor updates
			String temp = viewerApplet.getParameter("SIM_NOUPDATES"); //$NON-NLS-1$
			// Only the value TRUE, in any case, disables monitor updates; any other value leaves
			// them on.
			if ((temp != null) && temp.equalsIgnoreCase("TRUE")) { //$NON-NLS-1$
				simulator.setSendMonitorUpdates(false);
				logger.config("Disable monitor updates from SSA-Simulator"); //$NON-NLS-1$
			}

			// Check changing test data file
			String testDataFile = viewerApplet.getParameter("TEST_DATA_FILE"); //$NON-NLS-1$
			if (testDataFile != null) {
				try {
					simulator.setTestDataFileName(testDataFile);
					logger
							.config(new StringBuffer(
									"Set name of the test data file to ") //$NON-NLS-1$
									.append(testDataFile).toString());
				} catch (Exception e) {
					// Bad file name
				}
			}

			// Start SSA-Simulator
			simulator.start();
			logger.finer("SSASimulator started."); //$NON-NLS-1$
		}

		// Check IP Address
		try {
			// Validation only: the parsed object is discarded, and the trimmed string in dest is
			// what gets passed to the session.
			new IPAddress(dest);
		} catch (Exception e1) {
			String text = new StringBuffer("<html>") //$NON-NLS-1$
					.append(MainProp.getString("LogonPanel.44")) //$NON-NLS-1$
					.append("</html>") //$NON-NLS-1$
					.toString();
			jWarningLabel.setText(text);
			jWarningLabel.setVisible(true);
			jIPAddrComboBox.requestFocusInWindow();
			logger.exiting(this.getClass().getName(), "handleLogonPressed"); //$NON-NLS-1$
			return;
		}

		// Get IP Port
		int ipPort = getJIPPortValue();

		// IP Port is invalid
		if ((ipPort < 49152)
				|| (ipPort > 65280)) {
			// Rejects ports outside 49152 to 65280 and shows the allowed range in the warning.
			// Non-numeric text has already become 50804 in getJIPPortValue, so it passes this
			// check.
			jWarningLabel.setText(new StringBuffer("<html>") //$NON-NLS-1$
					.append(MainProp.getString("LogonPanel.48")).append("<br><i>") //$NON-NLS-1$ //$NON-NLS-2$
					.append(49152).append(" - ") //$NON-NLS-1$
					.append(65280).append("</html>") //$NON-NLS-1$
					.toString());
			jWarningLabel.setVisible(true);
			jIPPortField.requestFocusInWindow();
			logger.exiting(this.getClass().getName(), "handleLogonPressed"); //$NON-NLS-1$
			return;
		}
		// One Session is reused for every retry of this attempt and is handed to the viewer only
		// on success.
		Session session = new Session(this.viewerApplet);

		String user = jUserField.getText();
		String pass = new String(jPasswordField.getPassword());
		// These local copies are what the retry loop changes. For example, secure can be switched
		// without touching the checkbox itself.
		boolean autoReconnect = jAutoReconnectCheckBox.isSelected();
		boolean secure = jSecureCheckBox.isSelected();
		boolean forceLogin = false;
		int retryIndex = 0;
		SSACommException lastException = null;

		// Remember the auto reconnect and secure connection settings
		SSAViewer.SSAPreferences.saveAutoReconnect(autoReconnect);
		SSAViewer.SSAPreferences.saveSecureConnection(secure);

		// Retry on errors that can be handled
		do {
			// Each continue starts another pass, because the loop condition is always true, using
			// the changed inputs. Reaching the break ends the loop after a success, after
			// startOnline returns false, or after a warning has been shown.
			try {
				// Any warning from a previous pass is hidden before each attempt.
				jWarningLabel.setVisible(false);

				// Connect to manager
				if (session.startOnline(dest, ipPort, user, pass, forceLogin,
						autoReconnect, nic, secure, lastException)) {
					logger.finer("Start Online Session was successful."); //$NON-NLS-1$

					jWarningLabel.setVisible(false);
					viewerApplet.setSession(session);
					viewerApplet.loadMainSplitPane();
					// The address list is written only after a successful online logon, so
					// addresses from failed attempts are not remembered.
					saveAddressList();
				}
			} catch (SSACommException e) {
				logger.fine(e.toString());
				// Cleared on every failure and set again only in the code 27 branch, so a stored
				// exception reaches only the very next startOnline call.
				lastException = null;

				// Prompt if another user is already logged on
				if (e.getCode() == 16) {
					Object options[] = {
							MainProp.getString("LogonPanel.54"), //$NON-NLS-1$
							MainProp.getString("LogonPanel.55") }; //$NON-NLS-1$
					// The second option is the preselected default, so simply confirming the
					// dialog declines the forced logon.
					int option = JOptionPane
							.showOptionDialog(
									viewerApplet,
									MainProp.getString("LogonPanel.56"), //$NON-NLS-1$
									MainProp.getString("LogonPanel.57"), //$NON-NLS-1$
									JOptionPane.YES_NO_OPTION,
									JOptionPane.QUESTION_MESSAGE, null,
									options, options[1]);

					// Login again
					if (option == JOptionPane.YES_OPTION) {
						// Retries with forceLogin set. Declining falls through to the warning,
						// unless a local-address sweep is already running.
						forceLogin = true;
						continue;
					}
				}
				// Try all local IP addresses if the auto-detection fails
				else if (e.getCode() == 21) {
					// The local-address sweep starts only when the selector is visible and no
					// local address was chosen. retryIndex 1 skips the placeholder at index 0.
					if (jLocalIPAddrComboBox.isVisible() && (nic.length() == 0)) {
						++retryIndex;
					}
				}
				// check if secure connection is supported by the server
				else if (e.getCode() == 1) {
					// If the user did not ask for security, the attempt is retried once with
					// secure on. If the user did ask, they are asked whether to retry without it.
					// If secure was switched on automatically and the same code comes back,
					// neither branch matches and the warning is shown.
					if (!secure && !jSecureCheckBox.isSelected()) {
						secure = true;
						continue;
					} else if (secure && jSecureCheckBox.isSelected()) {
						int opt = JOptionPane.showConfirmDialog(JOptionPane
								.getFrameForComponent(this), MainProp
								.getString("LogonPanel.102"), MainProp //$NON-NLS-1$
								.getString("Session.11"), //$NON-NLS-1$
								JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE);
						if (opt == JOptionPane.YES_OPTION) {
							secure = false;
							continue;
						}
					}
				}
				// Retry passing the exception on to the session
				else if (e.getCode() == 27) {
					// Passed to the session on the next pass through the lastException argument.
					lastException = e;
					continue;
				}

				// Perform retry using next local address
				if (retryIndex > 0) {
					// Find the next IP Address entry
					Vector addresses = getLocalAddressList();

					// Next address found
					if (retryIndex < addresses.size()) {
						// Example with the list [placeholder, A, B]: the first code 21 failure
						// sets retryIndex to 1, so A is tried and retryIndex becomes 2. A second
						// failure tries B and retryIndex becomes 3. A third failure finds 3 not
						// below 3 and shows the warning. The list is queried fresh here, so it
						// reflects the current interfaces.
						nic = (String) addresses.elementAt(retryIndex++);
						logger.info(new StringBuffer(
								"Retry login using local address ").append(nic) //$NON-NLS-1$
								.toString());
						continue;
					}
				}

				// Display warning
				String text = new StringBuffer("<html>") //$NON-NLS-1$
						.append(e.getLocalizedMessage()).append("</html>") //$NON-NLS-1$
						.toString();
				// The message is wrapped in html, so its newlines must become br tags to appear as
				// line breaks in the label.
				text = text.replaceAll("\n", "<br>"); //$NON-NLS-1$ //$NON-NLS-2$

				jWarningLabel.setText(text);

				jWarningLabel.setVisible(true);
			}
			// Every path that did not continue ends the retry loop here.
			break;
		} while (true);

		logger.exiting(this.getClass().getName(), "handleLogonPressed"); //$NON-NLS-1$
	}

	/**
	 * This method is invoked if the "Open" button is clicked.
	 * 
	 * @param bfile
	 *            true to open a snapshot file.
	 */
	public void handleOKPressed(boolean bfile) {
		// When bfile is false, only the entry and exit are logged.
		logger.entering(this.getClass().getName(), "handleOKPressed"); //$NON-NLS-1$

		// Open from file
		if (bfile) {
			FileFilter filterSSH = new util.FileFilter();
			filterSSH.addExtension("ssh"); //$NON-NLS-1$
			if (SSAViewer.isBranchVersion()) {
				filterSSH.setDescription(MainProp.getString("LogonPanel.67")); //$NON-NLS-1$
			} else {
				filterSSH.setDescription(MainProp.getString("LogonPanel.66")); //$NON-NLS-1$
			}
			util.FileFilter filterSLO = new util.FileFilter();
			filterSLO.addExtension("slo"); //$NON-NLS-1$
			filterSLO.setDescription(MainProp.getString("LogonPanel.0")); //$NON-NLS-1$
			if (SSAViewer.isBranchVersion()) {
				filterSLO.setDescription(MainProp.getString("LogonPanel.68")); //$NON-NLS-1$
			} else {
				filterSLO.setDescription(MainProp.getString("LogonPanel.0")); //$NON-NLS-1$
			}
			String snapshotFilePath = SSAViewer.SSAPreferences
					.getLastUsedFilePath();
			// The chooser starts in the directory remembered from the last successful file choice.
			JFileChooser fc = new JFileChooser(snapshotFilePath);
			fc.setName("jFileChooser"); //$NON-NLS-1$
			
			// Give the file chooser a white background and black button text
			Component components[] = fc.getComponents();
			// Recolors only the chooser's direct children and their direct children; deeper
			// components keep their look-and-feel colors.
			for (int i = 0; i < components.length; i++) {
				components[i].setBackground(Color.WHITE);
				if (components[i] instanceof Container) {
					Component subComponents[] = ((Container) components[i])
							.getComponents();
					for (int j = 0; j < subComponents.length; j++) {
						subComponents[j].setBackground(Color.WHITE);
						if (subComponents[j] instanceof JToggleButton) {
							subComponents[j].setForeground(Color.BLACK);
						}
					}
				}
			}

			fc.addChoosableFileFilter(filterSSH); // supported file filter 1
			fc.addChoosableFileFilter(filterSLO); // supported file filter 2
			// The ssh filter is the default. A stored last type of slo switches to the slo filter,
			// and any other stored value keeps ssh.
			fc.setFileFilter(filterSSH); // default file filter
			if (SSAViewer.SSAPreferences.getLastUsedFileType().equalsIgnoreCase(
					"ssh")) { //$NON-NLS-1$
				fc.setFileFilter(filterSSH); // default file filter
			} else if (SSAViewer.SSAPreferences.getLastUsedFileType()
					.equalsIgnoreCase("slo")) { //$NON-NLS-1$
				fc.setFileFilter(filterSLO); // default file filter
			}

			int returnVal = fc.showOpenDialog(viewerApplet);
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				// The remembered directory also serves checkAutoLogon, which resolves relative
				// OpenFile names against it.
				SSAViewer.SSAPreferences.saveLastUsedFilePath(fc
						.getSelectedFile().getParent());

				// The file type is taken from the suffix of the lowercased name, so SNAP.SSH
				// records ssh. A name ending in neither suffix keeps the previously stored type.
				String name = fc.getSelectedFile().getName().toLowerCase();
				if (name.endsWith("ssh")) { //$NON-NLS-1$
					SSAViewer.SSAPreferences.saveLastUsedFileType("ssh"); //$NON-NLS-1$
				} else if (name.endsWith("slo")) { //$NON-NLS-1$
					SSAViewer.SSAPreferences.saveLastUsedFileType("slo"); //$NON-NLS-1$
				}
				// Start offline
				openFile(fc.getSelectedFile());
			}
		}
		logger.exiting(this.getClass().getName(), "handleOKPressed"); //$NON-NLS-1$
	}

	/**
	 * Open the specified file and start an offline session.
	 * 
	 * @param file
	 *            The file to connect the session to.
	 */
	private void openFile(File file) {
		// Check header of snapshot file
		// result ok? >>> going on
		// result failed! >>> show error message
		  
		String sError = OfflineConnection.testSnapshotFileheader(file);
		
		if (sError != "") {
			JOptionPane.showMessageDialog(this.viewerApplet,
					MainProp.getString("LogonPanel.8") + "\n\n" + sError, //$NON-NLS-1$ //$NON-NLS-2$
					MainProp.getString("LogonPanel.69"), //$NON-NLS-1$
					JOptionPane.INFORMATION_MESSAGE);		                
			return;
		}

		
		// A fresh Session is created for each file, and the viewer takes it over only when
		// startOffline returns true. A false return leaves the panel as it was, without a warning.
		Session session = new Session(viewerApplet);
		try {
			// Connect to manager
			if (session.startOffline(file)) {
				logger.finer("Start Offline Session was successful."); //$NON-NLS-1$

				jWarningLabel.setVisible(false);
				viewerApplet.setSession(session);
				viewerApplet.loadMainSplitPane();
			}
		}
		// Sign on failed
		catch (SSACommException e) {
			logger.fine(e.toString());
			// jWarningLabel sits in the online panel's title area, so offline errors appear on the
			// online tab.
			jWarningLabel.setText(e.getLocalizedMessage());
			jWarningLabel.setVisible(true);
		}
	}

	/**
	 * This method initializes the title panel with the warning label.
	 * 
	 * @return the title panel
	 */
	private JPanel getJTitlePanel() {
		if (jTitlePanel == null) {
			// Created here and used by the logon, offline and auto-logon paths, so this method
			// must have run, via getJOnlinePanel, before any of them.
			jWarningLabel = new JLabel();
			jWarningLabel.setName("jWarningLabel"); //$NON-NLS-1$
			// This initial text is only a placeholder: the label starts hidden, and every path
			// that shows it first sets its own message.
			jWarningLabel.setText(new StringBuffer("<html>") //$NON-NLS-1$
					.append(MainProp.getString("LogonPanel.5")).append("<br>") //$NON-NLS-1$ //$NON-NLS-2$
					.append(MainProp.getString("LogonPanel.3")).append("<br>") //$NON-NLS-1$ //$NON-NLS-2$
					.append(MainProp.getString("LogonPanel.1")).append("</html>") //$NON-NLS-1$ //$NON-NLS-2$
					.toString());
			jWarningLabel.setOpaque(true);
			jWarningLabel.setBorder(BorderFactory
					.createBevelBorder(BevelBorder.RAISED));
			jWarningLabel.setIcon(new ImageIcon(getClass().getResource(
					"/images/CLF_Warning_Caution.gif"))); //$NON-NLS-1$
			if (Locale.getDefault().getLanguage() == "zh") {
				jWarningLabel
						.setFont(jWarningLabel.getFont().deriveFont(Font.PLAIN));
			} else {
				jWarningLabel.setFont(new java.awt.Font("Verdana",
						java.awt.Font.PLAIN, 11));
			}
			jWarningLabel.setBackground(new Color(99, 212, 254));
			jWarningLabel.setVisible(false);
			BorderLayout borderLayout = new BorderLayout();
			borderLayout.setHgap(5);
			jLabel = new JLabel();
			jLabel.setName("jLabel"); //$NON-NLS-1$
			if (Locale.getDefault().getLanguage() == "zh") {
				jLabel.setFont(jLabel.getFont().deriveFont(Font.BOLD));
				jLabel.setFont(jLabel.getFont().deriveFont(20f));
			} else {

				jLabel.setFont(new java.awt.Font("Verdana", java.awt.Font.BOLD,
						20));
			}
			jLabel.setText(MainProp.getString("LogonPanel.76")); //$NON-NLS-1$
			jLabel.setVerticalAlignment(SwingConstants.TOP);
			jLabel.setVerticalTextPosition(SwingConstants.TOP);
			jLabel.setForeground(Color.white);
			jTitlePanel = new JPanel();
			jTitlePanel.setName("jTitlePanel"); //$NON-NLS-1$
			jTitlePanel.setLayout(borderLayout);
			jTitlePanel.setPreferredSize(new Dimension(300, 100));
			jTitlePanel.setBackground(new Color(71, 153, 182));
			// The title keeps its own width on the left, and the warning takes the remaining
			// center space.
			jTitlePanel.add(jLabel, BorderLayout.WEST);
			jTitlePanel.add(jWarningLabel, BorderLayout.CENTER);
		}
		return jTitlePanel;
	}

	/**
	 * This method initializes jPasswordField.
	 * 
	 * @return the jPasswordField
	 */
	public JPasswordField getJPasswordField() {
		if (jPasswordField == null) {
			jPasswordField = new JPasswordField();
			jPasswordField.setFont(new Font("Monospaced", Font.PLAIN, 11)); //$NON-NLS-1$
			jPasswordField.setName("jPasswordField"); //$NON-NLS-1$
			// The preferred size matches the user and port fields, so the three input rows line
			// up.
			jPasswordField.setPreferredSize(new Dimension(80, 21));
			epMenu.addMouseListener(jPasswordField);
		}
		return jPasswordField;
	}

	/**
	 * This method loads the Logon Panel and the Menues for Online and Offline
	 * mode
	 */
	private JTabbedPane getJModePane() {
		if (jModePane == null) {
			try {
				jModePane = new JTabbedPane();
				jModePane.setName("jModePane"); //$NON-NLS-1$
				jModePane.setBackground(SSAColor.LIGHT_BLUE);
				jModePane.setForeground(SSAColor.WHITE);
				jModePane.setFont(getFont().deriveFont(Font.BOLD));
				jModePane.setUI(getSsaTabbedPaneUI());
				// On each selection change, all tab titles are reset to white and then the
				// selected tab is colored gold.
				jModePane.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent e) {
						for (int i = 0; i < jModePane.getTabCount(); i++) {
							jModePane.setForegroundAt(i, SSAColor.WHITE);
						}
						jModePane.setForegroundAt(jModePane.getSelectedIndex(),
								SSAColor.GOLD);
					}
				});
				// The online tab is added first, so it has tab index 0.
				jModePane.addTab(MainProp.getString("LogonPanel.79"), null, //$NON-NLS-1$
						getJOnlinePanel(), null);
				jModePane.addTab(MainProp.getString("LogonPanel.80"), null, //$NON-NLS-1$
						getJOfflinePanel(), null);

			} catch (Throwable e) {
				// Failures are only logged, so the constructor continues with whatever part of the
				// pane was built.
				logger.warning(e.toString());
				logger.throwing(this.getClass().getName(), "getJModePane", e); //$NON-NLS-1$
			}
		}
		return jModePane;
	}

	/**
	 * Creates the custom tab UI once and caches it. If construction throws, the failure is logged
	 * and null is returned to setUI.
	 */
	private SSATabbedPaneUI getSsaTabbedPaneUI() {
		if (ssaTabbedPaneUI == null) {
			try {
				ssaTabbedPaneUI = new SSATabbedPaneUI();
			} catch (Throwable e) {
				logger.warning(e.toString());
				logger.throwing(this.getClass().getName(), "getSsaTabbedPaneUI", //$NON-NLS-1$
						e);
			}
		}
		return ssaTabbedPaneUI;
	}

	/**
	 * This method initializes jUserField.
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJUserField() {
		if (jUserField == null) {
			try {
				jUserField = new JTextField();
				jUserField.setFont(new Font("Monospaced", Font.PLAIN, 11)); //$NON-NLS-1$
				jUserField.setName("jUserField"); //$NON-NLS-1$
				jUserField.setPreferredSize(new Dimension(80, 21));
				// Registered with the shared edit popup menu like the other input fields.
				epMenu.addMouseListener(jUserField);
			} catch (Throwable e) {
				logger.warning(e.toString());
				logger.throwing(this.getClass().getName(), "getJUserField", e); //$NON-NLS-1$
			}
		}

		return jUserField;
	}

	/**
	 * This method initializes the radio button for opening a file.
	 */
	private JRadioButton getJOfflineFileOpenRadioButton() {
		if (jOfflineFileOpenRadioButton == null) {
			jOfflineFileOpenRadioButton = new JRadioButton();
			jOfflineFileOpenRadioButton.setName("jOfflineFileOpenRadioButton"); //$NON-NLS-1$
			// Starts selected, and because the button is hidden this state decides what the OK
			// button does.
			jOfflineFileOpenRadioButton.setSelected(true);
		}
		return jOfflineFileOpenRadioButton;
	}

	/**
	 * This method initializes the radio button for the manager.
	 */
	private JRadioButton getJOfflineManagerRadioButton() {
		if (jOfflineManagerRadioButton == null) {
			jOfflineManagerRadioButton = new JRadioButton();
			jOfflineManagerRadioButton.setName("jOfflineManagerRadioButton"); //$NON-NLS-1$
			jOfflineManagerRadioButton.setSelected(false);
		}
		return jOfflineManagerRadioButton;
	}

	/**
	 * This method initializes jOKButton.
	 * 
	 * @return the jOKButton
	 */
	private JButton getJOKButton() {
		if (jOKButton == null) {
			jOKButton = new JButton();
			jOKButton.setName("jOKButton"); //$NON-NLS-1$
			jOKButton.setText(MainProp.getString("LogonPanel.86")); //$NON-NLS-1$
			jOKButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The radio state is mapped to the flag; only true leads to the file chooser.
					if (jOfflineFileOpenRadioButton.isSelected()) {
						handleOKPressed(true);
					} else {
						handleOKPressed(false);
					}
				}
			});
		}
		return jOKButton;
	}

	/**
	 * Save the Manager address list to file.
	 */
	private void saveAddressList() {
		// Convert the list in the combo box into a vector
		Vector ipAddressList = null;

		// Built fresh on each save from the combo box's current contents.
		ipAddressList = new Vector<LoginAddress>();

		// Add currently used IP address
		if (jIPAddrComboBox.getSelectedItem() != null) {
			// The current entry is rebuilt from the combo text, the user field and the parsed
			// port, so the values just used for logon come first in the saved list.
			LoginAddress address = new LoginAddress(jIPAddrComboBox
					.getSelectedItem().toString(), jUserField.getText(),
					getJIPPortValue());
			ipAddressList.add(address);
		}

		// Add remaining addresses
		for (int i = 0; (i < jIPAddrComboBox.getItemCount())
				&& (i < MAX_ADDRESS_COUNT); ++i) {
			// Is not the selected item
			if (jIPAddrComboBox.getSelectedIndex() != i) {
				// Skips the selected index so the current entry is not stored twice. If the
				// selection is typed text, its index is -1 and every scanned item is kept. For
				// example, four items with index 2 selected give [current, item0, item1, item3].
				ipAddressList.add(jIPAddrComboBox.getItemAt(i));
			}
		}

		// Save serialized vector to file
		FileOutputStream fileOut;
		try {
			// The whole file is overwritten each time; an IOException is only logged.
			fileOut = new FileOutputStream(fileName);
			ObjectOutputStream objectOut = new ObjectOutputStream(fileOut);
			objectOut.writeObject(ipAddressList);
			objectOut.close();
		} catch (IOException e) {
			logger.severe(new StringBuffer("Can't save address list: ") //$NON-NLS-1$
					.append(e.getMessage()).toString());
		}
	}

	/**
	 * This methods reads the saved addresses from file into the combo box.
	 */
	@SuppressWarnings("unchecked")
	private Vector readAddressList() {
		Vector ipAddressList = null;

		// Open file and read serilized object
		try {
			FileInputStream fileIn = new FileInputStream(fileName);
			ObjectInputStream objectIn = new ObjectInputStream(fileIn);
			// Whatever vector was serialized is returned unchecked. Its elements become combo box
			// items and are later cast to LoginAddress.
			ipAddressList = (Vector) objectIn.readObject();
			objectIn.close();
		} catch (IOException e) {
			logger.severe(new StringBuffer("Can't open address list: ") //$NON-NLS-1$
					.append(e.getMessage()).toString());
		} catch (ClassNotFoundException e) {
			logger.severe(new StringBuffer("Can't open address list: ") //$NON-NLS-1$
					.append(e.getMessage()).toString());
		}

		// Create dummy entry if error has occurred
		if (ipAddressList == null) {
			// Fallback when the file is missing or unreadable: a single default entry with port
			// 50804, so a first-time user still gets a preselected address.
			LoginAddress address = new LoginAddress("192.168.42.1", //$NON-NLS-1$
					"Administrator", 50804); //$NON-NLS-1$
			ipAddressList = new Vector<LoginAddress>();
			ipAddressList.add(address);
		}

		return ipAddressList;
	}

	/**
	 * This method reads local IP Addresses into the combo box.
	 */
	@SuppressWarnings("unchecked")
	private Vector getLocalAddressList() {
		Vector nicList = new Vector<String>();
		// Index 0 is a display placeholder. The logon code relies on this, since it uses only
		// selections above index 0 and starts its retry sweep at index 1.
		nicList.add(new String(MainProp.getString("LogonPanel.19"))); //$NON-NLS-1$

		try {
			// Iterate over all interfaces
			Enumeration nifs = NetworkInterface.getNetworkInterfaces();
			while (nifs.hasMoreElements()) {
				NetworkInterface nif = (NetworkInterface) nifs.nextElement();
				if (nif != null) {
					// Iterate over all addresses
					Enumeration inetAddrs = nif.getInetAddresses();
					while (inetAddrs.hasMoreElements()) {
						InetAddress inetAddr = (InetAddress) inetAddrs
								.nextElement();
						// Loopback addresses are skipped, and an address is kept only if IPAddress
						// accepts its text.
						if (inetAddr != null
								&& !inetAddr.isLoopbackAddress()) {
							try {
								new IPAddress(inetAddr.getHostAddress());
								nicList.add(inetAddr.getHostAddress());
							} catch (IPAddressFormatException ex) {
								logger
										.finer(new StringBuffer(
												"Not adding invalid local address ") //$NON-NLS-1$
												.append(
														inetAddr
																.getHostAddress())
												.toString());
							}
						}
					}
				}
			}
			// Returns the list built so far; on an exception the catch below returns it too, which
			// leaves at least the placeholder.
			return nicList;
		} catch (Exception e) {
			logger.severe(new StringBuffer("Can't find network interfaces: ") //$NON-NLS-1$
					.append(e.getMessage()).toString());
		}
		return nicList;
	}

	/**
	 * This method initializes the Manager port text field.
	 * 
	 * @return The text field for the Manager Port.
	 */
	private JTextField getJIPPortField() {
		if (jIPPortField == null) {
			try {
				jIPPortField = new JTextField();
				if (Locale.getDefault().getLanguage() == "zh") {
					jIPPortField.setFont(jIPPortField.getFont().deriveFont(
							Font.PLAIN));
				} else {
					jIPPortField.setFont(new java.awt.Font("Monospaced",																														
							java.awt.Font.PLAIN, 11));
				}
				jIPPortField.setPreferredSize(new Dimension(80, 21));
				// Matches the fallback used by getJIPPortValue and handleIPAddrChanged.
				jIPPortField.setText("50804");
				jIPPortField.setName("jIPPortField"); //$NON-NLS-1$
				epMenu.addMouseListener(jIPPortField);
			} catch (Throwable e) {
				logger.warning(e.toString());
				logger.throwing(this.getClass().getName(), "getJIPPortField", e); //$NON-NLS-1$
			}
		}

		return jIPPortField;
	}

	/**
	 * This method get the Port value entered into the combo box.
	 * 
	 * @return The Port value in the filed.
	 */
	private int getJIPPortValue() {
		int port = 50804;
		try {
			// Text that is not a number, including empty text, yields 50804. For example, "abc"
			// gives 50804 and "50900" gives 50900. No range check happens here; that is left to
			// handleLogonPressed.
			port = Integer.parseInt(jIPPortField.getText());
		} catch (NumberFormatException e) {
		}
		return port;
	}

	/**
	 * This methods preselects the data fields of the logon panel with the
	 * values given to the viewer applet as parameters.
	 */
	public boolean checkAutoLogon() {
		// Expects the constructor to have built all fields. Returns true only when it has
		// scheduled an online logon or attempted to open a file.
		try {
			String logonIPAddr = viewerApplet.getParameter("LogonIPAddr"); //$NON-NLS-1$
			String logonPort = viewerApplet.getParameter("LogonPort"); //$NON-NLS-1$
			String logonUser = viewerApplet.getParameter("LogonUser"); //$NON-NLS-1$
			String logonPassword = viewerApplet
					.getParameter("LogonPassword"); //$NON-NLS-1$
			String logonAutoReconnect = viewerApplet
					.getParameter("AutoReconnect"); //$NON-NLS-1$

			// Try older parameter syntax
			if (logonAutoReconnect == null) {
				logonAutoReconnect = viewerApplet
						.getParameter("LogonAutoReconnect"); //$NON-NLS-1$
				// The older parameter uses 1 for on. Any other value is kept as it is and later
				// compared with "on".
				if (logonAutoReconnect != null && logonAutoReconnect.equals("1")) { //$NON-NLS-1$
					logonAutoReconnect = "on"; //$NON-NLS-1$
				}
			}

			// IMSClient Client Integration use Avaya IMS helper to access user
			// data
			if ((viewerApplet.getParameter("UseSSO") != null) //$NON-NLS-1$
					&& (viewerApplet.getParameter("UseSSO") //$NON-NLS-1$
							.equalsIgnoreCase("on"))) { //$NON-NLS-1$
				try {
					AvayaIMSHelper helper = new AvayaIMSHelper();
					// With single sign-on, user and password come from the helper and replace the
					// LogonUser and LogonPassword parameters.
					helper.requestUserAndPassword(viewerApplet, logonIPAddr);

					logonUser = helper.getUser();
					logonPassword = helper.getPassword();
				} catch (SSACommException e) {
					String text = new StringBuffer("<html>") //$NON-NLS-1$
							.append(e.getLocalizedMessage()).append("</html>") //$NON-NLS-1$
							.toString();
					text = text.replaceAll("\n", "<br>"); //$NON-NLS-1$ //$NON-NLS-2$

					jWarningLabel.setText(text);

					jWarningLabel.setVisible(true);
					// Clearing both means no online auto-logon is scheduled after a sign-on
					// failure, and the user field keeps its current text.
					logonUser = null;
					logonPassword = null;
				}
			}

			if ((logonIPAddr != null) && (logonIPAddr.length() > 0)) {
				// Try to preselect IP address
				boolean found = false;
				try {
					// The raw parameter string is compared with each entry's stored address text,
					// with no IPAddress parsing as the item listener does.
					for (int i = 0; i < jIPAddrComboBox.getItemCount(); ++i) {
						LoginAddress address = (LoginAddress) jIPAddrComboBox
								.getItemAt(i);
						if (logonIPAddr.equals(address.getIpAddress())) {
							// Selecting the entry fires the item listener, which fills the user
							// and port fields from it.
							jIPAddrComboBox.setSelectedIndex(i);
							found = true;
							break;
						}
					}
				}
				// Ignore unusable combo box entries
				catch (Exception e) {
					// An item that is not a LoginAddress aborts the whole search, so found stays
					// false and the text is set directly below.
					logger.info(e.toString());
				}

				// Selected address has not found, set text directly
				if (!found) {
					// Setting a String fires the item listener, which either resolves it to a
					// stored entry by IPAddress or resets the port.
					jIPAddrComboBox.setSelectedItem(logonIPAddr);
				}
			}

			if (logonPort != null) {
				// Applied after the address selection, so a LogonPort parameter overrides the port
				// the listener filled in. The same holds for the user name below. The value is not
				// validated here; handleLogonPressed checks it.
				jIPPortField.setText(logonPort);
			}

			if (logonUser != null) {
				jUserField.setText(logonUser);
			}

			if (logonAutoReconnect != null) {
				// Only "on", in any case, selects the box; any other present value clears it.
				jAutoReconnectCheckBox.setSelected(logonAutoReconnect
						.equalsIgnoreCase("on")); //$NON-NLS-1$
			}

			if (logonPassword != null) {
				jPasswordField.setText(logonPassword);

				// The logon is deferred to a later event on the Swing event thread instead of
				// running inside this call.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						logger.fine("Start auto logon"); //$NON-NLS-1$
						handleLogonPressed();
					}
				});
				return true;
			}
			// Open file in offline mode
			else {
				String fileName = viewerApplet.getParameter("OpenFile"); //$NON-NLS-1$
				if (fileName != null) {
					File file = new File(fileName);
					// A relative OpenFile name is resolved against the last used snapshot
					// directory.
					if (!file.isAbsolute()) {
						file = new File(SSAViewer.SSAPreferences
								.getLastUsedFilePath(), fileName);
					}
					openFile(file.getAbsoluteFile());
					return true;
				}
			}
		} catch (Exception e) {
			// Any exception here cancels automatic logon and makes the method return false.
			logger.info("Auto Logon failed"); //$NON-NLS-1$
			logger.throwing(this.getClass().getName(), "checkAutoLogon", e); //$NON-NLS-1$
		}
		return false;
	}

	/**
	 * This method initializes the auto reconnect check box.
	 * 
	 * @return The auto reconnect check box.
	 */
	private JCheckBox getJAutoReconnectCheckBox() {
		if (jAutoReconnectCheckBox == null) {
			try {
				jAutoReconnectCheckBox = new JCheckBox();
				jAutoReconnectCheckBox.setName("jAutoReconnectCheckBox"); //$NON-NLS-1$
				jAutoReconnectCheckBox.setText(MainProp
						.getString("LogonPanel.100")); //$NON-NLS-1$
				if (Locale.getDefault().getLanguage() == "zh") {
					jAutoReconnectCheckBox.setFont(jAutoReconnectCheckBox
							.getFont().deriveFont(Font.BOLD));
				} else {
					jAutoReconnectCheckBox.setFont(new java.awt.Font("Verdana",
							java.awt.Font.BOLD, 11));
				}
				jAutoReconnectCheckBox.setForeground(Color.white);
				jAutoReconnectCheckBox.setOpaque(false);
				// The initial state comes from preferences, which handleLogonPressed updates on
				// every logon attempt.
				jAutoReconnectCheckBox
						.setSelected(SSAViewer.SSAPreferences
								.getAutoReconnect());

			} catch (Throwable e) {
				logger.info(e.toString());
				logger.throwing(this.getClass().getName(),
						"getJAutoReconnectCheckBox", e); //$NON-NLS-1$
			}
		}
		return jAutoReconnectCheckBox;
	}

	/**
	 * This method initializes the secure connection check box.
	 * 
	 * @return The secure connection check box.
	 */
	private JCheckBox getJSecureCheckBox() {
		if (jSecureCheckBox == null) {
			try {
				jSecureCheckBox = new JCheckBox();
				jSecureCheckBox.setName("jSecureCheckBox"); //$NON-NLS-1$
				jSecureCheckBox.setText(MainProp.getString("LogonPanel.101")); //$NON-NLS-1$
				if (Locale.getDefault().getLanguage() == "zh") {
					jSecureCheckBox
							.setFont(jSecureCheckBox.getFont().deriveFont(
									Font.BOLD));
				} else {
					jSecureCheckBox.setFont(new java.awt.Font("Verdana",
							java.awt.Font.BOLD, 11));
				}
				jSecureCheckBox.setForeground(Color.white);
				jSecureCheckBox.setOpaque(false);
				// Restored from the preference that handleLogonPressed saves before each
				// connection attempt.
				jSecureCheckBox.setSelected(SSAViewer.SSAPreferences
						.getSecureConnection());

			} catch (Throwable e) {
				logger.info(e.toString());
				logger.throwing(this.getClass().getName(), "getJSecureCheckBox",
						e); //$NON-NLS-1$
			}
		}
		return jSecureCheckBox;
	}

	/**
	 * This method initializes the local IP address combo box
	 * 
	 * @return The local IP address combo box.
	 */
	private JComboBox getJLocalIPAddrComboBox() {
		if (jLocalIPAddrComboBox == null) {
			Vector addressList = getLocalAddressList();
			// Built from the same list that handleLogonPressed queries again for retries, so the
			// indices line up as long as the interfaces do not change.
			jLocalIPAddrComboBox = new JComboBox(addressList);
			if (Locale.getDefault().getLanguage() == "zh") {
				jLocalIPAddrComboBox.setFont(jLocalIPAddrComboBox.getFont()
						.deriveFont(Font.PLAIN));
			} else {
				jLocalIPAddrComboBox.setFont(new java.awt.Font("Verdana",
						java.awt.Font.PLAIN, 11));
			}
			jLocalIPAddrComboBox.setName("jLocalIPAddrComboBox"); //$NON-NLS-1$
			jLocalIPAddrComboBox.setBorder(BorderFactory.createEmptyBorder(0,
					5, 0, 0));

			// There is only one IP address to choose from
			// Hide the selection combo box
			if (addressList.size() <= 2) {
				// A size of two means the placeholder plus one address, so there is nothing to
				// choose and both the box and its label are hidden. Because handleLogonPressed
				// checks isVisible, it never starts the local-address sweep in this case.
				jLocalIPAddrComboBox.setVisible(false);
				jLocalIPAddrLabel.setVisible(false);
			}
		}
		return jLocalIPAddrComboBox;
	}
}
