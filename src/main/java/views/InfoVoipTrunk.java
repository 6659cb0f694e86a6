/*
 * Shows a VoIP trunk group as a tabbed view. A status tab is inserted in front of the inherited
 * tabs and holds the VoIP group status, the channel counts, the channel table and an optional
 * trace pane, next to the utilization, alarm and SIP registration tabs. loadInitialData resolves
 * the trunk and port group and monitors their status; loadTabData then starts only the monitors
 * the selected tab needs, and refresh and setTrunkGroupData copy the data objects into labels,
 * tables and charts. A tab change stops the tab monitors, reloads in the load thread and refreshes
 * on the event thread, while stopMonitoring releases the monitors and listeners again. The shared
 * flags pauseMode, overload and traceIsStarted decide whether listeners repaint, which channel
 * data and columns are used, and whether a reload keeps the traces.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.TraceBuffer;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.SwitchTime;
import data.enums.AdminStateEnum;
import data.enums.SSIEnum;
import data.objects.Call;
import data.objects.CallsByCategory;
import data.objects.CardinalCommand;
import data.objects.Command;
import data.objects.PingResultsEvent;
import data.objects.Switch;
import data.objects.TrunkChannelList;
import data.objects.TrunkGroup;
import data.objects.VoIpGroup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

import main.SSAViewer;
import main.Session;

import prop.ViewsProp;

import util.CallDetailsDialog;
import util.PingResultsDialog;
import util.PrintManager;
import util.SSAColor;

import views.util.DurationChart;
import views.util.JGridBagLabel;
import views.util.MonitorHelper;
import views.util.MultiLineCellRenderer;
import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;
import views.util.UtilizationChart;

/**
 * Panel with the status of a VoIP (H.323 or SIP) trunk: the trunk and its VoIP
 * group status with the channel table (calls and their QoS) and trace, the
 * utilization, the alarms and, for SIP trunks with registrations, the SIP
 * registrations.
 */
public class InfoVoipTrunk extends InfoTrunk implements DataObjectListener {

  /* ****************** UTILIZATIONTABLE-PROPERTIES ****************** */
  private static final int UTIL_CALL_TYPE = 0;
  /**
   * Column indices of the utilization table. They must follow the order of utilColumnNames,
   * because getColValue switches on them and the centering renderers are placed by them.
   */
  private static final int UTIL_NUMBER_OF_CALLS = 1;
  private static final int UTIL_TOTAL_DURATION = 2;
  private static final int UTIL_TOTAL_RING_TIME = 3;
  /**
   * The length of this array fixes the column count of each UtilTableModel created in
   * getJUtilTable.
   */
  private String utilColumnNames[] =
      {
          ViewsProp.getString("InfoVoipTrunk.32"),
          ViewsProp.getString("InfoVoipTrunk.33"),
          ViewsProp.getString("InfoVoipTrunk.34"),
          ViewsProp.getString("InfoVoipTrunk.35") };
  /**
   * Widths are applied by index in getJUtilTable, so this array must not be longer than
   * utilColumnNames or getColumn fails.
   */
  private int utilColumnWidth[] = { 150, 150, 150, 150 };
  /**
   * Every column except the call type is centered. The call type keeps the default renderer.
   */
  private int utilColsCenter[] = { UTIL_NUMBER_OF_CALLS, UTIL_TOTAL_DURATION,
      UTIL_TOTAL_RING_TIME };

  /* ****************** STATUSTABLE-PROPERTIES ****************** */
  private static final int CHANNEL_NUMBER = 0;
  /**
   * Channel table column indices. Columns 12 to 14 have no constant and are referenced by number
   * in channelColsCenter; their values come from the channel model InfoVoipTrunkClosure.
   */
  private static final int CHANNEL_URI_GROUP = 1;
  private static final int CHANNEL_CALL_ID = 2;
  private static final int CHANNEL_CURRENT_STATE = 3;
  private static final int CHANNEL_TIME_IN_STATE = 4;
  private static final int CHANNEL_CALL_PEER = 5;
  private static final int CHANNEL_CODEC = 6;
  private static final int CHANNEL_CONNECTION_TYPE = 7;
  private static final int CHANNEL_CALLER_ID = 8;
  private static final int CHANNEL_OTHER_PARTY = 9;
  private static final int CHANNEL_DIRECTION_OF_CALL = 10;
  private static final int CHANNEL_ROUND_TRIP_DELAY = 11;
  /**
   * This is the last of the 16 channel columns. In overload, refresh removes every view column
   * from this index down to CHANNEL_TIME_IN_STATE.
   */
  private static final int CHANNEL_TX_PACKET_LOSS = 15;

  /* ****************** REGISTRATIONTABLE-PROPERTIES ****************** */
  private static final int REG_ACCOUNT_NAME = 0;
  /**
   * Indices into registrationColumnNames, used by RegistrationTableModel.getColValue to choose a
   * cell.
   */
  private static final int REG_STATUS = 1;
  private static final int REG_RETRY_TIME = 2;
  private String registrationColumnNames[] =
      {
          ViewsProp.getString("InfoVoipTrunk.58"),
          ViewsProp.getString("InfoVoipTrunk.59"),
          ViewsProp.getString("InfoVoipTrunk.60") };
  /**
   * Preferred widths, applied by index in setRegistrationTableModel. There is one width for each
   * of the three registration columns.
   */
  private int registrationColumnWidth[] = { 250, 150, 100 };

  /* ****************** UTILIZATIONTABLE-MODEL-CLASS ****************** */
  private class UtilTableModel extends SSATableModel {

    private static final long serialVersionUID = -2760326416227312871L;

    UtilTableModel(String columnNames[], boolean forking) {
      super(columnNames, forking);
    }

    /**
     * Maps one call category row to a cell and, as a side effect, pushes the same numbers into the
     * charts of the current trunk group. The charts therefore only change when the table asks for
     * these columns.
     */
    @Override
    protected Object getColValue(Object data, int col) {

      Object value = null;
      // The key is the index of the current trunk group as a decimal string, for example index 2
      // gives "2". createUtilLabels uses the same key to store the charts, and the row's own data
      // is not consulted for it.
      String key = new StringBuffer().append(tGroup.getIndex()).toString();

      // A row of another type throws here, and the exception is not caught in this method.
      CallsByCategory.CallCountsInCategory ccic =
          (CallsByCategory.CallCountsInCategory) data;

      // Either chart is null until createUtilLabels has run for this key. In that case only the
      // cell value is produced.
      UtilizationChart uChart = (UtilizationChart) utilizationCharts.get(key);
      DurationChart dChart = (DurationChart) durationCharts.get(key);

      switch (col) {
        case UTIL_CALL_TYPE: // Call Type
          value = getValueLocalized(ccic.getCategory());
          break;

        case UTIL_NUMBER_OF_CALLS: // Number of Calls
          // The count object itself becomes the cell value. The chart slices below are only
          // touched when the count, the chart and the category are all present.
          value = ccic.getTotalCalls();
          if (value != null && uChart != null && ccic.getCategory() != null) {
            // Category values 1, 2 and 3 choose the blue, green and red slice of the utilization
            // chart. Any other value leaves the chart unchanged.
            switch (ccic.getCategory().getValue().getIntValue()) {
              case 1:
                uChart.setBluePieValue(ccic.getTotalCalls().getIntValue(),
                    ViewsProp.getString("InfoVoipTrunk.36"));
                break;
              case 2:
                uChart.setGreenPieValue(ccic.getTotalCalls().getIntValue(),
                    ViewsProp.getString("InfoVoipTrunk.37"));
                break;
              case 3:
                uChart.setRedPieValue(ccic.getTotalCalls().getIntValue(),
                    ViewsProp.getString("InfoVoipTrunk.38"));
                break;
            }
          }
          break;

        case UTIL_TOTAL_DURATION: // Duration
          if (ccic.getTotalCallTime() != null) {
            // The stored value is multiplied by 1000 before SwitchTime formats it, for example 90
            // becomes 90000. The long literal makes the product a long.
            value = new SwitchTime(ccic.getTotalCallTime().getValue() * 1000L)
                .toStringTimeOnlyHours();
            // The pie values need the channel count of the trunk group, so nothing is drawn until
            // loadTabData has retrieved the channel infos.
            if (value != null && dChart != null && ccic.getCategory() != null
                && tGroup.getChannelInfos() != null) {
              // Category 1 sets the red slice from the outgoing share and category 2 the blue
              // slice from the incoming share. Both are scaled by the number of channels.
              switch (ccic.getCategory().getValue().getIntValue()) {
                case 1:
                  dChart.setRedPieValue(ccic.getOutgoingCallTimePieValue(tGroup.getChannelInfos().size()));
                  break;
                case 2:
                  dChart.setBluePieValue(ccic.getIncomingCallTimePieValue(tGroup.getChannelInfos().size()));
                  break;
              }
            }
          }
          break;

        case UTIL_TOTAL_RING_TIME: // Ring Time
          if (ccic.getTotalRingTime() != null) {
            value = new SwitchTime(ccic.getTotalRingTime().getValue() * 1000L)
                .toStringTimeOnlyHours();
            if (value != null && dChart != null && ccic.getCategory() != null
                && tGroup.getChannelInfos() != null) {
              // Category 2 sets the blue slice with the same incoming value as the duration
              // column, so the order in which the columns are rendered does not change the chart.
              // Category 3 fills the yellow ringing slice.
              switch (ccic.getCategory().getValue().getIntValue()) {
                case 2:
                  dChart.setBluePieValue(ccic.getIncomingCallTimePieValue(tGroup.getChannelInfos().size()));
                  break;
                case 3:
                  dChart.setYellowPieValue(ccic.getRingingCallTimePieValue(tGroup.getChannelInfos().size()));
                  break;
              }
            }
          }
          break;
      }
      return (value);
    }

    @Override
    public boolean updateChilds() {
      return false;
    }
  }

  /* ****************** REGISTRATIONTABLE-MODEL-CLASS ****************** */
  private class RegistrationTableModel extends SSATableModel {

    private static final long serialVersionUID = 4418939018227741630L;

    RegistrationTableModel(String columnNames[], boolean forking) {
      super(columnNames, forking);
    }

    @Override
    protected Object getColValue(Object data, int col) {

      // Builds one row of the SIP registration table from a registration object. Any column other
      // than the three known indices gives null.
      Object value = null;
      VoIpGroup.SIPRegistration registration = (VoIpGroup.SIPRegistration) data;

      switch (col) {
        case REG_ACCOUNT_NAME:
          value = registration.getAuthenticationName();
          break;
        case REG_STATUS:
          // The status is shown as its localized text through the inherited getValueLocalized.
          value = getValueLocalized(registration.getStatus());
          break;
        case REG_RETRY_TIME:
          // A registration without a retry time leaves this cell empty instead of throwing.
          if (registration.getRetryTime() != null) {
            value = registration.getRetryTime().toStringTime();
          }
          break;
      }
      return (value);
    }

