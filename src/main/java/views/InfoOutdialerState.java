/*
 * Builds and updates a Swing information panel for the switch's outdialer: call totals, live
 * trunk, call and agent counts with three charts, and voicemail channel usage when the system
 * reports the matching resource. The constructor lays out every label and chart once, reading the
 * session's Switch to decide whether the voicemail section is included. loadInitialData starts
 * server monitoring of VM_MONITOR_IDS and fetches the outdialer data, and startDataObjectListeners
 * registers the panel on the SystemInfo and OutdialerInfo objects. Each dataUpdated event, unless
 * pauseMode is set, runs refresh, which fetches again and copies the current counters into labels
 * and charts. stopMonitoring and stopDataObjectListeners undo the monitoring and the
 * registrations, including the vmRes listener that refresh adds.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.basictypes.AbsoluteTime;
import data.basictypes.SwitchTime;
import data.objects.OutdialerInfo;
import data.objects.Switch;
import data.objects.SystemInfo;
import data.objects.SystemResource;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import main.Session;

import prop.ViewsProp;

import views.util.OutdialerDurationChart;
import views.util.UsageChart;

/**
 * Extends SSAInfoPanel and implements DataObjectListener, so changes in the registered data
 * objects reach refresh through dataUpdated; the pause and resume queries at the end all answer
 * true, so the user can toggle pauseMode at any time.
 */
public class InfoOutdialerState extends SSAInfoPanel implements DataObjectListener {
    
  /**
   * Creates the outdialer state panel
   * 
   * @param params The parameters of the panel
   */
  public InfoOutdialerState(Hashtable params) {
    // The superclass part is built from params before initialize runs, and initialize then reads
    // mainPane to reach the session's switch.
    super(params);
    // Builds every component eagerly; any Throwable raised inside is logged rather than thrown, so
    // a layout or session problem there does not abort construction.
    initialize();
    // Associates the panel with the JavaHelp context-sensitive help ID "outdialer", so help
    // requests made on this component resolve to that ID.
    CSH.setHelpIDString(this,"outdialer");
  }
  /**
   * Holds the Class whose name the logger takes; in the shown code it is set only by the static
   * block below.
   */
  static Class cachedClass;
  static {
    Class c;

    // At class initialization cachedClass still has its default null, so the lookup below runs.
    c = cachedClass;
    if (c == null) {
      try {
        // Loads the class by its fully qualified name; the logger below takes its name from this
        // loaded class, not from InfoOutdialerState.
        c = Class.forName("views.InfoExtensionState"); //$NON-NLS-1$
      } catch (ClassNotFoundException e) {
        // A failed lookup becomes NoClassDefFoundError, so initialization of this class as a whole
        // fails.
        throw new NoClassDefFoundError(e.getMessage());
      }
      cachedClass = c;
    }
    // Assigns the static logger before its declaration below; this works because that declaration
    // has no initializer, so textual order does not reset it. Giving the field an initializer
    // would overwrite this assignment.
    logger = Logger.getLogger(c.getName());
  }    
  /**
   * Shared by all instances and used by the instance methods for entry, exit and exception
   * logging.
   */
  private static Logger logger;
  private static final long serialVersionUID = 1L;

  /**
   * The SystemInfo ID
   */
  private static final Identifier SYSTEMINFO_ID =
    new Identifier(new int[] { 6 } );
  /** The identifiers monitored by the panel */
  private static final Identifier[] VM_MONITOR_IDS =
  new Identifier[] {
          SYSTEMINFO_ID,
          new Identifier(new int[]{6,0,-1,5})
  };

  /**
   * Last system resource found with index 8, set in initialize and again on each refresh; it keeps
   * its previous value when SystemInfo or its resource list is missing, and
   * stopDataObjectListeners uses it to remove the listener that refresh adds.
   */
  private SystemResource vmRes = null;
  
  /** Whether the panel is in pause mode (should ignore received events). */
  private boolean pauseMode = false;
  
  // Generated stuff
  private JLabel jTitleLabel = null;

  /**
   * This and the next two labels are the section headings; their preferred width of 1 keeps the
   * heading text from dictating column width, and horizontal fill stretches them across the panel.
   */
  private JLabel jODCampaignText = null;
  private JLabel jODCurrentText = null;
  private JLabel jODVoicemailText = null;
  /**
   * Wraps jMainPanel so the sections scroll when the panel is smaller than their preferred size.
   */
  private JScrollPane jMainScrollPane = null;
  private JPanel jMainPanel = null;
  /**
   * Totals section: a two-column grid of caption and value labels, the values starting at "0" and
   * written by refresh.
   */
  private JPanel jTotalsPanel = null;
  private JLabel jODTotalNumCallsText = null;
  private JLabel jODTotalNumCallsValue = null;
  private JLabel jODTotalNumAnsCallsText = null;
  private JLabel jODTotalNumAnsCallsValue = null;
  private JLabel jODTotalNumConnAgentCallsText = null;
  private JLabel jODTotalNumConnAgentCallsValue = null;
  private JLabel jODTotalNumUnAnsCallsText = null;
  private JLabel jODTotalNumUnAnsCallsValue = null;
  private JLabel jODTotalNumFailedCallsText = null;
  private JLabel jODTotalNumFailedCallsValue = null;
  private JLabel jODTotalNumManagedCallsText = null;
  private JLabel jODTotalNumManagedCallsValue = null;
  private JLabel jODTotalNumPredictiveCallsText = null;
  private JLabel jODTotalNumPredictiveCallsValue = null;
  /**
   * Current-state section: captions and values in columns 0 and 1, with the three charts in column
   * 2 beside the rows they summarise.
   */
  private JPanel jCurrentPanel = null;
  private JLabel jODConnectionStatusText = null;
  private JLabel jODConnectionStatusValue = null;
  private JLabel jODTrunkCountText = null;
  private JLabel jODTrunkCountValue = null;
  private JLabel jODUninitTrunkCountText = null;
  private JLabel jODUninitTrunkCountValue = null;
  private JLabel jODIdleTrunkCountText = null;
  private JLabel jODIdleTrunkCountValue = null;
  private JLabel jODRingTrunkCountText = null;
  private JLabel jODRingTrunkCountValue = null;
  private JLabel jODConnectedTrunkCountText = null;
  private JLabel jODConnectedTrunkCountValue = null;
  private JLabel jODConnectedCallsText = null;
  private JLabel jODConnectedCallsValue = null;
  private JLabel jODCallsConnAgentText = null;
  private JLabel jODCallsConnAgentValue = null;
  private JLabel jODAgentCountText = null;
  private JLabel jODAgentCountValue = null;
  private JLabel jODAgentsConnectedText = null;
  private JLabel jODAgentsConnectedValue = null;
  /**
   * Voicemail section, placed in jMainPanel only when a resource was found during initialize.
   */
  private JPanel jVoicemailPanel = null;
  private JLabel jODTotalVoicemailChannelsText = null;
  private JLabel jODTotalVoicemailChannelsValue = null;
  private JLabel jODVoicemailChannelsinUseText = null;
  private JLabel jODVoicemailChannelsinUseValue = null;
  /**
   * Compares voicemail channels in use with channels installed; both values come from vmRes in
   * refresh.
   */
  private UsageChart portUsageChart = null;
  /**
   * Four-slice chart fed by refresh with uninitialised, idle, ringing and connected trunks as
   * percentages of the trunk count.
   */
  private OutdialerDurationChart trunkStateChart = null;
  /**
   * Shows on-call calls against connected calls, on a scale where 10000 is the full range.
   */
  private UsageChart callConnectedToAgentChart = null;
  /**
   * Shows on-call calls against the agent count, on the same 10000 scale.
   */
  private UsageChart agentConnectedChart = null;
  private JLabel jFillLabel = null;
  /**
   * Empty 1x1 label placed in a high, weighted grid row of jMainPanel to take up spare vertical
   * space.
   */
  private JLabel jFillLabel2 = null;
  
