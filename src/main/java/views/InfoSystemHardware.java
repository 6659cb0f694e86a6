/*
 * Shows the hardware summary or details of the connected switch as a title over a scrolling grid
 * of label/value rows, slot grids and a sortable table of expansion and WAN port groups.
 * loadInitialData starts monitoring a system-info identifier and registers listeners on the
 * switch, its port group list and its system info, and each listener calls the matching set…Data
 * method; refresh runs all five setters in a fixed order. setSwitchData picks one of two base
 * layouts from the hardware type, rebuilding the panel and its label fields, and then refills port
 * group and system data into the new labels. State shared across the setters is the layout flag
 * sambaMode, the detailsMode flag toggled by the Details/Summary actions, the last expansion-port
 * disabled reason and the shutdownSuccess flag. The action methods confirm with the user and then
 * send a CardinalCommand to one identifier on the main pane's load thread; stopMonitoring removes
 * the listeners again.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.SwitchTime;
import data.enums.CardTypeEnum;
import data.enums.DisabledReasonEnum;
import data.enums.InternalModEnum;
import data.enums.InternalSlotEnum;
import data.enums.SSIEnum;
import data.objects.CardinalCommand;
import data.objects.LoadableModule;
import data.objects.Module;
import data.objects.PortGroup;
import data.objects.PortGroupList;
import data.objects.Switch;
import data.objects.SystemInfo;
import data.objects.SystemResource;
import data.objects.SystemResourcesList;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.BreakIterator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

import main.SSAViewer;
import main.Session;

import prop.MainProp;
import prop.UtilProp;
import prop.ViewsProp;

import util.SSAColor;
import util.ShutdownDialog;

import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * One set of label fields is shared by the two layout builders, getJLegacyPanel and
 * getJSambaPanel, and each builder reassigns them. After a layout change the fields refer to the
 * labels of whichever base panel is current, and labels that only one layout creates keep their
 * last assignment. Every setter reaches the switch through mainPane.getSession().getSw() and reads
 * it fresh on each call.
 */
public class InfoSystemHardware extends SSAInfoPanel {
    private static final long serialVersionUID = 2899842557088789456L;
    /**
     * Each data setter and action brackets its work with entering/exiting records on this logger.
     * Exceptions are caught and reported through warning and throwing, not rethrown, so a failure
     * stops only the rest of that one method and the panel stays on screen.
     */
    static Logger logger = Logger.getLogger(InfoSystemHardware.class.getName());
    
