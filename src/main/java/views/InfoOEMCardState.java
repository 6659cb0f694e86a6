/*
 * Shows one OEM card slot of the connected switch in a Swing panel: its type, variant, size, free
 * space with a usage chart, state, SD read and write counts, and SD register tables. The slot is
 * always looked up again through the session's switch by its identifier. loadInitialData fetches
 * the card and starts monitoring identifier {6}. refresh re-resolves the card, replaces the system
 * listener and redraws everything, and system updates reach systemUpdated through that listener.
 * Shutdown, restart, copy and format send a cardinal command on the main pane's load thread. Print
 * and save export whatever labels and tables are currently visible.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.basictypes.Cardinal;
import data.enums.CardCommandInProgressTypeEnum;
import data.objects.CardinalCommand;
import data.objects.Switch;
import data.objects.SystemInfo;

import java.awt.BorderLayout;
import java.awt.Component;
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
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import main.SSAViewer;
import main.Session;

import prop.MainProp;
import prop.ViewsProp;

import util.PrintManager;

import views.util.MultiLineCellRenderer3;
import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;
import views.util.UsageChart;

/***********************************************************************************************************************
 * Shows information about the state and type of an OEM card.
 ***********************************************************************************************************************
 */
public class InfoOEMCardState extends SSAInfoPanel implements DataObjectListener
{

	private static final long		serialVersionUID							= 1L;

	static Logger					logger										= Logger
																						.getLogger(InfoExtensionState.class
																								.getName());

	/**
	 * Identifier from the "Identifier" parameter; every load, refresh and system update
	 * re-resolves the slot through the switch with it instead of trusting the cached slot object,
	 * while the card commands address the slot by its index instead.
	 */
	private Identifier				currentIdentifier							= null;

	/** Common monitoring */
	private Identifier[]			monitorIds									= null;

	/** The currently shown OEMCard. */
	private SystemInfo.OEMCardSlot	currentOEMCard								= null;

	/** Listener to the system. */
	private DataObjectListener		systemListener								= null;

	/** The current card command in progress. */
	private CardCommandInProgressTypeEnum currentCommand						= null;

	/** Title label. */
	private JLabel					jTitleLabel									= null;

	/** Card info elements. */
	private JScrollPane				jCommonScrollPane							= null;
	/**
	 * Labels come in Text/Value pairs. Text labels carry fixed resource captions, Value labels are
	 * filled by updateCardInfo, and the visibility of the Text label decides whether a pair is
	 * printed or saved.
	 */
	private JPanel					jCommonPanel								= null;
	private JLabel					jCardTypeText								= null;
	private JLabel					jCardTypeValue								= null;
	private JLabel					jVariantText								= null;
	private JLabel					jVariantValue								= null;
	private JLabel					jCardSizeText								= null;
	private JLabel					jCardSizeValue								= null;
	private JLabel					jCardFreeSpaceText							= null;
	private JLabel					jCardFreeSpaceValue							= null;
	/**
	 * Sits beside size and free space; updateCardInfo hides it unless both a non-zero size and a
	 * free space value exist.
	 */
	private UsageChart				memoryUsageChart							= null;
	private JLabel					jCardStateText								= null;
	private JLabel					jCardStateValue								= null;
	private JLabel					jCardReadCountText							= null;
	private JLabel					jCardReadCountValue							= null;
	private JLabel					jCardWriteCountText							= null;
	private JLabel					jCardWriteCountValue						= null;
	/**
	 * Visible only for cards with SD card info, as set by updateRegisterInfo; print and save skip
	 * the table when its panel is hidden.
	 */
	private JPanel					jRegistersPanel								= null;
	private JTable					jRegistersTable								= null;
	private JPanel					jRegisterFieldsPanel						= null;
	private JTable					jRegisterFieldsTable						= null;
	/**
	 * Empty filler in the last grid row; it takes all spare weight so the other content stays at
	 * the top left of the common panel.
	 */
	private JLabel					jDummyLabel									= null;
	/**
	 * Column indices of the registers table, in the order of columnNamesRegistersTable; initTables
	 * uses them to choose renderers and widths. Field initializers run in textual order after the
	 * superclass constructor, so each column-name array is filled before the model that receives
	 * it is built.
	 */
	private static final int		REGISTER_TYPE								= 0;
	private static final int		REGISTER_VALUE								= 1;
	/** Column names. */
	private String[]				columnNamesRegistersTable					= {
			ViewsProp.getString("InfoOEMCardState.12"),
			ViewsProp.getString("InfoOEMCardState.13") };
	/** The data model for the registers table */
	private SSATableModel			registersModel								= new InfoOEMCardStateClosure(
																						this,
																						columnNamesRegistersTable,
																						true);

	/**
	 * Column indices of the register fields table, in the order of columnNamesRegisterFieldsTable.
	 */
	private static final int		REGISTER_FIELD_TYPE							= 0;
	private static final int		REGISTER_FIELD_RAW_VALUE					= 1;
	private static final int		REGISTER_FIELD_FORMATTED_VALUE				= 2;
	/** Column names. */
	private String[]				columnNamesRegisterFieldsTable				= {
			ViewsProp.getString("InfoOEMCardState.14"),
			ViewsProp.getString("InfoOEMCardState.15"),
			ViewsProp.getString("InfoOEMCardState.16") };
	/** The data model for the register fields table */
	private SSATableModel			registerFieldsModel							= new InfoOEMCardStateClosure2(
																						this,
																						columnNamesRegisterFieldsTable,
																						true);

	/**
	 * Constructor.
	 * 
	 * @param params
	 *            The parameters are:
	 *            <li><code>"Identifier"</code>: [<code>Identifier</code>] The identifier of the card to show.</li>
	 *            <li><code>"HelpID"</code>: [<code>String</code>] The help id (optional)</li>
	 */
	public InfoOEMCardState(Hashtable params)
	{
		// The superclass constructor runs first, then the field initializers, which build both
		// table models, and only then the lines below.
		super(params);

		// A missing key leaves the identifier null; loadInitialData then skips its delete and
		// re-resolve steps.
		this.currentIdentifier = (Identifier) (params.get("Identifier"));

		try
		{
			// If the identifier resolves to another type, the cast throws ClassCastException. As a
			// RuntimeException it is only logged and currentOEMCard stays null, so construction
			// goes on and later loads decide whether the card exists.
			this.currentOEMCard = (SystemInfo.OEMCardSlot) (mainPane.getSession().getSw()
					.getReferencedObject(this.currentIdentifier));
		}
		catch (RuntimeException e)
		{
			InfoOEMCardState.logger.severe("Wrong param given: " + e.getMessage());
		}

		// Help id used when the parameters give none.
		String helpID = "memory_cards";
		if (params.containsKey("HelpID"))
			helpID = (String) (params.get("HelpID"));

		// initialize must run before initTables. It creates the scroll pane, which lazily creates
		// both tables, and initTables dereferences jRegistersTable and jRegisterFieldsTable
		// directly.
		initialize();
		initTables();
		CSH.setHelpIDString(this, helpID);
	}

	/**
	 * Initializes the view.
	 */
	private void initialize()
	{
		try
		{
			// The title goes to the north, and the scrollable common panel, which holds every
			// label, the chart and both tables, fills the centre.
			this.setLayout(new BorderLayout());
			this.setPreferredSize(new Dimension(452, 0));

			this.jTitleLabel = new JLabel();
			// The title is chosen from the hardware kind at creation. Later loads set it again, or
			// replace it with the no-longer-present text once the card is gone.
			this.jTitleLabel.setText(getTitle());
			this.jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			this.jTitleLabel.setName("jTitleLabel");
			this.jTitleLabel.setFont(new Font("Dialog", Font.BOLD, 12));

			this.add(this.jTitleLabel, BorderLayout.NORTH);
			this.add(getJCommonScrollPane(), BorderLayout.CENTER);
		}
		catch (Throwable e)
		{
			// This is a pretty serious error
			InfoOEMCardState.logger.warning(e.toString());
			// Any failure while building is logged and swallowed, so the constructor still goes on
			// to initTables and help registration.
			InfoOEMCardState.logger.throwing(this.getClass().getName(), "initializes", e);
		}
	}

	/**
	 * Returns title to display.
	 * 
	 * @return the title to display.
	 */
	public String getTitle()
	{
		// Because of the null checks, the title falls back to the non-ISA text when no session or
		// switch exists yet, instead of throwing.
		boolean detectISA = mainPane.getSession() != null
				&& mainPane.getSession().getSw() != null
				&& mainPane.getSession().getSw().isISAHardware();
		if (detectISA)
			return ViewsProp.getString("InfoOEMCardState.30");
		else
			return ViewsProp.getString("InfoOEMCardState.0");
	}

