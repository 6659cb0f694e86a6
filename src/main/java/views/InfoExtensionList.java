/*
 * Shows the extensions of selected port groups as a sortable table and lets the user reset,
 * restart or unsubscribe them. refresh reads the "Ident" parameter to pick the port groups, has
 * the session retrieve and monitor each group's extension data, and collects entries keyed by
 * default number. It then hides or restores columns by interface version and by which attributes
 * the entries carry, and hands the list to the model. The action methods build identifier paths
 * for the selected rows, or one group-level path when every row is selected, and run a closure in
 * the main pane's load thread. The can/is methods report whether each action applies.
 */
package views;

import comm.SSACommException;

import data.DataObject;
import data.DataObjectInterface;
import data.Identifier;
import data.basictypes.Cardinal;
import data.enums.IpGroupTypeEnum;
import data.objects.CardinalCommand;
import data.objects.ExtensionGroup;
import data.objects.ExtensionGroup.ExtensionEntry;
import data.objects.ExtensionGroup.ExtensionList;
import data.objects.LocationTable.Location;
import data.objects.PortGroup;
import data.objects.Switch;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import main.Session;

import prop.MainProp;
import prop.ViewsProp;

import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * Jede Zeile steht fuer ein VoipExt. Zusaetzlich bietet diese Liste die
 * Moeglichkeit, IP-Phones zu resetten.
 */
public class InfoExtensionList extends InfoList {
	private static final long serialVersionUID = 6419454690345453793L;

	static Logger logger = Logger
			.getLogger("views.InfoExtensionList"); //$NON-NLS-1$
	/**
	 * Model column indices, matching the order of columnNames. The removal code in refresh also
	 * uses them as view positions, which only holds while the columns before them are still in
	 * their first layout.
	 */
	private static final int EXTENSION = 0;
	private static final int IP_ADDRESS = 1;
	private static final int PRIVATE_IP_ADDRESS = 2;
	private static final int MAC_ADDRESS = 3;
	private static final int PHONE_TYPE = 4;
	private static final int FIRMWARE_VERSION = 5;
	private static final int SECONDARY_GATEKEEPER = 6;
	private static final int SUBSCRIPTION_STATE = 7;
	private static final int LOCATION = 8;
	private static final int DTMF_REQUIRED = 9;
	/**
	 * Header texts in model order. The column checks find the private-address and DTMF columns by
	 * comparing headers with keys 14 and 15, so those keys must stay at positions 2 and 9.
	 */
	private String[] columnNames = {
			ViewsProp.getString("InfoExtensionList.0"),
			ViewsProp.getString("InfoExtensionList.1"),
			ViewsProp.getString("InfoExtensionList.14"),
			ViewsProp.getString("InfoExtensionList.2"),
			ViewsProp.getString("InfoExtensionList.5"),
			ViewsProp.getString("InfoExtensionList.4"),
			ViewsProp.getString("InfoExtensionList.7"),
			ViewsProp.getString("InfoExtensionList.10"),
			ViewsProp.getString("InfoExtensionList.13"),
			ViewsProp.getString("InfoExtensionList.15")};

	/**
	 * Keep TableColumn objects taken out of the view. removeColumn only hides a column, so these
	 * can be added back later with addColumn.
	 */
	private TableColumn subscriptionStateColumn = null;
	private TableColumn privateAddressColumn = null;
	private TableColumn dtmfRequiredColumn = null;

