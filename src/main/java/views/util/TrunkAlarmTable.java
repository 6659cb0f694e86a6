package views.util;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.SortedDataObjectList;
import data.objects.Alarm;
import data.objects.GenericAlarmInfo;
import data.objects.Switch;

import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import main.MainSplitPane;
import main.Session;

import views.SSAInfoPanel;

/** Displays the alarms of a trunk group as a table
 */
public class TrunkAlarmTable extends SSATable implements DataObjectListener {
	/**
	 * Alarm table for one trunk group. It monitors that group's alarms and rebuilds its rows
	 * whenever the switch's alarm list reports a change.
	 */
	private static final long serialVersionUID = 7858969488557211797L;

	private static Logger logger = Logger.getLogger(TrunkAlarmTable.class
			.getName());

	/** Reference to main split pane */
	private MainSplitPane aMainPane = null;

	/** current trunk_group id from table*/
	private Identifier atGroupID = null;

	/**Vector of monitored ids (table grows)*/
	private Vector monitor_ids = new Vector();

	/** Table model specific for alarms*/
	private AlarmTableModel model = null;

	/** Constructor of TrunkAlarmTable Class.
	 * It takes an MainSplitPane and trunk group id.
	 *
	 * @param aMainPane 	references the main app panel
	 * @param atGroupID		current trunk_group id from table
	 */
	public TrunkAlarmTable(MainSplitPane aMainPane, Identifier atGroupID) {
		super();

		this.aMainPane = aMainPane;
		this.atGroupID = atGroupID;

		// Any failure here is only logged, so the table can end up only partly configured.
		try {
			this.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

			this.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

			model = new AlarmTableModel(true, aMainPane.getSession().getSw());
			TableSorter sorter = new TableSorter(model);
			this.setModel(sorter);
			model.setShowingTable(this);

			JTableHeader jAlarmHeader = getTableHeader();
			jAlarmHeader.setOpaque(false);
			jAlarmHeader.setDefaultRenderer(new SSAHeaderRenderer());

			sorter.setTableHeader(jAlarmHeader);

			// Icon column
			getColumnModel().getColumn(0)
			.setCellRenderer(new AlarmTableCellRendererIcon());

			getColumnModel().getColumn(1)
			.setCellRenderer(
					new AlarmTableCellRenderer(SwingConstants.CENTER));

			getColumnModel().getColumn(2)
			.setCellRenderer(
					new AlarmTableCellRenderer(SwingConstants.CENTER));

			getColumnModel().getColumn(3)
			.setCellRenderer(new AlarmTableCellRenderer(true));


			// Column 0 (the icon) is pinned: its max width equals its preferred width and it
			// cannot be resized.
			for (int i = 0; i < AlarmTableModel.ColumnWidth.length; i++) {
				this.getColumnModel().getColumn(i).setPreferredWidth(
						AlarmTableModel.ColumnWidth[i]);
				if (i == 0) {
					this.getColumnModel().getColumn(i).setMaxWidth(
							AlarmTableModel.ColumnWidth[i]);
					this.getColumnModel().getColumn(i).setResizable(false);
				}
			}
		} catch (Throwable e) {
			logger.severe("Can't initialize alarm table: " + e.getMessage());
		}
	}


	/** Start monitoring alarm connected with current trunk_group
	 * @param percentPart specifies the value progress bar should be increased
	 *  									by when load is finished
	 * @throws SSACommException  if somethings goes wrong with monitoring alarms
	 */
	public void loadAlarms(int percentPart) throws SSACommException {
		Session session = aMainPane.getSession();
		// This is reset first, so if the switch has no alarm list, stopMonitoringAlarms later has
		// nothing to stop.
		monitor_ids = new Vector();
		// reload alarms via session
		//Load alarms connected to sensors in vector
		if (session.getSw().getAlarms() != null) {
			monitor_ids = session.getSw().getAlarms().getAlarmsForTrunk(atGroupID);
		}
		if (monitor_ids.size() > 0 && session.isOnline()) {
			// fist clear alarms for this object,
			// otherwise data could become inconsistent
			clearAlarms(monitor_ids);
			try {
				// If monitoring fails, the ids are released before the exception is rethrown.
				// monitor_ids still holds them.
				session.monitorUntilDeleteData(
						(Identifier[]) monitor_ids.toArray(new Identifier[monitor_ids.size()]),
						aMainPane.getStatusProgressBar(), percentPart);
			} catch (SSACommException e) {
				session.stopMonitoringData(
						(Identifier[]) monitor_ids.toArray(new Identifier[monitor_ids.size()]));
				throw e;
			}
		}
	}