	/**
	 * Inits all tables with a model.
	 */
	private void initTables()
	{
		try
		{
			TableSorter sorter;
			int counter;

			// The table shows a TableSorter wrapping the model, not the model itself. The table's
			// header is connected to the sorter, and the model is told which table displays it.
			sorter = new TableSorter(this.registersModel);
			this.jRegistersTable.setModel(sorter);
			sorter.setTableHeader(this.jRegistersTable.getTableHeader());
			this.registersModel.setShowingTable(this.jRegistersTable);

			// Only the type column gets a centred default renderer here; the value column gets
			// MultiLineCellRenderer3 just below.
			int[] registerRendererColumns = new int[] { REGISTER_TYPE };
			for (counter = 0; counter < registerRendererColumns.length; counter++)
			{
				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
				renderer.setHorizontalAlignment(SwingConstants.CENTER);
				this.jRegistersTable.getColumnModel().getColumn(registerRendererColumns[counter])
						.setCellRenderer(renderer);
			}

			this.jRegistersTable.getColumnModel().getColumn(REGISTER_VALUE).setCellRenderer(
					new MultiLineCellRenderer3());

			// set column width
			int[] registerColumnWidths = new int[] { 110, 400 };
			// Widths are applied by column position: column 0 gets 110 pixels and column 1 gets
			// 400. The type column is also clamped between 75 and 110 pixels, so only the value
			// column can grow much.
			for (counter = 0; counter < registerColumnWidths.length; counter++)
			{
				this.jRegistersTable.getColumnModel().getColumn(counter).setPreferredWidth(
						registerColumnWidths[counter]);
				if (counter == REGISTER_TYPE)
				{
					this.jRegistersTable.getColumnModel().getColumn(counter).setMaxWidth(110);
					this.jRegistersTable.getColumnModel().getColumn(counter).setMinWidth(75);
				}
			}

			sorter = new TableSorter(this.registerFieldsModel);
			this.jRegisterFieldsTable.setModel(sorter);
			sorter.setTableHeader(this.jRegisterFieldsTable.getTableHeader());
			this.registerFieldsModel.setShowingTable(this.jRegisterFieldsTable);

			// All three field columns get a default renderer. The conditional aligns only the raw
			// value column left and centres the type and formatted value columns.
			int[] fieldRendererColumns = new int[] { REGISTER_FIELD_TYPE, REGISTER_FIELD_RAW_VALUE, REGISTER_FIELD_FORMATTED_VALUE };
			for (counter = 0; counter < fieldRendererColumns.length; counter++)
			{
				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
				renderer
						.setHorizontalAlignment(fieldRendererColumns[counter] == REGISTER_FIELD_RAW_VALUE ? SwingConstants.LEFT
								: SwingConstants.CENTER);
				this.jRegisterFieldsTable.getColumnModel().getColumn(fieldRendererColumns[counter])
						.setCellRenderer(renderer);
			}

			// set column width
			int[] fieldColumnWidths = new int[] { 110, 200, 200 };
			// Same sizing as the registers table: 110 pixels for the type column, clamped to
			// 75..110, and 200 pixels each for the raw and formatted value columns.
			for (counter = 0; counter < fieldColumnWidths.length; counter++)
			{
				this.jRegisterFieldsTable.getColumnModel().getColumn(counter).setPreferredWidth(
						fieldColumnWidths[counter]);
				if (counter == REGISTER_FIELD_TYPE)
				{
					this.jRegisterFieldsTable.getColumnModel().getColumn(counter).setMaxWidth(110);
					this.jRegisterFieldsTable.getColumnModel().getColumn(counter).setMinWidth(75);
				}
			}
		}
		catch (Exception e)
		{
			// This is a pretty serious error
			InfoOEMCardState.logger.warning(e.toString());
			// Failures are logged and swallowed, so a half-configured table does not stop
			// construction.
			InfoOEMCardState.logger.throwing(this.getClass().getName(), "initTables", e);
		}
	}

	/**
	 * Loads the data needed for the current visualization.
	 * 
	 * @param reload
	 *            indicates if called the first time or for reloading data.
	 * @see #initialize()
	 * @see #refresh()
	 */
	public void loadInitialData(boolean reload) throws SSACommException
	{
		InfoOEMCardState.logger.entering(this.getClass().getName(), "loadInitialData");

		Session session = this.mainPane.getSession();
		Switch sw = session.getSw();

		// Here the command in progress is overwritten even with null, unlike systemUpdated, which
		// keeps the previous command when the new one is null.
		if (sw.getSystemInfo() != null)
		{
			// System object is available
			this.currentCommand = sw.getSystemInfo().getCardCommandInProgress();
		}

		// The stale slot object is dropped on a first load, and on a reload only while no trace is
		// running. It is removed from its parent OEMCardSlotsList by the slot's index, and
		// currentOEMCard is cleared so no old reference survives into the lookup after the
		// retrieval.
		if (!this.traceIsStarted || !reload)
		{
			try
			{
				if (this.currentIdentifier != null)
				{
					this.currentOEMCard = ((SystemInfo.OEMCardSlot) sw
							.getReferencedObject(this.currentIdentifier));
					if (this.currentOEMCard != null)
					{
						SystemInfo.OEMCardSlotsList list = (SystemInfo.OEMCardSlotsList) (this.currentOEMCard
								.getParent());
						list.remove(this.currentOEMCard.getIndex());
						this.currentOEMCard = null;
					}
				}
			}
			catch (Exception e)
			{
				// Failures while deleting are logged at fine level only and loading continues; a
				// ClassCastException from a parent that is not an OEMCardSlotsList is one such
				// failure.
				InfoOEMCardState.logger.fine("Error while deleting old objects: " + e.toString());
				// ignore error
			}
		}

		// load data
		session.retrieveData(new Identifier[] { this.currentIdentifier }, this.mainPane
				.getStatusProgressBar(), 30);

		// After the retrieval the card is looked up again. A null result or a null slot means the
		// card is gone.
		if (this.currentIdentifier != null)
		{
			this.currentOEMCard = (SystemInfo.OEMCardSlot) (sw
					.getReferencedObject(this.currentIdentifier));

			// When the card is gone and a trace is running, the title switches to the
			// no-longer-present text and the method returns without starting monitoring. Without a
			// trace, SSACommException 14 goes to the caller.
			if (this.currentOEMCard == null || this.currentOEMCard.getSlot() == null)
			{
				// The card was removed
				if (this.traceIsStarted)
				{
					this.jTitleLabel.setText(getNoLongerPresentText());
					InfoOEMCardState.logger.exiting(this.getClass().getName(), "loadInitialData",
							"view no longer present");
					return;
				}
				else
					throw new SSACommException(14);
			}

			this.jTitleLabel.setText(getTitle());
		}

		// monitor the system info object
		this.monitorIds = new Identifier[] { new Identifier(new int[] { 6 }) };
		// monitorIds is stored before monitorData is called, so stopMonitoring can release it
		// later. If monitorData throws, the same ids are released at once and the exception is
		// rethrown to the caller.
		try
		{
			session.monitorData(this.monitorIds, this.mainPane.getStatusProgressBar(), 100);
		}
		catch (SSACommException e)
		{
			session.stopMonitoringData(this.monitorIds);
			throw e;
		}

		InfoOEMCardState.logger.exiting(this.getClass().getName(), "loadInitialData");
	}

