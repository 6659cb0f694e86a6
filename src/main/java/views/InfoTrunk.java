package views;

import comm.SSACommException;

import data.Identifier;
import data.enums.DisabledReasonEnum;
import data.objects.PortGroup;
import data.objects.TrunkGroup;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import main.MainSplitPane;
import main.Session;

import prop.ViewsProp;

import util.PrintManager;

import views.util.SSAHeaderRenderer;
import views.util.SSATabbedPane;
import views.util.SSATable;
import views.util.TrunkAlarmTable;
import views.util.TrunkTestPage;

/**
 * Panel for display information about trunk group.
 *
 */
public abstract class InfoTrunk extends SSAInfoPanel {
    private static final long serialVersionUID = -3324051262532780204L;

    /** Logger. */
    private static Logger logger = Logger.getLogger(InfoTrunk.class.getName());
    
    /** Special identifier for tab Change. */
    protected static final String CHANGE_TAB_IDENT = "_CHANGE_TAB_";
    
    /** Port group for this trunk. */
    protected PortGroup pGroup = null;
    /** Internal identifier of this trunk group. */
    protected Identifier tGroupID = null;
    /** This trunk group object. */
    protected TrunkGroup tGroup;
    /** Flag if trunk group is disabled and reason of */
    protected DisabledReasonEnum trunkGroupDisabled = null;
    /** List of shown channels for trace. */
    protected Vector tracedChannels = new Vector();
    /** Array of identifiers for trace. */
    protected Identifier[] identChannelTraces = null;

    /* Controls for panel. */
    /** Title label. */
    protected JLabel jTitleLabel = null;    

    /* Controls for tabs. */
    /** The tabbed pane. */
    protected SSATabbedPane jTrunkTabPane = null;

    /* Controls for Status tab. */
    /** Panel for status tab. */
    protected JPanel jStatusPanel = null;
    /** Split pane with status table on top and channel status/map on bottom. */
    protected JSplitPane jStatusSplitPane = null;
    /** Scroll pane for status table. */
    protected JScrollPane jStatusScrollPane = null;
    /** The header label for module. */
    protected JLabel jModuleLabel;
    /** The module value label. */
    protected JLabel jModuleValue;
    
    /* Controls for Utilization tab. */
    /** The caption panel for utilization information. */
    protected JPanel jUtilizationCaptionPanel = null;
    /** The panel for utilization information. */
    protected JPanel jUtilizationPanel = null;
    /** Scroll pane for Utilization information. */
    protected JScrollPane jUtilizationScrollPane = null;
    /** The caption label for utilization tab. */
    protected JLabel jUtilCaptionLabel;
    /** The label for disabled tab. */
    protected JLabel jUtilDisabledLabel = null;
    /** Hashtable of labels with line text. */
    protected Hashtable jLineLabels = new Hashtable();
    /** Hashtable of type labels. */
    protected Hashtable jLineTypeLabels = new Hashtable();
    /** Hashtable of type value labels. */
    protected Hashtable jLineTypeValues = new Hashtable();
    /** Hashtable of subtype labels. */
    protected Hashtable jLineSubTypeLabels = new Hashtable();
    /** Hashtable of subtype value labels. */
    protected Hashtable jLineSubTypeValues = new Hashtable();
    /** Hashtable of Date started labels. */
    protected Hashtable jDateStartedLabels = new Hashtable();
    /** Hashtable of Date started values. */
    protected Hashtable jDateStartedValues = new Hashtable();
    /** Hashtable of line utilization charts. */
    protected Hashtable utilizationCharts = new Hashtable();
    /** Hashtable of line duration charts. */
    protected Hashtable durationCharts = new Hashtable();
    /** Hashtable with utilization scroll panes. */
    protected Hashtable jUtilScrollPanes = new Hashtable();
    /** Vector of utilization tables and line labels added to utilization tab. */
    protected Vector jUtilTables = new Vector();

    /* Controls for Alarm tab. */
    /** The header label for alarm tab. */
    protected JLabel jAlarmLabel = null;
    /** The panel for alarm tab. */
    protected JPanel jAlarmPanel = null;
    /** The label for disabled tab. */
    protected JLabel jAlarmDisabledLabel = null;
    /** The scroll pane for alarm tab. */
    protected JScrollPane jAlarmScrollPane = null;
    /** The alarm table. */
    protected TrunkAlarmTable jAlarmTable = null;

    /* Controls for Trace tab. */
    /** The panel for trace tab. */
    protected JPanel jTracePanel = null;
    /** The header label with list of traced channels. */
    protected JLabel jTraceLabel = null;
    /** Scroll pane for trace tab. */
    protected JScrollPane jTraceScrollPane = null;
    /** The trace text area. */
    protected JTextArea jTraceTextArea = null;

    /* Controls for SIP Registrations tab. */
    /** Registration message header label. */
    protected JLabel jRegistrationLabel = null;
    /** Panel displaying registration status of all trunks. */
    protected JPanel jRegistrationPanel = null;
    /** Scroll pane for registration table. */
    protected JScrollPane jRegistrationScrollPane = null;
    /** The registration table, listing registration status of all trunks. */
    protected JTable jRegistrationTable = null;
    
    /* Controls for Analog Test Statistics tab. */
    /** the analog test stats header label. */
    protected JLabel jAnalogTestStatsLabel = null;
    /** Panel displaying the analog test statistics of all trunks. */
    protected JPanel jAnalogTestStatsPanel = null;
    /** scroll pane for the analog test statistics table. */
    protected JScrollPane jAnalogTestStatsScrollPane = null;
    /** the analog test statistics table. */
    protected JTable jAnalogTestStatsTable = null;
    
    /* Other fields. */
    /** Flag if in Pause mode. */
    protected boolean pauseMode = false;
    /** Trunk test page. */
    protected TrunkTestPage trunkTestPage = null;

