/*
 * Shows one conference in a Swing panel: its name, type and recording state, and a sortable table
 * of its parties. The constructor takes the conference identifier from params and resolves it
 * through the session's switch. loadInitialData resets the stored conference info, prunes the
 * switch's call list and starts monitoring. startDataObjectListeners, dataUpdated and refresh then
 * keep the labels and the table in step with the conference object. Each table cell looks up its
 * party's call at read time. stopDataObjectListeners and stopMonitoring undo the setup, and
 * getPrintData and doSave export the labels and the table as shown.
 */
package views;

import comm.SSACommException;

import data.DataObject;
import data.DataObjectEvent;
import data.DataObjectInterface;
import data.DataObjectListener;
import data.Identifier;
import data.objects.Call;
import data.objects.CallEnd;
import data.objects.Conference;
import data.objects.ConferenceTable;
import data.objects.Switch;
import data.objects.UniqueCallList;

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
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.ViewsProp;

import util.PrintManager;

import views.util.MultiLineCellRenderer;
import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

/*
 * Detail Informationen über eine Konferenz
 */
public class InfoConferenceDetails extends SSAInfoPanel implements DataObjectListener {

  private static final long serialVersionUID = 4098688997269897160L;

  static Logger logger = Logger.getLogger(InfoConferenceDetails.class.getName());

  /**
   * Column indices that getColValue switches on; they must follow the order of columnNames.
   * OTHER_PARTY (2) is also the column that gets the multi-line renderer in the constructor.
   */
  private static final int CALL_ID = 0;
  private static final int STATE = 1;
  private static final int OTHER_PARTY = 2;

  /**
   * Header texts, in the order CALL_ID, STATE, OTHER_PARTY; the model is built from this array, so
   * its length fixes the column count.
   */
  private String[] columnNames = {ViewsProp.getString("InfoConferenceDetails.0"),
                                  ViewsProp.getString("InfoConferenceDetails.1"),
				  ViewsProp.getString("InfoConferenceDetails.2")};

  private JLabel jTitleLabel = null;
  private JLabel jNumberText = null;
  private JLabel jNumberValue = null;
  private JLabel jTypeText = null;
  private JLabel jTypeValue = null;
  private JLabel jRecordText = null;
  /**
   * Its text is rewritten by the model's afterUpdateRow, which shows whether any party call is
   * recording.
   */
  JLabel jRecordValue = null;
  private JScrollPane jScrollTablePane = null;
  private SSATable jTable = null;

  //Flag für den Pause-Modus
  private boolean pauseMode = false;

  //Identifier für Monitoring
  private Identifier[] monitorIds = null;
  /**
   * Read from params key "Identifier" in the constructor. Used to re-resolve conf on load, on
   * listener start and on every update, and as the base of the monitoring identifiers.
   */
  private Identifier confIdentifier = null;

  /**
   * Current conference entry from the switch, or null when the switch holds no object for
   * confIdentifier; refresh shows its error title in that case.
   */
  private ConferenceTable.ConferenceInfo conf = null;