	/**
	 * Refreshes the shown data.
	 */
	public void refresh()
	{
		InfoOEMCardState.logger.entering(this.getClass().getName(), "refresh");

		// Every exception in this block is caught at the end of the method and only logged,
		// including the SSACommException thrown below for a removed card. So refresh never throws
		// to its callers.
		try
		{
			Switch sw = this.mainPane.getSession().getSw();
			SystemInfo sys = sw.getSystemInfo();

			this.currentOEMCard = ((SystemInfo.OEMCardSlot) sw
					.getReferencedObject(this.currentIdentifier));

			// The previous listener is removed before a new one is added, so repeated refreshes
			// keep a single system listener from this view registered.
			if (this.systemListener != null)
				sys.removeDataObjectListener(this.systemListener);
			// The anonymous listener forwards system updates to systemUpdated and returns false
			// from updateChilds. It is the only caller of systemUpdated in this class.
			this.systemListener = new DataObjectListener() {

				public void dataUpdated(DataObjectEvent e)
				{
					try
					{
						systemUpdated();
					}
					catch (SSACommException ex)
					{
						// A communication failure during a system update is only logged, so the
						// listener keeps running for later updates.
						InfoOEMCardState.logger.warning(ex.toString());
						InfoOEMCardState.logger.throwing(this.getClass().getName(), "dataUpdated",
								ex);
					}
				}

				public boolean updateChilds()
				{
					return false;
				}
			};
			// The listener is registered before the removal check, so it stays attached even when
			// the card has gone.
			sys.addDataObjectListener(this.systemListener);

			// Same removal rule as in loadInitialData, except that the thrown exception is caught
			// at the end of this method.
			if (this.currentOEMCard == null || this.currentOEMCard.getSlot() == null)
			{
				// The card was removed
				if (this.traceIsStarted)
				{
					this.jTitleLabel.setText(getNoLongerPresentText());
					InfoOEMCardState.logger.exiting(this.getClass().getName(), "refresh",
							"view no longer present");
					return;
				}
				else
					throw new SSACommException(14);
			}

			this.jTitleLabel.setText(getTitle());
			// Card info is updated before the register tables. Then the main pane is told to
			// update its buttons, once the card and command fields are current.
			updateCardInfo();
			updateRegisterInfo();

			// change button states
			this.mainPane.handleButtonStateChanged();
		}
		catch (Exception e)
		{
			// This is a pretty serious error
			InfoOEMCardState.logger.warning(e.toString());
			InfoOEMCardState.logger.throwing(this.getClass().getName(), "refresh", e);
		}

		InfoOEMCardState.logger.exiting(this.getClass().getName(), "refresh");
	}

	/**
	 * Updates card info.
	 */
	private void updateCardInfo()
	{
		InfoOEMCardState.logger.entering(this.getClass().getName(), "updateCardInfo");

		Switch sw = this.mainPane.getSession().getSw();
		SystemInfo sys = sw.getSystemInfo();

		// The type is found by identity. The current slot is compared with the system's
		// CompactFlash card, system SD card and hard disk objects in that order, and any other
		// slot gets the generic text. Because references are compared, currentOEMCard must be the
		// object the switch currently holds.
		if (this.currentOEMCard == sys.getCompactFlashCard())
			this.jCardTypeValue.setText(ViewsProp.getString("InfoOEMCardState.7"));
		else if (this.currentOEMCard == sys.getSystemSDCard())
			this.jCardTypeValue.setText(ViewsProp.getString("InfoOEMCardState.2"));
		else if (this.currentOEMCard == sys.getHardDiskDrive())
			this.jCardTypeValue.setText(ViewsProp.getString("InfoOEMCardState.32"));
		else
			this.jCardTypeValue.setText(ViewsProp.getString("InfoOEMCardState.3"));

		// The variant text is the manufacturer name, then a space only when that name is
		// non-empty, then the card info string. For example, name "" and info "X" give "X", while
		// name "M" gives "M X". Without card info the label is cleared.
		if (this.currentOEMCard.getCardInfo() != null)
		{
			String text = this.currentOEMCard.getManufacturerName();

			if (text.length() > 0)
				text += " ";
			text += this.currentOEMCard.getCardInfo().toString();

			this.jVariantValue.setText(text);
		}
		else
			this.jVariantValue.setText("");

		// set all invisible
		this.jCardFreeSpaceText.setVisible(false);
		// Free space and chart are hidden first, so a card with no size or no free space value
		// does not keep showing the previous figures.
		this.jCardFreeSpaceValue.setVisible(false);
		this.memoryUsageChart.setVisible(false);

		// and set it visible if data is available
		if (this.currentOEMCard.getCardSize() != null
				&& this.currentOEMCard.getCardSize().getIntValue() != 0)
		{
			// Sizes are shown as the integer value followed by the unit text. A null or zero size
			// shows "0" with the unit and leaves free space and chart hidden.
			this.jCardSizeValue.setText(this.currentOEMCard.getCardSize().getIntValue() + " "
					+ ViewsProp.getString("InfoOEMCardState.33"));

			if (this.currentOEMCard.getCardFreeSpace() != null)
			{
				// Example: size 1000 and free 250 show both values, and the chart gets maximum
				// 1000 and used 1000 - 250 = 750.
				int free = this.currentOEMCard.getCardFreeSpace().getIntValue();
				this.jCardFreeSpaceValue.setText(free + " "
						+ ViewsProp.getString("InfoOEMCardState.33"));
				this.jCardFreeSpaceText.setVisible(true);
				this.jCardFreeSpaceValue.setVisible(true);

				if (this.currentOEMCard.getCardSize() != null
						&& this.currentOEMCard.getCardSize().getIntValue() != 0)
				{
					this.memoryUsageChart.setMaxValue(this.currentOEMCard.getCardSize()
							.getIntValue());
					this.memoryUsageChart.setUsedValue(this.currentOEMCard.getCardSize()
							.getIntValue()
							- free);
					this.memoryUsageChart.setVisible(true);
				}
			}
		}
		else
			this.jCardSizeValue.setText("0 " + ViewsProp.getString("InfoOEMCardState.33"));

		// only cards with valid state
		boolean visible = this.currentOEMCard.getCardState() != null;
		// The state row is shown only when a state exists, and its text is the state's localized
		// string.
		this.jCardStateText.setVisible(visible);
		this.jCardStateValue.setVisible(visible);
		// and set text
		if (visible)
			this.jCardStateValue.setText(this.currentOEMCard.getCardState().toLocalizedString());

		// only SD cards with valid read count
		visible = this.currentOEMCard.getSDCardInfo() != null
				&& this.currentOEMCard.getSDCardInfo().getCardReadCount() != null;
		// Read and write counts are shown only for cards with SD card info and a non-null count.
		// Hidden rows keep their old text, but print and save skip them because they check the
		// Text label's visibility.
		this.jCardReadCountText.setVisible(visible);
		this.jCardReadCountValue.setVisible(visible);
		// and set text
		if (visible)
			this.jCardReadCountValue.setText(this.currentOEMCard.getSDCardInfo().getCardReadCount().toString());

		// only SD cards with valid write count
		visible = this.currentOEMCard.getSDCardInfo() != null
				&& this.currentOEMCard.getSDCardInfo().getCardWriteCount() != null;
		this.jCardWriteCountText.setVisible(visible);
		this.jCardWriteCountValue.setVisible(visible);
		// and set text
		if (visible)
			this.jCardWriteCountValue.setText(this.currentOEMCard.getSDCardInfo().getCardWriteCount().toString());

		InfoOEMCardState.logger.exiting(this.getClass().getName(), "updateCardInfo");
	}

	/**
	 * Updates register info.
	 */
	private void updateRegisterInfo()
	{
		InfoOEMCardState.logger.entering(this.getClass().getName(), "updateRegisterInfo");

		// Both register panels follow whether SD card info exists. For SD cards each model is
		// invalidated and then fed the registers or register fields. For other cards the models
		// are not touched, but the panels are hidden, and print and save skip hidden panels.
		boolean isSD = this.currentOEMCard.getSDCardInfo() != null;
		getJRegistersPanel().setVisible(isSD);
		getJRegisterFieldsPanel().setVisible(isSD);
		if (isSD)
		{
			this.registersModel.invalidateAll();
			this.registersModel.updateData(this.currentOEMCard.getSDCardInfo().getRegisters());
			this.registerFieldsModel.invalidateAll();
			this.registerFieldsModel.updateData(this.currentOEMCard.getSDCardInfo()
					.getRegisterFields());
		}

		InfoOEMCardState.logger.exiting(this.getClass().getName(), "updateRegisterInfo");
	}

	/**
	 * This method will be called when the system data or one of its childs were updated while the data monitoring
	 * process.
	 * 
	 * @throws SSACommException
	 */
	private void systemUpdated() throws SSACommException
	{
		InfoOEMCardState.logger.entering(this.getClass().getName(), "refresh");

		Session session = this.mainPane.getSession();

		Switch sw = session.getSw();

		// Does nothing when the switch has no system info. Card data is fetched again only when
		// the shown slot is the system CompactFlash card or the hard disk; any other slot is only
		// re-resolved from what the switch already holds.
		if (sw.getSystemInfo() != null)
		{
			// remember current command
			CardCommandInProgressTypeEnum cmd = sw.getSystemInfo().getCardCommandInProgress();
			// A null command does not overwrite the last known one, so the is*Possible checks keep
			// using it.
			if (cmd != null)
				this.currentCommand = cmd;

			// reload data for system CF card and HD
			if (this.currentOEMCard == sw.getSystemInfo().getCompactFlashCard())
				session.retrieveData(new Identifier[] { this.currentIdentifier },
						this.mainPane.getStatusProgressBar(), 0);
			else if (this.currentOEMCard == sw.getSystemInfo().getHardDiskDrive())
				session.retrieveData(new Identifier[] { this.currentIdentifier },
						this.mainPane.getStatusProgressBar(), 0);

			// reload OEM card
			this.currentOEMCard = ((SystemInfo.OEMCardSlot) sw
					.getReferencedObject(this.currentIdentifier));

			// A card still present gets only its card info and button states updated, not its
			// register tables. A missing card falls back to refresh, which shows the
			// no-longer-present title or logs the failure.
			if (this.currentOEMCard != null && this.currentOEMCard.getSlot() != null)
			{
				// update infos
				updateCardInfo();

				// change button states
				this.mainPane.handleButtonStateChanged();
			}
			else
				// The card was removed - update everything
				refresh();
		}

		InfoOEMCardState.logger.exiting(this.getClass().getName(), "refresh");

	}