  /**
   * This method initialises this
   */
  private void initialize() {
    // All construction steps share one try block; if a step throws, the later steps are skipped
    // and only a log entry remains, so the panel can be left with part of its layout.
    try {

      // Outer panel, row 0: the title label fills its cell, anchored top-left, and has no weights
      // so it keeps its preferred height.
      GridBagConstraints gridBagConstraints105 = new GridBagConstraints();
      gridBagConstraints105.gridx = 0;
      gridBagConstraints105.fill = GridBagConstraints.BOTH;
      gridBagConstraints105.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints105.gridy = 0;
      GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
      gridBagConstraints16.gridx = 0;
      gridBagConstraints16.insets = new Insets(10, 10, 5, 0);
      gridBagConstraints16.gridy = 0;
      gridBagConstraints16.fill = GridBagConstraints.NONE;
      GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
      gridBagConstraints4.gridx = 1;
      gridBagConstraints4.insets = new Insets(10, 0, 5, 0);
      gridBagConstraints4.gridy = 0;
      gridBagConstraints4.weightx = 1.0;
      gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
      GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
      gridBagConstraints5.gridx = 0;
      gridBagConstraints5.insets = new Insets(0, 10, 5, 10);
      gridBagConstraints5.weightx = 1.0;
      gridBagConstraints5.gridy = 1;
      gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints5.gridwidth = 2;
      // Outer panel, row 1: the scroll pane takes all extra width and height (both weights 1.0
      // with fill BOTH), 10 pixels below the title.
      GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
      gridBagConstraints14.gridx = 0;
      gridBagConstraints14.insets = new Insets(10, 0, 0, 0);
      gridBagConstraints14.weightx = 1.0;
      gridBagConstraints14.weighty = 1.0;
      gridBagConstraints14.gridy = 1;
      gridBagConstraints14.fill = GridBagConstraints.BOTH;
      // Main panel, row 3: the current-state panel, spanning two columns and stretched
      // horizontally; gridBagConstraints5 places the totals panel the same way in row 1.
      GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
      gridBagConstraints22.gridx = 0;
      gridBagConstraints22.insets = new Insets(0, 10, 5, 10);
      gridBagConstraints22.weightx = 1.0;
      gridBagConstraints22.gridy = 3;
      gridBagConstraints22.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints22.gridwidth = 2;
      // Main panel, row 4: the voicemail heading; it and row 5 (gridBagConstraints23) are only
      // used when vmRes is found in initialize.
      GridBagConstraints gridBagConstraints36 = new GridBagConstraints();
      gridBagConstraints36.gridx = 0;
      gridBagConstraints36.insets = new Insets(10, 10, 5, 0);
      gridBagConstraints36.gridy = 4;
      gridBagConstraints36.fill = GridBagConstraints.HORIZONTAL;
      GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
      gridBagConstraints23.gridx = 0;
      gridBagConstraints23.insets = new Insets(0, 10, 5, 10);
      gridBagConstraints23.weightx = 1.0;
      gridBagConstraints23.gridy = 5;
      gridBagConstraints23.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints23.gridwidth = 2;
      // Main panel, row 0: the campaign heading, with weight 1.0 so it stretches; row 2
      // (gridBagConstraints40) holds the current-state heading without weight.
      GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
      gridBagConstraints15.gridx = 0;
      gridBagConstraints15.insets = new Insets(10, 10, 5, 0);
      gridBagConstraints15.gridy = 0;
      gridBagConstraints15.weightx = 1.0;
      gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
      // Totals panel, row 0: connection-status caption here and value in the next constraint, 10
      // pixels from the top; the value cell takes the spare width.
      GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
      gridBagConstraints41.gridx = 0;
      gridBagConstraints41.insets = new Insets(10, 10, 5, 0);
      gridBagConstraints41.gridy = 0;
      GridBagConstraints gridBagConstraints42 = new GridBagConstraints();
      gridBagConstraints42.gridx = 1;
      gridBagConstraints42.insets = new Insets(10, 0, 5, 0);
      gridBagConstraints42.gridy = 0;
      gridBagConstraints42.weightx = 1.0;
      gridBagConstraints42.fill = GridBagConstraints.HORIZONTAL;
      // Totals panel rows 1 to 7 follow one pattern: a caption in column 0 with a 10-pixel left
      // inset and a value in column 1 with weight 1.0 and horizontal fill. Rows after row 1 have
      // no top inset, so the captions stack 5 pixels apart.
      GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
      gridBagConstraints10.gridx = 0;
      gridBagConstraints10.insets = new Insets(10, 10, 5, 0);
      gridBagConstraints10.gridy = 1;
      GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
      gridBagConstraints11.gridx = 1;
      gridBagConstraints11.insets = new Insets(10, 0, 5, 0);
      gridBagConstraints11.gridy = 1;
      gridBagConstraints11.weightx = 1.0;
      gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
      GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
      gridBagConstraints12.gridx = 0;
      gridBagConstraints12.insets = new Insets(0, 10, 5, 0);
      gridBagConstraints12.gridy = 2;
      GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
      gridBagConstraints13.gridx = 1;
      gridBagConstraints13.insets = new Insets(0, 0, 5, 0);
      gridBagConstraints13.gridy = 2;
      gridBagConstraints13.weightx = 1.0;
      gridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;
      GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
      gridBagConstraints18.gridx = 0;
      gridBagConstraints18.insets = new Insets(0, 10, 5, 0);
      gridBagConstraints18.gridy = 3;
      GridBagConstraints gridBagConstraints170 = new GridBagConstraints();
      gridBagConstraints170.gridx = 1;
      gridBagConstraints170.insets = new Insets(0, 0, 5, 0);
      gridBagConstraints170.gridy = 3;
      gridBagConstraints170.weightx = 1.0;
      gridBagConstraints170.fill = GridBagConstraints.HORIZONTAL;
      GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
      gridBagConstraints20.gridx = 0;
      gridBagConstraints20.insets = new Insets(0, 10, 5, 0);
      gridBagConstraints20.gridy = 4;
      GridBagConstraints gridBagConstraints200 = new GridBagConstraints();
      gridBagConstraints200.gridx = 1;
      gridBagConstraints200.insets = new Insets(0, 0, 5, 0);
      gridBagConstraints200.gridy = 4;
      gridBagConstraints200.weightx = 1.0;
      gridBagConstraints200.fill = GridBagConstraints.HORIZONTAL;
      GridBagConstraints gridBagConstraints201 = new GridBagConstraints();
      gridBagConstraints201.gridx = 0;
      gridBagConstraints201.insets = new Insets(0, 10, 5, 0);
      gridBagConstraints201.gridy = 5;
      GridBagConstraints gridBagConstraints202 = new GridBagConstraints();
      gridBagConstraints202.gridx = 1;
      gridBagConstraints202.insets = new Insets(0, 0, 5, 0);
      gridBagConstraints202.gridy = 5;
      gridBagConstraints202.weightx = 1.0;
      gridBagConstraints202.fill = GridBagConstraints.HORIZONTAL;
      GridBagConstraints gridBagConstraints203 = new GridBagConstraints();
      gridBagConstraints203.gridx = 0;
      gridBagConstraints203.insets = new Insets(0, 10, 5, 0);
      gridBagConstraints203.gridy = 6;
      GridBagConstraints gridBagConstraints204 = new GridBagConstraints();
      gridBagConstraints204.gridx = 1;
      gridBagConstraints204.insets = new Insets(0, 0, 5, 0);
      gridBagConstraints204.gridy = 6;
      gridBagConstraints204.weightx = 1.0;
      gridBagConstraints204.fill = GridBagConstraints.HORIZONTAL;
      GridBagConstraints gridBagConstraints205 = new GridBagConstraints();
      gridBagConstraints205.gridx = 0;
      gridBagConstraints205.insets = new Insets(0, 10, 5, 0);
      gridBagConstraints205.gridy = 7;
      GridBagConstraints gridBagConstraints206 = new GridBagConstraints();
      gridBagConstraints206.gridx = 1;
      gridBagConstraints206.insets = new Insets(0, 0, 5, 0);
      gridBagConstraints206.gridy = 7;
      gridBagConstraints206.weightx = 1.0;
      gridBagConstraints206.fill = GridBagConstraints.HORIZONTAL;
      GridBagConstraints gridBagConstraints40 = new GridBagConstraints();
      gridBagConstraints40.gridx = 0;
      gridBagConstraints40.insets = new Insets(10, 10, 5, 0);
      gridBagConstraints40.gridy = 2;
      gridBagConstraints40.fill = GridBagConstraints.HORIZONTAL;
      // Current panel, row 0: trunk count caption and value; values in this panel have no weight
      // or fill, so the weighted chart column gets the spare width.
      GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
      gridBagConstraints17.gridx = 0;
      gridBagConstraints17.insets = new Insets(10, 10, 5, 0);
      gridBagConstraints17.gridy = 0;
      GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
      gridBagConstraints19.gridx = 1;
      gridBagConstraints19.insets = new Insets(10, 0, 5, 0);
      gridBagConstraints19.gridy = 0;
      // Trunk state chart in column 2, spanning rows 0 to 3 beside the trunk captions and filling
      // its cells; ipady adds 80 pixels of internal height padding so the pie gets room.
      GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 2;
      gridBagConstraints1.insets = new Insets(5, 0, 0, 0);
      gridBagConstraints1.gridheight = 4;
      gridBagConstraints1.gridy = 0;
      gridBagConstraints1.ipady = 80;
      gridBagConstraints1.weightx = 1.0;
      gridBagConstraints1.fill = GridBagConstraints.BOTH;
      // Rows 1 to 4 hold the uninitialised, idle, ringing and connected trunk captions and values,
      // 5 pixels apart.
      GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
      gridBagConstraints6.gridx = 0;
      gridBagConstraints6.insets = new Insets(0, 10, 5, 0);
      gridBagConstraints6.gridy = 1;
      GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
      gridBagConstraints7.gridx = 1;
      gridBagConstraints7.insets = new Insets(0, 0, 5, 0);
      gridBagConstraints7.gridy = 1;
      GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
      gridBagConstraints8.gridx = 0;
      gridBagConstraints8.insets = new Insets(0, 10, 5, 0);
      gridBagConstraints8.gridy = 2;
      GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
      gridBagConstraints9.gridx = 1;
      gridBagConstraints9.insets = new Insets(0, 0, 5, 0);
      gridBagConstraints9.gridy = 2;
      GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
      gridBagConstraints2.gridx = 0;
      gridBagConstraints2.insets = new Insets(0, 10, 5, 0);
      gridBagConstraints2.gridy = 3;
      GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
      gridBagConstraints3.gridx = 1;
      gridBagConstraints3.insets = new Insets(0, 0, 5, 0);
      gridBagConstraints3.gridy = 3;
      GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
      gridBagConstraints31.gridx = 0;
      gridBagConstraints31.insets = new Insets(0, 10, 5, 0);
      gridBagConstraints31.gridy = 4;
      GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
      gridBagConstraints32.gridx = 1;
      gridBagConstraints32.insets = new Insets(0, 0, 5, 0);
      gridBagConstraints32.gridy = 4;
      // Row 5 opens the calls group with a 30-pixel top gap; row 6 (gridBagConstraints25 and 26)
      // closes it with a 30-pixel bottom gap, separating it from the agents group in rows 7 and 8.
      GridBagConstraints gridBagConstraints112 = new GridBagConstraints();
      gridBagConstraints112.gridx = 0;
      gridBagConstraints112.insets = new Insets(30, 10, 5, 0);
      gridBagConstraints112.gridy = 5;
      GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
      gridBagConstraints29.gridx = 1;
      gridBagConstraints29.insets = new Insets(30, 0, 5, 0);
      gridBagConstraints29.gridy = 5;
      // Calls-connected-to-agent chart in column 2 across rows 5 and 6, with a 27-pixel left inset
      // and internal padding of 10 by 5 pixels, anchored top-left.
      GridBagConstraints gridBagConstraints113 = new GridBagConstraints();
      gridBagConstraints113.gridx = 2;
      gridBagConstraints113.gridy = 5;
      gridBagConstraints113.weightx = 1.0;
      gridBagConstraints113.gridheight = 2;
      gridBagConstraints113.fill = GridBagConstraints.BOTH;
      gridBagConstraints113.ipadx = 10;
      gridBagConstraints113.ipady = 5;
      gridBagConstraints113.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints113.insets = new Insets(30, 27, 20, 0);
      GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
      gridBagConstraints25.gridx = 0;
      gridBagConstraints25.insets = new Insets(0, 10, 30, 0);
      gridBagConstraints25.gridy = 6;
      GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
      gridBagConstraints26.gridx = 1;
      gridBagConstraints26.insets = new Insets(0, 0, 30, 0);
      gridBagConstraints26.gridy = 6;
      GridBagConstraints gridBagConstraints2020 = new GridBagConstraints();
      gridBagConstraints2020.gridx = 0;
      gridBagConstraints2020.insets = new Insets(0, 10, 5, 0);
      gridBagConstraints2020.gridy = 7;
      GridBagConstraints gridBagConstraints2030 = new GridBagConstraints();
      gridBagConstraints2030.gridx = 1;
      gridBagConstraints2030.insets = new Insets(0, 0, 5, 0);
      gridBagConstraints2030.gridy = 7;
      // Agent-connected chart in column 2 across rows 7 and 8, laid out like the calls chart but
      // without the 30-pixel top gap.
      GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
      gridBagConstraints30.gridx = 2;
      gridBagConstraints30.gridy = 7;
      gridBagConstraints30.weightx = 1.0;
      gridBagConstraints30.gridheight = 2;
      gridBagConstraints30.fill = GridBagConstraints.BOTH;
      gridBagConstraints30.ipadx = 10;
      gridBagConstraints30.ipady = 5;
      gridBagConstraints30.insets = new Insets(0, 27, 20, 0);
      gridBagConstraints30.anchor = GridBagConstraints.NORTHWEST;
      // Row 8 ends the agents group with a 30-pixel bottom gap, matching row 6.
      GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
      gridBagConstraints27.gridx = 0;
      gridBagConstraints27.insets = new Insets(0, 10, 30, 0);
      gridBagConstraints27.gridy = 8;
      GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
      gridBagConstraints28.gridx = 1;
      gridBagConstraints28.insets = new Insets(0, 0, 30, 0);
      gridBagConstraints28.gridy = 8;
      // Filler cell at row 50, well below the used rows; its weights of 1.0 on both axes take all
      // leftover space, so the sections stay packed at the top of the scroll view. Empty rows in
      // GridBagLayout take no height, so 50 only needs to exceed the last section row.
      GridBagConstraints gridBagConstraints20300 = new GridBagConstraints();
      gridBagConstraints20300.gridx = 0;
      gridBagConstraints20300.gridwidth = 2;
      gridBagConstraints20300.gridy = 50;
      gridBagConstraints20300.fill = GridBagConstraints.BOTH;
      gridBagConstraints20300.weighty = 1.0D;
      gridBagConstraints20300.weightx = 1.0D;
      GridBagConstraints gridBagConstraints20301 = new GridBagConstraints();
      gridBagConstraints20301.gridx = 0;
      gridBagConstraints20301.gridy = 50;
      gridBagConstraints20301.fill = GridBagConstraints.BOTH;
      gridBagConstraints20301.weighty = 1.0D;
      gridBagConstraints20301.weightx = 1.0D;
      // Voicemail panel, row 0: total channels caption and value.
      GridBagConstraints gridBagConstraintsVM1 = new GridBagConstraints();
      gridBagConstraintsVM1.gridx = 0;
      gridBagConstraintsVM1.insets = new Insets(10, 10, 5, 0);
      gridBagConstraintsVM1.gridy = 0;
      GridBagConstraints gridBagConstraintsVM2 = new GridBagConstraints();
      gridBagConstraintsVM2.gridx = 1;
      gridBagConstraintsVM2.insets = new Insets(10, 0, 5, 0);
      gridBagConstraintsVM2.gridy = 0;
      gridBagConstraintsVM2.fill=GridBagConstraints.HORIZONTAL;
      // Voicemail panel, row 1: channels-in-use caption and value, with a 30-pixel bottom gap.
      GridBagConstraints gridBagConstraintsVM33 = new GridBagConstraints();
      gridBagConstraintsVM33.gridx = 0;
      gridBagConstraintsVM33.insets = new Insets(0, 10, 30, 0);
      gridBagConstraintsVM33.gridy = 1;
      GridBagConstraints gridBagConstraintsVM34 = new GridBagConstraints();
      gridBagConstraintsVM34.gridx = 1;
      gridBagConstraintsVM34.insets = new Insets(0, 0, 30, 0);
      gridBagConstraintsVM34.gridy = 1;
      gridBagConstraintsVM34.fill=GridBagConstraints.HORIZONTAL;
      // Port usage chart in column 2 across both voicemail rows, taking the spare width.
      GridBagConstraints gridBagConstraintsVM35 = new GridBagConstraints();
      gridBagConstraintsVM35.gridx = 2;
      gridBagConstraintsVM35.gridy = 0;
      gridBagConstraintsVM35.weightx = 1.0;
      gridBagConstraintsVM35.gridheight = 2;
      gridBagConstraintsVM35.fill = GridBagConstraints.BOTH;
      gridBagConstraintsVM35.ipadx = 10;
      gridBagConstraintsVM35.ipady = 5;
      gridBagConstraintsVM35.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraintsVM35.insets = new Insets(10, 27, 20, 0);

      jFillLabel = new JLabel();
      jFillLabel.setName("jFillLabel");
      jFillLabel.setPreferredSize(new Dimension(1,1));
      // The filler placed at row 50; its 1x1 preferred size keeps it invisible while the weights
      // do the work.
      jFillLabel2 = new JLabel();
      jFillLabel2.setName("jFillLabel");
      jFillLabel2.setPreferredSize(new Dimension(1,1));
      // Title text comes from getTitle, centred in bold 12-point Dialog.
      jTitleLabel = new JLabel();
      jTitleLabel.setName("jTitleLabel");
      jTitleLabel.setText(getTitle());
      jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
      jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
      jTitleLabel.setFont(new Font("Dialog", Font.BOLD, 12));
      // Each panel gets its own GridBagLayout, so the grid coordinates above are relative to the
      // panel a component is added to.
      jMainPanel = new JPanel();
      jMainPanel.setLayout(new GridBagLayout());
      jTotalsPanel = new JPanel();
      jTotalsPanel.setLayout(new GridBagLayout());
      jCurrentPanel = new JPanel();
      jCurrentPanel.setLayout(new GridBagLayout());
      jVoicemailPanel = new JPanel();
      jVoicemailPanel.setLayout(new GridBagLayout());
      // Caption texts come from ViewsProp keys; captions use a preferred width of 240 pixels so
      // the value column lines up across rows.
      jODCampaignText = new JLabel();
      jODCampaignText.setName("jODCampaignText");
      jODCampaignText.setText(ViewsProp.getString("InfoOutdialerState.1")); //$NON-NLS-1$
      jODCampaignText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODCampaignText.setPreferredSize(new Dimension(1,18));
      jODCampaignText.setHorizontalAlignment(SwingConstants.LEFT);
      jODCampaignText.setVerticalAlignment(SwingConstants.TOP);
      jODConnectionStatusText = new JLabel();
      jODConnectionStatusText.setName("jODConnectionStatusText");
      jODConnectionStatusText.setText(ViewsProp.getString("InfoOutdialerState.27")); //$NON-NLS-1$
      jODConnectionStatusText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODConnectionStatusText.setPreferredSize(new Dimension(240,15));
      jODConnectionStatusText.setHorizontalAlignment(SwingConstants.LEFT);
      // Value labels start at "0" and keep that text until refresh writes a counter; the status
      // value is 500 pixels wide to hold the status text with its time.
      jODConnectionStatusValue = new JLabel();
      jODConnectionStatusValue.setName("jODConnectionStatusValue");
      jODConnectionStatusValue.setPreferredSize(new Dimension(500,15));
      jODConnectionStatusValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODConnectionStatusValue.setText("0"); //$NON-NLS-1$
      jODTotalNumCallsText = new JLabel();
      jODTotalNumCallsText.setName("jODTotalNumCallsText");
      jODTotalNumCallsText.setText(ViewsProp.getString("InfoOutdialerState.2")); //$NON-NLS-1$
      jODTotalNumCallsText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODTotalNumCallsText.setPreferredSize(new Dimension(240,15));
      jODTotalNumCallsText.setHorizontalAlignment(SwingConstants.LEFT);
      jODTotalNumCallsValue= new JLabel();
      jODTotalNumCallsValue.setName("jODTotalNumCallsValue");
      // Totals values are 100 pixels wide; the current-state values below are 110 and the
      // voicemail values 30.
      jODTotalNumCallsValue.setPreferredSize(new Dimension(100,15));
      jODTotalNumCallsValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODTotalNumCallsValue.setText("0"); //$NON-NLS-1$
      jODTotalNumAnsCallsText = new JLabel();
      jODTotalNumAnsCallsText.setName("jODTotalNumAnsCallsText");
      jODTotalNumAnsCallsText.setText(ViewsProp.getString("InfoOutdialerState.3")); //$NON-NLS-1$
      jODTotalNumAnsCallsText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODTotalNumAnsCallsText.setPreferredSize(new Dimension(240,15));
      jODTotalNumAnsCallsText.setHorizontalAlignment(SwingConstants.LEFT);
      jODTotalNumAnsCallsValue= new JLabel();
      jODTotalNumAnsCallsValue.setName("jODTotalNumAnsCallsValue");
      jODTotalNumAnsCallsValue.setPreferredSize(new Dimension(100,15));
      jODTotalNumAnsCallsValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODTotalNumAnsCallsValue.setText("0"); //$NON-NLS-1$
      jODTotalNumConnAgentCallsText = new JLabel();
      jODTotalNumConnAgentCallsText.setName("jODTotalNumConnAgentCallsText");
      jODTotalNumConnAgentCallsText.setText(ViewsProp.getString("InfoOutdialerState.4")); //$NON-NLS-1$
      jODTotalNumConnAgentCallsText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODTotalNumConnAgentCallsText.setPreferredSize(new Dimension(240,15));
      jODTotalNumConnAgentCallsText.setHorizontalAlignment(SwingConstants.LEFT);
      jODTotalNumConnAgentCallsValue= new JLabel();
      jODTotalNumConnAgentCallsValue.setName("jODTotalNumConnAgentCallsValue");
      jODTotalNumConnAgentCallsValue.setPreferredSize(new Dimension(100,15));
      jODTotalNumConnAgentCallsValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODTotalNumConnAgentCallsValue.setText("0"); //$NON-NLS-1$
      jODTotalNumUnAnsCallsText = new JLabel();
      jODTotalNumUnAnsCallsText.setName("jODTotalNumUnAnsCallsText");
      jODTotalNumUnAnsCallsText.setText(ViewsProp.getString("InfoOutdialerState.5")); //$NON-NLS-1$
      jODTotalNumUnAnsCallsText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODTotalNumUnAnsCallsText.setPreferredSize(new Dimension(240,15));
      jODTotalNumUnAnsCallsText.setHorizontalAlignment(SwingConstants.LEFT);
      jODTotalNumUnAnsCallsValue= new JLabel();
      jODTotalNumUnAnsCallsValue.setName("jODTotalNumUnAnsCallsValue");
      jODTotalNumUnAnsCallsValue.setPreferredSize(new Dimension(100,15));
      jODTotalNumUnAnsCallsValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODTotalNumUnAnsCallsValue.setText("0"); //$NON-NLS-1$
      jODTotalNumFailedCallsText = new JLabel();
      jODTotalNumFailedCallsText.setName("jODTotalNumFailedCallsText");
      jODTotalNumFailedCallsText.setText(ViewsProp.getString("InfoOutdialerState.6")); //$NON-NLS-1$
      jODTotalNumFailedCallsText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODTotalNumFailedCallsText.setPreferredSize(new Dimension(240,15));
      jODTotalNumFailedCallsText.setHorizontalAlignment(SwingConstants.LEFT);
      jODTotalNumFailedCallsValue= new JLabel();
      jODTotalNumFailedCallsValue.setName("jODTotalNumFailedCallsValue");
      jODTotalNumFailedCallsValue.setPreferredSize(new Dimension(100,15));
      jODTotalNumFailedCallsValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODTotalNumFailedCallsValue.setText("0"); //$NON-NLS-1$
      jODTotalNumManagedCallsText = new JLabel();
      jODTotalNumManagedCallsText.setName("jODTotalNumManagedCallsText");
      jODTotalNumManagedCallsText.setText(ViewsProp.getString("InfoOutdialerState.7")); //$NON-NLS-1$
      jODTotalNumManagedCallsText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODTotalNumManagedCallsText.setPreferredSize(new Dimension(240,15));
      jODTotalNumManagedCallsText.setHorizontalAlignment(SwingConstants.LEFT);
      jODTotalNumManagedCallsValue= new JLabel();
      jODTotalNumManagedCallsValue.setName("jODTotalNumManagedCallsValue");
      jODTotalNumManagedCallsValue.setPreferredSize(new Dimension(100,15));
      jODTotalNumManagedCallsValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODTotalNumManagedCallsValue.setText("0"); //$NON-NLS-1$
      jODTotalNumPredictiveCallsText = new JLabel();
      jODTotalNumPredictiveCallsText.setName("jODTotalNumPredictiveCallsText");
      jODTotalNumPredictiveCallsText.setText(ViewsProp.getString("InfoOutdialerState.14")); //$NON-NLS-1$
      jODTotalNumPredictiveCallsText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODTotalNumPredictiveCallsText.setPreferredSize(new Dimension(240,15));
      jODTotalNumPredictiveCallsText.setHorizontalAlignment(SwingConstants.LEFT);
      jODTotalNumPredictiveCallsValue= new JLabel();
      jODTotalNumPredictiveCallsValue.setName("jODTotalNumPredictiveCallsValue");
      jODTotalNumPredictiveCallsValue.setPreferredSize(new Dimension(100,15));
      jODTotalNumPredictiveCallsValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODTotalNumPredictiveCallsValue.setText("0"); //$NON-NLS-1$
      jODCurrentText = new JLabel();
      jODCurrentText.setName("jODCurrentText");
      jODCurrentText.setText(ViewsProp.getString("InfoOutdialerState.8")); //$NON-NLS-1$
      jODCurrentText.setPreferredSize(new Dimension(1,18));
      jODVoicemailText = new JLabel();
      jODVoicemailText.setName("jODVoicemailText");
      jODVoicemailText.setText(ViewsProp.getString("InfoOutdialerState.24")); //$NON-NLS-1$
      jODVoicemailText.setPreferredSize(new Dimension(1,18));
      jODTrunkCountText = new JLabel();
      jODTrunkCountText.setName("jODTrunkCountText");
      jODTrunkCountText.setText(ViewsProp.getString("InfoOutdialerState.9")); //$NON-NLS-1$
      jODTrunkCountText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODTrunkCountText.setPreferredSize(new Dimension(240,15));
      jODTrunkCountText.setHorizontalAlignment(SwingConstants.LEFT);
      jODTrunkCountValue= new JLabel();
      jODTrunkCountValue.setName("jODTrunkCountValue");
      jODTrunkCountValue.setPreferredSize(new Dimension(110,15));
      jODTrunkCountValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODTrunkCountValue.setText("0"); //$NON-NLS-1$
      jODUninitTrunkCountText = new JLabel();
      jODUninitTrunkCountText.setName("jODUninitTrunkCountText");
      jODUninitTrunkCountText.setText(ViewsProp.getString("InfoOutdialerState.22")); //$NON-NLS-1$
      jODUninitTrunkCountText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODUninitTrunkCountText.setPreferredSize(new Dimension(240,15));
      jODUninitTrunkCountText.setHorizontalAlignment(SwingConstants.LEFT);
      jODIdleTrunkCountText = new JLabel();
      jODIdleTrunkCountText.setName("jODIdleTrunkCountText");
      jODIdleTrunkCountText.setText(ViewsProp.getString("InfoOutdialerState.10")); //$NON-NLS-1$
      jODIdleTrunkCountText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODIdleTrunkCountText.setPreferredSize(new Dimension(240,15));
      jODIdleTrunkCountText.setHorizontalAlignment(SwingConstants.LEFT);
      jODUninitTrunkCountValue= new JLabel();
      jODUninitTrunkCountValue.setName("jODUninitTrunkCountValue");
      jODUninitTrunkCountValue.setPreferredSize(new Dimension(110,15));
      jODUninitTrunkCountValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODUninitTrunkCountValue.setText("0"); //$NON-NLS-1$
      jODIdleTrunkCountValue= new JLabel();
      jODIdleTrunkCountValue.setName("jODIdleTrunkCountValue");
      jODIdleTrunkCountValue.setPreferredSize(new Dimension(110,15));
      jODIdleTrunkCountValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODIdleTrunkCountValue.setText("0"); //$NON-NLS-1$
      jODRingTrunkCountText = new JLabel();
      jODRingTrunkCountText.setName("jODRingTrunkCountText");
      jODRingTrunkCountText.setText(ViewsProp.getString("InfoOutdialerState.11")); //$NON-NLS-1$
      jODRingTrunkCountText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODRingTrunkCountText.setPreferredSize(new Dimension(240,15));
      jODRingTrunkCountText.setHorizontalAlignment(SwingConstants.LEFT);
      jODRingTrunkCountValue= new JLabel();
      jODRingTrunkCountValue.setName("jODRingTrunkCountValue");
      jODRingTrunkCountValue.setPreferredSize(new Dimension(110,15));
      jODRingTrunkCountValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODRingTrunkCountValue.setText("0"); //$NON-NLS-1$
      jODConnectedTrunkCountText = new JLabel();
      jODConnectedTrunkCountText.setName("jODConnectedTrunkCountText");
      jODConnectedTrunkCountText.setText(ViewsProp.getString("InfoOutdialerState.12")); //$NON-NLS-1$
      jODConnectedTrunkCountText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODConnectedTrunkCountText.setPreferredSize(new Dimension(240,15));
      jODConnectedTrunkCountText.setHorizontalAlignment(SwingConstants.LEFT);
      jODConnectedTrunkCountValue= new JLabel();
      jODConnectedTrunkCountValue.setName("jODConnectedTrunkCountValue");
      jODConnectedTrunkCountValue.setPreferredSize(new Dimension(110,15));
      jODConnectedTrunkCountValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODConnectedTrunkCountValue.setText("0"); //$NON-NLS-1$
      jODConnectedCallsText = new JLabel();
      jODConnectedCallsText.setName("jODConnectedCallsText");
      jODConnectedCallsText.setText(ViewsProp.getString("InfoOutdialerState.13")); //$NON-NLS-1$
      jODConnectedCallsText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODConnectedCallsText.setPreferredSize(new Dimension(240,15));
      jODConnectedCallsText.setHorizontalAlignment(SwingConstants.LEFT);
      jODConnectedCallsValue= new JLabel();
      jODConnectedCallsValue.setName("jODConnectedCallsValue");
      jODConnectedCallsValue.setPreferredSize(new Dimension(110,15));
      jODConnectedCallsValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODConnectedCallsValue.setText("0"); //$NON-NLS-1$
      jODCallsConnAgentText = new JLabel();
      jODCallsConnAgentText.setName("jODConnectedCallsText");
      jODCallsConnAgentText.setText(ViewsProp.getString("InfoOutdialerState.16")); //$NON-NLS-1$
      jODCallsConnAgentText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODCallsConnAgentText.setPreferredSize(new Dimension(240,15));
      jODCallsConnAgentText.setHorizontalAlignment(SwingConstants.LEFT);
      jODCallsConnAgentValue= new JLabel();
      jODCallsConnAgentValue.setName("jODConnectedCallsValue");
      jODCallsConnAgentValue.setPreferredSize(new Dimension(110,15));
      jODCallsConnAgentValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODCallsConnAgentValue.setText("0"); //$NON-NLS-1$
      jODAgentCountText = new JLabel();
      jODAgentCountText.setName("jODConnectedCallsText");
      jODAgentCountText.setText(ViewsProp.getString("InfoOutdialerState.17")); //$NON-NLS-1$
      jODAgentCountText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODAgentCountText.setPreferredSize(new Dimension(240,15));
      jODAgentCountText.setHorizontalAlignment(SwingConstants.LEFT);
      jODAgentCountValue= new JLabel();
      jODAgentCountValue.setName("jODConnectedCallsValue");
      jODAgentCountValue.setPreferredSize(new Dimension(110,15));
      jODAgentCountValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODAgentCountValue.setText("0"); //$NON-NLS-1$
      jODAgentsConnectedText = new JLabel();
      jODAgentsConnectedText.setName("jODConnectedCallsText");
      jODAgentsConnectedText.setText(ViewsProp.getString("InfoOutdialerState.18")); //$NON-NLS-1$
      jODAgentsConnectedText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODAgentsConnectedText.setPreferredSize(new Dimension(240,15));
      jODAgentsConnectedText.setHorizontalAlignment(SwingConstants.LEFT);
      jODAgentsConnectedText.setVerticalAlignment(SwingConstants.TOP);
      jODAgentsConnectedValue= new JLabel();
      jODAgentsConnectedValue.setName("jODConnectedCallsValue");
      jODAgentsConnectedValue.setPreferredSize(new Dimension(110,15));
      jODAgentsConnectedValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODAgentsConnectedValue.setVerticalAlignment(SwingConstants.TOP);
      jODAgentsConnectedValue.setText("0"); //$NON-NLS-1$
      jODTotalVoicemailChannelsText = new JLabel();
      jODTotalVoicemailChannelsText.setName("jODTotalVoicemailChannelsText");
      jODTotalVoicemailChannelsText.setText(ViewsProp.getString("InfoOutdialerState.25")); //$NON-NLS-1$
      jODTotalVoicemailChannelsText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODTotalVoicemailChannelsText.setPreferredSize(new Dimension(240,15));
      jODTotalVoicemailChannelsText.setHorizontalAlignment(SwingConstants.LEFT);
      jODTotalVoicemailChannelsValue= new JLabel();
      jODTotalVoicemailChannelsValue.setName("jODTotalVoicemailChannelsValue");
      jODTotalVoicemailChannelsValue.setPreferredSize(new Dimension(30,15));
      jODTotalVoicemailChannelsValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODTotalVoicemailChannelsValue.setText("0"); //$NON-NLS-1$
      jODVoicemailChannelsinUseText = new JLabel();
      jODVoicemailChannelsinUseText.setName("jODVoicemailChannelsinUseText");
      jODVoicemailChannelsinUseText.setText(ViewsProp.getString("InfoOutdialerState.26")); //$NON-NLS-1$
      jODVoicemailChannelsinUseText.setHorizontalTextPosition(SwingConstants.LEFT);
      jODVoicemailChannelsinUseText.setPreferredSize(new Dimension(240,15));
      jODVoicemailChannelsinUseText.setHorizontalAlignment(SwingConstants.LEFT);
      jODVoicemailChannelsinUseValue= new JLabel();
      jODVoicemailChannelsinUseValue.setName("jODVoicemailChannelsinUseValue");
      jODVoicemailChannelsinUseValue.setPreferredSize(new Dimension(30,15));
      jODVoicemailChannelsinUseValue.setHorizontalAlignment(SwingConstants.LEFT);
      jODVoicemailChannelsinUseValue.setText("0"); //$NON-NLS-1$
      // Fills the totals panel in the row order fixed by the constraints: status, total, answered,
      // unanswered, failed, connected to agent, managed, predictive.
      jTotalsPanel.add(jODConnectionStatusText, gridBagConstraints41);
      jTotalsPanel.add(jODConnectionStatusValue, gridBagConstraints42);
      jTotalsPanel.add(jODTotalNumCallsText, gridBagConstraints10);
      jTotalsPanel.add(jODTotalNumCallsValue, gridBagConstraints11);
      jTotalsPanel.add(jODTotalNumAnsCallsText, gridBagConstraints12);
      jTotalsPanel.add(jODTotalNumAnsCallsValue, gridBagConstraints13);
      jTotalsPanel.add(jODTotalNumUnAnsCallsText, gridBagConstraints18);
      jTotalsPanel.add(jODTotalNumUnAnsCallsValue, gridBagConstraints170);
      jTotalsPanel.add(jODTotalNumFailedCallsText, gridBagConstraints20);
      jTotalsPanel.add(jODTotalNumFailedCallsValue, gridBagConstraints200);
      jTotalsPanel.add(jODTotalNumConnAgentCallsText, gridBagConstraints201);
      jTotalsPanel.add(jODTotalNumConnAgentCallsValue, gridBagConstraints202);
      jTotalsPanel.add(jODTotalNumManagedCallsText, gridBagConstraints203);
      jTotalsPanel.add(jODTotalNumManagedCallsValue, gridBagConstraints204);
      jTotalsPanel.add(jODTotalNumPredictiveCallsText, gridBagConstraints205);
      jTotalsPanel.add(jODTotalNumPredictiveCallsValue, gridBagConstraints206);
      // Headings and section panels go into the main panel before the voicemail check, so rows 0
      // to 3 exist whatever the system resources are.
      jMainPanel.add(jODCampaignText, gridBagConstraints15);
      jMainPanel.add(jTotalsPanel, gridBagConstraints5);
      jMainPanel.add(jODCurrentText, gridBagConstraints40);
      jMainPanel.add(jCurrentPanel, gridBagConstraints22);

      // The cast fails for a switch of another type, and a null switch throws on the getSystemInfo
      // call below; either way the catch leaves this panel empty, because the title and scroll
      // pane are added later.
      Switch sw = (Switch)mainPane.getSession().getSw();
      
      // Checking the system resources
      SystemInfo sys = sw.getSystemInfo();
      // The voicemail section is decided once, here: if resource 8 is missing at construction time
      // its heading and panel never join the layout, though refresh still writes their labels.
      if (sys != null && sys.getSystemResources() != null) {
        vmRes = sys.getSystemResources().getSystemResource(8);
        if (vmRes != null) {
          jMainPanel.add(jODVoicemailText, gridBagConstraints36);
          jMainPanel.add(jVoicemailPanel, gridBagConstraints23);
        }
      }
      
      // Added after the optional voicemail rows; row 50 keeps it below them in either case.
      jMainPanel.add(jFillLabel2, gridBagConstraints20300);
      
      // The scroll pane's preferred size of 300x100 is small; the outer layout weights are what
      // let it grow.
      jMainScrollPane = new JScrollPane();
      jMainScrollPane.setName("jMainScrollPane");
      jMainScrollPane.setViewportView(jMainPanel);
      jMainScrollPane.setPreferredSize(new Dimension(300,100));
      // The outer panel is laid out only now: title in row 0 and scroll pane in row 1.
      this.setLayout(new GridBagLayout());
      this.add(jTitleLabel, gridBagConstraints105);
      this.add(jMainScrollPane, gridBagConstraints14);
      // The current panel is filled after it was added to the main panel; Swing lays it out when
      // the hierarchy is next validated, so the order does not change the result.
      jCurrentPanel.add(jODTrunkCountText, gridBagConstraints17);
      jCurrentPanel.add(jODTrunkCountValue, gridBagConstraints19);
      // getTrunkStateChart creates the chart on first use; if creation failed it returns null, and
      // Container.add throws on null, ending initialize at this point.
      jCurrentPanel.add(getTrunkStateChart(), gridBagConstraints1);
      jCurrentPanel.add(jODUninitTrunkCountText, gridBagConstraints6);
      jCurrentPanel.add(jODUninitTrunkCountValue, gridBagConstraints7);
      jCurrentPanel.add(jODIdleTrunkCountText, gridBagConstraints8);
      jCurrentPanel.add(jODIdleTrunkCountValue, gridBagConstraints9);
      jCurrentPanel.add(jODRingTrunkCountText, gridBagConstraints2);
      jCurrentPanel.add(jODRingTrunkCountValue, gridBagConstraints3);
      jCurrentPanel.add(jODConnectedTrunkCountText, gridBagConstraints31);
      jCurrentPanel.add(jODConnectedTrunkCountValue, gridBagConstraints32);
      jCurrentPanel.add(jODConnectedCallsText, gridBagConstraints112);
      jCurrentPanel.add(jODConnectedCallsValue, gridBagConstraints29);
      // Each chart sits beside the rows it summarises: this one next to connected calls and calls
      // connected to agent.
      jCurrentPanel.add(getCallConnectedToAgentChart(), gridBagConstraints113);
      jCurrentPanel.add(jODCallsConnAgentText, gridBagConstraints25);
      jCurrentPanel.add(jODCallsConnAgentValue, gridBagConstraints26);
      jCurrentPanel.add(jODAgentCountText, gridBagConstraints2020);
      jCurrentPanel.add(jODAgentCountValue, gridBagConstraints2030);
      // Placed beside the agent count and agents-connected rows.
      jCurrentPanel.add(getAgentConnectedChart(), gridBagConstraints30);
      jCurrentPanel.add(jODAgentsConnectedText, gridBagConstraints27);
      jCurrentPanel.add(jODAgentsConnectedValue, gridBagConstraints28);

      // The voicemail panel is filled even when it was not added to the main panel, so refresh can
      // write its labels in either case.
      jVoicemailPanel.add(jODTotalVoicemailChannelsText, gridBagConstraintsVM1);
      jVoicemailPanel.add(jODTotalVoicemailChannelsValue, gridBagConstraintsVM2);
      jVoicemailPanel.add(getPortUsageChart(), gridBagConstraintsVM35);
      jVoicemailPanel.add(jODVoicemailChannelsinUseText,gridBagConstraintsVM33);
      jVoicemailPanel.add(jODVoicemailChannelsinUseValue,gridBagConstraintsVM34);
    } catch (Throwable e) {
      // Logs the message and the throwable; the constructor then returns normally with whatever
      // was built.
      logger.warning(e.toString());
      logger.throwing(this.getClass().getName(),
                      "initializes", e); //$NON-NLS-1$
    }
  }