  /**
   * Rows are Conference.ConferencePartyInfo objects. Each cell is computed on demand from the call
   * the party refers to, so the values follow the current state of those calls rather than a copy.
   */
  private SSATableModel model = new SSATableModel(columnNames, true) {

    private static final long serialVersionUID = 8297131390984684338L;

    // Returns "" when the row or the switch is null, the party has no identifier, or the switch
    // has no call for it. Returns null for STATE when the call has no end outside a conference.
    protected Object getColValue(Object data, int columnIndex) {
      Object value = null;
      Switch sw = mainPane.getSession().getSw();

      if (data != null && sw != null) {

        try {
          Identifier id = ((Conference.ConferencePartyInfo) data).getConferencePartyInfo();
          if (id == null) {
            return "";
          }

          Call call = (Call) sw.getReferencedObject(id);

          if (call == null) {
            return "";
          }

          switch (columnIndex) {

            case CALL_ID:
              value = call.getCallId();
              break;

            case STATE:
              // Shows the state of the call end that is not part of a conference, chosen by
              // getOtherEnd: the IEnd first, then the REnd.
              CallEnd ce = InfoConferenceDetails.getOtherEnd(call);
              if (ce != null) {
		value = ce.getEndStateText();
	      }
              break;

            case OTHER_PARTY:
              value = getEndInformations(call);
              break;
          }

	}
	catch (Exception e) {
          // Failures, such as a referenced object that is not a Call, are only logged, and value
          // is returned as it stands at that point.
          logger.throwing(getClass().getName(), "getColValue", e);
        }

        return value;
      }

      return "";
    }

    // Gives the model the call behind each party row, so the model can also listen to call
    // changes, not only to the row objects. Returns null when the row or its identifier is null.
    protected DataObjectInterface getAdditionalObjectToListen(DataObject element) {
      DataObjectInterface obj = null;
      if (element != null) {
	Identifier id = ((Conference.ConferencePartyInfo) element).getConferencePartyInfo();
	if (id != null) {
          obj = (DataObjectInterface) mainPane.getSession().getSw().getReferencedObject(id);
        }
      }
      return obj;
    }

    // Recomputes the recording flag over all rows in dataList, not just the updated one. Example:
    // three parties and one call recording makes recording true, so text "7" is shown. No
    // recording calls, or no rows, shows text "8".
    protected void afterUpdateRow(DataObject data) {
      Call ca;
      boolean recording = false;
      for (Iterator iter = dataList.values().iterator(); iter.hasNext();) {
        DataObject element = (DataObject) iter.next();
        if (element != null) {
          Identifier id = ((Conference.ConferencePartyInfo) element).getConferencePartyInfo();
          if (id != null) {
            ca = (Call) mainPane.getSession().getSw().getReferencedObject(id);
            if (ca != null) {
              recording |= ca.isCallRecording();
            }
	  }
	}
      }
      jRecordValue.setText((recording) ?
                            ViewsProp.getString("InfoConferenceDetails.7") :
                            ViewsProp.getString("InfoConferenceDetails.8"));
    }

  };

  private JScrollPane jCommonScrollPane = null;
  private JPanel jCommonPanel = null;


  /**
   * initialize must run first, since it creates jTable, which the code below configures. conf is
   * resolved here and resolved again in loadInitialData and startDataObjectListeners, because the
   * switch may replace the object.
   */
  public InfoConferenceDetails(Hashtable params) {
    super(params);
    initialize();

    traceIsStarted = true;
    confIdentifier = (Identifier) params.get("Identifier");
    conf = (ConferenceTable.ConferenceInfo) mainPane.getSession().getSw().getReferencedObject(confIdentifier);

    try {
      // The sorter wraps the model and is hooked to the header so clicks sort the rows; the model
      // is told which table shows it.
      TableSorter sorter = new TableSorter(model);
      jTable.setModel(sorter);
      sorter.setTableHeader(jTable.getTableHeader());
      model.setShowingTable(jTable);

      // Every column but the last gets a centered renderer. With three columns that is indices 0
      // and 1, while column 2 gets the multi-line renderer below.
      for (int i = 0; i < jTable.getColumnCount() - 1; i++) {
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	renderer.setHorizontalAlignment(SwingConstants.CENTER);
	jTable.getColumnModel().getColumn(i).setCellRenderer(renderer);
      }
      jTable.getColumnModel().getColumn(2).setCellRenderer(new MultiLineCellRenderer());
      // Preferred widths for columns 0, 1 and 2. The loop needs the table to have at least three
      // columns.
      int[] utilColumnWidth = {100, 150, 350};
      for (int i = 0; i < utilColumnWidth.length; i++)
        jTable.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
    }
    catch (Exception e) {
      // Setup errors are logged and not rethrown, so the panel is still built, with whatever table
      // setup succeeded.
      logger.warning(e.toString());
      logger.throwing(getClass().getName(), "InfoConferenceDetails", e);
    }

    CSH.setHelpIDString(this, "calls.conference_details");
  }

  /**
   * Methode zum Aufbau des Panels.
   */
  private void initialize() {
    setLayout(new BorderLayout());
    // Height 0 leaves the vertical size to the enclosing layout; only the width of 452 is a real
    // preference.
    setPreferredSize(new Dimension(452, 0));
    add(getJCommonScrollPane(), java.awt.BorderLayout.CENTER);
  }

