/*
 * Builds a fixed-size modal dialog that shows read-only properties of an offline session: the
 * switch's name, address, firmware and capture time; the client machine, application and user; the
 * interface version and capabilities; and whether configuration data was included. The session
 * constructor takes the connection and switch from the Session. initialize then calls
 * getJPropertiesPanel, which creates every label and lays them out, and only after that writes
 * text into those labels, so this order must be kept. The layout is a two-column GridBagLayout.
 * Bold section headers span both columns, and each data row puts a caption in column 0 and its
 * value in column 1. The OK button hides the dialog, while the window's close box disposes it.
 */
package util;

import comm.OfflineConnection;

import data.basictypes.IPAddress;
import data.basictypes.SSIString;
import data.objects.LoadableModule;
import data.objects.Switch;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import main.Session;

import prop.UtilProp;

/**
 * Every label field starts null and is created only inside getJPropertiesPanel, so any code that
 * sets label text must run after that method has been called at least once.
 */
public class PropertiesDialog extends JDialog {
	
	/**
	 * Fixed stream identifier for the Serializable contract inherited through JDialog.
	 */
	private static final long serialVersionUID = -6071406510696513205L;
	/**
	 * Built lazily by getJPropertiesPanel and then reused, so the panel and its labels are created
	 * only once per dialog.
	 */
	private JPanel jPropertiesPanel = null;
	private JButton jOKButton = null;
	/**
	 * The session's connection cast to OfflineConnection; all interface and client values, and the
	 * snapshot, log and config flags, are read from it.
	 */
	private OfflineConnection comm = null;
	/**
	 * Kept so that initialize can read the snapshot time shown in the switch section.
	 */
	private Session session = null;
	/**
	 * Switch taken from the session; it supplies the name, address and firmware values.
	 */
	private Switch sw = null;
	
	// Info about Switch
	private JLabel jSwitchLabel = null;
	/**
	 * Caption and value pairs for the switch section: name in row 1, IP address in row 2, software
	 * in row 3 and time in row 4, under the bold header jSwitchLabel in row 0.
	 */
	private JLabel jSwitchNameLabel = null;
	private JLabel jSwitchNameValue = null;
	private JLabel jSwitchIPAddressLabel = null;
	private JLabel jSwitchIPAddressValue = null;
	private JLabel jSwitchSoftwareLabel = null;
	private JLabel jSwitchSoftwareValue = null;
	private JLabel jSwitchTimeLabel = null;
	private JLabel jSwitchTimeValue = null;
	
	// Info about Client
	private JLabel jClientLabel = null;
	/**
	 * Caption and value pairs for the client section under header row 5: machine name in row 6, IP
	 * in row 7, application name in row 8, version in row 9 and user in row 10.
	 */
	private JLabel jClientMachineNameLabel = null;
	private JLabel jClientMachineNameValue = null;
	private JLabel jClientIPAddressLabel = null;
	private JLabel jClientIPAddressValue = null;
	private JLabel jClientAppNameLabel = null;
	private JLabel jClientAppNameValue = null;
	private JLabel jClientAppVersionLabel = null;
	private JLabel jClientAppVersionValue = null;
	private JLabel jClientUserLabel = null;
	private JLabel jClientUserValue = null;
	
	// Info about interface
	private JLabel jInterfaceLabel = null;
	/**
	 * Interface section pairs: version in row 13 and capabilities in row 14, under header row 12.
	 * No component uses row 11, so GridBagLayout gives it no height and the client and interface
	 * sections sit directly against each other.
	 */
	private JLabel jInterfaceVersionLabel = null;
	private JLabel jInterfaceVersionValue = null;
	private JLabel jInterfaceCapabilitiesLabel = null;
	private JLabel jInterfaceCapabilitiesValue = null;
	
	// Info about Config
	private JLabel jConfigIncludedLabel = null;
	
	
	/**
	 * This is the default constructor
	 */
	public PropertiesDialog() {
		super();
		initialize();
	}