  /**
   * Returns the title of the panel
   *
   * @return The title of the panel
   */
  public String getTitle() {
    // Also supplies the title label's text in initialize.
    return ViewsProp.getString("InfoOutdialerState.0"); //$NON-NLS-1$
  }

  /**
   * This method retrieves from the server all the data needed by the outdialer
   * panel (except asynchronous data according to the
   * Observer/Observable pattern).
   *
   * @param reload Reload the whole hierarchy
   * @throws SSACommException
   */
  public void loadInitialData(boolean reload) throws SSACommException {
    // Unlike refresh, this method lets SSACommException reach the caller.
    logger.entering(this.getClass().getName(),
                    "loadInitialData"); //$NON-NLS-1$
    Session session = mainPane.getSession();
    session.getSw();
    // Starts server-side monitoring of the two identifiers in VM_MONITOR_IDS, reporting progress
    // on the main pane's bar; stopMonitoring ends the same set.
    session.monitorData(VM_MONITOR_IDS, mainPane.getStatusProgressBar(), 100);
    // One-off fetch of the identifier that refresh also requests, done after monitoring has
    // started.
    session.retrieveData(
      new Identifier[] {
        new Identifier(new int[] { 38 })
      },
      mainPane.getStatusProgressBar(), 100);
    logger.exiting(this.getClass().getName(),
                   "loadInitialData"); //$NON-NLS-1$
  }