	/**
	 * Called to stop all monitoring on objects used by this view.
	 * 
	 * @param newNodeIdent
	 *            The node identifier of the new current node.
	 * @see #monitorIds
	 */
	public void stopMonitoring(String newNodeIdent)
	{
		InfoOEMCardState.logger.entering(this.getClass().getName(), "stopMonitoring");

		// Monitoring is released only if loadInitialData has set monitorIds, and the system
		// listener is removed only when system info exists. A communication failure is logged and
		// not rethrown.
		try
		{
			// remove data monitoring and listener
			if (this.monitorIds != null)
				this.mainPane.getSession().stopMonitoringData(this.monitorIds);

			if (this.mainPane.getSession().getSw().getSystemInfo() != null)
				this.mainPane.getSession().getSw().getSystemInfo().removeDataObjectListener(
						this.systemListener);
		}
		catch (SSACommException e)
		{
			// This is a pretty serious error
			InfoOEMCardState.logger.warning(e.getLocalizedMessage());
			InfoOEMCardState.logger.throwing(this.getClass().getName(), "stopMonitoring", e);
		}

		InfoOEMCardState.logger.exiting(this.getClass().getName(), "stopMonitoring");
	}

	/**
	 * This method will be called when the monitored data or one of its childs were updated while the data monitoring
	 * process.
	 * 
	 * @param e
	 *            The DataObjectEvent.
	 */
	public void dataUpdated(DataObjectEvent e)
	{
		InfoOEMCardState.logger.entering(this.getClass().getName(), "dataUpdated");
		// Updates of the object this view listens to lead to a full refresh; since updateChilds
		// returns true, so do updates of its children.
		refresh();
		InfoOEMCardState.logger.exiting(this.getClass().getName(), "dataUpdated");
	}

	/**
	 * Whenever this method returns <code>true</code> the dataUpdated() method will be called for child objects of the
	 * monitored object.
	 * 
	 * @return <code>true</code> if the dataUpdated method should called for child updates, <code>false</code>
	 *         otherwise.
	 */
	public boolean updateChilds()
	{
		return true;
	}

	/**
	 * Called when the user clicked on the <i>"Refresh"</i> element in the <i>"Objects"</i> menu.
	 */
	public void actionRefresh()
	{
		refresh();
	}

	/**
	 * Returns <code>true</code> if the current view can be refreshed by a <i>"Refresh"</i> event from the user.
	 * 
	 * @return Refresh is always possible.
	 * @see #actionRefresh()
	 */
	public boolean canRefresh()
	{
		return true;
	}

	/**
	 * Checks if the "Refresh" action is possible in the current state and mode.
	 * 
	 * @return Refresh is always possible.
	 */
	public boolean isRefreshPossible()
	{
		return true;
	}

	/**
	 * Called when the user clicked on the <i>"Shutdown"</i> menu.
	 */
	public void actionShutdown()
	{
		InfoOEMCardState.logger.entering(this.getClass().getName(), "actionShutdown");

		try
		{
			// Shutdown needs confirmation. Any answer except Yes, including closing the dialog,
			// sends nothing.
			int opt = JOptionPane.showConfirmDialog(JOptionPane.getFrameForComponent(this),
					ViewsProp.getString("InfoOEMCardState.8"),
					MainProp.getString("MainSplitPane.72"), JOptionPane.YES_NO_OPTION,
					JOptionPane.WARNING_MESSAGE);

			if (opt == JOptionPane.YES_OPTION)
			{
				// shutdown OEM card
				final int index = this.currentOEMCard.getIndex();

				// The command targets identifier {6, 15, slot index, 7} with cardinal value 1.
				// Restart, copy and format build the same identifier and send 2, 3 and 4 instead.
				final Identifier id = new Identifier(new int[] { 6, 15, index, 7 });
				final CardinalCommand cmd = new CardinalCommand(new Cardinal(1L));
				// The panel is kept in comp because inside the Runnable "this" refers to the
				// Runnable, and the error dialog needs the panel to find its frame.
				final Component comp = this;

				// The command is handed to startInLoadThread inside a Runnable. The error handling
				// below runs inside that Runnable, not in this method, so this method's catch does
				// not see command failures.
				this.mainPane.startInLoadThread(new Runnable() {

					public void run()
					{
						try
						{
							mainPane.getSession().executeCommand(id, cmd,
									mainPane.getStatusProgressBar(), 50);
						}
						catch (SSACommException e)
						{
							InfoOEMCardState.logger.warning("Can't execute shutdown command: "
									+ e.getMessage());
							// Only error code 18 is reported to the user: as a dialog when
							// errorInMessageBox is set, otherwise as temporary status bar text
							// with an exclamation icon. Other codes are only logged.
							if (e.getCode() == 18)
							{
								if (errorInMessageBox)
								{
									JOptionPane
											.showMessageDialog(
													JOptionPane.getFrameForComponent(comp),
													MainProp.getString("MainSplitPane.121") + "..."
															+ MainProp.getString("MainSplitPane.122"),
													MainProp.getString("MainSplitPane.121"),
													JOptionPane.ERROR_MESSAGE);
								}
								else
								{
									SSAViewer viewer = mainPane.getViewer();
									String string = ViewsProp.getString("CommandResponse.1");
									viewer.setStatusBarTempText(string, new ImageIcon(SSAViewer.class
											.getResource("/images/exclamation.gif")));
								}
							}
						}
					}
				});
			}

		}
		catch (Exception e)
		{
			// This is a pretty serious error
			InfoOEMCardState.logger.warning(e.toString());
			// Failures while asking or queuing, such as a null current card, are logged and
			// swallowed.
			InfoOEMCardState.logger.throwing(this.getClass().getName(), "actionShutdown", e);
		}

		InfoOEMCardState.logger.exiting(this.getClass().getName(), "actionShutdown");
	}

	/**
	 * Checks if the "Shutdown" operation is possible for the current view.
	 * 
	 * @return Shutdown is not possible for ISA hardware.
	 */
	public boolean canShutdown()
	{
		// On ISA hardware the action is unavailable. Otherwise the shutdown button text is set as
		// a side effect before returning true. A missing session or switch counts as non-ISA.
		if (this.mainPane.getSession() != null && this.mainPane.getSession().getSw() != null
				&& this.mainPane.getSession().getSw().isISAHardware()){
			return false;
		}

		this.mainPane.setShutdownButtonText(MainProp.getString("MainSplitPane.72"));
		return true;
	}

	/**
	 * Checks if the "Shutdown" operation is possible in the current state and mode.
	 * 
	 * @return <code>true</code> if no other command is in progress and the card is in state 2.
	 */
	public boolean isShutdownPossible()
	{
		// Allowed only while no card command is known, or the known command equals 1, and the card
		// state equals 2. Format uses the same rule, copy adds one more condition, and restart
		// requires state 3 instead.
		if ((currentCommand == null || currentCommand.equals(1))
				&& this.currentOEMCard.getCardState() != null
				&& this.currentOEMCard.getCardState().equals(2) )
		{
			// normal case
			return true;
		}

		return false;
	}

