/*
 * Shows the switch's location table in a sortable Swing table, with labels for the number of
 * administered locations and for the dynamic location API status. loadInitialData asks the session
 * to monitor a fixed set of identifiers, and startDataObjectListeners subscribes this panel to the
 * switch's LocationTable. Each update event calls refresh, unless the panel is paused. refresh
 * rewrites the labels and feeds the location list into the table model, whose getColValue works
 * out every cell, including the parent location's name and the time of the latest location alarm.
 * Three button actions send commands to one identifier on a load thread, and the matching
 * predicates read the dynamic location info to decide whether each button is available.
 * stopMonitoring and stopDataObjectListeners undo the monitoring and the subscription.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.SwitchTime;
import data.objects.CardinalCommand;
import data.objects.LocationTable;
import data.objects.Switch;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.ViewsProp;

import views.util.FormattedValue;
import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * This class shows the location table.
 */
public class InfoLocationTable extends SSAInfoPanel implements DataObjectListener {
    private static final long serialVersionUID = 1L;

    /**
     * One logger shared by every instance; most public methods log entering and exiting so calls
     * can be traced.
     */
    static Logger logger = Logger.getLogger(InfoLocationTable.class.getName());

    private JLabel jTitleLabel = null;

    /**
     * Caption and value for the number of locations; refresh writes the count into the value
     * label.
     */
    private JLabel jNumberOfAdminLocationsText = null;

    private JLabel jNumberOfAdminLocationsValue = null;

    /**
     * Caption and value for the dynamic location API status; refresh hides both labels when the
     * location table has no DynLocInfo.
     */
    private JLabel jDynamicLocApiStatusText = null;

    private JLabel jDynamicLocApiStatusValue = null;

    private JScrollPane jScrollPane = null;

    /**
     * Created lazily by getJTable during initialize(), so the constructor can attach the sorter
     * and renderers only after initialize has run.
     */
    private SSATable jTable = null;

    /**
     * Static formatter for the Max calls column, so all instances share it and each new
     * constructor replaces it. Pattern "#0" prints whole numbers, so 250.0 shows as "250". A NaN
     * value shows the localized text set as the NaN symbol.
     */
    static NumberFormat maxCallsFormat = null;

    // Attributes
    // --------------------------------------------------
    // The column info is written here
    private static final int NAME = 0;

    /**
     * Each column index must match the position of its header in columnNames and of its width in
     * the constructor's width array. Order follows array position, not the property key numbers:
     * the congestion header (key 7) is at index 8, after the external and internal call headers.
     */
    private static final int SUBNET_ADDRESS = 1;

    private static final int SUBNET_MASK = 2;

    private static final int PARENT_LOCATION = 3;

    private static final int MAX_CALLS = 4;

    private static final int CURRENT_CALLS = 5;

    private static final int EXTERNAL_CALLS = 6;

    private static final int INTERNAL_CALLS = 7;

    private static final int CONGESTION = 8;

    // The column names are defined here
    private String[] columnNames = { ViewsProp.getString("InfoLocationTable.1"), // Name
            ViewsProp.getString("InfoLocationTable.2"), // Subnet address
            ViewsProp.getString("InfoLocationTable.3"), // Subnet mask
            ViewsProp.getString("InfoLocationTable.4"), // Parent location
            ViewsProp.getString("InfoLocationTable.5"), // Max calls
            ViewsProp.getString("InfoLocationTable.6"), // Current calls
            ViewsProp.getString("InfoLocationTable.8"), // Ext calls
            ViewsProp.getString("InfoLocationTable.9"), // Int calls
            ViewsProp.getString("InfoLocationTable.7") }; // Congestion