  /**
   * @see views.SSAInfoInterface#getTitle()
   */
  public String getTitle() {
    return ViewsProp.getString("InfoConferenceDetails.12");
  }

  /**
   * Created once on first call. If creation throws, the error is logged and the field may be
   * returned as null.
   */
  private JScrollPane getJScrollTablePane() {
    if (jScrollTablePane == null) {
      try {
        jScrollTablePane = new JScrollPane();
        jScrollTablePane.setName("jScrollTablePane");
        jScrollTablePane.setPreferredSize(new Dimension(300, 100));
        jScrollTablePane.setViewportView(getJTable());

      } catch (Throwable e) {
        logger.warning(e.toString());
        logger.throwing(getClass().getName(), "getJScrollPane", e);
      }
    }
    return jScrollTablePane;
  }

  /**
   * Created once. It is only configured here; the model and the renderers are set in the
   * constructor.
   */
  private JTable getJTable() {
    if (jTable == null) {
      try {
        jTable = new SSATable();
        jTable.setName("jTable");
        jTable.getTableHeader().setDefaultRenderer(new SSAHeaderRenderer(2, true));
        jTable.getTableHeader().setOpaque(false);
        jTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
      } catch (Throwable e) {
        logger.severe(e.toString());
        logger.throwing(getClass().getName(), "getJTable", e);
      }
    }
    return jTable;
  }

  /**
   * @see views.SSAInfoInterface#loadInitialData(boolean)
   */
  public void loadInitialData(boolean reload) throws SSACommException {
    // Runs in a fixed order: clear old conference data, prune the call list, then start
    // monitoring. Any failure in the first two steps is swallowed at fine level.
    logger.entering(getClass().getName(), "loadInitialData");

    //Identifier für das Holen der Basisinformationen
    Session session = mainPane.getSession();
    Switch sw = session.getSw();

    //Alte Objekt entfernen
    try {

      // Clearing the stored conference info means a refresh before new data arrives takes the
      // error branch, rather than showing old parties.
      if (confIdentifier != null) {
        conf = (ConferenceTable.ConferenceInfo) sw.getReferencedObject(confIdentifier);
        if (conf != null) {
	  conf.setConferenceInfo(null);
	}
      }
      if (sw.getAllCalls() != null && sw.getAllCalls().getCallList() != null) {
        // Holds the call list's monitor while it iterates and removes through the iterator, so
        // code locking the same map never sees a half-pruned list.
        synchronized(sw.getAllCalls().getCallList()) {
          Identifier callRef = (Identifier) params.get("CallIdentifier");
          // The call index comes from sub-identifier (2,1) of the CallIdentifier param. Every call
          // entry with a different index is removed, leaving only that call. A missing param
          // throws here; the catch below logs it, and nothing is pruned.
          int index = callRef.getSubIdentifier(2,1).getFirstField().getIntValue();
          for (Iterator iter = sw.getAllCalls().getCallList().values().iterator(); iter.hasNext();) {
            Object element = iter.next();
            if (element != null && ((UniqueCallList.CallInfo) element).getIndex() != index) {
              iter.remove();
	    }
          }
        }
      }
    }
    catch(Exception e) {
      logger.fine("Error while deleting old objects: " + e.toString());
    }

    //Identifier für das Monitoring
    monitorIds = new Identifier[] {
      new Identifier(confIdentifier).concat(new int[] {1}),
      confIdentifier.concat(new int[] {1, 1, -1, 0})
    };

    try {
      // If starting the monitoring fails, the same identifiers are released before the exception
      // is rethrown, so no partial subscription stays active.
      session.monitorData(monitorIds, mainPane.getStatusProgressBar(),
				100, true);
    }
    catch(SSACommException e) {
      session.stopMonitoringData(monitorIds);
      throw e;
    }

    logger.exiting(getClass().getName(), "loadInitialData");
  }