	/**
	 * Requires a non-null session whose connection is an OfflineConnection; any other connection
	 * type makes the cast below throw ClassCastException. The fields are assigned before
	 * initialize runs because initialize reads comm, sw and session.
	 */
	public PropertiesDialog(Frame parent, boolean modal, Session session) throws HeadlessException {
		// Whatever modal flag is passed here, initialize later calls setModal(true), so the dialog
		// always ends up modal.
		super(parent, modal);
		this.session = session;
		// Keeping the cast reference avoids repeating the cast for each getter that exists only on
		// the offline connection.
		this.comm = (OfflineConnection) session.getConnection();
		this.sw = session.getSw();
		initialize();
	}

	/**
	 * This method initializes this dialog and fills its labels
	 */
	private void initialize() {
		// Applies to both constructors, so the dialog is modal even when the caller passed false.
		this.setModal(true);
		this.setResizable(false);
		// No pack call is made here, so this fixed 397 by 396 size decides the window size, not
		// the panel's preferred 478 by 336. GridBagLayout then fits the cells into the space that
		// is available.
		this.setSize(new Dimension(397, 396));
		// Must come before any setText call below, because getJPropertiesPanel is what creates the
		// label objects; calling setText first would hit null fields.
		this.setContentPane(getJPropertiesPanel());
		this.setTitle(UtilProp.getString("PropertiesDialog.0"));
        // Closing the window disposes it, while the OK button only hides it.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Fill labels
        
        // Interface Info
        jInterfaceLabel.setText(" "+UtilProp.getString("PropertiesDialog.14"));
        jInterfaceVersionLabel.setText(" "+UtilProp.getString("PropertiesDialog.1"));
        // Values are joined with string concatenation, so a null returned by the connection shows
        // as the word null instead of throwing.
        jInterfaceVersionValue.setText(" "+comm.getSSIversion());
        jInterfaceCapabilitiesLabel.setText(" "+UtilProp.getString("PropertiesDialog.2"));
        jInterfaceCapabilitiesValue.setText(" "+comm.getCaps());
        
        // Client Info
        jClientLabel.setText(" "+UtilProp.getString("PropertiesDialog.22"));
        jClientAppNameLabel.setText(" "+UtilProp.getString("PropertiesDialog.3"));
        jClientAppNameValue.setText(" "+comm.getAppName());
        jClientAppVersionLabel.setText(" "+UtilProp.getString("PropertiesDialog.4"));
        jClientAppVersionValue.setText(" "+comm.getAppVer());
        jClientIPAddressLabel.setText(" "+UtilProp.getString("PropertiesDialog.5"));
        jClientIPAddressValue.setText(" "+comm.getClientIP());
        jClientMachineNameLabel.setText(" "+UtilProp.getString("PropertiesDialog.6"));
        jClientMachineNameValue.setText(" "+comm.getNameMachine());
        jClientUserLabel.setText(" "+UtilProp.getString("PropertiesDialog.7"));
        jClientUserValue.setText(" "+comm.getNameUser());
        
        // Switch Info
        jSwitchLabel.setText(" "+UtilProp.getString("PropertiesDialog.45"));
        jSwitchIPAddressLabel.setText(" "+UtilProp.getString("PropertiesDialog.8"));
        // The switch address and name are dereferenced without a null check. The switch must have
        // both set, or these lines throw NullPointerException.
        IPAddress ipAdr = sw.getSwitchAddress();
        jSwitchIPAddressValue.setText(" "+ipAdr.toString());
        jSwitchNameLabel.setText(" "+UtilProp.getString("PropertiesDialog.9"));
        SSIString ssiStr = sw.getSwitchName();
        jSwitchNameValue.setText(" "+ssiStr.getText());
        jSwitchSoftwareLabel.setText(" "+UtilProp.getString("PropertiesDialog.10"));
        // Firmware is shown only when the switch type and the base module info are both non-null.
        // Otherwise jSwitchSoftwareValue keeps the empty text it was created with, and its row
        // still shows with its borders.
        if (sw.getSwitchType() != null) {
        	LoadableModule baseModule = sw.getBaseModuleInfo();
        	if (baseModule != null) {
        		jSwitchSoftwareValue.setText(" "+baseModule.getFirmwareVersion());
        	}
        }
        // The time caption depends on the file kind. The snapshot check comes first, so it wins if
        // both flags are true. If neither flag is set, the caption stays empty, although the value
        // may still be filled below.
        if (comm.isSnapshotFile()) {
        	jSwitchTimeLabel.setText(" "+UtilProp.getString("PropertiesDialog.11"));
        }
        else if (comm.isLogFile()) {
        	jSwitchTimeLabel.setText(" "+UtilProp.getString("PropertiesDialog.66"));
        }
        // The snapshot time is read twice from the session. If it is null, the value cell stays
        // blank.
        if (session.getSnapshotTime() != null) {
        	jSwitchTimeValue.setText(" "+session.getSnapshotTime().toStringDateTime());
        }
     
        
        // Config
        if (comm.isConfigIncluded()) {
        	if (comm.isSnapshotFile()) {
        		jConfigIncludedLabel.setText(" "+UtilProp.getString("PropertiesDialog.58"));
        	}
        	else {
        		jConfigIncludedLabel.setText(" "+UtilProp.getString("PropertiesDialog.60"));
        	}
        }
        else {
        	if (comm.isSnapshotFile()) {
        		jConfigIncludedLabel.setText(" "+UtilProp.getString("PropertiesDialog.62"));
        	}
        	else {
        		jConfigIncludedLabel.setText(" "+UtilProp.getString("PropertiesDialog.64"));
        	}       	
        }
	}

