/*
 * Shows the switch's last system start (time, reason, and who restarted it or why it terminated)
 * and, on request, a live alarm history table beneath it. Layout is built once in the constructor;
 * refresh() copies values from the session's Switch into the labels and feeds the history list
 * into the table model. Capture starts with actionAlarmHistory(), which loads data in the load
 * thread, registers listeners and shows the table; stopMonitoring() undoes this. While capturing,
 * each alarm list change wakes a worker thread that starts monitors for alarm identifiers not yet
 * in monitor_ids. The capturingAlarmHistory flag gates loading, listeners and every history button
 * state.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.objects.AlarmHistoryList;
import data.objects.AlarmList;
import data.objects.Switch;

import java.awt.BorderLayout;
import java.awt.Color;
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
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import main.Session;

import prop.ViewsProp;

import util.PrintManager;

import views.util.AlarmTableCellRenderer;
import views.util.AlarmTableCellRendererIcon;
import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * Informationen ueber den letzten Sytemstart und letzte Beendigungen des
 * Switches.
 */
public class InfoSystemRestart extends SSAInfoPanel implements
		DataObjectListener {

	private static final long serialVersionUID = 8525427113053966860L;

	/**
	 * cachedClass() runs here, during static initialization; the static field cachedClass below
	 * has no initializer, so the Class it stores is kept.
	 */
	static Logger logger = Logger.getLogger(cachedClass().getName());

	/**
	 * Spaltenindizes der Alarm-History-Tabelle
	 */
	private static final int ACTIVE = 0;

	private static final int EVENT = 1;

	private static final int TYPE = 2;

	private static final int LINE = 3;

	private static final int DATE = 4;

	private static final int OCCURRENCES = 5;

	private static final int DESCRIPTION = 6;

	/**
	 * Column names for jAlarmHistoryTable
	 */
	private String[] columnNames = { "", ViewsProp.getString("InfoSystemRestart.6"),
			ViewsProp.getString("InfoSystemRestart.7"), ViewsProp.getString("InfoSystemRestart.8"),
			ViewsProp.getString("InfoSystemRestart.9"), ViewsProp.getString("InfoSystemRestart.10"),
			ViewsProp.getString("InfoSystemRestart.11") };

	// Variable declaration
	private JLabel jTitle = null;

	private JLabel jDateTimeLabel = null;

	private JLabel jDateTimeValue = null;

	private JLabel jReasonLabel = null;

	private JLabel jReasonValue = null;

	private JLabel jUserStackLabel = null;

	private JLabel jUserStackValue = null;

	private JLabel jFillLabel = null;

	// jAlarmHistoryTable components
	private JPanel jAlarmHistoryPanel = null;
	
	JLabel jAlarmHistoryLabel = null;

	private JScrollPane jAlarmHistoryScrollPane = null;

	private SSATable jAlarmHistoryTable = null;

	private boolean pauseMode = false;

	private Vector monitor_ids = new Vector();

	private boolean capturingAlarmHistory = false;

	private UpdateAlarmMonitorThread updateMonitorThread = null;
	
	/**
	 * Java runs field initializers in declaration order, so columnNames is filled before this
	 * model is built; the model's column order must match the ACTIVE..DESCRIPTION indices.
	 */
	private SSATableModel model = new InfoSystemRestartClosure(this, columnNames, false);

	/**
	 * Listener for {@link data.objects.AlarmList} updates
	 * 
	 */
	protected DataObjectListener alarmsListener = new DataObjectListener() {
		public void dataUpdated(DataObjectEvent e) {
			// The thread exists only between startDataObjectListeners() and
			// stopDataObjectListeners(); outside that window alarm changes are ignored.
			if (updateMonitorThread != null) {
				updateMonitorThread.startUpdate();
			}
		}

		public boolean updateChilds() {
			return true;
		}
	};

	/**
	 * Thread to create new alarm monitors when new alarms come in
	 * 
	 */
	private static class UpdateAlarmMonitorThread extends Thread {
		/**
		 * Counts pending update requests: each startUpdate() adds one and each pass of run()
		 * consumes one. For example, three alarm events before the thread wakes give three passes
		 * of startMonitoringForNewAlarms().
		 */
		private int invokeCounter;

		private Object lock;

		final InfoSystemRestart owner;

		/**
		 * Thread to create new alarm monitors when new alarms come in.
		 * 
		 * @param owner
		 *            the owner object
		 */
		UpdateAlarmMonitorThread(InfoSystemRestart owner) {
			this.owner = owner;
			invokeCounter = 0;
			lock = new Object();
		}

		public void run() {
			try {
				// An interrupt during wait() throws InterruptedException and ends the thread; an
				// interrupt while a pass is running is seen here at the next loop check.
				while (!isInterrupted()) {
					synchronized (lock) {
						while (invokeCounter < 1) {
							lock.wait();
						}

						// The lock is released before the monitor work, so startUpdate() can queue
						// further requests during a long pass.
						invokeCounter--;
					}
					logger
							.finer("Start Thread for updating alarm monitors");
					// startMonitoringForNewAlarms() is synchronized on the panel, so this pass and
					// a reload from loadInitialData() never run together.
					owner.startMonitoringForNewAlarms();
					logger.finer("End Thread for updating alarm monitors");
				}
				return;
			} catch (InterruptedException e) {
			}
		}

		public void startUpdate() {
			synchronized (lock) {
				invokeCounter++;
				lock.notifyAll();
			}
		}
	}

	/**
	 * InfoSystemRestart Constructor.
	 */
	public InfoSystemRestart(Hashtable params) {
		super(params);
		// initialize() must come first: it creates jAlarmHistoryTable through
		// getAlarmHistoryPanel(), which initTable() then configures. A failure in initTable() is
		// only logged, leaving a table without sorter or renderers.
		initialize();
		try {
			initTable();
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "InfoSystemRestart", e);
		}
		CSH.setHelpIDString(this, "alarms.last_system_restart");
	}

	/**
	 * Initialisiert die Hauptansicht
	 */
	private void initialize() {
		// Rows: 0 title across two columns, 1 to 3 label/value pairs, 4 the alarm history panel
		// across two columns, 5 a filler label. Rows 4 and 5 both have weighty 1, so they share
		// the spare height.
		GridBagConstraints consAlarmPanel42 = new GridBagConstraints();
		consAlarmPanel42.gridwidth = 2;
		consAlarmPanel42.gridy = 4;
		consAlarmPanel42.fill = GridBagConstraints.BOTH;
		consAlarmPanel42.weighty = 1.0D;
		consAlarmPanel42.gridx = 0;
		jFillLabel = new JLabel();
		jFillLabel.setName("jFillLabel");
		GridBagConstraints consGridBagConstraints5 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints42 = new GridBagConstraints();
		jTitle = new JLabel();
		jTitle.setName("jTitle");
		jDateTimeLabel = new JLabel();
		jDateTimeLabel.setName("jDateTimeLabel");
		jDateTimeValue = new JLabel();
		jDateTimeValue.setName("jDateTimeValue");
		jReasonLabel = new JLabel();
		jReasonLabel.setName("jReasonLabel");
		jReasonValue = new JLabel();
		jReasonValue.setName("jReasonValue");
		jUserStackLabel = new JLabel();
		jUserStackLabel.setName("jUserStackLabel");
		jUserStackValue = new JLabel();
		jUserStackValue.setName("jUserStackValue");
		GridBagConstraints consGridBagConstraints6 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints7 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints8 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints9 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints10 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints11 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints4 = new GridBagConstraints();
		this.setLayout(new GridBagLayout());
		this.setBackground(Color.white);
		jTitle.setFont(new Font("Dialog", Font.BOLD, 12));
		jTitle.setHorizontalAlignment(SwingConstants.CENTER);
		jTitle.setHorizontalTextPosition(SwingConstants.CENTER);
		consGridBagConstraints6.gridx = 0;
		consGridBagConstraints6.gridy = 0;
		consGridBagConstraints6.ipadx = 10;
		consGridBagConstraints6.ipady = 10;
		consGridBagConstraints6.insets = new Insets(0, 0, 0, 0);
		consGridBagConstraints6.gridwidth = 2;
		consGridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
		consGridBagConstraints7.gridx = 0;
		consGridBagConstraints7.gridy = 1;
		consGridBagConstraints8.gridx = 1;
		consGridBagConstraints8.gridy = 1;
		jDateTimeValue.setText("30");
		consGridBagConstraints8.insets = new Insets(0, 0, 0, 0);
		consGridBagConstraints8.ipadx = 10;
		consGridBagConstraints8.ipady = 10;
		consGridBagConstraints8.anchor = GridBagConstraints.WEST;
		consGridBagConstraints7.insets = new Insets(0, 0, 0, 0);
		consGridBagConstraints9.gridx = 0;
		consGridBagConstraints9.gridy = 2;
		consGridBagConstraints10.gridx = 1;
		consGridBagConstraints10.gridy = 2;
		consGridBagConstraints10.ipadx = 10;
		consGridBagConstraints10.ipady = 10;
		consGridBagConstraints10.anchor = GridBagConstraints.WEST;
		consGridBagConstraints11.gridx = 0;
		consGridBagConstraints11.gridy = 3;
		consGridBagConstraints4.gridx = 1;
		consGridBagConstraints4.gridy = 3;
		consGridBagConstraints4.ipadx = 10;
		consGridBagConstraints4.ipady = 10;
		consGridBagConstraints4.anchor = GridBagConstraints.WEST;
		consGridBagConstraints6.weightx = 1.0D;
		consGridBagConstraints6.anchor = GridBagConstraints.WEST;
		consGridBagConstraints7.anchor = GridBagConstraints.WEST;
		consGridBagConstraints7.ipady = 10;
		consGridBagConstraints7.ipadx = 10;
		consGridBagConstraints9.anchor = GridBagConstraints.WEST;
		consGridBagConstraints9.ipadx = 10;
		consGridBagConstraints9.ipady = 10;
		consGridBagConstraints11.anchor = GridBagConstraints.WEST;
		consGridBagConstraints11.ipadx = 10;
		consGridBagConstraints11.ipady = 10;
		consGridBagConstraints5.gridx = 0;
		consGridBagConstraints5.gridy = 4;
		consGridBagConstraints42.gridx = 0;
		consGridBagConstraints42.gridy = 5;
		jFillLabel.setText("");
		// The 1x1 filler label takes up the spare space while the history panel is hidden;
		// stopMonitoring() and actionAlarmHistory() swap their visibility.
		jFillLabel.setPreferredSize(new Dimension(1, 1));
		consGridBagConstraints42.weighty = 1.0D;
		this.add(jFillLabel, consGridBagConstraints42);
		this.add(jTitle, consGridBagConstraints6);
		this.add(jDateTimeLabel, consGridBagConstraints7);
		this.add(jReasonLabel, consGridBagConstraints9);
		this.add(jUserStackLabel, consGridBagConstraints11);
		this.add(jDateTimeValue, consGridBagConstraints8);
		this.add(jReasonValue, consGridBagConstraints10);
		this.add(jUserStackValue, consGridBagConstraints4);
		this.add(getAlarmHistoryPanel(), consAlarmPanel42);
		// Fixes the preferred width at 452 pixels; height 0 leaves the vertical size to the
		// layout.
		Dimension s = new Dimension((int) 452, 0);
		this.setPreferredSize(s);
		jTitle.setText(getTitle());
		jDateTimeLabel.setText(ViewsProp.getString("InfoSystemRestart.1"));
		jReasonLabel.setText(ViewsProp.getString("InfoSystemRestart.2"));
		return;
	}

	/**
	 * Tabellen werden initialisiert
	 */
	private void initTable() {
		TableSorter sorter = new TableSorter(model);
		jAlarmHistoryTable.setModel(sorter);
		model.setShowingTable(jAlarmHistoryTable);
		sorter.setTableHeader(jAlarmHistoryTable.getTableHeader());
		// Sorting starts off because the live view scrolls to the newest row; actionPause() turns
		// it on.
		sorter.setSortingAllowed(false);
		jAlarmHistoryTable.getColumnModel().getColumn(0)
				.setCellRenderer(new AlarmTableCellRendererIcon());
		jAlarmHistoryTable.getColumnModel().getColumn(1)
				.setCellRenderer(new AlarmTableCellRenderer(0));
		jAlarmHistoryTable.getColumnModel().getColumn(2)
				.setCellRenderer(new AlarmTableCellRenderer(0));
		jAlarmHistoryTable.getColumnModel().getColumn(3)
				.setCellRenderer(new AlarmTableCellRenderer(0));
		jAlarmHistoryTable.getColumnModel().getColumn(4)
				.setCellRenderer(new AlarmTableCellRenderer(0));
		jAlarmHistoryTable.getColumnModel().getColumn(5)
				.setCellRenderer(new AlarmTableCellRenderer(0));
		jAlarmHistoryTable.getColumnModel().getColumn(6)
				.setCellRenderer(new AlarmTableCellRenderer(true));

		// Widths follow the column index constants; the icon column is capped at its width of 5
		// and cannot be resized.
		int[] columnWidth = { 5, 50, 50, 50, 75, 50, 300 };
		for (int i = 0; i < columnWidth.length; i++) {
			jAlarmHistoryTable.getColumnModel().getColumn(i).setPreferredWidth(
					columnWidth[i]);
			if (i == 0) {
				// Column for icon doesn't have any name
				jAlarmHistoryTable.getColumnModel().getColumn(i).setMaxWidth(
						columnWidth[i]);
				jAlarmHistoryTable.getColumnModel().getColumn(i).setResizable(
						false);
			}
		}
		jAlarmHistoryTable.setAutoScrollToEnd(true);

	}

	public String getTitle() {
		return ViewsProp.getString("InfoSystemRestart.3");
	}

	/**
	 * Does nothing unless capture is on. The two fixed identifiers are loaded first, then alarm
	 * monitors are set up. monitor_ids is replaced by the current alarm IDs before this, so on
	 * reload startMonitoringForNewAlarms() picks up only alarms that appear after that snapshot.
	 */
	public void loadInitialData(boolean reload) throws SSACommException {
		logger.entering(getClass().getName(), "loadInitialData");
		if (capturingAlarmHistory) {
			// Alarm-History
			Session session = mainPane.getSession();
			monitor_ids = getAlarmIDs();

			try {
				session.retrieveData(new Identifier[] {
						new Identifier(new int[] { 14, 2 }),
						new Identifier(new int[] { 0, -1, 8, 1, -1, 1 }) },
						mainPane.getStatusProgressBar(), 100);

				if (!reload) {
					if (monitor_ids.size() > 0) {
						session
								.monitorUntilDeleteData(
										(Identifier[]) monitor_ids
												.toArray(new Identifier[monitor_ids
														.size()]),
										mainPane.getStatusProgressBar(),
										100);
					}
				} else {
					startMonitoringForNewAlarms();
				}
			} catch (SSACommException e) {
				// On a failure, monitors for every ID in the snapshot are stopped before
				// rethrowing, even those that were never started.
				if (monitor_ids.size() > 0) {
					session.stopMonitoringData((Identifier[]) monitor_ids
							.toArray(new Identifier[monitor_ids.size()]));
				}
				throw e;
			}
		}
		logger.exiting(getClass().getName(), "loadInitialData");
	}

	/**
	 * Collects the identifier of each alarm entry in the switch's alarm map, skipping null entries
	 * and entries without one; with no alarm list the result is empty.
	 */
	private Vector getAlarmIDs() {
		Vector ids = new Vector();

		Switch sw = mainPane.getSession().getSw();
		if (sw.getAlarms() != null) {
			AlarmList.AlarmEntry[] alarms = (AlarmList.AlarmEntry[]) sw.getAlarms().values().toArray(
					new AlarmList.AlarmEntry[0]);
			for (int i = 0; i < alarms.length; i++) {
				if ((alarms[i] != null) && (alarms[i].getAlarm() != null)) {
					Identifier id = alarms[i].getAlarm();
					ids.add(id); // alarm
				}
			}

			return ids;
		}
		return ids;
	}

	/**
	 * The worker thread is created at most once until stopDataObjectListeners() clears it. The
	 * history list listener is added even when the switch has no alarm list.
	 */
	public void startDataObjectListeners() {
		logger.entering(getClass().getName(), "startDataObjectListeners");
		Session session = mainPane.getSession();
		if (capturingAlarmHistory) {
			if (session.getSw().getAlarms() != null) {
				if (updateMonitorThread == null) {
					updateMonitorThread = new UpdateAlarmMonitorThread(this);
					updateMonitorThread.start();
				}

				session.getSw().getAlarms().addDataObjectListener(
						alarmsListener);
			}
			session.getSw().getAlarmHistoryList().addDataObjectListener(this);
		}
		logger.exiting(getClass().getName(), "startDataObjectListeners");
	}

	public void stopDataObjectListeners(String newNodeIdent) {
		logger.entering(getClass().getName(), "stopDataObjectListeners");
		if (capturingAlarmHistory) {
			Switch sw = mainPane.getSession().getSw();
			sw.getAlarmHistoryList().removeDataObjectListener(this);
			if (sw.getAlarms() != null) {
				sw.getAlarms().removeDataObjectListener(alarmsListener);

				// The worker is interrupted and dropped only inside this branch, that is, only
				// when the switch has an alarm list.
				if (updateMonitorThread != null) {
					updateMonitorThread.interrupt();
					updateMonitorThread = null;
				}
			}
			model.stopDataUpdates();
		}
		logger.exiting(getClass().getName(), "stopDataObjectListeners");
	}

	public void refresh() {
		logger.entering(getClass().getName(), "refresh");
		try {
			Switch sw = mainPane.getSession().getSw();
			// Any exception here, such as a missing start time, skips the rest of the update and
			// is only logged.
			jDateTimeValue.setText(sw.getStartTime().toStringDateTime());
			if (sw.getLastRestartReason() != null) {
				jReasonValue.setText(sw.getLastRestartReason()
						.toLocalizedString());
				// Reasons 1 and 2 show who restarted the switch and reason 3 shows the termination
				// cause; for any other reason the user/stack label and value keep their previous
				// text.
				if (sw.getLastRestartReason().equals(2)
						|| sw.getLastRestartReason().equals(1)) {
					jUserStackLabel.setText(ViewsProp.getString("InfoSystemRestart.4"));
					if (sw.getRestartedBy() != null) {
						jUserStackValue.setText(sw.getRestartedBy().toString());
					}
				} else if (sw.getLastRestartReason().equals(3)) {
					jUserStackLabel.setText(ViewsProp.getString("InfoSystemRestart.5"));
					if (sw.getTerminationCause() != null) {
						jUserStackValue.setText(sw.getTerminationCause()
								.toString());
					}
				}
			}
			if (capturingAlarmHistory) {
				jAlarmHistoryLabel.setText(getAlarmHistoryTitle());
				// Pushes the whole history list into the model, then lets the main pane re-check
				// button states, since the row count decides isSavePossible() and
				// isPrintPossible().
				model.updateData(sw.getAlarmHistoryList());
				mainPane.handleButtonStateChanged();
			}
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "refresh", e);
		}
		logger.exiting(getClass().getName(), "refresh");
	}

	public void stopMonitoring(String newNodeIdent) {
		logger.entering(getClass().getName(), "stopMonitoring");
		// Ends capture: stops monitors for all tracked alarm IDs, stops the history list, clears
		// the flag so canAlarmHistory() is true again, and hides the table. A failed stop is only
		// logged, so teardown still completes.
		if (capturingAlarmHistory && (newNodeIdent != "_RELOAD_")) {
			try {
				if (monitor_ids.size() > 0) {
					mainPane
							.getSession()
							.stopMonitoringData(
									(Identifier[]) monitor_ids
											.toArray(new Identifier[monitor_ids
													.size()]));
				}
			} catch (SSACommException e) {
				logger.warning(e.getLocalizedMessage());
				logger.throwing(getClass().getName(), "stopMonitoring", e);
			}
			mainPane.getSession().getSw().getAlarmHistoryList().stopp();
			capturingAlarmHistory = false;
			jAlarmHistoryPanel.setVisible(false);
			jFillLabel.setVisible(true);
		}
		logger.exiting(getClass().getName(), "stopMonitoring");
	}

	public void dataUpdated(DataObjectEvent e) {
		logger.entering(getClass().getName(), "dataUpdated");
		// In pause mode updates are dropped; actionResume() calls refresh() to catch up.
		if (!pauseMode) {
			refresh();
		}

		logger.exiting(getClass().getName(), "dataUpdated");
	}

	public boolean updateChilds() {
		return true;
	}

	public void actionAlarmHistory() {
		// The flag is set before loading so canAlarmHistory() turns false at once and a second
		// click starts nothing. If loading fails, the flag is reset and no listeners are added.
		if (!capturingAlarmHistory) {
			capturingAlarmHistory = true;
			mainPane.startInLoadThread(new Runnable() {
				public void run() {
					try {
						loadInitialData(false);
					} catch (SSACommException e) {
						logger.warning(e.toString());
						logger.throwing(getClass().getName(),
								"actionAlarmHistory-run", e);
						capturingAlarmHistory = false;
						return;
					}

					startDataObjectListeners();
					// The history list is started with the session's online state, after its
					// listener is registered.
					mainPane.getSession().getSw().getAlarmHistoryList().start(
							mainPane.getSession().isOnline());
					// Visibility and label changes are passed to the Swing event thread because
					// this code runs in the main pane's load thread.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							jFillLabel.setVisible(false);
							jAlarmHistoryPanel.setVisible(true);
							refresh();
							mainPane.handleButtonStateChanged();
						}
					});
				}
			});
		}

	}

	public boolean canAlarmHistory() {
		return !capturingAlarmHistory;
	}

	public boolean isAlarmHistoryPossible() {
		return true;
	}
	
	public void actionClearAlarmHistory() {
		mainPane.getSession().getSw().getAlarmHistoryList().clearAll();
	}
	
	public boolean canClearAlarmHistory() {
		return capturingAlarmHistory;
	}

	public boolean isClearAlarmHistoryPossible() {
		return true;
	}

	public boolean canSave() {
		return capturingAlarmHistory;
	}

	public boolean isSavePossible() {
		// Saving depends on table rows, while canSave() depends on capture being on.
		if ((jAlarmHistoryTable != null) && (jAlarmHistoryTable.getRowCount() > 0)) {
			return true;
		}
		return false;
	}

	/**
	 * Writes the history title over a row of dashes, then the table with a header row, a dash row,
	 * and each table row at an even index with a null row after it. Example: 3 rows and 7 columns
	 * give an array of 3*2+2 = 8 rows; indices 2, 4 and 6 hold table rows 0, 1 and 2, and indices
	 * 3, 5 and 7 are null.
	 */
	protected void doSave(FileOutputStream fos) {
		PrintWriter out = getLocalizedPrintWriter(fos);
		String[][] text = new String[2][1];
		text[0][0] = getAlarmHistoryTitle();
		text[1][0] = "-";
		printFormatted(out, text);
		out.println();
		text = new String[(jAlarmHistoryTable.getRowCount() * 2) + 2][jAlarmHistoryTable
				.getColumnCount()];
		for (int i = 0; i < text[0].length; i++) {
			text[0][i] = jAlarmHistoryTable.getColumnName(i);
			text[1][i] = "-";
		}
		for (int i = 2; i < text.length; i += 2) {
			for (int j = 0; j < text[i].length; j++) {
				// (i - 2) / 2 maps array row 2 to table row 0, row 4 to table row 1, and so on.
				// Values come from the sorted view, so a paused, sorted table is saved in its
				// displayed order.
				Object value = jAlarmHistoryTable.getValueAt((i - 2) / 2, j);
				if (value != null) {
					text[i][j] = new String(value.toString());
				} else {
					text[i][j] = "";
				}
			}
			text[i + 1] = null;
		}
		printFormatted(out, text);
		out.flush();
	}

	public boolean canPrint() {
		return capturingAlarmHistory;
	}

	public boolean isPrintPossible() {
		if ((jAlarmHistoryTable != null) && (jAlarmHistoryTable.getRowCount() > 0)) {
			return true;
		}
		return false;
	}

	/**
	 * Print order: the three label/value pairs inside START_COLS/END_COLS, a single empty row as
	 * separator, the history title as an H1 heading, then the table rows from getTableData().
	 */
	public Vector getPrintData() {
		Vector printData = new Vector();
		String[] data = null;
		String[] separator = new String[1];
		separator[0] = new String("");

		printData.add(PrintManager.START_COLS);
		data = new String[2];
		data[0] = new String(jDateTimeLabel.getText());
		data[1] = new String(jDateTimeValue.getText());
		printData.add(data);
		data = new String[2];
		data[0] = new String(jReasonLabel.getText());
		data[1] = new String(jReasonValue.getText());
		printData.add(data);
		data = new String[2];
		data[0] = new String(jUserStackLabel.getText());
		data[1] = new String(jUserStackValue.getText());
		printData.add(data);
		printData.add(PrintManager.END_COLS);

		printData.add(separator);

		printData.add(PrintManager.START_H1);
		data = new String[1];
		data[0] = new String(getAlarmHistoryTitle());
		printData.add(data);
		printData.add(PrintManager.END_H1);
		if (jAlarmHistoryTable != null) {
			printData.addAll(getTableData(jAlarmHistoryTable));
		}
		return printData;
	}

	/**
	 * Pausing freezes the model, allows sorting by header and stops auto-scrolling; actionResume()
	 * reverses all three and refreshes.
	 */
	public void actionPause() {
		pauseMode = true;
		model.setPauseMode(true);
		((TableSorter) jAlarmHistoryTable.getModel()).setSortingAllowed(true);
		jAlarmHistoryTable.setAutoScrollToEnd(false);
	}

	public void actionResume() {
		pauseMode = false;
		model.setPauseMode(false);
		((TableSorter) jAlarmHistoryTable.getModel()).setSortingAllowed(false);
		jAlarmHistoryTable.setAutoScrollToEnd(true);
		refresh();
	}

	public boolean canPauseResume() {
		return capturingAlarmHistory;
	}

	public boolean isPauseResumePossible() {
		return true;
	}

	//
	// AlarmTable
	//
	/**
	 * Liefert jAlarmHistoryPanel
	 * 
	 * @return JPanel
	 */
	private JPanel getAlarmHistoryPanel() {
		// Built lazily and hidden until capture starts. Any Throwable is logged and the field may
		// stay null, which initialize() then adds to the layout.
		if (jAlarmHistoryPanel == null) {
			try {
				jAlarmHistoryLabel = new JLabel();
				jAlarmHistoryLabel.setName("jAlarmHistoryLabel");
				jAlarmHistoryLabel.setText(getAlarmHistoryTitle());
				jAlarmHistoryLabel.setHorizontalAlignment(SwingConstants.CENTER);
				jAlarmHistoryLabel
						.setHorizontalTextPosition(SwingConstants.CENTER);
				jAlarmHistoryLabel.setFont(new Font("MS Sans Serif", Font.BOLD,
						12));
				jAlarmHistoryLabel.setBorder(BorderFactory.createEmptyBorder(
						10, 0, 5, 0));
				jAlarmHistoryPanel = new JPanel();
				jAlarmHistoryPanel.setName("jAlarmHistoryPanel");
				jAlarmHistoryPanel.setLayout(new BorderLayout());
				jAlarmHistoryPanel.setVisible(false);
				jAlarmHistoryPanel.add(jAlarmHistoryLabel, BorderLayout.NORTH);
				jAlarmHistoryPanel.add(getJAlarmHistoryScrollPane(),
						BorderLayout.CENTER);
			} catch (Throwable e) {
				logger.warning(e.toString());
				logger.throwing(getClass().getName(),
						"getAlarmHistoryPanel", e);
			}
		}

		return jAlarmHistoryPanel;
	}

	/**
	 * Returns the entry count, a text from the properties and the history list's start time while
	 * capturing, and no text otherwise. If reading the list fails, it returns a fixed text from
	 * the properties.
	 */
	final String getAlarmHistoryTitle() {
		StringBuffer sb = new StringBuffer();
		
		try {
			if (capturingAlarmHistory) {
				AlarmHistoryList list = mainPane.getSession().getSw().getAlarmHistoryList();
				sb.append(list.size()).append(' ').append(ViewsProp.getString("InfoSystemRestart.16")).append(' ')
				.append(list.getStartTime().toStringDateTime());
			}
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(),
					"getAlarmHistoryTitle", e);
			return ViewsProp.getString("InfoSystemRestart.17");
		}
		
		return sb.toString();
	}

	/**
	 * Liefert jAlarmHistoryScrollPane
	 * 
	 * @return JScrollPane
	 */
	private JScrollPane getJAlarmHistoryScrollPane() {
		if (jAlarmHistoryScrollPane == null) {
			try {
				jAlarmHistoryScrollPane = new JScrollPane();
				jAlarmHistoryScrollPane.setName("jAlarmHistoryScrollPane");
				jAlarmHistoryScrollPane
						.setViewportView(getJAlarmHistoryTable());
			} catch (Throwable e) {
				logger.warning(e.toString());
				logger.throwing(getClass().getName(),
						"getAlarmHistoryScrollPane", e);
			}
		}
		return jAlarmHistoryScrollPane;
	}

	/**
	 * Liefert jAlarmHistoryTable
	 * 
	 * @return JTable
	 */
	private JTable getJAlarmHistoryTable() {
		// Row selection is disabled; the header uses left-aligned SSAHeaderRenderer cells. A
		// failure is logged as severe because initTable() needs this table.
		if (jAlarmHistoryTable == null) {
			try {
				jAlarmHistoryTable = new SSATable();
				jAlarmHistoryTable.setName("jAlarmHistoryTable");
				jAlarmHistoryTable.getTableHeader().setDefaultRenderer(
						new SSAHeaderRenderer(SwingConstants.LEFT, true));
				jAlarmHistoryTable.getTableHeader().setOpaque(false);
				jAlarmHistoryTable.setRowSelectionAllowed(false);
			} catch (Throwable e) {
				logger.severe(e.toString());
				logger.throwing(getClass().getName(),
						"getJAlarmHistoryTable", e);
			}
		}
		return jAlarmHistoryTable;
	}

	/**
	 * check the actual alarm list for new alarms and start new monitors.
	 * 
	 * @return true if new monitors where created, else false
	 */
	protected synchronized boolean startMonitoringForNewAlarms() {
		Session session = mainPane.getSession();

		boolean newMonitorsStarted = false;
		Vector new_monitor_ids = new Vector();

		Vector act_monitor_ids = getAlarmIDs();
		// look for new alarm entries in actual alarm list
		for (Iterator iter = act_monitor_ids.iterator(); iter.hasNext();) {
			Identifier id = (Identifier) iter.next();
			if (!monitor_ids.contains(id)) {
				new_monitor_ids.add(id);
			}
		}

		try {
			if (new_monitor_ids.size() > 0) {
				session.monitorUntilDeleteData(
								(Identifier[]) new_monitor_ids
										.toArray(new Identifier[new_monitor_ids
												.size()]),
								mainPane.getStatusProgressBar(), 100);
				newMonitorsStarted = true;
			}
		} catch (SSACommException e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(),
					"startMonitoringForNewAlarms", e);
			// keep the failed ids unmonitored so the next update retries them
			act_monitor_ids.removeAll(new_monitor_ids);
		}
		monitor_ids = act_monitor_ids;

		return newMonitorsStarted;
	}

    static Class cachedClass;
	
    /**
     * Looks up this class by name on first use and caches it; a missing class becomes
     * NoClassDefFoundError, since this runs during static initialization.
     */
    static Class cachedClass() {
		Class clazz = cachedClass;
		if (clazz == null) {
			try {
				clazz = Class.forName("views.InfoSystemRestart");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			cachedClass = clazz;
		}
		return clazz;
	}

}
