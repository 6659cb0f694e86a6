/*
 * Swing panel base that lists alarms in a sortable table and keeps the monitored alarm set in step
 * with the switch's alarm list. Subclasses supply the alarm identifiers through getAlarmIDs; the
 * constructor picks a table model by exact subclass, and initialize wraps that model in a
 * TableSorter inside a scroll pane. loadInitialData clears and starts monitoring the current
 * identifiers. Once startDataObjectListeners registers the panel, each alarm list change runs
 * dataUpdated, which monitors new identifiers on the load thread and then calls refresh on the
 * event thread. monitor_ids is the shared record of what is being monitored, and the delete
 * actions build their command identifiers from it.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.SortedDataObjectList;
import data.objects.Alarm;
import data.objects.GenericAlarmInfo;
import data.objects.Switch;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;

import main.Session;

import views.util.AlarmTableCellRenderer;
import views.util.AlarmTableCellRendererIcon;
import views.util.AlarmTableModel;
import views.util.CallQosAlarmTableModel;
import views.util.SRTPAlarmTableModel;
import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TLSAlarmTableModel;
import views.util.TableSorter;

/**
 * Base panel showing a table of alarms.
 *
 */
public abstract class InfoAlarm extends SSAInfoPanel implements DataObjectListener {
	private static final long serialVersionUID = 5500041247389356581L;
	private static Logger logger = Logger.getLogger(InfoAlarm.class.getName());

	protected JScrollPane jScrollPane = null;

	protected SSATable jAlarmTable = null;
	
	protected JLabel jLabel = null;
	/**
	 * Identifiers currently under monitoring; loadInitialData, dataUpdated and the delete actions
	 * replace or read it, and stopMonitoring releases exactly these.
	 */
	protected Vector monitor_ids = new Vector();
	protected SSATableModel model = null;

	/**
	 * Creates the panel.
	 * 
	 * @param p A hashtable with parameters (null possible).
	 */
	protected InfoAlarm(Hashtable p) {
		super(p);
		// The test is exact class equality, so a further subclass of one of the three named panels
		// falls through to the generic AlarmTableModel. The model must exist before initialize
		// runs, because getJTable wraps it in the sorter.
		if (getClass() == InfoAlarmCallQoS.class)
			model = new CallQosAlarmTableModel(true, mainPane.getSession().getSw());
		else if (getClass() == InfoAlarmTLS.class)
			model = new TLSAlarmTableModel(true, mainPane.getSession().getSw());
		else if (getClass() == InfoAlarmSRTP.class)
			model = new SRTPAlarmTableModel(true, mainPane.getSession().getSw());
		else
			model = new AlarmTableModel(true, mainPane.getSession().getSw());
		initialize();
	}

	/**
	 * This method initializes this panel.
	 * 
	 */
	protected void initialize() {
		BorderLayout layout = new BorderLayout();
		layout.setVgap(10);

		jLabel = new JLabel();
		jLabel.setName("jLabel");
		jLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		jLabel.setText(getTitle());
		jLabel.setHorizontalAlignment(SwingConstants.CENTER);

		setPreferredSize(new Dimension(452, 0));
		setLayout(layout);
		add(jLabel, BorderLayout.NORTH);
		add(getJScrollPane(), BorderLayout.CENTER);
	}

	/**
	 * This method initializes component JScrollPane.
	 * 
	 * @return The scroll pane.
	 */
	protected JScrollPane getJScrollPane() {
		// Built lazily on first call; any Throwable during construction is logged instead of
		// thrown, so the panel is still laid out even if the table setup failed.
		if (jScrollPane == null) {
			try {
				jScrollPane = new JScrollPane();
				jScrollPane.setName("jScrollPane");
				jScrollPane.setViewportView(getJTable());
			} catch (Throwable t) {
				logger.severe(t.toString());
				logger.throwing(getClass().getName(),"getJScrollPane", t);
			}
		}
		return jScrollPane;
	}

