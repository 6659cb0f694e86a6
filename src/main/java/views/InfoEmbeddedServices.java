/*
 * Shows the switch's embedded-services state: server status, two slot values on some hardware, a
 * licence table with two licence types, installed and active port counts with a usage chart, the
 * last congestion-alarm time, and a table of active ports. loadInitialData asks the session to
 * monitor five identifiers, and startDataObjectListeners then registers this panel on the
 * voice-mail and licence objects and a separate listener on the switch. Each event reaching
 * dataUpdated rebuilds the whole panel through refresh unless paused, while switch events only
 * redraw the time-in-state column. stopDataObjectListeners and stopMonitoring undo the
 * registrations. EmbeddedPortInfo classifies a call's two ends so that actionCallDetails can
 * choose which call to open.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.basictypes.AbsoluteTime;
import data.basictypes.SwitchTime;
import data.enums.CallPartyStateEnum;
import data.enums.CallPartyTypeEnum;
import data.objects.Call;
import data.objects.CallEnd;
import data.objects.GenericAlarmInfo;
import data.objects.LicenceInfo;
import data.objects.Switch;
import data.objects.SystemInfo;
import data.objects.SystemResource;
import data.objects.VoiceMailInfo;

import java.awt.BorderLayout;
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
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.ViewsProp;

import views.util.MonitorHelper;
import views.util.MultiLineCellRenderer;
import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;
import views.util.UsageChart;

/**
 * Class to display Voice Mail Info
 */
public class InfoEmbeddedServices extends SSAInfoPanel implements DataObjectListener
{
    private static final long serialVersionUID = 1L;
    
    static Logger logger = Logger.getLogger(InfoExtensionState.class.getName());
    
    /**
     * Identifiers handed to session.monitorData in loadInitialData, kept so that stopMonitoring
     * and the failure path of loadInitialData stop exactly the same set; while still null,
     * stopMonitoring skips the session call.
     */
    private Identifier[] monitorIds = null;
    /**
     * Set by actionPause and cleared by actionResume; while true, dataUpdated drops events instead
     * of calling refresh.
     */
    private boolean pauseMode = false;
    /**
     * System resource looked up with key 6 in each refresh; the panel listens on whichever
     * resource the latest refresh found, and stopDataObjectListeners removes the listener from
     * that one.
     */
    private SystemResource embeddedRes = null;
 
    /**
     * Last switch up time seen by switchListener; each new up time is compared against it so that
     * the time-in-state column is redrawn only when the value differs.
     */
    SwitchTime switchTime = null;

    /**
     * Built in the constructor from the session; stopMonitoring calls removeAll on it before
     * stopping the session monitoring.
     */
    MonitorHelper monitorHelper = null;
    /**
     * Helper class to interpret the embedded services informations.
     */
    static class EmbeddedPortInfo
    {
        /**
         * Localized label picked by the matching constructor branch; stays null when the call is
         * null or no branch matches.
         */
        private String serviceType = null;
        private String name = null;
        /**
         * End of the call treated as the service side; otherEnd always holds the opposite end of
         * the same call.
         */
        private CallEnd embeddedEnd = null;
        CallEnd otherEnd = null;
        /**
         * True only for the two branches that match end state 14; actionCallDetails uses it to
         * switch to the referenced call.
         */
        private boolean recording = false;
        
        public EmbeddedPortInfo(Call call)
        {
            // With a null call every field keeps its default, so the getters return null and
            // isRecording returns false.
            if(call == null)
            {
                return;
            }
            
            // Types and states stay null for a missing end, which is why each test below checks
            // for null before comparing.
            CallPartyTypeEnum iType = null;
            CallPartyStateEnum iState = null;
            CallPartyTypeEnum rType = null;
            CallPartyStateEnum rState = null;
            
            if(call.getIEnd() != null)
            {
                iType = call.getIEnd().getType();
                iState = call.getIEnd().getEndState();
            }
            if(call.getREnd() != null)
            {
                rType = call.getREnd().getType();
                rState = call.getREnd().getEndState();
            }
            
            if(iState != null && iState.equals(14))
            {
                serviceType = ViewsProp.getString("InfoEmbeddedServices.0");
                embeddedEnd = call.getREnd();
                otherEnd = call.getIEnd();
                name = embeddedEnd.getMailboxText();
                recording = true;
            }
            else if(rState != null && rState.equals(14))
            {
                serviceType = ViewsProp.getString("InfoEmbeddedServices.0");
                embeddedEnd = call.getIEnd();
                otherEnd = call.getREnd();
                name = embeddedEnd.getMailboxText();
                recording = true;
            }
            else if((iState != null && iState.equals(25)) ||
               (iState != null && iState.equals(24)) ||
                (iType != null && iType.equals(14)))
            {
                serviceType = ViewsProp.getString("InfoEmbeddedServices.4");
                embeddedEnd = call.getIEnd();
                otherEnd = call.getREnd();
                name = getAnnouncementName(embeddedEnd);
            }
            else if((rState != null && rState.equals(25)) ||
                    (rState != null && rState.equals(24)) ||
                     (rType != null && rType.equals(14))) 
            {
                serviceType = ViewsProp.getString("InfoEmbeddedServices.4");
                embeddedEnd = call.getREnd();
                otherEnd = call.getIEnd();
                name = getAnnouncementName(embeddedEnd);
            }
            else if(iType != null && iType.equals(10))
            {
                serviceType = ViewsProp.getString("InfoEmbeddedServices.10");
                embeddedEnd = call.getIEnd();
                otherEnd = call.getREnd();
                name = getValue(embeddedEnd.getAAName());
            }
            else if(rType != null && rType.equals(10))
            {
                serviceType = ViewsProp.getString("InfoEmbeddedServices.10");
                embeddedEnd = call.getREnd();
                otherEnd = call.getIEnd();
                name = getValue(embeddedEnd.getAAName());
            }
        }
        
        /**
         * Returns the announcement text and, when an announcement number is also present, appends
         * ", <label> <number>"; for example announcement "Welcome" with number 3 gives "Welcome,
         * <label> 3". A number without an announcement text still yields null, because the append
         * requires name to be non-null.
         */
        private static String getAnnouncementName(CallEnd ce)
        {
            String name = null;
            if(ce.getVmAnnouncement() != null)
            {
                name = ce.getVmAnnouncement().toString();
            }
            if(ce.getAnnouncementNumber() != null && name != null)
            {
                name = new StringBuffer(name)
                        .append(", ")
                        .append(ViewsProp.getString("InfoEmbeddedServices.44"))
                        .append(" ").append(ce.getAnnouncementNumber())
                        .toString(); //$NON-NLS-1$
            }
            return name;
        }
        