  /**
   * Listener-Beziehungen herstellen
   * 
   * @see views.SSAPanel#startDataObjectListeners()
   */
  public void startDataObjectListeners() {
    // Re-resolves the conference, because loadInitialData may have caused the switch to hold a new
    // object. Registers this panel only if an object is found.
    logger.entering(getClass().getName(), "startDataObjectListeners");

    Session session = mainPane.getSession();
    Switch sw = session.getSw();

    if (confIdentifier != null) {
      conf = (ConferenceTable.ConferenceInfo) sw.getReferencedObject(confIdentifier);
    }
    if (conf != null) {
      conf.addDataObjectListener(this);
      logger.finest("Listener for the conference object added.");
    }

    logger.exiting(getClass().getName(), "startDataObjectListeners");
  }

  /**
   * Listener-Beziehungen wieder abmelden
   * 
   * @see views.SSAPanel#stopDataObjectListeners()
   */
  public void stopDataObjectListeners(String newNodeIdent) {
    // Model updates are stopped only when a conference was found; newNodeIdent is not used here.
    logger.entering(getClass().getName(), "stopDataObjectListeners");

    if (conf != null) {
      conf.removeDataObjectListener(this);
      model.stopDataUpdates();
    }

    logger.exiting(getClass().getName(), "stopDataObjectListeners");
  }

  /**
   * Panel mit aktuellen Daten aktualisieren
   * 
   * @see views.SSAPanel#refresh()
   */
  public void refresh() {
    // With a conference and its info present, fills the labels and passes the party list to the
    // model. Otherwise shows the title with a red note, blanks the labels and empties the table.
    logger.entering(getClass().getName(), "refresh");

    try {
      if (conf != null && conf.getConferenceInfo() != null) {
        logger.finest("Refresh display for Conference:\n" + conf);

        Conference cf = conf.getConferenceInfo();
        jNumberValue.setText(getValue(conf.getConferenceName()));
        jTypeValue.setText(getValueLocalized(cf.getConferenceType()));

        // Konferenzpartner als Detailinformation darstellen
        model.updateData(cf.getConferenceParties());
      }
      else {
        StringBuffer sb = new StringBuffer("<html>");
	sb.append(getTitle());
	sb.append("     <font color=#FF0000>");
	sb.append(ViewsProp.getString("InfoConferenceDetails.24"));
	sb.append("</font></html>");
        // The title label is changed only in this branch. getPrintData and doSave compare it with
        // getTitle() to detect this state.
        jTitleLabel.setText(sb.toString());
	jNumberValue.setText("");
	jTypeValue.setText("");
	model.updateData(null);
      }
    }
    catch (Exception e) {
      logger.warning(e.toString());
      logger.throwing(getClass().getName(), "refresh", e);
    }

    logger.exiting(getClass().getName(), "refresh");
  }

  /**
   * Monitoring beenden
   * 
   * @see views.SSAPanel#stopMonitoring()
   */
  public void stopMonitoring(String newNodeIdent) {
    // A next node starting with "sw.19" only releases this panel's identifiers. Any other node, or
    // null, also releases the call's sub-identifiers 9 and 12, turns off timestamping and stops
    // the trace events.
    logger.entering(getClass().getName(), "stopMonitoring");

    try {
      if (newNodeIdent == null || !newNodeIdent.startsWith("sw.19")) {
        mainPane.getSession().stopMonitoringData(monitorIds);

	Identifier callRef = (Identifier) params.get("CallIdentifier");
	if (callRef != null) {
          mainPane.getSession().stopMonitoringData(new Identifier[] {
                                callRef.concat(new int[] {9}),
                                callRef.concat(new int[] {12})});
        }

	mainPane.getSession().disableTimestamping();
	mainPane.getSession().getSw().getTraceEvents().stop();
      }
      else {
        mainPane.getSession().stopMonitoringData(monitorIds);
      }
    }
    catch (SSACommException e) {
      // Communication errors are logged and not passed on, so callers always continue.
      logger.warning(e.getLocalizedMessage());
      logger.throwing(getClass().getName(), "stopMonitoring", e);
    }

    logger.exiting(getClass().getName(), "stopMonitoring");
  }

