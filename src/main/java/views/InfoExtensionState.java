/*
 * Swing view of one switch extension's live status. It shows a grid of caption/value label pairs,
 * a sortable table of the extension's appearances and calls, and a trace pane that stays hidden
 * until a trace starts. The constructor resolves the ExtensionGroup.ExtensionEntry for the
 * "Identifier" parameter and wires the table. loadInitialData drops stale cached objects,
 * retrieves and monitors the extension and, on reload, registers listeners whose dataUpdated calls
 * refresh; refresh calls setData to rebuild every label and feeds the table model. Trace actions
 * start the switch's TraceBuffer, monitor extra sub-identifiers and attach a listener that copies
 * the buffer text into the trace area; stopMonitoring and stopDataObjectListeners undo this,
 * except during a "_RELOAD_" with an active trace. Print, save and CSV export read back only the
 * labels setData left visible.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectInterface;
import data.DataObjectListener;
import data.Identifier;
import data.TraceBuffer;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.KeypadSequence;
import data.basictypes.SSIString;
import data.basictypes.SwitchTime;
import data.enums.DisabledReasonEnum;
import data.enums.SSIEnum;
import data.objects.Call;
import data.objects.CallEnd;
import data.objects.CardinalCommand;
import data.objects.Command;
import data.objects.Extension;
import data.objects.ExtensionGroup;
import data.objects.LocationTable;
import data.objects.Module;
import data.objects.PingResultsEvent;
import data.objects.PortGroup;
import data.objects.RTPQoS;
import data.objects.Switch;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import main.Session;

import prop.MainProp;
import prop.ViewsProp;

import util.CallDetailsDialog;
import util.PingResultsDialog;
import util.PrintManager;

import views.util.MonitorHelper;
import views.util.MultiLineCellRenderer;
import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * Registers itself as the DataObjectListener of the extension entry and of the location table, and
 * its updateChilds returns true; the inner switch, ping and trace listeners return false instead.
 */
public class InfoExtensionState extends SSAInfoPanel implements DataObjectListener {
    private static final long serialVersionUID = 8772084529746776883L;
    
    /**
     * One logger for all instances. Methods log entry and exit at fine levels and log failures as
     * warnings or severe messages instead of rethrowing; loadInitialData is the exception and lets
     * SSACommException reach its caller.
     */
    static Logger logger = Logger.getLogger(InfoExtensionState.class.getName());

    /**
     * Vertical split with the status scroll pane on top and the trace panel below. Its divider
     * size stays 0 until actionTrace or actionTraceAll sets it to 5, so no divider shows while no
     * trace runs.
     */
    private javax.swing.JSplitPane jStatusSplitPane = null;
    private JScrollPane jStatusScrollPane = null;
    private JPanel jStatusPanel = null;
    private JLabel jTitleLabel = null;
    private JLabel jNumberText = null;
    private JLabel jNumberValue = null;
    private JLabel jModuleText = null;
    private JLabel jModuleValue = null;
    private JLabel jPortText = null;
    private JLabel jPortValue = null;
    private JLabel jSetTypeText = null;
    private JLabel jSetTypeValue = null;
    private JLabel jBaseStationNameText = null;
    private JLabel jBaseStationNameValue = null;
    /**
     * Has no caption label of its own. setData shows it only when the extension reports a disabled
     * reason; getPrintData emits it with an empty caption and doSave writes its text alone.
     */
    private JLabel jDisabledValue = null;
    private JLabel jUserNumberText = null;
    private JLabel jUserNumberValue = null;
    private JLabel jUserNameText = null;
    private JLabel jUserNameValue = null;
    private JLabel jForwardingText = null;
    private JLabel jForwardingValue = null;
    private JLabel jTwinningText = null;
    private JLabel jTwinningValue = null;
    private JLabel jDoNotDisturbText = null;
    private JLabel jDoNotDisturbValue = null;
    private JLabel jMessageWaitingText = null;
    private JLabel jMessageWaitingValue = null;
    private JLabel jPhoneManagerText = null;
    private JLabel jPhoneManagerValue = null;
    private JLabel jNumberOfNewMessagesText = null;
    private JLabel jNumberOfNewMessagesValue = null;
    private JLabel jVersionText = null;
    private JLabel jVersionValue = null;
    private JLabel jGatekeeperText = null;
    private JLabel jGatekeeperValue = null;
    private JLabel jFeaturesText = null;
    private JLabel jFeaturesValue = null;
    private JLabel jLicenceTimeText = null;
    private JLabel jLicenceTimeValue = null;
    private JLabel jLicenceReservedText = null;
    private JLabel jLicenceReservedValue = null;
    private JLabel jLicenceStatusText = null;
    private JLabel jLicenceStatusValue = null;
    private JLabel jSubscriptionStateText = null;
    private JLabel jSubscriptionStateValue = null;
    private JLabel jHwReleaseValue = null;
    private JLabel jHwReleaseText = null;
    private JLabel jStandardLocationText = null;
    private JLabel jStandardLocationValue = null;
    private JLabel jDynamicLocationText = null;
    private JLabel jDynamicLocationValue = null;
    private JLabel jTransportProtocolText = null;
    private JLabel jTransportProtocolValue = null;
    private JLabel jPrivateAddressText = null;
    private JLabel jPrivateAddressValue = null;
    private JLabel jDTMFRequiredText = null;
    private JLabel jDTMFRequiredValue = null;
    /**
     * Package-visible QoS, RTP and codec labels form a four-column block in rows 33 to 35, columns
     * 0 to 3, below the two-column rows. setData fills them from the extension's active call and
     * shows them only from interface version 5 on.
     */
    JLabel jQOSPacketLossText = null;
    JLabel jQOSPacketLossValue = null;
    JLabel jQOSJitterText = null;
    JLabel jQOSJitterValue = null;
    JLabel jQOSRoundTripDelayText = null;
    JLabel jQOSRoundTripDelayValue = null;
    JLabel jRTPAddressValue = null;
    JLabel jRTPAddressText = null;
    JLabel jCodecText = null;
    JLabel jCodecValue = null;
    JLabel jRTPConnectionTypeValue = null;
    JLabel jRTPConnectionTypeText = null;
    private JLabel jMediaStreamValue = null;
    private JLabel jMediaStreamText = null;
    private JLabel jResiliencyValue = null;
    private JLabel jResiliencyText = null;
    private JLabel jPrimaryPBXValue = null;
    private JLabel jPrimaryPBXText = null;
    private JLabel jIPOBehindNATValue = null;
    private JLabel jIPOBehindNATText = null;
    private JLabel jPhoneBehindNATValue = null;
    private JLabel jPhoneBehindNATText = null;
    private JLabel jPhoneMediaBehindNATValue = null;
    private JLabel jPhoneMediaBehindNATText = null;

    /**
     * Holds the appearance/call table. Its visibility, set by setData, gates isTracePossible,
     * canTraceAll, isCallDetailsPossible and whether print and save include the table.
     */
    private JScrollPane jScrollPane = null;
    /**
     * Built by getJTable. The constructor replaces its model with a TableSorter wrapping model, so
     * row numbers read from it are view rows and getValueAt goes through the sorter.
     */
    private SSATable jTable = null;
    /**
     * Weighted filler in the status grid, added with tiny weights so it takes almost none of the
     * spare space that the table row claims.
     */
    private JLabel jDummyLabel = null;
    private JPanel jTracePanel = null;
    private JLabel jTraceLabel = null;
    private JScrollPane jTraceScrollPane = null;
    /**
     * Receives the complete trace buffer text on every setTraceOutput call. getPrintData splits
     * this text at newlines into rows, while doSave writes it as a single cell.
     */
    private JTextArea jTraceTextArea = null;

    /**
     * Model column indices, in the same order as columnNamesWithButtons. The two button columns
     * can be removed from the view, so any view access must go through convertColumnIndexToView.
     */
    private static final int BUTTON_NUMBER = 0;
    private static final int BUTTON_TYPE = 1;
    private static final int CALL_ID = 2;
    private static final int STATE = 3;
    private static final int TIME_IN_STATE = 4;
    private static final int CALLING_NUMBER = 5;
    private static final int DIRECTION = 6;
    private static final int OTHER_PARTY = 7;

    /**
     * One header per index constant, eight in all. Its length is the test used by refresh and
     * isTracePossible to tell whether the two button columns are currently in the view.
     */
    private String[] columnNamesWithButtons = { 
        ViewsProp.getString("InfoExtensionState.0"), //$NON-NLS-1$
        ViewsProp.getString("InfoExtensionState.1"), //$NON-NLS-1$
        ViewsProp.getString("InfoExtensionState.2"), //$NON-NLS-1$
        ViewsProp.getString("InfoExtensionState.3"), //$NON-NLS-1$
        ViewsProp.getString("InfoExtensionState.4"), //$NON-NLS-1$
        ViewsProp.getString("InfoExtensionState.5"), //$NON-NLS-1$
        ViewsProp.getString("InfoExtensionState.6"), //$NON-NLS-1$
        ViewsProp.getString("InfoExtensionState.7") }; //$NON-NLS-1$

    /**
     * Placeholder row that refresh puts into a fresh list when the extension has no appearances,
     * so the table still shows one row. isTracePossible rejects it by identity, so it must stay a
     * single shared instance.
     */
    static final Extension.AppearanceAndOrCall DUMMY_AOC = new Extension.AppearanceAndOrCall();
    /**
     * Resolved from currentIdentifier by the constructor and loadInitialData, and set to null by
     * loadInitialData and stopDataObjectListeners. Most methods therefore test it for null before
     * use.
     */
    ExtensionGroup.ExtensionEntry currentExtensionEntry = null;
    /**
     * Taken once from params; no shown code assigns it again. Every monitor and command identifier
     * here is derived from it with concat or getSubIdentifier.
     */
    private Identifier currentIdentifier = null;
    /**
     * The identifiers passed to monitorData by loadInitialData, kept so stopMonitoring can stop
     * exactly the same set.
     */
    private Identifier[] monitorIds = null;
    /**
     * Set by actionTrace to one identifier and by actionTraceAll to three. restartTraceMonitors
     * monitors it again and stopMonitoring stops it.
     */
    private Identifier[] identExtensionTraces = null;
    /**
     * Per-row trace identifiers from actionTrace: two for each selected row. Only stopMonitoring
     * releases them; restartTraceMonitors does not re-monitor them.
     */
    private Identifier[] identSelectedTraces = null;
    /**
     * While true, dataUpdated and the trace listener skip their updates. actionResume clears it
     * and calls refresh to catch up on what was skipped.
     */
    private boolean pauseMode = false;
    /**
     * Last switch up time seen. The switch listener refreshes only the TIME_IN_STATE column, and
     * only when a new value differs from this one; refresh resets it from the switch.
     */
    SwitchTime switchTime = null;
    /**
     * Anonymous listener on the Switch, created by startDataObjectListeners. It is kept here so
     * stopDataObjectListeners can remove that same instance.
     */
    private DataObjectListener switchListener = null;
    /**
     * Status bar text saved by actionPing, which pingResultListener puts back once the matching
     * ping result has been shown.
     */
    private String oldSBText = ""; //$NON-NLS-1$
    /**
     * The button columns taken out of the view by refresh are kept in these fields so the same
     * TableColumn objects, with their renderers and widths, can be added back later.
     */
    private TableColumn buttonNumberColumn = null;
    private TableColumn buttonTypeColumn = null;
    /**
     * monitorHelper is only cleared in stopMonitoring. The QoS and RTP helpers receive the active
     * call's identifier through setMonitorUntilDelete in setData and have removeUnused called at
     * the end of every setData pass.
     */
    MonitorHelper monitorHelper = null;
    MonitorHelper monitorQOSHelper = null;
    MonitorHelper monitorRTPAddressHelper = null;
    /**
     * Recomputed by refresh on every pass. It decides whether the button columns are shown, which
     * monitor call actionTrace uses, and the suffix of the trace-all label.
     */
    private boolean hasAppearanceButtons = false;
    /**
     * Collects the button values of the rows traced by actionTrace. The trace label sorts them and
     * lists them with the key .92 or .93 caption.
     */
    private Vector tracedButtons = new Vector();

    /**
     * Builds the view for the extension whose Identifier comes under the "Identifier" key of
     * params. The entry lookup and the table setup each catch and log their own failures, so a bad
     * parameter still yields a panel, with a null entry.
     */
    public InfoExtensionState(Hashtable params) {
        super(params);
        currentIdentifier = (Identifier) params.get("Identifier"); //$NON-NLS-1$
        try {
            // getReferencedObject can return a different object type; the cast then throws a
            // ClassCastException, which is a RuntimeException, so the catch below leaves
            // currentExtensionEntry null.
            currentExtensionEntry = (ExtensionGroup.ExtensionEntry) mainPane.getSession().getSw().getReferencedObject(
                    currentIdentifier);
        } catch (RuntimeException e) {
            logger.severe("Wrong param given: " + e.getMessage()); //$NON-NLS-1$
        }
        // jTable is created inside initialize, through getJSplitPane, getJStatusScrollPane,
        // getJStatusPanel, getJScrollPane and getJTable. It must run before the table setup below,
        // which would otherwise fail on a null table.
        initialize();
        monitorHelper = new MonitorHelper(mainPane.getSession());
        monitorQOSHelper = new MonitorHelper(mainPane.getSession());
        monitorRTPAddressHelper = new MonitorHelper(mainPane.getSession());
        try {
            // model is a field initializer, and field initializers run before the constructor
            // body, so it already exists here. Wrapping it in the sorter makes jTable show the
            // sorted view of model's rows.
            TableSorter sorter = new TableSorter(model);
            jTable.setModel(sorter);
            sorter.setTableHeader(jTable.getTableHeader());
            model.setShowingTable(jTable);
            // At this point the column model still holds all eight columns in model order, so
            // these constants are also valid view indices. Later code must convert them, because
            // refresh may remove and re-add columns.
            int[] cols = { BUTTON_NUMBER, BUTTON_TYPE, STATE, TIME_IN_STATE, CALLING_NUMBER, DIRECTION };
            for (int i = 0; i < cols.length; i++) {
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                renderer.setHorizontalAlignment(SwingConstants.CENTER);
                jTable.getColumnModel().getColumn(cols[i]).setCellRenderer(renderer);
            }

            // CALL_ID and OTHER_PARTY get dedicated renderers instead of the centred default.
            // OTHER_PARTY uses a multi-line renderer for cells that span several lines.
            jTable.getColumnModel().getColumn(CALL_ID).setCellRenderer(new CallIdTableCellRenderer(this));
            jTable.getColumnModel().getColumn(OTHER_PARTY).setCellRenderer(new MultiLineCellRenderer());

            // Preferred widths in pixels, indexed by view column 0 to 7. The array has exactly as
            // many entries as columnNamesWithButtons.
            int[] utilColumnWidth = { 70, 70, 70, 100, 100, 100, 100, 150 };
            for (int i = 0; i < utilColumnWidth.length; i++) {
                jTable.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
            }
        } catch (Exception e) {
            logger.warning(e.toString());
            logger.throwing(this.getClass().getName(), "InfoExtensionState", e); //$NON-NLS-1$
        }
        // Attaches the context-help ID for this view through JavaHelp's CSH.
        CSH.setHelpIDString(this, "extension.extension_status"); //$NON-NLS-1$
    }

    /**
     * Returns the CallEnd of this extension in the given call, or the
     * opposite CallEnd if thisEnd is false.
     * @return the matching CallEnd, or null if none is found
     */
    protected CallEnd getCallEnd(Call call, boolean thisEnd) {
        CallEnd ce = null;

        // The extension is matched by number or by name. userNumber starts as the entry's default
        // number and is replaced by the Extension's user number when it has one. Only when it has
        // none is userName taken as well, so in that case either the default number or the name
        // can match.
        KeypadSequence userNumber = null;
        SSIString userName = null;
        if (currentExtensionEntry != null) {
            userNumber = currentExtensionEntry.getDefaultNumber();
            Extension ex = (Extension) currentExtensionEntry.getExtensionInfo();
            if (ex != null) {
                if (ex.getUserNumber() != null)
                    userNumber = ex.getUserNumber();
                else
                    userName = ex.getUserName();
            }
        }
        // With neither key known there is nothing to compare against, so null is returned without
        // inspecting the call.
        if (userNumber != null || userName != null) {
            ce = call.getIEnd();
            if (ce != null && ce.getUsers() != null) {
                Iterator iter = ce.getUsers().values().iterator();
                while (iter.hasNext()) {
                    CallEnd.UserEntry element = (CallEnd.UserEntry) iter.next();
                    if (element != null) {
                        // Either key may match, so an entry with a different number but the same
                        // user name also counts when userName is set.
                        if ((userNumber != null && userNumber.equals(element.getUserNumber()))
                                || (userName != null && userName.equals(element.getUserName()))) {
                            if (thisEnd)
                                return ce;
                            else
                                return call.getREnd();
                        }
                    }
                }
            }

            ce = call.getREnd();
            if (ce != null && ce.getUsers() != null) {
                Iterator iter = ce.getUsers().values().iterator();
                while (iter.hasNext()) {
                    CallEnd.UserEntry element = (CallEnd.UserEntry) iter.next();
                    if (element != null) {
                        if ((userNumber != null && userNumber.equals(element.getUserNumber()))
                                || (userName != null && userName.equals(element.getUserName()))) {
                            if (thisEnd)
                                return ce;
                            else
                                return call.getIEnd();
                        }
                    }
                }
            }

        }
        // Reached when neither end holds a matching user entry, or when an end or its user map is
        // null.
        return null;
    }

    /**
     * This method initializes this
     * 
     */
    private void initialize() {
        // Lays out the view as a GridBag with the title in row 0 and the split pane in row 1. Only
        // row 1 has weights, so it takes all spare space. Any Throwable is logged and the panel
        // keeps whatever was already added.
        try {
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.fill = GridBagConstraints.BOTH;
            gridBagConstraints1.gridy = 1;
            gridBagConstraints1.weightx = 1.0;
            gridBagConstraints1.weighty = 1.0;
            gridBagConstraints1.gridx = 0;
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.ipadx = 10;
            gridBagConstraints.ipady = 10;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints.gridy = 0;
            jTitleLabel = new JLabel();
            jTitleLabel.setName("jTitleLabel"); //$NON-NLS-1$
            // loadInitialData may later replace this with the no-longer-present text and set
            // getTitle again once the entry is found.
            jTitleLabel.setText(getTitle());
            jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            jTitleLabel.setFont(new java.awt.Font("MS Sans Serif", Font.BOLD, 12)); //$NON-NLS-1$
            this.setLayout(new GridBagLayout());
            // getJSplitPane builds the whole component tree, including jTable, which the
            // constructor configures right after initialize returns.
            this.add(getJSplitPane(), gridBagConstraints1);
            this.setName("InfoExtensionState"); //$NON-NLS-1$
            // The initial size is 452 by 423, but the preferred height is only 200, so an
            // enclosing layout may shrink the view well below its initial size.
            this.setSize(new java.awt.Dimension(452, 423));
            this.setPreferredSize(new java.awt.Dimension(452, 200));
            this.add(jTitleLabel, gridBagConstraints);
        } catch (java.lang.Throwable e) {
            logger.warning(e.toString());
            logger.throwing(this.getClass().getName(), "initializes", e); //$NON-NLS-1$
        }
    }