  /**
   * This method registers the panel as listener of the objects related
   * to the panel.
   */
  public void startDataObjectListeners() {
    logger.entering(this.getClass().getName(),
                    "startDataObjectListeners"); //$NON-NLS-1$
    Session session = mainPane.getSession();
    // SystemInfo and OutdialerInfo are registered only if they exist at call time; an object that
    // appears later is not registered by this method, and vmRes is registered by refresh instead.
    Switch sw = (Switch)session.getSw();
    // Adding listeners
    /* SystemInfo updates */
    if ((sw != null) && (sw.getSystemInfo() != null)) {
      // A null switch skips both registrations instead of throwing.
      sw.getSystemInfo().addDataObjectListener(this);
    }

    // Check to make sure that the Outdialer has been initialized
    if ((sw != null) && (sw.getOutdialer() != null)) {
      // Registering on the outdialer object
      sw.getOutdialer().addDataObjectListener(this);
      logger.finest("Listener for the VoiceMailInfo object added."); //$NON-NLS-1$
    }
    logger.exiting(this.getClass().getName(),
                   "startDataObjectListeners"); //$NON-NLS-1$
  }

  /**
   * This method sets the data of the panel
   */
  public void refresh() {
    // Runs on each dataUpdated while not paused, and once on resume.
    logger.entering(this.getClass().getName(),
                    "refresh"); //$NON-NLS-1$
    Session session = mainPane.getSession();
    try {
      // Fetches fresh outdialer data first; a communication failure is only logged, and the panel
      // is then updated from whatever the switch objects already hold.
      session.retrieveData(
        new Identifier[] {
          new Identifier(new int[] { 38 })
        },
        mainPane.getStatusProgressBar(), 100);
    }
    catch(SSACommException e) {
      logger.warning(e.toString());
      logger.throwing(this.getClass().getName(),
                      "outdialer", e); //$NON-NLS-1$
    }
    try {
      // Any exception from here on, including a null switch or a counter read without a check, is
      // caught below, which skips the remaining updates and handleButtonStateChanged for this
      // call.
      Switch sw = (Switch)mainPane.getSession().getSw();
      OutdialerInfo odi = sw.getOutdialer();
      // Working counters start at 0, so the voicemail labels and chart show 0 when no resource is
      // found.
      int uninit, idle, ring, conn, oncall, vmPorts, inUse;
        uninit=idle=ring=conn=oncall=vmPorts=inUse=0;
      // With no OutdialerInfo the labels and charts keep their previous contents and only
      // handleButtonStateChanged runs.
      if(odi != null) {
        // Setting the text fields
        if(odi.getTotalNumCalls()!=null) {
          jODTotalNumCallsValue.setText(odi.getTotalNumCalls().toString());
        }
        if(odi.getTotalNumAnsCalls()!=null) {
          jODTotalNumAnsCallsValue.setText(odi.getTotalNumAnsCalls().toString());
        }
        if(odi.getTotalNumCallsConn()!=null) {
          jODTotalNumConnAgentCallsValue.setText(odi.getTotalNumCallsConn().toString());
        }
        if(odi.getTotalNumUnAnsCalls()!=null) {
          jODTotalNumUnAnsCallsValue.setText(odi.getTotalNumUnAnsCalls().toString());
        }
        if(odi.getTotalNumFailedCalls()!=null) {
          jODTotalNumFailedCallsValue.setText(odi.getTotalNumFailedCalls().toString());
        }
        if(odi.getTotalNumManagedCalls()!=null) {
          jODTotalNumManagedCallsValue.setText(
                  odi.getTotalNumManagedCalls().toString());
          // Predictive calls are total minus managed, e.g. 120 total and 45 managed show 75; the
          // total is read here without its own null check, so a missing total with a present
          // managed count throws to the outer catch.
          jODTotalNumPredictiveCallsValue.setText(
                  Integer.toString(odi.getTotalNumCalls().getIntValue()-
                          odi.getTotalNumManagedCalls().getIntValue()));
        }
        // Trunk and agent counts are read without null checks; both serve as divisors for the
        // charts below, where zero is handled.
        int trunks_count = odi.getTrunkCount().getIntValue();
        int agents_count = odi.getAgentsCount().getIntValue();
        
        // Connection status: with link info, the last occurrence time is shown
        // when the status is current, otherwise the outdialer start time
        if (odi.getLinkInfo() != null) {
           // With link info but no generic info the status label is left unchanged, as it is when
           // there is no link info and the outdialer is not online.
           if (odi.getLinkInfo().getGenericInfo() != null) {           
            // The last-occurrence time of the link's generic info, used only in the current case
            // below.
            SwitchTime disconnectTime = odi.getLinkInfo().getGenericInfo().getLastOccurrence();
            // add is applied to the object returned by clone, not to the one returned by
            // getStartTime; the displayed time is the switch start time shifted by a SwitchTime.
            AbsoluteTime switchUpTime = (AbsoluteTime)sw.getStartTime().clone();
            SwitchTime startTime = odi.getStartTime();
            // When the generic link info is current the label shows the InfoOutdialerState.28 text
            // with the shifted last-occurrence time, as "<text> (<time>)"; otherwise the
            // InfoOutdialerState.29 text with the shifted outdialer start time.
            if(odi.getLinkInfo().getGenericInfo().isCurrent()) {
              switchUpTime.add(disconnectTime);
              jODConnectionStatusValue.setText(ViewsProp.getString("InfoOutdialerState.28") +
                                                 " (" +
                                                 switchUpTime.toString() +
                                                 ")");

            } else {
              switchUpTime.add(startTime);
              jODConnectionStatusValue.setText(ViewsProp.getString("InfoOutdialerState.29") +
                                                 " (" +
                                                 switchUpTime.toString() +
                                                 ")");

            }
          }
        } else if (odi.getIsOnline().getIntValue() == 1 ) {
            // No link info but the outdialer is online
            AbsoluteTime switchUpTime = (AbsoluteTime)sw.getStartTime().clone();
            // Without link info, an online flag of 1 gives the same InfoOutdialerState.29 text
            // with the outdialer start time; getIsOnline is read without a null check.
            SwitchTime startTime = odi.getStartTime();
            switchUpTime.add(startTime);

            jODConnectionStatusValue.setText(ViewsProp.getString("InfoOutdialerState.29") +
                                                 " (" +
                                                 switchUpTime.toString() +
                                                 ")");

        }           
        
        if(odi.getIdleCalls()!=null) {
          jODTrunkCountValue.setText(Integer.toString(trunks_count));
        }

        // Each trunk and call counter updates its label and is kept in a local for the charts; a
        // null counter leaves both the label and the local at their previous values.
        if(odi.getUninitialisedTrunks()!=null) {
          uninit = odi.getUninitialisedTrunks().getIntValue();
          jODUninitTrunkCountValue.setText(Integer.toString(uninit));
        }

        if(odi.getIdleCalls()!=null) {
          idle = odi.getIdleCalls().getIntValue();
          jODIdleTrunkCountValue.setText(Integer.toString(idle));
        }
        
        if(odi.getRingingCalls()!=null) {
          ring = odi.getRingingCalls().getIntValue();
          jODRingTrunkCountValue.setText(Integer.toString(ring));
        }
        
        if(odi.getConnectedCalls()!=null) {
          conn = odi.getConnectedCalls().getIntValue();
          jODConnectedTrunkCountValue.setText(Integer.toString(conn));
        }
        
        // The connected counter is shown twice, as connected trunks and as connected calls.
        if(odi.getConnectedCalls()!=null) {
          conn = odi.getConnectedCalls().getIntValue();
          jODConnectedCallsValue.setText(Integer.toString(conn));
        }
        
        // The on-call counter is likewise shown twice, as calls connected to agent here and as
        // agents connected below.
        if(odi.getOnCallCalls()!=null) {
          oncall = odi.getOnCallCalls().getIntValue();
          jODCallsConnAgentValue.setText(Integer.toString(oncall));
        }
        
        // The agent count needs no check here, having been read above.
        jODAgentCountValue.setText(Integer.toString(agents_count));
        
        if(odi.getOnCallCalls()!=null) {
          oncall = odi.getOnCallCalls().getIntValue();
          jODAgentsConnectedValue.setText(Integer.toString(oncall));
        }
        
        // Change the graphic displays
        // Trunk State Chart
        if(odi.getIdleCalls()!=null && odi.getRingingCalls()!= null &&
                odi.getConnectedCalls()!=null && trunkStateChart != null) {
          // The counters are read again; the uninitialised counter is not part of the null check
          // above, so a null value there throws to the outer catch.
          uninit = odi.getUninitialisedTrunks().getIntValue();
          idle = odi.getIdleCalls().getIntValue();
          ring = odi.getRingingCalls().getIntValue();
          conn = odi.getConnectedCalls().getIntValue();

          // Slices are float percentages of the trunk count: 40 trunks with 4 uninitialised, 10
          // idle, 6 ringing and 20 connected give 10.0, 25.0, 15.0 and 50.0.
          if (trunks_count != 0) {
            trunkStateChart.setFirstPieValue(uninit*100.0F/trunks_count,
                      ViewsProp.getString("InfoOutdialerState.23"));
            trunkStateChart.setSecondPieValue(idle*100.0F/trunks_count,
                      ViewsProp.getString("InfoOutdialerState.19"));
            trunkStateChart.setThirdPieValue(ring*100.0F/trunks_count,
                      ViewsProp.getString("InfoOutdialerState.20"));
            trunkStateChart.setFourthPieValue(conn*100.0F/trunks_count,
                      ViewsProp.getString("InfoOutdialerState.21"));
          }
          else { // no trunks
            // reset the chart so there are no values
            trunkStateChart.setFirstPieValue(0,
                      ViewsProp.getString("InfoOutdialerState.23"));
            // The zero-trunk branch keeps the same captions, so only the values change when the
            // trunk count drops to 0.
            trunkStateChart.setSecondPieValue(0,
                      ViewsProp.getString("InfoOutdialerState.19"));
            trunkStateChart.setThirdPieValue(0,
                      ViewsProp.getString("InfoOutdialerState.20"));
            trunkStateChart.setFourthPieValue(0,
                      ViewsProp.getString("InfoOutdialerState.21"));
          }
        } else if (trunkStateChart != null) { // counters not available
          // reset the chart so there are no values
          trunkStateChart.setFirstPieValue(0);
          // The one-argument setters change only the values, leaving the captions set earlier.
          trunkStateChart.setSecondPieValue(0);
          trunkStateChart.setThirdPieValue(0);
          trunkStateChart.setFourthPieValue(0);
        }
        
        // Call Connected To Agent Chart
        if(odi.getConnectedCalls()!=null && callConnectedToAgentChart != null) {
          conn = odi.getConnectedCalls().getIntValue();
          int callConnAgent = 0;
          // The ratio is kept as an int in units of 1/10000: 3 on-call calls over 8 connected give
          // 3*10000/8 = 3750, i.e. 37.5% of the 10000 maximum; integer division drops the
          // remainder, and on-call counts above 214748 overflow the int product. Zero connected
          // calls leave it at 0, and getOnCallCalls is read here without a null check.
          if (conn != 0 ) {   // ensure no divide by zero exception
            callConnAgent = odi.getOnCallCalls().getIntValue()*10000/conn;
          }
          // The maximum is set before every used value, so the chart's range matches the 10000
          // scale of the ratio.
          callConnectedToAgentChart.setMaxValue (10000);
          callConnectedToAgentChart.setUsedValue(callConnAgent);
          callConnectedToAgentChart.setVisible(true);
        } else if (callConnectedToAgentChart != null) {   // counters not available
          // reset the chart so there appear no values
          callConnectedToAgentChart.setUsedValue(0);
        }
        
        // Agent Connected Chart
        if(odi.getOnCallCalls()!=null && agentConnectedChart != null) {
          // Same 10000 scale over the agent count: 5 on-call calls over 20 agents give 2500, a
          // quarter of the chart; 0 agents leave the value at 0.
          int oncall2 = 0;
          if  (agents_count != 0) {
            oncall2 = odi.getOnCallCalls().getIntValue()*10000/agents_count;
          }
          agentConnectedChart.setMaxValue (10000);
          agentConnectedChart.setUsedValue(oncall2);
          agentConnectedChart.setVisible(true);
        } else if (agentConnectedChart != null) { // counters not available
          // reset the chart so there appear no values
          agentConnectedChart.setUsedValue(0);
        }
        
        // Voice Mail Info
        SystemInfo sys = sw.getSystemInfo();

        // The resource is looked up again on each refresh, so vmRes follows changes in the system
        // resource list.
        if (sys != null && sys.getSystemResources() != null) {
            vmRes = sys.getSystemResources().getSystemResource(8);
            if (vmRes != null) {
                // Registers for the resource's own updates on each refresh where it exists;
                // stopDataObjectListeners removes the listener through vmRes.
                vmRes.addDataObjectListener(this);

                // Installed and in-use channel counts replace the 0 defaults only when present.
                if(vmRes.getChannelsInstalled()!=null) {
                    vmPorts = vmRes.getChannelsInstalled().getIntValue();
                }
                if(vmRes.getChannelsInUse()!=null) {
                    inUse = vmRes.getChannelsInUse().getIntValue();
                }
            }
        }
        
        // Appending an int to a StringBuffer yields its decimal text, the same as
        // Integer.toString.
        jODTotalVoicemailChannelsValue.setText(new StringBuffer().append(vmPorts).toString());
        jODVoicemailChannelsinUseValue.setText(new StringBuffer().append(inUse).toString());
        
        // chart
        portUsageChart.setMaxValue(vmPorts);
        // The chart compares in-use channels with installed ones, e.g. 2 of 8; it is written even
        // when the voicemail section is not in the layout.
        portUsageChart.setUsedValue(inUse);
      }
      // Lets the main pane update its buttons after the panel has changed; it is skipped when an
      // exception ended the update early.
      mainPane.handleButtonStateChanged();
    } catch(Exception e) {
        // Errors from the display update are logged and not rethrown, so the caller of refresh,
        // including dataUpdated, returns normally.
        logger.warning(e.toString());
        logger.throwing(this.getClass().getName(),
                        "refresh", e); //$NON-NLS-1$
    }
    logger.exiting(this.getClass().getName(),
                   "refresh"); //$NON-NLS-1$
  }