        /**
         * @return the name
         */
        public String getName()
        {
            return name;
        }
        /**
         * @return the otherEnd
         */
        public CallEnd getOtherEnd()
        {
            return otherEnd;
        }
        /**
         * @return the serviceType
         */
        public String getServiceType()
        {
            return serviceType;
        }
        /**
         * @return the embeddedEnd
         */
        public CallEnd getembeddedEnd()
        {
            return embeddedEnd;
        }
        /**
         * @return the recording
         */
        public boolean isRecording()
        {
            return recording;
        }
    } // class EmbeddedPortInfo
    
    // Alles GUI-Komponenten

    private JLabel jTitleLabel = null;
    private JLabel jServerStatusText = null;
    private JLabel jServerStatusValue = null;
    private JLabel jLicensesText = null;
    private JPanel jLicensesPanel = null;
    private JTable jLicensesTable = null;
    private JLabel jNumServicePortsText = null;
    private JLabel jNumServicePortsValue = null;
    private JLabel jNumServicePortsInUseText = null;
    private JLabel jNumServicePortsInUseValue = null;
    /**
     * Created lazily by getPortUsageChart; refresh hides it whenever no installed ports are
     * reported.
     */
    private UsageChart portUsageChart = null;
    private JLabel jLastDateServicePortsAllUsedText = null;
    private JLabel jLastDateServicePortsAllUsedValue = null;
    private JLabel jPortsText = null;
    private JScrollPane jPortsScrollPane = null;
    private SSATable jPortsTable = null;
    
    private JLabel jStaticServerLabel = null;
    private JLabel jStaticServerValue = null;
    private JLabel jDynamicServerLabel = null;
    private JLabel jDynamicServerValue = null;
    
    /**
     * Static and rebuilt by every constructor call, so all panels share the formatter built last;
     * it prints whole numbers with pattern "#0" and shows NaN as a localized text.
     */
    static NumberFormat availableInstancesFormat = null;
    
    // end GUI-Komponenten
    
    // Daten für Licence Tabelle
    private static final int LICENSE_NAME = 0;
    /**
     * Column positions in the licence table; they must stay in the order of
     * columnNamesLicensesTable and of the width array in initTables.
     */
    private static final int AVAILABLE_INSTANCES = 1;    
    private static final int LICENSES_IN_USE = 2;                                                         
    /**
     * Declared before licensesModel so the array is already filled when the model initializer
     * receives it; field initializers run in declaration order.
     */
    private String[] columnNamesLicensesTable =
    { 
            ViewsProp.getString("InfoLicenses.0"),
            ViewsProp.getString("InfoLicenses.1"),
            ViewsProp.getString("InfoLicenses.2") };
    /**
     * Created during field initialization, right after super(params), so it exists by the time
     * initTables wraps it in a sorter.
     */
    private SSATableModel licensesModel =
        new InfoEmbeddedServicesClosure(this, columnNamesLicensesTable, true);
         
    // Daten für Ports Tabelle
    private static final int CALL_REF = 0;    
    private static final int SERVICE_TYPE = 1;
    private static final int NAME = 2;
    private static final int CALL_STATE = 3; 
    private static final int TIME_IN_STATE = 4;
    private static final int DIRECTION = 5;
    private static final int OTHER_PARTY_ON_CALL = 6;
    private String[] columnNamesPortsTable =
    { 
        ViewsProp.getString("InfoEmbeddedServices.15"),
        ViewsProp.getString("InfoEmbeddedServices.16"),
        ViewsProp.getString("InfoEmbeddedServices.17"),
        ViewsProp.getString("InfoEmbeddedServices.18"),
        ViewsProp.getString("InfoEmbeddedServices.19"),
        ViewsProp.getString("InfoEmbeddedServices.20"),
        ViewsProp.getString("InfoEmbeddedServices.21") };
    /**
     * Like licensesModel, built from headers declared just above; actionPause and actionResume
     * toggle pause mode on this model only.
     */
    private SSATableModel portsModel =
        new InfoEmbeddedServicesClosure2(this, columnNamesPortsTable, true);
    
    /**
     * Kept separate from the panel's own dataUpdated so that switch events trigger only a
     * single-column refresh rather than a full refresh; stopDataObjectListeners removes this same
     * instance.
     */
    private DataObjectListener switchListener = 
        new DataObjectListener() {

            public void dataUpdated(DataObjectEvent e)
            {
                // The switch is fetched from the session on each event rather than cached in the
                // listener.
                Switch sw = 
                    mainPane.getSession().getSw();  
                SwitchTime newTime = sw.getSwitchUpTime();
                // Only a changed up time refreshes the column, so repeated switch events with an
                // unchanged time redraw nothing.
                if(!newTime.equals(switchTime))                     
                {                    
                  switchTime = newTime;                    
                  portsModel.refreshColumn(TIME_IN_STATE);                                     
                }
            }
            
            // Returns false, whereas the panel's own updateChilds returns true, so the two
            // listeners answer this question differently.
            public boolean updateChilds() {
                return false;
            }           
    };
    
    /**
     * Constructor for InfoEmbeddedServices.
     * @param params
     */
    public InfoEmbeddedServices(Hashtable params)
    {
        // super(params) runs first, then the field initializers (headers, both models,
        // switchListener), then the statements below.
        super(params);  
        
        // Each call builds a fresh symbol set so the NaN text comes from the current ViewsProp
        // strings.
        DecimalFormatSymbols symbol =
            new DecimalFormatSymbols();
        symbol.setNaN(ViewsProp.getString("InfoLicenses.15"));
        availableInstancesFormat =
            new DecimalFormat("#0", symbol); //$NON-NLS-1$
        
        // initialize must come before initTables: it creates jLicensesTable and jPortsTable
        // through getJLicensesPanel and getJPortsScrollPane, and initTables sets models on them.
        initialize();
        // Uses mainPane, which must therefore already be set once super(params) returns.
        monitorHelper = new MonitorHelper(mainPane.getSession());
        // If the tables were not built, the calls inside throw and the catch in initTables only
        // logs, leaving the tables without models.
        initTables();

        // HelpSupport
        CSH.setHelpIDString(this, "Embedded");
    }

