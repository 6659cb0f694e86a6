/*
 * Shows the live state of one digital trunk group of a switch in a tabbed Swing panel, on top of
 * the inherited InfoTrunk tabs. loadInitialData resolves the trunk group and its port group and
 * then calls loadTabData, which subscribes through the session only to the data the selected tab
 * needs. refresh then copies the objects' current values into labels, charts and tables. Listeners
 * on the trunk group, its call counts, its exchange-held calls and the switch keep the display
 * current unless pause mode is set. Tab changes run through updateView, which stops tab-level
 * monitoring, reloads on the load thread and refreshes on the event thread. Button actions build
 * Identifier paths from the port group and trunk indices and send trace, reset, tristate,
 * admin-state and trunk-test commands.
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
import data.objects.Call;
import data.objects.CallList;
import data.objects.CallsByCategory;
import data.objects.CardinalCommand;
import data.objects.Switch;
import data.objects.TrunkChannel;
import data.objects.TrunkChannelList;
import data.objects.TrunkGroup;
import data.objects.TrunkGroupList;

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

import main.Session;

import prop.ViewsProp;

import util.CallDetailsDialog;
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
import views.util.TrunkTestPage;
import views.util.UtilizationChart;

/**
 * Registers itself as a DataObjectListener on the trunk group and on its CallsByCategory object;
 * dataUpdated turns both kinds of event into a setTrunkGroupData call on the trunk group. tGroup,
 * pGroup, pauseMode, overload, traceIsStarted and the tab components are not declared here, so
 * they come from the superclass.
 */
public class InfoDigitalTrunk extends InfoTrunk implements DataObjectListener {

  /* ****************** UTILIZATIONTABLE-PROPERTIES ****************** */
  private static final int UTIL_CALL_TYPE = 0;
  /**
   * The UTIL_ constants are model column indices of each utilization table. They must follow the
   * order of utilColumnNames, because getColValue switches on them and the centering and width
   * loops use them as column positions.
   */
  private static final int UTIL_NUMBER_OF_CALLS = 1;
  private static final int UTIL_TOTAL_DURATION = 2;
  private static final int UTIL_TOTAL_RING_TIME = 3;
  /**
   * Headers are read from the resource bundle once, when the instance is built. Index i here is
   * column i of every utilization table.
   */
  private String utilColumnNames[] =
      {
          // Spaltennamen von UtilizationTables
          ViewsProp.getString("InfoDigitalTrunk.0"),
          ViewsProp.getString("InfoDigitalTrunk.1"),
          ViewsProp.getString("InfoDigitalTrunk.2"),
          ViewsProp.getString("InfoDigitalTrunk.3") };
  /**
   * There is one preferred width per utilization column. getJUtilTable calls getColumn(i) for each
   * entry, so this array must not be longer than utilColumnNames.
   */
  private int utilColumnWidth[] = { 150, 150, 150, 150 }; // Spaltenbreiten von
                                                          // UtilizationTables
  private int utilColsCenter[] = { UTIL_NUMBER_OF_CALLS, UTIL_TOTAL_DURATION,
      UTIL_TOTAL_RING_TIME }; // Spalten, welche Zentriert werden müssen

  /* ****************** STATUSTABLE-PROPERTIES ****************** */
  private static final int CHANNEL_NUMBER = 0;
  /**
   * The CHANNEL_ constants are model column indices into channelColumnNames. They name columns for
   * renderers, for removal in refresh and for reading the call id in actionCallDetails.
   */
  private static final int CHANNEL_PROTOCOL = 1;
  private static final int CHANNEL_ADMIN_STATE = 2;
  private static final int CHANNEL_CALL_ID = 3;
  private static final int CHANNEL_CURRENT_STATE = 4;
  private static final int CHANNEL_TIME_IN_STATE = 5;
  private static final int CHANNEL_ROUTING_DIGITS = 6;
  private static final int CHANNEL_CALLER_ID = 7;
  private static final int CHANNEL_OTHER_PARTY = 8;
  private static final int CHANNEL_DIRECTION_OF_CALL = 9;

  /* ****************** UTILIZATIONTABLE-MODEL-CLASS ****************** */
  private class UtilTableModel extends SSATableModel {

    private static final long serialVersionUID = -7648299315873699628L;

    /**
     * Column names and the boolean flag are passed straight to SSATableModel; this subclass only
     * adds the per-cell mapping.
     */
    UtilTableModel(String columnNames[], boolean forking) {
      super(columnNames, forking);
    }