  /**
   * This method initializes trunkStateChart
   *
   * @return views.util.OutdialerDurationChart
   */
  private OutdialerDurationChart getTrunkStateChart() {
    // If the constructor throws, the field stays null and the next call tries again; a failure in
    // the setters leaves a partly configured chart in the field.
    if (trunkStateChart == null) {

      try {
        
        trunkStateChart = new OutdialerDurationChart();
        trunkStateChart.setName("trunkStateChart"); //$NON-NLS-1$
        // Initial values are 0 with the same captions refresh uses, slices in the order
        // uninitialised, idle, ringing, connected.
        trunkStateChart.setFirstPieValue(0,
                  ViewsProp.getString("InfoOutdialerState.23"));
        trunkStateChart.setSecondPieValue(0,
                  ViewsProp.getString("InfoOutdialerState.19"));
        trunkStateChart.setThirdPieValue(0,
                  ViewsProp.getString("InfoOutdialerState.20"));
        trunkStateChart.setFourthPieValue(0,
                  ViewsProp.getString("InfoOutdialerState.21"));
        // Slice colours as RGB: grey for the first slice, then dark purple, pale yellow and light
        // blue.
        trunkStateChart.setFirstPieColor(new java.awt.Color(200,200,200));
        trunkStateChart.setSecondPieColor(new java.awt.Color(153,51,102));
        trunkStateChart.setThirdPieColor(new java.awt.Color(255,255,204));
        trunkStateChart.setFourthPieColor(new java.awt.Color(153,153,255));
        
      } catch(Throwable e) {
          logger.severe(e.toString());
          logger.throwing(this.getClass().getName(),
                          "getTrunkStateChart", e); //$NON-NLS-1$
      }
    }
    // refresh checks this field for null before each use of the chart.
    return trunkStateChart;
  }