    /**
     * Wraps each model in a TableSorter, links the sorter to the table header so header clicks
     * sort, and tells the model which table shows it; then sets renderers and preferred widths.
     * Any exception is logged and the remaining steps are skipped.
     */
    private void initTables()  
    {
        try
        {
            // Licenses Table
            TableSorter licensesSorter =
                new TableSorter(licensesModel);
            jLicensesTable.setModel(licensesSorter);
            licensesSorter.setTableHeader(jLicensesTable.getTableHeader());
            licensesModel.setShowingTable(jLicensesTable);
            // All three licence columns get centered text, each through its own renderer instance.
            final int[] centeredLicenseColumns =
            {
                    LICENSE_NAME,
                    AVAILABLE_INSTANCES,
                    LICENSES_IN_USE
             };
            for(int i = 0; i < centeredLicenseColumns.length; i++)
            {
                DefaultTableCellRenderer renderer= new DefaultTableCellRenderer();
                renderer.setHorizontalAlignment(SwingConstants.CENTER);
                jLicensesTable.getColumnModel().getColumn(centeredLicenseColumns[i]).setCellRenderer(renderer);
                
            }
       
            // Widths are applied by position 0 to 2, which matches the licence column constants.
            final int[] licenseTableColumnWidth =
            {
                    150, 70, 70
            };
            for(int i = 0; i < licenseTableColumnWidth.length; i++)
            {
                jLicensesTable.getColumnModel().getColumn(i).setPreferredWidth(licenseTableColumnWidth[i]);
            }
            
            // Ports Table
            TableSorter portsSorter =
                new TableSorter(portsModel);
            jPortsTable.setModel(portsSorter);
            portsSorter.setTableHeader(jPortsTable.getTableHeader());
            portsModel.setShowingTable(jPortsTable);
            // Every port column except OTHER_PARTY_ON_CALL is centered; that column instead gets a
            // multi-line renderer below.
            final int[] centeredPortsColumns =
            {
                    CALL_REF,
                    SERVICE_TYPE,
                    NAME,
                    CALL_STATE,
                    TIME_IN_STATE,
                    DIRECTION
             };
            for(int i = 0; i < centeredPortsColumns.length; i++)
            {
                DefaultTableCellRenderer renderer= new DefaultTableCellRenderer();
                renderer.setHorizontalAlignment(SwingConstants.CENTER);
                jPortsTable.getColumnModel().getColumn(centeredPortsColumns[i]).setCellRenderer(renderer);
            }        
            jPortsTable.getColumnModel().getColumn(OTHER_PARTY_ON_CALL).setCellRenderer(new MultiLineCellRenderer());
            // Seven widths, one per port column, applied by position; adding a column needs a
            // matching width here.
            final int[] embeddedPortsTableColumnWidth =
            {
                    70, 100, 100, 100, 70, 70, 100
            };
            for(int i = 0; i < embeddedPortsTableColumnWidth.length; i++)
            {
                jPortsTable.getColumnModel().getColumn(i).setPreferredWidth(embeddedPortsTableColumnWidth[i]);
            }
            
            
        }
        catch(Exception e)
        {
            // The error is logged but not rethrown, so the constructor completes with whatever
            // setup had been done.
            logger.warning(e.toString());
            logger.throwing(this.getClass().getName(),
                "initTables", //$NON-NLS-1$
                e
            );
        }
    }