  /**
   * @see data.DataObjectListener#dataUpdated(data.DataObjectEvent)
   */
  public void dataUpdated(DataObjectEvent e) {
    // Events are dropped while paused; actionResume makes up for that with one refresh.
    logger.entering(getClass().getName(), "dataUpdated");

    if (!pauseMode) {
      if (confIdentifier != null) {
        ConferenceTable.ConferenceInfo newConf = (ConferenceTable.ConferenceInfo)
	           mainPane.getSession().getSw().getReferencedObject(confIdentifier);
        // This compares object references. The listener moves only when the switch now returns a
        // different object for confIdentifier, including changes to or from null.
        if (newConf != conf) {
	  if (conf != null) {
            conf.removeDataObjectListener(this);
	    logger.finest("Listener for the conference object removed.");
	  }
	  conf = newConf;
	  if (conf != null) {
            conf.addDataObjectListener(this);
	    logger.finest("Listener for the conference object added.");
	  }
	}
      }
      refresh();
    }

    logger.exiting(getClass().getName(), "dataUpdated");
  }

  /**
   * @see views.SSAInfoInterface#updateChilds()
   */
  public boolean updateChilds() {
    return true;
  }

  /**
   * @see views.SSAInfoInterface#actionPause()
   */
  public void actionPause() {
    // Sets both the panel flag and the model flag, so neither the labels nor the table rows update
    // while paused.
    pauseMode = true;
    model.setPauseMode(true);
  }

  /**
   * @see views.SSAInfoInterface#actionResume()
   */
  public void actionResume() {
    pauseMode = false;
    model.setPauseMode(pauseMode);
    // A refresh is needed here, since any updates that came in during the pause were discarded.
    refresh();
  }

  /**
   * @see views.SSAInfoInterface#canPauseResume()
   */
  public boolean canPauseResume() {
    return true;
  }

  /**
   * @see views.SSAInfoInterface#isPauseResumePossible()
   */
  public boolean isPauseResumePossible() {
    return true;
  }

  /**
   * Describes the call end that is not in a conference: the IEnd if its conference id is null,
   * else the REnd under the same test. The boolean tells Call which end to use. Returns "" for a
   * null call or when neither end qualifies.
   */
  final String getEndInformations(Call ca) {
    String text = "";
    Switch sw = mainPane.getSession().getSw();
    if (ca != null) {
      if (ca.getIEnd() != null && ca.getIEnd().getConferenceId() == null) {
        text = ca.getEndInformations(sw, true);
      }
      else if (ca.getREnd() != null && ca.getREnd().getConferenceId() == null) {
        text = ca.getEndInformations(sw, false);
      }
    }
    return text;
  }

  /**
   * Uses the same choice as getEndInformations but returns the end itself, or null. The caller
   * must pass a non-null call.
   */
  final static CallEnd getOtherEnd(Call call) {
    CallEnd ce = null;
    if (call.getIEnd() != null && call.getIEnd().getConferenceId() == null) {
      ce = call.getIEnd();
    }
    else if (call.getREnd() != null && call.getREnd().getConferenceId() == null) {
      ce = call.getREnd();
    }
    return ce;
  }

  /**
   * @see views.SSAInfoInterface#canBack()
   */
  public boolean canBack() {
    return true;
  }

  /**
   * @see views.SSAInfoInterface#isBackPossible()
   */
  public boolean isBackPossible() {
    return true;
  }

  /**
   * @see views.SSAInfoInterface#canPrint()
   */
  public boolean canPrint() {
    return true;
  }

  /**
   * @see views.SSAInfoInterface#isPrintPossible()
   */
  public boolean isPrintPossible() {
    return true;
  }

  /**
   * @see views.SSAInfoInterface#getPrintData()
   */
  public Vector getPrintData() {
    // Builds a Vector of PrintManager markers and String arrays: a heading, a blank separator, a
    // two-column block of the three label pairs, then the rows from getTableData.
    Vector printData = new Vector();
    String[] data;
    String[] separator = new String[1];
    separator[0] = new String("");

    printData.add(PrintManager.START_H1);
    data = new String[1];
    data[0] = new String(getTitle());
    // When refresh has put the error text in the title label, the label differs from getTitle(),
    // so text "59" is added to the printed heading.
    if (!data[0].equalsIgnoreCase(jTitleLabel.getText())) {
      data[0] += " " + ViewsProp.getString("InfoConferenceDetails.59");
    }
    printData.add(data);
    printData.add(PrintManager.END_H1);
    printData.add(separator);

    printData.add(PrintManager.START_COLS);
    data = new String[2];
    data[0] = new String(jNumberText.getText());
    data[1] = new String(jNumberValue.getText());
    printData.add(data);
    data = new String[2];
    data[0] = new String(jTypeText.getText());
    data[1] = new String(jTypeValue.getText());
    printData.add(data);
    data = new String[2];
    data[0] = new String(jRecordText.getText());
    data[1] = new String(jRecordValue.getText());
    printData.add(data);
    printData.add(PrintManager.END_COLS);
    printData.add(separator);

    printData.addAll(getTableData(jTable));

    return printData;
  }