    @Override
    public boolean updateChilds() {
      return false;
    }
  }

  /**
   * Sixteen headers whose positions must match the CHANNEL_* indices, channelColumnWidth and the
   * numbered columns in channelColsCenter.
   */
  private String channelColumnNames[] =
      {
          ViewsProp.getString("InfoVoipTrunk.0"),
          ViewsProp.getString("InfoVoipTrunk.1"),
          ViewsProp.getString("InfoVoipTrunk.2"),
          ViewsProp.getString("InfoVoipTrunk.4"),
          ViewsProp.getString("InfoVoipTrunk.5"),
          ViewsProp.getString("InfoVoipTrunk.6"),
          ViewsProp.getString("InfoVoipTrunk.7"),
          ViewsProp.getString("InfoVoipTrunk.8"),
          ViewsProp.getString("InfoVoipTrunk.9"),
          ViewsProp.getString("InfoVoipTrunk.10"),
          ViewsProp.getString("InfoVoipTrunk.11"),
          ViewsProp.getString("InfoVoipTrunk.12"),
          ViewsProp.getString("InfoVoipTrunk.13"),
          ViewsProp.getString("InfoVoipTrunk.14"),
          ViewsProp.getString("InfoVoipTrunk.15"),
          ViewsProp.getString("InfoVoipTrunk.16") };

  /**
   * One preferred width per channel column, applied by index in getJChannelTable.
   */
  private int channelColumnWidth[] =
      { 60, 60, 50, 100, 60, 100, 80, 80, 100, 120, 80, 70, 70, 70, 70, 70 };
  /**
   * Every channel column is centered except CHANNEL_CALL_ID and CHANNEL_OTHER_PARTY, which get
   * their own renderers in getJChannelTable.
   */
  private int channelColsCenter[] =
      { CHANNEL_NUMBER, CHANNEL_URI_GROUP, CHANNEL_CURRENT_STATE, CHANNEL_TIME_IN_STATE,
          CHANNEL_CALL_PEER, CHANNEL_CODEC, CHANNEL_CONNECTION_TYPE, CHANNEL_CALLER_ID,
          CHANNEL_DIRECTION_OF_CALL, CHANNEL_ROUND_TRIP_DELAY, 12, 13, 14, CHANNEL_TX_PACKET_LOSS };

  //
  // Model of the channel table
  //
  SSATableModel channelTableModel = new InfoVoipTrunkClosure(this, channelColumnNames, true);
  /**
   * A single instance serves the registration tab. setRegistrationTableModel installs it, and
   * pause, resume and stopMonitoring switch it together with the channel model.
   */
  private SSATableModel registrationTableModel = new RegistrationTableModel(registrationColumnNames, true);

  private static final long serialVersionUID = 6164946226357010482L;

  static Logger logger = Logger.getLogger(InfoVoipTrunk.class.getName());

  /* Status tab */
  private JScrollPane jChannelScrollPane = null;
  /**
   * refresh recreates this table on the status tab, so any column removal for overload always
   * starts from the full 16 columns.
   */
  private SSATable jChannelTable = null;
  private JLabel jCaptionLabel = null;
  private JLabel jSlotModuleLabel = null;
  /**
   * The VoIP group status pairs below are shown or hidden together by setStatusValue, depending on
   * whether the group has a value.
   */
  private JLabel jPrimaryRegLabel = null;
  private JLabel jPrimaryRegValue = null;
  private JLabel jSecondaryRegLabel = null;
  private JLabel jSecondaryRegValue = null;
  private JLabel jDomainNameLabel = null;
  private JLabel jDomainNameValue = null;
  private JLabel jRemoteSystemLabel = null;
  private JLabel jRemoteSystemValue = null;
  private JLabel jResolvedAddressLabel = null;
  private JLabel jResolvedAddressValue = null;
  private JLabel jResolutionStatusLabel = null;
  private JLabel jResolutionStatusValue = null;
  /**
   * Shown in place of the channel counts and the channel table while the trunk group is disabled.
   */
  private JLabel jDisabledLabel = null;
  private JLabel jTotalTrunksLabel = null;
  private JLabel jTotalTrunksValue = null;
  private JLabel jTotalAdminTrunksLabel = null;
  private JLabel jTotalAdminTrunksValue = null;
  private JLabel jTotalUseTrunksLabel = null;
  private JLabel jTotalUseTrunksValue = null;
  private JLabel jAdminStateLabel = null;
  private JLabel jAdminStateValue = null;

  /** Reset of the calls by category allowed (there is a reset command). */
  private boolean blnCBCResetAllowed = false;

  /**
   * Each array holds the identifiers of one active monitor. A non-null array means stopMonitoring
   * still has to stop it, after which the array is set back to null.
   */
  private Identifier identTrunkGroupInfo[] = null;
  private Identifier identChannel_ActiveCall[] = null;
  private Identifier identCallsByCategory[] = null;
  private Identifier identRegistrations[] = null;

  private ChangeListener tabChangedListener = null;
  /**
   * Status bar text saved by actionPing and restored by pingResultListener once the matching
   * result has been shown.
   */
  private String oldSBText = "";

  /** Set once the switch refused further QoS monitors. */
  boolean monitorOverload = false;
  /** Monitors for the QoS data of the calls on the channels. */
  MonitorHelper monitorQoSHelper = null;
  /** Monitors for the calls referenced by the calls on the channels. */
  MonitorHelper monitorRefCallHelper = null;

  /**
   * Listeners
   */
  private DataObjectListener switchTimeListener = new DataObjectListener() {

    // Every switch update re-renders only the time-in-state column, so the durations keep
    // counting. Updates are ignored while paused. refresh registers this listener and
    // stopMonitoring removes it.
    @Override
    public void dataUpdated(DataObjectEvent e) {
      if (!pauseMode) {
        channelTableModel.refreshColumn(CHANNEL_TIME_IN_STATE);
      }
    }

    @Override
    public boolean updateChilds() {
      return false;
    }
  };

  /**
   * Each trace buffer update replaces the whole trace area text unless paused. stopTraces and
   * stopMonitoring remove this listener from the trace buffer.
   */
  DataObjectListener channelTraceListener = new DataObjectListener() {

    @Override
    public void dataUpdated(DataObjectEvent e) {
      if (!pauseMode) {
        setTraceOutput();
      }
    }

    @Override
    public boolean updateChilds() {
      return false;
    }
  };

  private DataObjectListener pingResultListener = new DataObjectListener() {

    // actionPing registers this listener before sending. It reacts only to a result whose instance
    // tag equals that of the trunk's ping command, so results of other pings leave it registered
    // and waiting.
    @Override
    public void dataUpdated(DataObjectEvent e) {
      PingResultsEvent pingResult = mainPane.getSession().getSw().getPingResults();
      if (pingResult != null && tGroup != null) {
        Command ping = tGroup.getPingPeer();
        if (ping != null && ping.getInstanceTag() != null && ping.getInstanceTag().equals(pingResult.getInstanceTag())) {
          PingResultsDialog prDialog = new PingResultsDialog(JOptionPane.getFrameForComponent(mainPane),
              true, pingResult);
          prDialog.setName("pingResultsDialog"); //$NON-NLS-1$
          prDialog.setLocationRelativeTo(SwingUtilities.getRoot(mainPane));
          prDialog.setVisible(true);
          // The listener removes itself after showing its result, so every ping needs a new
          // registration by actionPing.
          pingResult.removeDataObjectListener(pingResultListener);
          mainPane.setStatusBarText(oldSBText);
        }
      }
    }

    @Override
    public boolean updateChilds() {
      return false;
    }
  };

  public InfoVoipTrunk(Hashtable params) {

    // super must run first because it creates mainPane and the inherited tabs. initialize and the
    // two monitor helpers depend on them.
    super(params);
    initialize();
    monitorQoSHelper = new MonitorHelper(mainPane.getSession());
    monitorRefCallHelper = new MonitorHelper(mainPane.getSession());
    CSH.setHelpIDString(this, (String) params.get("HelpID")); //$NON-NLS-1$
  }

  /**
   * Inserts the status tab in front of the tabs of the trunk view.
   */
  private void initialize() {

    // The status tab goes in at index 0, so it becomes the first tab. getJSplitPane builds the
    // whole status tab on this first call.
    jTrunkTabPane.insertTab(
        ViewsProp.getString("InfoVoipTrunk.17"), null, //$NON-NLS-1$
        getJSplitPane(),
        null, 0);

    jTrunkTabPane.setPreferredSize(new Dimension(452, 0));
    jTrunkTabPane.setSelectedIndex(0);

    // All tab titles are painted white, then the first, selected tab is painted gold.
    for (int i = 0; i < jTrunkTabPane.getTabCount(); i++) {
      jTrunkTabPane.setForegroundAt(i, SSAColor.WHITE);
    }
    jTrunkTabPane.setForegroundAt(0, SSAColor.GOLD);

    // The registration panel exists here only if the parent created it. Otherwise refresh can add
    // the tab later, once registrations arrive.
    if (jRegistrationPanel != null) {
      setRegistrationTableModel();
    }

    if (tabChangedListener == null) {

      tabChangedListener = new ChangeListener() {

        @Override
        public void stateChanged(ChangeEvent e) {

          // When online, a tab change leaves pause mode in both table models and the main pane,
          // then reloads the new tab through updateView. When offline, only refresh runs, on the
          // data that is already loaded.
          if (mainPane.getSession().isOnline()) {

            if (pauseMode) {
              pauseMode = false;
              channelTableModel.setPauseMode(false);
              registrationTableModel.setPauseMode(false);
              mainPane.setPauseMode(false);
            }
            updateView();
          } else {
            refresh();
          }
        }
      };
      jTrunkTabPane.addChangeListener(tabChangedListener);
    }
  }

  /**
   * This method initializes jStatusSplitPane
   *
   * @return javax.swing.JSplitPane
   */
  private JSplitPane getJSplitPane() {

    // Built once. A divider size of 0 hides the trace area until actionTrace or actionTraceAll
    // sets a visible divider.
    if (jStatusSplitPane == null) {
      try {
        jStatusSplitPane = new JSplitPane();
        jStatusSplitPane.setName("jStatusSplitPane"); //$NON-NLS-1$
        jStatusSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jStatusSplitPane.setBorder(null);
        jStatusSplitPane.setDividerSize(0);
        jStatusSplitPane.setBottomComponent(getJTracePanel());
        jStatusSplitPane.setTopComponent(getJStatusScrollPane());
      } catch (Throwable e) {
        logger.severe("Error creating split pane for channel table: " + e.getMessage());
      }
    }
    return jStatusSplitPane;
  }