	/**
	 * Each row's data object is an ExtensionEntry, and getColValue turns a model column index into
	 * the cell value.
	 */
	private SSATableModel model = new SSATableModel(columnNames, true) {
		private static final long serialVersionUID = -149665381391662612L;

		protected Object getColValue(Object data, int columnIndex) {
			Object value = null;
			Switch sw = mainPane.getSession().getSw();
			// With no switch or no row data, every cell shows an empty string.
			if (data == null || sw == null)
				return "";

			// If the cast or a getter throws, the exception is logged and the value set so far is
			// returned, usually null, which gives a blank cell.
			try {
				ExtensionEntry extEntry = (ExtensionEntry) data;
				switch (columnIndex) {
				case EXTENSION:
					value = extEntry.getDefaultNumber();
					break;
				case IP_ADDRESS:
					value = extEntry.getPhoneIPAddress();
					break;
				case PRIVATE_IP_ADDRESS:
					value = extEntry.getPrivateIPAddress();
					break;
				case MAC_ADDRESS:
					value = extEntry.getMacAddress();
					break;
				case PHONE_TYPE:
					value = extEntry.getSetType();
					break;
				case FIRMWARE_VERSION:
					value = extEntry.getFirmwareVersion();
					break;
				case SECONDARY_GATEKEEPER:
					if (extEntry.getSecondaryGatekeeper())
						value = ViewsProp.getString("InfoExtensionList.9");
					else
						value = ViewsProp.getString("InfoExtensionList.8");
					break;
				case SUBSCRIPTION_STATE:
					// A missing subscription state leaves value null, so the cell is blank rather
					// than showing a placeholder.
					if (extEntry.getSubscriptionState() != null)
						value = extEntry.getSubscriptionState()
								.toLocalizedString();
					break;
				case LOCATION:
					// The location is a reference resolved through the switch. A Location shows
					// its name, a referenced ExtensionEntry shows text 11, and anything else or no
					// reference shows text 10.
					if (extEntry.getLocation() != null) {
						Identifier ref = extEntry.getLocation();
						Object obj = sw.getReferencedObject(ref);
						if (obj instanceof Location) {
							Location loc = (Location) obj;
							value = getValue(loc.getName());
						} else if (obj instanceof ExtensionEntry) {
							value = ViewsProp
									.getString("InfoExtensionSummary.11");
						} else {
							value = ViewsProp
									.getString("InfoExtensionSummary.10");
						}
					} else {
						value = ViewsProp.getString("InfoExtensionSummary.10");
					}
					break;
				case DTMF_REQUIRED:
					if (extEntry.getDTMFRequired() != null) {
						// Only a raw value of 2 gives text 40; every other value, such as 0 or 1,
						// gives text 41. A null attribute leaves the cell blank.
						if (extEntry.getDTMFRequired().getValue().getIntValue() == 2) {
							value = ViewsProp
									.getString("InfoExtensionState.40");
						} else
							value = ViewsProp
									.getString("InfoExtensionState.41");
					}
					break;
				}
			} catch (Exception e) {
				logger.throwing(this.getClass().getName(), "getColValue", e);
			}
			return value;
		}

		public boolean updateChilds() {
			return false;
		}

		// For entries, returns their extension-info object as an extra object for the model to
		// listen to; other data gives null.
		protected DataObjectInterface getAdditionalObjectToListen(DataObject data) {
			DataObjectInterface obj = null;
			if (data instanceof ExtensionEntry)
				obj = ((ExtensionEntry) data).getExtensionInfo();
			return obj;
		}

		protected boolean updateChildsForAdditionalListener() {
			return false;
		}

		protected void afterUpdateRow(DataObject data) {
			return;
		}
	};