	/**
	 * This method initializes jPropertiesPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPropertiesPanel() {
		// The guard makes this method idempotent. A later call returns the same panel without
		// recreating the labels, which would otherwise drop the text that initialize set on the
		// earlier instances.
		if (jPropertiesPanel == null) {
			// The constraints are built from the bottom row upward. Each cell's position comes
			// only from its gridx and gridy, not from the order of the add calls at the end.
			GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
			gridBagConstraints41.gridx = 0;
			gridBagConstraints41.anchor = GridBagConstraints.WEST;
			gridBagConstraints41.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints41.weightx = 2.0;
			// Full-width rows use gridwidth 2 and weightx 2.0, so the span covers both columns,
			// each of which has weightx 1.0.
			gridBagConstraints41.gridwidth = 2;
			gridBagConstraints41.ipady = 5;
			gridBagConstraints41.gridy = 15;
			jConfigIncludedLabel = new JLabel();
			jConfigIncludedLabel.setName("jConfigIncludedLabel");
			// Borders are set per cell. Caption cells in column 0 draw left, bottom and right
			// edges (0,1,1,1), and value cells in column 1 draw only bottom and right (0,0,1,1).
			// Neighbouring cells therefore share one line instead of doubling it. Only row 0 adds
			// a top edge.
			jConfigIncludedLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, Color.black));
			// The bold font is derived from the dialog's own current font, so header styling
			// follows whatever font the dialog has at construction.
			jConfigIncludedLabel.setFont(getFont().deriveFont(Font.BOLD));
			GridBagConstraints gridBagConstraints39 = new GridBagConstraints();
			gridBagConstraints39.gridx = 1;
			gridBagConstraints39.fill = GridBagConstraints.HORIZONTAL;
			// With weightx 1.0 in both columns, any extra width is split evenly between captions
			// and values.
			gridBagConstraints39.weightx = 1.0D;
			// ipadx 10 widens each cell's minimum size beyond the text, and ipady 5 adds five
			// pixels of height to every data row.
			gridBagConstraints39.ipadx = 10;
			gridBagConstraints39.ipady = 5;
			gridBagConstraints39.gridy = 14;
			jInterfaceCapabilitiesValue = new JLabel();
			jInterfaceCapabilitiesValue.setName("jInterfaceCapabilitiesValue");
			jInterfaceCapabilitiesValue.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints38 = new GridBagConstraints();
			gridBagConstraints38.gridx = 0;
			gridBagConstraints38.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints38.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints38.weightx = 1.0D;
			gridBagConstraints38.ipadx = 10;
			gridBagConstraints38.ipady = 5;
			gridBagConstraints38.gridy = 14;
			jInterfaceCapabilitiesLabel = new JLabel();
			jInterfaceCapabilitiesLabel.setName("jInterfaceCapabilitiesLabel");
			jInterfaceCapabilitiesLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints37 = new GridBagConstraints();
			gridBagConstraints37.gridx = 1;
			gridBagConstraints37.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints37.weightx = 1.0D;
			gridBagConstraints37.ipadx = 10;
			gridBagConstraints37.ipady = 5;
			gridBagConstraints37.gridy = 13;
			jInterfaceVersionValue = new JLabel();
			jInterfaceVersionValue.setName("jInterfaceVersionValue");
			jInterfaceVersionValue.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints36 = new GridBagConstraints();
			gridBagConstraints36.gridx = 0;
			gridBagConstraints36.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints36.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints36.weightx = 1.0D;
			gridBagConstraints36.ipadx = 10;
			gridBagConstraints36.ipady = 5;
			gridBagConstraints36.gridy = 13;
			jInterfaceVersionLabel = new JLabel();
			jInterfaceVersionLabel.setName("jInterfaceVersionLabel");
			jInterfaceVersionLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints35 = new GridBagConstraints();
			gridBagConstraints35.gridx = 0;
			gridBagConstraints35.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints35.gridwidth = 2;
			gridBagConstraints35.ipady = 5;
			gridBagConstraints35.weightx = 2.0D;
			gridBagConstraints35.anchor = GridBagConstraints.WEST;
			gridBagConstraints35.gridy = 12;
			jInterfaceLabel = new JLabel();
			jInterfaceLabel.setName("jInterfaceLabel");
			jInterfaceLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, Color.black));
			jInterfaceLabel.setFont(getFont().deriveFont(Font.BOLD));
			GridBagConstraints gridBagConstraints34 = new GridBagConstraints();
			gridBagConstraints34.gridx = 1;
			gridBagConstraints34.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints34.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints34.weightx = 1.0D;
			gridBagConstraints34.ipadx = 10;
			gridBagConstraints34.ipady = 5;
			gridBagConstraints34.gridy = 10;
			jClientUserValue = new JLabel();
			jClientUserValue.setName("jClientUserValue");
			jClientUserValue.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
			gridBagConstraints33.gridx = 0;
			gridBagConstraints33.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints33.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints33.weightx = 1.0D;
			gridBagConstraints33.ipadx = 10;
			gridBagConstraints33.ipady = 5;
			gridBagConstraints33.gridy = 10;
			jClientUserLabel = new JLabel();
			jClientUserLabel.setName("jClientUserLabel");
			jClientUserLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
			gridBagConstraints32.gridx = 1;
			gridBagConstraints32.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints32.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints32.weightx = 1.0D;
			gridBagConstraints32.ipadx = 10;
			gridBagConstraints32.ipady = 5;
			gridBagConstraints32.gridy = 9;
			jClientAppVersionValue = new JLabel();
			jClientAppVersionValue.setName("jClientAppVersionValue");
			jClientAppVersionValue.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
			gridBagConstraints31.gridx = 0;
			gridBagConstraints31.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints31.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints31.weightx = 1.0D;
			gridBagConstraints31.ipadx = 10;
			gridBagConstraints31.ipady = 5;
			gridBagConstraints31.gridy = 9;
			jClientAppVersionLabel = new JLabel();
			jClientAppVersionLabel.setName("jClientAppVersionLabel");
			jClientAppVersionLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
			gridBagConstraints30.gridx = 1;
			gridBagConstraints30.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints30.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints30.weightx = 1.0D;
			gridBagConstraints30.ipadx = 10;
			gridBagConstraints30.ipady = 5;
			gridBagConstraints30.gridy = 8;
			jClientAppNameValue = new JLabel();
			jClientAppNameValue.setName("jClientAppNameValue");
			jClientAppNameValue.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
			gridBagConstraints29.gridx = 0;
			gridBagConstraints29.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints29.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints29.weightx = 1.0D;
			gridBagConstraints29.ipadx = 10;
			gridBagConstraints29.ipady = 5;
			gridBagConstraints29.gridy = 8;
			jClientAppNameLabel = new JLabel();
			jClientAppNameLabel.setName("jClientAppNameLabel");
			jClientAppNameLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
			gridBagConstraints28.gridx = 1;
			gridBagConstraints28.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints28.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints28.weightx = 1.0D;
			gridBagConstraints28.ipadx = 10;
			gridBagConstraints28.ipady = 5;
			gridBagConstraints28.gridy = 7;
			jClientIPAddressValue = new JLabel();
			jClientIPAddressValue.setName("jClientIPAddressValue");
			jClientIPAddressValue.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
			gridBagConstraints27.gridx = 0;
			gridBagConstraints27.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints27.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints27.weightx = 1.0D;
			gridBagConstraints27.ipadx = 10;
			gridBagConstraints27.ipady = 5;
			gridBagConstraints27.gridy = 7;
			jClientIPAddressLabel = new JLabel();
			jClientIPAddressLabel.setName("jClientIPAddressLabel");
			jClientIPAddressLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
			gridBagConstraints26.gridx = 1;
			gridBagConstraints26.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints26.weightx = 1.0D;
			gridBagConstraints26.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints26.ipadx = 10;
			gridBagConstraints26.ipady = 5;
			gridBagConstraints26.gridy = 6;
			jClientMachineNameValue = new JLabel();
			jClientMachineNameValue.setName("jClientMachineNameValue");
			jClientMachineNameValue.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
			gridBagConstraints25.gridx = 0;
			gridBagConstraints25.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints25.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints25.weightx = 1.0D;
			gridBagConstraints25.ipadx = 10;
			gridBagConstraints25.ipady = 5;
			gridBagConstraints25.gridy = 6;
			jClientMachineNameLabel = new JLabel();
			jClientMachineNameLabel.setName("jClientMachineNameLabel");
			jClientMachineNameLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
			gridBagConstraints24.gridx = 0;
			gridBagConstraints24.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints24.gridwidth = 2;
			gridBagConstraints24.weightx = 2.0D;
			gridBagConstraints24.ipady = 5;
			gridBagConstraints24.anchor = GridBagConstraints.WEST;
			gridBagConstraints24.gridy = 5;
			jClientLabel = new JLabel();
			jClientLabel.setName("jClientLabel");
			jClientLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, Color.black));
			jClientLabel.setFont(getFont().deriveFont(Font.BOLD));
			GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
			gridBagConstraints23.gridx = 1;
			gridBagConstraints23.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints23.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints23.weightx = 1.0D;
			gridBagConstraints23.ipadx = 10;
			gridBagConstraints23.ipady = 5;
			gridBagConstraints23.gridy = 4;
			jSwitchTimeValue = new JLabel();
			jSwitchTimeValue.setName("jSwitchTimeValue");
			jSwitchTimeValue.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
			gridBagConstraints22.gridx = 0;
			gridBagConstraints22.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints22.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints22.weightx = 1.0D;
			gridBagConstraints22.ipadx = 10;
			gridBagConstraints22.ipady = 5;
			gridBagConstraints22.gridy = 4;
			jSwitchTimeLabel = new JLabel();
			jSwitchTimeLabel.setName("jSwitchTimeLabel");
			jSwitchTimeLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
			gridBagConstraints21.gridx = 1;
			gridBagConstraints21.anchor = GridBagConstraints.WEST;
			gridBagConstraints21.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints21.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints21.ipadx = 10;
			gridBagConstraints21.ipady = 5;
			gridBagConstraints21.weightx = 1.0D;
			gridBagConstraints21.gridy = 3;
			jSwitchSoftwareValue = new JLabel();
			jSwitchSoftwareValue.setName("jSwitchSoftwareValue");
			jSwitchSoftwareValue.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
			gridBagConstraints20.gridx = 0;
			gridBagConstraints20.anchor = GridBagConstraints.WEST;
			gridBagConstraints20.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints20.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints20.ipadx = 10;
			gridBagConstraints20.ipady = 5;
			gridBagConstraints20.weightx = 1.0D;
			gridBagConstraints20.gridy = 3;
			jSwitchSoftwareLabel = new JLabel();
			jSwitchSoftwareLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, Color.black));
			jSwitchSoftwareLabel.setName("jSwitchSoftwareLabel");
			GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
			gridBagConstraints19.gridx = 1;
			gridBagConstraints19.anchor = GridBagConstraints.WEST;
			gridBagConstraints19.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints19.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints19.ipadx = 10;
			gridBagConstraints19.ipady = 5;
			gridBagConstraints19.weightx = 1.0D;
			gridBagConstraints19.gridy = 2;
			jSwitchIPAddressValue = new JLabel();
			jSwitchIPAddressValue.setName("jSwitchIPAddressValue");
			jSwitchIPAddressValue.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
			gridBagConstraints18.gridx = 0;
			gridBagConstraints18.anchor = GridBagConstraints.WEST;
			gridBagConstraints18.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints18.ipadx = 10;
			gridBagConstraints18.ipady = 5;
			gridBagConstraints18.weightx = 1.0D;
			gridBagConstraints18.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints18.gridy = 2;
			jSwitchIPAddressLabel = new JLabel();
			jSwitchIPAddressLabel.setName("jSwitchIPAddressLabel");
			jSwitchIPAddressLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, Color.black));
			GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
			gridBagConstraints17.gridx = 1;
			gridBagConstraints17.anchor = GridBagConstraints.WEST;
			gridBagConstraints17.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints17.ipady = 5;
			gridBagConstraints17.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints17.weighty = 0.0D;
			gridBagConstraints17.weightx = 1.0D;
			gridBagConstraints17.ipadx = 10;
			gridBagConstraints17.gridy = 1;
			jSwitchNameValue = new JLabel();
			jSwitchNameValue.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.black));
			jSwitchNameValue.setName("jSwitchNameValue");
			GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
			gridBagConstraints16.gridx = 0;
			gridBagConstraints16.anchor = GridBagConstraints.WEST;
			gridBagConstraints16.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints16.ipadx = 10;
			gridBagConstraints16.ipady = 5;
			gridBagConstraints16.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints16.weightx = 1.0D;
			gridBagConstraints16.gridy = 1;
			jSwitchNameLabel = new JLabel();
			jSwitchNameLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, Color.black));
			jSwitchNameLabel.setName("jSwitchNameLabel");
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.ipady = 5;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 2.0D;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridy = 0;
			jSwitchLabel = new JLabel();
			// Matte border (1,1,1,1): the top header is the only cell with a top edge, which
			// closes the table frame, because every other row draws only its bottom edge.
			jSwitchLabel.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.black));
			jSwitchLabel.setFont(getFont().deriveFont(Font.BOLD));
			jSwitchLabel.setName("jSwitchLabel");
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			// The OK button sits in row 16, spanning both columns, with 5 pixels of space above
			// and below. There is no fill and the anchor is the default center, so the button
			// keeps its preferred width and stays centered.
			gridBagConstraints4.gridy = 16;
			gridBagConstraints4.gridwidth = 2;
			gridBagConstraints4.insets = new Insets(5, 0, 5, 0);
			gridBagConstraints4.ipady = 10;
			gridBagConstraints4.gridx = 0;
			jPropertiesPanel = new JPanel();
			jPropertiesPanel.setName("jPropertiesPanel");
			jPropertiesPanel.setLayout(new GridBagLayout());
			// This preferred size only matters if something packs the dialog. initialize sets an
			// explicit size instead.
			jPropertiesPanel.setPreferredSize(new Dimension(478, 336));
			// The add order only changes the component z-order and focus traversal, not the grid
			// placement, which comes entirely from each constraints object.
			jPropertiesPanel.add(getJOKButton(), gridBagConstraints4);
			jPropertiesPanel.add(jSwitchLabel, gridBagConstraints);
			jPropertiesPanel.add(jSwitchNameLabel, gridBagConstraints16);
			jPropertiesPanel.add(jSwitchNameValue, gridBagConstraints17);
			jPropertiesPanel.add(jSwitchIPAddressLabel, gridBagConstraints18);
			jPropertiesPanel.add(jSwitchIPAddressValue, gridBagConstraints19);
			jPropertiesPanel.add(jSwitchSoftwareLabel, gridBagConstraints20);
			jPropertiesPanel.add(jSwitchSoftwareValue, gridBagConstraints21);
			jPropertiesPanel.add(jSwitchTimeLabel, gridBagConstraints22);
			jPropertiesPanel.add(jSwitchTimeValue, gridBagConstraints23);
			jPropertiesPanel.add(jClientLabel, gridBagConstraints24);
			jPropertiesPanel.add(jClientMachineNameLabel, gridBagConstraints25);
			jPropertiesPanel.add(jClientMachineNameValue, gridBagConstraints26);
			jPropertiesPanel.add(jClientIPAddressLabel, gridBagConstraints27);
			jPropertiesPanel.add(jClientIPAddressValue, gridBagConstraints28);
			jPropertiesPanel.add(jClientAppNameLabel, gridBagConstraints29);
			jPropertiesPanel.add(jClientAppNameValue, gridBagConstraints30);
			jPropertiesPanel.add(jClientAppVersionLabel, gridBagConstraints31);
			jPropertiesPanel.add(jClientAppVersionValue, gridBagConstraints32);
			jPropertiesPanel.add(jClientUserLabel, gridBagConstraints33);
			jPropertiesPanel.add(jClientUserValue, gridBagConstraints34);
			jPropertiesPanel.add(jInterfaceLabel, gridBagConstraints35);
			jPropertiesPanel.add(jInterfaceVersionLabel, gridBagConstraints36);
			jPropertiesPanel.add(jInterfaceVersionValue, gridBagConstraints37);
			jPropertiesPanel.add(jInterfaceCapabilitiesLabel, gridBagConstraints38);
			jPropertiesPanel.add(jInterfaceCapabilitiesValue, gridBagConstraints39);
			jPropertiesPanel.add(jConfigIncludedLabel, gridBagConstraints41);
		}
		return jPropertiesPanel;
	}

	/**
	 * This method initializes jOKButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJOKButton() {
		// Lazy creation like the panel. getJPropertiesPanel calls this once while building the
		// layout.
		if (jOKButton == null) {
			jOKButton = new JButton();
			jOKButton.setName("jOKButton");
			// The caption comes from the same UtilProp resource lookup as the rest of the dialog's
			// text.
			jOKButton.setText(UtilProp.getString("PropertiesDialog.12"));
			jOKButton.setSelected(true);
			// Preferred height 20 plus the constraint's ipady 10 gives the button a laid-out
			// height of 30 pixels. The width stays at 100 because the cell does not fill
			// horizontally.
			jOKButton.setPreferredSize(new Dimension(100, 20));
			jOKButton.addActionListener(new ActionListener() { 
				public void actionPerformed( ActionEvent ae ) {
					// Hides the dialog without disposing it. For a modal dialog, this returns
					// control to the code that made it visible, and the instance and its labels
					// stay allocated until the caller releases them.
					PropertiesDialog.this.setVisible(false);
				}
			});
		}
		return jOKButton;
	}

}