  /**
   * This method initializes agentConnectedChart
   *
   * @return views.util.UsageChart
   */
  private UsageChart getAgentConnectedChart() {
    // Created with no values; refresh sets its maximum and used value and checks the field for
    // null first.
    if (agentConnectedChart == null) {
      try {
        agentConnectedChart = new UsageChart();
        agentConnectedChart.setName("agentConnectedChart"); //$NON-NLS-1$
      } catch(Throwable e) {
          logger.severe(e.toString());
          logger.throwing(this.getClass().getName(),
                          "getAgentConnectedChart", e); //$NON-NLS-1$
      }
    }
    return agentConnectedChart;
  }

  /**
   * This method initializes callConnectedToAgentChart
   *
   * @return views.util.UsageChart
   */
  private UsageChart getCallConnectedToAgentChart() {
    // Created on the first call from initialize; refresh only touches it when the field is
    // non-null.
    if (callConnectedToAgentChart == null) {
      try {
        callConnectedToAgentChart = new UsageChart();
        callConnectedToAgentChart.setName("callConnectedToAgentChart"); //$NON-NLS-1$
      } catch(Throwable e) {
          logger.severe(e.toString());
          logger.throwing(this.getClass().getName(),
                          "getCallConnectedToAgentChart", e); //$NON-NLS-1$
      }
    }
    return callConnectedToAgentChart;
  }
  