    /**
     * This method initializes jStatusPanel	
     * 	
     * @return javax.swing.JPanel	
     */
    protected JPanel getJStatusPanel() {
        // Built once; later calls return the same panel. Each row pairs a caption in column 0 with
        // a value in column 1, placed only by gridx and gridy, so the scattered order of creating
        // and adding constraints has no effect. Moving a row means changing gridy in both of its
        // constraints. Values start empty, and setData sets their text and visibility.
        if (jStatusPanel == null) {
            GridBagConstraints gridBagConstraints84 = new GridBagConstraints();
            gridBagConstraints84.gridx = 1;
            gridBagConstraints84.ipadx = 10;
            gridBagConstraints84.ipady = 5;
            gridBagConstraints84.anchor = GridBagConstraints.WEST;
            gridBagConstraints84.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints84.gridy = 32;
            // The DTMF and private-address rows are created with component names but no initial
            // text; setData shows them only when the entry supplies the matching value.
            jDTMFRequiredValue = new JLabel();
            jDTMFRequiredValue.setName("jDTMFRequiredValue"); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints83 = new GridBagConstraints();
            gridBagConstraints83.gridx = 0;
            gridBagConstraints83.ipadx = 20;
            gridBagConstraints83.ipady = 5;
            gridBagConstraints83.anchor = GridBagConstraints.WEST;
            gridBagConstraints83.gridy = 32;
            gridBagConstraints83.insets = new Insets(0, 10, 0, 0);
            jDTMFRequiredText = new JLabel();
            jDTMFRequiredText.setName("jDTMFRequiredText"); //$NON-NLS-1$
            jDTMFRequiredText.setText(ViewsProp.getString("InfoExtensionState.62")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints82 = new GridBagConstraints();
            gridBagConstraints82.gridx = 1;
            gridBagConstraints82.ipadx = 10;
            gridBagConstraints82.ipady = 5;
            gridBagConstraints82.anchor = GridBagConstraints.WEST;
            gridBagConstraints82.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints82.gridy = 2;
            jPrivateAddressValue = new JLabel();
            jPrivateAddressValue.setName("jPrivateAddressValue"); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints69 = new GridBagConstraints();
            gridBagConstraints69.gridx = 0;
            gridBagConstraints69.ipadx = 20;
            gridBagConstraints69.ipady = 5;
            gridBagConstraints69.anchor = GridBagConstraints.WEST;
            gridBagConstraints69.gridy = 2;
            gridBagConstraints69.insets = new Insets(0, 10, 0, 0);
            jPrivateAddressText = new JLabel();
            jPrivateAddressText.setName("jPrivateAddressText"); //$NON-NLS-1$
            jPrivateAddressText.setText(ViewsProp.getString("InfoExtensionState.61")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints68 = new GridBagConstraints();
            gridBagConstraints68.gridx = 1;
            gridBagConstraints68.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints68.fill = GridBagConstraints.BOTH;
            gridBagConstraints68.anchor = GridBagConstraints.WEST;
            gridBagConstraints68.gridy = 13;
            jTransportProtocolValue = new JLabel();
            jTransportProtocolValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints67 = new GridBagConstraints();
            gridBagConstraints67.gridx = 0;
            gridBagConstraints67.anchor = GridBagConstraints.WEST;
            gridBagConstraints67.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints67.ipadx = 20;
            gridBagConstraints67.ipady = 5;
            gridBagConstraints67.gridy = 13;
            jTransportProtocolText = new JLabel();
            jTransportProtocolText.setText(ViewsProp.getString("InfoExtensionState.107")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints66 = new GridBagConstraints();
            gridBagConstraints66.gridx = 1;
            gridBagConstraints66.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints66.fill = GridBagConstraints.BOTH;
            gridBagConstraints66.anchor = GridBagConstraints.WEST;
            gridBagConstraints66.gridy = 4;
            jStandardLocationValue = new JLabel();
            jStandardLocationValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints65 = new GridBagConstraints();
            gridBagConstraints65.gridx = 0;
            gridBagConstraints65.anchor = GridBagConstraints.WEST;
            gridBagConstraints65.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints65.ipadx = 20;
            gridBagConstraints65.ipady = 5;
            gridBagConstraints65.gridy = 4;
            jStandardLocationText = new JLabel();
            jStandardLocationText.setText(ViewsProp.getString("InfoExtensionState.106")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints80 = new GridBagConstraints();
            gridBagConstraints80.gridx = 0;
            gridBagConstraints80.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints80.fill = GridBagConstraints.BOTH;
            gridBagConstraints80.anchor = GridBagConstraints.WEST;
            gridBagConstraints80.gridy = 5;
            // The dynamic-location pair is added with gridBagConstraints80, which is column 0, for
            // the caption and gridBagConstraints81, column 1, for the value. This keeps the usual
            // caption/value order even though the value label is created first.
            jDynamicLocationValue = new JLabel();
            jDynamicLocationValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints81 = new GridBagConstraints();
            gridBagConstraints81.gridx = 1;
            gridBagConstraints81.anchor = GridBagConstraints.WEST;
            gridBagConstraints81.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints81.ipadx = 20;
            gridBagConstraints81.ipady = 5;
            gridBagConstraints81.gridy = 5;
            jDynamicLocationText = new JLabel();
            jDynamicLocationText.setText(ViewsProp.getString("InfoExtensionState.135")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints64 = new GridBagConstraints();
            gridBagConstraints64.gridx = 1;
            gridBagConstraints64.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints64.fill = GridBagConstraints.BOTH;
            gridBagConstraints64.anchor = GridBagConstraints.WEST;
            gridBagConstraints64.gridy = 9;
            jHwReleaseValue = new JLabel();
            jHwReleaseValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints63 = new GridBagConstraints();
            gridBagConstraints63.gridx = 0;
            gridBagConstraints63.anchor = GridBagConstraints.WEST;
            gridBagConstraints63.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints63.ipadx = 20;
            gridBagConstraints63.ipady = 5;
            gridBagConstraints63.gridy = 9;
            jHwReleaseText = new JLabel();
            jHwReleaseText.setText(ViewsProp.getString("InfoExtensionState.104")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints62 = new GridBagConstraints();
            gridBagConstraints62.gridx = 1;
            gridBagConstraints62.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints62.fill = GridBagConstraints.BOTH;
            gridBagConstraints62.anchor = GridBagConstraints.WEST;
            gridBagConstraints62.gridy = 12;
            // The media-stream value begins visible and setData never hides it at the start of a
            // pass; only its caption is reset there. Showing both depends on the extension
            // reporting a media stream.
            jMediaStreamValue = new JLabel(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints61 = new GridBagConstraints();
            gridBagConstraints61.gridx = 0;
            gridBagConstraints61.anchor = GridBagConstraints.WEST;
            gridBagConstraints61.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints61.ipadx = 20;
            gridBagConstraints61.ipady = 5;
            gridBagConstraints61.gridy = 12;
            jMediaStreamText = new JLabel(ViewsProp.getString("InfoExtensionState.103")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints79 = new GridBagConstraints();
            gridBagConstraints79.gridx = 1;
            gridBagConstraints79.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints79.fill = GridBagConstraints.BOTH;
            gridBagConstraints79.anchor = GridBagConstraints.WEST;
            gridBagConstraints79.gridy = 31;
            jPhoneMediaBehindNATValue = new JLabel();
            jPhoneMediaBehindNATValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints78 = new GridBagConstraints();
            gridBagConstraints78.gridx = 0;
            gridBagConstraints78.anchor = GridBagConstraints.WEST;
            gridBagConstraints78.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints78.ipadx = 20;
            gridBagConstraints78.ipady = 5;
            gridBagConstraints78.gridy = 31;
            jPhoneMediaBehindNATText = new JLabel();
            jPhoneMediaBehindNATText.setText(ViewsProp.getString("InfoExtensionState.132")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints77 = new GridBagConstraints();
            gridBagConstraints77.gridx = 1;
            gridBagConstraints77.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints77.fill = GridBagConstraints.BOTH;
            gridBagConstraints77.anchor = GridBagConstraints.WEST;
            gridBagConstraints77.gridy = 30;
            jPhoneBehindNATValue = new JLabel();
            jPhoneBehindNATValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints76 = new GridBagConstraints();
            gridBagConstraints76.gridx = 0;
            gridBagConstraints76.anchor = GridBagConstraints.WEST;
            gridBagConstraints76.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints76.ipadx = 20;
            gridBagConstraints76.ipady = 5;
            gridBagConstraints76.gridy = 30;
            jPhoneBehindNATText = new JLabel();
            jPhoneBehindNATText.setText(ViewsProp.getString("InfoExtensionState.131")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints75 = new GridBagConstraints();
            gridBagConstraints75.gridx = 1;
            gridBagConstraints75.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints75.fill = GridBagConstraints.BOTH;
            gridBagConstraints75.anchor = GridBagConstraints.WEST;
            gridBagConstraints75.gridy = 29;
            jIPOBehindNATValue = new JLabel();
            jIPOBehindNATValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints74 = new GridBagConstraints();
            gridBagConstraints74.gridx = 0;
            gridBagConstraints74.anchor = GridBagConstraints.WEST;
            gridBagConstraints74.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints74.ipadx = 20;
            gridBagConstraints74.ipady = 5;
            gridBagConstraints74.gridy = 29;
            jIPOBehindNATText = new JLabel();
            jIPOBehindNATText.setText(ViewsProp.getString("InfoExtensionState.130")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints73 = new GridBagConstraints();
            gridBagConstraints73.gridx = 1;
            gridBagConstraints73.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints73.fill = GridBagConstraints.BOTH;
            gridBagConstraints73.anchor = GridBagConstraints.WEST;
            gridBagConstraints73.gridy = 28;
            jPrimaryPBXValue = new JLabel();
            jPrimaryPBXValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints72 = new GridBagConstraints();
            gridBagConstraints72.gridx = 0;
            gridBagConstraints72.anchor = GridBagConstraints.WEST;
            gridBagConstraints72.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints72.ipadx = 20;
            gridBagConstraints72.ipady = 5;
            gridBagConstraints72.gridy = 28;
            jPrimaryPBXText = new JLabel();
            jPrimaryPBXText.setText(ViewsProp.getString("InfoExtensionState.121")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints71 = new GridBagConstraints();
            gridBagConstraints71.gridx = 1;
            gridBagConstraints71.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints71.fill = GridBagConstraints.BOTH;
            gridBagConstraints71.anchor = GridBagConstraints.WEST;
            gridBagConstraints71.gridy = 27;
            jResiliencyValue = new JLabel();
            jResiliencyValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints70 = new GridBagConstraints();
            gridBagConstraints70.gridx = 0;
            gridBagConstraints70.anchor = GridBagConstraints.WEST;
            gridBagConstraints70.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints70.ipadx = 20;
            gridBagConstraints70.ipady = 5;
            gridBagConstraints70.gridy = 27;
            jResiliencyText = new JLabel();
            jResiliencyText.setText(ViewsProp.getString("InfoExtensionState.120")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints60 = new GridBagConstraints();
            gridBagConstraints60.gridx = 1;
            gridBagConstraints60.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints60.fill = GridBagConstraints.BOTH;
            gridBagConstraints60.anchor = GridBagConstraints.WEST;
            gridBagConstraints60.gridy = 26;
            jSubscriptionStateValue = new JLabel();
            jSubscriptionStateValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints59 = new GridBagConstraints();
            gridBagConstraints59.gridx = 0;
            gridBagConstraints59.anchor = GridBagConstraints.WEST;
            gridBagConstraints59.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints59.ipadx = 20;
            gridBagConstraints59.ipady = 5;
            gridBagConstraints59.gridy = 26;
            jSubscriptionStateText = new JLabel();
            jSubscriptionStateText.setText(ViewsProp.getString("InfoExtensionState.42")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints58 = new GridBagConstraints();
            gridBagConstraints58.gridx = 1;
            gridBagConstraints58.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints58.fill = GridBagConstraints.BOTH;
            gridBagConstraints58.anchor = GridBagConstraints.WEST;
            gridBagConstraints58.gridy = 25;
            jLicenceTimeValue = new JLabel();
            jLicenceTimeValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints57 = new GridBagConstraints();
            gridBagConstraints57.gridx = 0;
            gridBagConstraints57.anchor = GridBagConstraints.WEST;
            gridBagConstraints57.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints57.ipadx = 20;
            gridBagConstraints57.ipady = 5;
            gridBagConstraints57.gridy = 25;
            jLicenceTimeText = new JLabel();
            jLicenceTimeText.setText(ViewsProp.getString("InfoExtensionState.39")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints56 = new GridBagConstraints();
            gridBagConstraints56.gridx = 1;
            gridBagConstraints56.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints56.fill = GridBagConstraints.BOTH;
            gridBagConstraints56.anchor = GridBagConstraints.WEST;
            gridBagConstraints56.gridy = 24;
            jLicenceReservedValue = new JLabel();
            jLicenceReservedValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints55 = new GridBagConstraints();
            gridBagConstraints55.gridx = 0;
            gridBagConstraints55.anchor = GridBagConstraints.WEST;
            gridBagConstraints55.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints55.ipadx = 20;
            gridBagConstraints55.ipady = 5;
            gridBagConstraints55.gridy = 24;
            jLicenceReservedText = new JLabel();
            jLicenceReservedText.setText(ViewsProp.getString("InfoExtensionState.38")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints54 = new GridBagConstraints();
            gridBagConstraints54.gridx = 1;
            gridBagConstraints54.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints54.fill = GridBagConstraints.BOTH;
            gridBagConstraints54.anchor = GridBagConstraints.WEST;
            gridBagConstraints54.gridy = 23;
            jLicenceStatusValue = new JLabel();
            jLicenceStatusValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints53 = new GridBagConstraints();
            gridBagConstraints53.gridx = 0;
            gridBagConstraints53.anchor = GridBagConstraints.WEST;
            gridBagConstraints53.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints53.ipadx = 20;
            gridBagConstraints53.ipady = 5;
            gridBagConstraints53.gridy = 23;
            jLicenceStatusText = new JLabel();
            jLicenceStatusText.setText(ViewsProp.getString("InfoExtensionState.37")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints52 = new GridBagConstraints();
            gridBagConstraints52.gridx = 1;
            gridBagConstraints52.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints52.fill = GridBagConstraints.BOTH;
            gridBagConstraints52.anchor = GridBagConstraints.WEST;
            gridBagConstraints52.gridy = 22;
            jFeaturesValue = new JLabel();
            jFeaturesValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
            gridBagConstraints51.gridx = 0;
            gridBagConstraints51.anchor = GridBagConstraints.WEST;
            gridBagConstraints51.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints51.ipadx = 20;
            gridBagConstraints51.ipady = 5;
            gridBagConstraints51.gridy = 22;
            jFeaturesText = new JLabel();
            jFeaturesText.setText(ViewsProp.getString("InfoExtensionState.36")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints50 = new GridBagConstraints();
            gridBagConstraints50.gridx = 1;
            gridBagConstraints50.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints50.fill = GridBagConstraints.BOTH;
            gridBagConstraints50.anchor = GridBagConstraints.WEST;
            gridBagConstraints50.gridy = 6;
            jGatekeeperValue = new JLabel();
            jGatekeeperValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints49 = new GridBagConstraints();
            gridBagConstraints49.gridx = 0;
            gridBagConstraints49.anchor = GridBagConstraints.WEST;
            gridBagConstraints49.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints49.ipadx = 20;
            gridBagConstraints49.ipady = 5;
            gridBagConstraints49.gridy = 6;
            jGatekeeperText = new JLabel();
            jGatekeeperText.setText(ViewsProp.getString("InfoExtensionState.35")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints42 = new GridBagConstraints();
            // Columns 2 and 3 exist only in rows 33 to 35, holding RTP address, codec and
            // connection type beside the QoS values in columns 0 and 1.
            gridBagConstraints42.gridx = 3;
            gridBagConstraints42.anchor = GridBagConstraints.WEST;
            gridBagConstraints42.ipadx = 20;
            gridBagConstraints42.ipady = 5;
            gridBagConstraints42.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints42.gridy = 35;
            jRTPAddressValue = new JLabel();
            GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
            gridBagConstraints41.gridx = 2;
            gridBagConstraints41.anchor = GridBagConstraints.WEST;
            gridBagConstraints41.ipadx = 20;
            gridBagConstraints41.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints41.ipady = 5;
            gridBagConstraints41.gridy = 35;
            jRTPAddressText = new JLabel();
            jRTPAddressText.setText(ViewsProp.getString("InfoExtensionState.97")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints40 = new GridBagConstraints();
            gridBagConstraints40.gridx = 3;
            gridBagConstraints40.anchor = GridBagConstraints.WEST;
            gridBagConstraints40.ipadx = 20;
            gridBagConstraints40.ipady = 5;
            gridBagConstraints40.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints40.gridy = 34;
            jCodecValue = new JLabel();
            jCodecValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints39 = new GridBagConstraints();
            gridBagConstraints39.gridx = 2;
            gridBagConstraints39.anchor = GridBagConstraints.WEST;
            gridBagConstraints39.ipadx = 20;
            gridBagConstraints39.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints39.ipady = 5;
            gridBagConstraints39.gridy = 34;
            jCodecText = new JLabel();
            jCodecText.setText(ViewsProp.getString("InfoExtensionState.98")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints37 = new GridBagConstraints();
            gridBagConstraints37.gridx = 3;
            gridBagConstraints37.anchor = GridBagConstraints.WEST;
            gridBagConstraints37.ipadx = 20;
            gridBagConstraints37.ipady = 5;
            gridBagConstraints37.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints37.gridy = 33;
            jRTPConnectionTypeValue = new JLabel();
            jRTPConnectionTypeValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints38 = new GridBagConstraints();
            gridBagConstraints38.gridx = 2;
            gridBagConstraints38.anchor = GridBagConstraints.WEST;
            gridBagConstraints38.ipadx = 20;
            gridBagConstraints38.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints38.ipady = 5;
            gridBagConstraints38.gridy = 33;
            jRTPConnectionTypeText = new JLabel();
            jRTPConnectionTypeText.setText(ViewsProp.getString("InfoExtensionState.99")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints36 = new GridBagConstraints();
            gridBagConstraints36.gridx = 1;
            gridBagConstraints36.anchor = GridBagConstraints.WEST;
            gridBagConstraints36.ipadx = 20;
            gridBagConstraints36.ipady = 5;
            gridBagConstraints36.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints36.gridy = 35;
            jQOSRoundTripDelayValue = new JLabel();
            jQOSRoundTripDelayValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints35 = new GridBagConstraints();
            gridBagConstraints35.gridx = 0;
            gridBagConstraints35.anchor = GridBagConstraints.WEST;
            gridBagConstraints35.ipadx = 20;
            gridBagConstraints35.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints35.ipady = 5;
            gridBagConstraints35.gridy = 35;
            jQOSRoundTripDelayText = new JLabel();
            jQOSRoundTripDelayText.setText(ViewsProp.getString("InfoExtensionState.102")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
            gridBagConstraints30.gridx = 1;
            gridBagConstraints30.anchor = GridBagConstraints.WEST;
            gridBagConstraints30.ipadx = 20;
            gridBagConstraints30.ipady = 5;
            gridBagConstraints30.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints30.gridy = 34;
            jQOSJitterValue = new JLabel();
            jQOSJitterValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
            gridBagConstraints29.gridx = 0;
            gridBagConstraints29.anchor = GridBagConstraints.WEST;
            gridBagConstraints29.ipadx = 20;
            gridBagConstraints29.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints29.ipady = 5;
            gridBagConstraints29.gridy = 34;
            jQOSJitterText = new JLabel();
            jQOSJitterText.setText(ViewsProp.getString("InfoExtensionState.100")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
            gridBagConstraints28.gridx = 1;
            gridBagConstraints28.anchor = GridBagConstraints.WEST;
            gridBagConstraints28.ipadx = 20;
            gridBagConstraints28.ipady = 5;
            gridBagConstraints28.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints28.gridy = 33;
            jQOSPacketLossValue = new JLabel();
            jQOSPacketLossValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
            gridBagConstraints27.gridx = 0;
            gridBagConstraints27.anchor = GridBagConstraints.WEST;
            gridBagConstraints27.ipadx = 20;
            gridBagConstraints27.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints27.ipady = 5;
            gridBagConstraints27.gridy = 33;
            jQOSPacketLossText = new JLabel();
            jQOSPacketLossText.setText(ViewsProp.getString("InfoExtensionState.101")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
            gridBagConstraints26.gridx = 1;
            gridBagConstraints26.anchor = GridBagConstraints.WEST;
            gridBagConstraints26.ipadx = 20;
            gridBagConstraints26.ipady = 5;
            gridBagConstraints26.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints26.gridy = 8;
            // The firmware version value spans two columns, so a long version string can extend
            // into the empty cells to its right.
            gridBagConstraints26.gridwidth = 2;
            jVersionValue = new JLabel();
            jVersionValue.setText(""); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
            gridBagConstraints24.gridx = 0;
            gridBagConstraints24.anchor = GridBagConstraints.WEST;
            gridBagConstraints24.ipadx = 20;
            gridBagConstraints24.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints24.ipady = 5;
            gridBagConstraints24.gridy = 8;
            jVersionText = new JLabel();
            // Literal placeholder caption. setData resets this label to a localized caption at the
            // start of every pass, and the firmware branch then chooses between the key .33 and
            // key .34 captions.
            jVersionText.setText("Firmware Version:"); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
            gridBagConstraints25.gridx = 1;
            gridBagConstraints25.ipadx = 10;
            gridBagConstraints25.ipady = 6;
            gridBagConstraints25.insets = new Insets(5, 10, 0, 0);
            gridBagConstraints25.anchor = GridBagConstraints.WEST;
            gridBagConstraints25.gridy = 11;
            jDisabledValue = new JLabel();
            jDisabledValue.setName("jDisabledValue"); //$NON-NLS-1$
            // Starts hidden; setData alone makes it visible, when the extension has a disabled
            // reason.
            jDisabledValue.setVisible(false);
            GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
            gridBagConstraints23.gridx = 0;
            // Spans five columns in row 34 with weights of 0.001. Against the table's weighty of 1
            // it receives almost none of the extra space.
            gridBagConstraints23.gridy = 34;
            gridBagConstraints23.gridwidth = 5;
            gridBagConstraints23.weightx = 0.001;
            gridBagConstraints23.weighty = 0.001;
            gridBagConstraints23.fill = GridBagConstraints.BOTH;
            jDummyLabel = new JLabel();
            jDummyLabel.setName("jDummyLabel"); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
            gridBagConstraints32.gridy = 20;
            gridBagConstraints32.anchor = GridBagConstraints.WEST;
            gridBagConstraints32.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints32.ipadx = 10;
            gridBagConstraints32.ipady = 5;
            gridBagConstraints32.fill = GridBagConstraints.NONE;
            gridBagConstraints32.gridx = 1;
            jNumberOfNewMessagesValue = new JLabel();
            jNumberOfNewMessagesValue.setName("jNumberOfNewMessagesValue"); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
            gridBagConstraints31.fill = GridBagConstraints.NONE;
            gridBagConstraints31.gridy = 20;
            gridBagConstraints31.anchor = GridBagConstraints.WEST;
            gridBagConstraints31.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints31.gridx = 0;
            jNumberOfNewMessagesText = new JLabel();
            jNumberOfNewMessagesText.setName("jNumberOfNewMessagesText"); //$NON-NLS-1$
            jNumberOfNewMessagesText.setText(ViewsProp.getString("InfoExtensionState.20")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
            gridBagConstraints22.gridx = 1;
            gridBagConstraints22.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints22.ipadx = 10;
            gridBagConstraints22.ipady = 5;
            gridBagConstraints22.anchor = GridBagConstraints.WEST;
            gridBagConstraints22.gridy = 7;
            gridBagConstraints22.fill = GridBagConstraints.BOTH;
            jSetTypeValue = new JLabel();
            jSetTypeValue.setName("jSetTypeValue"); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints110 = new GridBagConstraints();
            gridBagConstraints110.gridx = 0;
            gridBagConstraints110.ipadx = 20;
            gridBagConstraints110.ipady = 5;
            gridBagConstraints110.anchor = GridBagConstraints.WEST;
            gridBagConstraints110.gridy = 7;
            gridBagConstraints110.insets = new Insets(0, 10, 0, 0);
            jSetTypeText = new JLabel();
            jSetTypeText.setName("jSetTypeText"); //$NON-NLS-1$
            jSetTypeText.setText(ViewsProp.getString("InfoExtensionState.21")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints44 = new GridBagConstraints();
            gridBagConstraints44.gridx = 1;
            gridBagConstraints44.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints44.ipadx = 10;
            gridBagConstraints44.ipady = 5;
            gridBagConstraints44.anchor = GridBagConstraints.WEST;
            gridBagConstraints44.gridy = 10;
            gridBagConstraints44.fill = GridBagConstraints.BOTH;
            jBaseStationNameValue = new JLabel();
            jBaseStationNameValue.setName("jBaseStationNameValue"); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints45 = new GridBagConstraints();
            gridBagConstraints45.gridx = 0;
            gridBagConstraints45.ipadx = 20;
            gridBagConstraints45.ipady = 5;
            gridBagConstraints45.anchor = GridBagConstraints.WEST;
            gridBagConstraints45.gridy = 10;
            gridBagConstraints45.insets = new Insets(0, 10, 0, 0);
            jBaseStationNameText = new JLabel();
            jBaseStationNameText.setName("jBaseStationNameText"); //$NON-NLS-1$
            jBaseStationNameText.setText(ViewsProp.getString("InfoExtensionState.105")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
            gridBagConstraints21.gridx = 1;
            gridBagConstraints21.anchor = GridBagConstraints.WEST;
            gridBagConstraints21.ipadx = 10;
            gridBagConstraints21.ipady = 5;
            gridBagConstraints21.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints21.fill = GridBagConstraints.NONE;
            gridBagConstraints21.gridy = 21;
            jPhoneManagerValue = new JLabel();
            jPhoneManagerValue.setName("jPhoneManagerValue"); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
            gridBagConstraints20.gridx = 0;
            gridBagConstraints20.anchor = GridBagConstraints.WEST;
            gridBagConstraints20.ipadx = 20;
            gridBagConstraints20.ipady = 5;
            gridBagConstraints20.gridy = 21;
            gridBagConstraints20.insets = new Insets(0, 10, 0, 0);
            jPhoneManagerText = new JLabel();
            jPhoneManagerText.setName("jPhoneManagerText"); //$NON-NLS-1$
            jPhoneManagerText.setText(ViewsProp.getString("InfoExtensionState.22")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
            gridBagConstraints19.gridx = 1;
            gridBagConstraints19.anchor = GridBagConstraints.WEST;
            gridBagConstraints19.ipadx = 10;
            gridBagConstraints19.ipady = 5;
            gridBagConstraints19.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints19.gridy = 19;
            jMessageWaitingValue = new JLabel();
            jMessageWaitingValue.setName("jMessageWaitingValue"); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
            gridBagConstraints18.gridx = 0;
            gridBagConstraints18.anchor = GridBagConstraints.WEST;
            gridBagConstraints18.ipadx = 20;
            gridBagConstraints18.ipady = 5;
            gridBagConstraints18.gridy = 19;
            gridBagConstraints18.insets = new Insets(0, 10, 0, 0);
            jMessageWaitingText = new JLabel();
            jMessageWaitingText.setName("jMessageWaitingText"); //$NON-NLS-1$
            jMessageWaitingText.setText(ViewsProp.getString("InfoExtensionState.23")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
            gridBagConstraints17.gridx = 1;
            gridBagConstraints17.anchor = GridBagConstraints.WEST;
            gridBagConstraints17.ipadx = 10;
            gridBagConstraints17.ipady = 5;
            gridBagConstraints17.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints17.gridy = 18;
            jDoNotDisturbValue = new JLabel();
            jDoNotDisturbValue.setName("jDoNotDisturbValue"); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
            gridBagConstraints16.gridx = 0;
            gridBagConstraints16.anchor = GridBagConstraints.WEST;
            gridBagConstraints16.ipadx = 20;
            gridBagConstraints16.ipady = 5;
            gridBagConstraints16.gridy = 18;
            gridBagConstraints16.insets = new Insets(0, 10, 0, 0);
            jDoNotDisturbText = new JLabel();
            jDoNotDisturbText.setName("jDoNotDisturbText"); //$NON-NLS-1$
            jDoNotDisturbText.setText(ViewsProp.getString("InfoExtensionState.24")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
            gridBagConstraints15.gridx = 1;
            gridBagConstraints15.anchor = GridBagConstraints.WEST;
            gridBagConstraints15.ipadx = 10;
            gridBagConstraints15.ipady = 5;
            gridBagConstraints15.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints15.gridy = 17;
            jTwinningValue = new JLabel();
            jTwinningValue.setName("jTwinningValue"); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
            gridBagConstraints14.gridx = 0;
            gridBagConstraints14.anchor = GridBagConstraints.WEST;
            gridBagConstraints14.ipadx = 20;
            gridBagConstraints14.ipady = 5;
            gridBagConstraints14.gridy = 17;
            gridBagConstraints14.insets = new Insets(0, 10, 0, 0);
            jTwinningText = new JLabel();
            jTwinningText.setName("jTwinningText"); //$NON-NLS-1$
            jTwinningText.setText(ViewsProp.getString("InfoExtensionState.25")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
            gridBagConstraints13.gridx = 1;
            gridBagConstraints13.anchor = GridBagConstraints.WEST;
            gridBagConstraints13.ipadx = 10;
            gridBagConstraints13.ipady = 2;
            gridBagConstraints13.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints13.gridy = 16;
            jForwardingValue = new JLabel();
            jForwardingValue.setName("jForwardingValue"); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
            gridBagConstraints12.gridx = 0;
            gridBagConstraints12.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints12.ipadx = 20;
            gridBagConstraints12.ipady = 5;
            gridBagConstraints12.gridy = 16;
            gridBagConstraints12.insets = new Insets(0, 10, 0, 0);
            jForwardingText = new JLabel();
            jForwardingText.setName("jForwardingText"); //$NON-NLS-1$
            jForwardingText.setText(ViewsProp.getString("InfoExtensionState.26")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
            gridBagConstraints11.gridx = 1;
            gridBagConstraints11.anchor = GridBagConstraints.WEST;
            gridBagConstraints11.ipadx = 10;
            gridBagConstraints11.ipady = 5;
            gridBagConstraints11.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints11.gridy = 15;
            jUserNameValue = new JLabel();
            jUserNameValue.setName("jUserNameValue"); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
            gridBagConstraints10.gridx = 0;
            gridBagConstraints10.ipadx = 20;
            gridBagConstraints10.ipady = 5;
            gridBagConstraints10.anchor = GridBagConstraints.WEST;
            gridBagConstraints10.gridy = 15;
            gridBagConstraints10.insets = new Insets(0, 10, 0, 0);
            jUserNameText = new JLabel();
            jUserNameText.setName("jUserNameText"); //$NON-NLS-1$
            jUserNameText.setText(ViewsProp.getString("InfoExtensionState.27")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
            gridBagConstraints9.gridx = 1;
            gridBagConstraints9.anchor = GridBagConstraints.WEST;
            gridBagConstraints9.ipadx = 10;
            gridBagConstraints9.ipady = 5;
            gridBagConstraints9.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints9.gridy = 14;
            jUserNumberValue = new JLabel();
            jUserNumberValue.setName("jUserNumberValue"); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
            gridBagConstraints8.gridx = 0;
            gridBagConstraints8.ipadx = 20;
            gridBagConstraints8.ipady = 5;
            gridBagConstraints8.anchor = GridBagConstraints.WEST;
            gridBagConstraints8.gridy = 14;
            gridBagConstraints8.insets = new Insets(0, 10, 0, 0);
            jUserNumberText = new JLabel();
            jUserNumberText.setName("jUserNumberText"); //$NON-NLS-1$
            jUserNumberText.setText(ViewsProp.getString("InfoExtensionState.28")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            // The table sits in row 36 across five columns with weighty 1, so it takes the
            // vertical space below all label rows; the top inset of 10 separates it from the QoS
            // block.
            gridBagConstraints7.fill = GridBagConstraints.BOTH;
            gridBagConstraints7.gridy = 36;
            gridBagConstraints7.weighty = 1.0;
            gridBagConstraints7.gridx = 0;
            gridBagConstraints7.insets = new Insets(10, 0, 0, 0);
            gridBagConstraints7.gridwidth = 5;
            GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
            gridBagConstraints6.gridx = 1;
            gridBagConstraints6.ipadx = 10;
            gridBagConstraints6.ipady = 5;
            gridBagConstraints6.anchor = GridBagConstraints.WEST;
            gridBagConstraints6.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints6.gridy = 3;
            jPortValue = new JLabel();
            jPortValue.setName("jPortValue"); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            gridBagConstraints5.gridx = 0;
            gridBagConstraints5.ipadx = 20;
            gridBagConstraints5.ipady = 5;
            gridBagConstraints5.anchor = GridBagConstraints.WEST;
            gridBagConstraints5.gridy = 3;
            gridBagConstraints5.insets = new Insets(0, 10, 0, 0);
            jPortText = new JLabel();
            jPortText.setName("jPortText"); //$NON-NLS-1$
            jPortText.setText(ViewsProp.getString("InfoExtensionState.29")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.gridx = 1;
            gridBagConstraints4.ipadx = 10;
            gridBagConstraints4.ipady = 5;
            gridBagConstraints4.anchor = GridBagConstraints.WEST;
            gridBagConstraints4.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints4.gridy = 1;
            jModuleValue = new JLabel();
            jModuleValue.setName("jModuleValue"); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.gridx = 0;
            gridBagConstraints3.ipadx = 20;
            gridBagConstraints3.ipady = 5;
            gridBagConstraints3.anchor = GridBagConstraints.WEST;
            gridBagConstraints3.gridy = 1;
            gridBagConstraints3.insets = new Insets(0, 10, 0, 0);
            jModuleText = new JLabel();
            jModuleText.setName("jModuleText"); //$NON-NLS-1$
            jModuleText.setText(ViewsProp.getString("InfoExtensionState.30")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.gridx = 1;
            gridBagConstraints2.ipadx = 10;
            gridBagConstraints2.ipady = 5;
            gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints2.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints2.gridy = 0;
            gridBagConstraints2.fill = GridBagConstraints.BOTH;
            jNumberValue = new JLabel();
            jNumberValue.setName("jNumberValue"); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.ipadx = 20;
            gridBagConstraints1.ipady = 5;
            gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints1.gridy = 0;
            gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
            jNumberText = new JLabel();
            jNumberText.setName("jNumberText"); //$NON-NLS-1$
            jNumberText.setText(ViewsProp.getString("InfoExtensionState.31")); //$NON-NLS-1$
            jStatusPanel = new JPanel();
            jStatusPanel.setName("jStatusPanel"); //$NON-NLS-1$
            jStatusPanel.setLayout(new GridBagLayout());
            jStatusPanel.setBounds(new java.awt.Rectangle(0, 0, 471, 893));
            // Added first, yet placed at the bottom, because only the gridy of 36 in its
            // constraints decides the position.
            jStatusPanel.add(getJScrollPane(), gridBagConstraints7);
            jStatusPanel.add(jNumberText, gridBagConstraints1);
            jStatusPanel.add(jNumberValue, gridBagConstraints2);
            jStatusPanel.add(jModuleText, gridBagConstraints3);
            jStatusPanel.add(jModuleValue, gridBagConstraints4);
            jStatusPanel.add(jPortText, gridBagConstraints5);
            jStatusPanel.add(jPortValue, gridBagConstraints6);
            jStatusPanel.add(jStandardLocationText, gridBagConstraints65);
            jStatusPanel.add(jStandardLocationValue, gridBagConstraints66);
            jStatusPanel.add(jDynamicLocationText, gridBagConstraints80);
            jStatusPanel.add(jDynamicLocationValue, gridBagConstraints81);
            jStatusPanel.add(jGatekeeperText, gridBagConstraints49);
            jStatusPanel.add(jGatekeeperValue, gridBagConstraints50);
            jStatusPanel.add(jSetTypeText, gridBagConstraints110);
            jStatusPanel.add(jSetTypeValue, gridBagConstraints22);
            jStatusPanel.add(jBaseStationNameText, gridBagConstraints45);
            jStatusPanel.add(jBaseStationNameValue, gridBagConstraints44);
            jStatusPanel.add(jMediaStreamText, gridBagConstraints61);
            jStatusPanel.add(jMediaStreamValue, gridBagConstraints62);
            // The transport-protocol value is added before its caption; only their constraints set
            // their position in row 13.
            jStatusPanel.add(jTransportProtocolValue, gridBagConstraints68);
            jStatusPanel.add(jTransportProtocolText, gridBagConstraints67);
            jStatusPanel.add(jDisabledValue, gridBagConstraints25);
            jStatusPanel.add(jUserNumberText, gridBagConstraints8);
            jStatusPanel.add(jUserNumberValue, gridBagConstraints9);
            jStatusPanel.add(jUserNameText, gridBagConstraints10);
            jStatusPanel.add(jUserNameValue, gridBagConstraints11);
            jStatusPanel.add(jForwardingText, gridBagConstraints12);
            jStatusPanel.add(jForwardingValue, gridBagConstraints13);
            jStatusPanel.add(jTwinningText, gridBagConstraints14);
            jStatusPanel.add(jTwinningValue, gridBagConstraints15);
            jStatusPanel.add(jDoNotDisturbText, gridBagConstraints16);
            jStatusPanel.add(jDoNotDisturbValue, gridBagConstraints17);
            jStatusPanel.add(jMessageWaitingText, gridBagConstraints18);
            jStatusPanel.add(jMessageWaitingValue, gridBagConstraints19);
            jStatusPanel.add(jPhoneManagerText, gridBagConstraints20);
            jStatusPanel.add(jPhoneManagerValue, gridBagConstraints21);
            jStatusPanel.add(jNumberOfNewMessagesText, gridBagConstraints31);
            jStatusPanel.add(jNumberOfNewMessagesValue, gridBagConstraints32);
            jStatusPanel.add(jDummyLabel, gridBagConstraints23);
            jStatusPanel.add(jVersionText, gridBagConstraints24);
            jStatusPanel.add(jVersionValue, gridBagConstraints26);
            jStatusPanel.add(jHwReleaseText, gridBagConstraints63);
            jStatusPanel.add(jHwReleaseValue, gridBagConstraints64);
            jStatusPanel.add(jQOSPacketLossText, gridBagConstraints27);
            jStatusPanel.add(jQOSPacketLossValue, gridBagConstraints28);
            jStatusPanel.add(jQOSJitterText, gridBagConstraints29);
            jStatusPanel.add(jQOSJitterValue, gridBagConstraints30);
            jStatusPanel.add(jQOSRoundTripDelayText, gridBagConstraints35);
            jStatusPanel.add(jQOSRoundTripDelayValue, gridBagConstraints36);
            jStatusPanel.add(jRTPAddressText, gridBagConstraints41);
            jStatusPanel.add(jRTPAddressValue, gridBagConstraints42);
            jStatusPanel.add(jRTPConnectionTypeText, gridBagConstraints38);
            jStatusPanel.add(jRTPConnectionTypeValue, gridBagConstraints37);
            jStatusPanel.add(jCodecText, gridBagConstraints39);
            jStatusPanel.add(jCodecValue, gridBagConstraints40);
            jStatusPanel.add(jFeaturesText, gridBagConstraints51);
            jStatusPanel.add(jFeaturesValue, gridBagConstraints52);
            jStatusPanel.add(jLicenceStatusText, gridBagConstraints53);
            jStatusPanel.add(jLicenceStatusValue, gridBagConstraints54);
            jStatusPanel.add(jLicenceReservedText, gridBagConstraints55);
            jStatusPanel.add(jLicenceReservedValue, gridBagConstraints56);
            jStatusPanel.add(jLicenceTimeText, gridBagConstraints57);
            jStatusPanel.add(jLicenceTimeValue, gridBagConstraints58);
            jStatusPanel.add(jSubscriptionStateText, gridBagConstraints59);
            jStatusPanel.add(jSubscriptionStateValue, gridBagConstraints60);
            jStatusPanel.add(jResiliencyText, gridBagConstraints70);
            jStatusPanel.add(jResiliencyValue, gridBagConstraints71);
            jStatusPanel.add(jPrimaryPBXText, gridBagConstraints72);
            jStatusPanel.add(jPrimaryPBXValue, gridBagConstraints73);
            jStatusPanel.add(jIPOBehindNATText, gridBagConstraints74);
            jStatusPanel.add(jIPOBehindNATValue, gridBagConstraints75);
            jStatusPanel.add(jPhoneBehindNATText, gridBagConstraints76);
            jStatusPanel.add(jPhoneBehindNATValue, gridBagConstraints77);
            jStatusPanel.add(jPhoneMediaBehindNATText, gridBagConstraints78);
            jStatusPanel.add(jPhoneMediaBehindNATValue, gridBagConstraints79);
            jStatusPanel.add(jPrivateAddressText, gridBagConstraints69);
            jStatusPanel.add(jPrivateAddressValue, gridBagConstraints82);
            jStatusPanel.add(jDTMFRequiredText, gridBagConstraints83);
            jStatusPanel.add(jDTMFRequiredValue, gridBagConstraints84);
        }
        return jStatusPanel;
    }

    /**
     * Gets localised title
     */
    public String getTitle() {
        // Also used by initialize for the first title text and by loadInitialData to restore the
        // title once the entry is found again.
        return ViewsProp.getString("InfoExtensionState.32"); //$NON-NLS-1$
    }

    /**
     * Loads the initial data for this view. Unless a trace is running during
     * a reload, the cached objects are deleted before they are retrieved again.
     * 
     * @throws SSACommException
     */
    public void loadInitialData(boolean reload) throws SSACommException {
        // The whole method runs on the caller's thread and blocks on retrieveData and monitorData;
        // the progress bar moves to 30 and then to 70.
        logger.entering(this.getClass().getName(), "loadInitialData"); //$NON-NLS-1$
        Session session = mainPane.getSession();
        Switch sw = session.getSw();

        // Cached objects are kept only when a trace is running and this is a reload. The trace
        // then keeps working on the existing entry and call objects; in every other case they are
        // dropped so retrieval fetches fresh ones.
        if (traceIsStarted == false || reload == false) {
            try {
                if (currentIdentifier != null) {
                    // The entry is taken out of its parent list by index, so that the retrieveData
                    // below recreates it rather than reusing the cached copy.
                    currentExtensionEntry = (ExtensionGroup.ExtensionEntry) sw
                            .getReferencedObject(currentIdentifier);
                    if (currentExtensionEntry != null) {
                        ((ExtensionGroup.ExtensionList) currentExtensionEntry.getParent()).remove(currentExtensionEntry
                                .getIndex());
                        currentExtensionEntry = null;
                    }
                }
                if (sw.getAllCalls() != null) {
                    // Clears the switch's entire cached call list, not only this extension's
                    // calls, so call data is fetched again as well.
                    sw.getAllCalls().setCallList(null);
                }
            } catch (Exception e) {
                // Failures during deletion, such as a parent that is not an ExtensionList, are
                // only logged at fine level; the retrieval below still runs.
                logger.fine("Error while deleting old objects: " + e.toString()); //$NON-NLS-1$
            }
        }

        // Fetches the extension identifier and advances the status progress bar to 30 percent.
        session.retrieveData(new Identifier[] { currentIdentifier }, mainPane.getStatusProgressBar(), 30);
        if (currentIdentifier != null) {
            currentExtensionEntry = (ExtensionGroup.ExtensionEntry) sw.getReferencedObject(currentIdentifier);
            // When the entry is gone after retrieval, an active trace keeps the view alive: the
            // title shows the no-longer-present text and monitoring is skipped. Without a trace
            // the load fails with SSACommException code 14.
            if (currentExtensionEntry == null) {
                if (traceIsStarted) {
                    jTitleLabel.setText(getNoLongerPresentText());
                    logger.exiting(this.getClass().getName(), "loadInitialData", "view no longer present"); //$NON-NLS-1$ //$NON-NLS-2$
                    return;
                } else {
                    throw new SSACommException(14);
                }
            }
            // Restores the normal title in case an earlier load set the no-longer-present text.
            jTitleLabel.setText(getTitle());
        }

        /* monitor data */
        Identifier[] identifiers = { currentIdentifier, currentIdentifier.concat(new int[] { 0 }),
                currentIdentifier.concat(new int[] { 9 }),
                currentIdentifier.concat(new int[] { 0, 10, -1, 2 }),
                currentIdentifier.concat(new int[] { 21 }), new Identifier(new int[] { 39, 1 }) };
        // Six identifiers: the extension itself, four sub-identifiers made by concat with the
        // listed int arrays, and one fixed identifier built from 39 and 1. They are stored so that
        // stopMonitoring stops the same set.
        monitorIds = identifiers;
        try {
            // The last argument is true only for a reload with an active trace. On failure,
            // monitoring of the same identifiers is stopped before the exception is rethrown, so
            // no partial registration stays behind.
            session.monitorData(monitorIds, mainPane.getStatusProgressBar(), 70, (traceIsStarted == true)
                    && (reload == true));
        } catch (SSACommException e) {
            session.stopMonitoringData(monitorIds);
            throw e;
        }

        // After a reload with an active trace, the trace buffer is pointed at the newly resolved
        // entry and its filter objects are refreshed.
        if (traceIsStarted == true && reload == true) {
            sw.getTraceEvents().setExtEntryForCallStateEvents(currentExtensionEntry);
            sw.getTraceEvents().refreshFilterObjects();
        }
        // Listeners are attached here only on reload; a load with reload false registers none in
        // this method.
        if (reload) {
            startDataObjectListeners();
        }

        logger.exiting(this.getClass().getName(), "loadInitialData"); //$NON-NLS-1$
    }

    /**
     * Each call creates a new switch listener and adds this view to the entry and the location
     * table. stopDataObjectListeners removes them again.
     */
    public void startDataObjectListeners() {
        logger.entering(this.getClass().getName(), "startDataObjectListeners"); //$NON-NLS-1$
        Session session = mainPane.getSession();
        Switch sw = session.getSw();

        switchListener = new DataObjectListener() {
            public void dataUpdated(DataObjectEvent e) {
                Switch sw = mainPane.getSession().getSw();
                // The switch reports updates as one object, so only a change of the switch up time
                // triggers work. Refreshing one column is enough to recompute the time-in-state
                // cells.
                SwitchTime newTime = sw.getSwitchUpTime();
                if (!newTime.equals(switchTime)) {
                    switchTime = newTime;
                    model.refreshColumn(TIME_IN_STATE);
                }
            }

            public boolean updateChilds() {
                return false;
            }
        };
        sw.addDataObjectListener(switchListener);
        // Only an entry resolved by a previous load can be listened to; with a null entry the view
        // gets no updates from it.
        if (currentExtensionEntry != null) {
            currentExtensionEntry.addDataObjectListener(this);
            logger.finest("Listener for the extensionEntry object added."); //$NON-NLS-1$
        }
        // Changes to the location table also call dataUpdated, because setData shows location
        // names taken from it.
        if (sw.getLocationTable() != null) {
            sw.getLocationTable().addDataObjectListener(this);
            logger.finest("Listener for the LocationTable object added."); //$NON-NLS-1$
        }

        logger.exiting(this.getClass().getName(), "startDataObjectListeners"); //$NON-NLS-1$
    }

    public void stopDataObjectListeners(String newNodeIdent) {
        logger.entering(this.getClass().getName(), "stopDataObjectListeners"); //$NON-NLS-1$
        Switch sw = mainPane.getSession().getSw();

        // Each listener is removed only if it was added, and its field is reset so that a later
        // start creates fresh ones.
        if (switchListener != null) {
            sw.removeDataObjectListener(switchListener);
            switchListener = null;
        }
        if (currentExtensionEntry != null) {
            currentExtensionEntry.removeDataObjectListener(this);
            // Setting the entry to null means every later method sees no entry until
            // loadInitialData resolves it again.
            currentExtensionEntry = null;
        }
        if (sw.getLocationTable() != null) {
            sw.getLocationTable().removeDataObjectListener(this);
        }
        // Also removes the ping listener in case a ping result never arrived to remove it.
        if (mainPane.getSession().getSw().getPingResults() != null)
            mainPane.getSession().getSw().getPingResults().removeDataObjectListener(pingResultListener);

        // The trace listener is kept when the new node is "_RELOAD_", so trace output continues
        // across the reload. It is removed for any other target, including a null newNodeIdent.
        if (extensionTraceListener != null && (newNodeIdent == null || newNodeIdent.equals("_RELOAD_") == false)) { //$NON-NLS-1$
            mainPane.getSession().getSw().getTraceEvents().removeDataObjectListener(extensionTraceListener);
        }
        logger.exiting(this.getClass().getName(), "stopDataObjectListeners"); //$NON-NLS-1$        
    }

    /**
     * Refreshes the labels through setData, then rebuilds the table from the extension's
     * appearance list. The button columns are shown only if at least one appearance has a button.
     */
    public void refresh() {
        logger.entering(this.getClass().getName(), "refresh"); //$NON-NLS-1$
        logger.finest("ExtensionEntry: " + currentExtensionEntry); //$NON-NLS-1$
        // The up time is read again here so that the switch listener compares later updates
        // against the current value.
        switchTime = mainPane.getSession().getSw().getSwitchUpTime();
        setData(currentExtensionEntry);

        if (currentExtensionEntry != null && currentExtensionEntry.getExtensionInfo() != null) {
            hasAppearanceButtons = false;
            // When the list is null or empty, a new list holding only DUMMY_AOC at key 0 is built.
            // The extension's own list is not changed, and the table still shows one placeholder
            // row.
            Extension.AppearanceAndOrCallList aocList = ((Extension) currentExtensionEntry.getExtensionInfo())
                    .getAppearanceAndOrCallList();
            if (aocList == null || aocList.size() == 0) {
                aocList = new Extension.AppearanceAndOrCallList();
                aocList.put(0, DUMMY_AOC);
            }
            Iterator iter = aocList.values().iterator();
            while (iter.hasNext()) {
                Extension.AppearanceAndOrCall element = (Extension.AppearanceAndOrCall) iter.next();
                // A single entry with a non-null button is enough to show the button columns; the
                // loop stops at the first one found.
                if (element != null && element.getButton() != null) {
                    hasAppearanceButtons = true;
                    break;
                }
            }

            // The columns are taken by their current view position, since the user may have
            // reordered them. They are kept in fields so they can be re-added later, and removing
            // them does not change the model's column indices.
            if (!hasAppearanceButtons && jTable.getColumnCount() == columnNamesWithButtons.length) {
                buttonNumberColumn = (TableColumn) jTable.getColumnModel().getColumn(
                        jTable.convertColumnIndexToView(BUTTON_NUMBER));
                buttonTypeColumn = (TableColumn) jTable.getColumnModel().getColumn(
                        jTable.convertColumnIndexToView(BUTTON_TYPE));
                jTable.removeColumn(buttonNumberColumn);
                jTable.removeColumn(buttonTypeColumn);
            } else if (hasAppearanceButtons && jTable.getColumnCount() != columnNamesWithButtons.length) {
                jTable.addColumn(buttonNumberColumn);
                jTable.addColumn(buttonTypeColumn);
                jTable.moveColumn(jTable.convertColumnIndexToView(BUTTON_NUMBER), 0);
                jTable.moveColumn(jTable.convertColumnIndexToView(BUTTON_TYPE), 1);
            }

            // The model is fully invalidated before the new list is applied, so rows whose content
            // changed in place are redrawn too.
            model.invalidateAll();
            model.updateData(aocList);
        } else {
            // Without an entry or extension info, the table is emptied.
            model.updateData(null);
        }

        // While a trace runs, a refresh also rewrites the trace text, even when the trace listener
        // was not triggered.
        if (traceIsStarted == true) {
            setTraceOutput();
        }
        logger.exiting(this.getClass().getName(), "refresh"); //$NON-NLS-1$
    }

    public void stopMonitoring(String newNodeIdent) {
        logger.entering(this.getClass().getName(), "stopMonitoring"); //$NON-NLS-1$
        try {
            // During a reload with an active trace nothing is stopped, so the trace and its
            // monitors survive; loadInitialData then keeps the cached objects too.
            if (traceIsStarted == true && newNodeIdent != null && newNodeIdent.equals("_RELOAD_") == true) { //$NON-NLS-1$
                logger.finer("Reload of this view with active traces is in progress"); //$NON-NLS-1$
            } else {
                // Every helper is cleared before the session-level monitors are stopped, so no
                // identifier stays held by a helper after the view stops monitoring.
                monitorHelper.removeAll();
                monitorQOSHelper.removeAll();
                monitorRTPAddressHelper.removeAll();
                if (monitorIds != null) {
                    mainPane.getSession().stopMonitoringData(monitorIds);
                }
                // Trace monitors, timestamping and the trace buffer are stopped only when a trace
                // is running, because otherwise they were never started by this view.
                if (traceIsStarted == true) {
                    if (identExtensionTraces != null) {
                        mainPane.getSession().stopMonitoringData(identExtensionTraces);
                    }
                    if (identSelectedTraces != null) {
                        mainPane.getSession().stopMonitoringData(identSelectedTraces);
                    }
                    mainPane.getSession().disableTimestamping();
                    mainPane.getSession().getSw().getTraceEvents().stop();
                }
            }
        } catch (SSACommException e) {
            logger.warning(e.getLocalizedMessage());
            logger.throwing(this.getClass().getName(), "stopMonitoring", e); //$NON-NLS-1$
        }
        logger.exiting(this.getClass().getName(), "stopMonitoring"); //$NON-NLS-1$
    }

    /**
     * Only sets flags; updates that arrive while paused are dropped rather than queued.
     */
    public void actionPause() {
        pauseMode = true;
        model.setPauseMode(true);
    }

    /**
     * The refresh here makes up for every dataUpdated that pause mode skipped.
     */
    public void actionResume() {
        pauseMode = false;
        model.setPauseMode(false);
        refresh();
    }

    /**
     * Pause/resume is always offered and always possible in this view.
     */
    public boolean canPauseResume() {
        return true;
    }

    public boolean isPauseResumePossible() {
        return true;
    }

    /**
     * Enabled only when a ping command object exists and reports itself enabled.
     */
    public boolean canPing() {
        if (getPingPeer() != null) {
            return getPingPeer().isEnabled();
        }
        return false;
    }

    public boolean isPingPossible() {
        return true;
    }

    /**
     * For DECT IP entries the ping command belongs to the ExtensionGroup two parent levels up, the
     * entry's parent's parent. Other entries take it from their own Extension info. Returns null
     * when the entry or the needed object is missing.
     */
    public Command getPingPeer() {
        if (currentExtensionEntry != null) {
            if (currentExtensionEntry.isDECTIPType() == true) {
                if (currentExtensionEntry.getParent() != null) {
                    ExtensionGroup eg = (ExtensionGroup) currentExtensionEntry.getParent().getParent();
                    if (eg != null) {
                        return eg.getPingPeer();
                    }
                }
            } else {
                if (currentExtensionEntry.getExtensionInfo() != null) {
                    return ((Extension) currentExtensionEntry.getExtensionInfo()).getPingPeer();
                }
            }
        }

        return null;
    }

    public void actionPing() {
        logger.entering(this.getClass().getName(), "actionPing"); //$NON-NLS-1$
        Identifier id;
        if (currentExtensionEntry.isDECTIPType() == true) {
            // The command identifier for a DECT IP entry is the sub-identifier from 0 to size
            // minus 2 of the current identifier, with 2 appended. Other entries use the current
            // identifier with 0 and 18 appended.
            id = ((Identifier) currentIdentifier.getSubIdentifier(0, currentIdentifier.size() - 2)).concat(new int[] {
                    2 });
        } else {
            id = currentIdentifier.concat(new int[] { 0, 18 });
        }
        // The status bar text is swapped and the old text saved, so the result listener can
        // restore it when the matching result arrives.
        oldSBText = mainPane.setStatusBarText(ViewsProp.getString("InfoExtensionState.47")); //$NON-NLS-1$
        // The listener is attached before the command starts, so a result that arrives quickly is
        // not missed.
        mainPane.getSession().getSw().getPingResults().addDataObjectListener(pingResultListener);
        // The command runs on the load thread to keep the Swing thread free. A failure is only
        // logged, and the progress bar moves to 50 percent.
        mainPane.startInLoadThread(new Runnable() {
            public void run() {
                try {
                    mainPane.getSession().executeCommand(id, mainPane.getStatusProgressBar(), 50);
                } catch (SSACommException e) {
                    logger.warning("Can't execute ping command: " + e.getMessage()); //$NON-NLS-1$
                }
            }
        });
        logger.exiting(this.getClass().getName(), "actionPing"); //$NON-NLS-1$
    }

    private DataObjectListener pingResultListener = new DataObjectListener() {

        // Any update of the ping results is checked against this view's ping command by instance
        // tag. Only a matching result opens the dialog; other results leave the listener in place.
        public void dataUpdated(DataObjectEvent e) {
            PingResultsEvent pingResult = mainPane.getSession().getSw().getPingResults();
            if (pingResult != null) {
                Command ping = getPingPeer();
                if (ping.getInstanceTag() != null && ping.getInstanceTag().equals(pingResult.getInstanceTag())) {
                    Component root = SwingUtilities.getRoot(mainPane);
                    PingResultsDialog prDialog = new PingResultsDialog(JOptionPane.getFrameForComponent(mainPane),
                            true, pingResult);
                    prDialog.setName("pingResultsDialog"); //$NON-NLS-1$
                    prDialog.setLocationRelativeTo(root);
                    // After the dialog is shown, the listener removes itself and restores the
                    // saved status bar text, so each actionPing shows at most one matching result.
                    prDialog.setVisible(true);
                    pingResult.removeDataObjectListener(pingResultListener);
                    mainPane.setStatusBarText(oldSBText);
                }
            }
        }

        public boolean updateChilds() {
            return false;
        }
    };

    private DataObjectListener extensionTraceListener = new DataObjectListener() {

        // The whole buffer text is copied on each update unless the view is paused; actionResume
        // then catches up through refresh.
        public void dataUpdated(DataObjectEvent e) {
            if (!pauseMode) {
                setTraceOutput();
            }
        }

        public boolean updateChilds() {
            return false;
        }
    };

    /**
     * Tracing is offered only while no trace is running in this view.
     */
    public boolean canTrace() {
        return traceIsStarted == false;
    }

    public boolean isTracePossible() {
        // Needs the table visible, a known identifier and at least one selected row. When the
        // button columns are shown, any selection counts. Otherwise at least one selected row must
        // hold a real appearance rather than DUMMY_AOC, found by identity.
        if (jScrollPane != null && jScrollPane.isVisible() && currentIdentifier != null) {
            if (jTable.getSelectedRowCount() > 0) {
                if (jTable.getColumnCount() == columnNamesWithButtons.length) {
                    return traceIsStarted == false;
                } else {
                    int[] rows = jTable.getSelectedRows();
                    for (int i = 0; i < rows.length; i++) {
                        // Column -1 is used throughout this view to fetch a row's
                        // AppearanceAndOrCall object instead of a cell value.
                        Extension.AppearanceAndOrCall aaoc = (Extension.AppearanceAndOrCall) jTable.getValueAt(
                                rows[i], -1);
                        if (aaoc != null && aaoc != DUMMY_AOC) {
                            return traceIsStarted == false;
                        }
                    }
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Starts a trace limited to the selected rows. The UI is switched on the calling thread;
     * monitoring runs on the load thread; the final state is set back on the Swing thread through
     * invokeLater.
     */
    public void actionTrace() {
        logger.entering(this.getClass().getName(), "actionTrace"); //$NON-NLS-1$
        final Session session = mainPane.getSession();
        final Switch sw = session.getSw();

        jStatusSplitPane.setDividerSize(5);
        // The divider is placed 50 pixels below the middle, and never at a negative position.
        // Example: a split pane 400 pixels high puts the divider at 250.
        jStatusSplitPane.setDividerLocation(java.lang.Math.max(jStatusSplitPane.getHeight() / 2 + 50, 0));
        jTracePanel.setVisible(true);

        if (jTable.getSelectedRowCount() > 0) {
            mainPane.startInLoadThread(new Runnable() {
                public void run() {
                    try {
                        // Selected rows are view rows, and getValueAt through jTable applies the
                        // sorter, so each row's object matches what the user selected.
                        int[] rows = jTable.getSelectedRows();

                        Vector ids = new Vector();

                        Extension ex = (Extension) currentExtensionEntry.getExtensionInfo();
                        // The trace buffer is started for this extension before any monitoring, so
                        // the first events already have a buffer.
                        sw.getTraceEvents().start(ex);

                        session.enableTimestamping();
                        // The extension-wide trace identifier, the current identifier with 0 and
                        // 19 appended, is monitored at 50 percent before the per-row identifiers.
                        identExtensionTraces = new Identifier[] { currentIdentifier.concat(new int[] { 0, 19 }) };
                        session
                                .monitorData(identExtensionTraces, mainPane.getStatusProgressBar(),
                                        50);
                        if (hasAppearanceButtons) {
                            for (int i = 0; i < rows.length; i++) {
                                Extension.AppearanceAndOrCall aaoc = (Extension.AppearanceAndOrCall) jTable
                                        .getValueAt(rows[i], -1);
                                if (aaoc != null) {
                                    // Each selected appearance contributes two identifiers built
                                    // from its index, ending in 12 and in 9, and is added as a
                                    // filter object on the trace buffer.
                                    ids.add(currentIdentifier.concat(new int[] { 0, 10, aaoc.getIndex(), 2, 12 }));
                                    ids.add(currentIdentifier.concat(new int[] { 0, 10, aaoc.getIndex(), 2, 9 }));
                                    sw.getTraceEvents().addFilterObject(aaoc);
                                    if (aaoc.getButton() != null) {
                                        tracedButtons.add(aaoc.getButton());
                                    }
                                }
                            }
                            // With button columns the per-row identifiers use monitorData; without
                            // them the else branch uses monitorUntilDeleteData for the same
                            // identifiers. The progress bar moves to 100 percent either way.
                            if (ids.size() > 0) {
                                Identifier[] idents = (Identifier[]) ids.toArray(new Identifier[0]);

                                identSelectedTraces = idents;
                                session.monitorData(idents, mainPane.getStatusProgressBar(), 100);
                            }
                        } else {
                            for (int i = 0; i < rows.length; i++) {
                                Extension.AppearanceAndOrCall aaoc = (Extension.AppearanceAndOrCall) jTable
                                        .getValueAt(rows[i], -1);
                                if (aaoc != null) {
                                    ids.add(currentIdentifier.concat(new int[] { 0, 10, aaoc.getIndex(), 2, 12 }));
                                    ids.add(currentIdentifier.concat(new int[] { 0, 10, aaoc.getIndex(), 2, 9 }));
                                    sw.getTraceEvents().addFilterObject(aaoc);
                                }
                            }
                            if (ids.size() > 0) {
                                Identifier[] idents = (Identifier[]) ids.toArray(new Identifier[0]);

                                identSelectedTraces = idents;
                                session.monitorUntilDeleteData(idents, mainPane.getStatusProgressBar(),
                                        100);
                            }
                        }
                    } catch (SSACommException e1) {
                        logger.warning(e1.getLocalizedMessage());
                        logger.throwing(this.getClass().getName(), "actionTrace", e1); //$NON-NLS-1$
                    }
                    // Runs even when an SSACommException was logged above, so the view enters
                    // traced state regardless of whether monitoring succeeded.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            StringBuffer sb = new StringBuffer(ViewsProp.getString("InfoExtensionState.80")); //$NON-NLS-1$
                            // One button gives caption key .92 and that button. Several give key
                            // .93 and the sorted list. Example: buttons 3 and 1 produce the key
                            // .80 text, " - ", the key .93 text, " 1, 3" and a final colon.
                            if (tracedButtons.size() > 0) {
                                sb.append(" - "); //$NON-NLS-1$
                                if (tracedButtons.size() == 1) {
                                    sb.append(ViewsProp.getString("InfoExtensionState.92")).append(' ').append( //$NON-NLS-1$
                                            tracedButtons.get(0));
                                } else {
                                    Collections.sort(tracedButtons);
                                    sb.append(ViewsProp.getString("InfoExtensionState.93")).append(' '); //$NON-NLS-1$
                                    for (int i = 0; i < tracedButtons.size(); i++) {
                                        if (i > 0) {
                                            sb.append(", "); //$NON-NLS-1$
                                        }
                                        sb.append(tracedButtons.get(i));
                                    }
                                }
                            }
                            sb.append(':');
                            jTraceLabel.setText(sb.toString());
                            // The listener and the entry are set only now, on the Swing thread,
                            // once traceIsStarted is also set. Refreshing the CALL_ID column then
                            // redraws its cells in traced state.
                            sw.getTraceEvents().addDataObjectListener(extensionTraceListener);
                            sw.getTraceEvents().setExtEntryForCallStateEvents(currentExtensionEntry);
                            traceIsStarted = true;
                            model.refreshColumn(CALL_ID);
                            fireButtonStateChanged();
                        }
                    });
                }
            });
        }
        logger.exiting(this.getClass().getName(), "actionTrace"); //$NON-NLS-1$
    }

    /**
     * Trace-all needs only a visible table and a known identifier, not a selection.
     */
    public boolean canTraceAll() {
        if (jScrollPane != null && jScrollPane.isVisible()) {
            if (currentIdentifier != null) {
                return traceIsStarted == false;
            }
        }
        return false;
    }

    public boolean isTraceAllPossible() {
        return true;
    }

    /**
     * Traces every call of the extension. The trace buffer is started immediately on the calling
     * thread; monitoring runs on the load thread, and the traced state is set on the Swing thread.
     */
    public void actionTraceAll() {
        logger.entering(this.getClass().getName(), "actionTraceAll"); //$NON-NLS-1$
        final Session session = mainPane.getSession();
        final Switch sw = session.getSw();
        jTracePanel.setVisible(true);
        jStatusSplitPane.setDividerSize(5);
        jStatusSplitPane.setDividerLocation(java.lang.Math.max(jStatusSplitPane.getHeight() / 2 + 50, 0));
        // From a log file, the buffer is started for the extension with a filter for all of its
        // calls. Against a live switch it is started without arguments, and only the monitored
        // identifiers limit what arrives.
        if (session.isLogFile() == true) {
            Extension ex = (Extension) currentExtensionEntry.getExtensionInfo();
            sw.getTraceEvents().start(ex);
            sw.getTraceEvents().addFilterObject(new TraceBuffer.FilterAllCallsFromExt(ex));
        } else {
            sw.getTraceEvents().start();
        }

        // Three identifiers: the extension-wide one, the current identifier with 0 and 19, and two
        // more that use -1 where actionTrace uses a row's appearance index.
        identExtensionTraces = new Identifier[] { currentIdentifier.concat(new int[] { 0, 19 }),
                currentIdentifier.concat(new int[] { 0, 10, -1, 2, 12 }),
                currentIdentifier.concat(new int[] { 0, 10, -1, 2, 9 }) };

        mainPane.startInLoadThread(new Runnable() {
            public void run() {
                try {
                    session.enableTimestamping();
                    session.monitorData(identExtensionTraces, mainPane.getStatusProgressBar(), 50);
                } catch (SSACommException e1) {
                    logger.warning(e1.getLocalizedMessage());
                    logger.throwing(this.getClass().getName(), "actionTraceAll", e1); //$NON-NLS-1$
                }
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        String text = ViewsProp.getString("InfoExtensionState.80"); //$NON-NLS-1$
                        // When the view has button columns, the label adds the key .96 text to say
                        // every button is traced.
                        if (hasAppearanceButtons) {
                            text = text + " - " + ViewsProp.getString("InfoExtensionState.96"); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                        jTraceLabel.setText(text + ":"); //$NON-NLS-1$
                        sw.getTraceEvents().addDataObjectListener(extensionTraceListener);
                        traceIsStarted = true;
                        sw.getTraceEvents().setExtEntryForCallStateEvents(currentExtensionEntry);
                        model.refreshColumn(CALL_ID);
                        fireButtonStateChanged();
                    }
                });
            }
        });
        logger.exiting(this.getClass().getName(), "actionTraceAll"); //$NON-NLS-1$
    }

    /**
     * Clears only the buffer's contents; the trace and its monitors keep running.
     */
    public void actionTraceClear() {
        mainPane.getSession().getSw().getTraceEvents().clear();
    }

    public boolean canTraceClear() {
        return traceIsStarted;
    }

    public boolean isTraceClearPossible() {
        return true;
    }

    /**
     * Monitors again only the extension-wide trace identifiers, with timestamping; the per-row
     * identifiers of actionTrace are not renewed here. Nothing happens without an active trace.
     */
    public void restartTraceMonitors() {
        if (traceIsStarted == true) {
            Session session = mainPane.getSession();
            try {
                session.enableTimestamping();
                session.monitorData(identExtensionTraces, mainPane.getStatusProgressBar(), 50);
            } catch (SSACommException e1) {
                logger.warning(e1.getLocalizedMessage());
                logger.throwing(this.getClass().getName(), "actionTraceAll", e1); //$NON-NLS-1$
            }
        }
    }

    /**
     * Offered only when the switch's location table carries dynamic location info.
     */
    public boolean canClearSelLoc() {
        LocationTable loct = mainPane.getSession().getSw().getLocationTable();
        if (loct != null && loct.getDynLocInfo() != null) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isClearSelLocPossible() {
        LocationTable loct = mainPane.getSession().getSw().getLocationTable();
        // Possible only when the entry has a dynamic location that resolves to a Location or to an
        // ExtensionEntry. Any other or missing target leaves nothing to clear.
        if (loct != null && loct.getDynLocInfo() != null && currentExtensionEntry.getDynamicLocation() != null) {
            Identifier ref = currentExtensionEntry.getDynamicLocation();
            Object obj = mainPane.getSession().getSw().getReferencedObject(ref);
            if (obj instanceof LocationTable.Location || obj instanceof ExtensionGroup.ExtensionEntry) {
                return true;
            }
        }
        return false;
    }

    public void actionClearSelLoc() {
        logger.entering(this.getClass().getName(), "actionClearSelLoc"); //$NON-NLS-1$
        if (this.currentExtensionEntry != null) {
            // Sends cardinal 1 to the entry's extension-entry identifier with 22 appended, on the
            // load thread, moving the progress bar to 100 percent.
            final Identifier id = this.currentExtensionEntry.getExtensionEntryIdent().concat(new int[] { 22 });
            final CardinalCommand cmd = new CardinalCommand(new Cardinal(1L));
            mainPane.startInLoadThread(new Runnable() {
                public void run() {
                    try {
                        mainPane.getSession().executeCommand(id, cmd, mainPane.getStatusProgressBar(), 100);
                    } catch (SSACommException e) {
                        logger.warning("Can't execute clear dynamic locaiton for extension command: " + e.getMessage()); //$NON-NLS-1$
                    }
                }
            });

        }
        logger.exiting(this.getClass().getName(), "actionClearSelLoc"); //$NON-NLS-1$
    }

    /**
     * Rebuilds every label from the entry. It first hides all optional rows, so nothing from the
     * previous pass remains, then shows each row whose data is present. With a null entry nothing
     * changes.
     */
    private void setData(ExtensionGroup.ExtensionEntry extensionEntry) {
        DataObjectInterface parent = null;
        Extension extension = null;
        int i = 0;
        boolean bDectIPGroup = false;

        if (extensionEntry == null)
            return;

        jVersionText.setText(ViewsProp.getString("InfoExtensionState.8")); //$NON-NLS-1$
        jVersionText.setVisible(false);
        jVersionValue.setVisible(false);
        jHwReleaseText.setVisible(false);
        jHwReleaseValue.setVisible(false);
        jGatekeeperText.setVisible(false);
        jGatekeeperValue.setVisible(false);
        jFeaturesText.setVisible(false);
        jFeaturesValue.setVisible(false);
        jLicenceStatusText.setVisible(false);
        jLicenceStatusValue.setVisible(false);
        jLicenceReservedText.setVisible(false);
        jLicenceReservedValue.setVisible(false);
        jLicenceTimeText.setVisible(false);
        jLicenceTimeValue.setVisible(false);
        jSubscriptionStateText.setVisible(false);
        jSubscriptionStateValue.setVisible(false);
        jResiliencyText.setVisible(false);
        jResiliencyValue.setVisible(false);
        jPrimaryPBXText.setVisible(false);
        jPrimaryPBXValue.setVisible(false);
        jMediaStreamText.setVisible(false);
        jIPOBehindNATText.setVisible(false);
        jIPOBehindNATValue.setVisible(false);
        jPhoneBehindNATText.setVisible(false);
        jPhoneBehindNATValue.setVisible(false);
        jPhoneMediaBehindNATText.setVisible(false);
        jPhoneMediaBehindNATValue.setVisible(false);
        jPrivateAddressText.setVisible(false);
        jPrivateAddressValue.setVisible(false);
        jDTMFRequiredText.setVisible(false);
        jDTMFRequiredValue.setVisible(false);

        // From interface version 14 on, the standard location row is always shown. A Location
        // target shows its name, an ExtensionEntry target shows the key .110 text, and anything
        // else or no location shows the key .89 text.
        if (mainPane.getSession().getConnection().getInterfaceVersion() >= 14) {
            jStandardLocationValue.setVisible(true);
            jStandardLocationText.setVisible(true);
            if (extensionEntry.getLocation() != null) {
                Identifier ref = extensionEntry.getLocation();
                Object obj = mainPane.getSession().getSw().getReferencedObject(ref);
                if (obj instanceof LocationTable.Location) {
                    LocationTable.Location loc = (LocationTable.Location) obj;
                    jStandardLocationValue.setText(loc.getName().toString());
                } else if (obj instanceof ExtensionGroup.ExtensionEntry) {
                    jStandardLocationValue.setText(ViewsProp.getString("InfoExtensionState.110")); //$NON-NLS-1$
                } else {
                    jStandardLocationValue.setText(ViewsProp.getString("InfoExtensionState.89")); //$NON-NLS-1$
                }
            } else {
                jStandardLocationValue.setText(ViewsProp.getString("InfoExtensionState.89")); //$NON-NLS-1$
            }
        } else {
            jStandardLocationValue.setVisible(false);
            jStandardLocationText.setVisible(false);
        }

        // The dynamic location row follows the same three cases, but it appears only when the
        // location table carries dynamic location info.
        LocationTable loct = mainPane.getSession().getSw().getLocationTable();
        if (loct != null && loct.getDynLocInfo() != null) {
            jDynamicLocationValue.setVisible(true);
            jDynamicLocationText.setVisible(true);
            if (extensionEntry.getDynamicLocation() != null) {
                Identifier ref = extensionEntry.getDynamicLocation();
                Object obj = mainPane.getSession().getSw().getReferencedObject(ref);
                if (obj instanceof LocationTable.Location) {
                    LocationTable.Location loc = (LocationTable.Location) obj;
                    jDynamicLocationValue.setText(loc.getName().toString());
                } else if (obj instanceof ExtensionGroup.ExtensionEntry) {
                    jDynamicLocationValue.setText(ViewsProp.getString("InfoExtensionState.110")); //$NON-NLS-1$
                } else {
                    jDynamicLocationValue.setText(ViewsProp.getString("InfoExtensionState.89")); //$NON-NLS-1$
                }
            } else {
                jDynamicLocationValue.setText(ViewsProp.getString("InfoExtensionState.89")); //$NON-NLS-1$
            }
        } else {
            jDynamicLocationValue.setVisible(false);
            jDynamicLocationText.setVisible(false);
        }

        if (extensionEntry.getTransportProtocol() != null) {
            jTransportProtocolText.setVisible(true);
            jTransportProtocolValue.setVisible(true);
            jTransportProtocolValue.setText(extensionEntry.getTransportProtocol().toString());
        } else {
            jTransportProtocolText.setVisible(false);
            jTransportProtocolValue.setVisible(false);
        }

        // Only the non-SIP-DECT case touches the base station row's visibility here.
        if (extensionEntry.isSIPDECTType() == false) {
            jBaseStationNameText.setVisible(false);
            jBaseStationNameValue.setVisible(false);
        }

        // A virtual extension hides number, module and port. All other entries show the number and
        // then take either the IP-address branch or the module/port branch.
        if (extensionEntry.getVirtualExtension() == null) {
            // An empty or missing default number falls back to the entry's display text.
            if ((extensionEntry.getDefaultNumber() == null)
                    || (extensionEntry.getDefaultNumber().toString().compareTo("") == 0)) { //$NON-NLS-1$
                jNumberValue.setText(extensionEntry.getExtensionDisplayText());
            } else {
                jNumberValue.setText(getValue(extensionEntry.getDefaultNumber()));
            }
            jNumberText.setVisible(true);
            jNumberValue.setVisible(true);
            // A phone IP address turns the module row into an IP row, caption key .56, and the
            // port row into a MAC row, caption key .57, which is shown only when a MAC address
            // exists.
            if (extensionEntry.getPhoneIPAddress() != null) {
                jModuleText.setText(ViewsProp.getString("InfoExtensionState.56")); //$NON-NLS-1$
                jModuleValue.setText(getValue(extensionEntry.getPhoneIPAddress()));
                jModuleText.setVisible(true);
                jModuleValue.setVisible(true);
                jPortText.setText(ViewsProp.getString("InfoExtensionState.57")); //$NON-NLS-1$
                if (extensionEntry.getMacAddress() != null) {
                    jPortText.setVisible(true);
                    jPortValue.setVisible(true);
                    jPortValue.setText(getValue(extensionEntry.getMacAddress()));
                } else {
                    jPortText.setVisible(false);
                    jPortValue.setVisible(false);
                }

                if (extensionEntry.getPrivateIPAddress() != null) {
                    jPrivateAddressText.setVisible(true);
                    jPrivateAddressValue.setVisible(true);
                    jPrivateAddressValue.setText(getValue(extensionEntry.getPrivateIPAddress()));
                }

                if (extensionEntry.getDTMFRequired() != null) {
                    jDTMFRequiredText.setVisible(true);
                    jDTMFRequiredValue.setVisible(true);
                    // Integer value 2 shows the key .40 text; any other value shows the key .41
                    // text.
                    if (extensionEntry.getDTMFRequired().getValue().getIntValue() == 2)
                        jDTMFRequiredValue.setText(ViewsProp.getString("InfoExtensionState.40")); //$NON-NLS-1$
                    else
                        jDTMFRequiredValue.setText(ViewsProp.getString("InfoExtensionState.41")); //$NON-NLS-1$                        
                }

                if (extensionEntry.getFirmwareVersion() != null) {
                    jVersionText.setVisible(true);
                    // SIP entries use caption key .34 and show the gatekeeper row from interface
                    // version 18 on, with caption key .136. Other entries keep the default
                    // gatekeeper caption from interface version 5 on. In both, a secondary
                    // gatekeeper shows InfoExtensionList.9 and otherwise InfoExtensionList.8.
                    if (extensionEntry.isSIPType() == true) {
                        jVersionText.setText(ViewsProp.getString("InfoExtensionState.34")); //$NON-NLS-1$

                        if (mainPane.getSession().getConnection().getInterfaceVersion() >= 18) {
                            jGatekeeperText.setText(ViewsProp.getString("InfoExtensionState.136")); //$NON-NLS-1$
                            jGatekeeperText.setVisible(true);
                            jGatekeeperValue.setVisible(true);
                            if (extensionEntry.getSecondaryGatekeeper() == true) {
                                jGatekeeperValue.setText(ViewsProp.getString("InfoExtensionList.9")); //$NON-NLS-1$
                            } else {
                                jGatekeeperValue.setText(ViewsProp.getString("InfoExtensionList.8")); //$NON-NLS-1$
                            }
                        }
                    } else {
                        jVersionText.setText(ViewsProp.getString("InfoExtensionState.33")); //$NON-NLS-1$

                        if (mainPane.getSession().getConnection().getInterfaceVersion() >= 5) {
                            jGatekeeperText.setVisible(true);
                            jGatekeeperValue.setVisible(true);
                            if (extensionEntry.getSecondaryGatekeeper() == true) {
                                jGatekeeperValue.setText(ViewsProp.getString("InfoExtensionList.9")); //$NON-NLS-1$
                            } else {
                                jGatekeeperValue.setText(ViewsProp.getString("InfoExtensionList.8")); //$NON-NLS-1$
                            }
                        }
                    }

                    jVersionValue.setVisible(true);
                    jVersionValue.setText(extensionEntry.getFirmwareVersion().toString());
                }
                if (extensionEntry.getHardwareRelease() != null) {
                    jHwReleaseText.setVisible(true);
                    jHwReleaseValue.setVisible(true);
                    jHwReleaseValue.setText(extensionEntry.getHardwareRelease().toString());
                }
                // Device features are shown only when extension info is also present.
                if ((extensionEntry.getDeviceFeatures() != null) && (extensionEntry.getExtensionInfo() != null)) {
                    jFeaturesText.setVisible(true);
                    jFeaturesText.setText(ViewsProp.getString("InfoExtensionState.36")); //$NON-NLS-1$                        
                    jFeaturesValue.setVisible(true);
                    jFeaturesValue.setText(extensionEntry.getDeviceFeatures().toString());
                }
                // Walks up at most 10 parents to the first PortGroup, only to learn whether it is
                // a DECT IP group; that flag later decides whether the resiliency row can appear.
                parent = extensionEntry.getParent();
                i = 0;
                while (parent != null && i < 10) {
                    if (parent instanceof PortGroup) {
                        PortGroup pg = (PortGroup) parent;
                        bDectIPGroup = pg.isDECTIPGroup();
                        break;
                    }
                    parent = parent.getParent();
                    i++;
                }
            } else {
                jModuleText.setVisible(true);
                jModuleValue.setVisible(true);
                parent = extensionEntry.getParent();
                i = 0;
                // Same bounded walk. The module row shows the module number, or else the internal
                // slot number; when the group has no Module object, it shows the group's module
                // name under caption key .60.
                while (parent != null && i < 10) {
                    if (parent instanceof PortGroup) {
                        PortGroup pg = (PortGroup) parent;
                        Module mod = pg.getModule();
                        if (mod != null) {
                            if (mod.getModuleNumber() != null) {
                                jModuleText.setText(ViewsProp.getString("InfoExtensionState.58")); //$NON-NLS-1$
                                jModuleValue.setText(mod.getModuleNumber().toString());
                            } else {
                                if (mod.getInternalSlotNumber() != null) {
                                    jModuleText.setText(ViewsProp.getString("InfoExtensionState.59")); //$NON-NLS-1$
                                    jModuleValue.setText(mod.getInternalSlotNumber().toString());
                                }
                            }
                        } else {
                            jModuleText.setText(ViewsProp.getString("InfoExtensionState.60")); //$NON-NLS-1$
                            jModuleValue.setText(pg.getModuleName());
                        }
                        bDectIPGroup = pg.isDECTIPGroup();
                        break;
                    }
                    parent = parent.getParent();
                    i++;
                }
                // The port row shows the entry's index, except in a DECT IP group, where it is
                // hidden.
                if (bDectIPGroup == false) {
                    jPortText.setVisible(true);
                    jPortValue.setVisible(true);
                    jPortValue.setText("" + extensionEntry.getIndex()); //$NON-NLS-1$
                } else {
                    jPortText.setVisible(false);
                    jPortValue.setVisible(false);
                }
            }
        } else {
            jNumberText.setVisible(false);
            jNumberValue.setVisible(false);
            jModuleText.setVisible(false);
            jModuleValue.setVisible(false);
            jPortText.setVisible(false);
            jPortValue.setVisible(false);
        }

        if (extensionEntry.getSubscriptionState() != null) {
            jSubscriptionStateText.setVisible(true);
            jSubscriptionStateValue.setVisible(true);
            jSubscriptionStateValue.setText(extensionEntry.getSubscriptionState().toLocalizedString());
        }

        // Branch mode applies when the switch is in branch operation or when the interface version
        // is exactly 7. In that mode only the licensed row is shown; otherwise the reserved and
        // licence-time rows follow as well.
        if (extensionEntry.getExtensionLicence() != null) {
            boolean branch = false;
            if (mainPane.getSession().getSw().isBranchOperation()) {
                branch = true;
            } else if ((mainPane.getSession().getConnection().getInterfaceVersion() == 7)) {
                branch = true;
            }

            if (branch) {
                jLicenceStatusText.setVisible(true);
                jLicenceStatusText.setText(ViewsProp.getString("InfoExtensionState.37")); //$NON-NLS-1$                    
                jLicenceStatusValue.setVisible(true);

                if (extensionEntry.getExtensionLicence().isLicensed()) {
                    jLicenceStatusValue.setText(ViewsProp.getString("InfoExtensionState.40")); //$NON-NLS-1$
                } else {
                    jLicenceStatusValue.setText(ViewsProp.getString("InfoExtensionState.41")); //$NON-NLS-1$
                }
            } else {
                if (extensionEntry.isSIPType() || extensionEntry.isOpenH323Type()) {
                    // Don't print the used licence status for SIP Devices
                } else {
                    jLicenceStatusText.setVisible(true);
                    jLicenceStatusText.setText(ViewsProp.getString("InfoExtensionState.37")); //$NON-NLS-1$                    
                    jLicenceStatusValue.setVisible(true);
                    if (extensionEntry.getExtensionLicence().isLicensed()) {
                        jLicenceStatusValue.setText(ViewsProp.getString("InfoExtensionState.40")); //$NON-NLS-1$
                    } else {
                        jLicenceStatusValue.setText(ViewsProp.getString("InfoExtensionState.41")); //$NON-NLS-1$
                    }
                }
                jLicenceReservedText.setVisible(true);
                jLicenceReservedText.setText(ViewsProp.getString("InfoExtensionState.38")); //$NON-NLS-1$                    
                jLicenceReservedValue.setVisible(true);
                if (extensionEntry.getExtensionLicence().isLicenceReserved()) {
                    jLicenceReservedValue.setText(ViewsProp.getString("InfoExtensionState.40")); //$NON-NLS-1$
                } else {
                    jLicenceReservedValue.setText(ViewsProp.getString("InfoExtensionState.41")); //$NON-NLS-1$
                }
                // The licence-time caption is shown only for entries that are not DECT IP. The
                // value below is shown whenever a licensed time exists, so for a DECT IP entry the
                // value can appear without its caption.
                if (extensionEntry.isDECTIPType() == false) {
                    jLicenceTimeText.setVisible(true);
                }
                if (extensionEntry.getExtensionLicence().getLicensedTime() != null) {
                    jLicenceTimeValue.setVisible(true);
                    // The value is the switch start time plus the licensed time. The start time is
                    // cloned first, so add does not change the switch's own start time.
                    AbsoluteTime time = new AbsoluteTime();
                    time = (AbsoluteTime) mainPane.getSession().getSw().getStartTime().clone();
                    time.add(extensionEntry.getExtensionLicence().getLicensedTime());
                    jLicenceTimeValue.setText(time.toStringDateTime());
                }
            }
        }

        extension = (Extension) extensionEntry.getExtensionInfo();
        if ((extension != null) && (extension.getMOHSource() != null)) {
            // The set type is followed by " - " and the MOH source when there is one.
            jSetTypeValue.setText(extensionEntry.getSetType() + " - " + extension.getMOHSource()); //$NON-NLS-1$
        } else {
            jSetTypeValue.setText(extensionEntry.getSetType());
        }

        if (extensionEntry.isSIPDECTType() == true && extension != null) {
            if (extension.getUserName() != null) {
                // The base station name is filled only for SIP DECT entries whose extension has a
                // user name.
                jBaseStationNameValue.setText(getValue(extension.getBaseStationName()));
            }
        }

        if (extension != null) {
            DisabledReasonEnum extensionDisabled = extension.getExtensionDisabled();
            if (extensionDisabled != null) {
                jDisabledValue.setVisible(true);
                jDisabledValue.setText(ViewsProp.getString("InfoExtensionState.63") + " - " //$NON-NLS-1$ //$NON-NLS-2$
                        + extensionDisabled.toLocalizedString());
                // A disabled extension shows its reason; clearing the local extension then sends
                // the rest of the method into the branch that hides all user, QoS and table rows.
                extension = null;
            } else {
                jDisabledValue.setVisible(false);
            }
        }

        if (extension != null
                && (extension.getDeviceSetting() == null || !extension.getDeviceSetting().equals(7))) {
            // A user name of "NoUser" hides the user-number row. Print and save test that row's
            // visibility for the whole user block, so they then leave out name, forwarding and the
            // other user rows too.
            if (getValue(extension.getUserName()).equals("NoUser") == true) { //$NON-NLS-1$
                jUserNumberText.setVisible(false);
                jUserNumberValue.setVisible(false);
            } else {
                jUserNumberText.setVisible(true);
                jUserNumberValue.setVisible(true);
                jUserNumberValue.setText(getValue(extension.getUserNumber()));
            }
            jUserNameValue.setText(getValue(extension.getUserName()));
            StringBuffer sb = new StringBuffer();
            if (extension.getForwardsList() != null) {
                Iterator iter = extension.getForwardsList().values().iterator();
                while (iter.hasNext()) {
                    Extension.ForwardSetting fwd = (Extension.ForwardSetting) iter.next();
                    if (fwd != null) {
                        // Forwards are joined with "<br>" and wrapped in html tags so the label
                        // shows one per line. Example: two forwards give "<html>TypeA
                        // 123<br>TypeB</html>"; removeHTMLTags turns this back into plain lines
                        // for print and save.
                        if (sb.length() > 0) {
                            sb.append("<br>"); //$NON-NLS-1$
                        }
                        sb.append(SSIEnum.toLocalizedString(fwd.getForwardingType()));
                        if (fwd.getForwardingNumber() != null) {
                            sb.append(' ');
                            sb.append(fwd.getForwardingNumber());
                        }
                    }
                }
            }
            // Without any forward, the key .67 text is shown.
            String sFwd = ViewsProp.getString("InfoExtensionState.67"); //$NON-NLS-1$
            if (sb.length() > 0)
                sFwd = new StringBuffer("<html>").append(sb.toString()).append("</html>").toString(); //$NON-NLS-1$ //$NON-NLS-2$
            jForwardingValue.setText(sFwd);

            String sTwinning = ViewsProp.getString("InfoExtensionState.70"); //$NON-NLS-1$

            // Without a twinning type, the key .70 text is shown; otherwise the type's localized
            // text, a space and the twinned-to value.
            if (extension.getTwinningType() != null) {
                sTwinning = extension.getTwinningType().toLocalizedString() + " " + extension.getTwinnedTo(); //$NON-NLS-1$ 
            }
            jTwinningValue.setText(sTwinning);

            jDoNotDisturbValue.setText((SSIEnum.toLocalizedString(extension.getDNDStatus())));
            jMessageWaitingValue.setText(SSIEnum.toLocalizedString(extension.getMWIStatus()));

            String sPhoneManager = ViewsProp.getString("InfoExtensionState.72"); //$NON-NLS-1$
            if (extension.getPhoneManagerPresent() != null) {
                sPhoneManager = extension.getPhoneManagerPresent().toLocalizedString();
            }
            jPhoneManagerValue.setText(sPhoneManager);

            if (extension.getNumberNewMessages() != null) {
                jNumberOfNewMessagesText.setVisible(true);
                jNumberOfNewMessagesValue.setVisible(true);
                // Counts up to 250 are shown as numbers. Larger ones show the InfoMailboxState.16
                // text instead; for example 251 shows that text.
                if (extension.getNumberNewMessages().getIntValue() <= 250)
                    jNumberOfNewMessagesValue.setText(extension.getNumberNewMessages().toString());
                else
                    jNumberOfNewMessagesValue.setText(ViewsProp.getString("InfoMailboxState.16")); //$NON-NLS-1$
            } else {
                jNumberOfNewMessagesText.setVisible(false);
                jNumberOfNewMessagesValue.setVisible(false);
            }

            if (extension.getMediaStream() != null) {
                jMediaStreamValue.setText(extension.getMediaStream().toString());
                jMediaStreamText.setVisible(true);
                jMediaStreamValue.setVisible(true);
            }

            // The resiliency row is considered only when no primary PBX address exists. It then
            // needs interface version 16 or later and a DECT IP group, and shows the backup
            // address after caption key .123, or the key .122 text when there is none.
            if (extension.getPrimaryPBXAddress() != null) {
                jPrimaryPBXText.setVisible(true);
                jPrimaryPBXValue.setVisible(true);
                jPrimaryPBXValue.setText(extension.getPrimaryPBXAddress().toString());
            } else {
                if (mainPane.getSession().getConnection().getInterfaceVersion() >= 16 && bDectIPGroup == true) {
                    jResiliencyText.setVisible(true);
                    jResiliencyValue.setVisible(true);
                    if (extension.getBackupPBXAddress() != null) {
                        jResiliencyValue.setText(ViewsProp.getString("InfoExtensionState.123") + " " //$NON-NLS-1$ //$NON-NLS-2$
                                + extension.getBackupPBXAddress().toString());
                    } else {
                        jResiliencyValue.setText(ViewsProp.getString("InfoExtensionState.122")); //$NON-NLS-1$
                    }
                }
            }

            // The NAT rows appear only for H323 or SIP remote workers; the phone-media row appears
            // only for H323 remote workers.
            if (extensionEntry.isH323RemoteWorker() || extensionEntry.isSIPRemoteWorker()) {
                jIPOBehindNATText.setVisible(true);
                jIPOBehindNATValue.setVisible(true);
                if (extensionEntry.isIPOBehindNAT()) {
                    jIPOBehindNATValue.setText(ViewsProp.getString("InfoExtensionState.133")); //$NON-NLS-1$
                } else {
                    jIPOBehindNATValue.setText(ViewsProp.getString("InfoExtensionState.134")); //$NON-NLS-1$
                }

                jPhoneBehindNATText.setVisible(true);
                jPhoneBehindNATValue.setVisible(true);
                if (extensionEntry.isPhoneBehindNAT()) {
                    jPhoneBehindNATValue.setText(ViewsProp.getString("InfoExtensionState.133")); //$NON-NLS-1$
                } else {
                    jPhoneBehindNATValue.setText(ViewsProp.getString("InfoExtensionState.134")); //$NON-NLS-1$
                }
                if (extensionEntry.isH323RemoteWorker()) {
                    jPhoneMediaBehindNATText.setVisible(true);
                    jPhoneMediaBehindNATValue.setVisible(true);
                    if (extensionEntry.isPhoneMediaBehindNAT()) {
                        jPhoneMediaBehindNATValue.setText(ViewsProp.getString("InfoExtensionState.133")); //$NON-NLS-1$
                    } else {
                        jPhoneMediaBehindNATValue.setText(ViewsProp.getString("InfoExtensionState.134")); //$NON-NLS-1$
                    }
                }
            }

            jUserNameText.setVisible(true);
            jUserNameValue.setVisible(true);
            jForwardingText.setVisible(true);
            jForwardingValue.setVisible(true);
            jTwinningText.setVisible(true);
            jTwinningValue.setVisible(true);
            jDoNotDisturbText.setVisible(true);
            jDoNotDisturbValue.setVisible(true);
            jMessageWaitingText.setVisible(true);
            jMessageWaitingValue.setVisible(true);
            jPhoneManagerText.setVisible(true);
            jPhoneManagerValue.setVisible(true);

            // From interface version 5 on, the QoS block is refilled each pass. Values are first
            // reset to empty, so a call that ended leaves no stale values.
            if (mainPane.getSession().getConnection().getInterfaceVersion() >= 5) {
                jCodecText.setText(ViewsProp.getString("InfoExtensionState.98")); //$NON-NLS-1$
                jRTPAddressText.setText(ViewsProp.getString("InfoExtensionState.97")); //$NON-NLS-1$
                jRTPConnectionTypeText.setText(ViewsProp.getString("InfoExtensionState.99")); //$NON-NLS-1$

                jQOSRoundTripDelayText.setText(ViewsProp.getString("InfoExtensionState.102")); //$NON-NLS-1$
                jQOSJitterText.setText(ViewsProp.getString("InfoExtensionState.100")); //$NON-NLS-1$
                jQOSPacketLossText.setText(ViewsProp.getString("InfoExtensionState.101")); //$NON-NLS-1$

                boolean foundqos = false;
                jRTPConnectionTypeValue.setText(""); //$NON-NLS-1$
                jRTPAddressValue.setText(""); //$NON-NLS-1$
                jCodecValue.setText(""); //$NON-NLS-1$

                Call activecall = extension.GetActiveCall();
                if (activecall != null) {
                    Session session = mainPane.getSession();
                    Switch sw = session.getSw();
                    // QoS and codec come from this extension's own call end. The RTP address comes
                    // from the opposite end found by getCallEnd with false.
                    CallEnd ce = getCallEnd(activecall, true);
                    if (ce != null) {
                        RTPQoS qos = null;
                        Identifier id = extension.GetActiveCallidentifier();
                        if (id != null) {
                            // The active call's identifier is given to both helpers through
                            // setMonitorUntilDelete before the QoS is read.
                            monitorQOSHelper.setMonitorUntilDelete(id, null);
                            monitorRTPAddressHelper.setMonitorUntilDelete(id, null);
                            qos = activecall.getQoS(extension.getUserName(), extension.getUserNumber(), sw, ce);

                        }
                        if (qos != null) {
                            jQOSPacketLossValue.setText(qos.getTransmitPacketLossFractionFormatted().toString());
                            jQOSJitterValue.setText(qos.getTransmitJitterFormatted().toString());
                            jQOSRoundTripDelayValue.setText(qos.getRoundTripDelayFormatted().toString());
                            foundqos = true;
                        }
                        jCodecValue.setText(getValueLocalized(ce.getCodecSetting()));
                    }
                    CallEnd oce = getCallEnd(activecall, false);
                    if (oce != null) {
                        IPAddress addr = oce.getRTPAddress();
                        if (addr != null)
                            jRTPAddressValue.setText(addr.toString());
                    }

                    jRTPConnectionTypeValue.setText(getValueLocalized(activecall.getRtpConnectionType()));
                }

                // When no QoS was found, including when there is no active call, the three QoS
                // values are cleared while their rows stay visible.
                if (!foundqos) {
                    jQOSPacketLossValue.setText(""); //$NON-NLS-1$
                    jQOSJitterValue.setText(""); //$NON-NLS-1$
                    jQOSRoundTripDelayValue.setText(""); //$NON-NLS-1$
                }
                jQOSPacketLossText.setVisible(true);
                jQOSPacketLossValue.setVisible(true);
                jQOSJitterText.setVisible(true);
                jQOSJitterValue.setVisible(true);
                jQOSRoundTripDelayText.setVisible(true);
                jQOSRoundTripDelayValue.setVisible(true);
                // The table is made visible only in this branch; with interface versions below 5
                // it keeps its previous visibility.
                jScrollPane.setVisible(true);

                jRTPAddressText.setVisible(true);
                jRTPAddressValue.setVisible(true);
                jRTPConnectionTypeText.setVisible(true);
                jRTPConnectionTypeValue.setVisible(true);
                jCodecText.setVisible(true);
                jCodecValue.setVisible(true);
            }
        } else {
            // Without usable extension info, every user, QoS, RTP and codec row is hidden, and so
            // is the table. Hiding the table also disables trace, call details and the table part
            // of print and save.
            jUserNumberText.setVisible(false);
            jUserNumberValue.setVisible(false);
            jUserNameText.setVisible(false);
            jUserNameValue.setVisible(false);
            jForwardingText.setVisible(false);
            jForwardingValue.setVisible(false);
            jTwinningText.setVisible(false);
            jTwinningValue.setVisible(false);
            jDoNotDisturbText.setVisible(false);
            jDoNotDisturbValue.setVisible(false);
            jMessageWaitingText.setVisible(false);
            jMessageWaitingValue.setVisible(false);
            jPhoneManagerText.setVisible(false);
            jPhoneManagerValue.setVisible(false);
            jNumberOfNewMessagesText.setVisible(false);
            jNumberOfNewMessagesValue.setVisible(false);

            jQOSPacketLossText.setVisible(false);
            jQOSPacketLossValue.setVisible(false);
            jQOSJitterText.setVisible(false);
            jQOSJitterValue.setVisible(false);
            jQOSRoundTripDelayText.setVisible(false);
            jQOSRoundTripDelayValue.setVisible(false);

            jRTPAddressText.setVisible(false);
            jRTPAddressValue.setVisible(false);
            jRTPConnectionTypeText.setVisible(false);
            jRTPConnectionTypeValue.setVisible(false);
            jCodecText.setVisible(false);
            jCodecValue.setVisible(false);
            jCodecText.setVisible(false);
            jMediaStreamText.setVisible(false);
            jMediaStreamValue.setVisible(false);

            jScrollPane.setVisible(false);

        }
        // Called after every pass, following any setMonitorUntilDelete calls made above.
        monitorQOSHelper.removeUnused();
        monitorRTPAddressHelper.removeUnused();
        // Lets the toolbar re-evaluate the can and is-possible methods, since many depend on what
        // setData just showed.
        fireButtonStateChanged();
    }

    /**
     * Replaces the whole text instead of appending, then moves the caret to the end so the newest
     * lines come into view.
     */
    private void setTraceOutput() {
        TraceBuffer traces = mainPane.getSession().getSw().getTraceEvents();
        if (traces != null) {
            String text = traces.getTextOutput();
            jTraceTextArea.setText(text);
            jTraceTextArea.moveCaretPosition(text.length());
        }
    }

    /**
     * Called for changes to the entry and to the location table; in pause mode the update is
     * dropped.
     */
    public void dataUpdated(DataObjectEvent e) {
        logger.entering(this.getClass().getName(), "dataUpdated"); //$NON-NLS-1$
        if (!pauseMode) {
            refresh();
        }
        logger.exiting(this.getClass().getName(), "dataUpdated"); //$NON-NLS-1$
    }

    /**
     * Returns true, unlike the inner listeners, which return false.
     */
    public boolean updateChilds() {
        return true;
    }

    /**
     * This method initializes jSplitPane
     * 
     * @return javax.swing.JSplitPane
     */
    private javax.swing.JSplitPane getJSplitPane() {
        if (jStatusSplitPane == null) {
            try {
                jStatusSplitPane = new javax.swing.JSplitPane();
                jStatusSplitPane.setName("jStatusSplitPane"); //$NON-NLS-1$
                jStatusSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
                // A divider size of 0 hides the split while the trace panel is invisible; trace
                // actions set it to 5.
                jStatusSplitPane.setDividerSize(0);
                jStatusSplitPane.setBorder(null);
                // A preferred height of 0 leaves the height to the enclosing GridBag row, which
                // has weight 1.
                jStatusSplitPane.setPreferredSize(new java.awt.Dimension(600, 0));
                jStatusSplitPane.setBottomComponent(getJTracePanel());
                jStatusSplitPane.setTopComponent(getJStatusScrollPane());
            } catch (Throwable e) {
                logger.severe("Error creating split pane for channel table: " + e.getMessage()); //$NON-NLS-1$
            }
        }
        return jStatusSplitPane;
    }

    /**
     * This method initializes jStatusScrollPane
     *  
     * @return javax.swing.JScrollPane	
     */
    private javax.swing.JScrollPane getJStatusScrollPane() {
        if (jStatusScrollPane == null) {
            try {
                jStatusScrollPane = new JScrollPane();
                jStatusScrollPane.setName("jStatusScrollPane"); //$NON-NLS-1$
                jStatusScrollPane.setViewportView(getJStatusPanel());
            } catch (Throwable e) {
                logger.severe(e.toString());
                logger.throwing(this.getClass().getName(), "getJScrollPane", e); //$NON-NLS-1$
            }
        }
        return jStatusScrollPane;
    }

    /**
     * This method initializes jScrollPane
     *  
     * @return javax.swing.JScrollPane	
     */
    private javax.swing.JScrollPane getJScrollPane() {
        if (jScrollPane == null) {
            try {
                jScrollPane = new JScrollPane();
                jScrollPane.setName("jScrollPane"); //$NON-NLS-1$
                jScrollPane.setPreferredSize(new java.awt.Dimension(300, 100));
                jScrollPane.setViewportView(getJTable());
            } catch (Throwable e) {
                logger.severe(e.toString());
                logger.throwing(this.getClass().getName(), "getJScrollPane", e); //$NON-NLS-1$
            }
        }
        return jScrollPane;
    }

    /**
     * This method initializes jTable
     *  
     * @return javax.swing.JTable	
     */
    private JTable getJTable() {
        if (jTable == null) {
            try {
                // The selection mode allows several ranges, so actionTrace can trace many rows at
                // once.
                jTable = new InfoExtensionStateClosure12(this);
                jTable.setName("jTable"); //$NON-NLS-1$
                jTable.getTableHeader().setDefaultRenderer(new SSAHeaderRenderer(2, true));
                jTable.getTableHeader().setOpaque(false);
                jTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

                jTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        logger.finest("ListSelectionEvent"); //$NON-NLS-1$
                        // Every selection change re-evaluates the toolbar, because trace and
                        // call-details availability depend on the selected rows.
                        fireButtonStateChanged();
                    }
                });

                jTable.addMouseListener(new InfoExtensionStateClosure14(this));
            } catch (java.lang.Throwable e) {
                logger.severe(e.toString());
                logger.throwing(this.getClass().getName(), "getJTable", e); //$NON-NLS-1$
            }
        }
        return jTable;
    }

    private JPanel getJTracePanel() {
        if (jTracePanel == null) {
            try {
                jTraceLabel = new JLabel();
                jTraceLabel.setName("jTraceLabel"); //$NON-NLS-1$
                jTraceLabel.setText(ViewsProp.getString("InfoExtensionState.80") + ":"); //$NON-NLS-1$ //$NON-NLS-2$
                jTracePanel = new JPanel();
                jTracePanel.setName("jTracePanel"); //$NON-NLS-1$
                jTracePanel.setLayout(new java.awt.BorderLayout());
                // Hidden until actionTrace or actionTraceAll makes it visible; its visibility also
                // decides whether print and save include the trace.
                jTracePanel.setVisible(false);
                jTracePanel.add(jTraceLabel, java.awt.BorderLayout.NORTH);
                jTracePanel.add(getJTraceScrollPane(), java.awt.BorderLayout.CENTER);
            } catch (java.lang.Throwable e) {
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), "getJTracePanel", e); //$NON-NLS-1$
            }
        }
        return jTracePanel;
    }

    /**
     * This method initializes jTraceScrollPane
     *  
     * @return javax.swing.JScrollPane	
     */
    private JScrollPane getJTraceScrollPane() {
        if (jTraceScrollPane == null) {
            try {
                jTraceScrollPane = new JScrollPane();
                jTraceScrollPane.setName("jTraceScrollPane"); //$NON-NLS-1$
                jTraceScrollPane.setViewportView(getJTraceTextArea());
            } catch (java.lang.Throwable e) {
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), "getJTraceScrollPane", e); //$NON-NLS-1$
            }
        }
        return jTraceScrollPane;
    }

    /**
     * This method initializes jTraceTextArea
     *  
     * @return javax.swing.JTextArea
     */
    private JTextArea getJTraceTextArea() {
        if (jTraceTextArea == null) {
            try {
                jTraceTextArea = new JTextArea();
                jTraceTextArea.setName("jTraceTextArea"); //$NON-NLS-1$
                // Read-only; its content is always rebuilt from the trace buffer by
                // setTraceOutput.
                jTraceTextArea.setEditable(false);
                jTraceTextArea.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11)); //$NON-NLS-1$
            } catch (java.lang.Throwable e) {
                logger.warning(e.toString());
                logger.throwing(this.getClass().getName(), "getJTraceTextArea", e); //$NON-NLS-1$
            }
        }
        return jTraceTextArea;
    }

    public void actionBack() {
        mainPane.navigateTo("Extensions"); //$NON-NLS-1$
    }

    /**
     * Back is enabled only when the view was opened from the "Extensions" node, the target that
     * actionBack navigates to.
     */
    public boolean canBack() {
        String lastIdent = (String) params.get("LastIdent"); //$NON-NLS-1$
        if (lastIdent != null && lastIdent.equals("Extensions")) { //$NON-NLS-1$
            return true;
        } else {
            return false;
        }
    }

    public boolean isBackPossible() {
        return true;
    }

    /**
     * Needs exactly one selected row holding an AppearanceAndOrCall with a call identifier. With
     * an active trace it opens a dialog in place; without one it navigates to a call-details node.
     */
    public void actionCallDetails() {
        logger.entering(this.getClass().getName(), "actionCallDetails"); //$NON-NLS-1$
        try {
            if (jTable.getSelectedRowCount() == 1) {
                int row = jTable.getSelectedRow();
                if (row != -1) {
                    Object obj = jTable.getValueAt(row, -1);
                    if (obj instanceof Extension.AppearanceAndOrCall) {
                        final Identifier id = ((Extension.AppearanceAndOrCall) obj).getCall();
                        if (id != null) {
                            if (traceIsStarted == true) {
                                final Switch sw = mainPane.getSession().getSw();
                                final Call call = (Call) sw.getReferencedObject(id);
                                if (call != null) {
                                    mainPane.startInLoadThread(new Runnable() {
                                        public void run() {
                                            try {
                                                // Retrieves the call identifier with 9 appended,
                                                // passing true as the extra argument, on the load
                                                // thread; the dialog is then built on the Swing
                                                // thread with the already resolved call.
                                                Identifier idCRI = id.concat(new int[] { 9 });
                                                mainPane.getSession().retrieveData(new Identifier[] { idCRI },
                                                        mainPane.getStatusProgressBar(), 100, true);
                                                SwingUtilities.invokeLater(new Runnable() {
                                                    public void run() {
                                                        CallDetailsDialog dlg = new CallDetailsDialog(
                                                                JOptionPane.getFrameForComponent(InfoExtensionState.this),
                                                                true);
                                                        dlg.setName("callDetailsDialog"); //$NON-NLS-1$
                                                        dlg.setData(call, sw);
                                                        dlg.resizeAndShow();
                                                    }
                                                });
                                            } catch (SSACommException e) {
                                                logger.warning(e.toString());
                                                logger.throwing(this.getClass().getName(),
                                                        "actionCallDetails-run", e); //$NON-NLS-1$
                                            }
                                        }
                                    });
                                }
                            } else {
                                // The new node gets a fresh params table, a title built from key
                                // .88, " = " and the call id, and the identifier string as its
                                // node ident.
                                Hashtable params = new Hashtable();
                                params.put("Identifier", id); //$NON-NLS-1$

                                Call ca = (Call) mainPane.getSession().getSw().getReferencedObject(id);
                                if (ca != null) {
                                    mainPane
                                            .setInfoPanelWithNewNode(InfoCallDetails.class.getName(),
                                                    ViewsProp.getString("InfoExtensionState.88") //$NON-NLS-1$ 
                                                            + " = " + ca.getCallId(), params, id //$NON-NLS-1$
                                                            .toString());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e2) {
            logger.warning(e2.toString());
            logger.throwing(this.getClass().getName(), "actionCallDetails", e2); //$NON-NLS-1$
        }
        logger.exiting(this.getClass().getName(), "actionCallDetails"); //$NON-NLS-1$
    }

    public boolean canCallDetails() {
        return true;
    }

    /**
     * Checks the CALL_ID cell at its current view position, because the button columns may be
     * missing. Any non-null value there enables call details.
     */
    public boolean isCallDetailsPossible() {
        if (jScrollPane != null && jScrollPane.isVisible()) {
            if (jTable.getSelectedRowCount() == 1) {
                int row = jTable.getSelectedRow();
                if (row != -1) {
                    Object obj = jTable.getValueAt(row, jTable.convertColumnIndexToView(CALL_ID));
                    if (obj != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean canPrint() {
        return true;
    }

    public boolean canSave() {
        return true;
    }

    /**
     * Builds print rows: caption/value pairs of visible rows between START_COLS and END_COLS, then
     * the table if it is visible, then the trace label as a heading with one row per trace line.
     */
    public Vector getPrintData() {
        Vector printData = new Vector();

        String[] data;
        String[] separator = new String[1];
        separator[0] = new String(""); //$NON-NLS-1$

        printData.add(PrintManager.START_COLS);
        if (jNumberText.isVisible()) {
            data = new String[2];
            data[0] = new String(jNumberText.getText());
            data[1] = new String(jNumberValue.getText());
            printData.add(data);
        }
        if (jModuleText.isVisible()) {
            data = new String[2];
            data[0] = new String(jModuleText.getText());
            data[1] = new String(jModuleValue.getText());
            printData.add(data);
        }
        if (jPrivateAddressText.isVisible()) {
            data = new String[2];
            data[0] = new String(jPrivateAddressText.getText());
            data[1] = new String(jPrivateAddressValue.getText());
            printData.add(data);
        }
        if (jPortText.isVisible()) {
            data = new String[2];
            data[0] = new String(jPortText.getText());
            data[1] = new String(jPortValue.getText());
            printData.add(data);
        }
        if (jStandardLocationText.isVisible()) {
            data = new String[2];
            data[0] = new String(jStandardLocationText.getText());
            data[1] = new String(jStandardLocationValue.getText());
            printData.add(data);
        }

        if (jDynamicLocationText.isVisible()) {
            data = new String[2];
            data[0] = new String(jDynamicLocationText.getText());
            data[1] = new String(jDynamicLocationValue.getText());
            printData.add(data);
        }

        if (jVersionText.isVisible()) {
            data = new String[2];
            data[0] = new String(jVersionText.getText());
            data[1] = new String(jVersionValue.getText());
            printData.add(data);
        }
        if (jGatekeeperText.isVisible()) {
            data = new String[2];
            data[0] = new String(jGatekeeperText.getText());
            data[1] = new String(jGatekeeperValue.getText());
            printData.add(data);
        }

        // Set type is always printed; it has no visibility check.
        data = new String[2];
        data[0] = new String(jSetTypeText.getText());
        data[1] = new String(jSetTypeValue.getText());
        printData.add(data);

        if (jBaseStationNameText.isVisible()) {
            data = new String[2];
            data[0] = new String(jBaseStationNameText.getText());
            data[1] = new String(jBaseStationNameValue.getText());
            printData.add(data);
        }

        if (jHwReleaseText.isVisible()) {
            data = new String[2];
            data[0] = new String(jHwReleaseText.getText());
            data[1] = new String(jHwReleaseValue.getText());
            printData.add(data);
        }

        if (jDisabledValue.isVisible()) {
            data = new String[2];
            data[0] = new String(""); //$NON-NLS-1$
            data[1] = new String(jDisabledValue.getText());
            printData.add(data);
        }

        if (jMediaStreamText.isVisible()) {
            data = new String[2];
            data[0] = new String(jMediaStreamText.getText());
            data[1] = new String(jMediaStreamValue.getText());
            printData.add(data);
        }

        if (jTransportProtocolText.isVisible()) {
            data = new String[2];
            data[0] = new String(jTransportProtocolText.getText());
            data[1] = new String(jTransportProtocolValue.getText());
            printData.add(data);
        }

        // The user block depends only on the user-number caption. Example: a "NoUser" extension
        // hides that caption, so none of these eight rows is printed.
        if (jUserNumberText.isVisible()) {
            data = new String[2];
            data[0] = new String(jUserNumberText.getText());
            data[1] = new String(jUserNumberValue.getText());
            printData.add(data);
            data = new String[2];
            data[0] = new String(jUserNameText.getText());
            data[1] = new String(jUserNameValue.getText());
            printData.add(data);
            data = new String[2];
            data[0] = new String(jForwardingText.getText());
            data[1] = new String(removeHTMLTags(jForwardingValue.getText()));
            printData.add(data);
            data = new String[2];
            data[0] = new String(jTwinningText.getText());
            data[1] = new String(jTwinningValue.getText());
            printData.add(data);
            data = new String[2];
            data[0] = new String(jDoNotDisturbText.getText());
            data[1] = new String(jDoNotDisturbValue.getText());
            printData.add(data);
            data = new String[2];
            data[0] = new String(jMessageWaitingText.getText());
            data[1] = new String(jMessageWaitingValue.getText());
            printData.add(data);
            data = new String[2];
            data[0] = new String(jNumberOfNewMessagesText.getText());
            data[1] = new String(jNumberOfNewMessagesValue.getText());
            printData.add(data);
            data = new String[2];
            data[0] = new String(jPhoneManagerText.getText());
            data[1] = new String(jPhoneManagerValue.getText());
            printData.add(data);
        }

        if (jFeaturesText.isVisible()) {
            data = new String[2];
            data[0] = new String(jFeaturesText.getText());
            data[1] = new String(jFeaturesValue.getText());
            printData.add(data);
        }

        if (jLicenceStatusText.isVisible()) {
            data = new String[2];
            data[0] = new String(jLicenceStatusText.getText());
            data[1] = new String(jLicenceStatusValue.getText());
            printData.add(data);
        }

        if (jLicenceReservedText.isVisible()) {
            data = new String[2];
            data[0] = new String(jLicenceReservedText.getText());
            data[1] = new String(jLicenceReservedValue.getText());
            printData.add(data);
        }

        if (jLicenceTimeText.isVisible()) {
            data = new String[2];
            data[0] = new String(jLicenceTimeText.getText());
            data[1] = new String(jLicenceTimeValue.getText());
            printData.add(data);
        }

        if (jSubscriptionStateText.isVisible()) {
            data = new String[2];
            data[0] = new String(jSubscriptionStateText.getText());
            data[1] = new String(jSubscriptionStateValue.getText());
            printData.add(data);
        }

        if (jResiliencyText.isVisible()) {
            data = new String[2];
            data[0] = new String(jResiliencyText.getText());
            data[1] = new String(jResiliencyValue.getText());
            printData.add(data);
        }

        if (jPrimaryPBXText.isVisible()) {
            data = new String[2];
            data[0] = new String(jPrimaryPBXText.getText());
            data[1] = new String(jPrimaryPBXValue.getText());
            printData.add(data);
        }

        // The NAT and DTMF rows are tested on the value label rather than the caption; setData
        // shows and hides both together.
        if (jIPOBehindNATValue.isVisible()) {
            data = new String[2];
            data[0] = new String(jIPOBehindNATText.getText());
            data[1] = new String(jIPOBehindNATValue.getText());
            printData.add(data);
        }

        if (jPhoneBehindNATValue.isVisible()) {
            data = new String[2];
            data[0] = new String(jPhoneBehindNATText.getText());
            data[1] = new String(jPhoneBehindNATValue.getText());
            printData.add(data);
        }

        if (jPhoneMediaBehindNATValue.isVisible()) {
            data = new String[2];
            data[0] = new String(jPhoneMediaBehindNATText.getText());
            data[1] = new String(jPhoneMediaBehindNATValue.getText());
            printData.add(data);
        }

        if (jDTMFRequiredValue.isVisible()) {
            data = new String[2];
            data[0] = new String(jDTMFRequiredText.getText());
            data[1] = new String(jDTMFRequiredValue.getText());
            printData.add(data);
        }
        // The packet-loss caption stands for the whole QoS, RTP and codec block, which setData
        // always shows and hides as a unit.
        if (jQOSPacketLossText.isVisible()) {
            data = new String[2];
            data[0] = new String(jQOSPacketLossText.getText());
            data[1] = new String(jQOSPacketLossValue.getText());
            printData.add(data);
            data = new String[2];
            data[0] = new String(jQOSJitterText.getText());
            data[1] = new String(jQOSJitterValue.getText());
            printData.add(data);
            data = new String[2];
            data[0] = new String(jQOSRoundTripDelayText.getText());
            data[1] = new String(jQOSRoundTripDelayValue.getText());
            printData.add(data);

            data = new String[2];
            data[0] = new String(jRTPAddressText.getText());
            data[1] = new String(jRTPAddressValue.getText());
            printData.add(data);
            data = new String[2];
            data[0] = new String(jRTPConnectionTypeText.getText());
            data[1] = new String(jRTPConnectionTypeValue.getText());
            printData.add(data);
            data = new String[2];
            data[0] = new String(jCodecText.getText());
            data[1] = new String(jCodecValue.getText());
            printData.add(data);
        }

        printData.add(PrintManager.END_COLS);
        printData.add(separator);

        if (jScrollPane.isVisible()) {
            printData.addAll(getTableData(jTable));
        }

        printData.add(separator);
        if (jTracePanel.isVisible()) {
            printData.add(PrintManager.START_H1);
            data = new String[1];
            data[0] = new String(jTraceLabel.getText());
            printData.add(data);
            printData.add(PrintManager.END_H1);

            // Each newline-separated line of the trace area becomes its own single-column row.
            StringTokenizer st = new StringTokenizer(jTraceTextArea.getText(), "\n"); //$NON-NLS-1$
            printData.add(PrintManager.START_COLS);
            while (st.hasMoreTokens()) {
                data = new String[1];
                data[0] = new String(st.nextToken());
                printData.add(data);
            }
            printData.add(PrintManager.END_COLS);
        }
        return printData;
    }

    public boolean isPrintPossible() {
        return true;
    }

    public boolean isSaveAsCSVPossible() {
        return true;
    }

    public boolean isSavePossible() {
        return true;
    }

    /**
     * Writes plain text: visible caption/value pairs joined by a space, then the table as a grid,
     * then the trace, each passed through printFormatted and flushed.
     */
    protected void doSave(FileOutputStream fos) {
        String[][] text;

        Vector printData = new Vector();
        int iCnt = 0;

        PrintWriter out = getLocalizedPrintWriter(fos);

        if (jNumberText.isVisible()) {
            printData.add(new String(jNumberText.getText() + " " + jNumberValue.getText())); //$NON-NLS-1$
        }
        if (jModuleText.isVisible()) {
            printData.add(new String(jModuleText.getText() + " " + jModuleValue.getText())); //$NON-NLS-1$
        }
        if (jPrivateAddressText.isVisible()) {
            printData.add(new String(jPrivateAddressText.getText() + " " + jPrivateAddressValue.getText())); //$NON-NLS-1$
        }
        if (jPortText.isVisible()) {
            printData.add(new String(jPortText.getText() + " " + jPortValue.getText())); //$NON-NLS-1$
        }
        if (jStandardLocationText.isVisible()) {
            printData.add(new String(jStandardLocationText.getText() + " " + jStandardLocationValue.getText())); //$NON-NLS-1$
        }

        if (jDynamicLocationText.isVisible()) {
            printData.add(new String(jDynamicLocationText.getText() + " " + jDynamicLocationValue.getText())); //$NON-NLS-1$
        }

        if (jVersionText.isVisible()) {
            printData.add(new String(jVersionText.getText() + " " + jVersionValue.getText())); //$NON-NLS-1$
        }
        if (jGatekeeperText.isVisible()) {
            printData.add(new String(jGatekeeperText.getText() + " " + jGatekeeperValue.getText())); //$NON-NLS-1$
        }
        printData.add(new String(jSetTypeText.getText() + " " + jSetTypeValue.getText())); //$NON-NLS-1$
        if (jHwReleaseText.isVisible()) {
            printData.add(new String(jHwReleaseText.getText() + " " + jHwReleaseValue.getText())); //$NON-NLS-1$
        }

        if (jBaseStationNameText.isVisible()) {
            printData.add(new String(jBaseStationNameText.getText() + " " + jBaseStationNameValue.getText())); //$NON-NLS-1$
        }

        if (jMediaStreamText.isVisible()) {
            printData.add(new String(jMediaStreamText.getText() + " " + jMediaStreamValue.getText())); //$NON-NLS-1$
        }

        if (jTransportProtocolText.isVisible()) {
            printData.add(new String(jTransportProtocolText.getText() + " " + jTransportProtocolValue.getText())); //$NON-NLS-1$
        }

        if (jDisabledValue.isVisible()) {
            printData.add(new String(jDisabledValue.getText()));
        }

        if (jUserNumberText.isVisible()) {
            printData.add(new String(jUserNumberText.getText() + " " + jUserNumberValue.getText())); //$NON-NLS-1$
            printData.add(new String(jUserNameText.getText() + " " + jUserNameValue.getText())); //$NON-NLS-1$
            printData.add(new String(jForwardingText.getText() + " " + removeHTMLTags(jForwardingValue.getText()))); //$NON-NLS-1$
            printData.add(new String(jTwinningText.getText() + " " + jTwinningValue.getText())); //$NON-NLS-1$
            printData.add(new String(jDoNotDisturbText.getText() + " " + jDoNotDisturbValue.getText())); //$NON-NLS-1$
            printData.add(new String(jMessageWaitingText.getText() + " " + jMessageWaitingValue.getText())); //$NON-NLS-1$
            printData.add(new String(jNumberOfNewMessagesText.getText() + " " + jNumberOfNewMessagesValue.getText())); //$NON-NLS-1$
            printData.add(new String(jPhoneManagerText.getText() + " " + jPhoneManagerValue.getText())); //$NON-NLS-1$
        }

        if (jFeaturesText.isVisible()) {
            printData.add(new String(jFeaturesText.getText() + " " + jFeaturesValue.getText())); //$NON-NLS-1$
        }
        if (jLicenceStatusText.isVisible()) {
            printData.add(new String(jLicenceStatusText.getText() + " " + jLicenceStatusValue.getText())); //$NON-NLS-1$
        }
        // The licence-time line is written whenever the reserved row is visible, without checking
        // the time row's own visibility.
        if (jLicenceReservedText.isVisible()) {
            printData.add(new String(jLicenceReservedText.getText() + " " + jLicenceReservedValue.getText())); //$NON-NLS-1$
            printData.add(new String(jLicenceTimeText.getText() + " " + jLicenceTimeValue.getText())); //$NON-NLS-1$
        }
        if (jSubscriptionStateText.isVisible()) {
            printData.add(new String(jSubscriptionStateText.getText() + " " + jSubscriptionStateValue.getText())); //$NON-NLS-1$
        }
        if (jResiliencyText.isVisible()) {
            printData.add(new String(jResiliencyText.getText() + " " + jResiliencyValue.getText())); //$NON-NLS-1$
        }

        if (jPrimaryPBXText.isVisible()) {
            printData.add(new String(jPrimaryPBXText.getText() + " " + jPrimaryPBXValue.getText())); //$NON-NLS-1$
        }

        if (jIPOBehindNATText.isVisible()) {
            printData.add(new String(jIPOBehindNATText.getText() + " " + jIPOBehindNATValue.getText())); //$NON-NLS-1$
        }

        if (jPhoneBehindNATText.isVisible()) {
            printData.add(new String(jPhoneBehindNATText.getText() + " " + jPhoneBehindNATValue.getText())); //$NON-NLS-1$
        }

        if (jPhoneMediaBehindNATText.isVisible()) {
            printData.add(new String(jPhoneMediaBehindNATText.getText() + " " + jPhoneMediaBehindNATValue.getText())); //$NON-NLS-1$
        }

        if (jDTMFRequiredText.isVisible()) {
            printData.add(new String(jDTMFRequiredText.getText() + " " + jDTMFRequiredValue.getText())); //$NON-NLS-1$
        }

        if (jQOSPacketLossText.isVisible()) {
            printData.add(new String(jQOSPacketLossText.getText() + " " + jQOSPacketLossValue.getText())); //$NON-NLS-1$
            printData.add(new String(jQOSJitterText.getText() + " " + jQOSJitterValue.getText())); //$NON-NLS-1$
            printData.add(new String(jQOSRoundTripDelayText.getText() + " " + jQOSRoundTripDelayValue.getText())); //$NON-NLS-1$

            printData.add(new String(jRTPAddressText.getText() + " " + jRTPAddressValue.getText())); //$NON-NLS-1$
            printData.add(new String(jRTPConnectionTypeText.getText() + " " + jRTPConnectionTypeValue.getText())); //$NON-NLS-1$
            printData.add(new String(jCodecText.getText() + " " + jCodecValue.getText())); //$NON-NLS-1$
        }

        printData.add(new String("")); //$NON-NLS-1$

        // Converts the collected lines into a single-column grid for printFormatted.
        text = new String[printData.size()][1];

        iCnt = 0;
        Iterator iter = printData.iterator();
        while (iter.hasNext()) {
            String element = (String) iter.next();
            text[iCnt][0] = element;
            iCnt++;
        }

        printFormatted(out, text);
        out.flush();

        if (jScrollPane.isVisible()) {
            // The grid is sized from the view's rows and columns, so hidden button columns are not
            // written. Example: 3 rows give 8 entries: header, dashes, then each data row followed
            // by a null entry.
            text = new String[jTable.getRowCount() * 2 + 2][jTable.getColumnCount()];

            for (int i = 0; i < text[0].length; i++) {
                text[0][i] = jTable.getColumnName(i);
                text[1][i] = "-"; //$NON-NLS-1$
            }
            for (int i = 2; i < text.length; i += 2) {
                for (int j = 0; j < text[i].length; j++) {
                    // The table row is (i - 2) / 2; for example grid row 4 reads table row 1.
                    Object value = jTable.getValueAt((i - 2) / 2, j);
                    if (value != null) {
                        text[i][j] = new String(value.toString());
                    } else {
                        text[i][j] = ""; //$NON-NLS-1$
                    }
                }
                text[i + 1] = null;
            }

            printFormatted(out, text);
            out.flush();
        }

        if (jTracePanel.isVisible()) {
            String strTraces = jTraceTextArea.getText();

            // The trace is written as one cell holding the whole text, after an empty line and the
            // trace label.
            text = new String[3][1];
            text[0][0] = ""; //$NON-NLS-1$
            text[1][0] = jTraceLabel.getText();

            text[2][0] = strTraces;

            printFormatted(out, text);
            out.flush();
        }
    }

    /**
     * Exports the trace buffer's CSV lines one per row; without a trace buffer nothing is written.
     */
    protected void doSaveAsCSV(FileOutputStream fos) {
        String[][] text;
        PrintWriter out = getLocalizedPrintWriter(fos);

        int i = 0;
        TraceBuffer traces = mainPane.getSession().getSw().getTraceEvents();
        if (traces != null) {
            Vector printData = traces.getCSVOutput();
            text = new String[printData.size()][1];
            ListIterator iter = printData.listIterator();
            while (iter.hasNext()) {
                String element = (String) iter.next();
                // Null entries are skipped without advancing i, so filled rows stay contiguous
                // from index 0.
                if (element == null)
                    continue;
                text[i][0] = element;
                i++;
            }
            printFormatted(out, text);
            out.flush();
        }
    }

    /**
     * Only text wrapped in html tags is changed. 6 and 7 are the lengths of "<html>" and
     * "</html>". Example: "<html>A 1<br>B</html>" becomes "A 1", a newline and "B".
     */
    private String removeHTMLTags(String text) {
        if (text.startsWith("<html>") && text.endsWith("</html>")) { //$NON-NLS-1$ //$NON-NLS-2$
            text = text.substring(6, text.length() - 7);
            text = text.replaceAll("<br>", "\n"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return text;
    }

    public void actionResetExtension() {
        logger.entering(this.getClass().getName(), "actionResetExtension"); //$NON-NLS-1$
        if (this.currentExtensionEntry != null) {
            // Reset sends cardinal 1 to the current identifier with 0 and 24 appended, on the load
            // thread, moving the progress bar to 50 percent.
            final Identifier id = this.currentIdentifier.concat(new int[] { 0, 24 });
            final CardinalCommand cmd = new CardinalCommand(new Cardinal(1L));
            mainPane.startInLoadThread(new Runnable() {
                public void run() {
                    try {
                        mainPane.getSession().executeCommand(id, cmd, mainPane.getStatusProgressBar(), 50);
                    } catch (SSACommException e) {
                        logger.warning("Can't execute ResetExtension command: " + e.getMessage()); //$NON-NLS-1$
                    }
                }
            });
        }
        logger.exiting(this.getClass().getName(), "actionResetExtension"); //$NON-NLS-1$
    }

    /**
     * From interface version 3 on, it also relabels the reset button, even when it then returns
     * false; the enabled state comes from the extension's reset command.
     */
    public boolean canResetExtension() {
        if (mainPane.getSession().getConnection().getInterfaceVersion() >= 3) {
            mainPane.setResetButtonText(MainProp.getString("MainSplitPane.7")); //$NON-NLS-1$
            if (this.currentExtensionEntry != null) {
                Extension extn = (Extension) currentExtensionEntry.getExtensionInfo();
                if (extn != null && extn.getResetExtn() != null) {
                    return extn.getResetExtn().isEnabled();
                }
            }
        }
        return false;
    }

    public boolean isResetExtensionPossible() {
        return true;
    }

    public void actionRestart() {
        logger.entering(this.getClass().getName(), "actionRestart"); //$NON-NLS-1$
        if (this.currentExtensionEntry != null) {
            // Restart uses the same command identifier as reset but sends cardinal 2.
            final Identifier id = this.currentIdentifier.concat(new int[] { 0, 24 });
            final CardinalCommand cmd = new CardinalCommand(new Cardinal(2L));
            mainPane.startInLoadThread(new Runnable() {
                public void run() {
                    try {
                        mainPane.getSession().executeCommand(id, cmd, mainPane.getStatusProgressBar(), 50);
                    } catch (SSACommException e) {
                        logger.warning("Can't execute Restart command: " + e.getMessage()); //$NON-NLS-1$
                    }
                }
            });
        }
        logger.exiting(this.getClass().getName(), "actionRestart"); //$NON-NLS-1$
    }

    public boolean canRestart() {
        // Needs interface version 16 or later and an entry that is neither SIP nor SIP DECT; it
        // then relabels the restart button and follows the reset command's enabled state.
        if (mainPane.getSession().getConnection().getInterfaceVersion() >= 16) {
            mainPane.setRestartButtonText(MainProp.getString("MainSplitPane.75")); //$NON-NLS-1$
            if (this.currentExtensionEntry != null && !currentExtensionEntry.isSIPType()
                    && !currentExtensionEntry.isSIPDECTType()) {
                Extension extn = (Extension) currentExtensionEntry.getExtensionInfo();
                if (extn != null && extn.getResetExtn() != null) {
                    return extn.getResetExtn().isEnabled();
                }
            }
        }
        return false;
    }

    public boolean isRestartPossible() {
        return true;
    }

    public void actionUnsubscribeExtension() {
        logger.entering(this.getClass().getName(), "actionUnsubscribeExtension"); //$NON-NLS-1$
        if (this.currentExtensionEntry != null) {
            // Unsubscribe executes the current identifier with 0 and 32 appended, with no command
            // value, moving the progress bar to 100 percent.
            final Identifier id = this.currentIdentifier.concat(new int[] { 0, 32 });
            mainPane.startInLoadThread(new Runnable() {
                public void run() {
                    try {
                        mainPane.getSession().executeCommand(id, mainPane.getStatusProgressBar(), 100);
                    } catch (SSACommException e) {
                        logger.warning("Can't execute UnsubscribeExtension command: " + e.getMessage()); //$NON-NLS-1$
                    }
                }
            });
        }
        logger.exiting(this.getClass().getName(), "actionUnsubscribeExtension"); //$NON-NLS-1$
    }

    /**
     * Enabled only when the entry has a subscription state and its extension's unsubscribe command
     * exists and is enabled.
     */
    public boolean canUnsubscribeExtension() {
        if (currentExtensionEntry != null) {
            if (currentExtensionEntry.getSubscriptionState() != null) {
                Extension extn = (Extension) currentExtensionEntry.getExtensionInfo();
                if (extn != null && extn.getUnsubscribeExtn() != null) {
                    return extn.getUnsubscribeExtn().isEnabled() && currentExtensionEntry.getSubscriptionState() != null;
                }
            }
        }
        return false;
    }

    public boolean isUnsubscribeExtensionPossible() {
        if (currentExtensionEntry != null) {
            if (currentExtensionEntry.getSubscriptionState() != null) {
                // Possible only while the subscription state equals 1.
                if (currentExtensionEntry.getSubscriptionState().equals(1)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Declared last but initialized before the constructor body runs, and after
     * columnNamesWithButtons, so the headers it receives are already set when the constructor
     * wraps it in the sorter.
     */
    SSATableModel model = new InfoExtensionStateClosure3(this, columnNamesWithButtons, true);

}