    /**
     * Pixel height of a table row. The slot number labels of both slot grids use it as their
     * preferred height, so the slot rows and the module table rows come out the same height.
     */
    private static final int TABLE_ROW_HEIGHT = 32;
    /**
     * Arguments in order: gridx 0, gridy 0, one cell wide and high, weightx 1, weighty 0, anchor
     * WEST, fill HORIZONTAL, no insets, ipadx and ipady 10. Both the first legacy panel and any
     * replacement base panel are added with this object, so the current layout always sits in row
     * 0 of the common panel, above the module label in row 1.
     */
    private static final GridBagConstraints BASE_PANEL_GRID_BAG_CONSTRAINTS = new GridBagConstraints(0,0,1,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),10,10);

    private JScrollPane jCommonScrollPane = null;
    private JLabel jTitleLabel = null;
  	private JPanel jCommonPanel = null;
    /**
     * Holds whichever base layout is current. Both layout builders create a panel only while this
     * is null, so setSwitchData must null it before asking for the other layout; otherwise the old
     * panel would be returned.
     */
    private JPanel jBasePanel = null;
    private JScrollPane jScrollPane = null;
    /**
     * Created once by getJTable and shown through a TableSorter over model. Its grid colour also
     * supplies the cell borders of both slot grids, which is why those grids call getJTable.
     */
    private SSATable jTable = null;
    /**
     * Empty filler in row 3 of the common panel with weighty 1. setPortGroupData shows it whenever
     * the module table is hidden, so the unused vertical space collects below the other rows
     * instead of spreading them apart.
     */
    private JLabel jDummyLabel = null;
    private JLabel jControlUnitLabel = null;
    private JLabel jControlUnitValue = null;
    private JLabel jCurrentFirmwareLabel = null;
    private JLabel jCurrentFirmwareValue = null;
    private JLabel jSlotALabel = null;
    private JLabel jSlotAValue = null;
    private JLabel jSlotBLabel = null;
    private JLabel jSlotBValue = null;
    private JLabel jVCM1Label = null;
    private JLabel jVCM1Value = null;
    private JLabel jVCM2Label = null;
    private JLabel jVCM2Value = null;
    private JLabel jPCMCIA1Label = null;
    private JLabel jPCMCIA1Value = null;
    private JLabel jPCMCIA2Label = null;
    private JLabel jPCMCIA2Value = null;
    private JLabel jModemCardLabel = null;
    private JLabel jModemCardValue = null;
    private JLabel jModuleLabel = null;
    private JLabel jCompactFlashLabel = null;
    private JLabel jCompactFlashValue = null;
    private JLabel jLoaderVersionLabel = null;
    private JLabel jLoaderVersionValue = null;
    private JLabel jCPUVersionLabel = null;
    private JLabel jCPUVersionValue = null;
    private JLabel jBoardVersionLabel = null;
    private JLabel jBoardVersionValue = null;
    private JLabel jPLDVersionLabel = null;
    private JLabel jPLDVersionValue = null;
    private JLabel jBoardOptionsLabel = null;
    private JLabel jBoardOptionsValue = null;
    private JLabel jFPGALabel = null;
    private JLabel jFPGAValue = null;
    private JLabel jNANDFlashLabel = null;
    private JLabel jNANDFlashValue = null;
    private JLabel jRTCBatteryLabel = null;
    private JLabel jRTCLastUpdateLabel = null;
    private JLabel jRTCBatteryValue = null;
    private JLabel jRTCLastUpdateValue = null;
    private JLabel jModeLabel = null;
    private JLabel jModeValue = null;
    private JLabel jBootLocationLabel = null;
    private JLabel jBootLocationValue = null;
    private JLabel jUpgradeStatusLabel = null;
    private JLabel jUpgradeStatusValue = null;
    private JLabel jLAN1MACLabel = null;
    private JLabel jLAN1MACValue = null;
    private JLabel jLAN2MACLabel = null;
    private JLabel jLAN2MACValue = null;
    private JLabel jOfflineUpgradeModeLabel = null;
    private JLabel jExternalControlLabel = null;
    private JPanel jSambaSlotsPanel = null;
    private JLabel jSambaSlotHeaderLabel = null;
    private JLabel jSambaModuleHeaderLabel = null;
    private JLabel jSambaSlotsCaptionLabel = null;
    /**
     * The number labels are filled once when the slot grid is built, and their count (4) sets how
     * many slots setPortGroupData walks. The base and mezzanine label vectors are emptied and
     * refilled on every setPortGroupData pass in SAMBA mode.
     */
    private Vector jSambaSlotNumberLabels = new Vector();
    private Vector jSambaSlotBaseLabels = new Vector();
    private Vector jSambaSlotMezzLabels = new Vector();
    private JPanel jOEMCardSlotsPanel = null;
    private JLabel jOEMCardSlotHeaderLabel = null;
    private JLabel jOEMCardModuleHeaderLabel = null;
    private JLabel jOEMCardSlotsCaptionLabel = null; 
    /**
     * The number labels are filled once when the card grid is built: one row on ISA hardware and
     * two otherwise. The base label vector is emptied and refilled by setSDCardData or
     * setHDDriveData.
     */
    private Vector jOEMCardSlotNumberLabels = new Vector();
    private Vector jOEMCardSlotBaseLabels = new Vector(); 
    /**
     * Three localized column headers for the module table. getJTable sets a centred renderer on
     * columns 0 to 2, so the count here must stay at three for that loop to succeed.
     */
    private String [] columnNames = {
        ViewsProp.getString("InfoSystemHardware.0"),
        ViewsProp.getString("InfoSystemHardware.1"),
        ViewsProp.getString("InfoSystemHardware.2")
    }; 

    private DataObjectListener switchListener = null;
    private DataObjectListener pgListListener = null;
    private DataObjectListener sysInfoListener = null;
    /**
     * Identifier passed both to monitorData in loadInitialData and to stopMonitoringData in
     * stopMonitoring. Using the same array in both calls makes the stop request match the start.
     */
    private Identifier [] sys_info_id = {
        new Identifier(new int[] {6})
    };
    /**
     * Set by actionDetails and cleared by actionSummary. It picks the title text, adds PCB/PLD
     * versions to slot text, shows the detail rows in setSystemInfoData and is passed, together
     * with sambaMode, to getCfSlotText.
     */
    private boolean detailsMode = false;
    /**
     * Starts false, which matches the legacy panel that getJCommonPanel builds at construction.
     * setSwitchData flips it only when the hardware check gives a different answer, and each flip
     * rebuilds the base panel.
     */
    private boolean sambaMode = false;
    /**
     * Last expansion-port disabled reason read from SystemInfo; null means not disabled.
     * setSystemInfoData compares it with the current reason and reruns setPortGroupData on any
     * change. In SAMBA mode a non-null value hides the module table and shows the reason in the
     * module label.
     */
    private DisabledReasonEnum expansionPortsDisabled = null;    
    /**
     * Set true before the shutdown command is sent and set back to false if it fails.
     * isShutdownPossible returns its negation, and refresh notifies the main pane while it is
     * true.
     */
    private boolean shutdownSuccess = false;
    /**
     * Field initializers run in textual order, so columnNames above is already filled when this
     * model is created. The table reads the model through a TableSorter, and setPortGroupData
     * feeds it through updateData.
     */
    private SSATableModel model = new InfoSystemHardwareClosure(this, columnNames, true);

    /**
     * The superclass is built first. initialize then builds the whole component tree with the
     * legacy layout, before any switch data is read, and the help ID ties this panel to the
     * "hardware_summary" entry of the context-sensitive help.
     */
    public InfoSystemHardware(Hashtable params) {
        super(params);
        initialize();
        CSH.setHelpIDString(this, "hardware_summary");
    }

    /**
     * This method initializes this
     * 
     * @return void
     */
    private void initialize() {
        // The title goes NORTH and the scrolling content CENTER. The preferred size fixes a width
        // of 452 and gives a height of 0.
        this.setLayout(new BorderLayout());
        this.setPreferredSize(new Dimension(452, 0));

        jTitleLabel = new JLabel();
        // detailsMode is still false here, so the summary title is shown. actionDetails and
        // actionSummary set the text again after changing the flag.
        jTitleLabel.setText(getTitle());
        jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        jTitleLabel
                .setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jTitleLabel.setName("jTitleLabel");
        jTitleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        this.add(jTitleLabel, java.awt.BorderLayout.NORTH);
        // Asking for the common scroll pane builds the rest of the tree lazily: common panel,
        // legacy base panel, table scroll pane and table.
        this.add(getJCommonScrollPane(), java.awt.BorderLayout.CENTER);
    }
    
	/**
	 * Returns the text under key 11 in details mode and under key 12 in summary mode.
	 */
	public String getTitle() {
		return detailsMode ? ViewsProp.getString("InfoSystemHardware.11") : ViewsProp.getString("InfoSystemHardware.12");
	}

	/* 
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		// Lazy: the pane and its table are created on the first call only. If creation throws, the
		// error is logged and the field keeps whatever state it reached, so later calls return
		// that value without retrying.
		if(jScrollPane == null) {
			try {
				jScrollPane = new JScrollPane();
				jScrollPane.setName("jScrollPane");
				jScrollPane.setPreferredSize(new java.awt.Dimension(300,100));
				jScrollPane.setViewportView(getJTable());
			} catch (Throwable e) {
				logger.warning(e.toString());
				logger.throwing(getClass().getName(),"getJScrollPane",e);
			}
		}
		return jScrollPane;
	}

	/* 
	 * This method initializes jTable
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getJTable() {
		// Lazy, like getJScrollPane. The slot-grid builders call this too, for the grid colour and
		// header border, so whichever caller comes first creates the table.
		if(jTable == null) {
			try {
				jTable = new SSATable();
				jTable.setName("jTable");
                jTable.setRowHeight(TABLE_ROW_HEIGHT);
                jTable.setVisible(true);
				JTableHeader header = jTable.getTableHeader();
				header.setOpaque(false);
		        // The table shows the sorter, not the model. Row order on screen can differ from
		        // the order in the model, and linking the header lets header clicks change that
		        // order.
		        TableSorter sorter = new TableSorter(model);
				jTable.setModel(sorter);
				sorter.setTableHeader(jTable.getTableHeader());
                // Gives the model a reference to the table that displays it.
                model.setShowingTable(jTable);
                // Every column gets its own centred renderer. Any index here must exist in the
                // column model, or getColumn throws and the catch below logs it.
                final int [] cols = {0,1,2};             
                for (int i = 0; i < cols.length; i++) {
                    DefaultTableCellRenderer tableCellRenderer = new DefaultTableCellRenderer();
                    tableCellRenderer.setHorizontalAlignment(SwingConstants.CENTER); 
                    jTable.getColumnModel().getColumn(cols[i]).setCellRenderer(tableCellRenderer);      
                }
			} catch (Throwable e) {
				logger.warning(e.toString());
				logger.throwing(getClass().getName(),"getJTable",e);
			}
		}		
		return jTable;
	}
    
    /**
     * Runs from the switch listener and at the start of refresh. When the hardware type calls for
     * the other layout it swaps the base panel and refills it; on every call it rewrites the
     * control-unit and firmware values.
     */
    private void setSwitchData() {
		logger.entering(getClass().getName(),"setSwitchData");
        try {
            Switch sw = mainPane.getSession().getSw();
            // SAMBA and ISA hardware both use the SAMBA layout; everything else uses the legacy
            // layout.
            boolean detectSambaMode = sw.isSAMBAHardware() || sw.isISAHardware();
            if (detectSambaMode != sambaMode) {
                sambaMode = detectSambaMode;
                logger.fine("Change sambaMode=" + Boolean.toString(sambaMode));
                // The old panel is detached from the common panel and emptied before the field is
                // cleared, so its labels no longer appear.
                if (jBasePanel != null) {
                    jCommonPanel.remove(jBasePanel);
                    jBasePanel.removeAll();
                    // Needed because both layout builders only build while jBasePanel is null.
                    jBasePanel = null;    
                }
                if (sambaMode ) {
                    // The shared constraints put the new panel back into row 0 of the common
                    // panel, where the old one was.
                    jCommonPanel.add(getJSambaPanel(),BASE_PANEL_GRID_BAG_CONSTRAINTS);
                } else {
                    jCommonPanel.add(getJLegacyPanel(),BASE_PANEL_GRID_BAG_CONSTRAINTS);
                }
                // The label fields now refer to fresh, empty labels, so the port group and system
                // info rows are filled again right away. Those two setters run after sambaMode has
                // been updated, so they take the matching branch.
                setPortGroupData();
                setSystemInfoData();
            }
            // Written on every call, not only when the layout changes. The firmware value keeps
            // its old text when the switch reports no base module.
            jControlUnitValue.setText(getValue(sw.getSwitchType()));
            LoadableModule baseModule = sw.getBaseModuleInfo();
            if (baseModule != null) {
                jCurrentFirmwareValue.setText(getValue(baseModule.getFirmwareVersion()));
            }
        } catch (Exception e) {
            logger.warning(e.toString());
            logger.throwing(getClass().getName(),"setSwitchData",e);
        }
		logger.exiting(getClass().getName(),"setSwitchData");
	}
    
    /**
     * Fills the slot display and the module table. In SAMBA mode it rebuilds one row of slot
     * labels per slot; in legacy mode it shows or hides slot A and B. It then fills or hides the
     * expansion/WAN table, unless expansion ports are disabled in SAMBA mode. Runs from the port
     * group listener, from refresh, after a layout change and when the disabled reason changes.
     */
    private void setPortGroupData() {
        logger.entering(getClass().getName(),"setPortGroupData");
        try {
            InternalModEnum internalMod = null;
            PortGroup pGroup = null;
            // The PortGroupList is used as a keyed collection: each port group is put under its
            // index, and the result is passed to model.updateData.
            PortGroupList modules = new PortGroupList();
            Switch sw = mainPane.getSession().getSw();
            PortGroupList pgList = sw.getPortGroups();
            if (pgList != null) {
                if (sambaMode) {
                    // remove all slots
                    Iterator iter = jSambaSlotBaseLabels.iterator();
                    while (iter.hasNext()) {
                        JLabel element = (JLabel)iter.next();
                        jSambaSlotsPanel.remove(element);
                        iter.remove();
                    }
                    iter = jSambaSlotMezzLabels.iterator();
                    while (iter.hasNext()) {
                        JLabel element = (JLabel)iter.next();
                        jSambaSlotsPanel.remove(element);
                        iter.remove();
                    }
                    // Bottom and right lines in the table's grid colour. Together with the left
                    // and bottom lines on the number labels they draw a grid that matches the
                    // table.
                    Border mattBorder = BorderFactory.createMatteBorder(0,0,1,1,getJTable().getGridColor());
                    // create new slots
                    for (int slot = 1; slot <= jSambaSlotNumberLabels.size(); slot++) {
                        // ISA hardware is asked for card type 4 and other SAMBA hardware for card
                        // type 1. A hit fills the whole row with one label.
                        if (sw.isISAHardware()) {
                            pGroup = pgList.getInternalModule(slot, new CardTypeEnum(4));
                        } else {
                            pGroup = pgList.getInternalModule(slot, new CardTypeEnum(1));
                        }
                        if (pGroup != null) {
                            Module mod = pGroup.getModule();
                            // Row 0 holds the caption and row 1 the headers, so slot N goes in
                            // grid row N + 1: slot 1 is row 2 and slot 4 is row 5. gridwidth 2
                            // spans both module columns.
                            GridBagConstraints gridBagConstraints1X = new GridBagConstraints();
                            gridBagConstraints1X.gridx = 1;
                            gridBagConstraints1X.gridy = 1 + slot;
                            gridBagConstraints1X.gridwidth = 2;
                            gridBagConstraints1X.anchor = GridBagConstraints.CENTER;
                            gridBagConstraints1X.fill = GridBagConstraints.BOTH;
                            gridBagConstraints1X.ipadx = 20;
                            
                            JLabel jSambaSlotBaseLabel = new JLabel();
                            String text = getSambaBaseModuleName(mod);
                            if (detailsMode) {
                                text += getModuleVersions(mod);
                            }
                            jSambaSlotBaseLabel.setText(text);
                            jSambaSlotBaseLabel.setName("jSambaSlotBaseLabel" + slot);
                            jSambaSlotBaseLabel.setBorder(mattBorder);
                            jSambaSlotBaseLabel.setHorizontalAlignment(SwingConstants.CENTER);
                            jSambaSlotsPanel.add(jSambaSlotBaseLabel,gridBagConstraints1X);
                            // Vector.add(index, e) needs index <= size. The vector was emptied
                            // above and each slot adds exactly one base label in order, so slot -
                            // 1 always equals the current size. Breaking that order would throw,
                            // and the catch would end the whole method.
                            jSambaSlotBaseLabels.add(slot-1,jSambaSlotBaseLabel); 
                        } else {
                            // Reached when the first lookup finds nothing. The card type 2 result
                            // decides between a full-width row, a split base/mezzanine row and the
                            // fallbacks further down.
                            pGroup = pgList.getInternalModule(slot, new CardTypeEnum(2));
                            Module mod = null;
                            if (pGroup != null) {
                                mod = pGroup.getModule();
                            }
                            // Internal module values 21, 26 and 33 of a card type 2 module get a
                            // single full-width cell, like the first branch, with no second
                            // column.
                            if (pGroup != null && mod != null && 
                                (mod.getInternalMod().getValue().getIntValue() == 21 ||
                                 mod.getInternalMod().getValue().getIntValue() == 26 ||
                                 mod.getInternalMod().getValue().getIntValue() == 33)) {
                                GridBagConstraints gridBagConstraints1X = new GridBagConstraints();
                                gridBagConstraints1X.gridx = 1;
                                gridBagConstraints1X.gridy = 1 + slot;
                                gridBagConstraints1X.gridwidth = 2;
                                gridBagConstraints1X.anchor = GridBagConstraints.CENTER;
                                gridBagConstraints1X.fill = GridBagConstraints.BOTH;
                                gridBagConstraints1X.ipadx = 20;
                                
                                JLabel jSambaSlotBaseLabel = new JLabel();
                                String text = getSambaBaseModuleName(mod);
                                if (detailsMode) {
                                    text += getModuleVersions(mod);
                                }
                                jSambaSlotBaseLabel.setText(text);
                                jSambaSlotBaseLabel.setName("jSambaSlotBaseLabel" + slot);
                                jSambaSlotBaseLabel.setBorder(mattBorder);
                                jSambaSlotBaseLabel.setHorizontalAlignment(SwingConstants.CENTER);
                                jSambaSlotsPanel.add(jSambaSlotBaseLabel,gridBagConstraints1X);
                                jSambaSlotBaseLabels.add(slot-1,jSambaSlotBaseLabel);
                            } else {
                                // A card type 2 module with any other value splits the row. The
                                // base label takes column 1 only, and weightx 1 on both cells
                                // shares the spare width evenly between the two columns.
                                if (pGroup != null) {
                                    GridBagConstraints gridBagConstraints1X = new GridBagConstraints();
                                    gridBagConstraints1X.gridx = 1;
                                    gridBagConstraints1X.gridy = 1 + slot;
                                    gridBagConstraints1X.anchor = GridBagConstraints.CENTER;
                                    gridBagConstraints1X.fill = GridBagConstraints.BOTH;
                                    gridBagConstraints1X.ipadx = 20;
                                    gridBagConstraints1X.weightx = 1;
                                    
                                    JLabel jSambaSlotBaseLabel = new JLabel();
                                    String text = getSambaBaseModuleName(mod);
                                    if (detailsMode) {
                                        text += getModuleVersions(mod);
                                    }
                                    jSambaSlotBaseLabel.setText(text);
                                    jSambaSlotBaseLabel.setName("jSambaSlotBaseLabel" + slot);
                                    jSambaSlotBaseLabel.setBorder(mattBorder);
                                    jSambaSlotBaseLabel.setHorizontalAlignment(SwingConstants.CENTER);
                                    jSambaSlotsPanel.add(jSambaSlotBaseLabel,gridBagConstraints1X);
                                    jSambaSlotBaseLabels.add(slot-1,jSambaSlotBaseLabel);
                                    // Second lookup for the same slot: a card type 3 module fills
                                    // column 2, and otherwise a placeholder does.
                                    pGroup = pgList.getInternalModule(slot, new CardTypeEnum(3));
                                    if (pGroup != null) {
                                        mod = pGroup.getModule();
                                        GridBagConstraints gridBagConstraints2X = new GridBagConstraints();
                                        gridBagConstraints2X.gridx = 2;
                                        gridBagConstraints2X.gridy = 1 + slot;
                                        gridBagConstraints2X.anchor = GridBagConstraints.CENTER;
                                        gridBagConstraints2X.fill = GridBagConstraints.BOTH;
                                        gridBagConstraints2X.ipadx = 20;
                                        gridBagConstraints2X.weightx = 1;

                                        JLabel jSambaSlotMezzLabel = new JLabel();
                                        text = getSambaBaseModuleName(mod);
                                        if (detailsMode) {
                                            text += getModuleVersions(mod);
                                        }
                                        jSambaSlotMezzLabel.setText(text);
                                        jSambaSlotMezzLabel.setName("jSambaSlotMezzLabel" + slot);
                                        jSambaSlotMezzLabel.setBorder(mattBorder);
                                        jSambaSlotMezzLabel.setHorizontalAlignment(SwingConstants.CENTER);
                                        jSambaSlotsPanel.add(jSambaSlotMezzLabel,gridBagConstraints2X);
                                        // Mezzanine labels are appended, not inserted by slot
                                        // index, because slots without a split row add none. Their
                                        // positions therefore don't match slot numbers.
                                        jSambaSlotMezzLabels.add(jSambaSlotMezzLabel);
                                    } else {
                                        // no mezzanine module in this slot
                                        GridBagConstraints gridBagConstraints2X = new GridBagConstraints();
                                        gridBagConstraints2X.gridx = 2;
                                        gridBagConstraints2X.gridy = 1 + slot;
                                        gridBagConstraints2X.anchor = GridBagConstraints.CENTER;
                                        gridBagConstraints2X.fill = GridBagConstraints.BOTH;
                                        gridBagConstraints2X.ipadx = 20;
                                        gridBagConstraints2X.weightx = 1;
                                        
                                        // Placeholder text is a space, the localized name of card
                                        // type 3, a localized ": " and the text under key 54.
                                        // setSystemInfoData uses the same key as the default modem
                                        // text.
                                        JLabel jSambaSlotMezzLabel = new JLabel(
                                                " " + new CardTypeEnum(3).toLocalizedString() + 
                                                SSAViewer.localiseConjunction(": ") + 
                                                ViewsProp.getString("InfoSystemHardware.54"));
                                        jSambaSlotMezzLabel.setName("jSambaSlotMezzLabel" + slot);
                                        jSambaSlotMezzLabel.setBorder(mattBorder);
                                        jSambaSlotMezzLabel.setHorizontalAlignment(SwingConstants.CENTER);
                                        jSambaSlotsPanel.add(jSambaSlotMezzLabel,gridBagConstraints2X);
                                        jSambaSlotMezzLabels.add(jSambaSlotMezzLabel);
                                    }
                                } else {
                                    // Only ISA hardware tries internal slot 1 as a fallback. On
                                    // other hardware pGroup is still null from the card type 2
                                    // lookup, so the empty-slot text below is used.
                                    if (sw.isISAHardware()) {
                                        pGroup = pgList.getInternalModule(new InternalSlotEnum(1));
                                    }
                                    if (pGroup != null) {
                                        // no slot information
                                        internalMod = pGroup.getModule().getInternalMod();
                                        
                                        GridBagConstraints gridBagConstraints1X = new GridBagConstraints();
                                        gridBagConstraints1X.gridx = 1;
                                        gridBagConstraints1X.gridy = 1 + slot;
                                        gridBagConstraints1X.gridwidth = 2;
                                        gridBagConstraints1X.anchor = GridBagConstraints.CENTER;
                                        gridBagConstraints1X.fill = GridBagConstraints.BOTH;
                                        gridBagConstraints1X.ipadx = 20;
                                        
                                        JLabel jSambaSlotBaseLabel = new JLabel(
                                                " " + internalMod.toLocalizedString());
                                        jSambaSlotBaseLabel.setName("jSambaSlotBaseLabel" + slot);
                                        jSambaSlotBaseLabel.setBorder(mattBorder);
                                        jSambaSlotBaseLabel.setHorizontalAlignment(SwingConstants.CENTER);
                                        jSambaSlotsPanel.add(jSambaSlotBaseLabel,gridBagConstraints1X);
                                        jSambaSlotBaseLabels.add(slot-1,jSambaSlotBaseLabel); 
                                    } else {
                                        // base slot is empty & mezz slot is empty
                                        GridBagConstraints gridBagConstraints1X = new GridBagConstraints();
                                        gridBagConstraints1X.gridx = 1;
                                        gridBagConstraints1X.gridy = 1 + slot;
                                        gridBagConstraints1X.gridwidth = 2;
                                        gridBagConstraints1X.anchor = GridBagConstraints.CENTER;
                                        gridBagConstraints1X.fill = GridBagConstraints.BOTH;
                                        gridBagConstraints1X.ipadx = 20;
                                        
                                        JLabel jSambaSlotBaseLabel = new JLabel(
                                                " " + ViewsProp.getString("InfoSystemHardware.34"));
                                        jSambaSlotBaseLabel.setName("jSambaSlotBaseLabel" + slot);
                                        jSambaSlotBaseLabel.setBorder(mattBorder);
                                        jSambaSlotBaseLabel.setHorizontalAlignment(SwingConstants.CENTER);
                                        jSambaSlotsPanel.add(jSambaSlotBaseLabel,gridBagConstraints1X);
                                        jSambaSlotBaseLabels.add(slot-1,jSambaSlotBaseLabel); 
                                    }
                                }
                            }
                        }
                    }
                    // The grid is shown at the end of every SAMBA pass.
                    jSambaSlotsPanel.setVisible(true);
                } else {
                    // Legacy layout: slot A and slot B come from internal slots 1 and 2. A missing
                    // slot has its label and value hidden and its value text cleared, so no stale
                    // name appears when it is shown again.
                    pGroup = pgList.getInternalModule(new InternalSlotEnum(1));
                    if (pGroup != null) {
                        internalMod = pGroup.getModule().getInternalMod();
                        jSlotAValue.setText(internalMod.toLocalizedString());
                        jSlotAValue.setVisible(true);
                        jSlotALabel.setVisible(true);
                    } else {
                        jSlotAValue.setText("");
                        jSlotAValue.setVisible(false);
                        jSlotALabel.setVisible(false);
                    }
                    pGroup = pgList.getInternalModule(new InternalSlotEnum(2));
                    if (pGroup != null) {
                        internalMod = pGroup.getModule().getInternalMod();
                        jSlotBValue.setText(internalMod.toLocalizedString());
                        jSlotBValue.setVisible(true);
                        jSlotBLabel.setVisible(true);
                    } else {
                        jSlotBValue.setText("");
                        jSlotBValue.setVisible(false);
                        jSlotBLabel.setVisible(false);
                    }
                }
            }
            // The table section always runs in legacy mode. In SAMBA mode it runs only while no
            // disabled reason is stored, so a disabled reason takes priority over the module list.
            if (!sambaMode || expansionPortsDisabled == null ) { 
                // Expansion groups go in first and WAN groups after them, both keyed by their own
                // index. The collection is cleared first.
                Vector mod = pgList.getExpansionModules(false);
                modules.clear();
                Iterator iter = mod.iterator();
                while (iter.hasNext()) {
                    PortGroup pg = (PortGroup)iter.next();
                    modules.put(pg.getIndex(),pg);
                }
                Vector wanMod = pgList.getWANModules(false);
                if (wanMod.size() != 0) {
                    Iterator iter1 = wanMod.iterator();
                    while (iter1.hasNext()) {
                        PortGroup pg = (PortGroup)iter1.next();
                        modules.put(pg.getIndex(),pg);
                    }
                } else if (mainPane.getSession().getSw().isWan3Supported()) {
                    //Add virtual empty WAN port.
                    modules.put(Integer.MAX_VALUE, new PortGroup(new Module(1)));
                }
                // With at least one group the table is shown and the filler hidden. With none, the
                // model is given null, the table and its caption are hidden and the filler takes
                // the space.
                if (modules.size() > 0) {
                    jModuleLabel.setText(ViewsProp.getString("InfoSystemHardware.40"));
                    jModuleLabel.setVisible(true);
                    jScrollPane.setVisible(true);
                    jDummyLabel.setVisible(false);
                    model.updateData(modules);
                } else {
                    model.updateData(null);
                    jScrollPane.setVisible(false);
                    jModuleLabel.setVisible(false);
                    jDummyLabel.setVisible(true);
                }
            } else {
                // Expansion ports disabled in SAMBA mode: the table is emptied and hidden, and the
                // module label reads the key 38 text, " - " and the localized reason.
                model.updateData(null);
                jScrollPane.setVisible(false);
                String text = ViewsProp.getString("InfoSystemHardware.38") + " - " + expansionPortsDisabled.toLocalizedString();
                jModuleLabel.setText(text);
                jModuleLabel.setVisible(true);
                jDummyLabel.setVisible(true);
            }
        } catch (Exception e) {
            logger.warning(e.toString());
            logger.throwing(getClass().getName(),"setPortGroupData",e);
        }
        logger.exiting(getClass().getName(),"setPortGroupData");
    }
    
    /**
     * Lists the SD cards on SAMBA V2 hardware. The card grid's visibility is always set to the V2
     * check, so on ISA hardware this hides it, and setHDDriveData, which both callers run right
     * after this method, shows it again. Swapping the two calls would leave the ISA drive row
     * hidden.
     */
    private void setSDCardData() {
        logger.entering(getClass().getName(),"setSDCardData");
        try {
            Switch sw = mainPane.getSession().getSw();
            if (sw.isSAMBAV2Hardware()) {
                    // walk backwards so removing an element does not skip the next one
                    for ( int i = jOEMCardSlotBaseLabels.size() - 1; i >= 0; i--) {
                        JLabel element = (JLabel)jOEMCardSlotBaseLabels.elementAt(i);
                        if (element != null) {
                            element.setText("");
                            jOEMCardSlotBaseLabels.remove(element);
                            element = null;
                        }
                    }
                // Slot 1 reads the system SD card and every later slot reads the optional SD card;
                // the grid has two slots on non-ISA hardware.
                SystemInfo sys = sw.getSystemInfo();
                Border mattBorder = BorderFactory.createMatteBorder(0,0,1,1,getJTable().getGridColor());
                // The loop count comes from the number labels of the card grid, built once by
                // getjOEMCardSlotsPanel.
                for (int slot = 1; slot <= jOEMCardSlotNumberLabels.size(); slot++) {
                    //Create new slot
                    GridBagConstraints gridBagConstraints1X = new GridBagConstraints();
                    gridBagConstraints1X.gridx = 1;
                    gridBagConstraints1X.gridy = 1 + slot;
                    gridBagConstraints1X.gridwidth = 2;
                    gridBagConstraints1X.anchor = GridBagConstraints.CENTER;
                    gridBagConstraints1X.fill = GridBagConstraints.BOTH;
                    gridBagConstraints1X.ipadx = 20;
                    
                    JLabel jOEMCardSlotBaseLabel = new JLabel();
                    String text = "";
                    SystemInfo.OEMCardSlot card = null;
                    if (slot == 1) {
                        card = sys.getSystemSDCard();
                    } else {
                        card = sys.getOptionalSDCard();
                    }
                    // A missing card, or a card without card info, shows the key 4 text.
                    if (card != null && card.getCardInfo() != null) {
                        String cardInfo = card.getCardInfo().toString().trim();
                        // The space is added only when both manufacturer and card info are
                        // present. Example: manufacturer "M", info "I", size 8 gives "M I, 8
                        // <unit>"; with an empty info it gives "M, 8 <unit>".
                        if (card.getManufacturerName().length() > 0) {
                            text += card.getManufacturerName();
                            if (cardInfo.length() > 0) { 
                                text += " ";
                            }
                        }
                        text += cardInfo + ", " + card.getCardSize().toString() + " " + ViewsProp.getString("InfoSystemHardware.203");
                    } else {
                        text += ViewsProp.getString("InfoSystemHardware.4");
                    }
                    jOEMCardSlotBaseLabel.setText(text);
                    jOEMCardSlotBaseLabel.setName("jOEMCardSlotBaseLabel" + slot);
                    jOEMCardSlotBaseLabel.setBorder(mattBorder);
                    jOEMCardSlotBaseLabel.setHorizontalAlignment(SwingConstants.CENTER);
                    getjOEMCardSlotsPanel().add(jOEMCardSlotBaseLabel,gridBagConstraints1X);
                    // The vector was emptied above and one label is added per slot in order, so
                    // slot - 1 always equals the current size, as Vector.add(index, e) requires.
                    jOEMCardSlotBaseLabels.add(slot-1,jOEMCardSlotBaseLabel); 
                }
            }
            // Evaluated on every call, whether or not the V2 branch ran.
            getjOEMCardSlotsPanel().setVisible(sw.isSAMBAV2Hardware());
        } catch (Exception e) {
            logger.warning(e.toString());
            logger.throwing(getClass().getName(),"setSDCardData",e);
        }
        logger.exiting(getClass().getName(),"setSDCardData");
    }

    /**
     * Shows the hard disk drive, on ISA hardware only. It returns without changing anything when
     * there is no session or switch, or when the hardware is not ISA; entry and exit are logged
     * only on the ISA path.
     */
    private void setHDDriveData() {
    	if (mainPane.getSession() != null){    	
	        Switch sw = mainPane.getSession().getSw();
	        if (sw != null) {	            
	            if (sw.isISAHardware()) {
	    	        logger.entering(getClass().getName(),"setHDDriveData");
	    	        try {
                        // Drops the labels of the previous pass from the vector, clearing their
                        // text first, before new ones are created.
                        for ( int i=0; i< jOEMCardSlotBaseLabels.size(); i++) {
                            JLabel element = (JLabel)jOEMCardSlotBaseLabels.elementAt(i);
                            if (element != null) {
                                element.setText("");
                                jOEMCardSlotBaseLabels.remove(element);
                                element = null;
                            }
                        }
	    	            SystemInfo sys = sw.getSystemInfo();
                        Border mattBorder = BorderFactory.createMatteBorder(0,0,1,1,getJTable().getGridColor());
                        // On ISA hardware the grid has one slot, so this normally runs once. Each
                        // pass reads the same hard disk drive.
                        for (int slot = 1; slot <= jOEMCardSlotNumberLabels.size(); slot++) {
                            //Create new slot
                            GridBagConstraints gridBagConstraints1X = new GridBagConstraints();
                            gridBagConstraints1X.gridx = 1;
                            gridBagConstraints1X.gridy = 1 + slot;
                            gridBagConstraints1X.gridwidth = 2;
                            gridBagConstraints1X.anchor = GridBagConstraints.CENTER;
                            gridBagConstraints1X.fill = GridBagConstraints.BOTH;
                            gridBagConstraints1X.ipadx = 20;
                            
                            JLabel jOEMCardSlotBaseLabel = new JLabel();
                            String text = "";
                            // Unlike the SD card text there is no manufacturer part: trimmed card
                            // info, ", ", size and the key 203 unit.
                            SystemInfo.OEMCardSlot card = sys.getHardDiskDrive();
                            if (card == null || card.getCardInfo() == null) {
                                text += ViewsProp.getString("InfoSystemHardware.4");
                            } else {
                                text += card.getCardInfo().toString().trim() + ", " + card.getCardSize().toString() + " " + ViewsProp.getString("InfoSystemHardware.203");
                            }
                            jOEMCardSlotBaseLabel.setText(text);
                            jOEMCardSlotBaseLabel.setName("jOEMCardSlotBaseLabel" + slot);
                            jOEMCardSlotBaseLabel.setBorder(mattBorder);
                            jOEMCardSlotBaseLabel.setHorizontalAlignment(SwingConstants.CENTER);
                            getjOEMCardSlotsPanel().add(jOEMCardSlotBaseLabel,gridBagConstraints1X);
                            jOEMCardSlotBaseLabels.add(slot-1,jOEMCardSlotBaseLabel); 
                        }
                        // Shows the grid that setSDCardData just hid on non-V2 hardware.
                        getjOEMCardSlotsPanel().setVisible(true);
	    	        } catch (Exception e) {
	    	            logger.warning(e.toString());
	    	            logger.throwing(getClass().getName(),"setHDDriveData",e);
	    	        }
	    	        logger.exiting(getClass().getName(),"setHDDriveData");
	            }
	        }
    	}
    }  
    
    /**
     * Fills the system info rows of the current layout, then the rows both layouts share: compact
     * flash, offline upgrade mode and external control. In SAMBA mode it can also trigger
     * setPortGroupData when the expansion-port state changes. Runs from the system-info listener,
     * from refresh and after a layout change.
     */
    private void setSystemInfoData() {
		logger.entering(getClass().getName(),"setSystemInfoData");
		try {
            Switch sw = mainPane.getSession().getSw();
            SystemInfo sysInfo = sw.getSystemInfo();

            // Without SystemInfo it returns early, so handleButtonStateChanged is not called on
            // this path.
            if (sysInfo == null) {
                logger.exiting(getClass().getName(),"setSystemInfoData","SystemInfo is null");
                return;
            }
            
            SystemResourcesList sysResList = sysInfo.getSystemResources();

            // SAMBA layout: version, RTC and MAC rows appear only in details mode; mode, boot
            // location and upgrade status appear in both modes.
            if (sambaMode) {

                // SAMBA V1 shows NAND flash and RTC battery and hides the boot location; other
                // SAMBA and ISA hardware do the opposite.
                boolean sambaV1 = sw.isSAMBAV1Hardware();
                // Each detail row is shown only when its value is non-null. A missing value hides
                // both label and value, so the grid has no empty pairs.
                if (detailsMode) {
                    if (sysInfo.getLoaderVersion() != null) {
                        jLoaderVersionLabel.setVisible(true);
                        jLoaderVersionValue.setVisible(true);
                        jLoaderVersionValue.setText(getValue(sysInfo.getLoaderVersion()));
                    } else {
                        jLoaderVersionLabel.setVisible(false);
                        jLoaderVersionValue.setVisible(false);
                    }
                    if (sysInfo.getCPUVersion() != null) {
                        jCPUVersionLabel.setVisible(true);
                        jCPUVersionValue.setVisible(true);
                        jCPUVersionValue.setText(getValue(sysInfo.getCPUVersion()));
                    } else {
                        jCPUVersionLabel.setVisible(false);
                        jCPUVersionValue.setVisible(false);
                    }
                    if (sysInfo.getPCBVersion() != null) {
                        jBoardVersionLabel.setVisible(true);
                        jBoardVersionValue.setVisible(true);
                        // Board version, PLD version and board options are shown in hex through
                        // getHexValue.
                        jBoardVersionValue.setText(getHexValue(sysInfo.getPCBVersion()));
                    } else {
                        jBoardVersionLabel.setVisible(false);
                        jBoardVersionValue.setVisible(false);
                    }
                    if (sysInfo.getPLDVersion() != null) {
                        jPLDVersionLabel.setVisible(true);
                        jPLDVersionValue.setVisible(true);
                        jPLDVersionValue.setText(getHexValue(sysInfo.getPLDVersion()));
                    } else {
                        jPLDVersionLabel.setVisible(false);
                        jPLDVersionValue.setVisible(false);
                    }
                    if (sysInfo.getPCBOptions() != null) {
                        jBoardOptionsLabel.setVisible(true);
                        jBoardOptionsValue.setVisible(true);
                        jBoardOptionsValue.setText(getHexValue(sysInfo.getPCBOptions()));
                    } else {
                        jBoardOptionsLabel.setVisible(false);
                        jBoardOptionsValue.setVisible(false);
                    }
                    if (sysInfo.getFPGAId() != null) {
                        jFPGALabel.setVisible(true);
                        jFPGAValue.setVisible(true);
                        jFPGAValue.setText(sysInfo.getFPGAText());
                    } else {
                        jFPGALabel.setVisible(false);
                        jFPGAValue.setVisible(false);
                    }
                    // Visibility follows the V1 check, but the text is written in every case so it
                    // is current if the row is shown later.
                    jNANDFlashLabel.setVisible(sambaV1);
                    jNANDFlashValue.setVisible(sambaV1);
                    jNANDFlashValue.setText(sysInfo.getNANDFlashText());
                    
                    jRTCBatteryLabel.setVisible(sambaV1);
                    jRTCBatteryValue.setVisible(sambaV1);
                    // A present battery shows the key 46 text and a missing one the key 47 text.
                    jRTCBatteryValue.setText(sysInfo.isRTCBatteryPresent() ? ViewsProp.getString("InfoSystemHardware.46") : ViewsProp.getString("InfoSystemHardware.47"));
                    
                    // The last-update row is always shown in details mode. The key 48 text stays
                    // when either the RTC offset or the switch start time is missing.
                    jRTCLastUpdateLabel.setVisible(true);
                    jRTCLastUpdateValue.setVisible(true);

                    String text = ViewsProp.getString("InfoSystemHardware.48");
                    
                    // The displayed moment is the switch start time plus the RTC last-update
                    // offset.
                    if (sysInfo.getRTCLastUpdate() != null && 
                        sw.getStartTime() != null) {
                        // time.add changes the object it is called on, so working on a clone
                        // leaves the switch's own start time unchanged.
                        AbsoluteTime time = new AbsoluteTime();
                        time = (AbsoluteTime)sw.getStartTime().clone();
                        
                        time.add(sysInfo.getRTCLastUpdate());
                        text = time.toStringDateTime();
                    }
                    jRTCLastUpdateValue.setText(text);
                    
                    if (sysInfo.getLAN1MACAddress() != null) {
                        jLAN1MACLabel.setVisible(true);
                        jLAN1MACValue.setVisible(true);
                        jLAN1MACValue.setText(getValue(sysInfo.getLAN1MACAddress()));
                    } else {
                        jLAN1MACLabel.setVisible(false);
                        jLAN1MACValue.setVisible(false);
                    }
                    if (sysInfo.getLAN2MACAddress() != null) {
                        jLAN2MACLabel.setVisible(true);
                        jLAN2MACValue.setVisible(true);
                        jLAN2MACValue.setText(getValue(sysInfo.getLAN2MACAddress()));
                    } else {
                        jLAN2MACLabel.setVisible(false);
                        jLAN2MACValue.setVisible(false);
                    }
                } else {
                    // Summary mode hides every detail-only row, including those that only V1 or
                    // only other hardware would show.
                    jLoaderVersionLabel.setVisible(false);
                    jLoaderVersionValue.setVisible(false);
                    jCPUVersionLabel.setVisible(false);
                    jCPUVersionValue.setVisible(false);
                    jBoardVersionLabel.setVisible(false);
                    jBoardVersionValue.setVisible(false);
                    jPLDVersionLabel.setVisible(false);
                    jPLDVersionValue.setVisible(false);
                    jBoardOptionsLabel.setVisible(false);
                    jBoardOptionsValue.setVisible(false);
                    jFPGALabel.setVisible(false);
                    jFPGAValue.setVisible(false);
                    jNANDFlashLabel.setVisible(false);
                    jNANDFlashValue.setVisible(false);
                    jRTCBatteryLabel.setVisible(false);
                    jRTCBatteryValue.setVisible(false);
                    jRTCLastUpdateLabel.setVisible(false);
                    jRTCLastUpdateValue.setVisible(false);
                    jLAN1MACLabel.setVisible(false);
                    jLAN1MACValue.setVisible(false);
                    jLAN2MACLabel.setVisible(false);
                    jLAN2MACValue.setVisible(false);
                }
                // The operating mode is shown in both summary and details.
                if (sysInfo.getOperatingMode() != null) {
                    jModeLabel.setVisible(true);
                    jModeValue.setVisible(true);
                    jModeValue.setText(SSIEnum.toLocalizedString(sysInfo.getOperatingMode())); 
                } else {
                    jModeLabel.setVisible(false);
                    jModeValue.setVisible(false);
                }
                // Non-null on V1 still hides the pair; the text is set only where it can be seen.
                if (sysInfo.getBootLocation() != null) {
                    jBootLocationLabel.setVisible(!sambaV1);
                    jBootLocationValue.setVisible(!sambaV1);
                    if (!sambaV1) {
                        jBootLocationValue.setText(SSIEnum.toLocalizedString(sysInfo.getBootLocation())); 
                    }
                } else {
                    jBootLocationLabel.setVisible(false);
                    jBootLocationValue.setVisible(false);
                }
                // Hidden first, so a status that became null since the last pass disappears.
                jUpgradeStatusLabel.setVisible(false);
                jUpgradeStatusValue.setVisible(false);
                if (sysInfo.getUpgradeStatus() != null) {
                	jUpgradeStatusLabel.setVisible(true);
                	jUpgradeStatusValue.setVisible(true);
                	jUpgradeStatusValue.setText(sysInfo.getUpgradeStatus().toLocalizedString());
                }			                      			                    	
                // True when the stored reason and the new one differ, including a change from null
                // to a reason or back. Example: stored null, new reason R: R is stored and
                // setPortGroupData hides the table. Stored R, new null: null is stored and the
                // table comes back.
                if ((expansionPortsDisabled != null && !expansionPortsDisabled.equals(sysInfo.getExpansionPortsDisabled()) ||
                    (expansionPortsDisabled == null && sysInfo.getExpansionPortsDisabled() != null))) {
                    // Stored before setPortGroupData runs, because that method reads the field to
                    // choose between the table and the disabled message.
                    expansionPortsDisabled = sysInfo.getExpansionPortsDisabled();
                    setPortGroupData();
                }
            } else {
                // Legacy layout. VCM, PCMCIA and modem rows start hidden with default texts and
                // are shown only when the matching data exists.
                jVCM1Value.setText(ViewsProp.getString("InfoSystemHardware.49"));
                jVCM2Value.setText(ViewsProp.getString("InfoSystemHardware.50"));
                
                jVCM1Label.setVisible(false);
                jVCM1Value.setVisible(false);
                jVCM2Label.setVisible(false);
                jVCM2Value.setVisible(false);
                // With no resource list the VCM and modem rows stay hidden with their defaults.
                if( sysResList != null) {
                    //VCM Section
                    SystemResource vcm = sysResList.getSystemResource(2);
                    // A resource at index 2 shows the first VCM row even when no channel count
                    // follows.
                    if(vcm != null) {
                        jVCM1Label.setVisible(true);
                        jVCM1Value.setVisible(true);
                        
                        // A null or zero channel count leaves both VCM values at their key 49/50
                        // defaults.
                        if(vcm.getChannelsInstalled() != null) {
                            int channels = vcm.getChannelsInstalled().getIntValue();
                            if(channels != 0) {
                                // With a first bank size, channels are split across the two rows.
                                // Example: 60 channels and a first bank of 30 give "<key 51> 30"
                                // and "<key 52> 30". A first bank of 60 leaves the second row at
                                // its key 50 default, since 60 − 60 = 0.
                                int firstBankChannels = channels;
                                if(vcm.getFirstBankSize() != null) {
                                    jVCM2Label.setVisible(true);
                                    jVCM2Value.setVisible(true);
                                    firstBankChannels = vcm.getFirstBankSize().getIntValue();
                                    if(firstBankChannels != 0) {
                                        jVCM1Value.setText(ViewsProp.getString("InfoSystemHardware.51") + firstBankChannels);
                                    }
                                    if(channels-firstBankChannels != 0) {
                                        jVCM2Value.setText(ViewsProp.getString("InfoSystemHardware.52") + (channels-firstBankChannels));
                                    }
                                } else {
                                    // Without a first bank size, all channels go on the first row
                                    // under the key 53 text and the second row stays hidden.
                                    jVCM1Value.setText(ViewsProp.getString("InfoSystemHardware.53") + firstBankChannels);                                    
                                }
                            }
                        }
                    }
                }
                //PCMCIA Section
                String text = sysInfo.getSlotAText();
                // A null slot text hides the pair; any non-null text, even empty, shows it.
                if(text != null) {
                    jPCMCIA1Label.setVisible(true);
                    jPCMCIA1Value.setVisible(true);
                    jPCMCIA1Value.setText(text);
                } else {
                    jPCMCIA1Label.setVisible(false);
                    jPCMCIA1Value.setVisible(false);
                }
                text = sysInfo.getSlotBText();
                if(text != null) {
                    jPCMCIA2Label.setVisible(true);
                    jPCMCIA2Value.setVisible(true);
                    jPCMCIA2Value.setText(text);
                } else {
                    jPCMCIA2Label.setVisible(false);
                    jPCMCIA2Value.setVisible(false);
                }
                //Modem section
                jModemCardLabel.setVisible(false);
                // The modem row starts hidden with the key 54 text, which stays as the value when
                // the channel count is null or zero.
                jModemCardValue.setVisible(false);
                jModemCardValue.setText(ViewsProp.getString("InfoSystemHardware.54"));
                
                if( sysResList != null) {
                    // Resource index 4 is read as the modem. The row appears only when that
                    // resource exists and the switch's base module is present and isSOE reports
                    // false.
                    SystemResource modem = sysResList.getSystemResource(4);
                    if(modem != null) {
                        LoadableModule baseModule = sw.getBaseModuleInfo();
                        if (baseModule != null && !baseModule.isSOE()) {
                            jModemCardLabel.setVisible(true);
                            jModemCardValue.setVisible(true);
                            if(modem.getChannelsInstalled() != null) {
                                int channels = modem.getChannelsInstalled().getIntValue();
                                if(channels != 0) {
                                    // Example: 8 channels gives "<key 55> 8".
                                    jModemCardValue.setText(ViewsProp.getString("InfoSystemHardware.55") + " " + channels);
                                }
                            }
                        }
                    }
                }
            }

            //Disk Section
            String text = sysInfo.getCfSlotText(sambaMode && detailsMode);
            // getCfSlotText gets true only in SAMBA details mode; a null result hides the compact
            // flash pair.
            if (text != null ) {
                jCompactFlashLabel.setVisible(true);
                jCompactFlashValue.setVisible(true);
                jCompactFlashValue.setText(text);
            } else {
                jCompactFlashLabel.setVisible(false);
                jCompactFlashValue.setVisible(false);
            }

            // The offline-upgrade note is shown exactly while the switch reports offline upgrade
            // mode.
            jOfflineUpgradeModeLabel.setVisible(sw.isOfflineUpgradeMode());

            // The external control note is an HTML label, so <br> can break it into lines: the
            // localized control value, then an optional contact line, then an optional
            // locally-altered note.
            if (sysInfo.getExternalControl() != null) {
                StringBuffer sb = new StringBuffer("<html>");
                sb.append(sysInfo.getExternalControl().toLocalizedString());
                if (sysInfo.getContactInfo() != null) {
                    sb.append("<br>");
                    sb.append(ViewsProp.getString("InfoSystemHardware.176"));
                    sb.append(" ");
                    text = sysInfo.getContactInfo().toString();
                    // A word BreakIterator finds where the contact text can be split.
                    BreakIterator iter = BreakIterator.getWordInstance();
                    iter.setText(text);
                    // Contact text over 60 characters is split once at the last word boundary
                    // before index 60, and the rest goes on an indented second line. Example: 80
                    // characters with a boundary at 57 give 57 characters, a line break with five
                    // non-breaking spaces, then the last 23. The remainder is not split again.
                    if (text.length() > 60) {
                        int pos = iter.preceding(60);
                        // DONE means no boundary before 60. pos > 1 stops a split that would leave
                        // the first line almost empty; in both cases the text stays on one line.
                        if (pos != BreakIterator.DONE && pos > 1) {
                            sb.append(text.substring(0,pos));
                            sb.append("<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
                            text = text.substring(pos);
                        }
                    }
                    sb.append(text);
                    sb.append("");
                }
                // Appends the key 181 note on its own line when the switch reports its
                // configuration was altered locally.
                if (sysInfo.isConfigAlteredLocally()) {
                    sb.append("<br>");
                    sb.append(ViewsProp.getString("InfoSystemHardware.181"));
                }
                sb.append("</html>");
                jExternalControlLabel.setText(sb.toString());
                jExternalControlLabel.setVisible(true);
            } else {
                jExternalControlLabel.setVisible(false);
            }

            // Called after every pass that got past the null check. Backup, restore and similar
            // availability checks read this same SystemInfo.
            mainPane.handleButtonStateChanged();
            
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(),"setSystemInfoData",e);
		}
		logger.exiting(getClass().getName(),"setSystemInfoData");
        
    }
	
	
    /**
     * Order matters: monitoring starts before the listeners are registered, and the card grids are
     * filled last. Listeners for the port group list and system info are added only if those
     * objects exist at load time, and the fields stay null otherwise, which stopMonitoring relies
     * on. SSACommException from monitorData propagates to the caller, unlike the setters'
     * exceptions.
     */
    public void loadInitialData(boolean reload) throws SSACommException {
        logger.entering(getClass().getName(),"loadInitialData");
        Session session = mainPane.getSession();
        // In summary mode the main pane's details button gets its text from key 102.
        if (!detailsMode) {
        	mainPane.setDetailsButtonText(MainProp.getString("MainSplitPane.102"));
        }
        // Runs before any listener is created, so if it throws nothing has been registered.
        session.monitorData(sys_info_id, mainPane.getStatusProgressBar(),100);
        
        // Each listener only forwards the update to one setter.
        switchListener = new DataObjectListener() {
            public void dataUpdated(DataObjectEvent e) {
            	setSwitchData();
            }
            
            // The three listeners differ only in their callback and in this flag: only the
            // system-info listener returns true.
            public boolean updateChilds() {
                return false;
            }
        };
        session.getSw().addDataObjectListener(switchListener);
        
        PortGroupList pgList = session.getSw().getPortGroups();
        if (pgList != null) {
            pgListListener = new DataObjectListener() {
                public void dataUpdated(DataObjectEvent e) {
                    setPortGroupData();
                }
                
                public boolean updateChilds() {
                    return false;
                }
            };
            pgList.addDataObjectListener(pgListListener);
        }

        SystemInfo sysInfo = session.getSw().getSystemInfo();
        if (sysInfo != null) {
            sysInfoListener = new DataObjectListener() {
                public void dataUpdated(DataObjectEvent e) {
                    setSystemInfoData();
                }
                
                public boolean updateChilds() {
                    return true;
                }
            };
            sysInfo.addDataObjectListener(sysInfoListener);
        }

        // SD cards first and hard disk second, because setSDCardData hides the card grid on ISA
        // hardware and setHDDriveData shows it again.
        setSDCardData();
        setHDDriveData();
        logger.exiting(getClass().getName(),"loadInitialData");
    }
    
    /**
     * setSwitchData goes first because it may swap the layout that the later setters fill. After a
     * swap it has already run the port group and system info setters once, so they run twice in
     * that pass. SD before HD for the card grid's visibility.
     */
    public void refresh() {
        logger.entering(getClass().getName(),"refresh");
        setSwitchData();
        setPortGroupData();
        setSystemInfoData();
        setSDCardData();
        setHDDriveData();
        // After a shutdown command has been sent, the main pane is notified on every refresh so it
        // can read isShutdownPossible again.
        if (shutdownSuccess) {
            mainPane.handleButtonStateChanged();
        }
        logger.exiting(getClass().getName(),"refresh");
    }
    
    /**
     * Undoes loadInitialData. A failed stop request is only logged, and the listeners are removed
     * anyway.
     */
    public void stopMonitoring(String newNodeIdent) {
        logger.entering(getClass().getName(),"stopMonitoring");
        Session session = mainPane.getSession();
        try {
            session.stopMonitoringData(sys_info_id);
        } catch (SSACommException e) {
            logger.warning("Can't stop monitor");
        }
        // Each removal uses the object the switch returns now, and each field is cleared
        // afterwards so a second call skips the removal.
        if (switchListener != null) {
            mainPane.getSession().getSw().removeDataObjectListener(switchListener);
        	switchListener = null;
        }
        if (pgListListener != null) {
        	mainPane.getSession().getSw().getPortGroups().removeDataObjectListener(pgListListener);
        	pgListListener = null;
        }
        if (sysInfoListener != null) {
        	mainPane.getSession().getSw().getSystemInfo().removeDataObjectListener(sysInfoListener);
        	sysInfoListener = null;
        }
        // Stops the table model's own updates as well.
        model.stopDataUpdates();
        logger.exiting(getClass().getName(),"stopMonitoring");
    }
    
    /**
     * Builds the module slot grid once. Row 0 has a caption across three columns, row 1 the slot
     * and module headers, and rows 2 to slotsNum + 1 the slot number labels in column 0.
     * setPortGroupData fills columns 1 and 2 later. Later calls return the same panel whatever
     * argument is passed.
     */
    private JPanel getJSambaSlotsPanel(int slotsNum) {
        if (jSambaSlotsPanel == null) {
            try {
                jSambaSlotsPanel = new JPanel();
                jSambaSlotsPanel.setLayout(new GridBagLayout());
                jSambaSlotsPanel.setName("jSambaSlotsPanel");
                GridBagConstraints gridBagConstraints00 = new GridBagConstraints();
                gridBagConstraints00.gridx = 0;
                gridBagConstraints00.gridy = 0;
                gridBagConstraints00.gridwidth = 3;
                gridBagConstraints00.anchor = GridBagConstraints.WEST;
                gridBagConstraints00.weightx = 3;
                gridBagConstraints00.insets = new Insets(10,5,0,0);
                gridBagConstraints00.fill = GridBagConstraints.HORIZONTAL;
                jSambaSlotsCaptionLabel = new JLabel();
                // ISA hardware gets different caption and slot header texts. The check runs only
                // when the grid is first built.
                boolean detectISA = (mainPane.getSession() != null && 
                        mainPane.getSession().getSw() != null && 
                        mainPane.getSession().getSw().isISAHardware());
                if (detectISA) {
                    jSambaSlotsCaptionLabel.setText(ViewsProp.getString("InfoSystemHardware.201"));
                } else {
                    jSambaSlotsCaptionLabel.setText(ViewsProp.getString("InfoSystemHardware.169"));
                }
                jSambaSlotsCaptionLabel.setName("jSambaSlotsCaptionLabel");
                
                GridBagConstraints gridBagConstraints01 = new GridBagConstraints();
                gridBagConstraints01.gridx = 0;
                gridBagConstraints01.gridy = 1;
                gridBagConstraints01.anchor = GridBagConstraints.CENTER;
                gridBagConstraints01.weightx = 1;
                gridBagConstraints01.fill = GridBagConstraints.HORIZONTAL;
                jSambaSlotHeaderLabel = new JLabel();
                if (detectISA) {
                    jSambaSlotHeaderLabel.setText(" " + ViewsProp.getString("InfoSystemHardware.74"));
                } else {
                    jSambaSlotHeaderLabel.setText(" " + ViewsProp.getString("InfoSystemHardware.72"));
                }
                jSambaSlotHeaderLabel.setName("jSambaSlotHeaderLabel");
                jSambaSlotHeaderLabel.setBorder(BorderFactory.createMatteBorder(0,0,0,1,java.awt.Color.white));
                jSambaSlotHeaderLabel.setBackground(SSAColor.DARK_BLUE);
                jSambaSlotHeaderLabel.setForeground(SSAColor.WHITE);
                jSambaSlotHeaderLabel.setOpaque(true);
                
                GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
                gridBagConstraints11.gridx = 1;
                gridBagConstraints11.gridy = 1;
                gridBagConstraints11.gridwidth = 2;
                gridBagConstraints11.anchor = GridBagConstraints.CENTER;
                gridBagConstraints11.fill = GridBagConstraints.BOTH;
                gridBagConstraints11.weightx = 2;
                jSambaModuleHeaderLabel = new JLabel();
                jSambaModuleHeaderLabel.setName("jSambaModuleHeaderLabel");
                // Borrows the table header's border so the module header looks like the table
                // header.
                jSambaModuleHeaderLabel.setBorder(getJTable().getTableHeader().getBorder());
                jSambaModuleHeaderLabel.setBackground(SSAColor.DARK_BLUE);
                jSambaModuleHeaderLabel.setForeground(SSAColor.WHITE);
                jSambaModuleHeaderLabel.setOpaque(true);

                jSambaSlotsPanel.add(jSambaSlotsCaptionLabel, gridBagConstraints00);
                jSambaSlotsPanel.add(jSambaSlotHeaderLabel, gridBagConstraints01);
                jSambaSlotsPanel.add(jSambaModuleHeaderLabel, gridBagConstraints11);
                // Number labels show 1 to slotsNum. Their count becomes the slot count that
                // setPortGroupData walks.
                for (int slot = 1; slot <= slotsNum; slot++) {
                    GridBagConstraints gridBagConstraints0X = new GridBagConstraints();
                    gridBagConstraints0X.gridx = 0;
                    gridBagConstraints0X.gridy = 1 + slot;
                    gridBagConstraints0X.anchor = GridBagConstraints.WEST;
                    gridBagConstraints0X.fill = GridBagConstraints.BOTH;
                    gridBagConstraints0X.ipadx = 20;
                    JLabel jSambaSlotNumberLabel = new JLabel("" + slot);
                    jSambaSlotNumberLabel.setBorder(BorderFactory.createMatteBorder(0,1,1,1,getJTable().getGridColor()));
                    jSambaSlotNumberLabel.setHorizontalAlignment(SwingConstants.CENTER);
                    jSambaSlotNumberLabel.setName("jSambaSlotNumberLabel" + slot);
                    // Width 0 leaves the width to ipadx and fill; the height matches a table row.
                    jSambaSlotNumberLabel.setPreferredSize(new Dimension(0,TABLE_ROW_HEIGHT));
                    jSambaSlotsPanel.add(jSambaSlotNumberLabel, gridBagConstraints0X);
                    // The vector is empty on the first build and filled in order, so slot - 1
                    // equals its size each time.
                    jSambaSlotNumberLabels.add(slot - 1, jSambaSlotNumberLabel);
                }
            } catch (java.lang.Throwable e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(),"getJSambaSlotsPanel",e);
            }
        }
        return jSambaSlotsPanel;
    }
    
    /**
     * Uses 4 slots when a session with a switch exists. Without them, and without an earlier
     * build, the field is returned as null.
     */
    private JPanel getJSambaSlotsPanel() {
        if (mainPane.getSession() != null) {
            int slotsNum = 0;
            Switch sw = mainPane.getSession().getSw();
            if (sw != null) {
                slotsNum = 4;
                if (jSambaSlotsPanel == null) {
                    getJSambaSlotsPanel(slotsNum);
                }
            }
        }
        return jSambaSlotsPanel;
    }
    
    /**
     * Same layout as the module slot grid, for storage cards. A cardType of 6 picks the key 200
     * caption and anything else the key 190 caption. The first number label reads the key 191 text
     * and any later one the key 192 text. Built once; later calls return the existing panel.
     */
    private JPanel getjOEMCardSlotsPanel( int slotsNum, int cardType ) {
        if (jOEMCardSlotsPanel == null) {
            try {
                jOEMCardSlotsPanel = new JPanel();
                jOEMCardSlotsPanel.setLayout(new GridBagLayout());
                jOEMCardSlotsPanel.setName("jOEMCardSlotsPanel");
                GridBagConstraints gridBagConstraints00 = new GridBagConstraints();
                gridBagConstraints00.gridx = 0;
                gridBagConstraints00.gridy = 0;
                gridBagConstraints00.gridwidth = 3;
                gridBagConstraints00.anchor = GridBagConstraints.WEST;
                gridBagConstraints00.weightx = 3;
                gridBagConstraints00.insets = new Insets(10,5,0,0);
                gridBagConstraints00.fill = GridBagConstraints.HORIZONTAL;
                jOEMCardSlotsCaptionLabel = new JLabel();
                if (cardType == 6) {
                    jOEMCardSlotsCaptionLabel.setText(ViewsProp.getString("InfoSystemHardware.200"));
                } else {
                    jOEMCardSlotsCaptionLabel.setText(ViewsProp.getString("InfoSystemHardware.190"));
                }
                jOEMCardSlotsCaptionLabel.setName("jOEMCardSlotsCaptionLabel");
                
                GridBagConstraints gridBagConstraints01 = new GridBagConstraints();
                gridBagConstraints01.gridx = 0;
                gridBagConstraints01.gridy = 1;
                gridBagConstraints01.anchor = GridBagConstraints.CENTER;
                gridBagConstraints01.weightx = 1;
                gridBagConstraints01.fill = GridBagConstraints.HORIZONTAL;
                jOEMCardSlotHeaderLabel = new JLabel();
                jOEMCardSlotHeaderLabel.setText(" " + ViewsProp.getString("InfoSystemHardware.73"));
                jOEMCardSlotHeaderLabel.setName("jOEMCardSlotHeaderLabel");
                jOEMCardSlotHeaderLabel.setBorder(BorderFactory.createMatteBorder(0,0,0,1,java.awt.Color.white));
                jOEMCardSlotHeaderLabel.setBackground(SSAColor.DARK_BLUE);
                jOEMCardSlotHeaderLabel.setForeground(SSAColor.WHITE);
                jOEMCardSlotHeaderLabel.setOpaque(true);
                
                GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
                gridBagConstraints11.gridx = 1;
                gridBagConstraints11.gridy = 1;
                gridBagConstraints11.gridwidth = 2;
                gridBagConstraints11.anchor = GridBagConstraints.CENTER;
                gridBagConstraints11.fill = GridBagConstraints.BOTH;
                gridBagConstraints11.weightx = 2;
                jOEMCardModuleHeaderLabel = new JLabel();
                jOEMCardModuleHeaderLabel.setName("jSambaModuleHeaderLabel");
                jOEMCardModuleHeaderLabel.setBorder(getJTable().getTableHeader().getBorder());
                jOEMCardModuleHeaderLabel.setBackground(SSAColor.DARK_BLUE);
                jOEMCardModuleHeaderLabel.setForeground(SSAColor.WHITE);
                jOEMCardModuleHeaderLabel.setOpaque(true);

                jOEMCardSlotsPanel.add(jOEMCardSlotsCaptionLabel, gridBagConstraints00);
                jOEMCardSlotsPanel.add(jOEMCardSlotHeaderLabel, gridBagConstraints01);
                jOEMCardSlotsPanel.add(jOEMCardModuleHeaderLabel, gridBagConstraints11);
                for (int slot = 1; slot <= slotsNum; slot++) {
                    GridBagConstraints gridBagConstraints0X = new GridBagConstraints();
                    gridBagConstraints0X.gridx = 0;
                    gridBagConstraints0X.gridy = 1 + slot;
                    gridBagConstraints0X.anchor = GridBagConstraints.WEST;
                    gridBagConstraints0X.fill = GridBagConstraints.BOTH;
                    gridBagConstraints0X.ipadx = 20;
                    JLabel jOEMCardSlotNumberLabel = new JLabel();
                    if (slot == 1) {
                        jOEMCardSlotNumberLabel.setText(ViewsProp.getString("InfoSystemHardware.191"));
                    } else {
                        jOEMCardSlotNumberLabel.setText(ViewsProp.getString("InfoSystemHardware.192"));
                    }
                    jOEMCardSlotNumberLabel.setBorder(BorderFactory.createMatteBorder(0,1,1,1,getJTable().getGridColor()));
                    jOEMCardSlotNumberLabel.setHorizontalAlignment(SwingConstants.CENTER);
                    jOEMCardSlotNumberLabel.setName("jOEMCardSlotNumberLabel" + slot);
                    jOEMCardSlotNumberLabel.setPreferredSize(new Dimension(0,TABLE_ROW_HEIGHT));
                    jOEMCardSlotsPanel.add(jOEMCardSlotNumberLabel, gridBagConstraints0X);
                    jOEMCardSlotNumberLabels.add(slot - 1, jOEMCardSlotNumberLabel);
                }
            } catch (java.lang.Throwable e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(),"jOEMCardSlotsPanel",e);
            }
        }
        return jOEMCardSlotsPanel;
    }

    /**
     * ISA hardware gets one slot and card type 6, other hardware two slots and card type 5. Here
     * the card type only picks the caption. Because the grid is built once, a later hardware
     * change keeps the first slot count.
     */
    private JPanel getjOEMCardSlotsPanel() {
        if (mainPane.getSession() != null) {
            int slotsNum = 0;
            int cardType = 0;
            Switch sw = mainPane.getSession().getSw();
            if (sw != null) {
                if (sw.isISAHardware()) {
                    slotsNum = 1;
                    cardType = 6;
                } else {
                    slotsNum = 2;
                    cardType = 5;
                }
                if (jOEMCardSlotsPanel == null) {
                    getjOEMCardSlotsPanel(slotsNum, cardType);
                }
            }
        }
        return jOEMCardSlotsPanel;
    }

    /**
     * Lazy wrapper that scrolls the common panel, so a tall layout can be scrolled instead of
     * clipped.
     */
    private JScrollPane getJCommonScrollPane() {
        if (jCommonScrollPane == null) {
            try {
                jCommonScrollPane = new JScrollPane();
                jCommonScrollPane.setName("jCommonScrollPane");
                jCommonScrollPane.setViewportView(getJCommonPanel());
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(),"getJCommonScrollPane",e);
            }
        }
        return jCommonScrollPane;
    }
    
    /**
     * Column 0 holds four rows: base panel (row 0), module label (row 1), table scroll pane (row
     * 2) and filler label (row 3). Rows 2 and 3 both have weighty 1, and setPortGroupData shows
     * one of them at a time.
     */
    private JPanel getJCommonPanel() {
        if (jCommonPanel == null) {
            try {
                jCommonPanel = new JPanel();
                jCommonPanel.setName("jCommonPanel");
                jCommonPanel.setLayout(new GridBagLayout());

                GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
                gridBagConstraints4.gridx = 0;
                gridBagConstraints4.fill = GridBagConstraints.BOTH;
                gridBagConstraints4.weightx = 1.0;
                gridBagConstraints4.weighty = 1.0;
                gridBagConstraints4.gridy = 3;
                jDummyLabel = new JLabel();
                jDummyLabel.setName("jDummyLabel");
                jDummyLabel.setVisible(false);
                GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
                gridBagConstraints3.gridx = 0;
                gridBagConstraints3.fill = GridBagConstraints.BOTH;
                gridBagConstraints3.weightx = 1.0;
                gridBagConstraints3.weighty = 1.0;
                gridBagConstraints3.gridy = 2;
                GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
                gridBagConstraints2.gridx = 0;
                gridBagConstraints2.ipady = 0;
                gridBagConstraints2.ipadx = 10;
                gridBagConstraints2.anchor = GridBagConstraints.SOUTHWEST;
                gridBagConstraints2.insets = new java.awt.Insets(10,5,0,0);
                gridBagConstraints2.gridy = 1;
                jModuleLabel = new JLabel();
                jModuleLabel.setText(ViewsProp.getString("InfoSystemHardware.81"));
                jModuleLabel.setName("jModuleLabel");

                // The legacy layout is built here, before any switch data is known, which matches
                // sambaMode starting false.
                jCommonPanel.add(getJLegacyPanel(),BASE_PANEL_GRID_BAG_CONSTRAINTS);
                jCommonPanel.add(jModuleLabel, gridBagConstraints2);
                jCommonPanel.add(getJScrollPane(), gridBagConstraints3);
                jCommonPanel.add(jDummyLabel, gridBagConstraints4);
                
                
            } catch (java.lang.Throwable e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(),"getjCommonPanel",e);
            }
        }
        return jCommonPanel;
    }

    /**
     * Builds the legacy four-column grid of label/value pairs: control unit and firmware, slots
     * A/B, VCM 1/2, PCMCIA 1/2, modem and compact flash. Below them come full-width rows for the
     * offline-upgrade and external-control notes. Value cells in column 1 carry ipadx 50 to keep
     * the right-hand pairs apart.
     */
    private JPanel getJLegacyPanel() {
        if (jBasePanel == null) {
            try {
	            jBasePanel = new JPanel();
	            jBasePanel.setName("jBasePanel");
	            jBasePanel.setLayout(new GridBagLayout());
                GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
                gridBagConstraints16.gridx = 0;
                gridBagConstraints16.gridwidth = 4;
                gridBagConstraints16.ipady = 10;
                gridBagConstraints16.anchor = GridBagConstraints.WEST;
                gridBagConstraints16.insets = new java.awt.Insets(0,5,0,0);
                gridBagConstraints16.gridy = 6;
                jExternalControlLabel = new JLabel();
                jExternalControlLabel.setName("jExternalControlLabel");
                jExternalControlLabel.setVisible(false);
                GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
                gridBagConstraints15.gridx = 0;
                gridBagConstraints15.gridwidth = 4;
                gridBagConstraints15.ipady = 10;
                gridBagConstraints15.anchor = GridBagConstraints.WEST;
                gridBagConstraints15.insets = new java.awt.Insets(0,5,0,0);
                gridBagConstraints15.gridy = 5;
                jOfflineUpgradeModeLabel = new JLabel();
                jOfflineUpgradeModeLabel.setName("jOfflineUpgradeModeLabel");
                jOfflineUpgradeModeLabel.setText(ViewsProp.getString("InfoSystemHardware.170"));
                jOfflineUpgradeModeLabel.setVisible(false);
                GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
                gridBagConstraints14.gridx = 3;
                gridBagConstraints14.anchor = GridBagConstraints.WEST;
                gridBagConstraints14.ipadx = 10;
                gridBagConstraints14.ipady = 10;
                gridBagConstraints14.gridy = 4;
                jCompactFlashValue = new JLabel();
                jCompactFlashValue.setName("jCompactFlashValue");
                GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
                gridBagConstraints13.gridx = 2;
                gridBagConstraints13.anchor = GridBagConstraints.WEST;
                gridBagConstraints13.ipadx = 10;
                gridBagConstraints13.ipady = 10;
                gridBagConstraints13.gridy = 4;
                jCompactFlashLabel = new JLabel();
                jCompactFlashLabel.setName("jCompactFlashLabel");
                jCompactFlashLabel.setText(ViewsProp.getString("InfoSystemHardware.87"));
                GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
                gridBagConstraints41.gridx = 1;
                gridBagConstraints41.anchor = GridBagConstraints.WEST;
                gridBagConstraints41.ipadx = 50;
                gridBagConstraints41.ipady = 10;
                gridBagConstraints41.gridy = 4;
                jModemCardValue = new JLabel();
                jModemCardValue.setName("jModemCardValue");
                GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
                gridBagConstraints32.gridx = 0;
                gridBagConstraints32.anchor = GridBagConstraints.WEST;
                gridBagConstraints32.insets = new java.awt.Insets(0,5,0,0);
                gridBagConstraints32.ipadx = 10;
                gridBagConstraints32.ipady = 10;
                gridBagConstraints32.gridy = 4;
                jModemCardLabel = new JLabel();
                jModemCardLabel.setName("jModemCardLabel");
                jModemCardLabel.setText(ViewsProp.getString("InfoSystemHardware.90"));
                GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
                gridBagConstraints22.gridx = 3;
                gridBagConstraints22.anchor = GridBagConstraints.WEST;
                gridBagConstraints22.ipadx = 10;
                gridBagConstraints22.ipady = 10;
                gridBagConstraints22.gridy = 3;
                jPCMCIA2Value = new JLabel();
                jPCMCIA2Value.setName("jPCMCIA1Value");
                GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
                gridBagConstraints12.gridx = 2;
                gridBagConstraints12.anchor = GridBagConstraints.WEST;
                gridBagConstraints12.ipadx = 10;
                gridBagConstraints12.ipady = 10;
                gridBagConstraints12.gridy = 3;
                jPCMCIA2Label = new JLabel();
                jPCMCIA2Label.setName("jPCMCIA2Label");
                jPCMCIA2Label.setText(ViewsProp.getString("InfoSystemHardware.93"));
                GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
                gridBagConstraints10.gridx = 1;
                gridBagConstraints10.anchor = GridBagConstraints.WEST;
                gridBagConstraints10.ipadx = 50;
                gridBagConstraints10.ipady = 10;
                gridBagConstraints10.gridy = 3;
                jPCMCIA1Value = new JLabel();
                jPCMCIA1Value.setName("jPCMCIA1Label");
                GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
                gridBagConstraints9.gridx = 0;
                gridBagConstraints9.anchor = GridBagConstraints.WEST;
                gridBagConstraints9.insets = new java.awt.Insets(0,5,0,0);
                gridBagConstraints9.ipadx = 10;
                gridBagConstraints9.ipady = 10;
                gridBagConstraints9.gridy = 3;
                jPCMCIA1Label = new JLabel();
                jPCMCIA1Label.setName("jPCMCIA1Label");
                jPCMCIA1Label.setText(ViewsProp.getString("InfoSystemHardware.96"));
                GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
                gridBagConstraints8.gridx = 3;
                gridBagConstraints8.anchor = GridBagConstraints.WEST;
                gridBagConstraints8.ipadx = 10;
                gridBagConstraints8.ipady = 10;
                gridBagConstraints8.gridy = 2;
                jVCM2Value = new JLabel();
                jVCM2Value.setName("jVCM2Value");
                GridBagConstraints gridBagConstraints71 = new GridBagConstraints();
                gridBagConstraints71.gridx = 2;
                gridBagConstraints71.anchor = GridBagConstraints.WEST;
                gridBagConstraints71.ipadx = 10;
                gridBagConstraints71.ipady = 10;
                gridBagConstraints71.gridy = 2;
                jVCM2Label = new JLabel();
                jVCM2Label.setName("jVCM2Label");
                jVCM2Label.setText(ViewsProp.getString("InfoSystemHardware.99"));
                GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
                gridBagConstraints6.gridx = 1;
                gridBagConstraints6.ipadx = 50;
                gridBagConstraints6.ipady = 10;
                gridBagConstraints6.anchor = GridBagConstraints.WEST;
                gridBagConstraints6.gridy = 2;
                jVCM1Value = new JLabel();
                jVCM1Value.setName("jVCM1Value");
                GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
                gridBagConstraints5.gridx = 0;
                gridBagConstraints5.ipadx = 10;
                gridBagConstraints5.ipady = 10;
                gridBagConstraints5.anchor = GridBagConstraints.WEST;
                gridBagConstraints5.insets = new java.awt.Insets(0,5,0,0);
                gridBagConstraints5.gridy = 2;
                jVCM1Label = new JLabel();
                jVCM1Label.setText(ViewsProp.getString("InfoSystemHardware.101"));
                jVCM1Label.setName("jVCM1Label");
                GridBagConstraints gridBagConstraints61 = new GridBagConstraints();
                gridBagConstraints61.gridx = 3;
                gridBagConstraints61.anchor = GridBagConstraints.WEST;
                gridBagConstraints61.ipady = 10;
                gridBagConstraints61.ipadx = 10;
                gridBagConstraints61.gridy = 1;
                jSlotBValue = new JLabel();
                jSlotBValue.setName("jSlotBValue");
                GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
                gridBagConstraints51.gridx = 2;
                gridBagConstraints51.ipady = 10;
                gridBagConstraints51.anchor = GridBagConstraints.WEST;
                gridBagConstraints51.ipadx = 10;
                gridBagConstraints51.gridy = 1;
                jSlotBLabel = new JLabel();
                jSlotBLabel.setName("jSlotBLabel");
                jSlotBLabel.setText(ViewsProp.getString("InfoSystemHardware.105"));
                GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
                gridBagConstraints4.gridx = 1;
                gridBagConstraints4.ipadx = 50;
                gridBagConstraints4.ipady = 10;
                gridBagConstraints4.anchor = GridBagConstraints.WEST;
                gridBagConstraints4.gridy = 1;
                jSlotAValue = new JLabel();
                jSlotAValue.setName("jSlotAValue");
                GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
                gridBagConstraints3.gridx = 0;
                gridBagConstraints3.ipadx = 10;
                gridBagConstraints3.ipady = 10;
                gridBagConstraints3.anchor = GridBagConstraints.WEST;
                gridBagConstraints3.insets = new java.awt.Insets(0,5,0,0);
                gridBagConstraints3.gridy = 1;
                jSlotALabel = new JLabel();
                jSlotALabel.setText(ViewsProp.getString("InfoSystemHardware.107"));
                jSlotALabel.setName("jSlotALabel");
                // The firmware value cell is the only one with weightx 1 and horizontal fill, so
                // it takes any extra width and the other columns keep their natural size.
                GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
                gridBagConstraints31.gridx = 3;
                gridBagConstraints31.ipady = 10;
                gridBagConstraints31.anchor = GridBagConstraints.WEST;
                gridBagConstraints31.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints31.weightx = 1;
                gridBagConstraints31.ipadx = 10;
                gridBagConstraints31.gridy = 0;
                jCurrentFirmwareValue = new JLabel();
                jCurrentFirmwareValue.setName("jCurrentFirmwareValue");
                GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
                gridBagConstraints21.gridx = 2;
                gridBagConstraints21.anchor = GridBagConstraints.WEST;
                gridBagConstraints21.ipadx = 10;
                gridBagConstraints21.ipady = 10;
                gridBagConstraints21.weightx = 0.0;
                gridBagConstraints21.insets = new java.awt.Insets(0,0,0,0);
                gridBagConstraints21.gridy = 0;
                jCurrentFirmwareLabel = new JLabel();
                jCurrentFirmwareLabel.setName(ViewsProp.getString("InfoSystemHardware.110"));
                jCurrentFirmwareLabel.setText(ViewsProp.getString("InfoSystemHardware.111"));
                GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
                gridBagConstraints2.gridx = 1;
                gridBagConstraints2.ipadx = 50;
                gridBagConstraints2.ipady = 10;
                gridBagConstraints2.anchor = GridBagConstraints.WEST;
                gridBagConstraints2.gridy = 0;
                jControlUnitValue = new JLabel();
                jControlUnitValue.setName("jControlUnitValue");
                GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
                gridBagConstraints1.gridx = 0;
                gridBagConstraints1.ipadx = 10;
                gridBagConstraints1.ipady = 10;
                gridBagConstraints1.anchor = GridBagConstraints.WEST;
                gridBagConstraints1.insets = new java.awt.Insets(0,5,0,0);
                gridBagConstraints1.gridy = 0;
                jControlUnitLabel = new JLabel();
                jControlUnitLabel.setText(ViewsProp.getString("InfoSystemHardware.113"));
                jControlUnitLabel.setName("jControlUnitLabel");

                // Adding in row order gives no layout effect here; positions come only from each
                // constraints object.
                jBasePanel.add(jControlUnitLabel, gridBagConstraints1);
                jBasePanel.add(jControlUnitValue, gridBagConstraints2);
                jBasePanel.add(jCurrentFirmwareLabel, gridBagConstraints21);
                jBasePanel.add(jCurrentFirmwareValue, gridBagConstraints31);
                jBasePanel.add(jSlotALabel, gridBagConstraints3);
                jBasePanel.add(jSlotAValue, gridBagConstraints4);
                jBasePanel.add(jSlotBLabel, gridBagConstraints51);
                jBasePanel.add(jSlotBValue, gridBagConstraints61);
                jBasePanel.add(jVCM1Label, gridBagConstraints5);
                jBasePanel.add(jVCM1Value, gridBagConstraints6);
                jBasePanel.add(jVCM2Label, gridBagConstraints71);
                jBasePanel.add(jVCM2Value, gridBagConstraints8);
                jBasePanel.add(jPCMCIA1Label, gridBagConstraints9);
                jBasePanel.add(jPCMCIA1Value, gridBagConstraints10);
                jBasePanel.add(jPCMCIA2Label, gridBagConstraints12);
                jBasePanel.add(jPCMCIA2Value, gridBagConstraints22);
                jBasePanel.add(jModemCardLabel, gridBagConstraints32);
                jBasePanel.add(jModemCardValue, gridBagConstraints41);
                jBasePanel.add(jCompactFlashLabel, gridBagConstraints13);
                jBasePanel.add(jCompactFlashValue, gridBagConstraints14);
                jBasePanel.add(jOfflineUpgradeModeLabel, gridBagConstraints15);
                jBasePanel.add(jExternalControlLabel, gridBagConstraints16);
            } catch (java.lang.Throwable e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(),"getjLegacyPanel",e);
            }
        }
        return jBasePanel;
    }
	
    /**
     * Builds the SAMBA/ISA grid: label/value pairs in four columns for firmware, loader/CPU,
     * board/PLD, options/FPGA, NAND, RTC, LAN MACs, mode, boot location, compact flash and upgrade
     * status. Then come full-width rows for the offline-upgrade and external-control notes, the
     * storage card grid in row 10 and the module slot grid in row 11. Which rows are visible is
     * decided by setSystemInfoData.
     */
    private JPanel getJSambaPanel() {
        if (jBasePanel == null) {
            jBasePanel = new JPanel();
            jBasePanel.setName("jBasePanel");
            jBasePanel.setLayout(new GridBagLayout());
            try {
	            GridBagConstraints gridBagConstraints75 = new GridBagConstraints();
	            gridBagConstraints75.gridx = 1;
	            gridBagConstraints75.anchor = GridBagConstraints.WEST;
	            gridBagConstraints75.ipadx = 50;
	            gridBagConstraints75.ipady = 10;
	            gridBagConstraints75.gridy = 8;
	            jUpgradeStatusValue = new JLabel();
	            jUpgradeStatusValue.setName("jUpgradeStatusValue");
	            GridBagConstraints gridBagConstraints74 = new GridBagConstraints();
	            gridBagConstraints74.gridx = 0;
	            gridBagConstraints74.anchor = GridBagConstraints.WEST;
	            gridBagConstraints74.insets = new java.awt.Insets(0,5,0,0);
	            gridBagConstraints74.ipadx = 10;
	            gridBagConstraints74.ipady = 10;
	            gridBagConstraints74.gridy = 8;
	            jUpgradeStatusLabel = new JLabel();
	            jUpgradeStatusLabel.setText(ViewsProp.getString("InfoSystemHardware.183"));
	            jUpgradeStatusLabel.setName("jUpgradeStatusLabel");
	            
                GridBagConstraints gridBagConstraints69 = new GridBagConstraints();
                gridBagConstraints69.gridx = 3;
                gridBagConstraints69.anchor = GridBagConstraints.WEST;
                gridBagConstraints69.ipadx = 50;
                gridBagConstraints69.ipady = 10;
                gridBagConstraints69.gridy = 7;
                jBootLocationValue = new JLabel();
                jBootLocationValue.setName("jBootLocationValue");
                GridBagConstraints gridBagConstraints68 = new GridBagConstraints();
                gridBagConstraints68.gridx = 2;
                gridBagConstraints68.anchor = GridBagConstraints.WEST;
                gridBagConstraints68.ipadx = 10;
                gridBagConstraints68.ipady = 10;
                gridBagConstraints68.gridy = 7;
                jBootLocationLabel = new JLabel();
                jBootLocationLabel.setText(ViewsProp.getString("InfoSystemHardware.182"));
                jBootLocationLabel.setName("jBootLocationLabel");
                GridBagConstraints gridBagConstraints121 = new GridBagConstraints();
                gridBagConstraints121.gridx = 3;
                gridBagConstraints121.anchor = GridBagConstraints.WEST;
                gridBagConstraints121.ipadx = 10;
                gridBagConstraints121.ipady = 10;
                gridBagConstraints121.gridy = 6;
                jLAN2MACValue = new JLabel();
                jLAN2MACValue.setName("jLAN2MACValue");
                GridBagConstraints gridBagConstraints112 = new GridBagConstraints();
                gridBagConstraints112.gridx = 2;
                gridBagConstraints112.anchor = GridBagConstraints.WEST;
                gridBagConstraints112.ipadx = 10;
                gridBagConstraints112.ipady = 10;
                gridBagConstraints112.gridy = 6;
                jLAN2MACLabel = new JLabel();
                jLAN2MACLabel.setText(ViewsProp.getString("InfoSystemHardware.118"));
                jLAN2MACLabel.setName("jLAN2MACLabel");
                GridBagConstraints gridBagConstraints101 = new GridBagConstraints();
                gridBagConstraints101.gridx = 1;
                gridBagConstraints101.anchor = GridBagConstraints.WEST;
                gridBagConstraints101.ipadx = 50;
                gridBagConstraints101.ipady = 10;
                gridBagConstraints101.gridy = 6;
                jLAN1MACValue = new JLabel();
                jLAN1MACValue.setName("jLAN1MACValue");
                GridBagConstraints gridBagConstraints91 = new GridBagConstraints();
                gridBagConstraints91.gridx = 0;
                gridBagConstraints91.anchor = GridBagConstraints.WEST;
                gridBagConstraints91.insets = new java.awt.Insets(0,5,0,0);
                gridBagConstraints91.ipadx = 10;
                gridBagConstraints91.ipady = 10;
                gridBagConstraints91.gridy = 6;
                jLAN1MACLabel = new JLabel();
                jLAN1MACLabel.setText(ViewsProp.getString("InfoSystemHardware.121"));
                jLAN1MACLabel.setName("jLAN1MACLabel");
                GridBagConstraints gridBagConstraints81 = new GridBagConstraints();
                gridBagConstraints81.gridx = 3;
                gridBagConstraints81.anchor = GridBagConstraints.WEST;
                gridBagConstraints81.ipadx = 10;
                gridBagConstraints81.ipady = 10;
                gridBagConstraints81.gridy = 7;
                jCompactFlashValue = new JLabel();
                jCompactFlashValue.setName("jCompactFlashValue");
                GridBagConstraints gridBagConstraints72 = new GridBagConstraints();
                gridBagConstraints72.gridx = 2;
                gridBagConstraints72.anchor = GridBagConstraints.WEST;
                gridBagConstraints72.ipadx = 10;
                gridBagConstraints72.ipady = 10;
                gridBagConstraints72.gridy = 7;
                jCompactFlashLabel = new JLabel();
                jCompactFlashLabel.setText(ViewsProp.getString("InfoSystemHardware.124"));
                jCompactFlashLabel.setName("jCompactFlashLabel");
                GridBagConstraints gridBagConstraints62 = new GridBagConstraints();
                gridBagConstraints62.gridx = 1;
                gridBagConstraints62.anchor = GridBagConstraints.WEST;
                gridBagConstraints62.ipadx = 50;
                gridBagConstraints62.ipady = 10;
                gridBagConstraints62.gridy = 7;
                jModeValue = new JLabel();
                jModeValue.setName("jModeValue");
                GridBagConstraints gridBagConstraints52 = new GridBagConstraints();
                gridBagConstraints52.gridx = 0;
                gridBagConstraints52.anchor = GridBagConstraints.WEST;
                gridBagConstraints52.insets = new java.awt.Insets(0,5,0,0);
                gridBagConstraints52.ipadx = 10;
                gridBagConstraints52.ipady = 10;
                gridBagConstraints52.gridy = 7;
                jModeLabel = new JLabel();
                jModeLabel.setText(ViewsProp.getString("InfoSystemHardware.127"));
                jModeLabel.setName("jModeLabel");
                GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
                gridBagConstraints32.gridx = 3;
                gridBagConstraints32.anchor = GridBagConstraints.WEST;
                gridBagConstraints32.ipadx = 10;
                gridBagConstraints32.ipady = 10;
                gridBagConstraints32.gridy = 5;
                jRTCLastUpdateValue = new JLabel();
                jRTCLastUpdateValue.setName("jRTCLastUpdateValue");
                GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
                gridBagConstraints22.gridx = 1;
                gridBagConstraints22.anchor = GridBagConstraints.WEST;
                gridBagConstraints22.ipadx = 10;
                gridBagConstraints22.ipady = 10;
                gridBagConstraints22.gridy = 5;
                jRTCBatteryValue = new JLabel();
                jRTCBatteryValue.setName("jRTCBatteryValue");
                GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
                gridBagConstraints13.gridx = 2;
                gridBagConstraints13.anchor = GridBagConstraints.WEST;
                gridBagConstraints13.insets = new java.awt.Insets(0,0,0,0);
                gridBagConstraints13.ipadx = 10;
                gridBagConstraints13.ipady = 10;
                gridBagConstraints13.gridy = 5;
                jRTCLastUpdateLabel = new JLabel();
                jRTCLastUpdateLabel.setText(ViewsProp.getString("InfoSystemHardware.130"));
                jRTCLastUpdateLabel.setName("jRTCLastUpdateLabel");
                GridBagConstraints gridBagConstraints111 = new GridBagConstraints();
                gridBagConstraints111.gridx = 0;
                gridBagConstraints111.anchor = GridBagConstraints.WEST;
                gridBagConstraints111.ipadx = 10;
                gridBagConstraints111.ipady = 10;
                gridBagConstraints111.insets = new java.awt.Insets(0,5,0,0);
                gridBagConstraints111.gridy = 5;
                jRTCBatteryLabel = new JLabel();
                jRTCBatteryLabel.setText(ViewsProp.getString("InfoSystemHardware.132"));
                jRTCBatteryLabel.setName("jRTCBatteryLabel");
                GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
                gridBagConstraints10.gridx = 1;
                gridBagConstraints10.anchor = GridBagConstraints.WEST;
                gridBagConstraints10.ipadx = 50;
                gridBagConstraints10.ipady = 10;
                gridBagConstraints10.gridy = 4;
                jNANDFlashValue = new JLabel();
                jNANDFlashValue.setName("jNANDFlashValue");
                GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
                gridBagConstraints9.gridx = 0;
                gridBagConstraints9.anchor = GridBagConstraints.WEST;
                gridBagConstraints9.insets = new java.awt.Insets(0,5,0,0);
                gridBagConstraints9.ipadx = 10;
                gridBagConstraints9.ipady = 10;
                gridBagConstraints9.gridy = 4;
                jNANDFlashLabel = new JLabel();
                jNANDFlashLabel.setText(ViewsProp.getString("InfoSystemHardware.135"));
                jNANDFlashLabel.setName("jNANDFlashLabel");
                GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
                gridBagConstraints8.gridx = 3;
                gridBagConstraints8.anchor = GridBagConstraints.WEST;
                gridBagConstraints8.ipadx = 10;
                gridBagConstraints8.ipady = 10;
                gridBagConstraints8.gridy = 3;
                jFPGAValue = new JLabel();
                jFPGAValue.setName("jFPGAValue");
                GridBagConstraints gridBagConstraints71 = new GridBagConstraints();
                gridBagConstraints71.gridx = 2;
                gridBagConstraints71.anchor = GridBagConstraints.WEST;
                gridBagConstraints71.ipadx = 10;
                gridBagConstraints71.ipady = 10;
                gridBagConstraints71.gridy = 3;
                jFPGALabel = new JLabel();
                jFPGALabel.setText(ViewsProp.getString("InfoSystemHardware.138"));
                jFPGALabel.setName("jFPGALabel");
                GridBagConstraints gridBagConstraints61 = new GridBagConstraints();
                gridBagConstraints61.gridx = 1;
                gridBagConstraints61.anchor = GridBagConstraints.WEST;
                gridBagConstraints61.ipadx = 50;
                gridBagConstraints61.ipady = 10;
                gridBagConstraints61.gridy = 3;
                jBoardOptionsValue = new JLabel();
                jBoardOptionsValue.setName("jBoardOptionsValue");
                GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
                gridBagConstraints51.gridx = 0;
                gridBagConstraints51.anchor = GridBagConstraints.WEST;
                gridBagConstraints51.insets = new java.awt.Insets(0,5,0,0);
                gridBagConstraints51.ipadx = 10;
                gridBagConstraints51.ipady = 10;
                gridBagConstraints51.gridy = 3;
                jBoardOptionsLabel = new JLabel();
                jBoardOptionsLabel.setText(ViewsProp.getString("InfoSystemHardware.141"));
                jBoardOptionsLabel.setName("jBoardOptionsLabel");
                GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
                gridBagConstraints41.gridx = 3;
                gridBagConstraints41.anchor = GridBagConstraints.WEST;
                gridBagConstraints41.ipadx = 10;
                gridBagConstraints41.ipady = 10;
                gridBagConstraints41.gridy = 2;
                jPLDVersionValue = new JLabel();
                jPLDVersionValue.setName("jPLDVersionValue");
                GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
                gridBagConstraints31.gridx = 2;
                gridBagConstraints31.anchor = GridBagConstraints.WEST;
                gridBagConstraints31.ipadx = 10;
                gridBagConstraints31.ipady = 10;
                gridBagConstraints31.gridy = 2;
                jPLDVersionLabel = new JLabel();
                jPLDVersionLabel.setText(ViewsProp.getString("InfoSystemHardware.144"));
                jPLDVersionLabel.setName("jPLDVersionLabel");
                GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
                gridBagConstraints21.gridx = 1;
                gridBagConstraints21.anchor = GridBagConstraints.WEST;
                gridBagConstraints21.ipadx = 50;
                gridBagConstraints21.ipady = 10;
                gridBagConstraints21.gridy = 2;
                jBoardVersionValue = new JLabel();
                jBoardVersionValue.setName("jBoardVersionValue");
                GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
                gridBagConstraints12.gridx = 0;
                gridBagConstraints12.anchor = GridBagConstraints.WEST;
                gridBagConstraints12.insets = new java.awt.Insets(0,5,0,0);
                gridBagConstraints12.ipadx = 10;
                gridBagConstraints12.ipady = 10;
                gridBagConstraints12.gridy = 2;
                jBoardVersionLabel = new JLabel();
                jBoardVersionLabel.setText(ViewsProp.getString("InfoSystemHardware.147"));
                jBoardVersionLabel.setName("jBoardVersionLabel");
                GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
                gridBagConstraints7.gridx = 3;
                gridBagConstraints7.anchor = GridBagConstraints.WEST;
                gridBagConstraints7.ipadx = 10;
                gridBagConstraints7.ipady = 10;
                gridBagConstraints7.gridy = 1;
                jCPUVersionValue = new JLabel();
                jCPUVersionValue.setName("jCPUVersionValue");
                GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
                gridBagConstraints6.gridx = 2;
                gridBagConstraints6.ipadx = 10;
                gridBagConstraints6.ipady = 10;
                gridBagConstraints6.anchor = GridBagConstraints.WEST;
                gridBagConstraints6.gridy = 1;
                jCPUVersionLabel = new JLabel();
                jCPUVersionLabel.setText(ViewsProp.getString("InfoSystemHardware.150"));
                jCPUVersionLabel.setName("jCPUVersionLabel");
                GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
                gridBagConstraints5.gridx = 1;
                gridBagConstraints5.ipadx = 50;
                gridBagConstraints5.ipady = 10;
                gridBagConstraints5.anchor = GridBagConstraints.WEST;
                gridBagConstraints5.gridy = 1;
                jLoaderVersionValue = new JLabel();
                jLoaderVersionValue.setName("jLoaderVersionValue");
                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.anchor = GridBagConstraints.WEST;
                gridBagConstraints.insets = new java.awt.Insets(0,5,0,0);
                gridBagConstraints.ipadx = 10;
                gridBagConstraints.ipady = 10;
                gridBagConstraints.gridy = 1;
                jLoaderVersionLabel = new JLabel();
                jLoaderVersionLabel.setName("jLoaderVersionLabel");
                jLoaderVersionLabel.setText(ViewsProp.getString("InfoSystemHardware.154"));
                
                jBasePanel = new JPanel();
	            jBasePanel.setName("jBasePanel");
	            jBasePanel.setLayout(new GridBagLayout());
                GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
                gridBagConstraints24.gridx = 0;
                gridBagConstraints24.gridwidth = 4;
                gridBagConstraints24.ipady = 10;
                gridBagConstraints24.anchor = GridBagConstraints.WEST;
                gridBagConstraints24.insets = new java.awt.Insets(0,5,0,0);
                gridBagConstraints24.gridy = 8;
                jOfflineUpgradeModeLabel = new JLabel();
                jOfflineUpgradeModeLabel.setName("jOfflineUpgradeModeLabel");
                jOfflineUpgradeModeLabel.setText(ViewsProp.getString("InfoSystemHardware.171"));
                jOfflineUpgradeModeLabel.setVisible(false);
                GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
                gridBagConstraints25.gridx = 0;
                gridBagConstraints25.gridwidth = 4;
                gridBagConstraints25.ipady = 10;
                gridBagConstraints25.anchor = GridBagConstraints.WEST;
                gridBagConstraints25.insets = new java.awt.Insets(0,5,0,0);
                gridBagConstraints25.gridy = 9;
                jExternalControlLabel = new JLabel();
                jExternalControlLabel.setName("jExternalControlLabel");
                jExternalControlLabel.setVisible(false);
                GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
                gridBagConstraints29.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints29.gridx = 0;
                gridBagConstraints29.gridy = 10;
                gridBagConstraints29.gridwidth = 4;
                gridBagConstraints29.anchor = GridBagConstraints.WEST;
                gridBagConstraints29.weightx = 1;
                gridBagConstraints29.insets = new Insets(5,0,0,0);
                GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
                gridBagConstraints23.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints23.gridx = 0;
                gridBagConstraints23.gridy = 11;
                gridBagConstraints23.gridwidth = 4;
                gridBagConstraints23.anchor = GridBagConstraints.WEST;
                gridBagConstraints23.weightx = 1;
                gridBagConstraints23.insets = new Insets(5,0,0,0);
                GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
                gridBagConstraints4.gridx = 3;
                gridBagConstraints4.ipady = 10;
                gridBagConstraints4.anchor = GridBagConstraints.WEST;
                gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints4.weightx = 1;
                gridBagConstraints4.ipadx = 10;
                gridBagConstraints4.gridy = 0;
                jCurrentFirmwareValue = new JLabel();
                jCurrentFirmwareValue.setName("jCurrentFirmwareValue");
                GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
                gridBagConstraints3.gridx = 2;
                gridBagConstraints3.anchor = GridBagConstraints.WEST;
                gridBagConstraints3.ipadx = 10;
                gridBagConstraints3.ipady = 10;
                gridBagConstraints3.weightx = 0;
                gridBagConstraints3.gridy = 0;
                jCurrentFirmwareLabel = new JLabel();
                jCurrentFirmwareLabel.setName("jCurrentFirmwareLabel");
                jCurrentFirmwareLabel.setText(ViewsProp.getString("InfoSystemHardware.157"));
                GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
                gridBagConstraints2.gridx = 1;
                gridBagConstraints2.ipadx = 50;
                gridBagConstraints2.ipady = 10;
                gridBagConstraints2.anchor = GridBagConstraints.WEST;
                gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints2.gridwidth = 1;
                gridBagConstraints2.gridy = 0;
                jControlUnitValue = new JLabel();
                jControlUnitValue.setName("jControlUnitValue");
                GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
                gridBagConstraints1.gridx = 0;
                gridBagConstraints1.ipadx = 10;
                gridBagConstraints1.ipady = 10;
                gridBagConstraints1.anchor = GridBagConstraints.WEST;
                gridBagConstraints1.insets = new java.awt.Insets(0,5,0,0);
                gridBagConstraints1.gridy = 0;
                jControlUnitLabel = new JLabel();
                jControlUnitLabel.setText(ViewsProp.getString("InfoSystemHardware.159"));
                jControlUnitLabel.setName("jControlUnitLabel");

                // Each add uses the constraints object prepared for that label, so renaming or
                // reusing a constraints variable moves the label.
                jBasePanel.add(jControlUnitLabel, gridBagConstraints1);
                jBasePanel.add(jControlUnitValue, gridBagConstraints2);
                jBasePanel.add(jCurrentFirmwareLabel, gridBagConstraints3);
                jBasePanel.add(jCurrentFirmwareValue, gridBagConstraints4);
                jBasePanel.add(jLoaderVersionLabel, gridBagConstraints);
                jBasePanel.add(jLoaderVersionValue, gridBagConstraints5);
                jBasePanel.add(jCPUVersionLabel, gridBagConstraints6);
                jBasePanel.add(jCPUVersionValue, gridBagConstraints7);
                jBasePanel.add(jBoardVersionLabel, gridBagConstraints12);
                jBasePanel.add(jBoardVersionValue, gridBagConstraints21);
                jBasePanel.add(jPLDVersionLabel, gridBagConstraints31);
                jBasePanel.add(jPLDVersionValue, gridBagConstraints41);
                jBasePanel.add(jBoardOptionsLabel, gridBagConstraints51);
                jBasePanel.add(jBoardOptionsValue, gridBagConstraints61);
                jBasePanel.add(jFPGALabel, gridBagConstraints71);
                jBasePanel.add(jFPGAValue, gridBagConstraints8);
                jBasePanel.add(jNANDFlashLabel, gridBagConstraints9);
                jBasePanel.add(jNANDFlashValue, gridBagConstraints10);
                jBasePanel.add(jRTCBatteryLabel, gridBagConstraints111);
                jBasePanel.add(jRTCLastUpdateLabel, gridBagConstraints13);
                jBasePanel.add(jRTCBatteryValue, gridBagConstraints22);
                jBasePanel.add(jRTCLastUpdateValue, gridBagConstraints32);
                jBasePanel.add(jModeLabel, gridBagConstraints52);
                jBasePanel.add(jModeValue, gridBagConstraints62);
                jBasePanel.add(jBootLocationLabel, gridBagConstraints68);
                jBasePanel.add(jBootLocationValue, gridBagConstraints69);
                jBasePanel.add(jCompactFlashLabel, gridBagConstraints72);
                jBasePanel.add(jCompactFlashValue, gridBagConstraints81);
                jBasePanel.add(jLAN1MACLabel, gridBagConstraints91);
                jBasePanel.add(jLAN1MACValue, gridBagConstraints101);
                jBasePanel.add(jLAN2MACLabel, gridBagConstraints112);
                jBasePanel.add(jLAN2MACValue, gridBagConstraints121);
                jBasePanel.add(jOfflineUpgradeModeLabel, gridBagConstraints24);
                jBasePanel.add(jExternalControlLabel, gridBagConstraints25);
                jBasePanel.add(jUpgradeStatusLabel, gridBagConstraints74);
                jBasePanel.add(jUpgradeStatusValue, gridBagConstraints75);
                // The slot grids are built once and reused. Adding them to a rebuilt base panel
                // removes them from any earlier parent, as AWT does for a component that already
                // has one.
                jBasePanel.add(getJSambaSlotsPanel(), gridBagConstraints23);
                jBasePanel.add(getjOEMCardSlotsPanel(), gridBagConstraints29);
            } catch (java.lang.Throwable e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(),"getjSambaPanel",e);
            }
        }
        return jBasePanel;
    }
    
	
    /**
     * Sets the flag, retitles and runs a full refresh, so every setter reads detailsMode again and
     * rebuilds its text.
     */
    public void actionDetails() {
    	detailsMode=true;
        jTitleLabel.setText(getTitle());
    	refresh();
    }

    public void actionSummary() {
    	detailsMode=false;
        jTitleLabel.setText(getTitle());
    	refresh();
    }

    /**
     * Details are offered only while the SAMBA layout is active.
     */
    public boolean canDetailsMode() {
    	return sambaMode;
    }

    public boolean isDetailsModePossible() {
		return true;
	}

	/**
	 * Also sets the shutdown button text on every call. Returns false without a session or
	 * connection, for interface versions below 6, and for ISA hardware.
	 */
	public boolean canShutdown() {
		mainPane.setShutdownButtonText(MainProp.getString("MainSplitPane.70"));
        if (mainPane.getSession() == null ||
            mainPane.getSession().getConnection() == null || 
            mainPane.getSession().getConnection().getInterfaceVersion() < 6 ||
            mainPane.getSession().getSw().isISAHardware()) {
            return false;
        } else {
        	return true;
        }
	}

	public boolean isShutdownPossible() {
		return !shutdownSuccess;
	}

	/**
	 * Asks for a delay, builds a readable form of it, asks for confirmation and sends the shutdown
	 * command on the load thread. On success it shows when the shutdown should happen.
	 */
	public void actionShutdown() {
		logger.entering(getClass().getName(),"actionShutdown");
		try {
			ShutdownDialog dlg = new ShutdownDialog(JOptionPane.getFrameForComponent(this),true);
			dlg.setName("shutdownDialog");
			dlg.resizeAndShow();
			if (!dlg.isCancelled()) {
				int hours = dlg.getHours();
				int mins = dlg.getMinutes();
				String text = "";
				// 0 hours and 0 minutes use the key 14 text. Otherwise hours appear only when
				// positive: 2 h 5 min gives "2 <hours> 5 <minutes>", and 0 h 30 min gives "30
				// <minutes>".
				if ((hours == 0) && (mins == 0)) {
					text = UtilProp.getString("ShutdownDialog.14");
				} else {
					if (hours > 0) {
						text += Integer.toString(hours) + " " + UtilProp.getString("ShutdownDialog.12") + " ";
					}
					text += Integer.toString(mins) + " " + UtilProp.getString("ShutdownDialog.13");
				}
				
				int opt = JOptionPane.showConfirmDialog(
						JOptionPane.getFrameForComponent(this),
						UtilProp.getString("ShutdownDialog.7")+"\n"+
						UtilProp.getString("ShutdownDialog.8")+" "+text+".\n"+
						UtilProp.getString("ShutdownDialog.9"),
						UtilProp.getString("ShutdownDialog.6"),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.WARNING_MESSAGE);
				// OK_OPTION has the same value as YES_OPTION in Swing, so choosing Yes in the
				// yes/no dialog sends the command.
				if (opt == JOptionPane.OK_OPTION) {
				    // Delay in minutes: 2 h 5 min gives 125.
				    final int timeout = hours*60+mins;
				    final Identifier id = new Identifier(new int[]{6, 40});
				    final CardinalCommand cmd = new CardinalCommand(); 
				    // The shutdown command carries two parameters: 1, the value this panel sends
				    // for shutdown, and the delay in minutes. The other actions send 2 to 6 as
				    // their only parameter to the same identifier.
				    cmd.setParameters(new Cardinal [] {
					  new Cardinal(1L),
					  new Cardinal(timeout)});
                    // Set before the command runs, so isShutdownPossible already returns false
                    // while it is in progress.
                    shutdownSuccess = true;
                    final Component comp = this;
                    mainPane.startInLoadThread(new Runnable() {
                        public void run() {
    					    try {
                                mainPane.getSession().executeCommand(id,cmd,mainPane.getStatusProgressBar(),100);
                            } catch (SSACommException e) {
                                logger.warning("Can't execute shutdown command: "+e.getMessage());
                                shutdownSuccess = false;
                                // Only error code 18 is shown to the user, either as a message box
                                // or as a temporary status-bar text depending on
                                // errorInMessageBox. Other codes are only logged.
                                if (e.getCode() == 18) {
                                    if (errorInMessageBox) {
                                        JOptionPane.showMessageDialog(
                                                JOptionPane.getFrameForComponent(comp),	
                                                MainProp.getString("MainSplitPane.121")+"..."+MainProp.getString("MainSplitPane.122"),
                                                MainProp.getString("MainSplitPane.121"),
                                                JOptionPane.ERROR_MESSAGE);
                                    } else {
                                        SSAViewer viewer = mainPane.getViewer();
                                        viewer.setStatusBarTempText(ViewsProp.getString("CommandResponse.1"),
                                                                    new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif")));
                                    }
                                }
                            }
                            // Still true only when executeCommand did not throw.
                            if (shutdownSuccess) {
                                mainPane.handleButtonStateChanged();
                                String text = "???";
                                // With a delay, the expected shutdown time is start time plus
                                // switch up time plus the delay; the text stays "???" when either
                                // time is missing.
                                if (timeout != 0) {
                                    AbsoluteTime startTime = mainPane.getSession().getSw().getStartTime();
                                    SwitchTime switchUpTime = mainPane.getSession().getSw().getSwitchUpTime();
                                    if (startTime != null && switchUpTime != null) {
                                        // The clone keeps the switch's start time from being
                                        // changed by the following adds.
                                        AbsoluteTime time = (AbsoluteTime)startTime.clone();
                                        time.add(switchUpTime);
                                        // The delay in milliseconds: 125 minutes gives 125 × 60 ×
                                        // 1000 = 7,500,000.
                                        int timeoutms = (timeout * 60* 1000);
                                        time.add(timeoutms);
                                        text = UtilProp.getString("ShutdownDialog.11") + " " + time.toStringDateTime();
                                        // Cuts the text at its last colon and ends it with a full
                                        // stop, dropping the last time field.
                                        text = text.substring(0,text.lastIndexOf(':')) + ".";
                                    }    
                                } else {
                                    // A zero delay shows the key 15 text instead of a time.
                                    text = UtilProp.getString("ShutdownDialog.15");
                                }
                                JOptionPane.showMessageDialog(
                                        JOptionPane.getFrameForComponent(comp),
                                        text,
                                        UtilProp.getString("ShutdownDialog.10"),
                                        JOptionPane.INFORMATION_MESSAGE);
                            }
                        }
                    });
				}
			}
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(),"actionShutdown",e);
		}
		logger.exiting(getClass().getName(),"actionShutdown");
	}

	/**
	 * Backup is offered on SAMBA V2 and ISA hardware only.
	 */
	public boolean canBackup() {
	    if (mainPane.getSession() != null && 
	        mainPane.getSession().getSw() != null && 
	        (mainPane.getSession().getSw().isSAMBAV2Hardware() || 
	         mainPane.getSession().getSw().isISAHardware())) {
	        return true;
	    }
	    return false;
	}

	/**
	 * Needs a session, a switch and SystemInfo, and no card command in progress. The restore,
	 * upgrade and clear-boot-flags checks below use the same test.
	 */
	public boolean isBackupPossible() {
        Session session = mainPane.getSession();
	    if (session != null && 
	        session.getSw() != null && 
	        session.getSw().getSystemInfo() != null && 
	        !session.getSw().getSystemInfo().isCardCommandInProgress()) {
	        return true;
	    }
	    return false;
	}

	/**
	 * Confirms with the user, then sends the command with parameter 2 on the load thread. There is
	 * no success message; failures are handled as in actionShutdown.
	 */
	public void actionBackup() {
		logger.entering(getClass().getName(),"actionBackup");
		try {
			int opt = JOptionPane.showConfirmDialog(
					JOptionPane.getFrameForComponent(this),
					ViewsProp.getString("InfoSystemHardware.193"),
					MainProp.getString("MainSplitPane.77"),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
			if (opt == JOptionPane.OK_OPTION) {
                final Identifier id = new Identifier(new int[]{6, 40});
                final CardinalCommand cmd = new CardinalCommand(new Cardinal(2l));
                final Component comp = this;
                // executeCommand runs on the main pane's load thread instead of the calling
                // thread.
                mainPane.startInLoadThread(new Runnable() {
                    public void run() {
                        try {
                            mainPane.getSession().executeCommand(id,cmd,mainPane.getStatusProgressBar(),50);
                        } catch (SSACommException e) {
                            logger.warning("Can't execute backup command: "+e.getMessage());
                            if (e.getCode() == 18) {
                                if (errorInMessageBox) {
                                    JOptionPane.showMessageDialog(
                                            JOptionPane.getFrameForComponent(comp),	
                                            MainProp.getString("MainSplitPane.121")+"..."+MainProp.getString("MainSplitPane.122"),
                                            MainProp.getString("MainSplitPane.121"),
                                            JOptionPane.ERROR_MESSAGE);
                                } else {
                                    SSAViewer viewer = mainPane.getViewer();
                                    viewer.setStatusBarTempText(ViewsProp.getString("CommandResponse.1"),
                                                                new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif")));
                                }
                            }
                        }
                    }
                });
			}
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(),"actionBackup",e);
		}
		logger.exiting(getClass().getName(),"actionBackup");
	}

	/**
	 * Restore is offered on the same hardware as backup: SAMBA V2 and ISA.
	 */
	public boolean canRestore() {
        if (mainPane.getSession() != null && 
            mainPane.getSession().getSw() != null && 
	        (mainPane.getSession().getSw().isSAMBAV2Hardware() || 
             mainPane.getSession().getSw().isISAHardware())) {
	        return true;
	    }
	    return false;
	}

	/**
	 * Same check as isBackupPossible.
	 */
	public boolean isRestorePossible() {
        Session session = mainPane.getSession();
        if (session != null && 
            session.getSw() != null && 
            session.getSw().getSystemInfo() != null && 
            !session.getSw().getSystemInfo().isCardCommandInProgress()) {
            return true;
        }
        return false;
	}

	/**
	 * Same flow as actionBackup, with its own confirmation text and parameter 3.
	 */
	public void actionRestore() {
		logger.entering(getClass().getName(),"actionRestore");
		try {
			int opt = JOptionPane.showConfirmDialog(
					JOptionPane.getFrameForComponent(this),
					ViewsProp.getString("InfoSystemHardware.194"),
					MainProp.getString("MainSplitPane.78"),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
			if (opt == JOptionPane.OK_OPTION) {
                final Identifier id = new Identifier(new int[]{6, 40});
                final CardinalCommand cmd = new CardinalCommand(new Cardinal(3l));
                final Component comp = this;
                mainPane.startInLoadThread(new Runnable() {
                    public void run() {
                        try {
                            mainPane.getSession().executeCommand(id,cmd,mainPane.getStatusProgressBar(),50);
                        } catch (SSACommException e) {
                            logger.warning("Can't execute restore command: "+e.getMessage());
                            if (e.getCode() == 18) {
                                if (errorInMessageBox) {
                                    JOptionPane.showMessageDialog(
                                            JOptionPane.getFrameForComponent(comp),	
                                            MainProp.getString("MainSplitPane.121")+"..."+MainProp.getString("MainSplitPane.122"),
                                            MainProp.getString("MainSplitPane.121"),
                                            JOptionPane.ERROR_MESSAGE);
                                } else {
                                    SSAViewer viewer = mainPane.getViewer();
                                    viewer.setStatusBarTempText(ViewsProp.getString("CommandResponse.1"),
                                                                new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif")));
                                }
                            }
                        }
                    }
                });
			}
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(),"actionRestore",e);
		}
		logger.exiting(getClass().getName(),"actionRestore");
	}

	public boolean canUpgradeBin() {
		return false;
	}

	/**
	 * Same check as isBackupPossible.
	 */
	public boolean isUpgradeBinPossible() {
        Session session = mainPane.getSession();
        if (session != null && 
            session.getSw() != null && 
            session.getSw().getSystemInfo() != null && 
            !session.getSw().getSystemInfo().isCardCommandInProgress()) {
            return true;
        }
        return false;
	}

	/**
	 * Same flow as actionBackup, with parameter 4.
	 */
	public void actionUpgradeBin() {
		logger.entering(getClass().getName(),"actionUpgradeBin");
		try {
			int opt = JOptionPane.showConfirmDialog(
					JOptionPane.getFrameForComponent(this),
					ViewsProp.getString("InfoSystemHardware.195"),
					MainProp.getString("MainSplitPane.79"),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
			if (opt == JOptionPane.OK_OPTION) {
                final Identifier id = new Identifier(new int[]{6, 40});
                final CardinalCommand cmd = new CardinalCommand(new Cardinal(4l));
                final Component comp = this;
                mainPane.startInLoadThread(new Runnable() {
                    public void run() {
                        try {
                            mainPane.getSession().executeCommand(id,cmd,mainPane.getStatusProgressBar(),50);
                        } catch (SSACommException e) {
                            logger.warning("Can't execute upgrade binary command: "+e.getMessage());
                            if (e.getCode() == 18) {
                                if (errorInMessageBox) {
                                    JOptionPane.showMessageDialog(
                                            JOptionPane.getFrameForComponent(comp),	
                                            MainProp.getString("MainSplitPane.121")+"..."+MainProp.getString("MainSplitPane.122"),
                                            MainProp.getString("MainSplitPane.121"),
                                            JOptionPane.ERROR_MESSAGE);
                                } else {
                                    SSAViewer viewer = mainPane.getViewer();
                                    viewer.setStatusBarTempText(ViewsProp.getString("CommandResponse.1"),
                                                                new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif")));
                                }
                            }
                        }
                    }
                });
			}
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(),"actionUpgradeBin",e);
		}
		logger.exiting(getClass().getName(),"actionUpgradeBin");
	}

	public boolean canUpgradeCfg() {
		return false;
	}

	/**
	 * Same check as isBackupPossible.
	 */
	public boolean isUpgradeCfgPossible() {
        Session session = mainPane.getSession();
        if (session != null && 
            session.getSw() != null && 
            session.getSw().getSystemInfo() != null && 
            !session.getSw().getSystemInfo().isCardCommandInProgress()) {
            return true;
        }
        return false;
	}

	/**
	 * Same flow as actionBackup, with parameter 5.
	 */
	public void actionUpgradeCfg() {
		logger.entering(getClass().getName(),"actionUpgradeCfg");
		try {
			int opt = JOptionPane.showConfirmDialog(
					JOptionPane.getFrameForComponent(this),
					ViewsProp.getString("InfoSystemHardware.196"),
					MainProp.getString("MainSplitPane.80"),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
			if (opt == JOptionPane.OK_OPTION) {
                final Identifier id = new Identifier(new int[]{6, 40});
                final CardinalCommand cmd = new CardinalCommand(new Cardinal(5l));
                final Component comp = this;
                mainPane.startInLoadThread(new Runnable() {
                    public void run() {
                        try {
                            mainPane.getSession().executeCommand(id,cmd,mainPane.getStatusProgressBar(),50);
                        } catch (SSACommException e) {
                            logger.warning("Can't execute upgrade config command: "+e.getMessage());
                            if (e.getCode() == 18) {
                                if (errorInMessageBox) {
                                    JOptionPane.showMessageDialog(
                                            JOptionPane.getFrameForComponent(comp),	
                                            MainProp.getString("MainSplitPane.121")+"..."+MainProp.getString("MainSplitPane.122"),
                                            MainProp.getString("MainSplitPane.121"),
                                            JOptionPane.ERROR_MESSAGE);
                                } else {
                                    SSAViewer viewer = mainPane.getViewer();
                                    viewer.setStatusBarTempText(ViewsProp.getString("CommandResponse.1"),
                                                                new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif")));
                                }
                            }
                        }
                    }
                });
			}
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(),"actionUpgradeCfg",e);
		}
		logger.exiting(getClass().getName(),"actionUpgradeCfg");
	}
    
    /**
     * Offered on SAMBA V2 hardware only.
     */
    public boolean canClearBootFlags() {
        if (mainPane.getSession() != null && 
            mainPane.getSession().getSw() != null && 
	         mainPane.getSession().getSw().isSAMBAV2Hardware()) {
	        return true;
	    }
	    return false;
	}

	/**
	 * Same check as isBackupPossible.
	 */
	public boolean isClearBootFlagsPossible() {
        Session session = mainPane.getSession();
        if (session != null && 
            session.getSw() != null && 
            session.getSw().getSystemInfo() != null && 
            !session.getSw().getSystemInfo().isCardCommandInProgress()) {
            return true;
        }
        return false;
	}

	/**
	 * Unlike the other card actions, there is no confirmation step: parameter 6 is sent to the
	 * same identifier as soon as the action runs.
	 */
	public void actionClearBootFlags() {
		logger.entering(getClass().getName(),"actionClearBootFlags");
		try {
            final Identifier id = new Identifier(new int[]{6, 40});
            final CardinalCommand cmd = new CardinalCommand(new Cardinal(6l));
            final Component comp = this;
            mainPane.startInLoadThread(new Runnable() {
                public void run() {
                    try {
                        mainPane.getSession().executeCommand(id,cmd,mainPane.getStatusProgressBar(),50);
                    } catch (SSACommException e) {
                        logger.warning("Can't execute restore command: "+e.getMessage());
                        if (e.getCode() == 18) {
                            if (errorInMessageBox) {
                                JOptionPane.showMessageDialog(
                                        JOptionPane.getFrameForComponent(comp),	
                                        MainProp.getString("MainSplitPane.121")+"..."+MainProp.getString("MainSplitPane.122"),
                                        MainProp.getString("MainSplitPane.121"),
                                        JOptionPane.ERROR_MESSAGE);
                            } else {
                                SSAViewer viewer = mainPane.getViewer();
                                viewer.setStatusBarTempText(ViewsProp.getString("CommandResponse.1"),
                                                            new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif")));
                            }
                        }
                    }
                }
            });
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(),"actionClearBootFlags",e);
		}
		logger.exiting(getClass().getName(),"actionClearBootFlags");
	}

    /**
     * Returns an empty string for null, so callers can concatenate without a check.
     */
    private static String getHexValue(Cardinal card) {
        return (card != null) ? card.toHexString() : "";
    }
    
    /**
     * Appends ", <key 165>=<hex PCB>" and ", <key 168>=<hex PLD>" for each version present, or
     * returns an empty string when neither is. Callers add it only in details mode.
     */
    private String getModuleVersions(Module mod) {
        String text = "";
        if (mod.getPCBVersion() != null) {
            text += ", " + ViewsProp.getString("InfoSystemHardware.165") + "=" + getHexValue(mod.getPCBVersion());             
        }
        if (mod.getPLDVersion() != null) {
            text += ", " + ViewsProp.getString("InfoSystemHardware.168") + "=" + getHexValue(mod.getPLDVersion());             
        }
        return text;
    }

    /**
     * Builds the cell text of a slot module, always starting with a space. The localized card type
     * and ": " come first when present, then a name picked by the internal module value, or the
     * module's own name for values without a case. A null module gives just " ".
     */
    private String getSambaBaseModuleName(Module mod) {
        StringBuffer sb = new StringBuffer(" ");
        if (mod != null) {
            if (mod.getInternalCardType() != null) {
                sb.append(mod.getInternalCardType().toLocalizedString());
                sb.append(SSAViewer.localiseConjunction(": "));
            }
            InternalModEnum type = mod.getInternalMod();
            if (type != null && type.getValue() != null) {
                // Each case returns at once, so the module name below is appended only for values
                // with no case or a null internal module. Example: card type present and value 23
                // gives " <card type>: <key 175>".
                switch (type.getValue().getIntValue()) {
                case 16: 
                    sb.append(ViewsProp.getString("InfoSystemHardware.172"));
                    sb.append(' ');
                    sb.append(getValue(mod.getNumberOfChannels()));
                    return sb.toString();
                case 15:
                    sb.append(ViewsProp.getString("InfoSystemHardware.173"));
                    sb.append(' ');
                    sb.append(getValue(mod.getNumberOfChannels()));
                    return sb.toString();
                case 22:
                    sb.append(ViewsProp.getString("InfoSystemHardware.174"));
                    sb.append(' ');
                    sb.append(getValue(mod.getNumberOfChannels()));
                    return sb.toString();
                case 23:
                    sb.append(ViewsProp.getString("InfoSystemHardware.175"));
                    return sb.toString();
                case 25:
                    sb.append(ViewsProp.getString("InfoSystemHardware.202"));
                    sb.append(' ');
                    sb.append(getValue(mod.getNumberOfChannels()));
                    return sb.toString();
                // Value 27 is shown with the localized name of internal module value 17, then the
                // channel count with no space before it, a space, and the key 204 text.
                case 27:
                    InternalModEnum vcmEnum = new InternalModEnum(new Cardinal(17L));
                    sb.append(vcmEnum.toLocalizedString());
                    sb.append(getValue(mod.getNumberOfChannels()));
                    sb.append(' ');
                    sb.append(ViewsProp.getString("InfoSystemHardware.204"));
                    return sb.toString();
                }                        
            }
            // Fallback for values without a case and for modules whose internal module or its
            // value is null.
            sb.append(mod.getModuleName());
        }
        return sb.toString();
    }
    
}