  /**
   * @see views.SSAInfoInterface#canSave()
   */
  public boolean canSave() {
    return true;
  }

  /**
   * @see views.SSAInfoInterface#isSavePossible()
   */
  public boolean isSavePossible() {
    return true;
  }

  /**
   * @see views.SSAInfoInterface#doSave(java.io.FileOutputStream)
   */
  protected void doSave(FileOutputStream fos) {
    // Writes two formatted blocks: first the title and the three label lines, then the table, with
    // its header and rows taken from the table's current sorted view.
    String[][] text;
    String title;
    PrintWriter out = getLocalizedPrintWriter(fos);

    text = new String[6][1];

    title = getTitle();
    // The same error-state check as getPrintData, here adding text "61".
    if (!title.equalsIgnoreCase(jTitleLabel.getText())) {
      title += " " + ViewsProp.getString("InfoConferenceDetails.61");
    }
    text[0][0] = title;
    text[1][0] = "";
    text[2][0] = jNumberText.getText() + " " + jNumberValue.getText();
    text[3][0] = jTypeText.getText() + " " + jTypeValue.getText();
    text[4][0] = jRecordText.getText() + " " + jRecordValue.getText();
    text[5][0] = "";
    printFormatted(out, text);

    // One header row and one "-" row, then two slots per table row. Example: 3 rows and 3 columns
    // give an 8x3 array; indices 2, 4 and 6 hold table rows 0, 1 and 2.
    text = new String[jTable.getRowCount()*2 + 2][jTable.getColumnCount()];

    for (int i = 0; i < text[0].length; i++) {
      text[0][i] = jTable.getColumnName(i);
      text[1][i] = "-";
    }
    for (int i = 2; i < text.length; i+=2) {
      for (int j = 0; j < text[i].length; j++) {
        // (i-2)/2 maps the array slot to a table row: slot 2 reads row 0 and slot 4 reads row 1.
        // Null cells are written as "".
        Object value = jTable.getValueAt((i-2)/2, j);
	if (value != null) {
	  text[i][j] = new String(value.toString());
	}
	else {
	  text[i][j] = "";
	}
      }
      // The slot after each data row is set to null as a whole, not filled with cells.
      text[i+1] = null;
    }

    printFormatted(out, text);
    out.flush();
  }