	public InfoExtensionList(Hashtable params) {
		super(params);
		CSH.setHelpIDString(this, "extension_selection");

		try {
			// The sorter wraps the model, so view row numbers can differ from model rows. Row
			// objects are therefore fetched through the table with column -1, which this code
			// treats as the row's ExtensionEntry.
			TableSorter sorter = new TableSorter(model);
			getJTable().setModel(sorter);
			sorter.setTableHeader(getJTable().getTableHeader());
			model.setShowingTable(getJTable());

			// Runs once over all ten columns. Columns re-added later are the same TableColumn
			// objects, so they keep their centred renderer.
			for (int i = 0; i < getJTable().getColumnCount(); i++) {
				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
				renderer.setHorizontalAlignment(SwingConstants.CENTER);
				getJTable().getColumnModel().getColumn(i).setCellRenderer(
						renderer);
			}

		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "InfoExtensionList", e);
		}
	}

	public String getTitle() {
		return ViewsProp.getString("InfoExtensionList.3");
	}

	public void loadInitialData(boolean reload) throws SSACommException {
		logger.entering(this.getClass().getName(), "loadInitialData");
		// Only asks the main pane to check its navigation-tree data; the table itself is filled in
		// refresh.
		mainPane.checkDataForNavTreeChilds();
		logger.exiting(this.getClass().getName(), "loadInitialData");
	}

	public void refresh() {
		Session session = mainPane.getSession();
		Switch sw = session.getSw();
		try {
			// The ident picks the source: IP group type 1 for the first ident string, type 2 for
			// the H.323 ident, or one port group named by a numeric suffix.
			String ident = (String) params.get("Ident");
			PortGroup[] list = null;

			if ("Avaya IP Phones".equals(ident)) {
				list = sw.getPortGroups().getVoipExtGroups(
						new IpGroupTypeEnum(new Cardinal(1)));
			} else if ("Open H.323 Phones".equals(ident)) {
				list = sw.getPortGroups().getVoipExtGroups(
						new IpGroupTypeEnum(new Cardinal(2)));
			} else if (ident != null && ident.startsWith("DECT Extensions")) {
				// The text after the DECT prefix must be only digits; an ident ending in 3 reads
				// port group 3. Any other suffix throws NumberFormatException, which the outer
				// catch logs, and the table is not updated.
				int index = Integer.parseInt(ident
						.substring("DECT Extensions".length()));
				list = new PortGroup[1];
				list[0] = (PortGroup) sw.getPortGroups().get(index);
			}

			// Becomes true as soon as any collected entry has a subscription state; only the DECT
			// branch uses it.
			boolean subscriptionStateApplies = false;

			ExtensionList extList = new ExtensionList();
			for (int i = 0; i < list.length; i++) {
				PortGroup pg = list[i];
				if (pg != null && pg.getExtensionsGroup() != null) {
					ExtensionGroup eg = pg.getExtensionsGroup();
					if (eg != null && eg.getExtensions() != null) {

						Vector ids = new Vector();
						// Two paths per group, the group path and the same path with a trailing 0.
						// They are retrieved and then monitored before the group's entries are
						// read.
						ids.add(new Identifier(new int[] { 0, pg.getIndex(),
								8, 1, eg.getIndex() }));
						ids.add(new Identifier(new int[] { 0, pg.getIndex(),
								8, 1, eg.getIndex(), 0 }));
						if (ids.size() > 0) {
							Identifier[] idArray = (Identifier[]) ids
									.toArray(new Identifier[ids.size()]);
							session.retrieveData(idArray, mainPane
									.getStatusProgressBar(), 80);
							session.monitorData(idArray, mainPane
									.getStatusProgressBar(), 20);

						}
						Iterator iterator = eg.getExtensions().values()
								.iterator();
						while (iterator.hasNext()) {
							ExtensionEntry entry = (ExtensionEntry) iterator
									.next();

							// Entries without a default number are skipped, because that number is
							// the key in extList.
							if (entry != null
									&& entry.getDefaultNumber() != null) {
								if (entry.getSubscriptionState() != null) {
									subscriptionStateApplies = true;
								}
								extList.put(entry.getDefaultNumber(), entry);
							}
						}
					}
				}
			}

			// Sets the base selection mode from the interface version: multiple selection from 10,
			// single below. Branches below may switch it to multiple.
			int version = session.getConnection().getInterfaceVersion();
			if (version >= 10) {
				this.getJTable().setSelectionMode(
						ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			} else {
				this.getJTable().setSelectionMode(
						ListSelectionModel.SINGLE_SELECTION);
			}

			if ("Avaya IP Phones".equals(ident)) {

				// Removals look up columns by view position, so each group removes higher
				// positions first. Guards on column count or view index stop a later refresh from
				// removing the same column again.
				if (version < 16 && this.getJTable().getColumnCount() > 8) {
					this.getJTable().removeColumn(
							this.getJTable().getColumnModel().getColumn(
									LOCATION));
				}
				int subscriptionStateView = this.getJTable()
						.convertColumnIndexToView(SUBSCRIPTION_STATE);
				if (subscriptionStateView >= 0) {
					this.getJTable().removeColumn(
							this.getJTable().getColumnModel().getColumn(
									subscriptionStateView));
				}
				// seit Version 3 ist reset moeglich
				if (version < 3) {
					// Below version 3, gatekeeper (position 6) goes before firmware (position 5),
					// so position 5 still points to firmware when it is removed.
					if (this.getJTable().getColumnCount() > SECONDARY_GATEKEEPER) {
						this.getJTable().removeColumn(
								this.getJTable().getColumnModel().getColumn(
										SECONDARY_GATEKEEPER));
						this.getJTable().removeColumn(
								this.getJTable().getColumnModel().getColumn(
										FIRMWARE_VERSION));
					}
				} else {
					this.getJTable().setSelectionMode(
							ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

					if (version < 5
							&& this.getJTable().getColumnCount() > SECONDARY_GATEKEEPER) {
						this.getJTable().removeColumn(
								this.getJTable().getColumnModel().getColumn(
										SECONDARY_GATEKEEPER));
					}
				}

				// Restores or hides the DTMF and private-address columns according to version 18
				// and what the collected list reports.
				checkDTMFRequiredColumn(extList);
				checkPrivateAddressColumn(extList);

			} else if ("Open H.323 Phones".equals(ident)) {
				// Removes location, then subscription, gatekeeper, firmware and phone type at
				// positions 8, 7, 6, 5, 4. This order is valid only on the first refresh;
				// afterwards the count guards skip it.
				if (this.getJTable().getColumnCount() > LOCATION) {
					this.getJTable().removeColumn(
							this.getJTable().getColumnModel().getColumn(
									LOCATION));
				}

				if (this.getJTable().getColumnCount() > SUBSCRIPTION_STATE) {
					this.getJTable().removeColumn(
							this.getJTable().getColumnModel().getColumn(
									SUBSCRIPTION_STATE));
					this.getJTable().removeColumn(
							this.getJTable().getColumnModel().getColumn(
									SECONDARY_GATEKEEPER));
					this.getJTable().removeColumn(
							this.getJTable().getColumnModel().getColumn(
									FIRMWARE_VERSION));
					this.getJTable().removeColumn(
							this.getJTable().getColumnModel().getColumn(
									PHONE_TYPE));
				}

				checkDTMFRequiredColumn(extList);
				checkPrivateAddressColumn(extList);

			} else if (ident != null && ident.startsWith("DECT Extensions")) {

				// On the first refresh the DECT view drops everything except extension, phone type
				// from version 10, and subscription state when some entry has one. The
				// subscription column is stored first so later refreshes can toggle it.
				if (this.getJTable().getColumnCount() > DTMF_REQUIRED) {
					this.getJTable().removeColumn(
							this.getJTable().getColumnModel().getColumn(
									DTMF_REQUIRED));
				}

				if (this.getJTable().getColumnCount() > LOCATION) {
					this.getJTable().removeColumn(
							this.getJTable().getColumnModel().getColumn(
									LOCATION));
				}

				if (this.getJTable().getColumnCount() > SUBSCRIPTION_STATE) {
					subscriptionStateColumn = this.getJTable()
							.getColumnModel().getColumn(SUBSCRIPTION_STATE);

					if (!subscriptionStateApplies) {
						this.getJTable().removeColumn(subscriptionStateColumn);
					} else {
						this.getJTable().setSelectionMode(
								ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
					}
					this.getJTable().removeColumn(
							this.getJTable().getColumnModel().getColumn(
									SECONDARY_GATEKEEPER));

					this.getJTable().removeColumn(
							this.getJTable().getColumnModel().getColumn(
									FIRMWARE_VERSION));

					if (version < 10) {
						this.getJTable().removeColumn(
								this.getJTable().getColumnModel().getColumn(
										PHONE_TYPE));
					}
					this.getJTable().removeColumn(
							this.getJTable().getColumnModel().getColumn(
									MAC_ADDRESS));
					this.getJTable().removeColumn(
							this.getJTable().getColumnModel().getColumn(
									PRIVATE_IP_ADDRESS));
					this.getJTable().removeColumn(
							this.getJTable().getColumnModel().getColumn(
									IP_ADDRESS));

				} else if (subscriptionStateColumn != null) {
					// Later refreshes take a column count of three or more to mean subscription
					// state is shown, with extension and phone type. The kept column is removed
					// when no entry has a state and re-added when one does.
					if (!subscriptionStateApplies
							&& this.getJTable().getColumnCount() >= 3) {
						this.getJTable().removeColumn(subscriptionStateColumn);
					} else if (subscriptionStateApplies
							&& this.getJTable().getColumnCount() < 3) {
						this.getJTable().addColumn(subscriptionStateColumn);
					}
				}
			}
			// Data goes to the model only after the column set is final, then the layout is redone
			// and the main pane is told the button states may have changed.
			model.updateData(extList);
			layoutListTable();
			mainPane.handleButtonStateChanged();
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "refresh", e);
		}
	}

	private void checkPrivateAddressColumn(ExtensionList extList) {
		boolean columnFound = false;
		// Enumerates only columns now in the view, so the column is found and cached only while
		// visible. It must be seen once, on the first call, before it can be re-added later.
		for (Enumeration en = jTable.getColumnModel().getColumns(); en
				.hasMoreElements();) {
			TableColumn tc = (TableColumn) en.nextElement();

			// Ein Eintrag der Columns kann null sein.
			if (tc.getIdentifier() == null)
				continue;

			Object obj = (Object) tc.getIdentifier();
			if (obj != null
					&& obj.toString().equals(
							ViewsProp.getString("InfoExtensionList.14"))) {
				privateAddressColumn = tc;
				columnFound = true;
				break;
			}
		}

		// The column is shown only from interface version 18 and when the list reports private
		// addresses as applicable.
		if (mainPane.getSession().getConnection().getInterfaceVersion() >= 18
				&& extList.isPrivateAddressApplicable()) {
			if (!columnFound && privateAddressColumn != null) {
				this.getJTable().addColumn(privateAddressColumn);
				// addColumn appends at the end; the move puts it back at view position 2. With
				// seven columns, the new one lands at 7 and moveColumn(7, 2) places it after the
				// IP address.
				this.getJTable().moveColumn(
						this.getJTable().convertColumnIndexToView(
								PRIVATE_IP_ADDRESS), PRIVATE_IP_ADDRESS);
			}
		} else {
			if (columnFound) {
				this.getJTable().removeColumn(privateAddressColumn);
			}
		}
	}

	private void checkDTMFRequiredColumn(ExtensionList extList) {
		boolean columnFound = false;
		// Same search-and-cache scheme as for the private-address column, matched on header text
		// 15.
		for (Enumeration en = jTable.getColumnModel().getColumns(); en
				.hasMoreElements();) {
			TableColumn tc = (TableColumn) en.nextElement();

			// Ein Eintrag der Columns kann null sein.
			if (tc.getIdentifier() == null)
				continue;

			Object obj = (Object) tc.getIdentifier();
			if (obj != null
					&& obj.toString().equals(
							ViewsProp.getString("InfoExtensionList.15"))) {
				dtmfRequiredColumn = tc;
				columnFound = true;
				break;
			}
		}

		if (mainPane.getSession().getConnection().getInterfaceVersion() >= 18
				&& extList.isDTMFRequiredApplicable()) {
			if (!columnFound && dtmfRequiredColumn != null) {
				// No move is needed, because DTMF is the last model column and addColumn appends
				// at the end.
				this.getJTable().addColumn(dtmfRequiredColumn);
			}
		} else {
			if (columnFound) {
				this.getJTable().removeColumn(dtmfRequiredColumn);
			}
		}
	}

	public void stopMonitoring(String newNodeIdent) {
	}

	/**
	 * Oeffnet das aktuell markierte oder angeklickte VoipExtnsProps-Fenster der
	 * Mainpane
	 */
	protected void handleMouseClicked() {
		try {
			// Navigation needs exactly one selected row.
			if (this.getJTable().getSelectedRowCount() == 1) {
				int row = this.getJTable().getSelectedRow();
				if (row != -1) {
					Object obj = this.getJTable().getValueAt(row, -1);
					if (obj instanceof ExtensionEntry) {
						ExtensionEntry extEntry = (ExtensionEntry) obj;

						// The entry's third parent is taken to be its PortGroup. The path {0,
						// group, 8, 1, entry index} is turned into a string for navigateTo, after
						// the current ident's tree node is expanded.
						PortGroup pg = (PortGroup) extEntry.getParent()
								.getParent().getParent();

						Identifier id = new Identifier(new int[] { 0,
								pg.getIndex(), 8, 1,
								extEntry.getIndex() });

						mainPane.expand((String) params.get("Ident"));
						mainPane.navigateTo(id.toString());
					}
				}
			}
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "handleMouseClicked", e);
		}
	}

	/**
	 * Setzt die markierten bzw. alle IP-Endgeraete zurueck.
	 */
	public void actionResetExtension() {
		logger.entering(this.getClass().getName(), "actionResetExtension");

		PortGroup[] list = mainPane.getSession().getSw().getPortGroups()
				.getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(1)));

		// If not every row is selected, each selected row is reset on its own. If every row is
		// selected, including an empty table with nothing selected, one group-level command is
		// sent instead. With 5 rows and 2 selected, two entry paths ending in 0, 24 are sent.
		if (this.getJTable().getRowCount() != this.getJTable()
				.getSelectedRowCount()) {
			int[] rows = this.getJTable().getSelectedRows();
			// Slots for rows that are not ExtensionEntry objects stay null in ids.
			Identifier[] ids = new Identifier[rows.length];
			for (int i = 0; i < rows.length; i++) {
				Object extn = this.getJTable().getValueAt(rows[i], -1);
				if (extn instanceof ExtensionEntry) {
					ExtensionEntry entry = (ExtensionEntry) extn;

					Identifier id = new Identifier(new int[] { 0,
							((PortGroup) entry.getParent().getParent().getParent()).getIndex(), 8, 1,
							entry.getIndex(), 0, 24 });
					ids[i] = id;
				}

			}

			// Reset uses command value 1; actionRestart uses 2 on the same paths.
			final CardinalCommand cmd = new CardinalCommand(new Cardinal(1));
			this.mainPane.startInLoadThread(new InfoExtensionListClosure3(
					this, ids, cmd));
		} else {
			// The group-level path {0, group, 8, 3} always goes to the first type-1 IP group,
			// whatever the ident.
			if (list[0] != null && list[0].getExtensionsGroup() != null) {
				ExtensionGroup eg = list[0].getExtensionsGroup();
				if (eg != null) {
					Identifier id = new Identifier(new int[] { 0,
							list[0].getIndex(), 8, 3 });

					final CardinalCommand cmd = new CardinalCommand(
							new Cardinal(1));
					this.mainPane.startInLoadThread(new InfoExtensionListClosure2(
							this, id, cmd));
				}
			}
		}
		logger.exiting(this.getClass().getName(), "actionResetExtension");
	}

	public boolean isSelectPossible() {
		// True only for exactly one selected row.
		if (this.getJTable().getSelectedRowCount() == 1) {
			// Ein Datenelement konkret markiert
			return true;
		}
		return false;
	}

	public boolean canResetExtension() {
		// From version 3 the reset button text is set even when false is returned, but the action
		// is offered only for the first ident string.
		if (mainPane.getSession().getConnection().getInterfaceVersion() >= 3) {

			mainPane.setResetButtonText(MainProp
					.getString("MainSplitPane.7"));

			String ident = (String) params.get("Ident");
			if ("Avaya IP Phones".equals(ident)) {
				return true;
			}
		}
		return false;
	}

	public boolean isResetExtensionPossible() {
		if (this.getJTable().getSelectedRowCount() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Startet die markierten bzw. alle IP-Endgeraete neu.
	 */
	public void actionRestart() {
		logger.entering(this.getClass().getName(), "actionRestart");
		PortGroup[] list = mainPane.getSession().getSw().getPortGroups()
				.getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(1)));

		// Same split as actionResetExtension: per-row paths ending in 0, 24 when only some rows
		// are selected, one {0, group, 8, 3} path when all are. The command value here is 2.
		if (this.getJTable().getRowCount() != this.getJTable()
				.getSelectedRowCount()) {
			int[] rows = this.getJTable().getSelectedRows();
			Identifier[] ids = new Identifier[rows.length];
			final CardinalCommand cmd = new CardinalCommand(new Cardinal(2));
			for (int i = 0; i < rows.length; i++) {
				Object extn = this.getJTable().getValueAt(rows[i], -1);
				if (extn instanceof ExtensionEntry) {
					ExtensionEntry entry = (ExtensionEntry) extn;

					Identifier id = new Identifier(new int[] { 0,
							((PortGroup) entry.getParent().getParent().getParent()).getIndex(), 8, 1,
							entry.getIndex(), 0, 24 });
					ids[i] = id;
				}

			}

			this.mainPane.startInLoadThread(new InfoExtensionListClosure5(
					this, ids, cmd));
		} else {
			if (list[0] != null && list[0].getExtensionsGroup() != null) {
				ExtensionGroup eg = list[0].getExtensionsGroup();
				if (eg != null) {
					Identifier id = new Identifier(new int[] { 0,
							list[0].getIndex(), 8, 3 });

					final CardinalCommand cmd = new CardinalCommand(
							new Cardinal(2));
					this.mainPane.startInLoadThread(new InfoExtensionListClosure4(
							this, id, cmd));
				}
			}
		}
		logger.exiting(this.getClass().getName(), "actionRestart");
	}

	public boolean canRestart() {

		// Restart needs interface version 16 and the first ident string. The button text is set as
		// soon as the version check passes.
		if (mainPane.getSession().getConnection().getInterfaceVersion() >= 16) {

			mainPane.setRestartButtonText(MainProp
					.getString("MainSplitPane.75"));

			String ident = (String) params.get("Ident");
			if ("Avaya IP Phones".equals(ident)) {
				return true;
			}
		}
		return false;
	}

	public boolean isRestartPossible() {
		if (this.getJTable().getSelectedRowCount() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Meldet die markierten bzw. alle Endgeraete ab.
	 */
	public void actionUnsubscribeExtension() {
		logger.entering(this.getClass().getName(),
				"actionUnsubscribeExtension");

		// Group type 3 before version 16 and 13 from version 16 picks the group used for the
		// all-rows case.
		int type = 3;
		if (mainPane.getSession().getConnection().getInterfaceVersion() >= 16) {
			type = 13;
		}
		PortGroup[] list = mainPane.getSession().getSw().getPortGroups()
				.getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(type)));

		// Per-row paths end in 0, 32 and the group path is {0, group, 8, 4}. Neither closure
		// receives a command object.
		if (this.getJTable().getRowCount() != this.getJTable()
				.getSelectedRowCount()) {
			int[] rows = this.getJTable().getSelectedRows();
			Identifier[] ids = new Identifier[rows.length];
			for (int i = 0; i < rows.length; i++) {
				Object extn = this.getJTable().getValueAt(rows[i], -1);
				if (extn instanceof ExtensionEntry) {
					ExtensionEntry entry = (ExtensionEntry) extn;

					Identifier id = new Identifier(new int[] { 0,
							((PortGroup) entry.getParent().getParent().getParent()).getIndex(), 8, 1,
							entry.getIndex(), 0, 32 });
					ids[i] = id;
				}

			}
			this.mainPane.startInLoadThread(new InfoExtensionListClosure7(
					this, ids));

		} else {
			if (list[0] != null && list[0].getExtensionsGroup() != null) {
				ExtensionGroup eg = list[0].getExtensionsGroup();
				if (eg != null) {
					Identifier id = new Identifier(new int[] { 0,
							list[0].getIndex(), 8, 4 });

					this.mainPane.startInLoadThread(new InfoExtensionListClosure6(
							this, id));
				}
			}
		}
		logger.exiting(this.getClass().getName(),
				"actionUnsubscribeExtension");
	}

	public boolean canUnsubscribeExtension() {
		// Needs version 10, an ident with the DECT prefix, and at least one row with a
		// subscription state; the scan stops at the first such row.
		if (mainPane.getSession().getConnection().getInterfaceVersion() >= 10) {
			String ident = (String) params.get("Ident");
			if (ident.startsWith("DECT Extensions")) {
				for (int i = 0; i < this.getJTable().getRowCount(); i++) {
					Object extn = this.getJTable().getValueAt(i, -1);
					if (extn instanceof ExtensionEntry) {
						ExtensionEntry entry = (ExtensionEntry) extn;
						if (entry.getSubscriptionState() != null) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	public boolean isUnsubscribeExtensionPossible() {
		// Looks at selected rows only. A row qualifies when its state's equals matches the Integer
		// 1, so the state type's equals decides the result.
		int[] rows = this.getJTable().getSelectedRows();
		for (int i = 0; i < rows.length; i++) {
			Object extn = this.getJTable().getValueAt(rows[i], -1);
			if (extn instanceof ExtensionEntry) {
				ExtensionEntry entry = (ExtensionEntry) extn;
				if (entry.getSubscriptionState() != null
						&& entry.getSubscriptionState().equals(1)) {
					return true;
				}

			}
		}
		return false;
	}
}