  /**
   * This method initializes jStatusScrollPane
   *
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getJStatusScrollPane() {
    if (jStatusScrollPane == null) {
      try {
        jStatusScrollPane = new JScrollPane();
        jStatusScrollPane.setName("jStatusScrollPane"); //$NON-NLS-1$
        jStatusScrollPane.setViewportView(getJStatusPanel());
      } catch (Throwable e) {
        logger.warning(e.toString());
        logger.throwing(getClass().getName(), "getJStatusScrollPane", e); //$NON-NLS-1$
      }
    }
    return jStatusScrollPane;
  }

  /**
   * This method initializes jStatusPanel: the trunk and VoIP group status above
   * the channel table.
   *
   * @return javax.swing.JPanel
   */
  private JPanel getJStatusPanel() {
    if (jStatusPanel == null) {

      // Row 13 puts the channel table below the caption in row 0 and the status rows 1 to 12. Its
      // weights of 1.0 let it take all remaining space.
      GridBagConstraints channelConstraints = new GridBagConstraints();
      channelConstraints.fill = GridBagConstraints.BOTH;
      channelConstraints.gridy = 13;
      channelConstraints.weightx = 1.0;
      channelConstraints.weighty = 1.0;
      channelConstraints.gridwidth = 2;
      channelConstraints.gridx = 0;
      GridBagConstraints captionConstraints = new GridBagConstraints();
      captionConstraints.gridx = 0;
      captionConstraints.insets = new Insets(5, 0, 10, 0);
      captionConstraints.gridwidth = 2;
      captionConstraints.gridy = 0;
      jCaptionLabel = new JLabel();
      jCaptionLabel.setName("jCaptionLabel"); //$NON-NLS-1$
      jCaptionLabel.setFont(jCaptionLabel.getFont().deriveFont(Font.BOLD, 12.0F));

      jStatusPanel = new JPanel();
      jStatusPanel.setLayout(new GridBagLayout());
      jStatusPanel.setName("jStatusPanel"); //$NON-NLS-1$

      jStatusPanel.add(jCaptionLabel, captionConstraints);
      // Adding the scroll pane here also builds the channel table and connects it to
      // channelTableModel.
      jStatusPanel.add(getJChannelScrollPane(), channelConstraints);

      // The grid column and row passed to each JGridBagLabel place it: column 0 holds captions,
      // column 1 values, and rows 2 to 7 the VoIP group status.
      jSlotModuleLabel = new JGridBagLabel(jStatusPanel, 0, 1, new Insets(0, 5, 5, 20));
      jSlotModuleLabel.setName("jSlotModuleLabel"); //$NON-NLS-1$

      /* Status of the VoIP group */
      jPrimaryRegLabel = new JGridBagLabel(jStatusPanel, 0, 2, new Insets(0, 5, 0, 20));
      jPrimaryRegLabel.setName("jPrimaryRegLabel"); //$NON-NLS-1$
      jPrimaryRegValue = new JGridBagLabel(jStatusPanel, 1, 2);
      jPrimaryRegValue.setName("jPrimaryRegValue"); //$NON-NLS-1$

      jSecondaryRegLabel = new JGridBagLabel(jStatusPanel, 0, 3, new Insets(0, 5, 0, 20));
      jSecondaryRegLabel.setName("jSecondaryRegLabel"); //$NON-NLS-1$
      jSecondaryRegValue = new JGridBagLabel(jStatusPanel, 1, 3);
      jSecondaryRegValue.setName("jSecondaryRegValue"); //$NON-NLS-1$

      jDomainNameLabel = new JGridBagLabel(jStatusPanel, 0, 4, new Insets(0, 5, 0, 20));
      jDomainNameLabel.setName("jDomainNameLabel"); //$NON-NLS-1$
      jDomainNameValue = new JGridBagLabel(jStatusPanel, 1, 4);
      jDomainNameValue.setName("jDomainNameValue"); //$NON-NLS-1$

      jRemoteSystemLabel = new JGridBagLabel(jStatusPanel, 0, 5, new Insets(0, 5, 0, 20));
      jRemoteSystemLabel.setName("jRemoteSystemLabel"); //$NON-NLS-1$
      jRemoteSystemValue = new JGridBagLabel(jStatusPanel, 1, 5);
      jRemoteSystemValue.setName("jRemoteSystemValue"); //$NON-NLS-1$

      jResolvedAddressLabel = new JGridBagLabel(jStatusPanel, 0, 6, new Insets(0, 5, 0, 20));
      jResolvedAddressLabel.setName("jResolvedAddressLabel"); //$NON-NLS-1$
      jResolvedAddressValue = new JGridBagLabel(jStatusPanel, 1, 6);
      jResolvedAddressValue.setName("jResolvedAddressValue"); //$NON-NLS-1$

      jResolutionStatusLabel = new JGridBagLabel(jStatusPanel, 0, 7, new Insets(0, 5, 0, 20));
      jResolutionStatusLabel.setName("jResolutionStatusLabel"); //$NON-NLS-1$
      jResolutionStatusValue = new JGridBagLabel(jStatusPanel, 1, 7);
      jResolutionStatusValue.setName("jResolutionStatusValue"); //$NON-NLS-1$

      jDisabledLabel = new JLabel();
      jDisabledLabel.setName("jDisabledLabel"); //$NON-NLS-1$
      jDisabledLabel.setVisible(false);
      jDisabledLabel.setVerticalAlignment(SwingConstants.TOP);
      // The disabled text sits in column 1, row 8, between the VoIP status and the counts. It
      // starts hidden and is shown by switchDisabledMode.
      jStatusPanel.add(jDisabledLabel,
          new GridBagConstraints(1, 8, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
              GridBagConstraints.BOTH, new Insets(10, 0, 0, 20), 0, 0));

      /* Channel counts */
      jTotalTrunksLabel = new JGridBagLabel(jStatusPanel, 0, 9, new Insets(0, 5, 0, 20));
      jTotalTrunksLabel.setName("jTotalTrunksLabel"); //$NON-NLS-1$
      jTotalTrunksValue = new JGridBagLabel(jStatusPanel, 1, 9);
      jTotalTrunksValue.setName("jTotalTrunksValue"); //$NON-NLS-1$

      jTotalAdminTrunksLabel = new JGridBagLabel(jStatusPanel, 0, 10, new Insets(0, 5, 0, 20));
      jTotalAdminTrunksLabel.setName("jTotalAdminTrunksLabel"); //$NON-NLS-1$
      jTotalAdminTrunksValue = new JGridBagLabel(jStatusPanel, 1, 10);
      jTotalAdminTrunksValue.setName("jTotalAdminTrunksValue"); //$NON-NLS-1$

      jTotalUseTrunksLabel = new JGridBagLabel(jStatusPanel, 0, 11, new Insets(0, 5, 0, 20));
      jTotalUseTrunksLabel.setName("jTotalUseTrunksLabel"); //$NON-NLS-1$
      jTotalUseTrunksValue = new JGridBagLabel(jStatusPanel, 1, 11);
      jTotalUseTrunksValue.setName("jTotalUseTrunksValue"); //$NON-NLS-1$

      jAdminStateLabel = new JGridBagLabel(jStatusPanel, 0, 12, new Insets(0, 5, 10, 20));
      jAdminStateLabel.setName("jAdminStateLabel"); //$NON-NLS-1$
      jAdminStateValue = new JGridBagLabel(jStatusPanel, 1, 12, new Insets(0, 0, 10, 20));
      jAdminStateValue.setName("jAdminStateValue"); //$NON-NLS-1$

      // Captions are set once, here. The value labels are filled later by setTrunkGroupData.
      jCaptionLabel.setText(ViewsProp.getString("InfoVoipTrunk.18"));
      jPrimaryRegLabel.setText(ViewsProp.getString("InfoVoipTrunk.19"));
      jSecondaryRegLabel.setText(ViewsProp.getString("InfoVoipTrunk.20"));
      jDomainNameLabel.setText(ViewsProp.getString("InfoVoipTrunk.21"));
      jRemoteSystemLabel.setText(ViewsProp.getString("InfoVoipTrunk.22"));
      jResolvedAddressLabel.setText(ViewsProp.getString("InfoVoipTrunk.23"));
      jResolutionStatusLabel.setText(ViewsProp.getString("InfoVoipTrunk.24"));
      jTotalTrunksLabel.setText(ViewsProp.getString("InfoVoipTrunk.25"));
      jTotalAdminTrunksLabel.setText(ViewsProp.getString("InfoVoipTrunk.26"));
      jTotalUseTrunksLabel.setText(ViewsProp.getString("InfoVoipTrunk.30"));
      jAdminStateLabel.setText(ViewsProp.getString("InfoVoipTrunk.31"));
    }
    return jStatusPanel;
  }