    /**
     * This method initializes this.
     * 
     * @return void
     */
    private void initialize()
    {
        // Builds a GridBagLayout with explicit grid coordinates: row 0 title, row 1 server status,
        // rows 2 and 3 static and dynamic slot, row 4 licence caption, row 5 licence panel, rows 7
        // to 9 port counts and last all-used date, with the chart at column 2 spanning rows 7 and
        // 8, row 10 ports caption, row 11 ports table. Because each constraint carries its own
        // gridx and gridy, the order of the add calls does not set positions.
        try
        {
            GridBagConstraints gridBagConstraints16 =	new GridBagConstraints();
            gridBagConstraints16.gridx = 1;
            gridBagConstraints16.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints16.anchor = GridBagConstraints.WEST;
            gridBagConstraints16.gridwidth = 2;
            gridBagConstraints16.ipadx = 10;
            gridBagConstraints16.gridy = 3;
            jDynamicServerValue = new JLabel();
            // Starts with the literal text "JLabel"; refresh replaces it only when
            // sw.isSAMBAV2Hardware() is true and a dynamic slot object exists.
            jDynamicServerValue.setText("JLabel");
            GridBagConstraints gridBagConstraints15 =	new GridBagConstraints();
            gridBagConstraints15.gridx = 0;
            gridBagConstraints15.anchor = GridBagConstraints.WEST;
            gridBagConstraints15.ipadx = 10;
            gridBagConstraints15.ipady = 5;
            gridBagConstraints15.gridy = 3;
            jDynamicServerLabel = new JLabel();
            jDynamicServerLabel.setText(ViewsProp.getString("InfoEmbeddedServices.51")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints12 =	new GridBagConstraints();
            gridBagConstraints12.gridx = 1;
            gridBagConstraints12.gridwidth = 2;
            gridBagConstraints12.ipadx = 10;
            gridBagConstraints12.ipady = 5;
            gridBagConstraints12.anchor = GridBagConstraints.WEST;
            gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints12.gridy = 2;
            jStaticServerValue = new JLabel();
            // Same initial text as the dynamic value; refresh overwrites it only when a static
            // slot object exists.
            jStaticServerValue.setText("JLabel");
            GridBagConstraints gridBagConstraints11 =	new GridBagConstraints();
            gridBagConstraints11.gridx = 0;
            gridBagConstraints11.anchor = GridBagConstraints.WEST;
            gridBagConstraints11.ipadx = 10;
            gridBagConstraints11.ipady = 5;
            gridBagConstraints11.gridy = 2;
            jStaticServerLabel = new JLabel();
            jStaticServerLabel.setText(ViewsProp.getString("InfoEmbeddedServices.50")); //$NON-NLS-1$
            GridBagConstraints gridBagConstraints10 =	new GridBagConstraints();
            // Chart cell: column 2, spanning rows 7 and 8 beside the two port counts, filling its
            // cell, with a 20-pixel left inset.
            gridBagConstraints10.fill = GridBagConstraints.BOTH;
            gridBagConstraints10.gridx = 2;
            gridBagConstraints10.ipadx = 10;
            gridBagConstraints10.ipady = 5;
            gridBagConstraints10.gridheight = 2;
            gridBagConstraints10.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints10.insets = new Insets(0, 20, 0, 0);
            gridBagConstraints10.gridy = 7;
            GridBagConstraints gridBagConstraints6 =	new GridBagConstraints();
            gridBagConstraints6.gridx = 0;
            gridBagConstraints6.ipadx = 10;
            gridBagConstraints6.ipady = 5;
            gridBagConstraints6.insets = new Insets(10, 0, 0, 0);
            gridBagConstraints6.anchor = GridBagConstraints.WEST;
            gridBagConstraints6.gridwidth = 3;
            gridBagConstraints6.gridy = 10;
            jPortsText = new JLabel();
            jPortsText.setName("jPortsText");
            jPortsText.setText(ViewsProp.getString("InfoEmbeddedServices.28"));
            
            
            GridBagConstraints gridBagConstraints4 =	new GridBagConstraints();
            // Licence panel spans all three columns of row 5 with horizontal weight 1 and a
            // 10-pixel gap below.
            gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints4.gridy = 5;
            gridBagConstraints4.weightx = 1.0;
            gridBagConstraints4.gridwidth = 3;
            gridBagConstraints4.gridx = 0;
            gridBagConstraints4.insets = new Insets(0, 0, 10, 0);
            gridBagConstraints4.anchor = GridBagConstraints.NORTHWEST;
            GridBagConstraints gridBagConstraints5 =	new GridBagConstraints();
            // The ports scroll pane is the only component with weighty 1, so it takes all extra
            // vertical space when the panel grows.
            gridBagConstraints5.fill = GridBagConstraints.BOTH;
            gridBagConstraints5.gridy = 11;
            gridBagConstraints5.weightx = 1.0;
            gridBagConstraints5.weighty = 1.0;
            gridBagConstraints5.gridwidth = 3;
            gridBagConstraints5.gridx = 0;
            GridBagConstraints gridBagConstraints14 =	new GridBagConstraints();
            gridBagConstraints14.gridx = 1;
            gridBagConstraints14.ipadx = 10;
            gridBagConstraints14.ipady = 5;
            gridBagConstraints14.anchor = GridBagConstraints.WEST;
            gridBagConstraints14.gridy = 9;
            // Text stays empty until refresh sets the last congestion-alarm time, or an empty
            // string when there is none.
            jLastDateServicePortsAllUsedValue = new JLabel();
            jLastDateServicePortsAllUsedValue.setName("jLastDateServicePortsAllUsedValue");
            GridBagConstraints gridBagConstraints13 =	new GridBagConstraints();
            gridBagConstraints13.gridx = 0;
            gridBagConstraints13.ipadx = 10;
            gridBagConstraints13.ipady = 5;
            gridBagConstraints13.anchor = GridBagConstraints.WEST;
            gridBagConstraints13.gridy = 9;
            jLastDateServicePortsAllUsedText = new JLabel();
            jLastDateServicePortsAllUsedText.setName("jLastDateServicePortsAllUsedText");
            jLastDateServicePortsAllUsedText.setText(ViewsProp.getString("InfoEmbeddedServices.30"));
            GridBagConstraints gridBagConstraints9 =	new GridBagConstraints();
            gridBagConstraints9.gridx = 1;
            gridBagConstraints9.ipadx = 10;
            gridBagConstraints9.ipady = 5;
            gridBagConstraints9.anchor = GridBagConstraints.WEST;
            gridBagConstraints9.insets = new Insets(0, 0, 5, 0);
            gridBagConstraints9.gridy = 8;
            jNumServicePortsInUseValue = new JLabel();
            jNumServicePortsInUseValue.setName("jNumServicePortsInUseValue");
            GridBagConstraints gridBagConstraints8 =	new GridBagConstraints();
            gridBagConstraints8.gridx = 0;
            gridBagConstraints8.ipadx = 10;
            gridBagConstraints8.ipady = 5;
            gridBagConstraints8.anchor = GridBagConstraints.WEST;
            gridBagConstraints8.gridy = 8;
            jNumServicePortsInUseText = new JLabel();
            jNumServicePortsInUseText.setName("jNumServicePortsInUseText");
            jNumServicePortsInUseText.setText(ViewsProp.getString("InfoEmbeddedServices.31"));
            GridBagConstraints gridBagConstraints7 =	new GridBagConstraints();
            gridBagConstraints7.gridx = 1;
            gridBagConstraints7.ipadx = 10;
            gridBagConstraints7.ipady = 5;
            gridBagConstraints7.anchor = GridBagConstraints.WEST;
            gridBagConstraints7.gridy = 7;
            jNumServicePortsValue = new JLabel();
            jNumServicePortsValue.setName("jNumServicePortsValue");
            GridBagConstraints gridBagConstraints3 =	new GridBagConstraints();
            gridBagConstraints3.gridx = 0;
            gridBagConstraints3.ipadx = 10;
            gridBagConstraints3.ipady = 5;
            gridBagConstraints3.anchor = GridBagConstraints.WEST;
            gridBagConstraints3.gridy = 7;
            jNumServicePortsText = new JLabel();
            jNumServicePortsText.setName("jNumServicePortsText");
            jNumServicePortsText.setText(ViewsProp.getString("InfoEmbeddedServices.32"));
            
            GridBagConstraints gridBagConstraints2 =	new GridBagConstraints();
            gridBagConstraints2.gridx = 0;
            gridBagConstraints2.ipadx = 10;
            gridBagConstraints2.ipady = 5;
            gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints2.insets = new Insets(10, 0, 0, 0);
            gridBagConstraints2.gridwidth = 3;
            gridBagConstraints2.gridy = 4;
            jLicensesText = new JLabel();
            jLicensesText.setName("jLicensesText");
            jLicensesText.setText(ViewsProp.getString("InfoEmbeddedServices.33"));
            
            
            GridBagConstraints gridBagConstraints1 =	new GridBagConstraints();
            gridBagConstraints1.gridx = 1;
            gridBagConstraints1.ipadx = 10;
            gridBagConstraints1.ipady = 5;
            gridBagConstraints1.anchor = GridBagConstraints.WEST;
            gridBagConstraints1.insets = new Insets(0, 0, 0, 0);
            gridBagConstraints1.gridwidth = 2;
            gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints1.gridy = 1;
            jServerStatusValue = new JLabel();
            jServerStatusValue.setName("jServerStatusValue");
            GridBagConstraints gridBagConstraints =	new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.ipadx = 10;
            gridBagConstraints.ipady = 5;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.gridy = 1;
            jServerStatusText = new JLabel();
            jServerStatusText.setName("jServerStatusText");
            jServerStatusText.setText(ViewsProp.getString("InfoEmbeddedServices.34"));
            
            // Title spans all three columns of row 0; its label text is centered.
            GridBagConstraints constraints =	new GridBagConstraints();
            constraints.gridx = 0;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.weightx = 1.0;
            constraints.ipady = 10;
            constraints.anchor = GridBagConstraints.NORTHWEST;
            constraints.weightx = 0.0;
            constraints.ipadx = 10;
            constraints.gridwidth = 3;
            constraints.gridy = 0;
            jTitleLabel = new JLabel();
            jTitleLabel.setName("jTitleLabel");
            jTitleLabel.setText(getTitle());
            jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            jTitleLabel.setFont(new Font("Dialog", Font.BOLD, 12));
            this.setLayout(new GridBagLayout());
            // Preferred size of 452 by 300 pixels; the ports table row absorbs any space beyond
            // it.
            this.setPreferredSize(new java.awt.Dimension(452,300));
            this.add(jTitleLabel, constraints);
            this.add(jServerStatusText, gridBagConstraints);
            this.add(jServerStatusValue, gridBagConstraints1);
            this.add(jLicensesText, gridBagConstraints2);
            // First call to getJLicensesPanel also creates the licence table through
            // getJLicensesTable.
            this.add(getJLicensesPanel(), gridBagConstraints4);
            this.add(jNumServicePortsValue, gridBagConstraints7);
            this.add(jNumServicePortsInUseValue, gridBagConstraints9);
            this.add(jNumServicePortsText, gridBagConstraints3);
            this.add(jNumServicePortsInUseText, gridBagConstraints8);
            this.add(getPortUsageChart(), gridBagConstraints10);
            this.add(jLastDateServicePortsAllUsedText, gridBagConstraints13);
            this.add(jLastDateServicePortsAllUsedValue, gridBagConstraints14);
            this.add(jPortsText, gridBagConstraints6);
            // First call to getJPortsScrollPane also creates jPortsTable, which initTables relies
            // on afterwards.
            this.add(getJPortsScrollPane(), gridBagConstraints5);
            this.add(jStaticServerLabel, gridBagConstraints11);
            this.add(jStaticServerValue, gridBagConstraints12);
            this.add(jDynamicServerLabel, gridBagConstraints15);
            this.add(jDynamicServerValue, gridBagConstraints16);
        }
        catch (Throwable e)
        {
            // Catches Throwable, so a failure while building leaves a partly filled panel and only
            // a log entry.
            logger.warning(e.toString());
            logger.throwing(this.getClass().getName(),
                "initializes", //$NON-NLS-1$
                e
            );
        }
    }

    /**
     * This method return the long title of the panel.
     * 
     * @return title
     */
    public String getTitle()
    {
        return ViewsProp.getString("InfoEmbeddedServices.37");
    }

    /**
     * Starts monitoring of switch objects.
     * 
     * @param reload
     * @throws SSACommException
     */
    public void loadInitialData(boolean reload)throws SSACommException
    {
        // Clears the old voice-mail object, then starts monitoring; if monitoring fails,
        // monitoring of the same identifiers is stopped and the exception is passed on to the
        // caller.
        logger.entering(this.getClass().getName(),
            "loadInitialData"); //$NON-NLS-1$

        Session session =
            mainPane.getSession();
        Switch sw =
            session.getSw();
        
        try
        {
            // Failures while clearing are logged at fine level only and do not stop the monitoring
            // step.
            sw.setVoiceMail(null);
        }
        catch(Exception e)
        {
            logger.fine(
                new StringBuffer("Error while deleting old objects: ") //$NON-NLS-1$
                .append(e.toString())
                .toString()
            );
        }

        // The five identifiers go into the field so the same list is used later by stopMonitoring.
        monitorIds =
    		new Identifier[]{
	            new Identifier(new int[]{ 16 }),
	            new Identifier(new int[]{ 14 }),
	            new Identifier(new int[]{ 6 }),
	            new Identifier(new int[]{ 16, 8 }),
	            new Identifier(new int[]{ 16, 8, 1, -1, 0 })
    		};

        try
        {
            // The status progress bar and the value 100 are passed through unchanged to the
            // session.
            session.monitorData(
                monitorIds,
                mainPane.getStatusProgressBar(),
                100
            );
        }
        catch(SSACommException e1)
        {
        	// Stops monitoring of whatever part may have started before rethrowing; monitorIds
        	// stays set, so a later stopMonitoring repeats the call.
        	session.stopMonitoringData(monitorIds);
        	throw e1;
        }
        logger.exiting(this.getClass().getName(),
            "loadInitialData"); //$NON-NLS-1$
    }
    
    /**
     * Start listing to the data objects.
     */
    public void startDataObjectListeners()
    {
        // Registers this panel on the voice-mail and licence objects only if they exist at this
        // moment, and switchListener on the switch; the embedded system resource gets its listener
        // in refresh instead, once it has been looked up.
        logger.entering(this.getClass().getName(),
            "startDataObjectListeners"); //$NON-NLS-1$
        
        Session session =
            mainPane.getSession();
        Switch sw =
            session.getSw();
        
        if(sw != null)
        {
            // A voice-mail object absent at this point gets no listener, so its later changes do
            // not reach dataUpdated.
            if(sw.getVoiceMail() != null)
            {
                sw.getVoiceMail().addDataObjectListener(this);
                logger.finest(
                    "Listener for the VoiceMailInfo object added."
                );
            }
            
            if(sw.getLicences() != null)
            {
                sw.getLicences().addDataObjectListener(this);
                logger.finest(
                    "Listener for the LicenseInfo object added."
                );
            }
            
            // Registered whenever the switch exists, independently of the two checks above.
            sw.addDataObjectListener(switchListener);
            logger.finest(
                "Listener for the Switch object added."
            );
        }
        
        logger.exiting(this.getClass().getName(),
            "startDataObjectListeners"); //$NON-NLS-1$
    }

    /**
     * This method updates the data of this panel.
     */
    public void refresh()
    {
        // Rebuilds every label, the chart and both table models from the current switch objects.
        // Any exception, including a missing switch, voice-mail or embedded-services object in the
        // first lines, is logged, and the steps after the failure are skipped.
        logger.entering(this.getClass().getName(),
            "refresh"); //$NON-NLS-1$

        try
        {
            Switch sw =
                mainPane.getSession().getSw();
            VoiceMailInfo vmi =
                sw.getVoiceMail();
            VoiceMailInfo.EmbeddedServicesInfo esi =
                vmi.getEmbeddedServices();
            SystemInfo sys =
                sw.getSystemInfo();
            LicenceInfo lic =
                sw.getLicences();
            
            // Without a server status the label keeps its previous text.
            if(esi.getServerStatus() != null) {
                jServerStatusValue.setText(
                        esi.getServerStatus().toLocalizedString()); //$NON-NLS-1$
            }
            
            // The four slot labels are shown only when sw.isSAMBAV2Hardware() returns true, and
            // hidden otherwise.
            if(!sw.isSAMBAV2Hardware())
            {
                jStaticServerLabel.setVisible(false);
                jStaticServerValue.setVisible(false);
                jDynamicServerLabel.setVisible(false);
                jDynamicServerValue.setVisible(false);
            }
            else
            {
                jStaticServerLabel.setVisible(true);
                jStaticServerValue.setVisible(true);
                jDynamicServerLabel.setVisible(true);
                jDynamicServerValue.setVisible(true);
                
                // Each slot value is written only when its slot object exists; otherwise the
                // earlier text remains.
                if(sys.getStaticEmbeddedVoiceMailSlot() != null)
                {
                    jStaticServerValue.setText( sys.getStaticEmbeddedVoiceMailSlot().getSlot().toLocalizedString());
                }
                
                if(sys.getDynamicEmbeddedVoiceMailSlot() != null)
                {
                    jDynamicServerValue.setText(sys.getDynamicEmbeddedVoiceMailSlot().getSlot().toLocalizedString());
                }
            }
    
            // Licence rows are rebuilt on every refresh from getLicensesData, with the model
            // invalidated before the new list is passed in.
            licensesModel.invalidateAll();
            licensesModel.updateData(
                    getLicensesData(lic));
               
            // Stays 0 whenever the system info, its resources, the resource with key 6 or its
            // installed channel count is missing.
            int embeddePorts=0;
            if(sys != null && sys.getSystemResources() != null) {
                // The result replaces embeddedRes even when null, so stopDataObjectListeners
                // always works on the resource from the latest refresh.
                embeddedRes = sys.getSystemResources().getSystemResource(6);
                if(embeddedRes != null) {
                    embeddedRes.addDataObjectListener(this);
                    if(embeddedRes.getChannelsInstalled() != null) {
                        embeddePorts = embeddedRes.getChannelsInstalled().getIntValue();
                    }
                }
            }
         
            // Number of active ports, or 0 when the voice-mail chain down to the port collection
            // is incomplete.
            int inUse = 0;
            
            if(vmi != null && vmi.getEmbeddedServices() != null && vmi.getEmbeddedServices().getActivePorts() != null) {
                inUse = vmi.getEmbeddedServices().getActivePorts().size();
            }
            
            jNumServicePortsValue.setText(
                    new StringBuffer()
                        .append(embeddePorts)
                        .toString());
            jNumServicePortsInUseValue.setText(
                    new StringBuffer()
                        .append(inUse)
                        .toString());
            
            // Chart appears only for a positive port count; for example 8 installed and 3 active
            // sets max 8 and used 3, while 0 installed hides the chart even if ports are active.
            if(embeddePorts > 0)
            {
                portUsageChart.setMaxValue(
                        embeddePorts
                    );
                portUsageChart.setUsedValue(
                        inUse
                    );
                portUsageChart.setVisible(true);
            }
            else
            {
                portUsageChart.setVisible(false);
            }

            // Stays empty unless a congestion alarm with a last occurrence and a switch start time
            // are all present.
            String lastAlarm = "";
            
            if(embeddedRes != null &&
               embeddedRes.getCongestionAlarm() != null) {
                GenericAlarmInfo alarm = embeddedRes.getCongestionAlarm().getGenericInfo();
                if(alarm != null && alarm.getLastOccurrence() != null && sw.getStartTime() != null) {
                    // The start time is cloned so that adding the alarm offset does not change the
                    // switch's own start time.
                    AbsoluteTime time = (AbsoluteTime)sw.getStartTime().clone();
                    time.add(alarm.getLastOccurrence());
                    lastAlarm = time.toStringDateTime();
                }
            }
            jLastDateServicePortsAllUsedValue.setText(lastAlarm);

            // Explicitely clean up old objects
            portsModel.invalidateAll();
            
            // Port rows are supplied only when the whole chain down to the active-port collection
            // exists; otherwise the model stays invalidated.
            if(vmi!=null&& vmi.getEmbeddedServices()!=null && vmi.getEmbeddedServices().getActivePorts()!=null )
            {
            portsModel.updateData(vmi.getEmbeddedServices().getActivePorts());
            }
            // Lets mainPane re-check button states, such as isCallDetailsPossible, after the table
            // contents changed.
            mainPane.handleButtonStateChanged();
        }
        catch(Exception e)
        {
            logger.warning(e.toString());
            logger.throwing(this.getClass().getName(),
                "refresh", //$NON-NLS-1$
                e
            );
        }
        logger.exiting(this.getClass().getName(),
            "refresh"); //$NON-NLS-1$
    }

    /**
     * Stop monitoring the configuration objects of the switch.
     */
    public void stopMonitoring(String newNodeIdent)
    {
        // Clears the monitor helper, then stops session monitoring of monitorIds; a communication
        // error is logged and not rethrown. newNodeIdent is not read.
        logger.entering(this.getClass().getName(),
            "stopMonitoring"); //$NON-NLS-1$
       
        try   
        {
        // The helper is cleared even when monitorIds is still null.
        if(monitorHelper != null) monitorHelper.removeAll();
                
            if(monitorIds != null) 
            { 
                mainPane.getSession().stopMonitoringData(monitorIds);
            }
        }
        catch (SSACommException e)
        {
                logger.warning(e.getLocalizedMessage());
                logger.throwing(getClass().getName(),"stopMonitoring",e );
        }
        
        logger.exiting(this.getClass().getName(),
            "stopMonitoring"); //$NON-NLS-1$
    }
    
    /**
     *  Stop listen to the data objects.
     */
    public void stopDataObjectListeners(String newNodeIdent)
    {
        // Removes every listener that startDataObjectListeners and refresh added, including the
        // one on the last embedded resource, and then stops data updates in both table models.
        logger.entering(this.getClass().getName(),
            "stopDataObjectListeners"); //$NON-NLS-1$

        Switch sw =
            mainPane.getSession().getSw();

        
        if(sw != null)
        {
            sw.removeDataObjectListener(switchListener);
        }
        
        // Only the objects present now can be detached; each removal is guarded separately against
        // null.
        if(sw != null && sw.getVoiceMail() != null) {
            sw.getVoiceMail().removeDataObjectListener(this);
        }
        
        if(sw != null && sw.getLicences() != null) {
            sw.getLicences().removeDataObjectListener(this);
        }
        
        if(embeddedRes != null) {
            embeddedRes.removeDataObjectListener(this);
        }
        // Model updates are stopped after the listeners are removed, so no further refresh feeds
        // the models.
        licensesModel.stopDataUpdates();
        portsModel.stopDataUpdates();
        
        logger.exiting(this.getClass().getName(),
            "stopDataObjectListeners"); //$NON-NLS-1$
    }
    
    /**
     * This method handles all received data object events.
     * If <code>pauseMode</code> is off, the method refresh is called.
     * 
     * @param e
     */
    public void dataUpdated(DataObjectEvent e)
    {
        // Handles events from the voice-mail, licence and embedded-resource objects with a full
        // refresh. Events arriving while paused are dropped, and actionResume makes up for them
        // with a single refresh.
        logger.entering(this.getClass().getName(),
            "dataUpdated"); //$NON-NLS-1$
        
        if(!pauseMode)
        {
            refresh();
        }

        logger.exiting(this.getClass().getName(),
            "dataUpdated"); //$NON-NLS-1$
    }

    /**
     * Returns true, unlike switchListener, which returns false.
     */
    public boolean updateChilds() {
        return true;
    }
    
    /**
     * Returns a new list whose parent is lic, even when lic is null, holding only installed
     * licences of type 63 or 86, keyed by their index. A later licence with an index already
     * present overwrites the earlier one. With no licences or no matches the list is empty; after
     * an exception the entries copied so far are returned.
     */
    private LicenceInfo.InstalledLicencesList getLicensesData(LicenceInfo lic) {
        
        LicenceInfo.InstalledLicencesList list = new LicenceInfo.InstalledLicencesList();
        list.setParent(lic);
          
        try {
            
            if(lic != null &&
                    lic.getInstalledLicences() != null) {
                // The map values are copied into a typed array before the loop, so the loop reads
                // a snapshot of the map.
                final LicenceInfo.InstalledLicence[] ilics =
                    (LicenceInfo.InstalledLicence[])
                        lic.getInstalledLicences().values().toArray(
                            new LicenceInfo.InstalledLicence[0]);             
                for(int i = 0; i < ilics.length; i++) {                 
                    if(ilics[i] != null && ilics[i].getType() != null &&
                      (ilics[i].getType().equals(63) ||
                       ilics[i].getType().equals(86))) {
                        list.put(ilics[i].getIndex(), ilics[i]);
                    }
                }
            }
        } catch(Exception e) {
            logger.warning(e.toString());
            logger.throwing(
                this.getClass().getName(),
                "getLicensesData", //$NON-NLS-1$
                e
            );
        }
        return list;
    }
    
    /**
     * This method initializes jPortsScrollPane	
     * 	
     * @return javax.swing.JScrollPane	
     */
    private JScrollPane getJPortsScrollPane()
    {
        // Created on the first call and reused afterwards; if construction throws, the error is
        // logged and the field may still be null or only partly set.
        if (jPortsScrollPane == null) 
        {
            try 
            {
                jPortsScrollPane = new JScrollPane();
                
                jPortsScrollPane.setName("jPortsScrollPane");
                jPortsScrollPane.setViewportView(getJPortsTable());
                
            } 
            catch (java.lang.Throwable e) 
            {
                logger.severe(e.toString());
                logger.throwing(this.getClass().getName(),
                    "getJPortsScrollPane", //$NON-NLS-1$
                    e
                );
            }
        }
        return jPortsScrollPane;
    }

    /**
     * This method initializes jPortsTable	
     * 	
     * @return javax.swing.JTable	
     */
    private JTable getJPortsTable()
    {
        // Created once; the table allows a single row selection, and every selection change
        // re-checks button states. The mouse listener is an InfoEmbeddedServicesClosure6 bound to
        // this panel.
        if (jPortsTable == null) 
        {
            try 
            {
                jPortsTable = new SSATable();
                jPortsTable.setName("jPortsTable");
                jPortsTable.getTableHeader().setDefaultRenderer(
                        new SSAHeaderRenderer(
                                2, true));
                jPortsTable.getTableHeader().setOpaque(false);
                jPortsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);                
                jPortsTable.getSelectionModel().addListSelectionListener(
                    new ListSelectionListener() 
                    {
                        public void valueChanged(ListSelectionEvent e) 
                        {
                            logger.finest("ListSelectionEvent");
                            // Selection changes decide whether isCallDetailsPossible returns true,
                            // so buttons must be re-checked on every change.
                            fireButtonStateChanged();
                        }
                    }
                );
                jPortsTable.addMouseListener(
                        new InfoEmbeddedServicesClosure6(this)
                    );
            } 
            catch (java.lang.Throwable e) 
            {
                logger.severe(e.toString());
                logger.throwing(this.getClass().getName(),
                    "getJPortsTable", //$NON-NLS-1$
                    e
                );
            }
        }
        return jPortsTable;
    }