    /**
     * Constructor.
     */
    public InfoTrunk(Hashtable params) {
        super(params);
        
        //Get trunk group
        tGroupID = (Identifier)params.get("Identifier");
        // A wrong object type fails the cast and leaves tGroup and pGroup null. A null lookup
        // result fails on getParentPortGroup. Both cases are only logged, so construction always
        // continues.
        try {
            tGroup = (TrunkGroup)mainPane.getSession().getSw().getReferencedObject(tGroupID);
            pGroup = tGroup.getParentPortGroup();
        } catch (RuntimeException e) { // wrong object ! (cast exception)
            logger.severe("Wrong param given: " + e.getMessage());
        }

        // Must run after tGroup and pGroup are assigned, because the tab pane decides from pGroup
        // which optional tabs to add.
        initialize();
    }
    
    /** 
     * Gets the port group associated with this InfoTrunk. 
     * @return      The associated PortGroup
     */
    public PortGroup GetPortGroup() {
        // Null when the trunk group lookup in the constructor failed.
        return pGroup;
    }
    
    /** 
     * Gets the trunk group for this InfoTrunk. 
     * @return      The associated TrunkGroup
     */
    public TrunkGroup GetTrunkGroup() {
        return tGroup;
    }    
    
    /** 
     * Gets the main pane of this InfoTrunk. 
     * @return      The main split pane
     */
    public MainSplitPane GetMainPane() {
        return mainPane;
    }
    
    /**
     * Gets the ID of the trunk group this InfoTrunk is associated with. 
     * @return      The ID of the associated TrunkGroup
     */
    public Identifier GetTGroupID() {
        return tGroupID;
    }  
    
    /**
     * Initializes this panel. There is only one object inserted directly onto this panel, the main JTabbedPane.
     * The others are added to the appropriate tab.
     * 
     *
     */
    private void initialize() {
        BorderLayout borderLayout = new BorderLayout();
        // The tab pane is the only direct child and fills the whole panel.
        setLayout(borderLayout);
        setSize(401, 270);
        setName("InfoTrunk");
        this.add(getJTrunkTabPane(), java.awt.BorderLayout.CENTER);
    }

    public String getTitle() {
        return ViewsProp.getString("InfoTrunk.2");
    }
    
    public void startDataObjectListeners() {
        // jAlarmTable is null if its creation failed. In that case there are no alarm listeners to
        // start.
        if (jAlarmTable != null) jAlarmTable.startAlarmsListeners();
    }
    
    public void stopDataObjectListeners(String newNodeIdent) {
        // newNodeIdent is not used. The alarm listeners stop regardless of the next node.
        if (jAlarmTable != null) jAlarmTable.stopAlarmsListeners();
    }
    