  /**
   * This method initializes jChannelScrollPane
   *
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getJChannelScrollPane() {

    if (jChannelScrollPane == null) {
      try {
        jChannelScrollPane = new JScrollPane();
        jChannelScrollPane.setPreferredSize(new Dimension(300, 100));
        jChannelScrollPane.setViewportView(getJChannelTable());
        jChannelScrollPane.setName("jChannelScrollPane"); //$NON-NLS-1$
      } catch (Throwable e) {
        logger.severe("Error creating scroll pane for channel table: " + e.getMessage());
      }
    }
    return jChannelScrollPane;
  }

  /**
   * This method initializes jChannelTable
   *
   * @return javax.swing.JTable
   */
  private JTable getJChannelTable() {
    JTableHeader jChannelHeader = null;

    if (jChannelTable == null) {
      try {
        jChannelTable = new SSATable();
        jChannelTable.setName("jChannelTable"); //$NON-NLS-1$
        // Resizing a column only takes space from its neighbour, so the other 14 columns keep
        // their widths.
        jChannelTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        // Several channels can be selected at once, and actionTrace traces every selected row.
        jChannelTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        jChannelTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

          @Override
          public void valueChanged(final ListSelectionEvent e) {
            logger.finest("ListSelectionEvent"); //$NON-NLS-1$
            // Selection changes decide whether call details and trace are possible, so the toolbar
            // buttons are re-evaluated on every change.
            fireButtonStateChanged();
          }
        });
        // call details on double click
        jChannelTable.addMouseListener(new InfoVoipTrunkClosure10(this));

        // The table reads channelTableModel through a sorter. Later code uses getValueAt with
        // column -1 on this table to fetch a row's channel entry.
        TableSorter sorter = new TableSorter(channelTableModel);
        jChannelTable.setModel(sorter);

        // Tells the model which table to update when new data arrives.
        channelTableModel.setShowingTable(jChannelTable);

        jChannelHeader = jChannelTable.getTableHeader();
        jChannelHeader.setOpaque(false);
        jChannelHeader.setDefaultRenderer(new SSAHeaderRenderer(2));
        sorter.setTableHeader(jChannelHeader);

        // Renderers are placed by column index. This is only correct while no column has been
        // removed, which holds because refresh rebuilds the table before removing columns for
        // overload.
        for (int i = 0; i < channelColsCenter.length; i++) {
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          renderer.setHorizontalAlignment(SwingConstants.CENTER);
          jChannelTable.getColumnModel().getColumn(channelColsCenter[i])
              .setCellRenderer(renderer);
        }
        // The call id column uses the CallIdTableCellRenderer of SSAInfoPanel instead of plain
        // centered text.
        jChannelTable.getColumnModel().getColumn(CHANNEL_CALL_ID)
            .setCellRenderer(new SSAInfoPanel.CallIdTableCellRenderer(this));
        jChannelTable.getColumnModel().getColumn(CHANNEL_OTHER_PARTY)
            .setCellRenderer(new MultiLineCellRenderer());
        for (int i = 0; i < channelColumnWidth.length; i++) {
          jChannelTable.getColumnModel().getColumn(i)
              .setPreferredWidth(channelColumnWidth[i]);
        }

      } catch (Throwable e) {
        logger.severe("Error creating channel table: " + e.getMessage());
      }
    }
    return jChannelTable;
  }

  /**
   * Sets the model of the SIP registration table of InfoTrunk's registration tab.
   */
  private void setRegistrationTableModel() {
    // A new sorter is created on every call, but it always wraps the same registrationTableModel.
    // Calling this twice only replaces the sorter.
    JTable jRegTable = getjRegistrationTable();
    TableSorter sorter = new TableSorter(registrationTableModel);
    jRegTable.setModel(sorter);
    registrationTableModel.setShowingTable(jRegTable);
    sorter.setTableHeader(jRegTable.getTableHeader());
    for (int i = 0; i < registrationColumnWidth.length; i++) {
      jRegTable.getColumnModel().getColumn(i).setPreferredWidth(registrationColumnWidth[i]);
    }
  }

  /**
   * Method returns the Utilization JScrollPane for the trunk group, if not
   * exists create a new and append to Panel
   *
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getJUtilScrollPane(TrunkGroup tg) {

    JScrollPane jSPane = null;
    // One scroll pane per trunk group index is cached in jUtilScrollPanes under the index string.
    String key = new StringBuffer().append(tg.getIndex()).toString();

    try {
      if (jUtilScrollPanes.containsKey(key) == false) {
        jSPane = new JScrollPane();
        jSPane.setPreferredSize(new Dimension(300, 100));
        jSPane.setViewportView(getJUtilTable(tg.getIndex()));
        jSPane.setName(new StringBuffer("jUtilScrollPane").append(tg.getIndex()).toString()); //$NON-NLS-1$
        jSPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // Each trunk group owns a block of 8 grid rows starting at index * 8, and its table sits
        // in the last row of that block. For example, index 1 puts the table at row 15.
        gridBagConstraints.gridy = 7 + (tg.getIndex() * 8);
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // The table spans all four columns: the two label columns and the two chart columns.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.gridx = 0;
        jUtilizationPanel.add(jSPane, gridBagConstraints);

        jUtilScrollPanes.put(key, jSPane);
      } else {
        jSPane = (JScrollPane) jUtilScrollPanes.get(key);
      }
    } catch (Throwable e) {
      // On failure null is returned, and refresh skips the table update in that case.
      logger.severe("Error creating scroll pane for utilization table: " + e.getMessage());
    }
    return (jSPane);
  }

  /**
   * Method creates the labels and charts for the trunk group in the
   * jUtilizationPanel
   */
  private void createUtilLabels(TrunkGroup tg) {

    JGridBagLabel jTempLabel = null;
    // Every label and chart is created only if its map has no entry for this trunk group. Repeated
    // refreshes therefore add no duplicates to jUtilizationPanel.
    String key = new StringBuffer().append(tg.getIndex()).toString();

    try {
      if (jLineLabels.containsKey(key) == false) {
        // Placed in the first row of the trunk group's 8-row block. setTrunkGroupData later
        // replaces its text with the line name.
        jTempLabel = new JGridBagLabel(jUtilizationPanel, 0, tg.getIndex() * 8, 2,
            ViewsProp.getString("InfoVoipTrunk.39"), SwingConstants.CENTER, new Insets(
            0, 5, 0, 5));
        jTempLabel.setName(new StringBuffer("jLineLabel").append(tg.getIndex()).toString()); //$NON-NLS-1$
        jLineLabels.put(key, jTempLabel);
      }

      if (jLineTypeLabels.containsKey(key) == false) {
        // The line type caption and value sit one row below the block start. The value is filled
        // from the VoIP group's trunk type text.
        jTempLabel =
            new JGridBagLabel(jUtilizationPanel, 0, 1 + (tg.getIndex() * 8), new Insets(0, 5,
                0, 5));
        jTempLabel.setName(new StringBuffer("jLineTypeLabel").append(tg.getIndex()).toString()); //$NON-NLS-1$
        jTempLabel.setText(ViewsProp.getString("InfoVoipTrunk.40"));
        jLineTypeLabels.put(key, jTempLabel);
      }

      if (jLineTypeValues.containsKey(key) == false) {
        jTempLabel = new JGridBagLabel(jUtilizationPanel, 1, 1 + (tg.getIndex() * 8));
        jTempLabel.setName(new StringBuffer("jLineTypeValue").append(tg.getIndex()).toString()); //$NON-NLS-1$
        jLineTypeValues.put(key, jTempLabel);
      }

      if (jDateStartedLabels.containsKey(key) == false) {
        // The date started caption and value sit three rows below the block start.
        // setTrunkGroupData fills the value from the calls by category start time.
        jTempLabel =
            new JGridBagLabel(jUtilizationPanel, 0, 3 + (tg.getIndex() * 8), 1, 16,
                ViewsProp.getString("InfoVoipTrunk.41"), SwingConstants.CENTER, new Insets(
                0, 5, 0, 5));
        jTempLabel.setName(new StringBuffer("jDateStartedLabel").append(tg.getIndex()).toString()); //$NON-NLS-1$
        jDateStartedLabels.put(key, jTempLabel);
      }

      if (jDateStartedValues.containsKey(key) == false) {
        jTempLabel =
            new JGridBagLabel(jUtilizationPanel, 1, 3 + (tg.getIndex() * 8), 1, 16, "",
                SwingConstants.CENTER);
        jTempLabel.setName(new StringBuffer("jDateStartedValue").append(tg.getIndex()).toString()); //$NON-NLS-1$
        jDateStartedValues.put(key, jTempLabel);
      }

      if (utilizationCharts.containsKey(key) == false) {
        GridBagConstraints utilChartConstraints = new GridBagConstraints();
        // Both charts start at the block's first row and span 4 rows in columns 2 and 3. Internal
        // padding widens them to 250 by 90 and 330 by 90.
        utilChartConstraints.gridy = tg.getIndex() * 8;
        utilChartConstraints.gridx = 2;
        utilChartConstraints.gridheight = 4;
        utilChartConstraints.ipadx = 250;
        utilChartConstraints.ipady = 90;

        UtilizationChart uChart = new UtilizationChart();
        uChart.setName(new StringBuffer("utilizationChart").append(tg.getIndex()).toString()); //$NON-NLS-1$
        // The slices start at zero, so an empty chart is shown until UtilTableModel.getColValue
        // supplies counts.
        uChart.setBluePieValue(0, ViewsProp.getString("InfoVoipTrunk.36"));
        uChart.setGreenPieValue(0, ViewsProp.getString("InfoVoipTrunk.37"));
        uChart.setRedPieValue(0, ViewsProp.getString("InfoVoipTrunk.38"));
        utilizationCharts.put(key, uChart);
        jUtilizationPanel.add(uChart, utilChartConstraints);
      }
      if (durationCharts.containsKey(key) == false) {
        GridBagConstraints durationChartConstraints = new GridBagConstraints();
        durationChartConstraints.gridy = tg.getIndex() * 8;
        durationChartConstraints.gridx = 3;
        durationChartConstraints.gridheight = 4;
        durationChartConstraints.ipadx = 330;
        durationChartConstraints.ipady = 90;

        DurationChart dChart = new DurationChart();
        dChart.setName(new StringBuffer("durationChart").append(tg.getIndex()).toString()); //$NON-NLS-1$
        dChart.setBluePieValue(0.0, ViewsProp.getString("InfoVoipTrunk.42"));
        dChart.setRedPieValue(0.0, ViewsProp.getString("InfoVoipTrunk.43"));
        dChart.setYellowPieValue(0.0, ViewsProp.getString("InfoVoipTrunk.44"));
        // The green slice only gets its text here and never a value.
        dChart.setGreenPieText(ViewsProp.getString("InfoVoipTrunk.45"));
        durationCharts.put(key, dChart);
        jUtilizationPanel.add(dChart, durationChartConstraints);
      }

    } catch (Throwable e) {
      logger.severe("Error labels for utilization pane: " + e.getMessage());
    }
  }

  /**
   * This method initializes jUtilTable
   *
   * @return javax.swing.JTable
   */
  private JTable getJUtilTable(final int index) {
    JTableHeader jUtilHeader = null;
    JTable jUtilTable = null;

    try {
      // Each call creates a new table and model and records the table in jUtilTables.
      // stopMonitoring walks that list to stop every utilization model.
      jUtilTable = new SSATable();
      jUtilTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
      jUtilTable.setName(new StringBuffer("jUtilTable").append(index).toString()); //$NON-NLS-1$
      jUtilTables.add(jUtilTable);

      UtilTableModel jUtilTableModel = new UtilTableModel(utilColumnNames, true);

      // refresh relies on this chain of table, sorter and UtilTableModel when it casts the
      // viewport view back to the model.
      TableSorter sorter = new TableSorter(jUtilTableModel);
      jUtilTable.setModel(sorter);

      jUtilTableModel.setShowingTable(jUtilTable);

      jUtilHeader = jUtilTable.getTableHeader();
      jUtilHeader.setOpaque(false);
      jUtilHeader.setDefaultRenderer(new SSAHeaderRenderer(2));
      sorter.setTableHeader(jUtilHeader);

      for (int i = 0; i < utilColsCenter.length; i++) {
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.CENTER);
        jUtilTable.getColumnModel().getColumn(utilColsCenter[i]).setCellRenderer(renderer);
      }

      for (int i = 0; i < utilColumnWidth.length; i++) {
        jUtilTable.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
      }

    } catch (Throwable e) {
      logger.severe("Error creating utilization table: " + e.getMessage());
    }
    return (jUtilTable);
  }

  /**
   * Monitors the trunk group and its VoIP group, then loads the data of the
   * selected tab.
   *
   * @param reload
   */
  @Override
  public void loadInitialData(boolean reload) throws SSACommException {

    // Without the tab pane nothing is loaded. Otherwise the trunk and port group are resolved
    // first, their status is monitored, and then loadTabData loads the selected tab.
    if (jTrunkTabPane != null) {
      // A first load always starts on the status tab. A reload stays on the tab that is currently
      // shown.
      if (!reload) {
        jTrunkTabPane.setSelectedIndex(0);
      }
      try {
        // Any failure, including a missing trunk group that makes getParentPortGroup fail, leaves
        // both groups null, and the view then handles the group as no longer present.
        tGroup = (TrunkGroup) mainPane.getSession().getSw().getReferencedObject(tGroupID);
        pGroup = tGroup.getParentPortGroup();
      } catch (Exception e) {
        tGroup = null;
        pGroup = null;
      }

      if (pGroup != null && tGroup != null) {
        // the trunk group {0,pg,6} and the VoIP group {0,pg,4} with its status
        identTrunkGroupInfo =
            new Identifier[] {
                new Identifier(new int[] { 0, pGroup.getIndex(), 6 }),
                new Identifier(new int[] { 0, pGroup.getIndex(), 4 }) };
        // Both monitored identifiers sit under the port group index: path element 6 for the trunk
        // group and 4 for the VoIP group.
        mainPane.getSession().monitorData(identTrunkGroupInfo,
            mainPane.getStatusProgressBar(),
            30);
        // From here on the view works on the trunk group that the port group returns, not on the
        // object resolved from tGroupID.
        tGroup = pGroup.getAnalogueVoipTrunkGroup();
      }

      // Runs even without groups, in which case it does nothing.
      loadTabData(reload);

      // If the port group is present, a leftover "no longer present" title is removed. If it is
      // gone while traces run, the view stays up with that title, so the trace output can still be
      // read. Otherwise the load fails with an SSACommException.
      if (pGroup != null) {
        if (jTitleLabel != null) {
          remove(jTitleLabel);
          jTitleLabel = null;
        }
      } else {
        if (traceIsStarted) {
          if (jTitleLabel == null) {
            jTitleLabel = new JLabel();
            jTitleLabel.setName("jTitleLabel"); //$NON-NLS-1$
            jTitleLabel.setText(getNoLongerPresentText());
            jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            jTitleLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
            add(jTitleLabel, BorderLayout.NORTH);
          }
        } else {
          throw new SSACommException(14);
        }
      }
    }
  }

  /**
   * Loads the data of the selected tab.
   *
   * @param reload
   */
  private void loadTabData(final boolean reload) throws SSACommException {

    logger.entering(getClass().getName(), "loadTabData"); //$NON-NLS-1$
    Session session = mainPane.getSession();

    // Each tab block compares the selected component, so only the visible tab's data is monitored.
    // updateView calls this again after every tab change.
    if (pGroup != null && tGroup != null) {
      int pgIndex = pGroup.getIndex();
      // The channel infos are deleted before monitoring restarts, so channels that no longer exist
      // disappear from the table.
      if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
        tGroup.deleteChannelInfos();
        // The switch's call list survives only a reload while tracing, so traced calls stay. A
        // first load, or a reload without traces, clears it.
        if (!traceIsStarted || !reload) {
          if (session.getSw().getAllCalls() != null) {
            session.getSw().getAllCalls().deleteCallList();
          }
        }
        // the channels and, unless in overload, their active calls
        if (!overload) {
          // The second identifier adds the trailing 5 to the channel path. In overload only the
          // shorter channel path is monitored, which matches the call columns that refresh
          // removes.
          identChannel_ActiveCall =
              new Identifier[] {
                  new Identifier(new int[] { 0, pgIndex, 6, 14, -1, 0 }),
                  new Identifier(new int[] { 0, pgIndex, 6, 14, -1, 0, 5 }) };
        } else {
          identChannel_ActiveCall =
              new Identifier[] {
                  new Identifier(new int[] { 0, pgIndex, 6, 14, -1, 0 }) };
        }
        // The flag passed last is the same condition that decides, just below, whether the trace
        // filter objects are refreshed.
        session.monitorData(identChannel_ActiveCall,
            mainPane.getStatusProgressBar(),
            70,
            traceIsStarted && reload);
        if (traceIsStarted && reload) {
          session.getSw().getTraceEvents().refreshFilterObjects();
        }
      }
      if (jTrunkTabPane.getSelectedComponent().equals(jUtilizationCaptionPanel)) {
        if (tGroup.getChannelInfos() != null) {
          // The channel infos are retrieved once, without monitoring. Their count is the channel
          // number that UtilTableModel uses to scale the duration slices.
          tGroup.getChannelInfos().clear();
        }
        Identifier identChannelInfo[] =
            new Identifier[] {
                new Identifier(new int[] { 0, pgIndex, 6, 14, -1, 0 }) };
        session.retrieveData(identChannelInfo, mainPane.getStatusProgressBar(), 30);

        // The calls by category, path element 15 under the trunk group, are monitored. Their
        // changes reach dataUpdated and the utilization table.
        identCallsByCategory =
            new Identifier[] {
                new Identifier(new int[] { 0, pgIndex, 6, 15 }) };
        session.monitorData(identCallsByCategory,
            mainPane.getStatusProgressBar(),
            70);
      }
      if (jTrunkTabPane.getSelectedComponent().equals(jAlarmPanel)) {
        // The alarm tab reads the last 50 alarms instead of monitoring them.
        jAlarmTable.loadAlarms(50); // read last 50 Alarms
      }
      if (jTrunkTabPane.getSelectedComponent().equals(jRegistrationPanel)) {
        // The SIP registrations are read below the VoIP group, path element 4, not below the trunk
        // group.
        identRegistrations =
            new Identifier[] {
                new Identifier(new int[] { 0, pgIndex, 4, 6, -1 }) };
        session.monitorData(identRegistrations,
            mainPane.getStatusProgressBar(),
            70);
      }
    }
    logger.exiting(getClass().getName(), "loadTabData"); //$NON-NLS-1$
  }

  /**
   * Updates Views with the current Infos inside the PortGroup and TrunkGroup Obj
   */
  @Override
  public void refresh() {

    // Runs on the event thread after loads and on resume. It fills the tab that is shown, then
    // registers this view on the trunk group, the VoIP group and the calls by category, so that
    // dataUpdated follows them.
    if (pGroup != null) {
      setPortGroupData(new DataObjectEvent(pGroup));
      if (tGroup != null) {
        tGroup.addDataObjectListener(this);
        VoIpGroup vGroup = pGroup.getVoipGroup();
        if (vGroup != null) {
          vGroup.addDataObjectListener(this);
          // a SIP trunk may get its registrations after the view was built
          if (jRegistrationPanel == null && vGroup.getSIPRegistrations() != null
              && vGroup.getSIPRegistrations().size() > 0) {
            jTrunkTabPane.addTab(ViewsProp.getString("InfoTrunk.29"), null, getJRegistrationPanel(), null);
            jTrunkTabPane.setForegroundAt(jTrunkTabPane.getTabCount() - 1, SSAColor.WHITE);
            setRegistrationTableModel();
          }
        }
        if (tGroup.getChannelInfos() != null) {
          if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {

            // The table is discarded and rebuilt, so a table from which columns were removed in
            // overload gets all 16 columns back once full details are shown again.
            jChannelTable = null;
            jChannelScrollPane.setViewportView(getJChannelTable());

            if (overload) {
              // without the active calls only the channel and its state are known
              for (int i = CHANNEL_TX_PACKET_LOSS; i >= CHANNEL_TIME_IN_STATE; i--) {
                jChannelTable.getColumnModel().removeColumn(
                    jChannelTable.getColumnModel().getColumn(i));
              }
              jChannelTable.getColumnModel().removeColumn(
                  jChannelTable.getColumnModel().getColumn(CHANNEL_CALL_ID));
              jChannelTable.getColumnModel().removeColumn(
                  jChannelTable.getColumnModel().getColumn(CHANNEL_URI_GROUP));
            }
            channelTableModel.updateData(tGroup.getChannelInfos());

            // Registered here so that the time-in-state column keeps counting while the status tab
            // is shown.
            mainPane.getSession().getSw().addDataObjectListener(switchTimeListener);

            if (traceIsStarted) {
              // The rebuilt view shows the trace text collected so far.
              setTraceOutput();
            }
          }
          if (jTrunkTabPane.getSelectedComponent().equals(jUtilizationCaptionPanel)) {

            CallsByCategory cbc = tGroup.getCallsByCategory();

            // Labels and charts must exist before the chart lookup below and before the table
            // update feeds them.
            createUtilLabels(tGroup);

            String key = new StringBuffer().append(tGroup.getIndex()).toString();
            UtilizationChart uChart = (UtilizationChart) utilizationCharts.get(key);
            DurationChart dChart = (DurationChart) durationCharts.get(key);
            if (cbc != null) {
              cbc.addDataObjectListener(this);
            }
            if (uChart != null) {
              // Without calls by category there is nothing to draw, so both charts are hidden.
              uChart.setVisible(cbc != null);
            }
            if (dChart != null) {
              dChart.setVisible(cbc != null);
            }

            JScrollPane jCbcTablePane = getJUtilScrollPane(tGroup);
            if (jCbcTablePane != null) {
              final TableSorter utilTableSorter =
                  (TableSorter) ((JTable) jCbcTablePane.getViewport().getView()).getModel();
              final UtilTableModel utilTableModel =
                  (UtilTableModel) utilTableSorter.getTableModel();
              if (cbc != null && cbc.getCallCountsInCategories() != null) {
                // Updating the table also updates the charts, because UtilTableModel.getColValue
                // pushes each count into them.
                utilTableModel.updateData(cbc.getCallCountsInCategories());
              }
            }
          }
        }
        if (jTrunkTabPane.getSelectedComponent().equals(jAlarmPanel)) {
          jAlarmTable.refreshAlarms();
        }
        if (jTrunkTabPane.getSelectedComponent().equals(jRegistrationPanel) && vGroup != null) {
          registrationTableModel.updateData(vGroup.getSIPRegistrations());
        }

        // The trunk group labels are filled last, after the tab content has been set up.
        setTrunkGroupData(new DataObjectEvent(tGroup));
      }
    }
  }

  /**
   * Method updates the InformationsFields with the Data of PortGroup Object
   *
   * @param e
   */
  private void setPortGroupData(final DataObjectEvent e) {

    logger.entering(getClass().getName(), "PortGroupDataUpdated"); //$NON-NLS-1$

    // Only the labels of the tab that is shown are filled.
    if (pGroup != null && tGroup != null) {
      if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
        jSlotModuleLabel.setText(pGroup.getLineName(tGroup.getIndex()));
      }
      if (jTrunkTabPane.getSelectedComponent().equals(jUtilizationCaptionPanel)) {
        // For the base group the switch type is shown as the module. Other port groups show their
        // module name.
        if (pGroup.isBaseGroup()) {
          if (mainPane.getSession().getSw().getSwitchType() != null) {
            jModuleValue.setText(mainPane.getSession().getSw().getSwitchType());
          }
        } else {
          jModuleValue.setText(pGroup.getModuleName());
        }
        jUtilCaptionLabel.setText(ViewsProp.getString("InfoVoipTrunk.46") + " " + tGroup.getLineID()); //$NON-NLS-1$
      }
      if (jTrunkTabPane.getSelectedComponent().equals(jAlarmPanel)) {
        jAlarmLabel.setText(ViewsProp.getString("InfoVoipTrunk.47") + " " + pGroup.getLineName(tGroup.getIndex())); //$NON-NLS-1$
      }
    }

    logger.exiting(getClass().getName(), "PortGroupDataUpdated"); //$NON-NLS-1$
  }

  /**
   * Shows a status value with its label, or hides both if there is no value.
   */
  private void setStatusValue(JLabel label, JLabel valueLabel, Object value) {
    // A null value hides the caption and the value but keeps the old text. Enum values are shown
    // localized and any other value with toString.
    label.setVisible(value != null);
    valueLabel.setVisible(value != null);
    if (value instanceof SSIEnum) {
      valueLabel.setText(((SSIEnum) value).toLocalizedString());
    } else if (value != null) {
      valueLabel.setText(value.toString());
    }
  }

  /**
   * Method updates the InformationsFields with the Data of TrunkGroup Object
   * and its VoIP group
   *
   * @param e
   */
  final void setTrunkGroupData(final DataObjectEvent e) {

    logger.entering(getClass().getName(), "setTrunkGroupDataUpdated"); //$NON-NLS-1$

    // The event source must be a trunk group. refresh and dataUpdated always pass the current
    // tGroup.
    TrunkGroup tg = (TrunkGroup) e.getSource();

    if (tg != null) {
      // - check if trunk group is disabled
      CheckDisabledMode(tg);

      if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {

        // The VoIP group status is only updated when the port group has a VoIP group. Otherwise
        // the labels keep their earlier visibility.
        VoIpGroup vGroup = (pGroup != null) ? pGroup.getVoipGroup() : null;
        if (vGroup != null) {
          setStatusValue(jPrimaryRegLabel, jPrimaryRegValue, vGroup.getPrimaryRegistrationStatus());
          setStatusValue(jSecondaryRegLabel, jSecondaryRegValue, vGroup.getSecondaryRegistrationStatus());
          setStatusValue(jDomainNameLabel, jDomainNameValue, vGroup.getDomainName());
          setStatusValue(jRemoteSystemLabel, jRemoteSystemValue, vGroup.getRemoteSystemName());
          setStatusValue(jResolvedAddressLabel, jResolvedAddressValue, vGroup.getResolvedAddress());
          setStatusValue(jResolutionStatusLabel, jResolutionStatusValue, vGroup.getResolutionStatus());
        }

        // While disabled, only the disabled text is updated. The counts keep their last values and
        // are hidden by switchDisabledMode.
        if (trunkGroupDisabled != null) {
          jDisabledLabel.setText(getDisabledText());
        } else {
          jTotalTrunksValue.setText(tg.getTrunkCount());
          jTotalAdminTrunksValue.setText(tg.getAdminTrunkCount());
          jTotalUseTrunksValue.setText(tg.getUsedTrunkCount());
          setStatusValue(jAdminStateLabel, jAdminStateValue, tg.getAdminState());
        }
      }
      if (jTrunkTabPane.getSelectedComponent().equals(jUtilizationCaptionPanel)) {
        String key = new StringBuffer().append(tg.getIndex()).toString();
        // The labels may not exist yet if createUtilLabels has not run for this index, so each
        // lookup is null-checked.
        JLabel jTempLabel = (JLabel) jLineLabels.get(key);
        if (jTempLabel != null) {
          jTempLabel.setText(pGroup.getLineName(tg.getIndex()));
        }

        jTempLabel = (JLabel) jLineTypeValues.get(key);
        if (jTempLabel != null && pGroup.getVoipGroup() != null) {
          jTempLabel.setText(pGroup.getVoipGroup().getTrunkTypeText());
        }

        CallsByCategory cbc = tg.getCallsByCategory();

        if (cbc != null) {
          if (cbc.getCountStartTime() != null) {
            // The count start time is added to a clone of the switch start time, which leaves the
            // switch's own start time unchanged. The sum is the time at which counting began.
            AbsoluteTime switchUpTime =
                (AbsoluteTime) mainPane.getSession().getSw().getStartTime().clone();
            switchUpTime.add(cbc.getCountStartTime());
            jTempLabel = (JLabel) jDateStartedValues.get(key);
            if (jTempLabel != null) {
              jTempLabel.setText(switchUpTime.toStringDateTime());
            }
          }
          if (cbc.getResetCounts() != null) {
            // The toolbar buttons are only re-evaluated when the reset command's enabled state
            // actually changes.
            if (cbc.getResetCounts().isEnabled() != blnCBCResetAllowed) {
              blnCBCResetAllowed = cbc.getResetCounts().isEnabled();
              fireButtonStateChanged();
            }
          }
        }
      }
    }

    logger.exiting(getClass().getName(), "TrunkGroupDataUpdated"); //$NON-NLS-1$
  }

  private void setTraceOutput() {

    // The whole trace text is replaced each time, and the caret is moved to its end so that the
    // newest lines are in view.
    TraceBuffer traces = mainPane.getSession().getSw().getTraceEvents();
    if (traces != null) {
      String text = traces.getTextOutput();
      jTraceTextArea.setText(text);
      jTraceTextArea.moveCaretPosition(text.length());
    }
  }

  private void stopTraces() {

    // Stops the trace monitor, timestamping and the trace buffer. A communication failure is only
    // logged, but the identifiers are cleared anyway, and the trace area is hidden again.
    Session session = mainPane.getSession();
    if (identChannelTraces != null) {
      try {
        session.stopMonitoringData(identChannelTraces);
        session.disableTimestamping();
        session.getSw().getTraceEvents().stop();
      } catch (SSACommException e) {
        logger.warning("Can't stop trace monitor"); //$NON-NLS-1$
      }
      identChannelTraces = null;
    }
    session.getSw().getTraceEvents().removeDataObjectListener(channelTraceListener);
    jTracePanel.setVisible(false);
    jStatusSplitPane.setDividerSize(0);
    traceIsStarted = false;
  }

  /**
   * Method swaps between enabled and disable mode, components are visible or not
   */
  @Override
  protected void switchDisabledMode() {
    // The trunk group counts as enabled while trunkGroupDisabled is null. The admin state row
    // additionally needs a known admin state.
    boolean enabled = (trunkGroupDisabled == null);
    jDisabledLabel.setVisible(!enabled);
    jTotalTrunksLabel.setVisible(enabled);
    jTotalTrunksValue.setVisible(enabled);
    jTotalAdminTrunksLabel.setVisible(enabled);
    jTotalAdminTrunksValue.setVisible(enabled);
    jTotalUseTrunksLabel.setVisible(enabled);
    jTotalUseTrunksValue.setVisible(enabled);
    jAdminStateLabel.setVisible(enabled && tGroup != null && tGroup.getAdminState() != null);
    jAdminStateValue.setVisible(enabled && tGroup != null && tGroup.getAdminState() != null);
    jChannelScrollPane.setVisible(enabled);
    // Disabling a trunk group also ends any running traces.
    if (!enabled && traceIsStarted) {
      stopTraces();
    }
  }

  private void updateView() {

    // The old tab's monitors are stopped with CHANGE_TAB_IDENT, which keeps the trunk group status
    // monitor running. The new tab is loaded in the load thread.
    mainPane.startWaiting();
    /*
     * The Parent Node MUST Reload the data
     */
    stopMonitoring(CHANGE_TAB_IDENT);

    mainPane.startInLoadThread(new Runnable() {

      @Override
      public void run() {
        try {
          loadTabData(false);
        } catch (SSACommException e) {
          logger.warning(e.getLocalizedMessage());
          logger.throwing(getClass().getName(), "stateChanged", e); //$NON-NLS-1$
        }
        // Trace clearing and refresh touch Swing components, so they are handed to the event
        // thread after loading.
        SwingUtilities.invokeLater(new Runnable() {

          @Override
          public void run() {
            // A tab change always ends a running trace: the flag is cleared, the trace pane is
            // hidden and its text is emptied.
            if (traceIsStarted) {
              // - stop and clear traces
              traceIsStarted = false;
              jTracePanel.setVisible(false);
              jTraceTextArea.setText(""); //$NON-NLS-1$
              if (jStatusSplitPane != null) {
                jStatusSplitPane.setDividerSize(0);
              }
            }
            refresh();
          }
        });
      }
    });
    mainPane.stopWaiting();
  }

  /**
   * Stop monitoring of all displayed objects
   */
  @Override
  public void stopMonitoring(final String newNodeIdent) {

    logger.entering(getClass().getName(), "stopMonitoring"); //$NON-NLS-1$
    Session session = mainPane.getSession();

    // A reload with running traces keeps every monitor so that the traces continue. Table models
    // and listeners are still stopped below in both cases.
    if (traceIsStarted && newNodeIdent != null &&
        newNodeIdent.equals("_RELOAD_")) {
      logger.finer("Reload of this view with active traces is in progress");
    } else {
      try {
        monitorQoSHelper.removeAll();
        monitorRefCallHelper.removeAll();
        // A tab change keeps the trunk group and VoIP group status monitor, because loadTabData
        // does not restart it.
        if (!CHANGE_TAB_IDENT.equals(newNodeIdent)) {
          if (identTrunkGroupInfo != null) {
            session.stopMonitoringData(identTrunkGroupInfo);
            identTrunkGroupInfo = null;
          }
        }
        if (identChannel_ActiveCall != null) {
          session.stopMonitoringData(identChannel_ActiveCall);
          identChannel_ActiveCall = null;
        }
        if (identCallsByCategory != null) {
          session.stopMonitoringData(identCallsByCategory);
          identCallsByCategory = null;
        }
        if (identRegistrations != null) {
          session.stopMonitoringData(identRegistrations);
          identRegistrations = null;
        }
        if (identChannelTraces != null) {
          session.stopMonitoringData(identChannelTraces);
          session.disableTimestamping();
          session.getSw().getTraceEvents().stop();
          identChannelTraces = null;
        }
      } catch (SSACommException e) {
        logger.warning("Can't stop monitor"); //$NON-NLS-1$
      }
    }
    channelTableModel.stopDataUpdates();
    registrationTableModel.stopDataUpdates();
    // Listener removal and stopping the table updates run on every path, including reloads.
    session.getSw().removeDataObjectListener(switchTimeListener);
    if (session.getSw().getPingResults() != null) {
      session.getSw().getPingResults().removeDataObjectListener(pingResultListener);
    }

    if (tGroup != null) {
      tGroup.removeDataObjectListener(this);
      CallsByCategory cbc = tGroup.getCallsByCategory();
      if (cbc != null) {
        cbc.removeDataObjectListener(this);
      }
    }
    if (pGroup != null && pGroup.getVoipGroup() != null) {
      pGroup.getVoipGroup().removeDataObjectListener(this);
    }

    // Every utilization table created by getJUtilTable has its model stopped.
    for (Iterator iter = jUtilTables.iterator(); iter.hasNext();) {
      JTable utilTable = (JTable) iter.next();
      TableSorter utilTableSorter = (TableSorter) utilTable.getModel();
      ((UtilTableModel) utilTableSorter.getTableModel()).stopDataUpdates();
    }

    if (jAlarmTable != null) {
      jAlarmTable.stopMonitoringAlarms();
    }

    // The trace listener stays registered during a reload so that the continuing traces keep
    // updating the view.
    if (traceIsStarted && channelTraceListener != null && (newNodeIdent == null || !newNodeIdent.equals("_RELOAD_"))) {
      session.getSw().getTraceEvents().removeDataObjectListener(channelTraceListener);
    }

    logger.exiting(getClass().getName(), "stopMonitoring"); //$NON-NLS-1$
  }

  /**
   * Called when the switch refused further QoS monitors: the QoS values of the
   * channels are no longer updated.
   */
  void actionMonitorOverload() {
    // The flag records that no more QoS monitors were accepted. The status bar shows a temporary
    // warning with an icon.
    monitorOverload = true;
    mainPane.getViewer().setStatusBarTempText(ViewsProp.getString("InfoVoipTrunk.57"),
        new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif"))); //$NON-NLS-1$
  }

  /**
   * Method returns true if the reset is possible
   *
   * @return boolean
   */
  @Override
  public boolean isResetPossible() {
    // Reset needs an enabled reset command, as tracked by setTrunkGroupData, and an enabled trunk
    // group.
    return blnCBCResetAllowed && trunkGroupDisabled == null;
  }

  /**
   * Method resets the data in the CallsByCategory
   */
  @Override
  public void actionReset() {

    logger.entering(getClass().getName(), "actionReset"); //$NON-NLS-1$
    // The reset command lies at element 2 below the calls by category path that loadTabData
    // monitors. It is sent in the load thread.
    Identifier id =
        new Identifier(new int[] { 0, pGroup.getIndex(), 6, 15, 2 });
    mainPane.startInLoadThread(new InfoVoipTrunkClosure13(this, id));
    logger.exiting(getClass().getName(), "actionReset"); //$NON-NLS-1$
  }

  /**
   * Method to check if CallDetails is available
   *
   * @return boolean
   */
  @Override
  public boolean isCallDetailsPossible() {
    // The null check on the table comes first, because the later conditions read the table's
    // selection.
    return jChannelTable != null && trunkGroupDisabled == null && jChannelTable.getSelectedRowCount() > 0
        && getCallIDInSelectedRow() != null;
  }

  /**
   * Method for InfoPanel Button CallDetails (and double click in the channel
   * table): while tracing the call details dialog, otherwise the call details
   * view as new tree node.
   */
  @Override
  public void actionCallDetails() {

    logger.entering(getClass().getName(), "actionCallDetails"); //$NON-NLS-1$

    // The selected row is read before the branch. The non-trace path uses it to fetch the call id
    // cell text.
    int row = jChannelTable.getSelectedRow();
    final Identifier id = getCallIDInSelectedRow();
    if (id != null) {
      // While tracing, the call's related data, the identifier with 9 appended, is retrieved in
      // the load thread. The details dialog then opens on the event thread.
      if (traceIsStarted) {
        final Switch sw = mainPane.getSession().getSw();
        final Call call = (Call) sw.getReferencedObject(id);
        if (call != null) {
          mainPane.startInLoadThread(new Runnable() {

            @Override
            public void run() {
              try {
                // - retrieve Call Related Infos
                Identifier idCRI = id.concat(new int[] { 9 });
                mainPane.getSession().retrieveData(new Identifier[] { idCRI },
                    mainPane.getStatusProgressBar(), 100, true);

                SwingUtilities.invokeLater(new Runnable() {

                  @Override
                  public void run() {
                    final CallDetailsDialog dlg =
                        new CallDetailsDialog(JOptionPane.getFrameForComponent(InfoVoipTrunk.this), true);
                    dlg.setName("callDetailsDialog"); //$NON-NLS-1$
                    dlg.setData(call, sw);
                    dlg.resizeAndShow();
                  }
                });
              } catch (SSACommException e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "actionCallDetails-run", e); //$NON-NLS-1$
              }
            }
          });
        }
      } else {
        // The cell is read through the sorter model at model column CHANNEL_CALL_ID. The result
        // labels the new tree node, and the identifier string is passed as its key.
        Object obj = jChannelTable.getModel().getValueAt(row, CHANNEL_CALL_ID);
        if (obj != null) {
          Hashtable params = new Hashtable();
          params.put("Identifier", id);
          mainPane.setInfoPanelWithNewNode(
              InfoCallDetails.class.getName(),
              ViewsProp.getString("InfoVoipTrunk.2") + " = " + obj.toString(), //$NON-NLS-1$
              params, id.toString());
        }
      }
    }
    logger.exiting(getClass().getName(), "actionCallDetails"); //$NON-NLS-1$
  }

  /**
   * Returns the CallID (idCall), contained at the Channel in selected row
   *
   * @return Identifier
   */
  public Identifier getCallIDInSelectedRow() {

    // Only the first selected row is used. Without a selection, or for a row without a channel,
    // the result is null.
    Identifier id = null;
    int row = jChannelTable.getSelectedRow();
    if (row != -1) {
      Object obj = jChannelTable.getValueAt(row, -1);
      if (obj instanceof TrunkChannelList.TrunkChannelEntry) {
        TrunkChannelList.TrunkChannelEntry tce = (TrunkChannelList.TrunkChannelEntry) obj;
        if (tce.getTrunkChannel() != null) {
          id = tce.getTrunkChannel().getActiveCall();
        }
      }
    }
    return (id);
  }

  /**
   * Method returns true if trace command is possible
   *
   * @return boolean
   */
  @Override
  public boolean isTracePossible() {
    // Tracing additionally requires at least one selected channel.
    return super.isTracePossible() && jChannelTable.getSelectedRowCount() > 0;
  }

  /**
   * Method runs trace command on the selected Channels
   */
  @Override
  public void actionTrace() {

    logger.entering(getClass().getName(), "actionTrace"); //$NON-NLS-1$

    final Session session = mainPane.getSession();
    final Switch sw = session.getSw();
    final Vector ids = new Vector();
    final Vector filter = new Vector();

    // The trace pane is shown before anything is sent. The divider is placed 50 pixels below the
    // middle, for example at 250 for a height of 400.
    jStatusSplitPane.setDividerSize(5);
    jStatusSplitPane.setDividerLocation(Math.max((jStatusSplitPane.getHeight() / 2) + 50, 0));
    jTracePanel.setVisible(true);
    if (jChannelTable.getSelectedRowCount() > 0) {
      int[] rows = jChannelTable.getSelectedRows();
      for (int i = 0; i < rows.length; i++) {
        // Each selected channel adds three identifiers below its active-call path: (5, 12), (5, 9)
        // and (11). The channel is added to the trace filter and its index to tracedChannels.
        TrunkChannelList.TrunkChannelEntry tce =
            (TrunkChannelList.TrunkChannelEntry) jChannelTable.getValueAt(rows[i], -1);
        if (tce != null) {
          ids.add(new Identifier(new int[] { 0, pGroup.getIndex(), 6, 14, tce.getIndex(), 0, 5, 12 }));
          ids.add(new Identifier(new int[] { 0, pGroup.getIndex(), 6, 14, tce.getIndex(), 0, 5, 9 }));
          ids.add(new Identifier(new int[] { 0, pGroup.getIndex(), 6, 14, tce.getIndex(), 0, 11 }));
          filter.add(tce.getTrunkChannel());
          if (tce.getTrunkChannel() != null) {
            tracedChannels.add(new Integer(tce.getTrunkChannel().getIndex()));
          }
        }
      }
      // Only when at least one channel gave identifiers is the trace started, in the load thread.
      if (ids.size() > 0) {
        mainPane.startInLoadThread(new InfoVoipTrunkClosure16(this, session, ids, sw, filter));
      }
    }
    logger.exiting(getClass().getName(), "actionTrace"); //$NON-NLS-1$
  }

  /**
   * Method runs trace all command on the current Trunk
   */
  @Override
  public void actionTraceAll() {

    logger.entering(getClass().getName(), "actionTraceAll"); //$NON-NLS-1$

    final Session session = mainPane.getSession();
    final Switch sw = session.getSw();
    final Vector filter = new Vector();

    jStatusSplitPane.setDividerSize(5);
    jStatusSplitPane.setDividerLocation(Math.max((jStatusSplitPane.getHeight() / 2) + 50, 0));
    jTracePanel.setVisible(true);
    // Unlike actionTrace, the trace buffer is started here directly. The identifiers use -1 in
    // place of a channel index, as in the channel monitor of loadTabData.
    sw.getTraceEvents().start();

    identChannelTraces =
        new Identifier[] {
            new Identifier(new int[] { 0, pGroup.getIndex(), 6, 14, -1, 0, 5, 12 }),
            new Identifier(new int[] { 0, pGroup.getIndex(), 6, 14, -1, 0, 5, 9 }),
            new Identifier(new int[] { 0, pGroup.getIndex(), 6, 14, -1, 0, 11 }) };

    // Filter for the trunk and all its channels
    if (session.isLogFile()) {
      filter.add(tGroup);
      for (int i = 0; i < jChannelTable.getRowCount(); i++) {
        TrunkChannelList.TrunkChannelEntry tce =
            (TrunkChannelList.TrunkChannelEntry) jChannelTable.getValueAt(i, -1);
        if (tce != null) {
          filter.add(tce.getTrunkChannel());
        }
      }
    }

    mainPane.startInLoadThread(new InfoVoipTrunkClosure18(this, session, sw, filter));
    logger.exiting(getClass().getName(), "actionTraceAll"); //$NON-NLS-1$
  }

  /**
   * Ping is offered on the status tab of trunks with a ping command.
   */
  @Override
  public boolean canPing() {
    // Ping is only offered on the status tab and only for trunks that have a ping command.
    return jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane) && tGroup != null
        && tGroup.getPingPeer() != null;
  }

  @Override
  public boolean isPingPossible() {
    return tGroup != null && tGroup.getPingPeer() != null && tGroup.getPingPeer().isEnabled()
        && trunkGroupDisabled == null;
  }

  /**
   * Pings the peer of the trunk, the result is shown when it arrives.
   */
  @Override
  public void actionPing() {

    logger.entering(getClass().getName(), "actionPing"); //$NON-NLS-1$
    // The ping command is element 19 below the trunk group. The listener is registered before the
    // command is sent, so the result cannot arrive unseen.
    Identifier id = new Identifier(new int[] { 0, pGroup.getIndex(), 6, 19 });
    oldSBText = mainPane.setStatusBarText(ViewsProp.getString("InfoVoipTrunk.56")); //$NON-NLS-1$
    mainPane.getSession().getSw().getPingResults().addDataObjectListener(pingResultListener);
    mainPane.startInLoadThread(new InfoVoipTrunkClosure20(this, id));
    logger.exiting(getClass().getName(), "actionPing"); //$NON-NLS-1$
  }

  /**
   * Shutdown is offered on the status tab of trunks with the admin state
   * command.
   */
  @Override
  public boolean canShutdown() {
    // Each call also sets the shutdown button's text.
    mainPane.setShutdownButtonText(ViewsProp.getString("InfoVoipTrunk.48")); //$NON-NLS-1$
    return jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane) && tGroup != null
        && tGroup.getSetAdminStateCMD() != null;
  }

  @Override
  public boolean isShutdownPossible() {
    // A shutdown is only possible from the in-service admin state, with an enabled command and an
    // enabled trunk group.
    return tGroup != null && tGroup.getSetAdminStateCMD() != null && tGroup.getSetAdminStateCMD().isEnabled()
        && tGroup.getAdminState() != null
        && tGroup.getAdminState().equals(AdminStateEnum.INSERVICE) && trunkGroupDisabled == null;
  }

  /**
   * Asks for a shutdown (the calls in progress end first) or a forced shutdown
   * of the trunk and sends it.
   */
  @Override
  public void actionShutdown() {

    logger.entering(getClass().getName(), "actionShutdown"); //$NON-NLS-1$
    Identifier id = new Identifier(new int[] { 0, pGroup.getIndex(), 6, 27 });
    String[] options = { ViewsProp.getString("InfoVoipTrunk.48"), ViewsProp.getString("InfoVoipTrunk.50"),
        ViewsProp.getString("InfoVoipTrunk.52") };
    // Option 0 sends the graceful shutdown and option 1 forces the trunk out of service. Option 2,
    // the default, does nothing, as does closing the dialog, which returns -1.
    int opt = JOptionPane.showOptionDialog(JOptionPane.getFrameForComponent(this),
        ViewsProp.getString("InfoVoipTrunk.54"), ViewsProp.getString("InfoVoipTrunk.53"),
        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[2]);
    if (opt == 0) {
      mainPane.startInLoadThread(new InfoVoipTrunkClosure22(this, id,
          new CardinalCommand(new Cardinal(CardinalCommand.SIP_TRUNK_GRACEFUL_SHUTDOWN)), this));
    } else if (opt == 1) {
      mainPane.startInLoadThread(new InfoVoipTrunkClosure21(this, id,
          new CardinalCommand(new Cardinal(CardinalCommand.SIP_TRUNK_FORCE_OUT_OF_SERVICE)), this));
    }
    logger.exiting(getClass().getName(), "actionShutdown"); //$NON-NLS-1$
  }

  @Override
  public boolean updateChilds() {
    return false;
  }

  /**
   * The trunk group, its VoIP group or its calls by category changed.
   */
  @Override
  public void dataUpdated(final DataObjectEvent e) {
    // The trunk group, VoIP group and calls by category listeners all end here. The current tGroup
    // is always re-read instead of the object named by the event.
    if (!pauseMode && tGroup != null) {
      setTrunkGroupData(new DataObjectEvent(tGroup));
    }
  }

  /**
   * Defines whether this trunk group can be saved in csv format
   *
   * @return boolean
   */
  @Override
  public boolean isSaveAsCSVPossible() {
    return super.isSaveAsCSVPossible() && trunkGroupDisabled == null;
  }

  /**
   * Returns the shown status rows of the status tab as label and value.
   */
  private Vector getStatusRows() {
    // Rows follow the display order, from the VoIP status to the admin state. The disabled text
    // comes first with an empty caption, and only rows with a visible caption are included.
    Vector rows = new Vector();
    JLabel[][] labels = {
        { jPrimaryRegLabel, jPrimaryRegValue },
        { jSecondaryRegLabel, jSecondaryRegValue },
        { jDomainNameLabel, jDomainNameValue },
        { jRemoteSystemLabel, jRemoteSystemValue },
        { jResolvedAddressLabel, jResolvedAddressValue },
        { jResolutionStatusLabel, jResolutionStatusValue },
        { jTotalTrunksLabel, jTotalTrunksValue },
        { jTotalAdminTrunksLabel, jTotalAdminTrunksValue },
        { jTotalUseTrunksLabel, jTotalUseTrunksValue },
        { jAdminStateLabel, jAdminStateValue } };
    if (trunkGroupDisabled != null) {
      rows.add(new String[] { "", jDisabledLabel.getText() });
    }
    for (int i = 0; i < labels.length; i++) {
      if (labels[i][0].isVisible()) {
        rows.add(new String[] { labels[i][0].getText(), labels[i][1].getText() });
      }
    }
    return rows;
  }

  @Override
  protected void doSave(FileOutputStream fos) {
    // On the status tab the file gets the slot label, the status rows and an empty line. For an
    // enabled group it then gets the channel table and any trace. Other tabs use the inherited
    // format.
    if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
      PrintWriter out = getLocalizedPrintWriter(fos);
      Vector rows = getStatusRows();
      // One entry per status row, plus the slot line and a closing empty line. For example, 3
      // status rows give 5 entries.
      String text[][] = new String[rows.size() + 2][1];
      text[0][0] = jSlotModuleLabel.getText();
      for (int i = 0; i < rows.size(); i++) {
        String[] row = (String[]) rows.get(i);
        text[i + 1][0] = row[0] + " " + row[1];
      }
      text[rows.size() + 1][0] = "";
      printFormatted(out, text);
      out.flush();
      if (trunkGroupDisabled == null) {
        // The table section has a header line, a dash line and each data row followed by a null
        // entry. For example, 3 rows give 8 entries, with data at 2, 4 and 6.
        text = new String[(jChannelTable.getRowCount() * 2) + 2][jChannelTable.getColumnCount()];
        for (int i = 0; i < text[0].length; i++) {
          text[0][i] = jChannelTable.getColumnName(i);
          text[1][i] = "-";
        }
        for (int i = 2; i < text.length; i += 2) {
          for (int j = 0; j < text[i].length; j++) {
            // Values are read from the view, so only visible columns are saved, in view order. In
            // overload that is 2 columns.
            Object value = jChannelTable.getValueAt((i - 2) / 2, j);
            text[i][j] = (value != null) ? value.toString() : "";
          }
          text[i + 1] = null; // empty line after each row
        }
        printFormatted(out, text);
        out.flush();
        if (jTracePanel.isVisible()) {
          text = new String[3][1];
          text[0][0] = "";
          text[1][0] = jTraceLabel.getText();
          text[2][0] = jTraceTextArea.getText();
          printFormatted(out, text);
          out.flush();
        }
      }
    } else {
      super.doSave(fos);
    }
  }

  @Override
  protected void doSaveAsCSV(final FileOutputStream fos) {
    // On the status tab the CSV holds only the trace buffer's CSV lines. Null lines are skipped,
    // but the array keeps its full length, so the last entries stay null.
    if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
      PrintWriter out = getLocalizedPrintWriter(fos);
      int i = 0;
      TraceBuffer traces = mainPane.getSession().getSw().getTraceEvents();
      if (traces != null) {
        Vector printData = traces.getCSVOutput();
        String text[][] = new String[printData.size()][1];
        for (ListIterator iter = printData.listIterator(); iter.hasNext();) {
          final String element = (String) iter.next();
          if (element == null) {
            continue;
          }
          text[i][0] = element;
          i++;
        }
        printFormatted(out, text);
        out.flush();
      }
    } else {
      super.doSaveAsCSV(fos);
    }
  }

  @Override
  public Vector getPrintData() {
    // The print data holds the slot label and the status rows between column markers. For an
    // enabled group the channel table follows, then the trace under a heading with one entry per
    // line.
    if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
      Vector printData = new Vector();
      String[] separator = new String[] { "" };
      printData.add(new String[] { jSlotModuleLabel.getText() });
      printData.add(PrintManager.START_COLS);
      printData.addAll(getStatusRows());
      printData.add(PrintManager.END_COLS);
      printData.add(separator);
      if (trunkGroupDisabled == null) {
        printData.addAll(getTableData(jChannelTable));
        printData.add(separator);
        if (jTracePanel.isVisible()) {
          printData.add(PrintManager.START_H1);
          printData.add(new String[] { jTraceLabel.getText() });
          printData.add(PrintManager.END_H1);
          // StringTokenizer returns no empty tokens, so blank trace lines are left out of the
          // printout.
          StringTokenizer st = new StringTokenizer(jTraceTextArea.getText(), "\n");
          printData.add(PrintManager.START_COLS);
          while (st.hasMoreTokens()) {
            printData.add(new String[] { st.nextToken() });
          }
          printData.add(PrintManager.END_COLS);
        }
      }
      return printData;
    } else {
      return super.getPrintData();
    }
  }

  @Override
  public void setOverload(boolean overload) {
    // Only the change from full details to overload while the status tab is shown has an effect.
    // It reloads the tab with the reduced monitors and columns.
    if (this.overload == false && overload == true && jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
      this.overload = overload;
      updateView();
      fireButtonStateChanged();
    }
  }

  @Override
  public void actionFullDetails() {
    // Clears overload unconditionally and reloads, so loadTabData monitors the active calls again
    // and refresh rebuilds all columns.
    overload = false;
    updateView();
    fireButtonStateChanged();
  }

  @Override
  public void actionPause() {
    // Only the model of the tab that is shown is paused. The listeners check pauseMode themselves.
    pauseMode = true;
    if (jTrunkTabPane.getSelectedComponent().equals(jRegistrationPanel)) {
      registrationTableModel.setPauseMode(true);
    } else {
      channelTableModel.setPauseMode(true);
    }
  }

  @Override
  public void actionResume() {
    pauseMode = false;
    if (jTrunkTabPane.getSelectedComponent().equals(jRegistrationPanel)) {
      registrationTableModel.setPauseMode(false);
    } else {
      channelTableModel.setPauseMode(false);
    }
    // Resuming refreshes immediately, so changes that arrived while paused become visible.
    refresh();
  }

}