	/**
	 * Called when the user clicked on the <i>"Restart"</i> menu.
	 */
	public void actionRestart()
	{
		InfoOEMCardState.logger.entering(this.getClass().getName(), "actionRestart");

		try
		{
			// restart OEM card
			final int index = this.currentOEMCard.getIndex();

			// Restart sends command value 2 to the same identifier as the other card commands,
			// without asking for confirmation first.
			final Identifier id = new Identifier(new int[] { 6, 15, index, 7 });
			final CardinalCommand cmd = new CardinalCommand(new Cardinal(2L));
			final Component comp = this;

			this.mainPane.startInLoadThread(new Runnable() {

				public void run()
				{
					try
					{
						mainPane.getSession().executeCommand(id, cmd,
								mainPane.getStatusProgressBar(), 50);
					}
					catch (SSACommException e)
					{
						InfoOEMCardState.logger.warning("Can't execute restart command: "
								+ e.getMessage());
						// Same reporting as for shutdown: code 18 goes to a dialog or the status
						// bar, other codes are only logged.
						if (e.getCode() == 18)
						{
							if (errorInMessageBox)
							{
								JOptionPane.showMessageDialog(JOptionPane
										.getFrameForComponent(comp), MainProp
										.getString("MainSplitPane.121")
										+ "..." + MainProp.getString("MainSplitPane.122"), MainProp
										.getString("MainSplitPane.121"),
										JOptionPane.ERROR_MESSAGE);
							}
							else
							{
								SSAViewer viewer = mainPane.getViewer();
								String string = ViewsProp.getString("CommandResponse.1");
								viewer.setStatusBarTempText(string, new ImageIcon(SSAViewer.class
										.getResource("/images/exclamation.gif")));

							}
						}
					}
				}
			});
		}
		catch (Exception e)
		{
			// This is a pretty serious error
			InfoOEMCardState.logger.warning(e.toString());
			// Failures while queuing the restart are logged and swallowed.
			InfoOEMCardState.logger.throwing(this.getClass().getName(), "actionRestart", e);
		}

		InfoOEMCardState.logger.exiting(this.getClass().getName(), "actionRestart");

	}

	/**
	 * Checks if the "Restart" operation is possible for the current view.
	 * 
	 * @return Restart is not possible for ISA hardware.
	 */
	public boolean canRestart()
	{
		// Same rule as canShutdown, but it sets the restart button text before returning true.
		if (this.mainPane.getSession() != null && this.mainPane.getSession().getSw() != null
				&& this.mainPane.getSession().getSw().isISAHardware()){
			return false;
		}

		this.mainPane.setRestartButtonText(MainProp.getString("MainSplitPane.73"));
		return true;
	}

	/**
	 * Checks if the "Restart" operation is possible in the current state and mode.
	 * 
	 * @return <code>true</code> if no other command is in progress and the card is in state 3.
	 */
	public boolean isRestartPossible()
	{
		// Restart is allowed only in card state 3, with no command in progress or the known
		// command equal to 1.
		if ((currentCommand == null || currentCommand.equals(1))
				&& this.currentOEMCard.getCardState() != null
				&& this.currentOEMCard.getCardState().equals(3) )
		{
			// normal case
			return true;
		}

		return false;
	}

	/**
	 * Called when the user clicked on the <i>"Copy"</i> menu.
	 */
	public void actionCopy()
	{
		InfoOEMCardState.logger.entering(this.getClass().getName(), "actionCopy");

		try
		{
			// Copy asks a Yes/No question first; only Yes sends the command.
			int opt = JOptionPane.showConfirmDialog(JOptionPane.getFrameForComponent(this),
					ViewsProp.getString("InfoOEMCardState.9"),
					MainProp.getString("MainSplitPane.81"), JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);

			if (opt == JOptionPane.YES_OPTION)
			{
				// copy OEM card
				final int index = this.currentOEMCard.getIndex();

				final Identifier id = new Identifier(new int[] { 6, 15, index, 7 });
				// Copy sends command value 3 to the slot's identifier.
				final CardinalCommand cmd = new CardinalCommand(new Cardinal(3L));
				final Component comp = this;

				this.mainPane.startInLoadThread(new Runnable() {

					public void run()
					{
						try
						{
							mainPane.getSession().executeCommand(id, cmd,
									mainPane.getStatusProgressBar(), 50);
						}
						catch (SSACommException e)
						{
							InfoOEMCardState.logger.warning("Can't execute copy command: "
									+ e.getMessage());
							// Same reporting as for shutdown: code 18 goes to a dialog or the
							// status bar, other codes are only logged.
							if (e.getCode() == 18)
							{
								if (errorInMessageBox)
								{
									JOptionPane
											.showMessageDialog(
													JOptionPane.getFrameForComponent(comp),
													MainProp.getString("MainSplitPane.121") + "..."
															+ MainProp.getString("MainSplitPane.122"),
													MainProp.getString("MainSplitPane.121"),
													JOptionPane.ERROR_MESSAGE);
								}
								else
								{
									SSAViewer viewer = mainPane.getViewer();
									String string = ViewsProp.getString("CommandResponse.1");
									viewer.setStatusBarTempText(string, new ImageIcon(SSAViewer.class
											.getResource("/images/exclamation.gif")));
								}
							}
						}
					}
				});
			}
		}
		catch (Exception e)
		{
			// This is a pretty serious error
			InfoOEMCardState.logger.warning(e.toString());
			InfoOEMCardState.logger.throwing(this.getClass().getName(), "actionCopy", e);
		}

		InfoOEMCardState.logger.exiting(this.getClass().getName(), "actionCopy");
	}

	/**
	 * Checks if the "Copy" operation is possible for the current view.
	 * 
	 * @return <code>true</code> if the card is in slot 4.
	 */
	public boolean canCopy()
	{
		// A missing card or slot gives false; only a slot equal to 4 allows copying.
		if (this.currentOEMCard != null
				&& this.currentOEMCard.getSlot() != null
				&& this.currentOEMCard.getSlot().equals(4))
		{
			return true;
		}

		return false;
	}

	/**
	 * Checks if the "Copy" operation is possible in the current state and mode.
	 * 
	 * @return <code>true</code> if no other command is in progress, the card is in state 2 and an optional SD card
	 *         exists.
	 */
	public boolean isCopyPossible()
	{
		// On top of the no-command and state-2 rule, copy also needs the system's optional SD card
		// to exist.
		if ((currentCommand == null || currentCommand.equals(1))
				&& this.currentOEMCard.getCardState() != null
				&& this.currentOEMCard.getCardState().equals(2)
				&& this.mainPane.getSession().getSw().getSystemInfo().getOptionalSDCard() != null)
		{
			// normal case
			return true;
		}

		return false;
	}

	/**
	 * Called when the user clicked on the <i>"Format"</i> menu.
	 */
	public void actionFormat()
	{
		InfoOEMCardState.logger.entering(this.getClass().getName(), "actionFormat");

		try
		{
			// Format asks a Yes/No question first; only Yes sends the command.
			int opt = JOptionPane.showConfirmDialog(JOptionPane.getFrameForComponent(this),
					ViewsProp.getString("InfoOEMCardState.10"),
					MainProp.getString("MainSplitPane.82"), JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);

			if (opt == JOptionPane.YES_OPTION)
			{
				// format OEM card
				final int index = this.currentOEMCard.getIndex();

				final Identifier id = new Identifier(new int[] { 6, 15, index, 7 });
				// Format sends command value 4 to the slot's identifier.
				final CardinalCommand cmd = new CardinalCommand(new Cardinal(4L));
				final Component comp = this;

				this.mainPane.startInLoadThread(new Runnable() {

					public void run()
					{
						try
						{
							mainPane.getSession().executeCommand(id, cmd,
									mainPane.getStatusProgressBar(), 50);
						}
						catch (SSACommException e)
						{
							InfoOEMCardState.logger.warning("Can't execute format command: "
									+ e.getMessage());
							// Same reporting as for shutdown: code 18 goes to a dialog or the
							// status bar, other codes are only logged.
							if (e.getCode() == 18)
							{
								if (errorInMessageBox)
								{
									JOptionPane
											.showMessageDialog(
													JOptionPane.getFrameForComponent(comp),
													MainProp.getString("MainSplitPane.121") + "..."
															+ MainProp.getString("MainSplitPane.122"),
													MainProp.getString("MainSplitPane.121"),
													JOptionPane.ERROR_MESSAGE);
								}
								else
								{
									SSAViewer viewer = mainPane.getViewer();
									String string = ViewsProp.getString("CommandResponse.1");
									viewer.setStatusBarTempText(string, new ImageIcon(SSAViewer.class
											.getResource("/images/exclamation.gif")));
								}
							}
						}
					}
				});
			}
		}
		catch (Exception e)
		{
			// This is a pretty serious error
			InfoOEMCardState.logger.warning(e.toString());
			InfoOEMCardState.logger.throwing(this.getClass().getName(), "actionFormat", e);
		}

		InfoOEMCardState.logger.exiting(this.getClass().getName(), "actionFormat");

	}

	/**
	 * Checks if the "Format" operation is possible for the current view.
	 * 
	 * @return <code>true</code> if the card is of type 5.
	 */
	public boolean canFormat()
	{
		// Only a card type equal to 5 can be formatted; the state check is left to
		// isFormatPossible.
		return this.currentOEMCard.getCardType().equals(5);
	}

