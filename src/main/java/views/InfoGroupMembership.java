/*
 * Swing info panel that lists the members of one directory group entry: local members in one table
 * and remote peers with their member counts in a second table. The constructor reads the
 * "Identifier" parameter, resolves the directory entry from the session's switch, builds the
 * layout, and wraps each table model in a TableSorter. loadInitialData clears the switch
 * directory, starts monitoring three identifiers and resolves the entry again.
 * startDataObjectListeners registers the panel on the directory so that dataUpdated calls refresh
 * unless paused. stopMonitoring and stopDataObjectListeners undo those two steps. The methods
 * share currentDirectoryEntry, monitorIds and pauseMode.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.objects.Directory;
import data.objects.Switch;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.ViewsProp;

import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * mainPane is used throughout but not declared here, so it comes from SSAInfoPanel; it supplies
 * the session, the switch and the progress bar.
 */
public class InfoGroupMembership extends SSAInfoPanel implements
		DataObjectListener {
	private static final long serialVersionUID = 1L;
	static Logger logger = Logger.getLogger(InfoGroupMembership.class.getName());
	private JLabel jTitleLabel = null;
	private JScrollPane jScrollPane = null;
	private SSATable jTable = null;
	private JLabel jLocalMembersText = null;
	private JLabel jRemoteMembersText = null;
	private JScrollPane jRemotesScrollPane = null;
	private SSATable jRemotesTable = null;

	/**
	 * Column indexes for the member table; they must follow the order of columnNames, and the
	 * width array in the constructor relies on the same order.
	 */
	private static final int MEMBER_NAME = 0;

	private static final int MEMBER_NUMBER = 1;

	private static final int MEMBER_LOCATION = 2;

	private static final int MEMBER_STATUS = 3;

	private String[] columnNames = { ViewsProp.getString("InfoGroupMembership.0"), ViewsProp.getString("InfoGroupMembership.1"),
			ViewsProp.getString("InfoGroupMembership.2"), ViewsProp.getString("InfoGroupMembership.3") };

	/**
	 * Each row object is a Directory.Member, and its cells come from the DirectoryEntry that the
	 * switch resolves from getMemberInfo. Rows of any other type, or a missing switch, give null
	 * cells. Any exception is logged, and the cell keeps whatever value was set before the throw.
	 */
	private SSATableModel model = new SSATableModel(columnNames, false) {
		private static final long serialVersionUID = 1L;

		protected Object getColValue(Object data, int columnIndex) {
			Object value = null;
			Directory.Member member = null;
			Directory.DirectoryEntry de = null;
			Identifier id = null;
			Switch sw = mainPane.getSession().getSw();

			if (data != null && sw != null) {

				try {
					if (data instanceof Directory.Member) {
						member = (Directory.Member) data;
						// If the lookup returns null, the first de access throws, and the catch
						// below leaves the cell null.
						de = (Directory.DirectoryEntry) sw.getReferencedObject(member.getMemberInfo());
					} else {
						return null;
					}
					switch (columnIndex) {
					case MEMBER_NAME:
						value = InfoGroupMembership.getValue(de.getName());
						break;
					case MEMBER_NUMBER:
						value = InfoGroupMembership.getValue(de.getNumber());
						break;
					case MEMBER_LOCATION:
						// The location starts as a placeholder text and becomes a peer's IP
						// address only when an identifier resolves. If the SCN location equals
						// this switch's address, id stays null and the placeholder shows. If the
						// location is null but an SCN owner exists, the owner peer is used. A
						// location that differs from this switch's address is looked up directly.
						value = ViewsProp.getString("InfoGroupMembership.4");
						id = null;
						if (de.getSCNLocation() != null) {
							if (!de.getSCNLocation().equals(sw.getSwitchAddress())) {
								id = de.getSCNLocation();
							}
						} else if (de.getSCNOwner() != null) {
							id = de.getSCNOwner();
						}
						if (id != null) {
							Directory.DiscoveredSCNPeer peer = (Directory.DiscoveredSCNPeer) mainPane
									.getSession().getSw().getReferencedObject(id);
							if (peer != null) {
								value = peer.getIPAddress();
							}
						}
						break;
					case MEMBER_STATUS:
						// Active and inactive members each get a different property text.
						value = member.isActive() ? ViewsProp.getString("InfoGroupMembership.5") : ViewsProp.getString("InfoGroupMembership.6");
						break;
					}
				} catch (Exception e) {
					InfoGroupMembership.logger.throwing(this.getClass().getName(), "getColValue",
							e);
				}
				return value;
			}
			return null;
		}

		public boolean updateChilds() {
			return true;
		}
	};

	private static final int REMOTE_SCN_PEER = 0;

	private static final int REMOTE_MEMBER_COUNT = 1;

	private String[] columnNames2 = { ViewsProp.getString("InfoGroupMembership.13"), ViewsProp.getString("InfoGroupMembership.14") };

	/**
	 * Row objects here are Directory.Remote. Column 0 shows the IP of the referenced SCN peer, or
	 * null when there is no peer identifier or it does not resolve. Column 1 shows the remote's
	 * member count as returned.
	 */
	private SSATableModel remoteModel = new SSATableModel(columnNames2, false) {
		private static final long serialVersionUID = 1L;

		protected Object getColValue(Object data, int columnIndex) {
			Object value = null;
			Directory.Remote remote = null;
			Directory.DiscoveredSCNPeer peer = null;
			Switch sw = mainPane.getSession().getSw();

			if (data != null && sw != null) {

				try {
					if (data instanceof Directory.Remote) {
						remote = (Directory.Remote) data;
					} else {
						return null;
					}
					switch (columnIndex) {
					case REMOTE_SCN_PEER:
						if (remote.getSCNPeer() != null) {
							peer = (Directory.DiscoveredSCNPeer) sw.getReferencedObject(remote.getSCNPeer());
							if (peer != null) {
								value = peer.getIPAddress();
							}
						}
						break;
					case REMOTE_MEMBER_COUNT:
						value = remote.getMemberCount();
						break;
					}
				} catch (Exception e) {
					InfoGroupMembership.logger.throwing(this.getClass().getName(), "getColValue",e);
				}
				return value;
			}
			return null;
		}

		public boolean updateChilds() {
			return true;
		}
	};

	/**
	 * Set only by loadInitialData; while it is null, stopMonitoring has nothing to stop.
	 */
	private Identifier[] monitorIds = null;

	/**
	 * While true, dataUpdated skips refresh, so neither table changes until actionResume.
	 */
	private boolean pauseMode = false;

	/**
	 * Stays null if the constructor lookup fails. getTitle tolerates null, while refresh throws
	 * and logs.
	 */
	private Directory.DirectoryEntry currentDirectoryEntry = null;

	private Identifier currentIdentifier = null;

	/**
	 * params must hold an Identifier under the key "Identifier". A RuntimeException from the
	 * lookup is logged and leaves the entry null. initialize has to run before the model setup
	 * because it creates jTable and jRemotesTable through the scroll-pane getters. If either table
	 * is missing, the catch below stops the remaining configuration.
	 */
	public InfoGroupMembership(Hashtable params) {
		super(params);
		currentIdentifier = (Identifier) params.get("Identifier");

		try {
			currentDirectoryEntry = (Directory.DirectoryEntry) mainPane
					.getSession().getSw().getReferencedObject(currentIdentifier);
		} catch (RuntimeException e) {
			logger.severe("Wrong param given: " + e.getMessage());
		}		

		initialize();

		try {
			int[] cols, utilColumnWidth;
			DefaultTableCellRenderer renderer;

			// The table displays the sorter rather than the model directly, and setShowingTable
			// tells the model which table it feeds.
			TableSorter sorter = new TableSorter(model);
			jTable.setModel(sorter);
			sorter.setTableHeader(jTable.getTableHeader());
			model.setShowingTable(jTable);

			cols = new int[] { MEMBER_NAME,MEMBER_NUMBER,MEMBER_LOCATION,MEMBER_STATUS};

			for (int i = 0; i < cols.length; i++) {
				renderer = new DefaultTableCellRenderer();
				renderer.setHorizontalAlignment(JLabel.CENTER);
				jTable.getColumnModel().getColumn(cols[i]).setCellRenderer(renderer);
			}

			// Widths are applied by position 0 to 3. A longer array would make getColumn throw,
			// and that would skip the whole remote-table setup below.
			utilColumnWidth = new int[] { 100, 100, 100, 50 };

			for (int i = 0; i < utilColumnWidth.length; i++) {
				jTable.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
			}

			// Same wiring as the member table: the sorter sits between remoteModel and
			// jRemotesTable.
			TableSorter sorter2 = new TableSorter(remoteModel);
			jRemotesTable.setModel(sorter2);
			sorter2.setTableHeader(jRemotesTable.getTableHeader());
			remoteModel.setShowingTable(jRemotesTable);

			cols = new int[] { REMOTE_SCN_PEER, REMOTE_MEMBER_COUNT };

			for (int i = 0; i < cols.length; i++) {
				renderer = new DefaultTableCellRenderer();
				renderer.setHorizontalAlignment(JLabel.CENTER);
				jRemotesTable.getColumnModel().getColumn(cols[i]).setCellRenderer(renderer);
			}

			utilColumnWidth = new int[] { 100, 100 };

			for (int i = 0; i < utilColumnWidth.length; i++) {
				jRemotesTable.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
			}

		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(),
					"InfoGroupMembership", e);
		}

        // Binds this panel to the JavaHelp context-sensitive help ID "Group_Membership".
        CSH.setHelpIDString(this, "Group_Membership");
	}

	//	 This method initializes
	// this
	private void initialize() {
		// Builds a single-column GridBag. The title spans two columns in row 0, the local label is
		// in row 1, the member table in row 2, the remote label in row 3 and the remote table in
		// row 4. Both tables have weightx and weighty of 1.0, so they share extra space evenly,
		// and the labels stick to the north-west. Any Throwable is logged, and the panel may then
		// be partly built.
		try {
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.fill = GridBagConstraints.BOTH;
			gridBagConstraints4.gridy = 4;
			gridBagConstraints4.weightx = 1.0;
			gridBagConstraints4.weighty = 1.0;
			gridBagConstraints4.gridwidth = 2;
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.insets = new Insets(10, 0, 0, 0);
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.fill = GridBagConstraints.BOTH;
			gridBagConstraints2.gridy = 3;
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.insets = new Insets(10, 0, 0, 0);
			gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
			jRemoteMembersText = new JLabel();
			jRemoteMembersText.setName("jRemoteMembersText");
			jRemoteMembersText.setText(ViewsProp.getString("InfoGroupMembership.12"));
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.fill = GridBagConstraints.BOTH;
			gridBagConstraints3.gridy = 2;
			gridBagConstraints3.weightx = 1.0;
			gridBagConstraints3.weighty = 1.0;
			gridBagConstraints3.gridwidth = 2;
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.insets = new Insets(10, 0, 0, 0);
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.gridy = 1;
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.insets = new Insets(10, 0, 0, 0);
			gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
			jLocalMembersText = new JLabel();
			jLocalMembersText.setName("jLocalMembersText");
			jLocalMembersText.setText(ViewsProp.getString("InfoGroupMembership.11"));
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.ipadx = 10;
			gridBagConstraints.ipady = 10;
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.gridy = 0;
			jTitleLabel = new JLabel();
			jTitleLabel.setName("jTitleLabel");
			// Runs after the constructor's lookup, so the title already includes the entry text
			// when that lookup succeeded.
			jTitleLabel.setText(getTitle());
			jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			jTitleLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
			this.setLayout(new GridBagLayout());
			this.setName("InfoGroupMembership");
			// Height 0 leaves the vertical size to the layout; the width is fixed at 452.
			this.setPreferredSize(new Dimension(452, 0));
			this.add(jTitleLabel, gridBagConstraints);
			this.add(jLocalMembersText, gridBagConstraints1);
			this.add(getJScrollPane(), gridBagConstraints3);
			this.add(jRemoteMembersText, gridBagConstraints2);
			this.add(getJRemotesScrollPane(), gridBagConstraints4);
		} catch (Throwable e) {
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "initializes", e);
		}
	}

	/**
	 * Starts with a base text and, when an entry is known, adds a label and the entry text.
	 * Without an SCN owner, an extra label is added only when the connection's interface version
	 * is below 16. With an owner, a label and the owner peer's IP are added, and the IP is left
	 * out if the peer does not resolve. A failed lookup is logged and the title is returned
	 * without the IP.
	 */
	public String getTitle() {
		StringBuffer sb = new StringBuffer(ViewsProp.getString("InfoGroupMembership.7"));
		if (this.currentDirectoryEntry != null) {
			sb.append(' ');
			sb.append(ViewsProp.getString("InfoGroupMembership.8"));
			sb.append(' ');
			sb.append(this.currentDirectoryEntry.getEntryText());
			if (this.currentDirectoryEntry.getSCNOwner() == null) {
				if (mainPane.getSession().getConnection().getInterfaceVersion() < 16) {
					sb.append(' ');
					sb.append(ViewsProp.getString("InfoGroupMembership.9"));
				}
			} else {
				sb.append(' ');
				sb.append(ViewsProp.getString("InfoGroupMembership.10"));
				sb.append(' ');
				try {
					if (this.currentDirectoryEntry.getSCNOwner() != null) {
						Directory.DiscoveredSCNPeer peer = (Directory.DiscoveredSCNPeer) mainPane.getSession().getSw()
								.getReferencedObject(this.currentDirectoryEntry.getSCNOwner());
						if (peer != null) {
							sb.append(peer.getIPAddress());
						}
					}
				} catch (Exception e) {
					logger.warning(e.toString());
			        logger.throwing(this.getClass().getName(),
							"getTitle", e);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Clearing the directory first drops objects from an earlier load; a failure there is logged
	 * at fine level and ignored. The three monitored identifiers are two fixed paths and the
	 * current identifier extended by 5. If monitoring fails, the same ids are stopped before the
	 * exception is rethrown. The entry is then resolved again, because the old object went away
	 * with the cleared directory.
	 */
	public void loadInitialData(boolean reload) throws SSACommException {
        logger.entering(this.getClass().getName(), "loadInitialData");
		Session session = mainPane.getSession();
		Switch sw = session.getSw();

		try {
			sw.setDirectory(null);
		} catch (Exception e) {
			logger.fine("Error while deleting old objects: " + e.toString());
		}
		Identifier[] identifiers = new Identifier[3];
		identifiers[0] = new Identifier(new int[] { 15 });
		identifiers[1] = new Identifier(new int[] { 15, 3, -1, 0 });
		identifiers[2] = currentIdentifier.concat(new int[]{5});
		monitorIds = identifiers;
		
		try {
			session.monitorData(monitorIds, mainPane.getStatusProgressBar(), 100);
		} catch (SSACommException e) {
			session.stopMonitoringData(monitorIds);
			throw e;
		}
		if (this.currentIdentifier != null) {
			this.currentDirectoryEntry = (Directory.DirectoryEntry) sw
					.getReferencedObject(currentIdentifier);
		}
		logger.exiting(this.getClass().getName(), "loadInitialData");
	}

	/**
	 * Registers only if monitoring has already produced a directory object. Called before
	 * loadInitialData has filled it, it adds no listener, and no updates arrive.
	 */
	public void startDataObjectListeners() {
		logger.entering(this.getClass().getName(), "startDataObjectListeners");
		Session session = mainPane.getSession();
		Switch sw = session.getSw();

		if (sw.getDirectory() != null) {
			sw.getDirectory().addDataObjectListener(this);
			logger.finest("Listener for the DirectoryInfo object added.");
		}
		logger.exiting(this.getClass().getName(), "startDataObjectListeners");
	}

	/**
	 * Reloads the member model from the entry's group members on every call. The local label is
	 * shown only for interface version 16 or later. The remote label and table are shown only when
	 * the remotes list is non-empty; otherwise they stay hidden and remoteModel keeps its earlier
	 * rows. An exception, such as one from a null entry, is logged and can leave the view partly
	 * updated.
	 */
	public void refresh() {
		logger.entering(this.getClass().getName(), "refresh");
		try {
			jTitleLabel.setText(getTitle());

			this.model.invalidateAll();
			this.model.updateData(currentDirectoryEntry.getGroupMembers()
					.getMembers());
			jLocalMembersText.setVisible(false);
			jRemoteMembersText.setVisible(false);
			if (mainPane.getSession().getConnection().getInterfaceVersion() >= 16) {
				jLocalMembersText.setVisible(true);
			}
			jRemotesScrollPane.setVisible(false);
			if (currentDirectoryEntry.getGroupMembers().getRemotes() != null
					&& currentDirectoryEntry.getGroupMembers().getRemotes()
							.size() > 0) {
				jRemoteMembersText.setVisible(true);
				jRemotesScrollPane.setVisible(true);
				this.remoteModel.invalidateAll();
				this.remoteModel.updateData(currentDirectoryEntry
						.getGroupMembers().getRemotes());
			}
		} catch (Exception e) {
			logger.warning(e.toString());
	        logger.throwing(this.getClass().getName(),
					"refresh", e);
		}
		logger.exiting(this.getClass().getName(), "refresh");
	}

	/**
	 * newNodeIdent is not used; the method stops the ids recorded by the last loadInitialData.
	 */
	public void stopMonitoring(String newNodeIdent) {
		logger.entering(this.getClass().getName(), "stopMonitoring");
		try {
			if (monitorIds != null) {
				mainPane.getSession().stopMonitoringData(monitorIds);
			}
		} catch (SSACommException e) {
			logger.warning(e.getLocalizedMessage());
			logger.throwing(this.getClass().getName(),
				"stopMonitoring", e);
		}
		logger.exiting(this.getClass().getName(), "stopMonitoring");
	}

	/**
	 * Removes the listener from whatever directory object the switch holds now.
	 */
	public void stopDataObjectListeners(String newNodeIdent) {
		logger.entering(this.getClass().getName(), "stopDataObjectListeners");
		Switch sw = mainPane.getSession().getSw();

		if (sw.getDirectory() != null) {
			sw.getDirectory().removeDataObjectListener(this);
		}
		logger.exiting(this.getClass().getName(), "stopDataObjectListeners");
	}

	/**
	 * Every directory change triggers a full refresh of both tables, except while paused.
	 */
	public void dataUpdated(DataObjectEvent e) {
		logger.entering(this.getClass().getName(), "dataUpdated");
		
		if (!pauseMode) {
			refresh();
		}
		
		logger.exiting(this.getClass().getName(), "dataUpdated");
	}

	public boolean updateChilds() {
		return true;
	}

	//	 This method initializes jScrollPane
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			try {
				jScrollPane = new JScrollPane();
				jScrollPane.setName("jScrollPane");
				jScrollPane.setPreferredSize(new Dimension(300, 100));
				jScrollPane.setViewportView(getJTable());
			} catch (Throwable e) {
				logger.severe(e.toString());
				logger.throwing(this.getClass().getName(),
						"getJScrollPane", e);
			}
		}
		return jScrollPane;
	}

	//	 This method initializes jTable
	private JTable getJTable() {
		if (jTable == null) {
			try {
				jTable = new SSATable();
				jTable.setName("jTable");
				jTable.getTableHeader().setDefaultRenderer(
						new SSAHeaderRenderer(SwingConstants.LEFT, true));
				jTable.getTableHeader().setOpaque(false);
				// Only the member table disables row selection; the remote table keeps the
				// default.
				jTable.setRowSelectionAllowed(false);
			} catch (Throwable e) {
				logger.severe(e.toString());
				logger.throwing(this.getClass().getName(),
						"getJTable", e);
			}
		}
		return jTable;
	}

	//	 This method initializes jRemotesScrollPane
	private JScrollPane getJRemotesScrollPane() {
		if (jRemotesScrollPane == null) {
			try {
				jRemotesScrollPane = new JScrollPane();
				jRemotesScrollPane.setName("jRemotesScrollPane");
				jRemotesScrollPane.setPreferredSize(new Dimension(300, 100));
				jRemotesScrollPane.setViewportView(getJRemotesTable());
			} catch (Throwable e) {
				logger.severe(e.toString());
				logger.throwing(this.getClass().getName(),
						"jRemotesScrollPane", e);
			}
		}
		return jRemotesScrollPane;
	}

	//	 This method initializes jRemotesTable
	private JTable getJRemotesTable() {
		if (jRemotesTable == null) {
			try {
				jRemotesTable = new SSATable();
				jRemotesTable.setName("jRemotesTable");
				jRemotesTable.getTableHeader().setDefaultRenderer(
						new SSAHeaderRenderer(SwingConstants.LEFT, true));
				jRemotesTable.getTableHeader().setOpaque(false);
			} catch (Throwable e) {
				logger.severe(e.toString());
				logger.throwing(this.getClass().getName(),
						"getJRemotesTable", e);
			}
		}
		return jRemotesTable;
	}

	/**
	 * Only the member model is told to pause, but because dataUpdated also skips refresh, the
	 * remote table does not change either.
	 */
	public void actionPause() {
		this.pauseMode = true;

		model.setPauseMode(true);
	}

	/**
	 * The refresh catches up on changes that were skipped while paused.
	 */
	public void actionResume() {
		this.pauseMode = false;

		model.setPauseMode(false);
		refresh();
	}

	/**
	 * These four capability checks return constant true, so pause/resume and back are always
	 * offered for this panel.
	 */
	public boolean canPauseResume() {
		return true;
	}

	public boolean isPauseResumePossible() {
		return true;
	}

	public boolean canBack() {
		return true;
	}

	public boolean isBackPossible() {
		return true;
	}

	}