	/**
	 * This method clears the alarms referenced by the given ids
	 *
	 */
	private void clearAlarms(Vector ids) {
		Switch sw = aMainPane.getSession().getSw();
		Iterator iter = ids.iterator();
		// Each id is handled on its own, so one failure does not stop the rest. Null ids and
		// objects that are not Alarms are skipped.
		while (iter.hasNext()) {
			try {
				Identifier id = (Identifier) iter.next();
				if (id != null) {
					Object obj = sw.getReferencedObject(id);
					if (obj instanceof Alarm) {
						//Clear alarm
						((Alarm) obj).clear();
					}
				}
			} catch (Exception e) {
				logger.warning(e.toString());
				logger.throwing(getClass().getName(), "deleteAlarms", e); //$NON-NLS-1$
			}
		}
	}

	public void startAlarmsListeners() {
		Switch sw = aMainPane.getSession().getSw();
		if (sw.getAlarms() != null) {
			sw.getAlarms().addDataObjectListener(this);
		}
	}

	public void stopAlarmsListeners() {
		Switch sw = aMainPane.getSession().getSw();
		// stop listening to change events to avoid
		// unnecessary updates
		if (sw.getAlarms() != null) {
			sw.getAlarms().removeDataObjectListener(this);
		}
		// The listener is removed first, so no new change event can feed the model after updates
		// stop.
		model.stopDataUpdates();
	}

	/**
	 * This method refreshes alarms table manualy within this class
	 * no event should be called
	 *
	 */
	public void refreshAlarms() {
		SortedDataObjectList lst = new SortedDataObjectList();

		Session session = aMainPane.getSession();

		Switch sw = session.getSw();
		if (sw.getAlarms() != null) {
			try {
				// Keys run 0, 1, 2, … with null ids skipped. After an exception, the rows
				// collected so far are still passed to the model.
				int iKey = 0;
				Vector alarms = sw.getAlarms().getAlarmsForTrunk(atGroupID);
				Iterator iter = alarms.iterator();
				while (iter.hasNext()) {
					Identifier id = (Identifier) iter.next();
					if (id != null) {
						lst.put(iKey, sw.getReferencedObject(id));
						iKey++;
					}
				}
			} catch (Exception e) {
				logger.warning(e.toString());
				logger.throwing(getClass().getName(), "refresh", e); //$NON-NLS-1$
			}
		}

		// Update table contents
		model.updateData(lst);

		//Invoke Button changes in scheduled loading btn changed appearance
		aMainPane.handleButtonStateChanged();
	}


	/** Stop monitoring alarms connected with current trunk_group*/
	public void stopMonitoringAlarms() {
		try {
			// close all monitored alarms
			if (monitor_ids.size() > 0) {
				aMainPane.getSession().stopMonitoringData(
						(Identifier[]) monitor_ids.toArray(new Identifier[monitor_ids.size()]));
			}
		} catch (SSACommException e) {
			logger.warning(e.getLocalizedMessage());
			logger.throwing(getClass().getName(), "stopMonitoring", e); //$NON-NLS-1$
		}
	}


	/** Check if at least one currently displayed alarm can be deleted.*/
	public boolean isDeleteAllPossible() {
		try {
			// at least one row displayed?
			if (getRowCount() > 0) {
				// True as soon as any displayed row is deletable.
				for (int i = 0; i < getRowCount() ; i++) {
					Alarm alarm = (Alarm) getValueAt(i, -1);
					if (alarm != null) {
						GenericAlarmInfo gai = (GenericAlarmInfo) alarm.getGenericInfo();

						if (gai != null && gai.getDelete() != null
								&& gai.getDelete().isEnabled()) {
							return true;
						}
					}
				}
				return false;
			} else {
				return false;
			}
		} catch (RuntimeException e) {
			logger.fine(new StringBuffer("Delete not possible: ").append(e.getMessage()).toString()); //$NON-NLS-1$
			return false;
		}
	}


	/**
	 * Checks, if the selected alarm can be deleted.
	 * @return <code>true</code> if the selected alarm can be deleted.
	 */
	public boolean isDeletePossible() {
		try {
			if (getSelectedRowCount() > 0) {
				// Check first if all alarms can be deleted at all
				int[] rows = getSelectedRows();
				int count = 0;
				for (int i = 0; i < rows.length; i++) {
					Alarm alarm = (Alarm) getValueAt(rows[i], -1);
					if (alarm != null) {
						GenericAlarmInfo gai = (GenericAlarmInfo) alarm.getGenericInfo();
						if (gai != null && gai.getDelete() != null
								&& gai.getDelete().isEnabled()) {
							count++;
						}
					}
				}
				// True only when every selected row is deletable. One row that is not deletable
				// makes the whole selection undeletable.
				if (count == rows.length)
					return true;
				else
					return false;
			} else {
				return false;
			}
		} catch (RuntimeException e) {
			logger.fine(new StringBuffer("Delete not possible: ").append(e.getMessage()).toString()); //$NON-NLS-1$
			return false;
		}
	}