    /**
     * Returns the jTrunkTabPane attribute, creates if necessary. This tabbed pane holds all the tabs and their
     * components.
     * 
     * @return  The tabbed pane to hold the Utilization, Alarm, Registration and Analog Test Statistics components
     */
    public SSATabbedPane getJTrunkTabPane() {
        if (jTrunkTabPane == null) {
            try {
                // Utilization and Alarm tabs are always first, in that order. The SIP
                // Registrations and Analog Test Statistics tabs follow only when the port group
                // supports them.
                jTrunkTabPane = new SSATabbedPane();
                jTrunkTabPane.setCursor(new Cursor (Cursor.DEFAULT_CURSOR));
                jTrunkTabPane.setName("jTrunkTabPane");
                jTrunkTabPane.addTab(ViewsProp.getString("InfoTrunk.4"), null, getJUtilizationCaptionPanel(), null);
                jTrunkTabPane.addTab(ViewsProp.getString("InfoTrunk.5"), null, getJAlarmPanel(), null);
                // If the constructor could not resolve the trunk group, pGroup is null here. The
                // exception is then caught below, so the pane keeps only the Utilization and Alarm
                // tabs and gets no change listener.
                if (pGroup.getVoipGroup() != null){  
                    // The registrations tab appears only when at least one SIP registration
                    // exists.
                    if (pGroup.getVoipGroup().getSIPRegistrations() != null && pGroup.getVoipGroup().getSIPRegistrations().size()>0){
                        jTrunkTabPane.addTab(ViewsProp.getString("InfoTrunk.29"), null, getJRegistrationPanel(), null);
                    }                
                }
                if (pGroup.getAnalogueVoipTrunkGroup() != null && pGroup.getAnalogueVoipTrunkGroup().supportsAnalogTestStats()){
                    jTrunkTabPane.addTab(ViewsProp.getString("InfoTrunk.37"), null, getJAnalogTestStatsPanel(), null);
                }                
                // Registered only after all tabs are added. Adding the first tab selects it and
                // fires a change event, so registering earlier would call fireButtonStateChanged
                // while the panel is still being built.
                jTrunkTabPane.addChangeListener(new ChangeListener(){
                    public void stateChanged(ChangeEvent e) {                 				                        
                        fireButtonStateChanged();
                        }
                    });
            } catch (Throwable e) {
                logger.severe("Error creating tab pane: " + e.getMessage());
            }
        }
        return jTrunkTabPane;
    }

    
    /**
     * Constructs the panel to hold the text area for trace.  This contains the trace text area and a label.
     * 
     * @return  The panel to hold the text area for trace
     */
    protected JPanel getJTracePanel() {
        // Built once. If construction throws, the error is logged and whatever was assigned so far
        // is returned; a still-null panel is rebuilt on the next call.
        if (jTracePanel == null) {
            try {
                jTraceLabel = new JLabel();
                jTraceLabel.setName("jTraceLabel");
                // The label must exist before this call, because setTraceLabelText ignores a null
                // label.
                setTraceLabelText(false);
                jTracePanel = new JPanel();
                jTracePanel.setName("jTracePanel");
                jTracePanel.setLayout(new BorderLayout());
                jTracePanel.setVisible(false);
                jTracePanel.add(jTraceLabel, BorderLayout.NORTH);
                jTracePanel.add(getJTraceScrollPane(), BorderLayout.CENTER);
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "getJTracePanel", e);
            }
        }
        return jTracePanel;
    }
    
    /**
     * Constructs the scroll pane to hold the text area for trace.
     * 
     * @return  The scroll pane to hold the text area for trace
     */
    private JScrollPane getJTraceScrollPane() {
        if (jTraceScrollPane == null) {
            try {
                jTraceScrollPane = new JScrollPane();
                jTraceScrollPane.setName("jTraceScrollPane");
                jTraceScrollPane.setViewportView(getJTraceTextArea());
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "getJTraceScrollPane", e);
            }
        }
        return jTraceScrollPane;
    }
    
    /**
     * Constructs the JTextArea to be used to display trace information.
     * 
     * @return  The text area for displaying trace information
     */
    private JTextArea getJTraceTextArea() {
        if (jTraceTextArea == null) {
            try {
                jTraceTextArea = new JTextArea();
                jTraceTextArea.setName("jTraceTextArea");
                jTraceTextArea.setEditable(false);
                jTraceTextArea.setFont(new Font("SansSerif", Font.PLAIN, 11));
            } catch (Throwable e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "getJTraceTextArea", e);
            }
        }
        return jTraceTextArea;
    }

    /**
     * Constructs the caption panel for the utilization information, to allow both a title and panel.
     * 
     * @return  The utilization caption panel
     */
    private JPanel getJUtilizationCaptionPanel() {
        // No try/catch here, so an exception propagates to getJTrunkTabPane, which logs it and
        // adds none of the remaining tabs.
        if (jUtilizationCaptionPanel == null) {
            jUtilizationCaptionPanel = new JPanel();
            jUtilizationCaptionPanel.setLayout(new GridBagLayout());
            jUtilizationCaptionPanel.setName("jUtilizationCaptionPanel");
            
            GridBagConstraints gridBagConstraints00 = new GridBagConstraints();
            gridBagConstraints00.gridx = 0;
            gridBagConstraints00.insets = new Insets(5, 0, 10, 0);
            gridBagConstraints00.gridwidth = 2;
            gridBagConstraints00.gridy = 0;           
            jUtilCaptionLabel = new JLabel();
            jUtilCaptionLabel.setName("jUtilCaptionLabel");
            jUtilCaptionLabel.setFont(jUtilCaptionLabel.getFont().deriveFont(Font.BOLD, 12f));
            jUtilCaptionLabel.setText(ViewsProp.getString("InfoTrunk.11"));
            
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.insets = new Insets(10, 5, 0, 0);
            gridBagConstraints1.anchor= GridBagConstraints.NORTHWEST;
            gridBagConstraints1.fill = GridBagConstraints.BOTH;
            gridBagConstraints1.gridwidth = 2;
            gridBagConstraints1.weightx = 1.0;
            gridBagConstraints1.weighty = 1.0;
            gridBagConstraints1.gridy = 1;
            jUtilDisabledLabel = new JLabel();
            jUtilDisabledLabel.setName("jDisabledLabel");
            // Hidden until CheckDisabledMode finds the trunk group disabled.
            jUtilDisabledLabel.setVisible(false);
            jUtilDisabledLabel.setVerticalAlignment(SwingConstants.TOP);
            
            GridBagConstraints gridBagConstraints01 = new GridBagConstraints();
            gridBagConstraints01.gridx = 0;
            gridBagConstraints01.gridy = 2;
            gridBagConstraints01.insets = new Insets (0,5, 0, 0);
            gridBagConstraints01.ipadx = 5;
            gridBagConstraints01.ipady = 10; 
            gridBagConstraints01.anchor = GridBagConstraints.WEST;
            jModuleLabel = new JLabel();
            jModuleLabel.setName("jModuleLabel");
            jModuleLabel.setText(ViewsProp.getString("InfoTrunk.12"));
            
            GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
            gridBagConstraints11.gridx = 1;
            gridBagConstraints11.gridy = 2;  
            gridBagConstraints11.ipadx = 10;
            gridBagConstraints11.ipady = 10;
            gridBagConstraints11.anchor = GridBagConstraints.WEST;
            jModuleValue = new JLabel();
            jModuleValue.setName("jModuleValue");            
            
            GridBagConstraints gridBagConstraints02 = new GridBagConstraints();
            gridBagConstraints02.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints02.gridy = 3;
            gridBagConstraints02.gridx = 0;
            gridBagConstraints02.gridwidth = 2;
            gridBagConstraints02.weighty = 1.0;
            gridBagConstraints02.weightx = 1.0;
            // Rows: 0 is the caption spanning both columns, 1 the disabled label, 2 the module
            // label and value, 3 the utilization scroll pane. Rows 1 and 3 both take the extra
            // space. CheckDisabledMode shows only one of them at a time, and GridBagLayout gives
            // hidden components no space.
            jUtilizationCaptionPanel.add(jUtilCaptionLabel, gridBagConstraints00);
            jUtilizationCaptionPanel.add(jUtilDisabledLabel, gridBagConstraints1);
            jUtilizationCaptionPanel.add(jModuleLabel, gridBagConstraints01);
            jUtilizationCaptionPanel.add(jModuleValue, gridBagConstraints11);
            jUtilizationCaptionPanel.add(getjUtilizationScrollPane(), gridBagConstraints02);
        }
        return jUtilizationCaptionPanel;
    }


    /**
     * Constructs the scroll pane to contain the main panel for utilization information.  This contains the panel
     *  with the trunk utilization information and allows scrolling.
     * 
     * @return  The scroll pane to hold the panel for the utilization instances
     */
    private JScrollPane getjUtilizationScrollPane() {
        if (jUtilizationScrollPane == null) {
            try {
                jUtilizationScrollPane = new JScrollPane();
                jUtilizationScrollPane.setName("jUtilizationScrollPane");
                jUtilizationScrollPane.setViewportView(getJUtilizationPanel());
                jUtilizationScrollPane.setPreferredSize(new Dimension(452, 100));                
            } catch (Throwable e) {
                logger.severe("Error creating utilization scroll pane: " + e.getMessage());
            }
        }
        return jUtilizationScrollPane;
    }
    
    /**
     * Constructs the panel to hold the utilization and duration charts, one per line.
     * 
     * @return  The panel containing trunk utilization information
     */
    private JPanel getJUtilizationPanel() {
        if (jUtilizationPanel == null) {
            try {
                jUtilizationPanel = new JPanel();
                jUtilizationPanel.setLayout(new GridBagLayout());
                jUtilizationPanel.setName("jUtilizationPanel");
            } catch (Throwable e) {
                logger.severe("Error creating utilization panel: " + e.getMessage());
            }
        }
        return jUtilizationPanel;
    }
    
    /**
     * Constructs the panel for the alarm tab.  This contains the scroll pane and holds whatever is added there.
     * 
     * @return  Display panel for Alarm tab
     */    
    private JPanel getJAlarmPanel() {
        if (jAlarmPanel == null) {
            try {
                jAlarmPanel = new JPanel();
                jAlarmPanel.setLayout(new BorderLayout());
                jAlarmPanel.setName("jAlarmPanel");
                jAlarmLabel = new JLabel();
                jAlarmLabel.setName("jAlarmLabel");
                jAlarmLabel.setText(ViewsProp.getString("InfoTrunk.18"));
                jAlarmLabel.setHorizontalAlignment(SwingConstants.CENTER);
                jAlarmLabel.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
                jAlarmLabel.setFont(jAlarmLabel.getFont().deriveFont(Font.BOLD, 12f));
                jAlarmPanel.add(jAlarmLabel, BorderLayout.NORTH);
                // When built from initialize(), trunkGroupDisabled is still null, so the alarm
                // table is shown first. CheckDisabledMode swaps in the disabled label later if
                // needed.
                if (trunkGroupDisabled == null)
                    jAlarmPanel.add(getJAlarmScrollPane(), BorderLayout.CENTER);
                else
                    jAlarmPanel.add(getJAlarmDisabledLabel(), BorderLayout.CENTER);
            } catch (Throwable e) {
                logger.severe("Error creating alarm tab pane: " + e.getMessage());
            }
        }
        return jAlarmPanel;
    }
    
    /**
     * Constructs the label used in the alarm tab when a trunk is disabled.
     * 
     * @return  The label containing the disabled text
     */    
    private JLabel getJAlarmDisabledLabel() {
        if (jAlarmDisabledLabel == null) {
            jAlarmDisabledLabel = new JLabel();
            jAlarmDisabledLabel.setName("jAlarmDisabledLabel");
            jAlarmDisabledLabel.setVerticalAlignment(SwingConstants.TOP);
            jAlarmDisabledLabel.setBorder(BorderFactory.createEmptyBorder(25, 5, 0, 0));
        }
        return jAlarmDisabledLabel;
    }
    
    /**
     * Constructs the Scroll pane for the panel for alarm information. 
     * 
     * @return  The Scroll pane to hold the panel for the alarm information
     */
    private JScrollPane getJAlarmScrollPane() {
        if (jAlarmScrollPane == null) {
            try {
                jAlarmScrollPane = new JScrollPane();
                jAlarmScrollPane.setPreferredSize(new Dimension(452, 100));
                jAlarmScrollPane.setBorder(BorderFactory.createEmptyBorder(25, 0, 0, 0));
                jAlarmScrollPane.setViewportView(getjAlarmTable());
                jAlarmScrollPane.setName("jAlarmScrollPane");
            } catch (Throwable e) {
                logger.severe("Error creating alarm scoll pane: " + e.getMessage());
            }
        }
        return jAlarmScrollPane;        
    }   
    
    /**
     * Gets the alarm table.
     * 
     * @return  The table to hold the alarm information
     */
    private JTable getjAlarmTable() {
        if (jAlarmTable == null) {
            try {
                jAlarmTable = new TrunkAlarmTable(mainPane, tGroupID);
                jAlarmTable.setName("jAlarmTable");
                
                // A new selection can change what the alarm table allows, such as deleting the
                // selected alarms, so all button states are re-evaluated.
                jAlarmTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        logger.finest("ListSelectionEvent");
                        fireButtonStateChanged();
                        }
                    });
            } catch (Throwable e) {
                logger.severe("Can't create alarm table: " + e.getMessage());
            }
        }
        return jAlarmTable;
    }
    
   /**
     * Constructs the panel to hold the SIP Registration information for trunks.  This contains the registration
     * scroll pane and holds whatever is added there.
     * 
     * @return  Display panel for Registration summary tab
     */ 
    protected JPanel getJRegistrationPanel() {
        if (jRegistrationPanel == null) {
            try {
                jRegistrationPanel = new JPanel();
                jRegistrationPanel.setLayout(new BorderLayout());
                jRegistrationPanel.setName("jRegistrationPanel");
                jRegistrationLabel = new JLabel();
                jRegistrationLabel.setName("jRegistrationLabel");
                jRegistrationLabel.setText(ViewsProp.getString("InfoTrunk.30"));
                jRegistrationLabel.setHorizontalAlignment(SwingConstants.CENTER);
                jRegistrationLabel.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
                jRegistrationLabel.setFont(jRegistrationLabel.getFont().deriveFont(Font.BOLD, 12f));
                jRegistrationPanel.add(jRegistrationLabel, BorderLayout.NORTH);
                jRegistrationPanel.add(getJRegistrationScrollPane(), BorderLayout.CENTER);
            } catch (Throwable e) {
                logger.severe("Error creating registration tab pane: " + e.getMessage());
            }
        }
        return jRegistrationPanel;
    }
    
    /**
     * Constructs the Scroll pane for the panel for registration information. 
     * 
     * @return  The Scroll pane to hold the registration information
     */
    private JScrollPane getJRegistrationScrollPane() {
        if (jRegistrationScrollPane == null) {
            try {
                jRegistrationScrollPane = new JScrollPane();
                jRegistrationScrollPane.setPreferredSize(new Dimension(452, 100));
                jRegistrationScrollPane.setBorder(BorderFactory.createEmptyBorder(25, 0, 0, 0));
                jRegistrationScrollPane.setViewportView(getjRegistrationTable());
                jRegistrationScrollPane.setName("jRegistrationScrollPane");
            } catch (Throwable e) {
                logger.severe("Error creating registration scoll pane: " + e.getMessage());
            }
        }
        return jRegistrationScrollPane;        
    }      
    
    /**
     * Gets the registration summary table.
     * 
     * @return  The registration summary table.
     */
    protected JTable getjRegistrationTable() {
        if (jRegistrationTable == null) {
            try {
                jRegistrationTable = new SSATable();
                jRegistrationTable.setName("jRegistrationTable");
                jRegistrationTable.getTableHeader().setDefaultRenderer(new SSAHeaderRenderer(SwingConstants.LEFT));
                jRegistrationTable.getTableHeader().setOpaque(false);
                jRegistrationTable.setRowSelectionAllowed(false);
                jRegistrationTable.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, jRegistrationTable.getGridColor()));
            } catch (Throwable e) {
                logger.severe("Can't create registration table: " + e.getMessage());
            }
        }
        return jRegistrationTable;
    }     

   /**
     * Constructs the panel to hold the analog test statistics.
     * 
     * @return  Display panel for analog test stats
     */ 
    protected JPanel getJAnalogTestStatsPanel() {
        if (jAnalogTestStatsPanel == null) {
            try {
                jAnalogTestStatsPanel = new JPanel();
                jAnalogTestStatsPanel.setLayout(new BorderLayout());
                jAnalogTestStatsPanel.setName("jAnalogTestStatsPanel");
                jAnalogTestStatsLabel = new JLabel();
                jAnalogTestStatsLabel.setName("jAnalogTestStatsLabel");
                // The heading reuses the tab title key InfoTrunk.37.
                jAnalogTestStatsLabel.setText(ViewsProp.getString("InfoTrunk.37"));
                jAnalogTestStatsLabel.setHorizontalAlignment(SwingConstants.CENTER);
                jAnalogTestStatsLabel.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
                jAnalogTestStatsLabel.setFont(jAnalogTestStatsLabel.getFont().deriveFont(Font.BOLD, 12f));
                jAnalogTestStatsPanel.add(jAnalogTestStatsLabel, BorderLayout.NORTH);
                jAnalogTestStatsPanel.add(getJAnalogTestStatsScrollPane(), BorderLayout.CENTER);
            } catch (Throwable e) {
                logger.severe("Error creating line test summary tab pane: " + e.getMessage());
            }
        }
        return jAnalogTestStatsPanel;
    }
 
    /**
     * Constructs the Scroll pane for the panel for analog statistics. 
     * 
     * @return  The Scroll pane to hold the analog test statistics table
     */
    private JScrollPane getJAnalogTestStatsScrollPane() {
        if (jAnalogTestStatsScrollPane == null) {
            try {
                jAnalogTestStatsScrollPane = new JScrollPane();
                jAnalogTestStatsScrollPane.setPreferredSize(new Dimension(452, 100));
                jAnalogTestStatsScrollPane.setBorder(BorderFactory.createEmptyBorder(25, 0, 0, 0));
                jAnalogTestStatsScrollPane.setViewportView(getjAnalogTestStatsTable());
                jAnalogTestStatsScrollPane.setName("jAnalogTestStatsScrollPane");
            } catch (Throwable e) {
                logger.severe("Error creating line test summary scoll pane: " + e.getMessage());
            }
        }
        return jAnalogTestStatsScrollPane;        
    }      
    
    /**
     * Gets the line test summary table.
     * 
     * @return  The line test summary table.
     */
    protected JTable getjAnalogTestStatsTable() {
        if (jAnalogTestStatsTable == null) {
            try {
                jAnalogTestStatsTable = new SSATable();
                jAnalogTestStatsTable.setName("jAnalogTestStatsTable");
                jAnalogTestStatsTable.getTableHeader().setDefaultRenderer(new SSAHeaderRenderer(SwingConstants.LEFT));
                jAnalogTestStatsTable.getTableHeader().setOpaque(false);
                jAnalogTestStatsTable.setRowSelectionAllowed(false);
                jAnalogTestStatsTable.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, jAnalogTestStatsTable.getGridColor()));
            } catch (Throwable e) {
                logger.severe("Can't create line test summary table: " + e.getMessage());
            }
        }
        return jAnalogTestStatsTable;
    }      
    
    /**
     * Checks whether the trunk group of this panel is in disabled state or not. This will be reflected in the text
     * that appears in the corresponding tabs.
     * 
     * @param tg    the TrunkGroup to be checked.
     */
    protected void CheckDisabledMode(TrunkGroup tg) {
        // The disabled state is read from tGroup. The argument only has to be non-null for any
        // update to happen.
        if (tg != null) {
            // Enabled to disabled: hide the module row and the utilization charts, and show the
            // disabled text in both tabs. Then subclasses get a chance to react through
            // switchDisabledMode, and the buttons are re-evaluated.
            if ((trunkGroupDisabled == null) && (tGroup.getTrunkGroupDisabled() != null)) {
                trunkGroupDisabled = tGroup.getTrunkGroupDisabled();
                logger.fine("Change trunk group from enabled to disabled - " + trunkGroupDisabled);
                jModuleLabel.setVisible(false);
                jModuleValue.setVisible(false);
                jUtilizationScrollPane.setVisible(false);
                // A BorderLayout CENTER replacement leaves the old component as a child, so both
                // candidates are removed before one is added. Removing a component that is not a
                // child has no effect, so it does not matter which one is currently shown.
                jAlarmPanel.remove(getJAlarmDisabledLabel());
                jAlarmPanel.remove(getJAlarmScrollPane());
                jUtilDisabledLabel.setVisible(true);
                jAlarmPanel.add(getJAlarmDisabledLabel(), BorderLayout.CENTER);
                getJAlarmDisabledLabel().setVisible(true);
                switchDisabledMode();
                fireButtonStateChanged();
            } else if ((trunkGroupDisabled != null) && (tGroup.getTrunkGroupDisabled() == null)) {
                // Disabled to enabled: the reverse swap, putting the alarm table back into the
                // alarm tab.
                trunkGroupDisabled = null;
                logger.fine("Change trunk group from disabled to enabled");
                jUtilDisabledLabel.setVisible(false);
                getJAlarmDisabledLabel().setVisible(false);
                jAlarmPanel.remove(getJAlarmDisabledLabel());
                jAlarmPanel.remove(getJAlarmScrollPane());
                jModuleLabel.setVisible(true);
                jModuleValue.setVisible(true);
                jUtilizationScrollPane.setVisible(true);
                jAlarmPanel.add(getJAlarmScrollPane(), BorderLayout.CENTER);
                switchDisabledMode();
                fireButtonStateChanged();
            } else if ((trunkGroupDisabled != null) && (!trunkGroupDisabled.equals(tGroup.getTrunkGroupDisabled()))) {
                trunkGroupDisabled = tGroup.getTrunkGroupDisabled();
                logger.fine("Change trunk group to disabled - " + trunkGroupDisabled);
            }
            // jAlarmDisabledLabel is non-null here. In this class trunkGroupDisabled only becomes
            // non-null in the first branch, which creates the label through
            // getJAlarmDisabledLabel().
            if (trunkGroupDisabled != null) {
                String text = getDisabledText();
                jUtilDisabledLabel.setText(text);
                jAlarmDisabledLabel.setText(text);
            }
        }
    }
    
    /**
     * A method that is called from CheckDisabledMode() to make any necessary tab-specific handling when the disabled
     * mode changes.  The default version does nothing but it is expected to be overridden in some cases.
     */
    protected void switchDisabledMode() {
    }
    
    /**
     * Gets the text to be used for a disabled trunk group in a tab.
     * 
     * @return The disabled text.
     */
    protected String getDisabledText() {
        // Precondition: trunkGroupDisabled is non-null. The result has the form "<InfoTrunk.21> -
        // <localized reason>".
        return ViewsProp.getString("InfoTrunk.21") + " - " + trunkGroupDisabled.toLocalizedString();
    }    
    
    /*---------------------------------------------------------------------
    | Actions.
    +--------------------------------------------------------------------*/
    /**
     * Returns true if the currently selected tab has a reset button that should be enabled.
     *
     * @return boolean  True if a reset button is required, false otherwise
     */
    public boolean canReset() {
        // True only while the Utilization tab is selected.
        if (jTrunkTabPane.getSelectedComponent().equals(jUtilizationCaptionPanel)) {
            return true;
        } else 
            return false;            
    }
    
    public boolean canChangeAdminState() {
        return false;
    }
    
    public boolean isChangeAdminStatePossible() {
        return false;
    }        
       
    /**
     * If the user requests call details, there are some cases where the button should be enabled. 
     * 
     * @return boolean  True if call details button no longer needs to be disabled, false otherwise
     */
    public boolean canCallDetails() {
        // jStatusSplitPane is compared here but never built in this class. While it is null,
        // equals(null) is false and the status-tab branch does not match.
        if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
            return  !overload;
        } else if (trunkTestPage != null && trunkTestPage.isTrunkTestTabSelected()) {
            return true;
        } else
            return false;
    }
    
    /**
     * Disconnect button should only be enabled when the test tab is selected.
     * 
     * @return True when button can be enabled.
     */
    public boolean canDisconnect() {
        if (trunkTestPage != null && trunkTestPage.isTrunkTestTabSelected()) {
            return true;
        } else
            return false;
    }
    
    /**
     * Trace button should only be enabled when status tab is there          
     * 
     * @return boolean  True if tab is status
     */
    public boolean canTrace() {
        if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
            if (!overload && !traceIsStarted)
                return  true;
            else 
                return false;
        } else
            return false;
    }
    
    /**
     * Trace button should only be enabled for trunk groups that support trace .
     * 
     * @return boolean  True if it is possible to trace calls
     */
    public boolean isTracePossible() {
        // Trace needs a resolved port and trunk group, an enabled trunk group, and no trace
        // already running.
        if ((pGroup != null) && (tGroup != null) && (trunkGroupDisabled == null))
            return !traceIsStarted; 
        else 
            return false;
    }
    
    /**
     * For all trunk types, the trace button is also only enabled for the status tab.
     * 
     * @return boolean  True if the traceAll button can be enabled
     */
    public boolean canTraceAll() {
        if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
            if (!overload && !traceIsStarted)
                return true;
            else 
                return false;
        } else
            return false;
    }
    
    /**
     * Enable traceAll button for trunk groups that support Trace.  
     * 
     * @return boolean  True if traceAll is possible
     */
    public boolean isTraceAllPossible() {
        if ((pGroup != null) && (tGroup != null) && (trunkGroupDisabled == null))
            return !traceIsStarted; 
        else 
            return false;
    }             
    
    /**
     * Clear the trace text area.
     */
    public void actionTraceClear() {
        // Clears the trace events held by getSw(); the trace text area itself is not touched here.
        mainPane.getSession().getSw().getTraceEvents().clear();
    }
    
    /**
     * The Trace Clear button should only be enabled when there is tracing going on, on the screen.
     * 
     * @return true if trace is enabled.
     */
    public boolean canTraceClear() {
        // Offered only while a trace is running.
        return traceIsStarted;
    }
    
    /**
     * The trace text area is cleared when the user requests it.
     * 
     * @return true if trace can be cleared.
     */
    public boolean isTraceClearPossible() {
        return true;
    }   
    
    /**
     * After a reconnection the trace monitors that were previously enabled need to be setup again. This function should
     * be overridden to register new monitors.
     */
    public void restartTraceMonitors() {

        // Only re-registers when a trace was running before the reconnection. Timestamping is
        // enabled before monitoring of identChannelTraces is requested again.
        if (traceIsStarted) {
            Session session = mainPane.getSession();

            try {
                session.enableTimestamping();
                session.monitorData(identChannelTraces, mainPane.getStatusProgressBar(), 50);
            } catch (SSACommException e1) {
                logger.warning(e1.getLocalizedMessage());
                logger.throwing(getClass().getName(), "actionTrace", e1);
            }
        }
    }   

    /*---------------------------------------------------------------------
    | Alarm tab actions.
    +--------------------------------------------------------------------*/
    /**
     * Removes cleared Trunk group alarms which are selected in the table.
     * 
     */
    public void actionDelete() {
        if (jAlarmTable != null) jAlarmTable.actionDelete();
    }
    
    /**
     * Removes cleared Trunk group alarms which are all in the table.
     * 
     */
    public void actionDeleteAll() {
        if (jAlarmTable != null) jAlarmTable.actionDeleteAll();
    }
    
    /**
     * If user requests delete alarm, there are some cases where button cannot be enabled. For
     * utilization and trace it is always disabled, the alarm dialog can control itself.
     * Delete button should only not depend on type of call trace.
     * It should depend on type of tab, which should be alarms
     * 
     * @return boolean  True if delete alarm button no longer needs to be disabled, false otherwise
     */
    public boolean canDelete() {
        // The panel and table may be absent if their creation failed. Delete applies only while
        // the Alarm tab is selected.
        if (jAlarmPanel != null && jAlarmTable != null) {
            if (jTrunkTabPane.getSelectedComponent().equals(jAlarmPanel)) 
                return  true;
            else
                return  false;            
        }    
        return  false;            
    }
    
    /**
     * The delete all button can only be enabled when the alarms tab is selected.
     * 
     * @return boolean  True if delete all alarm button no longer needs to be disabled, false otherwise
     */
    public boolean canDeleteAll() {
        if (jAlarmPanel != null && jAlarmTable != null) {
            if (jTrunkTabPane.getSelectedComponent().equals(jAlarmPanel)) 
                return  true;
            else
                return  false;
        } else
            return false;
    }
      
    
    /**
     * Enable button for trunk groups that support alarms.  
     * 
     * @return boolean  True if deleteAll can be enabelede
     */
    public boolean isDeleteAllPossible() {
        // A disabled trunk group blocks delete all, whatever the table reports.
        if (jAlarmTable.isDeleteAllPossible() && (trunkGroupDisabled == null))
            return true;
        else
            return false;
    } 
    
    /**
     * Enable button for trunk groups that support alarms.  
     * 
     * @return boolean  True if delete can be enabelede
     */
    public boolean isDeletePossible() {
        // A disabled trunk group blocks delete, whatever the table reports.
        if (jAlarmTable.isDeletePossible() && (trunkGroupDisabled == null))
            return true;
        else
            return false;
    }
    
    /**
     * Printing is available on the alarm tab and the status tab.
     * 
     * @return boolean  True if the print button can be enabled
     */    
    public boolean canPrint() {
        // Both the Alarm tab and the status tab require the alarm table to exist.
        if (jAlarmPanel != null && jAlarmTable != null) {
            if (jTrunkTabPane.getSelectedComponent().equals(jAlarmPanel)) 
                return  true;
            
            if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) 
                return  true;
        } 
        return false;
    }
    
    /**
     * On the alarm tab printing depends on the alarm table and the trunk group not being disabled.
     * 
     * @return boolean  True if printing is possible
     */
    public boolean isPrintPossible() {
        if (jAlarmPanel != null && jAlarmTable != null) {
            // On the Alarm tab, the table decides and a disabled trunk group blocks printing. On
            // the status tab, printing is always possible.
            if (jTrunkTabPane.getSelectedComponent().equals(jAlarmPanel)) {
                if (jAlarmTable.isPrintPossible() && (trunkGroupDisabled == null))
                    return true;
                else
                    return false;
            }
            if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) 
                return true;
        } 
        return false;       
    }
    
    /**
     * Get print data.
     * 
     * @return A Vector of String[] with data to be printed.
     */
    public Vector getPrintData() {
        String[] data;  //Temporary Data used for each line
        // Stays null when the alarm panel or table was never created, and the caller then receives
        // null.
        Vector printData = null;
        data = null;
      
        if (jAlarmPanel != null && jAlarmTable != null) { 
            printData = new Vector();
            
            // Resulting order: START_H1, a one-element array with the alarm heading, END_H1, a
            // null element, then the alarm table's own print rows.
            printData.add(PrintManager.START_H1);
            data = new String[1];
            data[0] = jAlarmLabel.getText();
            printData.add(data);
            printData.add(PrintManager.END_H1);                       
            
            printData.add(null);            
                            
            printData.addAll(jAlarmTable.getPrintData());
        }
        return printData;
    }
    
    public boolean canSave() {
        if (jAlarmPanel != null && jAlarmTable != null) {
            if (jTrunkTabPane.getSelectedComponent().equals(jAlarmPanel)) 
                return  true;
            
            if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) 
                return  true;
        } 
        return false;
    }
    
    public boolean isSavePossible() {
        if (jAlarmPanel != null && jAlarmTable != null) {
            if (jTrunkTabPane.getSelectedComponent().equals(jAlarmPanel)) {
                // Saving the Alarm tab uses the same test as printing it.
                if (jAlarmTable.isPrintPossible() && (trunkGroupDisabled == null))
                    return true;
                else
                    return false;
            }
            if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) 
                return true;
        } 
        return false;       
    }
      
    public boolean isSaveAsCSVPossible(){
        // CSV saving is offered only on the status tab while a trace is running.
        if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane) && traceIsStarted) 
            return true;
        return false;
    }
    
    protected void doSave(FileOutputStream fos) {
        PrintWriter out = getLocalizedPrintWriter(fos);
        // Two rows of one column: the panel title, then a "-" line. They are written before the
        // alarm heading and the table rows.
        String[][] text = new String [2][1];
        
        text[0][0] = getTitle();
        text[1][0] = "-";
        printFormatted(out, text);
        out.println();
        
        out.println(jAlarmLabel.getText());
        out.println();
        text = jAlarmTable.getSaveData();
        printFormatted(out, text);
        // Flushed but not closed, so fos remains open for the caller to close.
        out.flush();
    }     
    
    /**
     * Full Details button should only be enabled for cross connects which are in time slot overload
     * when status tab is selected  
     * 
     * @return boolean  True if tab is status
     */
    public boolean canFullDetails() {
        // Offered only on the status tab, and only while overload is set.
        if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) 
            return (overload);
        else
            return false;
    }
    
    /**
     * Full Details button should only be enabled for cross connects which are in time slot overload.
     * 
     * @return boolean  True if full call details are possible
     */
    public boolean isFullDetailsPossible() {
        // Always true. Whether the button applies is decided by canFullDetails alone.
        return true;
    }
    
    
    /**
     * Set the text for the call trace label, which lists the channels that are being traced.  This can be either all
     * or a list of the specific traced numbers.
     * 
     * @param isTraceAll    flag indicating whether all timeslots to be traced
     */
    protected void setTraceLabelText(boolean isTraceAll) {
        setTraceLabelText(isTraceAll, false);
    }
    
    /**
     * Set the text for the call trace label, which lists the channels that are being traced.  This can be either all
     * or a list of the specific traced numbers.
     * 
     * @param isTraceAll    flag indicating whether all timeslots to be traced
     * @param isAnalogue    flag indicating whether an analogue subgroup is involved or not
     */
    protected void setTraceLabelText(boolean isTraceAll, boolean isAnalogue) {
        // Does nothing until getJTracePanel has created the label.
        if (jTraceLabel != null) {
            StringBuffer sb = new StringBuffer(ViewsProp.getString("InfoTrunk.1"));
            if (isTraceAll) {
                sb.append(" - ");
                if (isAnalogue)
                    sb.append(ViewsProp.getString("InfoTrunk.22"));
                else
                    sb.append(ViewsProp.getString("InfoTrunk.23"));
            } else if (tracedChannels.size() > 0) {
                sb.append(" - ");
                // A single channel is appended as it is, e.g. "<InfoTrunk.1> - <InfoTrunk.26> 5:".
                if (tracedChannels.size() == 1) {
                    if (isAnalogue)
                        sb.append(ViewsProp.getString("InfoTrunk.25"));
                    else
                        sb.append(ViewsProp.getString("InfoTrunk.26"));
                    sb.append(' ').append(tracedChannels.get(0));
                } else {
                    // Sorts the shared tracedChannels vector in place, so it stays sorted
                    // afterwards. Its elements must be mutually comparable. For channels 12, 3 and
                    // 7 the label reads "<InfoTrunk.1> - <InfoTrunk.28> 3, 7, 12:".
                    Collections.sort(tracedChannels);
                    if (isAnalogue)
                        sb.append(ViewsProp.getString("InfoTrunk.27"));
                    else
                        sb.append(ViewsProp.getString("InfoTrunk.28"));
                    sb.append(' ');
                    for (int i = 0; i < tracedChannels.size(); i++) {
                        if (i > 0)
                            sb.append(", ");
                        sb.append(tracedChannels.get(i));
                    }
                }
            }
            sb.append(':');
            jTraceLabel.setText(sb.toString());
        }
    }
    
    public boolean canPauseResume() {
        // jRegistrationPanel and jAnalogTestStatsPanel stay null when their tabs were not added,
        // and then never match.
        if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane) ||
            jTrunkTabPane.getSelectedComponent().equals(jRegistrationPanel) ||
            jTrunkTabPane.getSelectedComponent().equals(jAnalogTestStatsPanel))
            return true;
        else
            return false;
    }           
    
    public boolean isPauseResumePossible() {
        return true;
    }    

    /**
     * The start/stop button should only be enabled for the test tab.
     * 
     * @return true if the button can be enabled
     */
    public boolean canStartStop() {
        if(trunkTestPage != null && trunkTestPage.isTrunkTestTabSelected())
            return true;
        else 
            return false;
    }
    
    public boolean isStartStopPossible() {
        // In this class start/stop is never possible, even when canStartStop allows it on the test
        // tab.
        return false;
    } 
    
    /**
     * The inject error/clear button should only be enabled for the test tab.
     * 
     * @return true if the button can be enabled
     */
    public boolean canInjectError() {
        if (trunkTestPage != null && trunkTestPage.isTrunkTestTabSelected()) {
            return true;
        } else 
            return false;
    }
    
    public boolean isInjectErrorPossible() {
        // In this class inject error is never possible, even when canInjectError allows it on the
        // test tab.
        return false;
    }    

    /**
     * Shutdown/restore button is never enabled for any of the Trunk Group tabs.
     * 
     * @return true if the button can be enabled
     */
    public boolean canShutdown(){
        return false;
    }
    
    public boolean isShutdownPossible(){
        return false;
    }
}