    /**
     * Stop updating data.
     */
    public void actionPause()
    {
        // Pauses both the panel's refresh and the ports model; the licence model gets no pause
        // flag.
        pauseMode = true;
        portsModel.setPauseMode(true);
    }
    
    /**
     * Start updating data again.
     */
    public void actionResume()
    {
        // Clears both pause flags, then refreshes once to show the data that changed during the
        // pause.
        pauseMode = false;
        portsModel.setPauseMode(false);
        refresh();
    }
    
    /**
     * Test, if methods actionPause and actionResume are available.
     * @return true
     */ 
    public boolean canPauseResume()
    {
        // Always true.
        return true;
    }
    
    /**
     * Test, if methods actionPause and actionResume are possible
     * at the moment.
     * 
     * @return pauseModePossible
     */
    public boolean isPauseResumePossible()
    {
        // Always true, whatever the pause state.
        return true; 
    }
    
    /**
     * This method changes to infoCallDetails for the selected Call.
     *
     */
    public void actionCallDetails()
    {
        // Opens call details for the selected port. For a recording port the referenced call is
        // opened instead of the port's own call. Nothing happens without a selection, for a row
        // object of another type, or for a port without a call identifier.
        logger.entering(
            this.getClass().getName(),
            "actionCallDetails" //$NON-NLS-1$
        );
        
        // The selected row index is passed straight back to jPortsTable.getValueAt, so both refer
        // to the same row of the table.
        int row = jPortsTable.getSelectedRow();
        if(row != -1)
        {
            // column -1 returns the row object itself
            Object obj = 
                jPortsTable.getValueAt(row,-1);
            if(obj instanceof VoiceMailInfo.ActiveVoiceMailPort)
            {
                Identifier id =
                    ((VoiceMailInfo.ActiveVoiceMailPort) obj).getCall();
                if(id != null)
                {        
                    // The referenced object is cast to Call; a null result still reaches
                    // EmbeddedPortInfo, which then reports no recording.
                    Call ca = (Call) mainPane.getSession().getSw().getReferencedObject(id);
                    
                    EmbeddedPortInfo info = new EmbeddedPortInfo(ca);
                    // Only when EmbeddedPortInfo matched a state-14 branch does id switch to
                    // ca.getReferencedCall().
                    if(ca != null && info.isRecording())
                    {
                        id = ca.getReferencedCall();
                    }
                    
                    Hashtable params = new Hashtable();
                    params.put("Identifier", id);
                    // The node title is "<label> = <call ref cell>", so a call reference cell
                    // showing 1234 gives "<label> = 1234", and the identifier string serves as the
                    // node key.
                    mainPane.setInfoPanelWithNewNode(
                            InfoCallDetails.class.getName(),
                            new StringBuffer(String.valueOf(ViewsProp.getString("InfoEmbeddedServices.42"))).append(" = ").append(jPortsTable.getValueAt(row,CALL_REF).toString()).toString(), //$NON-NLS-1$
                            params,
                            id.toString());
                }
            }
        }
        logger.exiting(
            this.getClass().getName(),
            "actionCallDetails" //$NON-NLS-1$
        );
    }
    