	/**
	 * Deletes selected alarms
	 */
	public void actionDelete() {
		logger.entering(getClass().getName(), "actionDelete");

		Session session = aMainPane.getSession();
		if (getSelectedRowCount() > 0) {
			// Create a vector of corresponding delete commands
			int[] rows = getSelectedRows();
			Vector ids = new Vector();
			for (int i = 0; i < rows.length; i++) {
				GenericAlarmInfo gai = ((Alarm) getValueAt(rows[i], -1)).getGenericInfo();
				if (gai.getDelete() != null && gai.getDelete().isEnabled()) {

					Identifier alarmIDs[] =
						(Identifier[]) monitor_ids.toArray(new Identifier[0]);

					// Finds the monitored id whose referenced object is this alarm's parent. Every
					// match adds a delete command.
					for(int j = 0; j < alarmIDs.length; j++){
						// find correct monitor id
						if (gai.getParent() != null
								&& gai.getParent().equals(
										session.getSw().getReferencedObject(
												alarmIDs[j]))) {
							// The id extended by concat(new int[1]) is the one actionDeleteAll
							// resolves to the GenericAlarmInfo. The command id is that id with 3
							// appended.
							Identifier id = (Identifier) alarmIDs[j].concat(new int[1]);
							id.append(new int[] { 3 });
							ids.add(id);
						}
					}
				}
			}

			if (ids.size() > 0) {
				// Execute the delete commands in a background thread
				final Identifier idarray[] = (Identifier[]) ids.toArray(new Identifier[0]);
				aMainPane.startInLoadThread(
						new Runnable() {
							public void run() {
								try {
									// Commands run in order. Each adds 100 / n to the progress
									// bar, so 3 commands add 33 each, 99 in total. The first
									// failure skips the rest.
									for (int i = 0; i < idarray.length; i++) {
										aMainPane.getSession().executeCommand(
												idarray[i],
												aMainPane.getStatusProgressBar(), 100 / idarray.length);
									}
								} catch (SSACommException e) {
									logger.warning("Can't execute delete command: "
											+ e.getMessage());
								}
							}
						});
			}
		}
		logger.exiting(getClass().getName(), "actionDelete");
	}


	/**
	 * Deletes all deletable monitored alarms
	 */
	public void actionDeleteAll() {
		logger.entering(getClass().getName(), "actionDeleteAll");

		Session session = aMainPane.getSession();
		// Create a vector of corresponding delete commands
		Vector ids = new Vector();

		Identifier alarmIDs[] =
			(Identifier[]) monitor_ids.toArray(new Identifier[0]);

		//for every active alarm for this trunk
		for(int i = 0; i < alarmIDs.length; i++){
			// This id resolves to the GenericAlarmInfo and, once 3 is appended, becomes the delete
			// command.
			Identifier id = (Identifier) alarmIDs[i].concat(new int[1]);
			GenericAlarmInfo gai = (GenericAlarmInfo)session.getSw().getReferencedObject(id);
			//check if alarm can be deleted
			if (gai.getDelete() != null && gai.getDelete().isEnabled()) {

				id.append(new int[] { 3 });
				ids.add(id);
			}
		}

		if (ids.size() > 0) {
			// Execute the delete commands in a background thread
			final Identifier idarray[] = (Identifier[]) ids.toArray(new Identifier[0]);
			aMainPane.startInLoadThread(
					new Runnable() {
						public void run() {
							try {
								// Same progress split and stop-on-first-failure as in
								// actionDelete.
								for (int i = 0; i < idarray.length; i++) {
									aMainPane.getSession().executeCommand(
											idarray[i],
											aMainPane.getStatusProgressBar(), 100 / idarray.length);
								}
							} catch (SSACommException e) {
								logger.warning("Can't execute delete command: "
										+ e.getMessage());
							}
						}
					});
		}

		logger.exiting(getClass().getName(), "actionDeleteAll");
	}


	/**
	 * Parameter for buttons state
	 * @return Returns true if content of tab can be printed,
	 * 	   		false otherweise.
	 */
	public boolean isPrintPossible() {
		// at least one row displayed?
		if (getRowCount() > 0) {
			return true;
		} else {
			return false;
		}
	}


	/**
	 * Returns the table contents to print.
	 * @return Returns a vector with the table data to print.
	 */
	public Vector getPrintData() {
		return SSAInfoPanel.getTableData(this);
	}