  /**
   * This method initializes portUsageChart
   *
   * @return views.util.UsageChart
   */
  private UsageChart getPortUsageChart() {
    // refresh writes to portUsageChart without a null check, so it relies on this creation having
    // succeeded.
    if (portUsageChart == null) {
      try {
        portUsageChart = new UsageChart();
        portUsageChart.setName("portUsageChart"); //$NON-NLS-1$
        // Made visible at creation; the calls and agents charts are made visible by refresh
        // instead.
        portUsageChart.setVisible(true);
      } catch(Throwable e) {
          logger.severe(e.toString());
          logger.throwing(this.getClass().getName(),
                          "getJLicensesTable", e); //$NON-NLS-1$
      }
    }
    return portUsageChart;
  }

  /**
   * Stops the monitoring activity of the panel.
   *
   * @param newNodeIdent The identifier of the new hierarchytree node
   *        selected
   */
  public void stopMonitoring(String newNodeIdent) {
    // Getting the session
    try {
      Session session = mainPane.getSession();
      // Stops the same identifier set that loadInitialData started monitoring.
      session.stopMonitoringData(VM_MONITOR_IDS);
    } catch (SSACommException e) {
      // A communication failure is logged with its localised message and not rethrown, so the
      // method returns normally.
      logger.warning(e.getLocalizedMessage());
      logger.throwing(this.getClass().getName(),
                      "stopMonitoring", e); //$NON-NLS-1$
    }
  }