    /**
     * Turns one CallCountsInCategory row into the cell text for a column. As a side effect it
     * writes the same counts into the pie charts of the trunk group currently shown. The charts
     * are looked up on every call, so they stay null until createUtilLabels has built them for
     * this key.
     */
    @Override
    protected Object getColValue(Object data, int col) {

      Object value = null;
      // The chart key is the decimal text of the outer tGroup index, for example index 3 gives
      // "3". It is the same format createUtilLabels and getJUtilScrollPane use, and it is taken
      // from the field, not from the row.
      String key = new StringBuffer().append(tGroup.getIndex()).toString();

      CallsByCategory.CallCountsInCategory ccic =
          (CallsByCategory.CallCountsInCategory) data;

      UtilizationChart uChart = (UtilizationChart) utilizationCharts.get(key);
      DurationChart dChart = (DurationChart) durationCharts.get(key);

      switch (col) {
        case UTIL_CALL_TYPE: // Call Type
          value = InfoDigitalTrunk.getValueLocalized(ccic.getCategory());
          break;

        case UTIL_NUMBER_OF_CALLS: // Number of Calls
          // The cell holds the count object itself; a null count leaves the cell empty and skips
          // the chart update.
          value = ccic.getTotalCalls();
          /*
           * Chartanzeige mit Änderungen aktualisieren !!!
           */
          if (value != null && uChart != null && ccic.getCategory() != null) {
            // The integer category picks the pie segment: 1 goes to blue, 2 to green and 3 to red,
            // each with its own resource label. Any other category leaves the utilization chart
            // unchanged.
            switch (ccic.getCategory().getValue().getIntValue()) {
              case 1:
                uChart.setBluePieValue(ccic.getTotalCalls().getIntValue(),
                    ViewsProp.getString("InfoDigitalTrunk.5"));
                break;
              case 2:
                uChart.setGreenPieValue(ccic.getTotalCalls().getIntValue(),
                    ViewsProp.getString("InfoDigitalTrunk.6"));
                break;
              case 3:
                uChart.setRedPieValue(ccic.getTotalCalls().getIntValue(),
                    ViewsProp.getString("InfoDigitalTrunk.7"));
                break;
            }
          }
          break;

        case UTIL_TOTAL_DURATION: // Duration
          if (ccic.getTotalCallTime() != null) {
            // The L suffix makes the multiplication long, so a large total cannot wrap around in
            // int arithmetic. For example, a value of 90 becomes 90000 before SwitchTime formats
            // it as hours only.
            value = new SwitchTime(ccic.getTotalCallTime().getValue() * 1000L)
                .toStringTimeOnlyHours();
            /*
             * Chartanzeige mit Änderungen aktualisieren !!!
             */
            if (value != null && uChart != null && ccic.getCategory() != null
                && tGroup.getChannelInfos() != null) {
              // Category 1 sets the red duration segment from the outgoing share and category 2
              // sets the blue one from the incoming share. Both get the current number of entries
              // in the trunk group's channel map.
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

            /*
             * Chartanzeige mit Änderungen aktualisieren !!!
             */
            if (value != null && uChart != null && ccic.getCategory() != null
                && tGroup.getChannelInfos() != null) {
              // The ring-time column also writes the blue segment for category 2, with the same
              // incoming value as the duration column, and it sets the yellow segment for category
              // 3 from the ringing share.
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

  /**
   * Header order must match the CHANNEL_ constants, because columns are addressed by those
   * indices.
   */
  private String channelColumnNames[] =
      {
          // Spaltenamen von ChannelTable
          ViewsProp.getString("InfoDigitalTrunk.8"),
          ViewsProp.getString("InfoDigitalTrunk.9"),
          ViewsProp.getString("InfoDigitalTrunk.107"),
          ViewsProp.getString("InfoDigitalTrunk.10"),
          ViewsProp.getString("InfoDigitalTrunk.11"),
          ViewsProp.getString("InfoDigitalTrunk.12"),
          ViewsProp.getString("InfoDigitalTrunk.13"),
          ViewsProp.getString("InfoDigitalTrunk.14"),
          ViewsProp.getString("InfoDigitalTrunk.15"),
          ViewsProp.getString("InfoDigitalTrunk.16") };

  /**
   * There are ten widths, one for each channel header, applied by model index in getJChannelTable
   * before refresh removes any columns.
   */
  private int channelColumnWidth[] =
      { 60, 60, 100, 50, 80, 100, 60, 80, 100, 80 }; // Spaltenbreiten von
                                                      // ChannelTable
  private int channelColsCenter[] =
      { CHANNEL_NUMBER, CHANNEL_PROTOCOL, CHANNEL_ADMIN_STATE, CHANNEL_CALL_ID,
          CHANNEL_CURRENT_STATE, CHANNEL_TIME_IN_STATE, CHANNEL_ROUTING_DIGITS,
          CHANNEL_CALLER_ID, CHANNEL_OTHER_PARTY, CHANNEL_DIRECTION_OF_CALL }; // Spalten,
                                                                               // welche
                                                                               // Zentriert
                                                                               // werden
                                                                               // müssen

  //
  // Modelklasse fuer die Tabelle
  //
  SSATableModel channelTableModel = new InfoDigitalTrunkClosure(this, channelColumnNames, true);

  private static final long serialVersionUID = -360548741910288687L;

  static Logger logger = Logger.getLogger(InfoDigitalTrunk.class.getName());

  /* Allgemeine-Anzeigen */
  private javax.swing.JScrollPane jChannelScrollPane = null;
  /**
   * refresh replaces this table with a new instance each time the status tab is refreshed, so a
   * reference kept anywhere else points to a table that is no longer shown.
   */
  private SSATable jChannelTable = null; // aus View-Package
  private JLabel jCaptionLabel = null;
  private JLabel jSlotModuleLabel = null;
  private JLabel jLineTypeLabel = null;
  private JLabel jLineTypeValue = null;
  private JLabel jLineSubTypeLabel = null;
  private JLabel jLineSubTypeValue = null;
  /**
   * Starts hidden; switchDisabledMode shows it in place of the count rows while trunkGroupDisabled
   * is set.
   */
  private JLabel jDisabledLabel = null;
  private JLabel jTotalTrunksLabel = null;
  private JLabel jTotalTrunksValue = null;
  private JLabel jTotalAdminTrunksLabel = null;
  private JLabel jTotalAdminTrunksValue = null;
  private JLabel jTotalUseTrunksLabel = null;
  private JLabel jTotalUseTrunksValue = null;
  private JLabel jLineAdminStateLabel = null;
  private JLabel jLineAdminStateValue = null;

  /**
   * setTrunkGroupData changes this flag only when the reset command's enabled state differs from
   * it; isResetPossible reads it together with the disabled state.
   */
  private boolean blnCBCResetAllowed = false; // Schalter erlaubt den Reset
                                              // Button wenn es für den Trunk
                                              // eine CallsByCategory-MO
                                              // gibt.

  private Identifier identTrunkGroupInfo[] = null; // IdentifierArray für Allg.
                                                   // Trunk Daten
  private Identifier identChannel_ActiveCall_ExchangeCallList[] = null; // IdentifierArray für
                                                                      // Channel, ActiveCall
                                                                      // & ExchangeCallList
                                                                      // Infos
  private Identifier identCallsByCategory[] = null; // IdentifierArray für
                                                    // CallsByCategory-Infos

  private ChangeListener tabChangedListener = null;
  /**
   * Assigned in the constructor after initialize(). stopMonitoring calls removeAll on it, so it
   * must be non-null by the time monitoring is stopped.
   */
  MonitorHelper monitorHelper = null;

  /**
   * Listeners
   */
  private DataObjectListener exchangeHeldCallsListener = new DataObjectListener() {

    // Each change in the exchange-held call list first removes the pseudo rows added earlier
    // (index 1000 and up) and then adds the current calls again. Without the removal, stale calls
    // would stay, because numbering always restarts at 1000. Finally the whole channel map is
    // pushed to the table model.
    @Override
    public void dataUpdated(DataObjectEvent e) {

      removeCallsFromChannelList(tGroup.getChannelInfos());
      addCallsToChannelList(tGroup.getChannelInfos(),
          tGroup.getExchangeHeldCalls());
      channelTableModel.updateData(tGroup.getChannelInfos());
    }

    @Override
    public boolean updateChilds() {
      return false;
    }
  };

  private DataObjectListener switchTimeListener = new DataObjectListener() {

    // Any switch update refreshes only the time-in-state column, which holds a duration that keeps
    // growing. The rest of the table is not rebuilt, and in pause mode nothing is repainted.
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

  DataObjectListener channelTraceListener = new DataObjectListener() {

    // Each trace event rebuilds the whole trace text area from the trace buffer, not just the new
    // line.
    @Override
    public void dataUpdated(DataObjectEvent e) {
      /*
       * Fenster Aktualisieren im Pause-Modus nicht!!!
       */
      if (!pauseMode) {
        setTraceOutput();
      }
    }

    @Override
    public boolean updateChilds() {
      return false;
    }
  };

  /**
   * super(params) must run first because initialize() uses jTrunkTabPane and mainPane from the
   * superclass. The MonitorHelper needs the session from mainPane.
   */
  public InfoDigitalTrunk(Hashtable params) { // eindeutige ID

    super(params);
    initialize();
    monitorHelper = new MonitorHelper(mainPane.getSession());
    CSH.setHelpIDString(this, "trunks.digital_trunk_summary");
  }

  /**
   * Methode initialisiert die Anzeigen für Baugruppeninformationen Erstellt die
   * Layout-Objekte und fügt sie in die View ein
   */
  private void initialize() {

    // Tabs hinzufügen
    jTrunkTabPane.insertTab(
         ViewsProp.getString("InfoDigitalTrunk.24"), null, //$NON-NLS-1$ //$NON-NLS-2$
        getJSplitPane(),
        null, 0);

    // The status split pane was inserted at index 0, in front of the inherited tabs, so it is the
    // tab shown first. The preferred height of 0 leaves the height to the layout.
    jTrunkTabPane.setPreferredSize(new Dimension(452, 0));
    jTrunkTabPane.setSelectedIndex(0);

    /*
     * Farben setzen für die TABs
     */
    for (int i = 0; i < jTrunkTabPane.getTabCount(); i++) {
      // Every tab title is drawn white, and then the first tab is set to gold.
      jTrunkTabPane.setForegroundAt(i, SSAColor.WHITE);
    }
    jTrunkTabPane.setForegroundAt(0, SSAColor.GOLD);

    // The guard keeps a second call to initialize from adding a second tab listener, which would
    // reload the data twice on each tab switch.
    if (tabChangedListener == null) {

      tabChangedListener = new ChangeListener() {

        @Override
        public void stateChanged(ChangeEvent e) {

          // Online, a tab switch leaves pause mode, resetting the view flag, the table model and
          // mainPane together, and reloads through updateView. Offline, only refresh runs, from
          // the objects already in memory.
          if (mainPane.getSession().isOnline()) {

            if (pauseMode) {
              pauseMode = false;
              channelTableModel.setPauseMode(false);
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
  } // END initialze()

  /**
   * This method initializes jStatusSplitPane
   *
   * @return javax.swing.JSplitPane
   */
  private JSplitPane getJSplitPane() {

    // Built lazily, once. A divider size of 0 hides the divider and the bottom trace panel stays
    // invisible until actionTrace or actionTraceAll sets the divider to 5. Any Throwable is logged
    // and the field may then stay null.
    if (jStatusSplitPane == null) {
      try {
        jStatusSplitPane = new JSplitPane();
        jStatusSplitPane.setName("jStatusSplitPane"); //$NON-NLS-1$
        jStatusSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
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
    // Lazily wraps the status panel in a scroll pane. A failure is logged and null can be
    // returned.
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
 * This method initializes jStatusPanel
 *
 * @return javax.swing.JPanel
 */
  private JPanel getJStatusPanel() {
    // Builds the status grid once. Row 0 is the caption, rows 1 to 8 are label and value pairs
    // with the disabled label in row 4, and row 9 is the channel table. The table spans both
    // columns and takes all spare space through its weights of 1.0.
    if (jStatusPanel == null) {

      GridBagConstraints channelConstraints = new GridBagConstraints();
      channelConstraints.fill = GridBagConstraints.BOTH;
      channelConstraints.gridy = 9;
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
      // The caption is bold at 12 points, derived from the label's default font so the font family
      // stays the same.
      jCaptionLabel.setFont(jCaptionLabel.getFont().deriveFont(Font.BOLD, 12.0F));

      jStatusPanel = new JPanel();
      jStatusPanel.setLayout(new GridBagLayout());
      jStatusPanel.setName("jStatusPanel"); //$NON-NLS-1$

      jStatusPanel.add(jCaptionLabel, captionConstraints);
      jStatusPanel.add(getJChannelScrollPane(), channelConstraints);

      /* Allgemeine Infos über den Trunk */
      jSlotModuleLabel = new JGridBagLabel(jStatusPanel, 0, 1, new Insets(0, 5, 0, 20));
      jSlotModuleLabel.setName("jSlotModuleLabel"); //$NON-NLS-1$

      jLineTypeLabel = new JGridBagLabel(jStatusPanel, 0, 2, new Insets(0, 5, 0, 20));
      jLineTypeLabel.setName("jLineTypeLabel"); //$NON-NLS-1$
      jLineTypeValue = new JGridBagLabel(jStatusPanel, 1, 2);
      jLineTypeValue.setName("jLineTypeValue"); //$NON-NLS-1$

      jLineSubTypeLabel = new JGridBagLabel(jStatusPanel, 0, 3, new Insets(0, 5, 0, 20));
      jLineSubTypeLabel.setName("jLineSubTypeLabel"); //$NON-NLS-1$
      jLineSubTypeValue = new JGridBagLabel(jStatusPanel, 1, 3);
      jLineSubTypeValue.setName("jLineSubTypeValue"); //$NON-NLS-1$

      jDisabledLabel = new JLabel();
      jDisabledLabel.setName("jDisabledLabel"); //$NON-NLS-1$
      // Hidden at first; switchDisabledMode makes it visible. It sits in column 1, row 4, anchored
      // top-left, so longer disabled text wraps downward.
      jDisabledLabel.setVisible(false);
      jDisabledLabel.setVerticalAlignment(SwingConstants.TOP);
      jStatusPanel.add(jDisabledLabel,
          new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
              GridBagConstraints.BOTH, new Insets(10, 0, 0, 20), 0, 0));

      jTotalTrunksLabel = new JGridBagLabel(jStatusPanel, 0, 5, new Insets(0, 5, 0, 20));
      jTotalTrunksLabel.setName("jTotalTrunksLabel"); //$NON-NLS-1$
      jTotalTrunksValue = new JGridBagLabel(jStatusPanel, 1, 5);
      jTotalTrunksValue.setName("jTotalTrunksValue"); //$NON-NLS-1$

      jTotalAdminTrunksLabel = new JGridBagLabel(jStatusPanel, 0, 6, new Insets(0, 5, 0, 20));
      jTotalAdminTrunksLabel.setName("jTotalAdminTrunksLabel"); //$NON-NLS-1$
      jTotalAdminTrunksValue = new JGridBagLabel(jStatusPanel, 1, 6);
      jTotalAdminTrunksValue.setName("jTotalAdminTrunksValue"); //$NON-NLS-1$

      jTotalUseTrunksLabel = new JGridBagLabel(jStatusPanel, 0, 7, new Insets(0, 5, 0, 20));
      jTotalUseTrunksLabel.setName("jTotalUseTrunksLabel"); //$NON-NLS-1$
      jTotalUseTrunksValue = new JGridBagLabel(jStatusPanel, 1, 7, new Insets(0, 0, 0, 0));
      jTotalUseTrunksValue.setName("jTotalUseTrunksValue");


      // The bottom inset of 10 on both admin-state labels separates the last label row from the
      // channel table.
      jLineAdminStateLabel = new JGridBagLabel(jStatusPanel, 0, 8, new Insets(0, 5, 10, 20));
      jLineAdminStateLabel.setName("jLineAdminStateLabel");
      jLineAdminStateValue = new JGridBagLabel(jStatusPanel, 1, 8, new Insets(0, 0, 10, 20));
      jLineAdminStateValue.setName("jLineAdminStateValue");

      // Only the fixed captions are set here; the values are filled in by setTrunkGroupData and
      // setPortGroupData.
      jCaptionLabel.setText(ViewsProp.getString("InfoDigitalTrunk.40"));

      jLineTypeLabel.setText(ViewsProp.getString("InfoDigitalTrunk.41"));

      jLineSubTypeLabel.setText(ViewsProp.getString("InfoDigitalTrunk.42"));

      jTotalTrunksLabel.setText(ViewsProp.getString("InfoDigitalTrunk.43"));
      jTotalAdminTrunksLabel.setText(ViewsProp.getString("InfoDigitalTrunk.44"));
      jTotalUseTrunksLabel.setText(ViewsProp.getString("InfoDigitalTrunk.45"));
      jLineAdminStateLabel.setText(ViewsProp.getString("InfoDigitalTrunk.115"));
    }
    return jStatusPanel;
  }

  /**
   * This method initializes jChannelScrollPane
   *
   * @return javax.swing.JScrollPane
   */
  private javax.swing.JScrollPane getJChannelScrollPane() {

    // Created once. refresh later swaps only its viewport view when it rebuilds the channel table.
    if (jChannelScrollPane == null) {
      try {
        jChannelScrollPane = new javax.swing.JScrollPane();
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
    // A new table is built only while the field is null. refresh sets the field to null on purpose
    // so that columns removed earlier come back before they are filtered again.
    JTableHeader jChannelHeader = null; // Spalten Überschriften

    if (jChannelTable == null) {
      try {
        jChannelTable = new SSATable();
        jChannelTable.setName("jChannelTable"); //$NON-NLS-1$
        jChannelTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        jChannelTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Selection changes fire a button-state update, because trace, call-details and similar
        // checks depend on the selected rows.
        jChannelTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

          @Override
          public void valueChanged(final ListSelectionEvent e) {
            logger.finest("ListSelectionEvent"); //$NON-NLS-1$
            fireButtonStateChanged();
          }
        });
        /*
         * Mouse-Listener für die Channel Tabelle
         */
        jChannelTable.addMouseListener(new InfoDigitalTrunkClosure8(this));

        // - Model für die Channel Tabelle mit Spaltennamen erstellen.

        TableSorter sorter = new TableSorter(channelTableModel);
        // The table shows a TableSorter around the shared channelTableModel. Row indices passed to
        // getValueAt are view rows that the sorter maps to model rows.
        jChannelTable.setModel(sorter);

        // Links the shared model to this new table instance; it must be repeated at every rebuild.
        channelTableModel.setShowingTable(jChannelTable);

        jChannelHeader = jChannelTable.getTableHeader();
        jChannelHeader.setOpaque(false);
        jChannelHeader.setDefaultRenderer(new SSAHeaderRenderer(2));
        sorter.setTableHeader(jChannelHeader);

        // setzen von Spalteninhalten
        for (int i = 0; i < channelColsCenter.length; i++) {
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          renderer.setHorizontalAlignment(SwingConstants.CENTER);
          jChannelTable.getColumnModel().getColumn(channelColsCenter[i])
              .setCellRenderer(renderer);
        }
        jChannelTable.getColumnModel().getColumn(CHANNEL_CALL_ID)
            .setCellRenderer(new SSAInfoPanel.CallIdTableCellRenderer(this));
        // Other-Party Renderer installieren für Zeilenumbruch
        jChannelTable.getColumnModel().getColumn(CHANNEL_OTHER_PARTY)
            .setCellRenderer(new MultiLineCellRenderer());
        // setzen von Spaltenbreiten
        for (int i = 0; i < channelColumnWidth.length; i++) {
          // Widths are set while the column model still holds all ten columns, so view index i
          // equals model index i here.
          jChannelTable.getColumnModel().getColumn(i)
              .setPreferredWidth(channelColumnWidth[i]);
        }

      } catch (Throwable e) {
        logger.severe("Error creating channel table: " + e.getMessage());
      }
    }
    return jChannelTable;
  } // END Method getJChannelTable

  /**
   * Method returns the Utilization JScrollPane for current TrunkGroup, if not
   * exists create a new and append to Panel
   *
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getJUtilScrollPane(TrunkGroup tg) {

    // Keeps one utilization scroll pane per trunk index in jUtilScrollPanes and adds it to
    // jUtilizationPanel only when it is first created, so repeated refreshes never add it twice.
    // The key is built from the tGroup field and the content from the tg parameter; refresh passes
    // tGroup for both.
    JScrollPane jSPane = null;
    String key = new StringBuffer().append(tGroup.getIndex()).toString();

    try {
      if (jUtilScrollPanes.containsKey(key) == false) {
        jSPane = new JScrollPane();
        jSPane.setPreferredSize(new Dimension(300, 100));
        jSPane.setViewportView(getJUtilTable(tg.getIndex()));
        jSPane.setName(new StringBuffer("jUtilScrollPane").append(tg.getIndex()).toString()); //$NON-NLS-1$

        jSPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0)); // leerer
                                                                       // Rahmen...

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // Each trunk index uses a band of eight grid rows and its table sits in the band's last
        // row. For example, index 2 puts the table at row 7 + 16 = 23, below the labels at rows 16
        // to 19.
        gridBagConstraints.gridy = 7 + (tg.getIndex() * 8);
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.gridx = 0;
        jUtilizationPanel.add(jSPane, gridBagConstraints);

        jUtilScrollPanes.put(key, jSPane);
      } else {
        jSPane = (JScrollPane) jUtilScrollPanes.get(key);
      }
    } catch (Throwable e) {
      logger.severe("Error creating scroll pane for utilization table: " + e.getMessage());
    }
    return (jSPane);
  }

  /**
   * Method creates labels for current TrunkGroup Index into the
   * jUtilizationPanel
   *
   * @return void
   */
  private void createUtilLabels(TrunkGroup tg) {

    // Adds the caption labels and both pie charts for one trunk index to jUtilizationPanel. Each
    // is created only if its hashtable has no entry for the key, so calling this on every refresh
    // adds nothing twice. The rows are relative to index*8: the line label spans two columns at
    // +0, line type at +1, subtype at +2 and date started at +3.
    JGridBagLabel jTempLabel = null;
    String key = new StringBuffer().append(tg.getIndex()).toString();

    try {
      // Line Label erzeugen
      if (jLineLabels.containsKey(key) == false) {
        jTempLabel = new JGridBagLabel(jUtilizationPanel, 0, tg.getIndex() * 8, 2,
            ViewsProp.getString("InfoDigitalTrunk.59"), SwingConstants.CENTER, new Insets(
            0, 5, 0, 5));
        jTempLabel.setName(new StringBuffer("jLineLabel").append(tg.getIndex()).toString()); //$NON-NLS-1$
        jLineLabels.put(key, jTempLabel);
      }

      // LineType Label erzeugen
      if (jLineTypeLabels.containsKey(key) == false) {
        jTempLabel =
            new JGridBagLabel(jUtilizationPanel, 0, 1 + (tg.getIndex() * 8), new Insets(0, 5,
                0, 5));
        jTempLabel.setName(new StringBuffer("jLineTypeLabel").append(tg.getIndex()).toString()); //$NON-NLS-1$
        jTempLabel.setText(ViewsProp.getString("InfoDigitalTrunk.62"));
        jLineTypeLabels.put(key, jTempLabel);
      }

      // LineTypeValue Label erzeugen
      if (jLineTypeValues.containsKey(key) == false) {
        jTempLabel = new JGridBagLabel(jUtilizationPanel, 1, 1 + (tg.getIndex() * 8));
        jTempLabel.setName(new StringBuffer("jLineTypeValue").append(tg.getIndex()).toString()); //$NON-NLS-1$
        jLineTypeValues.put(key, jTempLabel);
      }

      // The subtype row is created only when the trunk has a QSIG type, an R2 locale or a carrier.
      // If one appears later, the row is added on the next refresh, because the containsKey checks
      // still allow it.
      if (tg.getQsigType() != null || tg.getR2Locale() != null || tg.getCarrier() != null) {
        // LineSubType Label erzeugen
        if (jLineSubTypeLabels.containsKey(key) == false) {
          jTempLabel =
              new JGridBagLabel(jUtilizationPanel, 0, 2 + (tg.getIndex() * 8), new Insets(0, 5,
                  0, 5));
          jTempLabel.setName(new StringBuffer("jLineSubTypeLabel").append(tg.getIndex()).toString()); //$NON-NLS-1$
          jTempLabel.setText(ViewsProp.getString("InfoDigitalTrunk.65"));
          jLineSubTypeLabels.put(key, jTempLabel);
        }

        // LineSubTypeValue Label erzeugen
        if (jLineSubTypeValues.containsKey(key) == false) {
          jTempLabel = new JGridBagLabel(jUtilizationPanel, 1, 2 + (tg.getIndex() * 8));
          jTempLabel.setName(new StringBuffer("jLineSubTypeValue").append(tg.getIndex()).toString()); //$NON-NLS-1$
          jLineSubTypeValues.put(key, jTempLabel);
        }
      }

      // The date-started caption and value share row +3. The value starts empty and is set in
      // setTrunkGroupData from the count start time.
      if (jDateStartedLabels.containsKey(key) == false) {
        jTempLabel =
            new JGridBagLabel(jUtilizationPanel, 0, 3 + (tg.getIndex() * 8), 1, 16,
                ViewsProp.getString("InfoDigitalTrunk.67"), SwingConstants.CENTER, new Insets(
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

      // The utilization chart goes in column 2, beside the labels, spanning rows +0 to +3. For
      // index 1 that is rows 8 to 11. The internal padding gives it a fixed minimum size.
      if (utilizationCharts.containsKey(key) == false) {
        /*
         * Utilization Chart für die Channelauslastung
         */
        GridBagConstraints utilChartConstraints = new GridBagConstraints();
        utilChartConstraints.gridy = tg.getIndex() * 8;
        utilChartConstraints.gridx = 2;
        utilChartConstraints.gridheight = 4;
        utilChartConstraints.ipadx = 250;
        utilChartConstraints.ipady = 90;

        UtilizationChart uChart = new UtilizationChart();
        uChart.setName(new StringBuffer("utilizationChart").append(tg.getIndex()).toString()); //$NON-NLS-1$
        // All three segments start at 0 with their labels, so the chart is empty until getColValue
        // pushes the first counts.
        uChart.setBluePieValue(0, ViewsProp.getString("InfoDigitalTrunk.80"));
        uChart.setGreenPieValue(0, ViewsProp.getString("InfoDigitalTrunk.81"));
        uChart.setRedPieValue(0, ViewsProp.getString("InfoDigitalTrunk.82"));
        utilizationCharts.put(key, uChart);
        jUtilizationPanel.add(uChart, utilChartConstraints);
      }
      if (durationCharts.containsKey(key) == false) {
        /*
         * Duration Chart für die Callzeiten der einzelnen Channels
         */
        GridBagConstraints durationChartConstraints = new GridBagConstraints();
        // The duration chart shares the band with the utilization chart but sits in column 3 and
        // is wider, with ipadx 330.
        durationChartConstraints.gridy = tg.getIndex() * 8;
        durationChartConstraints.gridx = 3;
        durationChartConstraints.gridheight = 4;
        durationChartConstraints.ipadx = 330;
        durationChartConstraints.ipady = 90;

        DurationChart dChart = new DurationChart();
        dChart.setName(new StringBuffer("durationChart").append(tg.getIndex()).toString()); //$NON-NLS-1$
        dChart.setBluePieValue(0.0, ViewsProp.getString("InfoDigitalTrunk.83"));
        dChart.setRedPieValue(0.0, ViewsProp.getString("InfoDigitalTrunk.84"));
        dChart.setYellowPieValue(0.0, ViewsProp.getString("InfoDigitalTrunk.85"));
        // The green segment gets only a label here; getColValue never sets its value.
        dChart.setGreenPieText(ViewsProp.getString("InfoDigitalTrunk.86"));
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
    // Builds a new utilization table on every call, with its own UtilTableModel inside a
    // TableSorter. It is called only from getJUtilScrollPane when no pane is cached for the key,
    // so there is one table per trunk index.
    JTableHeader jUtilHeader = null; // Spalten Überschriften
    JTable jUtilTable = null;

    try {
      jUtilTable = new SSATable();
      jUtilTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN); // automatische
                                                                    // Größe
      jUtilTable.setName(new StringBuffer("jUtilTable").append(index).toString()); //$NON-NLS-1$
      // Recorded so that stopMonitoring can reach every utilization model and stop its updates; a
      // table missing from this list would keep updating.
      jUtilTables.add(jUtilTable);

      // - Model für die Utilization Tabelle mit Spaltennamen erstellen.
      UtilTableModel jUtilTableModel = new UtilTableModel(utilColumnNames, true);

      TableSorter sorter = new TableSorter(jUtilTableModel);
      jUtilTable.setModel(sorter);

      // The model must know the table that shows it, just as for the channel table.
      jUtilTableModel.setShowingTable(jUtilTable);

      jUtilHeader = jUtilTable.getTableHeader();
      jUtilHeader.setOpaque(false);
      jUtilHeader.setDefaultRenderer(new SSAHeaderRenderer(2));
      sorter.setTableHeader(jUtilHeader);

      // setzen von Spalteninhalten
      for (int i = 0; i < utilColsCenter.length; i++) {
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.CENTER);
        jUtilTable.getColumnModel().getColumn(utilColsCenter[i]).setCellRenderer(renderer);
      }

      // setzen von Spaltenbreiten
      for (int i = 0; i < utilColumnWidth.length; i++) {
        jUtilTable.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
      }

    } catch (Throwable e) {
      logger.severe("Error creating utilization table: " + e.getMessage());
    }
    return (jUtilTable);
  } // END
    // Method
    // getJUtilTable


  /**
   * Methode zum speichern des DataObjectIdentifiers und initialisieren der
   * GUI-Anzeigen
   *
   * @param reload
   */
  @Override
  public void loadInitialData(boolean reload) throws SSACommException {

    // Everything is skipped when the tab pane does not exist. A first load (reload false) selects
    // the first tab, while a reload keeps the tab the user is on.
    if (jTrunkTabPane != null) {
      if (!reload) {
        // Ansicht auf erstes Tab setzen
        jTrunkTabPane.setSelectedIndex(0);
      }
      try {
        // Any exception while resolving the trunk group, such as a missing object or a wrong type,
        // leaves both groups null. The later branch then treats the trunk as no longer present.
        tGroup = (TrunkGroup) mainPane.getSession().getSw().getReferencedObject(tGroupID);
        pGroup = tGroup.getParentPortGroup();
      } catch (Exception e) {
        tGroup = null;
        pGroup = null;
      }

      if (pGroup != null && tGroup != null) {
        //
        // Der Status des Trunks wird hier mit ModeChange abgefragt
        //
        int index = tGroup.getIndex();
        if (pGroup.getDigitalTrunkGroups() != null) {
          pGroup.getDigitalTrunkGroups().remove(index);
        }
        tGroup = null;

        // The trunk-level subscription path is {0, port group index, 7, trunk index, 0}.
        // stopMonitoring keeps it during tab changes and drops it in every other case.
        identTrunkGroupInfo =
                new Identifier[] {
                    new Identifier(new int[] { 0,
                        pGroup.getIndex(),
                        7, index, 0 }) };
        mainPane.getSession().monitorData(identTrunkGroupInfo,
            mainPane.getStatusProgressBar(),
            30);

        // The trunk group is taken again from the refreshed port-group map; if the entry did not
        // come back, tGroup stays null.
        if (pGroup.getDigitalTrunkGroups() != null &&
            pGroup.getDigitalTrunkGroups().containsKey(index)) {
          // Ok, jetzt ist tgEntry zurückgekommen, wenn der Trunk noch
          // existiert.
          TrunkGroupList.TrunkGroupEntry tgEntry =
              (TrunkGroupList.TrunkGroupEntry) pGroup.getDigitalTrunkGroups().get(index);
          if (tgEntry != null) {
            tGroup = tgEntry.getTrunkGroup();
          }
        }
      }

      /*
       * Die Daten werden jetzt geladen
       */
      loadTabData(reload);

      // Only the port group decides here. While it exists, a "no longer present" title left over
      // from an earlier load is removed.
      if (pGroup != null) {
        if (jTitleLabel != null) {
          remove(jTitleLabel);
          jTitleLabel = null;
        }
      } else {
        /*
         * Gibt es nicht mehr ?
         */
        if (traceIsStarted) {
          if (jTitleLabel == null) {
            jTitleLabel = new JLabel();
            jTitleLabel.setName("jTitleLabel"); //$NON-NLS-1$
            jTitleLabel.setText(getNoLongerPresentText());
            jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            jTitleLabel.setFont(new java.awt.Font("MS Sans Serif", Font.BOLD, 12));
            add(jTitleLabel, BorderLayout.NORTH);
          }
        } else {
          throw new SSACommException(14);
        }
      }
    }
  }

  /**
   * Methode läd die Daten für das selektierte Tab
   *
   * @param reload
   */
  private void loadTabData(final boolean reload) throws SSACommException {

    // Subscribes only to the data of the selected tab. The status tab clears the exchange-held
    // calls and channel infos and then monitors the channel paths. The utilization tab reads the
    // channels once and monitors the call counts. The alarm tab loads alarms. The trunk-test check
    // is separate and runs whenever its tab is selected.
    logger.entering(getClass().getName(), "loadTabData"); //$NON-NLS-1$
    Session session = mainPane.getSession();

    if (pGroup != null && tGroup != null) {
      /*
       * Gibt es noch
       */
      int index = tGroup.getIndex();
      if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
        // The cached channel and held-call data are cleared before monitoring, so the replies
        // rebuild them from scratch instead of merging with old entries.
        tGroup.deleteExchangeHeldCalls();
        tGroup.deleteChannelInfos();
        // A trunk with a test command gets its test page here, before the trunk-test check at the
        // end of this method.
        if (tGroup.getTrunkTestCmd() != null) {
          // - create trunkTestPage if this is a trunkTest group
          createTrunkTestPage();
        }
        // The switch's full call list is cleared on every load except a reload with traces
        // running, in which case the existing call data is kept.
        if (!traceIsStarted || !reload) {
          if (session.getSw().getAllCalls() != null) {
            // - deleteCList anstossen
            session.getSw().getAllCalls().deleteCallList();
          }
        }
        // Identifier für Channel , ActiveCall & ExchangeCallList Infos
        if (!overload) {
          identChannel_ActiveCall_ExchangeCallList =
              new Identifier[] {
                  new Identifier(new int[] { 0,
                      pGroup.getIndex(),
                      7, index,
                      0, 14, -1, 0 }),
                  new Identifier(new int[] { 0,
                      pGroup.getIndex(),
                      7, index,
                      0, 14, -1, 0,
                      5 }),
                  new Identifier(new int[] { 0,
                      pGroup.getIndex(),
                      7, index,
                      0, 13 }),
                  new Identifier(new int[] { 0,
                      pGroup.getIndex(),
                      7, index,
                      0, 13, 0, -1, 0 }) };
        } else {
          identChannel_ActiveCall_ExchangeCallList =
              new Identifier[] {
                  new Identifier(new int[] { 0,
                      pGroup.getIndex(),
                      7, index,
                      0, 14, -1, 0 }),
                  new Identifier(new int[] { 0,
                      pGroup.getIndex(),
                      7, index,
                      0, 13 }) };
        }
        // The last argument is true only for a reload while traces run; it is the same condition
        // used to refresh the trace filters below.
        session.monitorData(identChannel_ActiveCall_ExchangeCallList,
            mainPane.getStatusProgressBar(),
            70,
            traceIsStarted && reload);
        if (traceIsStarted && reload) {
          session.getSw().getTraceEvents().refreshFilterObjects();
        }
      }
      if (jTrunkTabPane.getSelectedComponent()
          .equals(jUtilizationCaptionPanel)) {
        // - alte Channeldaten löschen, sonst werden sie nicht aktualisiert
        if (tGroup.getChannelInfos() != null) {
          tGroup.getChannelInfos().clear();
        }

        Identifier identChannelInfo[] =
            new Identifier[] {
                new Identifier(new int[] { 0,
                    pGroup.getIndex(),
                    7, index,
                    0, 14, -1, 0 }) };
        // The channel list is read once here, not monitored. It supplies the channel count that
        // the duration pie values in getColValue are based on.
        session.retrieveData(identChannelInfo, mainPane.getStatusProgressBar(), 30);

        // Lese CallsByCategory
        identCallsByCategory =
                new Identifier[] {
                    new Identifier(new int[] { 0,
                        pGroup.getIndex(),
                        7, index,
                        0, 15 }) };
        // The call-counts subscription is kept in identCallsByCategory so stopMonitoring can drop
        // it again.
        session.monitorData(identCallsByCategory,
            mainPane.getStatusProgressBar(),
            70);
      }
      if (jTrunkTabPane.getSelectedComponent().equals(jAlarmPanel)) {
        jAlarmTable.loadAlarms(50); // read last 50 Alarms
      }
      // This does not depend on the selected component of jTrunkTabPane; only the test page's own
      // tab selection decides.
      if (trunkTestPage != null && trunkTestPage.isTrunkTestTabSelected()) {
        // for trunktest group monitor the trunk group
        Identifier identTrunkInfo[] =
            new Identifier[] {
                new Identifier(new int[] { 0,
                    pGroup.getIndex(),
                    7, index, 0 }),
                new Identifier(new int[] { 0,
                    pGroup.getIndex(),
                    7, index, 0, 14, -1, 0 }),
                new Identifier(new int[] { 0,
                    pGroup.getIndex(),
                    7, index, 0, 14, -1, 0,
                    5 }),
                new Identifier(new int[] { 0,
                    pGroup.getIndex(),
                    7, index, 0, 13, 0, -1, 0 }) };

        session.monitorData(identTrunkInfo, mainPane.getStatusProgressBar(), 30);
      }
    }
    logger.exiting(getClass().getName(), "loadTabData"); //$NON-NLS-1$
  }

  /**
   * Updates Views with the current Infos inside the PortGroup and TrunkGroup Obj
   */
  @Override
  public void refresh() {

    // Copies the in-memory objects into the view for the selected tab; it does not talk to the
    // switch. It registers this panel on the trunk group every time, and stopMonitoring removes
    // it. setTrunkGroupData runs at the end for every tab.
    if (pGroup != null) {
      setPortGroupData(new DataObjectEvent(pGroup));
      if (tGroup != null) {
        // - Listener anmelden
        tGroup.addDataObjectListener(this);
        //
        // - Numbers of Physically Channels could have changed on the configuration tab, refresh
        // channeltable
        //
        if (tGroup.getChannelInfos() != null) {
          if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {

            // The table is rebuilt from scratch so that all ten columns exist again before the
            // overload and content checks below decide what to remove.
            jChannelTable = null;
            jChannelScrollPane.setViewportView(getJChannelTable());

            // Columns are removed from the highest index down: 9, 8, 7, 6, 5, then 3. Removing a
            // column shifts only the columns after it, so each constant still equals the view
            // index at the moment it is used. Reordering these calls would remove the wrong
            // columns.
            if (overload) {
              jChannelTable.getColumnModel().removeColumn(
                  jChannelTable.getColumnModel().getColumn(CHANNEL_DIRECTION_OF_CALL));
              jChannelTable.getColumnModel().removeColumn(
                  jChannelTable.getColumnModel().getColumn(CHANNEL_OTHER_PARTY));
              jChannelTable.getColumnModel().removeColumn(
                  jChannelTable.getColumnModel().getColumn(CHANNEL_CALLER_ID));
              jChannelTable.getColumnModel().removeColumn(
                  jChannelTable.getColumnModel().getColumn(CHANNEL_ROUTING_DIGITS));
              jChannelTable.getColumnModel().removeColumn(
                  jChannelTable.getColumnModel().getColumn(CHANNEL_TIME_IN_STATE));
              jChannelTable.getColumnModel().removeColumn(
                  jChannelTable.getColumnModel().getColumn(CHANNEL_CALL_ID));
            }
            TrunkChannelList.TrunkChannelEntry[] tcEntries = null;
            boolean showChannelProtocol = false;
            boolean showChannelAdminState = false;

            // Über alle Channels gehen und Infos prüfen
            tcEntries =
                (TrunkChannelList.TrunkChannelEntry[]) tGroup.getChannelInfos()
                    .values().toArray(new TrunkChannelList.TrunkChannelEntry[] {});
            // The protocol column is kept if any channel has an R2 signalling type or a service
            // type. The admin-state column is kept if any channel has an admin state. One channel
            // is enough for each.
            for (int i = 0; i < tcEntries.length; i++) {
              TrunkChannel tChannel = tcEntries[i].getTrunkChannel();
              if (tChannel != null) {

                if (tChannel.getR2SignallingType() != null) {
                  showChannelProtocol = true;
                }
                if (tChannel.getServiceType() != null) {
                  showChannelProtocol = true;
                }
                if (tChannel.getAdminState() != null) {
                  showChannelAdminState = true;
                }
              }
            }
            // Admin state (index 2) is removed before protocol (index 1), again from high to low,
            // so both indices are still right when used.
            if (!showChannelAdminState) {
              jChannelTable.getColumnModel().removeColumn(
                  jChannelTable.getColumnModel().getColumn(CHANNEL_ADMIN_STATE));
            }
            if (!showChannelProtocol) {
              jChannelTable.getColumnModel().removeColumn(
                  jChannelTable.getColumnModel().getColumn(CHANNEL_PROTOCOL));
            }

            // evtl vorhandene Eintraege entfernen
            removeCallsFromChannelList(tGroup.getChannelInfos());

            CallList exHeldCalls = tGroup.getExchangeHeldCalls();
            if (exHeldCalls != null) {
              addCallsToChannelList(tGroup.getChannelInfos(), exHeldCalls);
              // Listener anmelden, um Änderungen mitzubekommen
              if (exHeldCalls.getCallList() != null) {
                // The listener goes on the inner call list and is removed again in stopMonitoring.
                exHeldCalls.getCallList().addDataObjectListener(exchangeHeldCallsListener);
              }
            }
            channelTableModel.updateData(tGroup.getChannelInfos());

            // Keeps the time-in-state column ticking; stopMonitoring unregisters it.
            mainPane.getSession().getSw().addDataObjectListener(switchTimeListener);

            if (traceIsStarted) {
              // falls traces liefen, diese jetzt anzeigen
              setTraceOutput();
            }
          }
          if (jTrunkTabPane.getSelectedComponent().equals(jUtilizationCaptionPanel)) {

            CallsByCategory cbc = tGroup.getCallsByCategory();

            // Erzeuge die Labels für die Anzeige + Charts
            createUtilLabels(tGroup);

            String key = new StringBuffer().append(tGroup.getIndex()).toString();

            // Both charts are shown only while the trunk has a CallsByCategory object, and this
            // panel then listens to it for count changes.
            if (cbc != null) {
              // - Listener anmelden
              cbc.addDataObjectListener(this);
              UtilizationChart uChart = (UtilizationChart) utilizationCharts.get(key);
              if (uChart != null) {
                uChart.setVisible(true);
              }
              DurationChart dChart = (DurationChart) durationCharts.get(key);
              if (dChart != null) {
                dChart.setVisible(true);
              }
            } else {
              UtilizationChart uChart = (UtilizationChart) utilizationCharts.get(key);
              if (uChart != null) {
                uChart.setVisible(false);
              }
              DurationChart dChart = (DurationChart) durationCharts.get(key);
              if (dChart != null) {
                dChart.setVisible(false);
              }
            }

            // The casts follow the structure built in getJUtilTable: the viewport view is a JTable
            // whose model is a TableSorter around a UtilTableModel.
            JScrollPane jCbcTablePane = getJUtilScrollPane(tGroup);
            if (jCbcTablePane != null) {
              final TableSorter utilTableSorter =
                  (TableSorter) ((JTable) jCbcTablePane.getViewport().getView()).getModel();
              final UtilTableModel utilTableModel =
                  (UtilTableModel) utilTableSorter.getTableModel();
              if (cbc != null && cbc.getCallCountsInCategories() != null) {
                utilTableModel.updateData(cbc.getCallCountsInCategories());
              }
            }
          }
        }
        if (jTrunkTabPane.getSelectedComponent().equals(jAlarmPanel)) {
          jAlarmTable.refreshAlarms();
        }

        // Runs for every tab, so the disabled check and the labels of the selected tab are
        // refreshed even on the alarm tab.
        setTrunkGroupData(new DataObjectEvent(tGroup));
      }
    }
  }

  /**
   * Method updates the InformationsFields with the Data of PortGroup Object
   *
   * @param <code>DataObjectEvent e</code>
   */
  private void setPortGroupData(final DataObjectEvent e) {

    // The event argument is not read; the values come from the pGroup and tGroup fields and only
    // the labels of the selected tab are written. Nothing happens unless both groups are set.
    logger.entering(getClass().getName(), "PortGroupDataUpdated"); //$NON-NLS-1$

    if (pGroup != null && tGroup != null) {
      if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
        jSlotModuleLabel.setText(pGroup.getLineName(tGroup.getIndex()));
      }
      if (jTrunkTabPane.getSelectedComponent().equals(jUtilizationCaptionPanel)) {
        // For the base group the module label shows the switch type, and only if one is known.
        // Otherwise it shows the port group's module name.
        if (pGroup.isBaseGroup()) {
          if (mainPane.getSession().getSw().getSwitchType() != null) {
            jModuleValue.setText(mainPane.getSession().getSw().getSwitchType());
          }
        } else {
          jModuleValue.setText(pGroup.getModuleName());
        }
        jUtilCaptionLabel.setText(ViewsProp.getString("InfoDigitalTrunk.90") + tGroup.getLineID()); //$NON-NLS-1$
      }
      if (jTrunkTabPane.getSelectedComponent().equals(jAlarmPanel)) {
        jAlarmLabel.setText(ViewsProp.getString("InfoDigitalTrunk.91") + " " + pGroup.getLineName(tGroup.getIndex())); //$NON-NLS-1$
      }
    }

    logger.exiting(getClass().getName(), "PortGroupDataUpdated"); //$NON-NLS-1$
  }

  /**
   * Method updates the InformationsFields with the Data of TrunkGroup Object
   *
   * @param <code>DataObjectEvent e</code>
   */
  final void setTrunkGroupData(final DataObjectEvent e) {

    // The event source must be a TrunkGroup, otherwise the cast throws ClassCastException;
    // dataUpdated converts call-count events to their parent for this reason. The disabled check
    // runs first, and trunkGroupDisabled is then tested below.
    logger.entering(getClass().getName(), "setTrunkGroupDataUpdated"); //$NON-NLS-1$

    TrunkGroup tg = (TrunkGroup) e.getSource();

    if (tg != null) {
      // - check if trunk group is disabled
      CheckDisabledMode(tg);

      if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {

        // - update labels
        if (tGroup.getDigitalType() != null) {
          jLineTypeValue.setText(tg.getDigitalType().toLocalizedString());
        }
        // The first non-null subtype wins: QSIG type, then R2 locale, then carrier. If all three
        // are null, the subtype row is hidden.
        if (tg.getQsigType() != null || tg.getR2Locale() != null || tg.getCarrier() != null) {
          jLineSubTypeLabel.setVisible(true);
          jLineSubTypeValue.setVisible(true);
          if (tg.getQsigType() != null) {
            jLineSubTypeValue.setText(tg.getQsigType().toLocalizedString());
          } else if (tg.getR2Locale() != null) {
            jLineSubTypeValue.setText(tg.getR2Locale().toLocalizedString());
          } else if (tg.getCarrier() != null) {
            jLineSubTypeValue.setText(tg.getCarrier().toLocalizedString());
          }
        } else {
          jLineSubTypeLabel.setVisible(false);
          jLineSubTypeValue.setVisible(false);
        }

        // While the trunk is disabled only the disabled text is refreshed. The counts and the
        // admin state keep their last values but are hidden by switchDisabledMode.
        if (trunkGroupDisabled!=null) {
          jDisabledLabel.setText(getDisabledText());
        }
        else {

          jTotalTrunksValue.setText(tg.getTrunkCount());
          jTotalAdminTrunksValue.setText(tg.getAdminTrunkCount());
          jTotalUseTrunksValue.setText(tg.getUsedTrunkCount());
          // This is where the admin-state row is shown or hidden for each event, after
          // switchDisabledMode has set its visibility.
          if (tg.getAdminState() != null) {
            jLineAdminStateLabel.setVisible(true);
            jLineAdminStateValue.setVisible(true);
            jLineAdminStateValue.setText(tg.getAdminState().toLocalizedString());
          }
          else {
            jLineAdminStateLabel.setVisible(false);
            jLineAdminStateValue.setVisible(false);
          }
        }
      }
      if (jTrunkTabPane.getSelectedComponent().equals(jUtilizationCaptionPanel)) {
        // The utilization labels are found by the tGroup index key, the same key createUtilLabels
        // stores them under. A missing label is skipped.
        String key = new StringBuffer().append(tGroup.getIndex()).toString();
        JLabel jTempLabel = (JLabel) jLineLabels.get(key);
        if (jTempLabel != null) {
          jTempLabel.setText(pGroup.getLineName(tg.getIndex()));
        }

        jTempLabel = (JLabel) jLineTypeValues.get(key);
        if (jTempLabel != null && tg.getDigitalType() != null) {
          jTempLabel.setText(tg.getDigitalType().toLocalizedString());
        }

        jTempLabel = (JLabel) jLineSubTypeValues.get(key);
        if (jTempLabel != null) {
          if (tg.getQsigType() != null) {
            jTempLabel.setText(tg.getQsigType().toLocalizedString());
          } else if (tg.getR2Locale() != null) {
            jTempLabel.setText(tg.getR2Locale().toLocalizedString());
          } else if (tg.getCarrier() != null) {
            jTempLabel.setText(tg.getCarrier().toLocalizedString());
          }
        }

        CallsByCategory cbc = tg.getCallsByCategory();

        if (cbc != null) {
          // The start date is the switch start time plus the count start offset. The offset is
          // added to a clone, so the switch's own start time object is not changed.
          if (cbc.getCountStartTime() != null) {
            AbsoluteTime switchUpTime =
                (AbsoluteTime) mainPane.getSession().getSw().getStartTime().clone();
            switchUpTime.add(cbc.getCountStartTime());
            jTempLabel = (JLabel) jDateStartedValues.get(key);
            if (jTempLabel != null) {
              jTempLabel.setText(switchUpTime.toStringDateTime());
            }
          }
          // Button state is fired only when the reset flag actually changes, not on every event.
          if (cbc.getResetCounts() != null) { // Schalter für Reset dynamisch
                                               // anpassen
            if (cbc.getResetCounts().isEnabled() != blnCBCResetAllowed) {
              blnCBCResetAllowed = cbc.getResetCounts().isEnabled();

              // - inform Buttons
              fireButtonStateChanged();
            }
          }
        }
      }
    }

    logger.exiting(getClass().getName(), "TrunkGroupDataUpdated"); //$NON-NLS-1$

  }

  /**
   * Replaces the text area with the whole buffer text each time and then moves the caret to the
   * end, so the newest trace lines are in view.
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
   * Stops the trace subscription, timestamping and the trace buffer. A failure is only logged and
   * identChannelTraces is cleared anyway. The listener, the panel and the divider are reset no
   * matter whether traces had been subscribed.
   */
  private void stopTraces() {

    Session session = mainPane.getSession();
    if (identChannelTraces != null) {
      try {// - stop monitoring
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
    // Disabled: the count and admin-state rows and the channel table are hidden and running traces
    // are stopped. Enabled: they are shown again, but the admin-state row only when the
    // connection's interface version is at least 8. setTrunkGroupData can hide that row again when
    // the trunk reports no admin state.
    if (trunkGroupDisabled!=null) {
      jDisabledLabel.setVisible(true);
      jTotalTrunksLabel.setVisible(false);
      jTotalTrunksValue.setVisible(false);
      jTotalAdminTrunksLabel.setVisible(false);
      jTotalAdminTrunksValue.setVisible(false);
      jTotalUseTrunksLabel.setVisible(false);
      jTotalUseTrunksValue.setVisible(false);
      jLineAdminStateLabel.setVisible(false);
      jLineAdminStateValue.setVisible(false);
      jChannelScrollPane.setVisible(false);
      if (traceIsStarted) {
        stopTraces();
      }
    }
    else {
      jDisabledLabel.setVisible(false);
      jTotalTrunksLabel.setVisible(true);
      jTotalTrunksValue.setVisible(true);
      jTotalAdminTrunksLabel.setVisible(true);
      jTotalAdminTrunksValue.setVisible(true);
      jTotalUseTrunksLabel.setVisible(true);
      jTotalUseTrunksValue.setVisible(true);
      if (mainPane.getSession().getConnection().getInterfaceVersion() >= 8) {
        jLineAdminStateLabel.setVisible(true);
        jLineAdminStateValue.setVisible(true);
      }
      jChannelScrollPane.setVisible(true);
    }
  }


  /**
   * Used for tab switches, setOverload and actionFullDetails. The "_CHANGE_TAB_" argument keeps
   * the trunk-level subscription from loadInitialData and drops only the tab-level ones.
   * loadTabData then runs on the load thread.
   */
  private void updateView() {

    mainPane.startWaiting();
    /*
     * The Parent Node MUST Reload the data
     */
    stopMonitoring("_CHANGE_TAB_");

    mainPane.startInLoadThread(new Runnable() {

      @Override
      public void run() {
        try {
          /*
           * Die Tab-Tiefen Daten neu Ermitteln
           */
          loadTabData(false);
        } catch (SSACommException e) {
          logger.warning(e.getLocalizedMessage());
          logger.throwing(getClass().getName(), "stateChanged", e); //$NON-NLS-1$
        }
        // Swing components may only be changed on the event thread, so trace cleanup and refresh
        // are queued there after loading.
        SwingUtilities.invokeLater(new Runnable() {

          @Override
          public void run() {
            /*
             * Jetzt ist die OBERFLÄCHE an der Reihe
             */            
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

    // With "_RELOAD_" and traces running, every session unsubscription is skipped so the traces go
    // on; listeners and model updates are still stopped below. All unsubscriptions share one try
    // block, so an SSACommException stops the ones that follow it.
    logger.entering(getClass().getName(), "stopMonitoring"); //$NON-NLS-1$
    Session session = mainPane.getSession();

    if (traceIsStarted && newNodeIdent != null &&
        newNodeIdent.equals("_RELOAD_")) {
      logger.finer("Reload of this view with active traces is in progress");
    }
    else {
      try {

        // Monitors registered through the helper are dropped first, in both the tab-change and the
        // full-stop case.
        monitorHelper.removeAll();
        // - stop monitoring
        if (newNodeIdent != "_CHANGE_TAB_") { // Abmeldung der "gröberen"
                                         // Anmeldungen
          if (identTrunkGroupInfo != null) {
            session.stopMonitoringData(identTrunkGroupInfo);
            identTrunkGroupInfo = null;
          }
        }
        if (identChannel_ActiveCall_ExchangeCallList != null) {
          session.stopMonitoringData(identChannel_ActiveCall_ExchangeCallList);
          identChannel_ActiveCall_ExchangeCallList = null;
        }
        if (identCallsByCategory != null) {
          session.stopMonitoringData(identCallsByCategory);
          identCallsByCategory = null;
        }
        // Traces also need timestamping turned off and the trace buffer stopped, as in stopTraces.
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
    channelTableModel.stopDataUpdates(); // first stop data updates of model
    // Without this the switch listener would keep refreshing the time column of a view that no
    // longer monitors anything.
    session.getSw().removeDataObjectListener(switchTimeListener);

    if (tGroup != null) {
      tGroup.removeDataObjectListener(this);
      CallList exHeldCalls = tGroup.getExchangeHeldCalls();
      if (exHeldCalls != null && exHeldCalls.getCallList() != null) {
        exHeldCalls.getCallList().removeDataObjectListener(exchangeHeldCallsListener);
      }
    }

    // Every utilization table built so far is stopped, not just the one of the current trunk.
    if (jUtilTables != null) {
      // stop data updates for all jUtilTableModels
      for (Iterator iter = jUtilTables.iterator(); iter.hasNext();) {
        JTable utilTable = (JTable) iter.next();
        TableSorter utilTableSorter = (TableSorter) utilTable.getModel();
        final UtilTableModel utilTableModel =
            (UtilTableModel) utilTableSorter.getTableModel();
        utilTableModel.stopDataUpdates();
      }
    }

    if (tGroup != null) {
      CallsByCategory cbc = tGroup.getCallsByCategory();
      if (cbc != null) {
        cbc.removeDataObjectListener(this);
      }
    }
    // - also stop Alarm list
    if (jAlarmTable != null) {
      jAlarmTable.stopMonitoringAlarms();
    }

    // The trace listener stays registered across a reload, so traces keep appearing once the view
    // is rebuilt.
    if (traceIsStarted && channelTraceListener != null && (newNodeIdent == null || !newNodeIdent.equals("_RELOAD_"))) {
      session.getSw().getTraceEvents().removeDataObjectListener(channelTraceListener);
    }

    logger.exiting(getClass().getName(), "stopMonitoring"); //$NON-NLS-1$
  }

  /**
   * baut die die Daten aus der CallList auf einem TrunkChannelListEntry zusammen
   * in die TrunkChannelList ein
   *
   * @param tcList
   * @param exHeldCalls
   */
  protected void addCallsToChannelList(final TrunkChannelList tcList,
      final CallList exHeldCalls) {

    // Held calls become pseudo channel rows numbered from 1000 upward; real channel indices must
    // stay below 1000 so removeCallsFromChannelList and actionTrace can tell the two apart. For
    // example, three calls with the second lacking a call reference give entries 1000 and 1001.
    int index = 1000;

    // A null channel map or inner call list adds nothing. exHeldCalls itself is dereferenced, so
    // it must not be null.
    if (tcList == null || exHeldCalls.getCallList() == null) {
      return;
    }

    Iterator iter = exHeldCalls.getCallList().values().iterator();
    while (iter.hasNext()) {
      CallList.CallInfo element = (CallList.CallInfo) iter.next();
      if (element.getCallRef() != null) {
        tcList.put(index, new TrunkChannelList.TrunkChannelEntry(index,
            new TrunkChannel(index, element.getCallRef())));
        index++;
      }
    }
  }

  /**
   * entfernt die zur Anzeige hinzugefügten Exchange Calls (Index ab 1000) aus
   * der TrunkChannelList.
   *
   * @param tcList
   */
  public void removeCallsFromChannelList(final TrunkChannelList tcList) {

    // Removes every entry with index 1000 or above and keeps the real channels below it. tcList
    // must not be null.
    TrunkChannelList.TrunkChannelEntry tce = null;
    for (Iterator iter = tcList.values().iterator(); iter.hasNext();) {
      tce = (TrunkChannelList.TrunkChannelEntry) iter.next();
      // nur die Einträge ab 1000 sind hinzugefügte Exchange Calls,
      // alle anderen sind echte Kanäle
      if (tce.getIndex() >= 1000) {
        tcList.remove(tce.getIndex());
      }
    }
  }

  /**
   * Method returns true if the tristate is possible
   *
   * @return boolean
   */
  @Override
  public boolean isTristateTrunkPossible() {

    // Tristate needs a loaded trunk group that offers a tristate-reset command, and either the
    // status tab or the trunk-test tab must be selected.
    if (tGroup != null && tGroup.getTristateResetCMD() != null &&
        (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane) ||
        (trunkTestPage != null && trunkTestPage.isTrunkTestTabSelected()))) {
      return true;
    }
    return false;
  }

  @Override
  public boolean canTristateTrunk() {
    return (isTristateTrunkPossible());
  }

  /**
   * Method to invoke the tristate command for the current Trunk
   */
  @Override
  public void actionTristateTrunk() {

    logger.entering(getClass().getName(), "actionTristateTrunk"); //$NON-NLS-1$

    // The command path reuses the trunk prefix {0, port group index, 7, trunk index, 0} and
    // appends 30. pGroup and tGroup must be set, which isTristateTrunkPossible ensures before the
    // button is enabled.
    Identifier id =
        new Identifier(new int[] { 0,
            pGroup.getIndex(),
            7,
            tGroup.getIndex(),
            0, 30 });

    mainPane.startInLoadThread(new InfoDigitalTrunkClosure11(this, id));
    logger.exiting(getClass().getName(), "actionTristateTrunk"); //$NON-NLS-1$
  }

  /**
   * Method returns true if the reset is possible
   *
   * @return boolean
   */
  @Override
  public boolean isResetPossible() {

    // Reset needs the reset command enabled in the call counts, and the trunk must not be
    // disabled.
    if (blnCBCResetAllowed && trunkGroupDisabled==null) {
      return true;
    }
    return false;
  }

  /**
   * Method resets the data in the CallsByCategory
   */
  @Override
  public void actionReset() {

    logger.entering(getClass().getName(), "actionReset"); //$NON-NLS-1$

    // The path extends the call-counts subscription path {…, 0, 15} with 2 and is handed to a
    // closure that runs on the load thread.
    Identifier id =
        new Identifier(new int[] { 0,
            pGroup.getIndex(),
            7,
            tGroup.getIndex(),
            0, 15, 2 });

    mainPane.startInLoadThread(new InfoDigitalTrunkClosure12(this, id));
    logger.exiting(getClass().getName(), "actionReset"); //$NON-NLS-1$
  }

  /**
   * Method to check if CallDetails is available
   *
   * @return boolean
   */
  @Override
  public boolean isCallDetailsPossible() {

    // On the trunk-test tab the test page decides. Otherwise there must be a selected row on an
    // enabled trunk, and the first selected row must carry an active call.
    if (trunkTestPage != null && trunkTestPage.isTrunkTestTabSelected()) {
      return trunkTestPage.isCallDetailsPossible();
    }
    if (jChannelTable != null && trunkGroupDisabled==null && jChannelTable.getSelectedRowCount() > 0
            && getCallIDInSelectedRow() != null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Method for InfoPanel Button CallDetails, information is possible
   */
  @Override
  public void actionCallDetails() {

    logger.entering(getClass().getName(), "actionCallDetails"); //$NON-NLS-1$

    if (trunkTestPage != null && trunkTestPage.isTrunkTestTabSelected()) {
      /* perhaps calldetails from trunkTestPage are possible */
      trunkTestPage.actionCallDetails();
      return;
    }
    // Only the first selected row is used, even when several rows are selected.
    int row = jChannelTable.getSelectedRow();
    final Identifier id = getCallIDInSelectedRow();
    if (id != null) {
      // With traces running, details open in a dialog built from the cached Call object. Otherwise
      // a new InfoCallDetails tree node is opened with the call identifier as its parameter.
      if (traceIsStarted) {
        // call details for traced Calls
        final Switch sw = mainPane.getSession().getSw();
        // If the switch has no Call object for this identifier, nothing is shown.
        final Call call = (Call) sw.getReferencedObject(id);
        if (call != null) {
          mainPane.startInLoadThread(new Runnable() {

            @Override
            public void run() {
              try {
                // - retrieve Call Related Infos
                Identifier idCRI = id.concat(new int[] { 9 });
                mainPane.getSession().retrieveData(new Identifier[] {idCRI },
                    mainPane.getStatusProgressBar(), 100, true);

                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                      final CallDetailsDialog dlg =
                          new CallDetailsDialog(JOptionPane.getFrameForComponent(InfoDigitalTrunk.this), true);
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
        // open call details as new tree node
        Object obj = jChannelTable.getModel().getValueAt(row, CHANNEL_CALL_ID);
        if (obj != null) {
          Hashtable params = new Hashtable();
          params.put("Identifier", id);
          mainPane.setInfoPanelWithNewNode(
              InfoCallDetails.class.getName(),
              ViewsProp.getString("InfoDigitalTrunk.105") + " = " + obj.toString(), //$NON-NLS-1$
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

    // Returns null when no row is selected, when the row object is not a channel entry or when it
    // has no channel. Otherwise it returns the channel's active call, which may itself be null.
    Identifier id = null;
    int row = jChannelTable.getSelectedRow();
    if (row != -1) {
      // A column index of -1 asks the table for the whole row object instead of one cell value.
      Object obj = jChannelTable.getValueAt(row, -1); // Zeilenobjekt TrunkChannelList.TrunkChannelEntry
      if (obj instanceof TrunkChannelList.TrunkChannelEntry) {
        TrunkChannelList.TrunkChannelEntry tce = (TrunkChannelList.TrunkChannelEntry) obj;
        TrunkChannel tChannel = tce.getTrunkChannel();
        if (tChannel != null) {
          id = tChannel.getActiveCall();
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

    // Adds a selection requirement to the inherited trace check.
    if (super.isTracePossible() && jChannelTable.getSelectedRowCount() > 0) {
      return true;
    }
    return false;
  }

  /**
   * Method runs trace command on the selected Channels
   */
  @Override
  public void actionTrace() {

    // Opens the trace panel and gathers trace paths and filter objects for the selected rows; the
    // subscription itself is handed to a closure on the load thread. Nothing is subscribed when no
    // row is selected, but the panel is still shown.
    logger.entering(getClass().getName(), "actionTrace"); //$NON-NLS-1$

    final Session session = mainPane.getSession();
    final Switch sw = session.getSw();
    final Vector ids = new Vector();
    final Vector filter = new Vector();

    /*
     * Lokale Trace-Panel Anzeige aktivieren
     */
    jStatusSplitPane.setDividerSize(5);
    // The divider is placed 50 pixels below the middle. For example, a height of 300 puts it at
    // 200.
    jStatusSplitPane.setDividerLocation(Math.max((jStatusSplitPane.getHeight() / 2) + 50, 0));
    jTracePanel.setVisible(true);
    // Trace only for selected Channel
    if (jChannelTable.getSelectedRowCount() > 0) {

      // QSIG trunks are traced over all channels with six trunk-wide paths, and the selection only
      // narrows the filter. Other trunks get three paths for each selected row.
      if (tGroup.getQsigType()!=null) {
        // QSIG: Traces über alle Channels des Trunks
        ids.add(new Identifier(new int[] { 0,
            pGroup.getIndex(),
            7, tGroup.getIndex(),
            0, 14, -1, 0,
            5, 12 }));
        ids.add(new Identifier(new int[] { 0,
            pGroup.getIndex(),
            7, tGroup.getIndex(),
            0, 14, -1, 0,
            11 }));
        ids.add(new Identifier(new int[] { 0,
            pGroup.getIndex(),
            7, tGroup.getIndex(),
            0, 14, -1, 0,
            5, 9 }));
        ids.add(new Identifier(new int[] { 0,
            pGroup.getIndex(),
            7, tGroup.getIndex(),
            0, 13, 0, -1,
            0, 12 }));
        ids.add(new Identifier(new int[] { 0,
            pGroup.getIndex(),
            7, tGroup.getIndex(),
            0, 20 }));
        ids.add(new Identifier(new int[] { 0,
            pGroup.getIndex(),
            7, tGroup.getIndex(),
            0, 13, 0, -1,
            0, 9 }));


        // - Filter für jeden selektierten Channel
        int[] rows = jChannelTable.getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
          TrunkChannelList.TrunkChannelEntry tce =
              (TrunkChannelList.TrunkChannelEntry) jChannelTable
                  .getValueAt(rows[i], -1);
          if (tce != null) {
              // Real channels are filtered by their TrunkChannel and recorded in tracedChannels.
              // Pseudo rows for held calls, index 1000 and up, are filtered by their active call
              // instead.
              if (tce.getIndex()<1000) {
                // physikalische Kanäle (Index < 1000)
                filter.add(tce.getTrunkChannel());

                if (tce.getTrunkChannel()!=null) {
                  tracedChannels.add(new Integer(tce.getTrunkChannel().getIndex()));
                }
              }
              else{
                // hinzugefügte Exchange Held Calls: nach dem Call filtern
                if (tce.getTrunkChannel()!=null) {
                  filter.add(tce.getTrunkChannel().getActiveCall());
                }
              }
          }
        }
      }
      else {
        // - Traces für jeden selektierten Channel
        int[] rows = jChannelTable.getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
          TrunkChannelList.TrunkChannelEntry tce =
              (TrunkChannelList.TrunkChannelEntry) jChannelTable
                  .getValueAt(rows[i], -1); // Zeilenobjekt TrunkChannelList.TrunkChannelEntry
          if (tce != null) {
            // The row's channel index is placed in the path, so a selected pseudo row puts its
            // index of 1000 or more there as well.
            ids.add(new Identifier(new int[] { 0,
                pGroup.getIndex(),
                7,
                tGroup.getIndex(),
                0, 14,
                tce.getIndex(),
                0, 5, 12 }));

            ids.add(new Identifier(new int[] { 0,
                pGroup.getIndex(),
                7,
                tGroup.getIndex(),
                0, 14,
                tce.getIndex(),
                0, 5, 9 }));

            ids.add(new Identifier(new int[] { 0,
                pGroup.getIndex(),
                7,
                tGroup.getIndex(),
                0, 14,
                tce.getIndex(),
                0, 11 }));
            filter.add(tce.getTrunkChannel());

            if (tce.getTrunkChannel()!=null) {
              tracedChannels.add(new Integer(tce.getTrunkChannel().getIndex()));
            }
          }
        }
      }
      // The same ids, switch and filter vectors go to the closure, which runs on the load thread.
      if (ids.size() > 0) {
        mainPane.startInLoadThread(new InfoDigitalTrunkClosure15(this, session, ids, sw, filter));
      }
    }
    logger.exiting(getClass().getName(), "actionTrace"); //$NON-NLS-1$
  }

  /**
   * Method runs trace all command on the current Trunk
   */
  @Override
  public void actionTraceAll() {

    // Traces the whole trunk. Three channel-wide paths are always subscribed and QSIG trunks get
    // three more. The trace buffer is started right away on the event thread, before the closure
    // subscribes.
    logger.entering(getClass().getName(), "actionTraceAll"); //$NON-NLS-1$

    final Session session = mainPane.getSession();
    final Switch sw = session.getSw();
    final Vector ids = new Vector();
    final Vector filter = new Vector();

    /*
     * Lokale Trace-Panel Anzeige aktivieren
     */
    jStatusSplitPane.setDividerSize(5);
    jStatusSplitPane.setDividerLocation(Math.max((jStatusSplitPane.getHeight() / 2) + 50, 0));
    jTracePanel.setVisible(true);
    // falls das Tracefenster noch nicht gestartet ist, starte es hier
    sw.getTraceEvents().start();

    ids.add(new Identifier(new int[] { 0,
        pGroup.getIndex(),
        7, tGroup.getIndex(),
        0, 14, -1, 0,
        5, 12 }));
    ids.add(new Identifier(new int[] { 0,
        pGroup.getIndex(),
        7, tGroup.getIndex(),
        0, 14, -1, 0,
        11 }));
    ids.add(new Identifier(new int[] { 0,
        pGroup.getIndex(),
        7, tGroup.getIndex(),
        0, 14, -1, 0,
        5, 9 }));

    if (tGroup.getQsigType()!=null) {
        ids.add(new Identifier(new int[] { 0,
            pGroup.getIndex(),
            7, tGroup.getIndex(),
            0, 13, 0, -1,
            0, 12 }));

        ids.add(new Identifier(new int[] { 0,
            pGroup.getIndex(),
            7, tGroup.getIndex(),
            0, 20 }));

        ids.add(new Identifier(new int[] { 0,
            pGroup.getIndex(),
            7, tGroup.getIndex(),
            0, 13, 0, -1,
            0, 9 }));

    }

    // Filter für den Trunk und alle Channels des Trunks
    if (session.isLogFile()) {
      // Filter objects are collected only for a log-file session. In a live session the filter
      // vector stays empty.
      filter.add(tGroup);
    }
    // Every row is added, including held-call pseudo rows; their TrunkChannel objects go into the
    // filter too.
    for (int i = 0; i < jChannelTable.getRowCount(); i++) {
      TrunkChannelList.TrunkChannelEntry tce =
          (TrunkChannelList.TrunkChannelEntry) jChannelTable.getValueAt(i, -1) ; // Zeilenobjekt TrunkChannelList.TrunkChannelEntry
      if (tce != null) {
        if (session.isLogFile()) {
          filter.add(tce.getTrunkChannel());
        }
      }
    }

    if (ids.size() > 0) {
      mainPane.startInLoadThread(new InfoDigitalTrunkClosure17(this, session, ids, sw, filter));
    }
    logger.exiting(getClass().getName(), "actionTraceAll"); //$NON-NLS-1$
  }

  @Override
  public boolean updateChilds() {
    return false;
  }

  @Override
  public void dataUpdated(final DataObjectEvent e) {

    // Events that arrive in pause mode are dropped, not queued; actionResume calls refresh to
    // catch up.
    if (!pauseMode) {
      // A call-counts event is passed on as an event of its parent trunk group, because
      // setTrunkGroupData casts the source to TrunkGroup. A count object without a parent is
      // ignored.
      if (e.getSource() instanceof CallsByCategory) {
        CallsByCategory cbc = (CallsByCategory) e.getSource();
        if (cbc != null && cbc.getParent() != null) {
          setTrunkGroupData(new DataObjectEvent(cbc.getParent()));
        }
      } else { // TrunkGroup
        setTrunkGroupData(e);
      }
    }
  }

  /**
   * Defines whether this trunk group can be saved in csv format
   *
   * @return boolean
   */
  @Override
  public boolean isSaveAsCSVPossible() {
    // Adds to the inherited check that the trunk is not disabled.
    if (super.isSaveAsCSVPossible() && trunkGroupDisabled==null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * For the status tab this writes the labels, then the channel table when enabled, then the trace
   * text if it is visible. Every other tab uses the inherited save.
   */
  @Override
  protected void doSave(FileOutputStream fos) {
    // jStatusSplitPane
    if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
      Vector printData = new Vector();
      int iCnt = 0;
      // print local informations
      PrintWriter out = getLocalizedPrintWriter(fos);
      // Each label line becomes one row of a single-column array for printFormatted.
      printData.add(new String(jSlotModuleLabel.getText()));
      printData.add(new String(jLineTypeLabel.getText() + " " + jLineTypeValue.getText()));
      printData.add(new String(jLineSubTypeLabel.getText() + " " + jLineSubTypeValue.getText()));
      if (trunkGroupDisabled!=null) {
        printData.add(new String(jDisabledLabel.getText()));
      }
      else {
        printData.add(new String(jTotalTrunksLabel.getText() + " " + jTotalTrunksValue.getText()));
        printData.add(new String(jTotalAdminTrunksLabel.getText() + " " + jTotalAdminTrunksValue.getText()));
        printData.add(new String(jTotalUseTrunksLabel.getText() + " " + jTotalUseTrunksValue.getText()));
      }
      printData.add(new String(""));
      String text[][] = new String[printData.size()][1];
      iCnt = 0;
      for (Iterator iter = printData.iterator(); iter.hasNext();) {
        final String element = (String) iter.next();
        text[iCnt][0] = element;
        iCnt++;
      }
      printFormatted(out, text);
      out.flush();
      if (trunkGroupDisabled==null) {
        // print channeltable if trunkgroup is enabled
        text = new String[(jChannelTable.getRowCount() * 2) + 2][jChannelTable.getColumnCount()];
        // Only the view's columns are written, so columns removed in refresh are left out. Row 0
        // holds the headers and row 1 holds dashes.
        for (int i = 0; i < text[0].length; i++) {
          text[0][i] = jChannelTable.getColumnName(i);
          text[1][i] = "-";
        }
        // Table row k goes to array row 2 + 2k and array row 3 + 2k is set to null. For example,
        // three table rows fill rows 2, 4 and 6 and leave 3, 5 and 7 null, in an array of length
        // 8.
        for (int i = 2; i < text.length; i += 2) {
          // die Zeilen der Tabelle
          for (int j = 0; j < text[i].length; j++) {
            Object value = jChannelTable.getValueAt((i - 2) / 2, j);
            if (value != null) {
              text[i][j] = new String(value.toString());
            } else {
              text[i][j] = "";
            }
          }
          text[i + 1] = null; // empty line after each row
        }
        printFormatted(out, text);
        out.flush();
        // Trace output is added only while the trace panel is visible, after a blank line and the
        // trace label.
        if (jTracePanel.isVisible()) {
          // print trace data
          String strTraces = jTraceTextArea.getText();
          text = new String[3][1];
          text[0][0] = "";
          text[1][0] = jTraceLabel.getText();
          text[2][0] = strTraces;
          printFormatted(out, text);
          out.flush();
        }
      }
    }
    else {
      super.doSave(fos);
    }
  }


  @Override
  protected void doSaveAsCSV(final FileOutputStream fos) {
    // jStatusSplitPane
    if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
      // print local informations
      PrintWriter out = getLocalizedPrintWriter(fos);
      // On the status tab the CSV file holds only the trace buffer's CSV lines, not the channel
      // table or the labels.
      int i = 0;
      TraceBuffer traces = mainPane.getSession().getSw().getTraceEvents();
      if (traces != null) {
        Vector printData = traces.getCSVOutput();
        String text[][] = new String[printData.size()][1];
        for (ListIterator iter = printData.listIterator(); iter.hasNext();) {
          final String element = (String) iter.next();
          // Null elements are skipped without advancing i, so the array, sized to the whole
          // vector, keeps that many null slots at its end. For example, five elements with one
          // null fill slots 0 to 3 and leave slot 4 null.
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
    // jStatusSplitPane
    if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
      // Print data is a vector of String arrays mixed with PrintManager markers, which group rows
      // into column blocks and headings.
      Vector printData = new Vector();
      String[] separator = new String[1];
      separator[0] = new String("");
      String[] data = new String[1];
      data[0] = new String(jSlotModuleLabel.getText());
      printData.add(data);
      // The opening column marker groups the label and value pairs that follow into two columns.
      printData.add(PrintManager.START_COLS);
      data = new String[2];
      data[0] = new String(jLineTypeLabel.getText());
      data[1] = new String(jLineTypeValue.getText());
      printData.add(data);
      data = new String[2];
      data[0] = new String(jLineSubTypeLabel.getText());
      data[1] = new String(jLineSubTypeValue.getText());
      printData.add(data);
      if (trunkGroupDisabled!=null) {
        data = new String[2];
        data[0] = new String();
        data[1] = new String(jDisabledLabel.getText());
        printData.add(data);
      }
      else {
        data = new String[2];
        data[0] = new String(jTotalTrunksLabel.getText());
        data[1] = new String(jTotalTrunksValue.getText());
        printData.add(data);
        data = new String[2];
        data[0] = new String(jTotalAdminTrunksLabel.getText());
        data[1] = new String(jTotalAdminTrunksValue.getText());
        printData.add(data);
        data = new String[2];
        data[0] = new String(jTotalUseTrunksLabel.getText());
        data[1] = new String(jTotalUseTrunksValue.getText());
        printData.add(data);
        // In the enabled case the column block ends here, before the channel table and the
        // optional traces are added.
        printData.add(PrintManager.END_COLS);
        printData.add(separator);
        // print channeltable if trunkgroup is enabled
        printData.addAll(getTableData(jChannelTable));
        printData.add(separator);
        if (jTracePanel.isVisible()) {
          // print trace data
          printData.add(PrintManager.START_H1);
          data = new String[1];
          data[0] = new String(jTraceLabel.getText());
          printData.add(data);
          printData.add(PrintManager.END_H1);
          // StringTokenizer skips empty tokens, so blank trace lines are left out of the printout.
          StringTokenizer st = new StringTokenizer(jTraceTextArea.getText(), "\n");
          printData.add(PrintManager.START_COLS);
          while (st.hasMoreTokens()) {
            data = new String[1];
            data[0] = new String(st.nextToken());
            printData.add(data);
          }
          printData.add(PrintManager.END_COLS);
          return printData;
        }
      }
      return printData;
    } else {
      return super.getPrintData();
    }
  }

  @Override
  public void setOverload(boolean overload) {
    // Reacts only to a change from off to on while the status tab is selected. The reload then
    // subscribes to fewer paths and refresh removes the matching columns. Turning overload off
    // goes through actionFullDetails.
    if (this.overload == false && overload == true && jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
      this.overload = overload;
      updateView();
      fireButtonStateChanged();
    }
  }

  @Override
  public void actionFullDetails() {
    // Unlike setOverload, this runs on any tab and always reloads.
    overload = false;
    updateView();
    fireButtonStateChanged();
  }

  @Override
  public void actionPause() {
    // Listeners check pauseMode and the table model stops updating, so the display freezes while
    // subscriptions keep running.
    pauseMode = true;
    channelTableModel.setPauseMode(true);
  }

  @Override
  public void actionResume() {
    pauseMode = false;
    channelTableModel.setPauseMode(false);
    // refresh redraws everything from the current objects, so changes dropped during the pause
    // appear.
    refresh();
  }

  protected void createTrunkTestPage() {
    // At most one test page is created; loadTabData calls this each time it loads a trunk that has
    // a test command.
    if (trunkTestPage == null) {
      trunkTestPage = new TrunkTestPage(this);
    }
  }


  @Override
  public boolean isStartStopPossible() {
    // As a side effect this sets the start/stop button text to match whether a test is running.
    // Without a test page the button is unavailable.
    if (trunkTestPage != null) {
      if (trunkTestPage.isTestInProgress()) {
        mainPane.setStartStopButtonText(ViewsProp.getString("InfoDigitalTrunk.117"));
      } else {
        mainPane.setStartStopButtonText(ViewsProp.getString("InfoDigitalTrunk.116"));
      }
      return trunkTestPage.isStartStopPossible();
    }
    return false;
  }

  /**
   * Method starts or stops a test
   */
  @Override
  public void actionStartStop() {
    logger.entering(getClass().getName(), "actionStartStop"); //$NON-NLS-1$
    if (trunkTestPage != null && trunkTestPage.isTrunkTestTabSelected()) {
      trunkTestPage.actionStartStop();
    }
    logger.exiting(getClass().getName(), "actionStartStop"); //$NON-NLS-1$
  }

  @Override
  public boolean isInjectErrorPossible() {

    // Error injection depends only on a running test, not on which tab is selected.
    if (trunkTestPage != null && trunkTestPage.isTestInProgress()) {
      return true;
    }
    return false;
  }

  /**
   * Method injects an error into a test
   */
  @Override
  public void actionInjectError() {

    logger.entering(getClass().getName(), "actionInjectError"); //$NON-NLS-1$

    // The inject-error path appends 31 to the trunk prefix and is sent on the load thread.
    Identifier id =
        new Identifier(new int[] { 0,
            pGroup.getIndex(),
            7,
            tGroup.getIndex(),
            0, 31 });

    mainPane.startInLoadThread(new InfoDigitalTrunkClosure19(this, id));
    logger.exiting(getClass().getName(), "actionInjectError"); //$NON-NLS-1$
  }

  /**
   * Method returns if Disconnect is possible
   *
   * @return boolean
   */
  @Override
  public boolean isDisconnectPossible() {

    // Only the trunk-test tab can disconnect, and the test page decides.
    if (trunkTestPage != null && trunkTestPage.isTrunkTestTabSelected()) {
      return trunkTestPage.isDisconnectPossible();
    } else {
      return false;
    }
  }

  /**
   * Method for InfoPanel Button Disconnect
   */
  @Override
  public void actionDisconnect() {

    logger.entering(getClass().getName(), "actionDisconnect"); //$NON-NLS-1$

    if (trunkTestPage != null && trunkTestPage.isTrunkTestTabSelected()) {
      trunkTestPage.actionDisconnect();
    }
    logger.exiting(getClass().getName(), "actionDisconnect"); //$NON-NLS-1$
  }


  @Override
  public boolean canChangeAdminState() {
    // Only on the status tab, and only when the trunk reports an admin state and its digital type
    // equals the Integer 8. As a side effect the button text is set.
    if (jTrunkTabPane.getSelectedComponent().equals(jStatusSplitPane)) {
      if (tGroup != null && tGroup.getAdminState() != null &&
            tGroup.getDigitalType() != null &&
          tGroup.getDigitalType().equals(8)) {
        mainPane.setChangeAdminStateButtonText(ViewsProp.getString("InfoTrunk.36"));
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean isChangeAdminStatePossible() {
    return (canChangeAdminState());
  }

  @Override
  public void actionChangeAdminState() {

    logger.entering(getClass().getName(), "actionChangeAdminState");
    // Admin-State umschalten: 1 -> 2, sonst -> 1
    final int stateval = (tGroup.getAdminState().getValue().getIntValue() == 1 ? 2 : 1);
    // The admin-state path appends 27 to the trunk prefix; the identifier and the command go to a
    // closure on the load thread.
    final Identifier id =
        new Identifier(new int[] { 0,
            pGroup.getIndex(),
            7,
            tGroup.getIndex(),
            0, 27 });
    final CardinalCommand cmd = new CardinalCommand();
    cmd.setParameters(new Cardinal[] { new Cardinal(stateval) });

    mainPane.startInLoadThread(new InfoDigitalTrunkClosure20(this, id, cmd));
    logger.exiting(getClass().getName(), "actionChangeAdminState");
  }

} // end of Class