    // The table model that holds the location data
    private SSATableModel model = new SSATableModel(columnNames, true) {
        private static final long serialVersionUID = -6780950242268409120L;

        // Works out one cell for a row object. It returns null when the row is not a
        // LocationTable.Location or when the session has no switch. Any exception raised while
        // reading the row is logged and also gives null, which DefaultTableCellRenderer draws as
        // an empty cell.
        protected Object getColValue(Object rowObject, int columnIndex) {
            Object value = null;
            // The switch is read once per cell, because it is needed both to resolve parent
            // references and to get the start time for the congestion column.
            Switch sw = mainPane.getSession().getSw();

            if (rowObject != null && sw != null) {
                try {
                    if (!(rowObject instanceof LocationTable.Location))
                        return null;

                    LocationTable.Location loc = (LocationTable.Location) rowObject;

                    switch (columnIndex) {
                    case NAME:
                        value = getValue(loc.getName());
                        break;
                    case SUBNET_ADDRESS:
                        value = getValue(loc.getSubnetAddress());
                        break;
                    case SUBNET_MASK:
                        value = getValue(loc.getSubnetMask());
                        break;
                    case PARENT_LOCATION:
                        // A location with no parent gives a null cell. If the switch cannot
                        // resolve the parent reference to a Location, the cell shows a fixed
                        // localized text instead of a name.
                        if (loc.getParentLocation() != null) {
                            Identifier ref = loc.getParentLocation();
                            Object obj = sw.getReferencedObject(ref);
                            if (obj instanceof LocationTable.Location) {
                                value = getValue(((LocationTable.Location) obj).getName());
                            } else
                                value = ViewsProp.getString("InfoLocationTable.12");
                        }
                        break;
                    case MAX_CALLS:
                        // The value is boxed as a Double so that the shared DecimalFormat,
                        // including its NaN symbol, controls how it is shown; FormattedValue
                        // carries the number together with its format.
                        value = new FormattedValue(new Double(loc.getMaxCalls()), maxCallsFormat);
                        break;
                    case CURRENT_CALLS:
                        value = getValue(loc.getCurrentCalls());
                        break;
                    case EXTERNAL_CALLS:
                        value = getValue(loc.getExternalCalls());
                        break;
                    case INTERNAL_CALLS:
                        value = getValue(loc.getInternalCalls());
                        break;
                    // Scans every alarm entry and keeps the greatest lastOccurrence by compareTo.
                    // Entries without an alarm or without generic info are skipped. If the list is
                    // null, empty, or has no usable entry, the cell stays null.
                    case CONGESTION: {
                        // show the time of the most recent location alarm
                        if (loc.getLocationAlarmList() != null && !loc.getLocationAlarmList().isEmpty()) {
                            SwitchTime last = null;
                            // The map values are cast to LocationAlarmEntry. Any other value type
                            // raises a ClassCastException, which the outer catch logs, leaving the
                            // cell null.
                            Object[] entries = loc.getLocationAlarmList().values().toArray();
                            for (int i = 0; i < entries.length; i++) {
                                LocationTable.LocationAlarmEntry entry = (LocationTable.LocationAlarmEntry) entries[i];
                                if (entry.getLocationAlarm() != null
                                        && entry.getLocationAlarm().getGenericInfo() != null) {
                                    if (last == null) {
                                        last = entry.getLocationAlarm().getGenericInfo().getLastOccurrence();
                                    } else if (entry.getLocationAlarm().getGenericInfo().getLastOccurrence()
                                            .compareTo(last) > 0) {
                                        last = entry.getLocationAlarm().getGenericInfo().getLastOccurrence();
                                    }
                                }
                            }

                            if (last != null) {
                                // The latest occurrence is added to the switch's start time to
                                // turn it into an absolute time. For example, a start time of
                                // 10:00:00 plus an occurrence of 90 seconds gives 10:01:30. The
                                // start time is cloned first so that add does not change the
                                // object held by the switch.
                                AbsoluteTime time = (AbsoluteTime) sw.getStartTime().clone();
                                time.add(last);
                                value = time;
                            }
                        }
                    }
                        break;
                    }
                } catch (Exception e) {
                    logger.throwing(getClass().getName(), "getColValue", e);
                }
            }
            return value;
        }

        public boolean updateChilds() {
            return true;
        }
    };