  /**
   * Removes the listener from the outdialer object
   *
   * @param newNodeIdent The identifier of the new hierarchytree node
   *        selected
   */
  public void stopDataObjectListeners(String newNodeIdent) {
    logger.entering(this.getClass().getName(),
                    "stopDataObjectListeners"); //$NON-NLS-1$
    
    // Requires the session to have a switch; each of the three removals is guarded only by its own
    // object being present.
    Switch sw = (Switch)mainPane.getSession().getSw();
    if(sw.getOutdialer() != null) {
    	sw.getOutdialer().removeDataObjectListener(this);
    }
    if (sw.getSystemInfo() != null) {
      sw.getSystemInfo().removeDataObjectListener(this);
    }
    // Removes the listener refresh added on the last resource found; vmRes itself is kept, so a
    // later refresh looks the resource up and registers again.
    if (vmRes != null) {
      vmRes.removeDataObjectListener(this);
    }
    logger.exiting(this.getClass().getName(),
                   "stopDataObjectListeners"); //$NON-NLS-1$

  }



  /**
   * Method invoked when a data object, which the panel has been
   * registered to, is updated.
   * This can be sent from special
   * refresh events or from the data itself.
   *
   * @param e The source of the event. This is the object which has
   *          been updated
   */
  public void dataUpdated(DataObjectEvent e) {
      // The event's content is ignored: any update from SystemInfo, the outdialer or the voicemail
      // resource triggers a full refresh, which also requests data from the server again.
      logger.entering(this.getClass().getName(),
                      "dataUpdated"); //$NON-NLS-1$
      // In pause mode the update is dropped; actionResume refreshes once to catch up.
      if (!pauseMode) {
        refresh();
      }
      logger.exiting(this.getClass().getName(),
                     "dataUpdated"); //$NON-NLS-1$
  }

  /**
   * Every panel is automatically registered as a data object listener of
   * all the objects visualized in the tree elements selected (nodes).
   * By returning true the panel is also registered to all the childs
   * of those objects.
   *
   * @return true The panel is registered to childs
   */
  public boolean updateChilds() {
    // Returning true asks for registration on the child objects of the selected nodes too, so
    // updates from those also reach dataUpdated.
    return true;
  }

  /**
   * Executed if the panel is enabled to the pause command
   */
  public void actionPause() {
    // Only dataUpdated checks this flag; direct calls to refresh still update the display.
    pauseMode = true;
  }

  /**
   * Executed when the panel is enabled to the resume command
   */
  public void actionResume() {
    pauseMode = false;
    // The refresh brings in any updates dropped while paused.
    refresh();
  }

  /**
   * Returns true if the panel can be paused or resumed by the
   * user
   *
   * @return boolean True if the panel can be paused or resumed by
   *         the user
   */
  public boolean canPauseResume() {
    // The pause and resume commands are offered for this panel.
    return true;
  }

  /**
   * Returns true if the panel is in pause mode and a send of the
   * resume command is currently possible for the panel.
   * Note that if canPauseResume returns false then also
   * this method must return false for whatever state of the
   * panel.
   *
   * @return boolean true if the panel is in pause mode and a send
   *         of the resume command is currently possible for the
   *         panel
   */
  public boolean isPauseResumePossible() {
    // Returns true whatever the value of pauseMode.
    return true;
  }

}