    public boolean canCallDetails()
    {
        return true;
    }
    
    /**
     * True when at least one row is selected; with single selection that means exactly one.
     */
    public boolean isCallDetailsPossible()
    {
        if(getJPortsTable().getSelectedRowCount() > 0)
        {
            return true;
        }
        return false;
    }

    /**
     * This method initializes jLicensesPanel	
     * 	
     * @return javax.swing.JPanel	
     */
    private JPanel getJLicensesPanel()
    {
        // The table goes into a BorderLayout panel instead of a scroll pane, so its header is
        // placed by hand in the NORTH slot; both getJLicensesTable calls return the same instance.
        if (jLicensesPanel == null) 
        {
            try 
            {
                jLicensesPanel = new JPanel();
                jLicensesPanel.setLayout(new BorderLayout());
                jLicensesPanel.setName("jLicensesPanel");
                jLicensesPanel.add(getJLicensesTable(), BorderLayout.CENTER);
                jLicensesPanel.add(getJLicensesTable().getTableHeader(), BorderLayout.NORTH);
            } 
            catch (java.lang.Throwable e) 
            {
                logger.severe(e.toString());
                logger.throwing(this.getClass().getName(),
                    "getJLicensesPanel", //$NON-NLS-1$
                    e
                );
            }
        }
        return jLicensesPanel;
    }

    
    /**
     * This method initializes jLicensesTable	
     * 	
     * @return javax.swing.JTable	
     */
    private JTable getJLicensesTable()
    {
        // Built once; row selection is turned off, and a one-pixel left border in the grid colour
        // is drawn.
        if (jLicensesTable == null) 
        {
            try 
            {
                jLicensesTable = new SSATable();
                jLicensesTable.setName("jLicensesTable");
                jLicensesTable.getTableHeader().setDefaultRenderer(
                        new SSAHeaderRenderer(1));
                jLicensesTable.getTableHeader().setOpaque(false);
                jLicensesTable.setRowSelectionAllowed(false);
                jLicensesTable.setBorder(
                        BorderFactory.createMatteBorder(0, 1, 0, 0,
                                jLicensesTable.getGridColor())
                );
            } 
            catch (java.lang.Throwable e) 
            {
                logger.severe(e.toString());
                logger.throwing(this.getClass().getName(),
                    "getJLicensesTable", //$NON-NLS-1$
                    e
                );
            }
        }
        return jLicensesTable;
    }

    /**
     * Created once on the first call and returned on every later call; refresh sets its maximum
     * and used values.
     */
    private UsageChart getPortUsageChart()
    {
        if (portUsageChart == null) 
        {
            try
            {
                portUsageChart = new UsageChart();
                portUsageChart.setName("portUsageChart");
            }
            catch (java.lang.Throwable e)
            {
                logger.severe(e.toString());
                logger.throwing(this.getClass().getName(),
                    "getJLicensesTable", //$NON-NLS-1$
                    e
                );
            }
        }
        return portUsageChart;
    }
    
} // class InfoEmbeddedServices