	/**
	 * Checks if the "Format" operation is possible in the current state and mode.
	 * 
	 * @return <code>true</code> if no other command is in progress and the card is in state 2.
	 */
	public boolean isFormatPossible()
	{
		// Same rule as for shutdown: no command in progress, or the known command equal to 1, and
		// card state 2.
		if ((currentCommand == null || currentCommand.equals(1))
				&& this.currentOEMCard.getCardState() != null
				&& this.currentOEMCard.getCardState().equals(2) )
		{
			// normal case
			return true;
		}

		return false;
	}

	/**
	 * Returns if printing is at all possible for the current view. To limit this functionality for every single
	 * operation overload the corresponding is* operation.
	 * 
	 * @return true - print possible
	 * @see #isPrintPossible()
	 */
	public boolean canPrint()
	{
		return true;
	}

	/**
	 * Returns if saving is at all possible for the current view. To limit this functionality for every single
	 * operation overload the corresponding is* operation.
	 * 
	 * @return true - save possible
	 * @see #isSavePossible()
	 */
	public boolean canSave()
	{
		return true;
	}

	/**
	 * Gets the viewed data that can be printed or saved to text file.
	 * 
	 * @return all common infos.
	 */
	public Vector getPrintData()
	{
		// Builds a list in the PrintManager format. It holds START_COLS, one two-string row of
		// caption and value for each visible label pair, and END_COLS. Then follow a separator row
		// holding one empty string, the register table rows, another separator and the register
		// field rows.
		Vector printData = new Vector();
		String[] separator = new String[] { new String("") };
		String[] data;

		// common data
		printData.add(PrintManager.START_COLS);
		// CardType:
		if (this.jCardTypeText.isVisible())
		{
			// The caption's visibility decides inclusion; updateCardInfo hides captions together
			// with their values.
			data = new String[] { new String(this.jCardTypeText.getText()),
					new String(this.jCardTypeValue.getText()) };
			printData.add(data);
		}
		// Variant:
		if (this.jVariantText.isVisible())
		{
			data = new String[] { new String(this.jVariantText.getText()),
					new String(this.jVariantValue.getText()) };
			printData.add(data);
		}
		// CardSize:
		if (this.jCardSizeText.isVisible())
		{
			data = new String[] { new String(this.jCardSizeText.getText()),
					new String(this.jCardSizeValue.getText()) };
			printData.add(data);
		}
		// CardFreeSpace:
		if (this.jCardFreeSpaceText.isVisible())
		{
			data = new String[] { new String(this.jCardFreeSpaceText.getText()),
					new String(this.jCardFreeSpaceValue.getText()) };
			printData.add(data);
		}
		// CardState:
		if (this.jCardStateText.isVisible())
		{
			data = new String[] { new String(this.jCardStateText.getText()),
					new String(this.jCardStateValue.getText()) };
			printData.add(data);
		}
		// CardReadCount:
		if (this.jCardReadCountText.isVisible())
		{
			data = new String[] { new String(this.jCardReadCountText.getText()),
					new String(this.jCardReadCountValue.getText()) };
			printData.add(data);
		}
		// CardWriteCount:
		if (this.jCardWriteCountText.isVisible())
		{
			data = new String[] { new String(this.jCardWriteCountText.getText()),
					new String(this.jCardWriteCountValue.getText()) };
			printData.add(data);
		}
		printData.add(PrintManager.END_COLS);
		printData.add(separator);

		// all registers
		if (this.jRegistersPanel.isVisible())
		{
			// Table rows come from getTableData and are added only while the panel is shown, which
			// is the case for SD cards.
			printData.addAll(getTableData(this.jRegistersTable));
		}

		// The second separator is added even when the registers panel is hidden, so the list
		// always holds both separators.
		printData.add(separator);

		// all register fields
		if (this.jRegisterFieldsPanel.isVisible())
		{
			printData.addAll(getTableData(this.jRegisterFieldsTable));
		}

		return printData;
	}

	/**
	 * Checks if a printer operation is generally possible for the current view.
	 * 
	 * @return print is always possible.
	 */
	public boolean isPrintPossible()
	{
		return true;
	}

	/**
	 * Checks if a save to disk or export for the current view is generally possible.
	 * 
	 * @return save is always possible.
	 */
	public boolean isSavePossible()
	{
		return true;
	}

	/**
	 * Writes the data of the view as text to the given stream.
	 * 
	 * @param fos
	 *            The stream to write to.
	 */
	protected void doSave(FileOutputStream fos)
	{
		// Each visible caption/value pair becomes one line of the form "caption value", and an
		// empty line is added after them.
		Vector printData = new Vector();
		int iCnt = 0;

		// create text export stream
		PrintWriter out = getLocalizedPrintWriter(fos);

		// common data
		// CardType:
		if (this.jCardTypeText.isVisible())
		{
			printData.add(new String(this.jCardTypeText.getText() + " " + this.jCardTypeValue.getText()));
		}
		// Variant:
		if (this.jVariantText.isVisible())
		{
			printData.add(new String(this.jVariantText.getText() + " " + this.jVariantValue.getText()));
		}
		// CardSize:
		if (this.jCardSizeText.isVisible())
		{
			printData.add(new String(this.jCardSizeText.getText() + " " + this.jCardSizeValue.getText()));
		}
		// CardFreeSpace:
		if (this.jCardFreeSpaceText.isVisible())
		{
			printData.add(new String(this.jCardFreeSpaceText.getText()
					+ " " + this.jCardFreeSpaceValue.getText()));
		}
		// CardState:
		if (this.jCardStateText.isVisible())
		{
			printData.add(new String(this.jCardStateText.getText() + " " + this.jCardStateValue.getText()));
		}
		// CardReadCount:
		if (this.jCardReadCountText.isVisible())
		{
			printData.add(new String(this.jCardReadCountText.getText() + " "
					+ this.jCardReadCountValue.getText()));
		}
		// CardWriteCount:
		if (this.jCardWriteCountText.isVisible())
		{
			printData.add(new String(this.jCardWriteCountText.getText() + " "
					+ this.jCardWriteCountValue.getText()));
		}
		printData.add(new String(""));

		// The lines are copied into a one-column matrix for printFormatted. For example, four
		// visible pairs plus the empty line give a 5 x 1 array.
		String[][] text = new String[printData.size()][1];
		iCnt = 0;
		for (Iterator iter = printData.iterator(); iter.hasNext();)
		{
			String element = (String) iter.next();
			text[iCnt++][0] = element;
		}

		printFormatted(out, text);

		out.flush();

		// all registers - using complete lines of table as they are
		if (this.jRegistersPanel.isVisible())
		{
			// The matrix has two rows per table row plus two. Row 0 holds the column names, row 1
			// holds "-" in every cell, and table row r goes into row 2 + 2r with the row after it
			// set to null. With 3 table rows the array has 8 rows: data in rows 2, 4 and 6, null
			// in rows 3, 5 and 7.
			text = new String[this.jRegistersTable.getRowCount() * 2 + 2][this.jRegistersTable
					.getColumnCount()];
			// table headers
			for (int i = 0; i < text[0].length; i++)
			{
				text[0][i] = this.jRegistersTable.getColumnName(i);

				text[1][i] = "-";
			}

			// make a loop for table
			for (int i = 2; i < text.length; i += 2)
			{
				Object value;
				for (int j = 0; j < text[i].length; j++)
				{
					// (i - 2) / 2 maps matrix row i back to a table row. Values are read through
					// the JTable, so they follow its current view order, and null cells become
					// empty strings.
					value = this.jRegistersTable.getValueAt((i - 2) / 2, j);
					if (value != null)
						text[i][j] = new String(value.toString());
					else
						text[i][j] = "";
				}

				text[i + 1] = null;
			}

			printData.add(new String(""));
			printFormatted(out, text);

			out.flush();
		}

		// all register fields - using complete lines of table as they are
		if (this.jRegisterFieldsPanel.isVisible())
		{
			// Same layout for the register fields table, with one matrix column per field column.
			text = new String[this.jRegisterFieldsTable.getRowCount() * 2 + 2][this.jRegisterFieldsTable
					.getColumnCount()];
			// table headers
			for (int i = 0; i < text[0].length; i++)
			{
				text[0][i] = this.jRegisterFieldsTable.getColumnName(i);

				text[1][i] = "-";
			}

			// make a loop for table
			for (int i = 2; i < text.length; i += 2)
			{
				Object value;
				for (int j = 0; j < text[i].length; j++)
				{
					value = this.jRegisterFieldsTable.getValueAt((i - 2) / 2, j);
					if (value != null)
						text[i][j] = new String(value.toString());
					else
						text[i][j] = "";
				}

				text[i + 1] = null;
			}

			printData.add(new String(""));
			printFormatted(out, text);

			out.flush();
		}
	}

	// ////////////////////////////////////////////////////////// Element creation ////////////////////////////////////