    /**
     * The identifiers passed to monitorData. They are kept so stopMonitoring can stop exactly the
     * same set; they stay null until the first loadInitialData, and until then stopMonitoring does
     * nothing.
     */
    private Identifier[] monitorIds = null;

    /**
     * While true, dataUpdated ignores update events; actionPause and actionResume toggle it
     * together with the model's own pause flag.
     */
    private boolean pauseMode = false;

    // Construction
    // --------------------------------------------------
    // Creates a new instance.
    // <p>
    // initialize the panel
    // <p>
    // initialize the table data model
    //
    public InfoLocationTable(Hashtable params) {
        super(params);

        // Sets the localized NaN symbol before building the shared Max calls formatter, so a NaN
        // max-calls value renders as text rather than the default NaN glyph.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setNaN(ViewsProp.getString("InfoLocationTable.11"));
        maxCallsFormat = new DecimalFormat("#0", symbols);

        // Must run before the try block, because it creates jTable through getJScrollPane. If
        // creating the table failed, jTable is null and the NullPointerException below is caught
        // and logged.
        initialize();

        try {
            // The table displays the sorter, which wraps the model, so view row order can differ
            // from model order. The model also gets a reference to the table showing it.
            TableSorter sorter = new TableSorter(model);
            jTable.setModel(sorter);
            sorter.setTableHeader(jTable.getTableHeader());
            model.setShowingTable(jTable);

            // Add renderer that centers the value in the cell
            int[] cols = new int[] { NAME, SUBNET_ADDRESS, SUBNET_MASK, PARENT_LOCATION, MAX_CALLS, CURRENT_CALLS,
                    EXTERNAL_CALLS, INTERNAL_CALLS, CONGESTION };

            // Each column gets its own centered renderer, so cell text is centered while headers
            // stay left-aligned through the header renderer set in getJTable.
            for (int i = 0; i < cols.length; i++) {
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                renderer.setHorizontalAlignment(SwingConstants.CENTER);

                jTable.getColumnModel().getColumn(cols[i]).setCellRenderer(renderer);
            }

            // add preferred column width
            int[] utilColumnWidth = { 100, 80, 100, 100, 80, 80, 80, 80, 100 };
            // Widths are set by model column index, one entry for each of the nine columns. Any
            // failure here is caught below, and the help ID after the catch is still set.
            for (int i = 0; i < utilColumnWidth.length; i++) {
                jTable.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
            }
        } catch (Exception e) {
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "InfoLocationTable", e);
        }