	/**
	 * Returns the table contents for saving: column names, a separator
	 * line, then each row followed by a <code>null</code> entry.
	 */
	public String[][] getSaveData() {
		// With 3 rows there are 8 entries: header, "-" line, then row 0, null, row 1, null, row 2,
		// null.
		String[][] text = new String[getRowCount() * 2 + 2][getColumnCount()];
		for (int i = 0; i < text[0].length; i++) {
			text[0][i] = getColumnName(i);
			text[1][i] = "-"; //$NON-NLS-1$
		}
		// add all rows to this line
		for (int i = 2; i < text.length; i = i + 2) {
			for (int j = 0; j < text[i].length; j++) {
				// Entry i holds table row (i - 2) / 2, so entry 2 is row 0 and entry 4 is row 1.
				Object value = getValueAt((i - 2) / 2, j);
				if (value != null) {
					text[i][j] = new String(value.toString());
				} else {
					text[i][j] = ""; //$NON-NLS-1$
				}
			}
			text[i + 1] = null;
		}

		return text;
	}


	/**
	 * If other tabs are connected to this tab, this method
	 * delivers true, otehrwise false;
	 * @return true
	 */
	public boolean updateChilds() {
		return true;
	}

	/**
	 * Invoked if data of any current alarm was updated
	 *
	 */
	public synchronized void dataUpdated(DataObjectEvent e) {
		// The listener call only schedules work. Monitoring and refresh run in the load thread.
		aMainPane.startInLoadThread(
			new Runnable() {
				public void run() {
					Session session = aMainPane.getSession();

					Vector new_monitor_ids = new Vector();
					Vector act_monitor_ids = new Vector();

					if (session.getSw().getAlarms() != null) {
						act_monitor_ids = session.getSw().getAlarms().getAlarmsForTrunk(atGroupID);
					}

					// Only ids not already in monitor_ids are newly monitored, so an unchanged
					// list causes no traffic.
					Iterator iter = act_monitor_ids.iterator();
					while (iter.hasNext()){
						Identifier id = (Identifier) iter.next();
						if (!monitor_ids.contains(id)) {
							new_monitor_ids.add(id);
						}
					}

					// Start monitoring active alarms
					if (new_monitor_ids.size() > 0 && session.isOnline()) {
						// first clear alarms for this object,
						// otherwise data could become inconsistent
						clearAlarms(new_monitor_ids);
						try {
							session.monitorUntilDeleteData(
									(Identifier[]) new_monitor_ids.toArray(new Identifier[new_monitor_ids.size()]),
									aMainPane.getStatusProgressBar(), 100);
						} catch (SSACommException e1) {
							logger.warning(e1.getLocalizedMessage());
							logger.throwing(getClass().getName(), "monitorUntilDelete", e1); //$NON-NLS-1$
							// keep the failed ids unmonitored so the next update retries them
							act_monitor_ids.removeAll(new_monitor_ids);
							try {
								session.stopMonitoringData(
										(Identifier[]) new_monitor_ids.toArray(new Identifier[new_monitor_ids.size()]));
							} catch (SSACommException e2) {
								logger.warning(e2.getLocalizedMessage());
								logger.throwing(getClass().getName(), "stopMonitoring", e2); //$NON-NLS-1$
							}
						}
					}

					// swap old new for next update
					monitor_ids = act_monitor_ids;

					// Update GUI (in EDT)
					try {
						// Row reads and the rebuild happen on the event thread. The load thread
						// waits until they finish.
						SwingUtilities.invokeAndWait(
							new Runnable() {
								public void run() {
									Vector selectedObjects = new Vector();
									int[] indicies = getSelectedRows();
									for (int i = 0; i < indicies.length; i++) {
										// Selected row objects are saved because refreshAlarms
										// replaces the rows.
										selectedObjects.add(getValueAt(indicies[i], -1));
									}

									refreshAlarms();

									// Try to reselect the objects that had been selected before the update
									Iterator iter1 = selectedObjects.iterator();
									while (iter1.hasNext()) {
										Object selectedObject = iter1.next();
										for (int i = 0; i < getRowCount(); i++) {
											Object currentRowObject = getValueAt(i, -1);
											if (currentRowObject != null
													&& selectedObject != null
													&& selectedObject
													.equals(currentRowObject)) {
												// Rows are reselected by equals(), so an alarm that
												// is still present keeps its selection even if its
												// row moved.
												addRowSelectionInterval(i, i);
											}
										}
									}
								}
							});
					} catch (Exception e) {
						logger.warning(e.toString());
						logger.throwing(getClass().getName(), "dataUpdated - startInLoadThread", e); //$NON-NLS-1$
					}
				}
			}
		);
	}
}