	/**
	 * This method initializes component alarmTable.
	 * 
	 * @return The table.
	 */
	protected JTable getJTable() {
		// Built once; a Throwable part way through is logged, and the partly configured table is
		// still returned.
		if (jAlarmTable == null) {
			try {
				jAlarmTable = new SSATable();
				jAlarmTable.setName("jAlarmTable");
				jAlarmTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
				jAlarmTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
				// Every selection change asks the panel to update its button states, which depend
				// on isDeletePossible and the other checks below.
				jAlarmTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						logger.finest("ListSelectionEvent");
						fireButtonStateChanged();
					}
				});

				// The table shows the sorter, not the model, so row indices used with jAlarmTable
				// are view indices that the sorter maps back to model rows.
				TableSorter sorter = new TableSorter(model);

				jAlarmTable.setModel(sorter);
				model.setShowingTable(jAlarmTable);

				JTableHeader jAlarmHeader = jAlarmTable.getTableHeader();
				jAlarmHeader.setOpaque(false);
				jAlarmHeader.setDefaultRenderer(new SSAHeaderRenderer());
				sorter.setTableHeader(jAlarmHeader);

				// Each specialised branch takes its column count from its model's ColumnWidth
				// array; in every branch column 0 gets a fixed width (maximum equals preferred)
				// and cannot be resized.
				if (getClass() == InfoAlarmCallQoS.class) {
					for (int i = 0; i < CallQosAlarmTableModel.ColumnWidth.length; i++) {
						jAlarmTable.getColumnModel().getColumn(i).setCellRenderer(new AlarmTableCellRenderer(SwingConstants.CENTER));
					}
					for (int i = 0; i < CallQosAlarmTableModel.ColumnWidth.length; i++) {
						jAlarmTable.getColumnModel().getColumn(i).setPreferredWidth(CallQosAlarmTableModel.ColumnWidth[i]);
						if (i == 0) {
							jAlarmTable.getColumnModel().getColumn(i).setMaxWidth(CallQosAlarmTableModel.ColumnWidth[i]);
							jAlarmTable.getColumnModel().getColumn(i).setResizable(false);
						}
					}
				} else if (getClass() == InfoAlarmTLS.class) {
					for (int i = 0; i < TLSAlarmTableModel.ColumnWidth.length; i++) {
						jAlarmTable.getColumnModel().getColumn(i).setCellRenderer(new AlarmTableCellRenderer(SwingConstants.CENTER));
					}
					for (int i = 0; i < TLSAlarmTableModel.ColumnWidth.length; i++) {
						jAlarmTable.getColumnModel().getColumn(i).setPreferredWidth(TLSAlarmTableModel.ColumnWidth[i]);
						if (i == 0) {
							jAlarmTable.getColumnModel().getColumn(i).setMaxWidth(TLSAlarmTableModel.ColumnWidth[i]);
							jAlarmTable.getColumnModel().getColumn(i).setResizable(false);
						}
					}
				} else if (getClass() == InfoAlarmSRTP.class) {
					for (int i = 0; i < SRTPAlarmTableModel.ColumnWidth.length; i++) {
						jAlarmTable.getColumnModel().getColumn(i).setCellRenderer(new AlarmTableCellRenderer(SwingConstants.CENTER));
					}
					for (int i = 0; i < SRTPAlarmTableModel.ColumnWidth.length; i++) {
						jAlarmTable.getColumnModel().getColumn(i).setPreferredWidth(SRTPAlarmTableModel.ColumnWidth[i]);
						if (i == 0) {
							jAlarmTable.getColumnModel().getColumn(i).setMaxWidth(SRTPAlarmTableModel.ColumnWidth[i]);
							jAlarmTable.getColumnModel().getColumn(i).setResizable(false);
						}
					}
				} else {
					// The generic layout assumes at least four columns: an icon renderer for
					// column 0, centred text for columns 1 and 2, and the boolean-constructed
					// renderer for column 3.
					jAlarmTable.getColumnModel().getColumn(0).setCellRenderer(new AlarmTableCellRendererIcon());
					jAlarmTable.getColumnModel().getColumn(1).setCellRenderer(new AlarmTableCellRenderer(SwingConstants.CENTER));
					jAlarmTable.getColumnModel().getColumn(2).setCellRenderer(new AlarmTableCellRenderer(SwingConstants.CENTER));
					jAlarmTable.getColumnModel().getColumn(3).setCellRenderer(new AlarmTableCellRenderer(true));

					for (int i = 0; i < AlarmTableModel.ColumnWidth.length; i++) {
						jAlarmTable.getColumnModel().getColumn(i).setPreferredWidth(AlarmTableModel.ColumnWidth[i]);
						if (i == 0) {
							jAlarmTable.getColumnModel().getColumn(i).setMaxWidth(AlarmTableModel.ColumnWidth[i]);
							jAlarmTable.getColumnModel().getColumn(i).setResizable(false);
						}
					}
				}
			} catch (Throwable t) {
				logger.warning(t.toString());
				logger.throwing(getClass().getName(),"getJTable", t);
			}
		}
		return jAlarmTable;
	}

	/**
	 * This method reload the information.
	 */
	public void loadInitialData(boolean complete_refresh) throws SSACommException {
		logger.entering(getClass().getName(), "loadInitialData");
		Session session = mainPane.getSession();
		// monitor_ids is always replaced here; if the subclass returns no identifiers, nothing is
		// cleared or monitored and the set becomes empty.
		monitor_ids = getAlarmIDs();
		// Get all important object fields
		if (monitor_ids.size() > 0) {
			// Existing alarm entries are cleared before monitoring starts, so rows from an earlier
			// load are not shown with the new data.
			clearAlarms(monitor_ids);
			try {
				session.monitorUntilDeleteData((Identifier[]) monitor_ids.toArray(new Identifier[monitor_ids.size()]),
					mainPane.getStatusProgressBar(), 100);
			} catch (SSACommException t) {
				// On failure, monitoring is stopped for the whole batch and the exception is
				// rethrown to the caller.
				session.stopMonitoringData((Identifier[]) monitor_ids.toArray(new Identifier[monitor_ids.size()]));
				throw t;
			}
		}
		logger.exiting(getClass().getName(), "loadInitialData");
	}

	/**
	 * Reads all important alarm IDs.
	 * @return All IDs.
	 */
	protected abstract Vector getAlarmIDs();

	/**
	 * Clears the given alarms.
	 * @param ids The IDs of alarm list entries.
	 */
	private void clearAlarms(Vector ids) {
		Switch sw = mainPane.getSession().getSw();
		Iterator iter = ids.iterator();
		// A null identifier or an object that is not an Alarm is skipped, and an exception on one
		// identifier is logged without stopping the loop.
		while (iter.hasNext()) {
			try {
				Identifier id = (Identifier) iter.next();
				if (id != null) {
					Object obj = sw.getReferencedObject(id);
					if (obj instanceof Alarm) {
						((Alarm) obj).clear();
					}
				}
			} catch (Exception e) {
				logger.warning(e.toString());
				logger.throwing(getClass().getName(),"deleteAlarms", e);
			}
		}
	}
	
	/**
	 * This method starts all data object listeners.
	 */
	public void startDataObjectListeners() {
		logger.entering(getClass().getName(), "startDataObjectListeners");
		Session session = mainPane.getSession();
		// Registration only happens when the switch already has an alarm list; otherwise this
		// panel receives no dataUpdated calls.
		if (session.getSw().getAlarms() != null) {
			session.getSw().getAlarms().addDataObjectListener(this);
		}
		logger.exiting(getClass().getName(), "startDataObjectListeners");
	}

	/**
	 * This method stops all data object listeners.
	 */
	public void stopDataObjectListeners(String newNodeIdent) {
		logger.entering(getClass().getName(), "stopDataObjectListeners");
		Switch sw = mainPane.getSession().getSw();
		if (sw.getAlarms() != null) {
			sw.getAlarms().removeDataObjectListener(this);
		}
		// Besides unregistering, this stops the model's own updates, so the table stays frozen
		// until data is loaded again.
		model.stopDataUpdates();
		logger.exiting(getClass().getName(), "stopDataObjectListeners");
	}

	/**
	 * This method refresh the list with the actual data object reference.
	 */
	public void refresh() {
		logger.entering(getClass().getName(), "refresh");
		int iKey = 0;
		// Keys run 0..n-1 in getAlarmIDs order and skip null identifiers, so they stay contiguous.
		// For example, ids [a, null, b] become 0→a and 1→b.
		SortedDataObjectList lst = new SortedDataObjectList();
		Session session = mainPane.getSession();
		Switch sw = session.getSw();
		try {
			Vector alarms = getAlarmIDs();
			for (Iterator iter = alarms.iterator(); iter.hasNext();) {
				Identifier id = (Identifier) iter.next();
				if (id != null) {
					lst.put(iKey, sw.getReferencedObject(id));
					iKey++;
				}
			}
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(),"refresh", e);
		}
		// update the visible table
		model.updateData(lst);
		fireButtonStateChanged();
		logger.exiting(getClass().getName(), "refresh");
	}

	public void stopMonitoring(String newNodeIdent) {
		logger.entering(getClass().getName(), "stopMonitoring");
		// Free all important master objects
		try {
			// A communication failure is only logged, so the caller always continues.
			if (monitor_ids.size() > 0)
				mainPane.getSession()
					.stopMonitoringData((Identifier[]) monitor_ids.toArray(new Identifier[monitor_ids.size()]));
		} catch (SSACommException t) {
			logger.warning(t.getLocalizedMessage());
			logger.throwing(getClass().getName(), "stopMonitoring", t);
		}
		logger.exiting(getClass().getName(), "stopMonitoring");
	}
	
	/**
	 * @see SSAInfoPanel#canSave()
	 */
	public boolean canSave() {
		return true;
	}
	
	/**
	 * @see SSAInfoPanel#isSavePossible()
	 */
	public boolean isSavePossible() {
		// Both save and print need a built table with at least one row.
		if (jAlarmTable != null && jAlarmTable.getRowCount() > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * @see SSAInfoPanel#doSave(FileOutputStream)
	 */
	protected void doSave(FileOutputStream fos) {
		PrintWriter out = getLocalizedPrintWriter(fos);
		String[][] text = new String[2][1];
		text[0][0] = getTitle();
		text[1][0] = "-";
		printFormatted(out, text);
		out.println();	
		// Each table row takes two slots. With 3 rows the array has 8 rows: header at 0, dashes at
		// 1, data at 2, 4 and 6, and null at 3, 5 and 7. The row index (i - 2) / 2 maps the slot
		// back to the table row.
		text = new String[jAlarmTable.getRowCount() * 2 + 2][jAlarmTable.getColumnCount()];
		for (int i = 0; i < text[0].length; i++) {
			text[0][i] = jAlarmTable.getColumnName(i);
			text[1][i] = "-";
		}
		for (int i = 2; i < text.length; i+=2) {		
			for (int j = 0; j < text[i].length; j++) {
				Object value = jAlarmTable.getValueAt((i - 2) / 2, j);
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

	/**
	 * @see SSAInfoPanel#canPrint()
	 */
	public boolean canPrint() {
		return true;
	}
	
	/**
	 * @see SSAInfoPanel#isPrintPossible()
	 */
	public boolean isPrintPossible() {
		if (jAlarmTable != null && jAlarmTable.getRowCount() > 0) {
			return true;
		}
		return false;
	}
		
	public Vector getPrintData() {
		if (jAlarmTable != null) {
			return getTableData(jAlarmTable);	
		}
		// Null means the table was never built.
		return null;
	}	
	
	public void dataUpdated(DataObjectEvent e) {
		// The work runs on the load thread because retrieveData and monitorUntilDeleteData block
		// on communication.
		mainPane.startInLoadThread(new Runnable() {
			public void run() {
				// possibly new alarms to monitor
				Session session = mainPane.getSession();
				Vector new_monitor_ids = new Vector();
				Vector act_monitor_ids = getAlarmIDs();
				for (Iterator iter = act_monitor_ids.iterator(); iter.hasNext();) {
					Identifier id = (Identifier) iter.next();
					// Only identifiers not already in monitor_ids are handled, so each alarm is
					// retrieved and monitored once.
					if (!monitor_ids.contains(id)) {
						new_monitor_ids.add(id);
					}
				}
				if (new_monitor_ids.size() > 0) {
					// When offline, new identifiers are neither cleared nor monitored, but they
					// stay in act_monitor_ids and are stored as monitored below.
					if (session.isOnline()) {
						clearAlarms(new_monitor_ids);
						try {
							session.retrieveData((Identifier[]) new_monitor_ids.toArray(new Identifier[new_monitor_ids.size()]),
								mainPane.getStatusProgressBar(), 100);
							session.monitorUntilDeleteData(
								(Identifier[]) new_monitor_ids.toArray(new Identifier[new_monitor_ids.size()]),
								mainPane.getStatusProgressBar(), 100);
						} catch (SSACommException t) {
							logger.warning(t.getLocalizedMessage());
							logger.throwing(getClass().getName(), "monitorUntilDelete", t);
							// keep the failed ids unmonitored so the next update retries them
							act_monitor_ids.removeAll(new_monitor_ids);
							try {
								session.stopMonitoringData(
										(Identifier[]) new_monitor_ids.toArray(new Identifier[new_monitor_ids.size()]));
							} catch (SSACommException te) {
								logger.warning(te.getLocalizedMessage());
								logger.throwing(getClass().getName(), "stopMonitoring", te);
							}
						}
					}
				}
				// Identifiers that vanished from getAlarmIDs are dropped from monitor_ids here,
				// with no stopMonitoringData call.
				monitor_ids = act_monitor_ids;
				// refresh updates the Swing model and buttons, so it is handed back to the event
				// dispatch thread.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						refresh();
					}
				});
			}
		});
	}
	
	public boolean updateChilds() {
		return true;
	}
	
	/**
	 * Deletes the configuration to the selected alarm.
	 */
	public void actionDelete() {
		logger.entering(getClass().getName(), "actionDelete");
		Session session = mainPane.getSession();
		Identifier[] alarmIDs = null;
		// alarmIDs stays null only if monitor_ids is null.
		if (monitor_ids != null)
			alarmIDs = (Identifier[]) monitor_ids.toArray(new Identifier[0]);
		if (jAlarmTable.getSelectedRowCount() > 0) {
			int[] rows = jAlarmTable.getSelectedRows();
			Vector ids = new Vector();
			for (int i = 0; i < rows.length; i++) {
				// Column -1 is used to fetch the Alarm object behind the view row rather than a
				// cell value.
				GenericAlarmInfo gai = ((Alarm) jAlarmTable.getValueAt(rows[i], -1)).getGenericInfo();
				if (gai.getDelete() != null && gai.getDelete().isEnabled()) {
					for (int j = 0; j < alarmIDs.length; j++) {
						// Every monitored identifier whose referenced object equals the alarm's
						// parent yields one command identifier: that identifier with 0 and then 3
						// appended.
						if (gai.getParent() != null && gai.getParent().equals(session.getSw().getReferencedObject(alarmIDs[j]))) {
							Identifier id = alarmIDs[j].concat(new int[]{0, 3});
							ids.add(id);
						}
					}
				}
			}
			// Execute command
			if (ids.size() > 0) {
				// Commands run one after another on the load thread. Each gets 100 / n of the
				// progress bar in integer steps (3 commands get 33 each), and the first failure
				// ends the remaining commands.
				final Identifier[] idarray = (Identifier[]) ids.toArray(new Identifier[0]);
				mainPane.startInLoadThread(new Runnable() {
					public void run() {
						try {
							for (int i = 0; i < idarray.length; i++) {						
								mainPane.getSession().executeCommand(idarray[i], mainPane.getStatusProgressBar(), 100 / idarray.length);
							}
						} catch (SSACommException t) {              	
							logger.warning("Can't execute delete command: " + t.getMessage());
						}
					}
				});                        
			}
		}
		logger.exiting(getClass().getName(), "actionDelete");
	}

	/**
	 * Deletes all configuration alerts.
	 */
	public void actionDeleteAll() {
		logger.entering(getClass().getName(), "actionDeleteAll");
		Session session = mainPane.getSession();
		Identifier[] alarmIDs = null;
		if (monitor_ids != null)
			alarmIDs = (Identifier[]) monitor_ids.toArray(new Identifier[0]);
		Vector ids = new Vector();
		for (int i = 0; i < alarmIDs.length; i++) {
			// Appending 0 reaches the alarm's GenericAlarmInfo; each referenced object there is
			// cast directly, so every monitored identifier must resolve to one.
			Identifier id = alarmIDs[i].concat(new int[1]);
			GenericAlarmInfo gai = (GenericAlarmInfo) session.getSw().getReferencedObject(id);
			if (gai.getDelete() != null && gai.getDelete().isEnabled()) {
				// append is called for its effect on id, and its return value is ignored. The
				// resulting command path ends in 0, 3, as in actionDelete.
				id.append(new int[]{3});
				ids.add(id);
			}
		}
		// Execute command
		if (ids.size() > 0) {
			final Identifier[] idarray = (Identifier[]) ids.toArray(new Identifier[0]);
			mainPane.startInLoadThread(new Runnable() {
				public void run() {
					try {
						for (int i = 0; i < idarray.length; i++) {
							mainPane.getSession().executeCommand(idarray[i], mainPane.getStatusProgressBar(), 100 / idarray.length);
						}
					} catch (SSACommException t) {              	
						logger.warning("Can't execute delete command: " + t.getMessage());
					}
				}
			});                        
		}
		logger.exiting(getClass().getName(), "actionDeleteAll");
	}

	public boolean canDelete() {
		return true;
	}
	
	public boolean canDeleteAll() {
		return true;
	}
	
	public boolean isDeletePossible() {
		try {
			// True only when every selected row holds an Alarm whose delete entry is enabled. A
			// null alarm or a disabled delete on any row gives false, and so does an empty
			// selection.
			if (jAlarmTable.getSelectedRowCount() > 0) {
				int[] rows = jAlarmTable.getSelectedRows();
				int count = 0;
				for (int i = 0; i < rows.length; i++) {
					Alarm alarm = (Alarm) jAlarmTable.getValueAt(rows[i], -1); 
					if (alarm != null) {
						GenericAlarmInfo gai = alarm.getGenericInfo();
						if (gai != null && gai.getDelete() != null && gai.getDelete().isEnabled()) {
							count++;
						}
					}
				}
				if (count == rows.length) {
					return true;
				} else {
					return false;
				} 
			}
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "isDeletePossible", e);
		}
		return false;
	}
	
	public boolean isDeleteAllPossible() {
		try {
			// True as soon as any one row has an enabled delete entry; an empty table or an
			// exception gives false.
			if (jAlarmTable.getRowCount() > 0) {
				for (int i = 0; i < jAlarmTable.getRowCount(); i++) {
					Alarm alarm = (Alarm) jAlarmTable.getValueAt(i, -1); 
					if (alarm != null) {
						GenericAlarmInfo gai = alarm.getGenericInfo();
						if (gai != null && gai.getDelete() != null && gai.getDelete().isEnabled()) {
							return true;
						}
					}
				}
			}
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "isDeleteAllPossible", e);
		}
		return false;
	}
	
}