  /**
   * This method initializes jCommonScrollPane
   *
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getJCommonScrollPane() {
    // Created once; it wraps the panel that holds the labels and the table.
    if (jCommonScrollPane == null) {
      try {
        jCommonScrollPane = new JScrollPane();
        jCommonScrollPane.setName("jCommonScrollPane");
        jCommonScrollPane.setViewportView(getJCommonPanel());
      } catch (Throwable e) {
        logger.warning(e.toString());
        logger.throwing(getClass().getName(), "getJCommonScrollPane", e);
      }
    }
    return jCommonScrollPane;
  }

  /**
   * This method initializes jCommonPanel
   *
   * @return javax.swing.JPanel
   */
  private JPanel getJCommonPanel() {
    // Grid layout: row 0 holds the bold title across both columns. Rows 1 to 3 pair text and value
    // labels for number, type and recording in columns 0 and 1. Row 4 holds the table across both
    // columns, with weights of 1 so it takes all extra space.
    if (jCommonPanel == null) {
      try {
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.ipadx = 20;
        gridBagConstraints1.ipady = 5;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 0, 0);
        gridBagConstraints1.gridy = 3;
        jRecordValue = new JLabel();
        jRecordValue.setName("jRecordValue");
        // Starting text, shown until the model's afterUpdateRow sets the recording state.
        jRecordValue.setText(ViewsProp.getString("InfoConferenceDetails.52"));
        GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
        gridBagConstraints13.gridx = 0;
        gridBagConstraints13.ipadx = 20;
        gridBagConstraints13.ipady = 5;
        gridBagConstraints13.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints13.insets = new java.awt.Insets(0, 5, 0, 0);
        gridBagConstraints13.gridy = 3;
        jRecordText = new JLabel();
        jRecordText.setName("jRecordText");
        jRecordText.setText(ViewsProp.getString("InfoConferenceDetails.53"));
        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints12.gridy = 4;
        gridBagConstraints12.weightx = 1.0;
        gridBagConstraints12.weighty = 1.0;
        gridBagConstraints12.gridx = 0;
        gridBagConstraints12.insets = new java.awt.Insets(10, 0, 0, 0);
        gridBagConstraints12.gridwidth = 2;
        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
        gridBagConstraints11.gridx = 1;
        gridBagConstraints11.ipadx = 10;
        gridBagConstraints11.ipady = 5;
        gridBagConstraints11.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints11.insets = new java.awt.Insets(0, 10, 0, 0);
        gridBagConstraints11.gridy = 2;
        jTypeValue = new JLabel();
        jTypeValue.setName("jTypeValue");
        GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.gridx = 0;
        gridBagConstraints10.ipadx = 20;
        gridBagConstraints10.ipady = 5;
        gridBagConstraints10.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints10.insets = new java.awt.Insets(0, 5, 0, 0);
        gridBagConstraints10.gridy = 2;
        jTypeText = new JLabel();
        jTypeText.setText(ViewsProp.getString("InfoConferenceDetails.55"));
        jTypeText.setName("jTypeText");
        GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        gridBagConstraints9.gridx = 1;
        gridBagConstraints9.ipadx = 10;
        gridBagConstraints9.ipady = 5;
        gridBagConstraints9.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints9.insets = new java.awt.Insets(0, 10, 0, 0);
        gridBagConstraints9.gridy = 1;
        jNumberValue = new JLabel();
        jNumberValue.setName("jNumberValue");
        GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
        gridBagConstraints8.gridx = 0;
        gridBagConstraints8.ipadx = 20;
        gridBagConstraints8.ipady = 5;
        gridBagConstraints8.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints8.insets = new java.awt.Insets(0, 5, 0, 0);
        gridBagConstraints8.gridy = 1;
        jNumberText = new JLabel();
        jNumberText.setName("jNumberText");
        jNumberText.setText(ViewsProp.getString("InfoConferenceDetails.57"));
        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.ipady = 10;
        gridBagConstraints7.weightx = 0.0D;
        gridBagConstraints7.ipadx = 10;
        gridBagConstraints7.gridwidth = 2;
        gridBagConstraints7.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints7.gridy = 0;
        jTitleLabel = new JLabel();
        jTitleLabel.setName("jTitleLabel");
        // Starts with the plain title; refresh swaps in the red error note when no conference data
        // is available.
        jTitleLabel.setText(getTitle());
        jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        jTitleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        jCommonPanel = new JPanel();
        jCommonPanel.setName("jCommonPanel");
        jCommonPanel.setLayout(new GridBagLayout());
        jCommonPanel.add(getJScrollTablePane(), gridBagConstraints12);
        jCommonPanel.add(jTitleLabel, gridBagConstraints7);
        jCommonPanel.add(jNumberText, gridBagConstraints8);
        jCommonPanel.add(jNumberValue, gridBagConstraints9);
        jCommonPanel.add(jTypeText, gridBagConstraints10);
        jCommonPanel.add(jTypeValue, gridBagConstraints11);
        jCommonPanel.add(jRecordText, gridBagConstraints13);
        jCommonPanel.add(jRecordValue, gridBagConstraints1);
      } catch (Throwable e) {
        logger.warning(e.toString());
        logger.throwing(getClass().getName(), "getJCommonPanel", e);
      }
    }
    return jCommonPanel;
  }

}