	private JScrollPane getJCommonScrollPane()
	{
		// Created once, on first call; later calls return the same pane, which wraps the common
		// panel.
		if (this.jCommonScrollPane == null)
		{
			try
			{
				this.jCommonScrollPane = new JScrollPane();
				this.jCommonScrollPane.setName("jCommonScrollPane");
				this.jCommonScrollPane.setViewportView(getJCommonPanel());
			}
			catch (Throwable e)
			{
				// This is a pretty serious error
				InfoOEMCardState.logger.warning(e.toString());
				InfoOEMCardState.logger.throwing(this.getClass().getName(),
						"getJCommonScrollPane", e);
			}
		}

		return this.jCommonScrollPane;
	}

	private JPanel getJCommonPanel()
	{
		if (this.jCommonPanel == null)
		{
			try
			{
				// Grid rows of the common panel: 1 card type, 2 variant, 5 size, 6 free space, 7
				// state, 8 read count, 9 write count, with captions in column 0 and values in
				// column 1. The usage chart sits in column 2 across rows 5 and 6. The registers
				// panel spans three columns in row 11, the register fields panel does the same in
				// row 12, and the filler label fills row 13.
				this.jCommonPanel = new JPanel();
				this.jCommonPanel.setName("jCommonPanel");
				this.jCommonPanel.setLayout(new GridBagLayout());
				GridBagConstraints gridBagConstraints61 = new GridBagConstraints();
				gridBagConstraints61.gridx = 2;
				gridBagConstraints61.gridy = 13;
				gridBagConstraints61.weightx = 1.0D;
				gridBagConstraints61.weighty = 1.0D;
				gridBagConstraints61.fill = GridBagConstraints.BOTH;
				this.jDummyLabel = new JLabel();
				this.jDummyLabel.setText("");
				GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
				gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints15.gridy = 12;
				gridBagConstraints15.weightx = 1.0;
				gridBagConstraints15.gridwidth = 3;
				gridBagConstraints15.gridx = 0;
				gridBagConstraints15.insets = new Insets(0, 0, 10, 0);
				gridBagConstraints15.anchor = GridBagConstraints.NORTHWEST;
				GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
				gridBagConstraints14.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints14.gridy = 11;
				gridBagConstraints14.weightx = 1.0;
				gridBagConstraints14.gridwidth = 3;
				gridBagConstraints14.gridx = 0;
				gridBagConstraints14.insets = new Insets(0, 0, 10, 0);
				gridBagConstraints14.anchor = GridBagConstraints.NORTHWEST;
				GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
				gridBagConstraints13.fill = GridBagConstraints.BOTH;
				gridBagConstraints13.gridx = 2;
				gridBagConstraints13.ipadx = 10;
				gridBagConstraints13.ipady = 5;
				gridBagConstraints13.gridheight = 2;
				gridBagConstraints13.anchor = GridBagConstraints.NORTHWEST;
				gridBagConstraints13.insets = new Insets(0, 20, 0, 0);
				gridBagConstraints13.gridy = 5;
				GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
				gridBagConstraints21.gridx = 0;
				gridBagConstraints21.ipadx = 10;
				gridBagConstraints21.ipady = 5;
				gridBagConstraints21.insets = new Insets(10, 0, 0, 0);
				gridBagConstraints21.anchor = GridBagConstraints.WEST;
				gridBagConstraints21.gridwidth = 3;
				gridBagConstraints21.gridy = 10;
				GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
				gridBagConstraints25.gridx = 1;
				gridBagConstraints25.ipadx = 10;
				gridBagConstraints25.ipady = 5;
				gridBagConstraints25.anchor = GridBagConstraints.WEST;
				gridBagConstraints25.insets = new Insets(0, 0, 10, 0);
				gridBagConstraints25.gridy = 9;
				this.jCardWriteCountValue = new JLabel();
				this.jCardWriteCountValue.setName("jCardWriteCountValue");
				GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
				gridBagConstraints24.gridx = 0;
				gridBagConstraints24.ipadx = 10;
				gridBagConstraints24.ipady = 5;
				gridBagConstraints24.anchor = GridBagConstraints.WEST;
				gridBagConstraints24.insets = new Insets(0, 5, 10, 0);
				gridBagConstraints24.gridy = 9;
				this.jCardWriteCountText = new JLabel();
				this.jCardWriteCountText.setName("jCardWriteCountText");
				this.jCardWriteCountText
						.setText(ViewsProp.getString("InfoOEMCardState.23"));
				GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
				gridBagConstraints23.gridx = 1;
				gridBagConstraints23.ipadx = 10;
				gridBagConstraints23.ipady = 5;
				gridBagConstraints23.anchor = GridBagConstraints.WEST;
				gridBagConstraints23.insets = new Insets(0, 0, 0, 0);
				gridBagConstraints23.gridy = 8;
				this.jCardReadCountValue = new JLabel();
				this.jCardReadCountValue.setName("jCardReadCountValue");
				GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
				gridBagConstraints22.gridx = 0;
				gridBagConstraints22.ipadx = 10;
				gridBagConstraints22.ipady = 5;
				gridBagConstraints22.anchor = GridBagConstraints.WEST;
				gridBagConstraints22.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints22.gridy = 8;
				this.jCardReadCountText = new JLabel();
				this.jCardReadCountText.setName("jCardReadCountText");
				this.jCardReadCountText
						.setText(ViewsProp.getString("InfoOEMCardState.22"));
				GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
				gridBagConstraints11.gridx = 1;
				gridBagConstraints11.ipadx = 10;
				gridBagConstraints11.ipady = 5;
				gridBagConstraints11.anchor = GridBagConstraints.WEST;
				gridBagConstraints11.insets = new Insets(0, 0, 0, 0);
				gridBagConstraints11.gridy = 7;
				this.jCardStateValue = new JLabel();
				this.jCardStateValue.setName("jCardStateValue");
				GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
				gridBagConstraints10.gridx = 0;
				gridBagConstraints10.ipadx = 10;
				gridBagConstraints10.ipady = 5;
				gridBagConstraints10.anchor = GridBagConstraints.WEST;
				gridBagConstraints10.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints10.gridy = 7;
				this.jCardStateText = new JLabel();
				this.jCardStateText.setName("jCardStateText");
				this.jCardStateText
						.setText(ViewsProp.getString("InfoOEMCardState.11"));
				GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
				gridBagConstraints6.gridx = 1;
				gridBagConstraints6.ipadx = 10;
				gridBagConstraints6.ipady = 5;
				gridBagConstraints6.anchor = GridBagConstraints.WEST;
				gridBagConstraints6.insets = new Insets(0, 0, 0, 0);
				gridBagConstraints6.gridy = 6;
				this.jCardFreeSpaceValue = new JLabel();
				this.jCardFreeSpaceValue.setName("jCardFreeSpaceValue");
				GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
				gridBagConstraints51.gridx = 0;
				gridBagConstraints51.ipadx = 10;
				gridBagConstraints51.ipady = 5;
				gridBagConstraints51.anchor = GridBagConstraints.WEST;
				gridBagConstraints51.gridy = 6;
				this.jCardFreeSpaceText = new JLabel();
				this.jCardFreeSpaceText.setName("jCardFreeSpaceText");
				this.jCardFreeSpaceText
						.setText(ViewsProp.getString("InfoOEMCardState.6"));
				GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
				gridBagConstraints41.gridx = 1;
				gridBagConstraints41.ipadx = 10;
				gridBagConstraints41.ipady = 5;
				gridBagConstraints41.anchor = GridBagConstraints.WEST;
				gridBagConstraints41.gridy = 5;
				this.jCardSizeValue = new JLabel();
				this.jCardSizeValue.setName("jCardSizeValue");
				GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
				gridBagConstraints31.gridx = 0;
				gridBagConstraints31.ipadx = 10;
				gridBagConstraints31.ipady = 5;
				gridBagConstraints31.anchor = GridBagConstraints.WEST;
				gridBagConstraints31.gridy = 5;
				this.jCardSizeText = new JLabel();
				this.jCardSizeText.setName("jCardSizeText");
				this.jCardSizeText.setText(ViewsProp.getString("InfoOEMCardState.5"));
				GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
				gridBagConstraints4.gridx = 1;
				gridBagConstraints4.ipadx = 10;
				gridBagConstraints4.ipady = 5;
				gridBagConstraints4.anchor = GridBagConstraints.WEST;
				gridBagConstraints4.gridy = 2;
				this.jVariantValue = new JLabel();
				this.jVariantValue.setName("jVariantValue");
				GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
				gridBagConstraints3.gridx = 0;
				gridBagConstraints3.ipadx = 10;
				gridBagConstraints3.ipady = 5;
				gridBagConstraints3.anchor = GridBagConstraints.WEST;
				gridBagConstraints3.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints3.gridwidth = 1;
				gridBagConstraints3.gridy = 2;
				this.jVariantText = new JLabel();
				this.jVariantText.setName("jVariantText");
				this.jVariantText.setText(ViewsProp.getString("InfoOEMCardState.4"));
				GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
				gridBagConstraints2.gridx = 1;
				gridBagConstraints2.ipadx = 10;
				gridBagConstraints2.ipady = 5;
				gridBagConstraints2.anchor = GridBagConstraints.WEST;
				gridBagConstraints2.insets = new Insets(0, 0, 0, 0);
				gridBagConstraints2.gridwidth = 1;
				gridBagConstraints2.fill = GridBagConstraints.NONE;
				gridBagConstraints2.weightx = 0.0;
				gridBagConstraints2.gridy = 1;
				this.jCardTypeValue = new JLabel();
				this.jCardTypeValue.setName("jCardTypeValue");
				GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
				gridBagConstraints1.gridx = 0;
				gridBagConstraints1.ipadx = 10;
				gridBagConstraints1.ipady = 5;
				gridBagConstraints1.anchor = GridBagConstraints.WEST;
				gridBagConstraints1.weightx = 0.0;
				gridBagConstraints1.gridy = 1;
				this.jCardTypeText = new JLabel();
				this.jCardTypeText.setName("jCardTypeText");
				// The card type caption is chosen here, once, from the hardware kind; later loads
				// do not change it, unlike the title.
				boolean detectISA = mainPane.getSession() != null
				&& mainPane.getSession().getSw() != null
				&& mainPane.getSession().getSw().isISAHardware();
				if (detectISA)
					this.jCardTypeText.setText(ViewsProp.getString("InfoOEMCardState.31"));
				else
					this.jCardTypeText.setText(ViewsProp.getString("InfoOEMCardState.1"));
				this.jCommonPanel.add(this.jCardTypeValue, gridBagConstraints2);
				this.jCommonPanel.add(this.jVariantValue, gridBagConstraints4);
				this.jCommonPanel.add(this.jCardSizeValue, gridBagConstraints41);
				this.jCommonPanel.add(this.jCardFreeSpaceValue, gridBagConstraints6);
				this.jCommonPanel.add(getMemoryUsageChart(), gridBagConstraints13);
				this.jCommonPanel.add(this.jCardStateValue, gridBagConstraints11);
				this.jCommonPanel.add(getJRegistersPanel(), gridBagConstraints14);
				this.jCommonPanel.add(getJRegisterFieldsPanel(), gridBagConstraints15);
				this.jCommonPanel.add(this.jDummyLabel, gridBagConstraints61);
				// GridBagLayout copies the constraints when a component is added, so insets set
				// just before an add apply to that component only.
				gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
				this.jCommonPanel.add(this.jCardTypeText, gridBagConstraints1);
				this.jCommonPanel.add(this.jVariantText, gridBagConstraints3);
				gridBagConstraints31.insets = new Insets(0, 5, 0, 0);
				this.jCommonPanel.add(this.jCardSizeText, gridBagConstraints31);
				gridBagConstraints51.insets = new Insets(0, 5, 0, 0);
				this.jCommonPanel.add(this.jCardFreeSpaceText, gridBagConstraints51);
				this.jCommonPanel.add(this.jCardStateText, gridBagConstraints10);
				this.jCommonPanel.add(this.jCardReadCountText, gridBagConstraints22);
				this.jCommonPanel.add(this.jCardReadCountValue, gridBagConstraints23);
				this.jCommonPanel.add(this.jCardWriteCountText, gridBagConstraints24);
				this.jCommonPanel.add(this.jCardWriteCountValue, gridBagConstraints25);
			}
			catch (Throwable e)
			{
				// This is a pretty serious error
				InfoOEMCardState.logger.warning(e.toString());
				InfoOEMCardState.logger.throwing(this.getClass().getName(), "getjCommonPanel", e);
			}
		}

		return this.jCommonPanel;

	}