        // Registers the context-sensitive help ID "locations" for this panel.
        CSH.setHelpIDString(this, "locations");
    }

    // Initialization
    // --------------------------------------------------
    // This method initializes this panel
    //
    private void initialize() {
        // Builds a grid: row 0 holds the title spanning both columns, rows 1 and 2 hold the count
        // and API status caption/value pairs, and row 3 holds the scroll pane spanning both
        // columns. Only row 3 has weighty 1.0, so extra vertical space goes to the table.
        try {
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints3.gridy = 3;
            gridBagConstraints3.weightx = 1.0;
            gridBagConstraints3.weighty = 1.0;
            gridBagConstraints3.gridwidth = 2;
            gridBagConstraints3.gridx = 0;
            gridBagConstraints3.insets = new java.awt.Insets(10, 0, 0, 0);

            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.gridx = 1;
            gridBagConstraints2.ipadx = 10;
            gridBagConstraints2.ipady = 5;
            gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTHWEST;
            gridBagConstraints2.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints2.gridy = 1;
            gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
            jNumberOfAdminLocationsValue = new JLabel();
            jNumberOfAdminLocationsValue.setName("jNumberOfAdminLocationsValue");

            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.ipadx = 20;
            gridBagConstraints1.ipady = 5;
            gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
            gridBagConstraints1.gridy = 1;
            gridBagConstraints1.insets = new java.awt.Insets(0, 10, 0, 0);
            jNumberOfAdminLocationsText = new JLabel();
            jNumberOfAdminLocationsText.setName("jNumberOfAdminLocationsText");
            jNumberOfAdminLocationsText.setText(ViewsProp.getString("InfoLocationTable.10"));

            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.ipadx = 10;
            gridBagConstraints.ipady = 10;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.gridy = 0;
            jTitleLabel = new JLabel();
            jTitleLabel.setName("jTitleLabel");
            jTitleLabel.setText(getTitle());
            jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            jTitleLabel.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.BOLD, 12));

            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            gridBagConstraints5.gridx = 1;
            gridBagConstraints5.ipadx = 10;
            gridBagConstraints5.ipady = 5;
            gridBagConstraints5.anchor = java.awt.GridBagConstraints.NORTHWEST;
            gridBagConstraints5.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints5.gridy = 2;
            gridBagConstraints5.fill = java.awt.GridBagConstraints.BOTH;
            jDynamicLocApiStatusValue = new JLabel();
            jDynamicLocApiStatusValue.setName("jDynamicLocApiStatusValue");

            GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.gridx = 0;
            gridBagConstraints4.ipadx = 20;
            gridBagConstraints4.ipady = 5;
            gridBagConstraints4.anchor = java.awt.GridBagConstraints.NORTHWEST;
            gridBagConstraints4.gridy = 2;
            gridBagConstraints4.insets = new java.awt.Insets(0, 10, 0, 0);
            jDynamicLocApiStatusText = new JLabel();
            jDynamicLocApiStatusText.setName("jDynamicLocApiStatusText");
            jDynamicLocApiStatusText.setText(ViewsProp.getString("InfoLocationTable.13"));

            // The layout is set before any add call so each constraint object applies. Components
            // are placed by their explicit gridx/gridy, so the order of the add calls does not
            // change their positions.
            this.setLayout(new GridBagLayout());
            this.add(jNumberOfAdminLocationsText, gridBagConstraints1);
            this.add(jNumberOfAdminLocationsValue, gridBagConstraints2);
            this.add(jDynamicLocApiStatusText, gridBagConstraints4);
            this.add(jDynamicLocApiStatusValue, gridBagConstraints5);
            this.setName("InfoLocationTable");
            this.setPreferredSize(new java.awt.Dimension(452, 200));
            this.add(jTitleLabel, gridBagConstraints);
            this.add(getJScrollPane(), gridBagConstraints3);
        } catch (Throwable e) {
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "initializes", e);
        }
    } // end of initialize()

    // Methods for SSAInfoPanel
    // --------------------------------------------------
    // Returns the detailed title for this class
    //
    public String getTitle() {
        // Used both for the title label in initialize and as the panel's detailed title.
        return ViewsProp.getString("InfoLocationTable.0");
    }

    // Monitoring methods
    // --------------------------------------------------
    // Do the following:
    // <P>
    // Delete old objects
    // <P>
    // create the ids to monitor
    // <P>
    // start monitoring the data
    //
    public void loadInitialData(boolean reload) throws SSACommException {
        logger.entering(getClass().getName(), "loadInitialData");

        Session session = mainPane.getSession();
        Switch sw = session.getSw();

        try {
            // delete old objects
            sw.setLocationTable(null);
        } catch (Exception e) {
            logger.fine(new StringBuffer("Error while deleting old objects: ").append(e.toString()).toString());
        }

        // Six identifiers, all rooted at 39, stored in the field so the same set can be stopped
        // later.
        monitorIds = new Identifier[] { new Identifier(new int[] { 39 }),
                new Identifier(new int[] { 39, 0, -1 }),
                new Identifier(new int[] { 39, 0, -1, 6 }),
                new Identifier(new int[] { 39, 0, -1, 6, -1, 0 }),
                new Identifier(new int[] { 39, 1 }),
                new Identifier(new int[] { 39, 1, -1 })
        };

        // start monitoring the node objects
        try {
            // If monitoring fails, the same identifiers are stopped before the exception is
            // rethrown, so the caller sees the failure and no monitoring stays registered for this
            // panel.
            session.monitorData(monitorIds, mainPane.getStatusProgressBar(), 100);
        } catch (SSACommException e) {
            session.stopMonitoringData(monitorIds);
            throw e;
        }

        logger.exiting(getClass().getName(), "loadInitialData");
    } // end of loadInitialData()

    /**
     * The DataObjectListeners are enabled for all objects in SSAInfoPanel.
     * <p>
     * These listeners will be disabled in stopDataObjectListeners().
     */
    public void startDataObjectListeners() {
        logger.entering(getClass().getName(), "startDataObjectListeners");
        Session session = mainPane.getSession();
        Switch sw = session.getSw();

        // Subscribes only if a location table already exists; refresh registers the listener
        // itself if it is missing at that point.
        if (sw.getLocationTable() != null) {
            sw.getLocationTable().addDataObjectListener(this);
            logger.finest("Listener for the LocationTable object added.");
        }

        logger.exiting(getClass().getName(), "startDataObjectListeners");
    } // end of startDataObjectListeners()

    public void refresh() {
        logger.entering(getClass().getName(), "refresh");

        try {
            // If the switch has no location table, loct is null and the first call on it throws;
            // the catch below logs it and leaves the display unchanged.
            LocationTable loct = mainPane.getSession().getSw().getLocationTable();
            logger.finest(new StringBuffer("LocationTable: ").append(loct).toString());

            // The guard keeps the panel from being registered twice, which would make each update
            // event trigger two refreshes.
            if (!loct.isDataObjectListener(this)) {
                loct.addDataObjectListener(this);
            }

            // A null location list counts as zero locations.
            int count = 0;
            if (loct.getLocationList() != null) {
                count = loct.getLocationList().size();
            }

            jNumberOfAdminLocationsValue.setText("" + count);

            // The status caption and value appear only when dynamic location info exists;
            // otherwise both are hidden rather than left showing stale text.
            if (loct.getDynLocInfo() != null) {
                jDynamicLocApiStatusValue.setVisible(true);
                jDynamicLocApiStatusText.setVisible(true);

                LocationTable.DynamicLocInfo dynLoc = loct.getDynLocInfo();
                if (dynLoc != null) {
                    jDynamicLocApiStatusValue.setText(dynLoc.getLocApiStatus().toLocalizedString());
                }
            } else {
                jDynamicLocApiStatusValue.setVisible(false);
                jDynamicLocApiStatusText.setVisible(false);
            }

            // Invalidates every cached row before loading the current list, so rows removed from
            // the location table do not stay in the view.
            model.invalidateAll();
            model.updateData(loct.getLocationList());
            // Lets the main pane re-evaluate the button predicates below, because the dynamic
            // location info or its status may have changed.
            mainPane.handleButtonStateChanged();
        } catch (Exception e) {
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "refresh", e);
        }

        logger.exiting(getClass().getName(), "refresh");
    } // end of refresh()

    public void stopMonitoring(String newNodeIdent) {
        logger.entering(getClass().getName(), "stopMonitoring");

        try {
            // Null until loadInitialData has run, in which case there is nothing to stop; a
            // communication failure is only logged.
            if (monitorIds != null) {
                mainPane.getSession().stopMonitoringData(monitorIds);
            }
        } catch (SSACommException e) {
            logger.warning(e.getLocalizedMessage());
            logger.throwing(getClass().getName(), "stopMonitoring", e);
        }

        logger.exiting(getClass().getName(), "stopMonitoring");
    } // end of stopMonitoring()

    /**
     * The DataObjectListeners are disabled for all objects in SSAInfoPanel.
     * <p>
     * These listeners were enabled in startDataObjectListeners().
     */
    public void stopDataObjectListeners(String newNodeIdent) {
        logger.entering(getClass().getName(), "stopDataObjectListeners");
        Switch sw = mainPane.getSession().getSw();

        // Removes the listener only when a location table exists; otherwise there is nothing it
        // could be registered on.
        if (sw.getLocationTable() != null)
            sw.getLocationTable().removeDataObjectListener(this);

        logger.exiting(getClass().getName(), "stopDataObjectListeners");
    } // end of stopDataObjectListeners()

    public void dataUpdated(DataObjectEvent e) {
        logger.entering(getClass().getName(), "dataUpdated");

        // While paused, events are ignored; actionResume calls refresh once to show the data
        // collected in the meantime.
        if (!pauseMode) {
            refresh();
        }

        logger.exiting(getClass().getName(), "dataUpdated");
    } // end of dataUpdated()

    public boolean updateChilds() {
        return true;
    }

    // Controle construction
    // --------------------------------------------------
    // This method initializes this jScrollPane
    //
    private JScrollPane getJScrollPane() {
        // Created once; later calls return the same pane, whose viewport holds the table from
        // getJTable.
        if (jScrollPane == null) {
            try {
                jScrollPane = new JScrollPane();
                jScrollPane.setName("jScrollPane");
                jScrollPane.setPreferredSize(new java.awt.Dimension(300, 100));
                jScrollPane.setViewportView(getJTable());
            } catch (Throwable e) {
                logger.severe(e.toString());
                logger.throwing(getClass().getName(), "getJScrollPane", e);
            }
        }

        return jScrollPane;
    }

    // This method initializes this jTable
    //
    private JTable getJTable() {
        if (jTable == null) {
            try {
                jTable = new SSATable();
                jTable.setName("jTable");
                jTable.getTableHeader().setDefaultRenderer(new SSAHeaderRenderer(SwingConstants.LEFT, true));
                jTable.getTableHeader().setOpaque(false);
                // Single selection only; every selection change asks the main pane to update its
                // buttons.
                jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                jTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        logger.finest("ListSelectionEvent");
                        fireButtonStateChanged();
                    }
                });
            } catch (Throwable e) {
                logger.severe(e.toString());
                logger.throwing(getClass().getName(), "getJTable", e);
            }
        }
        return jTable;
    }

    // Implementation of Pause/Resume
    // --------------------------------------------------
    public void actionPause() {
        // Sets both the panel's and the model's pause flag, then refreshes once so the display
        // matches the moment of pausing.
        pauseMode = true;
        model.setPauseMode(true);
        refresh();
    }

    /**
     * Clears both pause flags, then refreshes once so the view catches up with updates that were
     * skipped while paused.
     */
    public void actionResume() {
        pauseMode = false;
        model.setPauseMode(false);
        refresh();
    }

    public boolean canPauseResume() {
        return true;
    }

    public boolean isPauseResumePossible() {
        return true;
    }

    // Implementation of Control Buttons
    // --------------------------------------------------

    public boolean canTestLocApi() {
        // True exactly when the location table has dynamic location info. The table itself must
        // exist, otherwise the NullPointerException reaches the caller.
        LocationTable loct = mainPane.getSession().getSw().getLocationTable();
        if (loct.getDynLocInfo() != null) {
            return true;
        }

        return false;
    }

    public boolean isTestLocApiPossible() {
        LocationTable loct = mainPane.getSession().getSw().getLocationTable();
        if (loct.getDynLocInfo() != null) {
            LocationTable.DynamicLocInfo dynLoc = loct.getDynLocInfo();
            // The Test Location API button is enabled only when the status's integer value is
            // anything other than 1.
            if (dynLoc != null && dynLoc.getLocApiStatus().getValue().getIntValue() != 1) {
                return true;
            }
        }

        return false;
    }

    public void actionTestLocApi() {
        logger.entering(getClass().getName(), "actionTestLocApi");

        LocationTable loct = mainPane.getSession().getSw().getLocationTable();

        if (loct != null) {
            // Sends the cardinal value 1 to identifier {39, 1, 1}. The command runs through
            // startInLoadThread, so this method returns before it completes, and a communication
            // failure is only logged.
            final Identifier id = new Identifier(new int[] { 39, 1, 1 });
            final CardinalCommand cmd = new CardinalCommand(new Cardinal(1L));

            mainPane.startInLoadThread(new Runnable() {
                public void run() {
                    try {
                        mainPane.getSession().executeCommand(id, cmd, mainPane.getStatusProgressBar(), 100);
                    } catch (SSACommException e) {
                        logger.warning(new StringBuffer("Can't execute Test Location API command: ")
                                .append(e.getMessage()).toString());
                    }
                }
            });
        }

        logger.exiting(getClass().getName(), "actionTestLocApi");
    }

    public boolean canCloseLocApi() {
        // Same check as canTestLocApi: true only when dynamic location info exists, and it throws
        // if the switch has no location table.
        LocationTable loct = mainPane.getSession().getSw().getLocationTable();
        if (loct.getDynLocInfo() != null) {
            return true;
        }

        return false;
    }

    public boolean isCloseLocApiPossible() {
        LocationTable loct = mainPane.getSession().getSw().getLocationTable();
        if (loct.getDynLocInfo() != null) {
            LocationTable.DynamicLocInfo dynLoc = loct.getDynLocInfo();
            // The Close Location API button is enabled only when the status's integer value is
            // anything other than 3.
            if (dynLoc != null && dynLoc.getLocApiStatus().getValue().getIntValue() != 3) {
                return true;
            }
        }

        return false;
    }

    public void actionCloseLocApi() {
        logger.entering(getClass().getName(), "actionCloseLocApi");

        LocationTable loct = mainPane.getSession().getSw().getLocationTable();

        if (loct != null) {
            final Identifier id = new Identifier(new int[] { 39, 1, 1 });
            // Same identifier as the test action, but with the cardinal value 2; it runs on the
            // load thread, and failures are only logged.
            final CardinalCommand cmd = new CardinalCommand(new Cardinal(2L));

            mainPane.startInLoadThread(new Runnable() {
                public void run() {
                    try {
                        mainPane.getSession().executeCommand(id, cmd, mainPane.getStatusProgressBar(), 100);
                    } catch (SSACommException e) {
                        logger.warning(new StringBuffer("Can't execute Close Location API command: ")
                                .append(e.getMessage()).toString());
                    }
                }
            });
        }

        logger.exiting(getClass().getName(), "actionCloseLocApi");
    }

    public boolean canClearDynLoc() {
        // True only when dynamic location info exists, and it throws if the switch has no location
        // table.
        LocationTable loct = mainPane.getSession().getSw().getLocationTable();
        if (loct.getDynLocInfo() != null) {
            return true;
        }

        return false;
    }

    /**
     * Unlike the other two enablement predicates, this one does not check the status, so the
     * button is enabled whenever dynamic location info exists.
     */
    public boolean isClearDynLocPossible() {
        LocationTable loct = mainPane.getSession().getSw().getLocationTable();
        if (loct.getDynLocInfo() != null) {
            return true;
        }

        return false;
    }

    public void actionClearDynLoc() {
        logger.entering(getClass().getName(), "actionClearDynLoc");
        LocationTable loct = mainPane.getSession().getSw().getLocationTable();

        if (loct != null) {
            final Identifier id = new Identifier(new int[] { 39, 1, 1 });
            // Third command on the same identifier, with the cardinal value 3. The three actions
            // differ only in this value and in their log message.
            final CardinalCommand cmd = new CardinalCommand(new Cardinal(3L));

            mainPane.startInLoadThread(new Runnable() {
                public void run() {
                    try {
                        mainPane.getSession().executeCommand(id, cmd, mainPane.getStatusProgressBar(), 100);
                    } catch (SSACommException e) {
                        logger.warning(new StringBuffer("Can't execute Clear Dynamic Location command: ")
                                .append(e.getMessage()).toString());
                    }
                }
            });
        }

        logger.exiting(getClass().getName(), "actionClearDynLoc");
    } // end of actionClearDynLoc()
} // end of class InfoLocationTable