	private JPanel getJRegistersPanel()
	{
		if (this.jRegistersPanel == null)
		{
			try
			{
				this.jRegistersPanel = new JPanel();
				this.jRegistersPanel.setLayout(new BorderLayout());
				this.jRegistersPanel.setName("jRegistersPanel");
				// A JTable places its header automatically only inside a JScrollPane, so here the
				// header is added to the north of the panel by hand.
				this.jRegistersPanel.add(getJRegistersTable(), BorderLayout.CENTER);
				this.jRegistersPanel.add(getJRegistersTable().getTableHeader(),
						BorderLayout.NORTH);
			}
			catch (Throwable e)
			{
				// This is a pretty serious error
				InfoOEMCardState.logger.severe(e.toString());
				InfoOEMCardState.logger.throwing(this.getClass().getName(),
						"getJRegistersPanel", e);
			}
		}

		return this.jRegistersPanel;
	}

	private JTable getJRegistersTable()
	{
		if (this.jRegistersTable == null)
		{
			try
			{
				// An SSATable with row selection turned off and a one-pixel left border in the
				// grid colour; its header is drawn by SSAHeaderRenderer.
				this.jRegistersTable = new SSATable();
				this.jRegistersTable.setName("jRegistersTable");
				this.jRegistersTable.getTableHeader().setDefaultRenderer(
						new SSAHeaderRenderer(1));
				this.jRegistersTable.getTableHeader().setOpaque(false);
				this.jRegistersTable.setRowSelectionAllowed(false);
				this.jRegistersTable.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0,
						this.jRegistersTable.getGridColor()));
			}
			catch (Throwable e)
			{
				// This is a pretty serious error
				InfoOEMCardState.logger.severe(e.toString());
				InfoOEMCardState.logger.throwing(this.getClass().getName(),
						"getJRegistersTable", e);
			}
		}

		return this.jRegistersTable;
	}

	private JPanel getJRegisterFieldsPanel()
	{
		if (this.jRegisterFieldsPanel == null)
		{
			try
			{
				this.jRegisterFieldsPanel = new JPanel();
				this.jRegisterFieldsPanel.setLayout(new BorderLayout());
				this.jRegisterFieldsPanel.setName("jRegisterFieldsPanel");
				// Same arrangement as the registers panel: table in the centre, its header added
				// by hand above it.
				this.jRegisterFieldsPanel.add(getJRegisterFieldsTable(), BorderLayout.CENTER);
				this.jRegisterFieldsPanel.add(getJRegisterFieldsTable().getTableHeader(),
						BorderLayout.NORTH);
			}
			catch (Throwable e)
			{
				// This is a pretty serious error
				InfoOEMCardState.logger.severe(e.toString());
				InfoOEMCardState.logger.throwing(this.getClass().getName(),
						"getJRegisterFieldsPanel", e);
			}
		}

		return this.jRegisterFieldsPanel;
	}

	private JTable getJRegisterFieldsTable()
	{
		if (this.jRegisterFieldsTable == null)
		{
			try
			{
				// Built the same way as the registers table, with the same renderer, border and
				// disabled row selection.
				this.jRegisterFieldsTable = new SSATable();
				this.jRegisterFieldsTable.setName("jRegisterFieldsTable");
				this.jRegisterFieldsTable.getTableHeader().setDefaultRenderer(
						new SSAHeaderRenderer(1));
				this.jRegisterFieldsTable.getTableHeader().setOpaque(false);
				this.jRegisterFieldsTable.setRowSelectionAllowed(false);
				this.jRegisterFieldsTable.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0,
						this.jRegisterFieldsTable.getGridColor()));
			}
			catch (Throwable e)
			{
				// This is a pretty serious error
				InfoOEMCardState.logger.severe(e.toString());
				InfoOEMCardState.logger.throwing(this.getClass().getName(),
						"getJRegisterFieldsTable", e);
			}
		}

		return this.jRegisterFieldsTable;
	}

	/**
	 * This method initializes memoryUsageChart.
	 * 
	 * @return views.util.UsageChart
	 */
	private UsageChart getMemoryUsageChart()
	{
		if (this.memoryUsageChart == null)
		{
			try
			{
				// Created on first use; updateCardInfo sets its maximum and used values and its
				// visibility.
				this.memoryUsageChart = new UsageChart();
				this.memoryUsageChart.setName("memoryUsageChart");
			}
			catch (Throwable e)
			{
				// This is a pretty serious error
				InfoOEMCardState.logger.severe(e.toString());
				InfoOEMCardState.logger.throwing(this.getClass().getName(),
						"getMemoryUsageChart", e);
			}
		}
		return this.memoryUsageChart;
	}

}
