/*
 * Builds and refreshes a Swing status panel for one applications processor card, looked up by the
 * Identifier in the constructor's parameter table, and offers shutdown, restart and alternate-boot
 * commands for it. The constructor resolves the card and builds the widget tree through the lazy
 * getters, then initTables wires the sortable applications table. loadInitialData asks the session
 * to monitor the card's identifier, and startDataObjectListeners registers this panel on the card
 * and a second listener on the switch. Each data update calls refresh unless pauseMode is set, and
 * refresh re-resolves the card and rewrites the labels in updateCardInfo, hiding rows whose values
 * are absent. The three commands target sub-identifier 9 of the card and run on the main pane's
 * load thread, while the is...Possible methods gate them on pause state and card status.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.SwitchTime;
import data.objects.ApplicationsProcessor;
import data.objects.CardinalCommand;
import data.objects.Command;
import data.objects.Switch;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Hashtable;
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

import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;
import views.util.UsageChart;

/**
 * Acts as its own DataObjectListener for the card object; switch-level events arrive through the
 * separate switchListener field, and both paths lead into refresh.
 */
public class InfoAppsCardState extends SSAInfoPanel implements DataObjectListener
{
	private static final long serialVersionUID = 1L;

	static Logger logger = Logger.getLogger(InfoExtensionState.class.getName());

	/**
	 * Key of the card, taken from the constructor parameters; refresh and loadInitialData resolve
	 * the card object from it again, so this is the lasting key while currentAppsCard may be
	 * replaced or become null.
	 */
	private Identifier currentIdentifier = null;
	/**
	 * Set by actionPause and cleared by actionResume; while true both listeners skip refresh and
	 * all three is...Possible checks return false.
	 */
	private boolean pauseMode = false;
	/**
	 * Identifiers handed to the session for monitoring; stays null until loadInitialData runs,
	 * which stopMonitoring checks before asking the session to stop.
	 */
	private Identifier[] monitorIds = null;

	/**
	 * Card object last resolved from currentIdentifier; null when the lookup found nothing or
	 * failed, and refresh returns or throws before updateCardInfo in that case.
	 */
	private ApplicationsProcessor currentAppsCard = null;

	private javax.swing.JLabel jTitleLabel = null;
	private JScrollPane jCommonScrollPane = null;
	private JPanel jCommonPanel = null;
	private javax.swing.JLabel jVariantText = null;
	private javax.swing.JLabel jVariantValue = null;
	private javax.swing.JLabel jStatusText = null;
	private javax.swing.JLabel jStatusValue = null;
	private javax.swing.JLabel jFreeMemoryText = null;
	private javax.swing.JLabel jFreeMemoryValue = null;
	private javax.swing.JLabel jTotalMemoryText = null;
	private javax.swing.JLabel jTotalMemoryValue = null;
	private UsageChart memoryUsageChart = null;
	private javax.swing.JLabel jFreeDiskSpaceText = null;
	private javax.swing.JLabel jFreeDiskSpaceValue = null;
	private javax.swing.JLabel jTotalDiskSpaceText = null;
	private javax.swing.JLabel jTotalDiskSpaceValue = null;
	private UsageChart diskSpaceUsageChart = null;
	private javax.swing.JLabel jApplicationsText = null;
	private javax.swing.JLabel jApplicationsValue = null;
	private javax.swing.JLabel jTemperatureText = null;
	private javax.swing.JLabel jTemperatureValue = null;
	private javax.swing.JLabel jChargeStateText = null;
	private javax.swing.JLabel jChargeStateValue = null;
	private javax.swing.JLabel jChargeTimeText = null;
	private javax.swing.JLabel jChargeTimeValue = null;
	private javax.swing.JLabel jBIOSVersionText = null;
	private javax.swing.JLabel jBIOSVersionValue = null;
	private javax.swing.JLabel jSSDVersionText = null;
	private javax.swing.JLabel jSSDVersionValue = null;
	private javax.swing.JLabel jIPAddressText = null;
	private javax.swing.JLabel jIPAddressValue = null;
	/**
	 * Holds the applications table and its header; updateCardInfo shows it only when the card
	 * reports a non-empty applications list.
	 */
	private javax.swing.JPanel jApplicationsPanel = null;
	private JTable jApplicationsTable = null;
	private javax.swing.JProgressBar jProgressBar = null;
	private javax.swing.JLabel jProgressValue = null;
	/**
	 * Empty label placed in the last grid cell with full weights so it absorbs spare space; see
	 * getJCommonPanel.
	 */
	private javax.swing.JLabel jDummyLabel = null;

	/**
	 * Column indexes of the applications table; they follow the order of
	 * columnNamesApplicationsTable, and initTables uses them to pick the columns to center.
	 */
	private static final int APPLICATION_NAME = 0;
	private static final int APPLICATION_VERSION = 1;
	private String[] columnNamesApplicationsTable = { ViewsProp
			.getString("InfoAppsCardState.30"), ViewsProp
			.getString("InfoAppsCardState.31") };
	/**
	 * Created during field initialization, after super(params) returns and before the constructor
	 * body runs; it must stay declared after columnNamesApplicationsTable, because field
	 * initializers run in textual order and the model would otherwise receive a null array.
	 */
	private SSATableModel applicationsModel = new InfoAppsCardStateClosure(
			this, columnNamesApplicationsTable, true);

	/**
	 * Creates the view
	 * 
	 * @param params
	 *            Hashtable the input parameters
	 */
	public InfoAppsCardState(Hashtable params)
	{
		// The superclass is built first; mainPane, used just below, is not declared in this class
		// and is reached through the superclass.
		super(params);
		// Reads the card key from the parameter table; a missing entry leaves it null, and a value
		// of another type makes this cast throw ClassCastException outside the try block, out of
		// the constructor.
		this.currentIdentifier = (Identifier) params.get("Identifier"); //$NON-NLS-1$

		try
		{
			// A card of another type makes this cast throw ClassCastException, which the
			// RuntimeException handler catches; the panel is then still built, with
			// currentAppsCard left null until a later refresh resolves it.
			currentAppsCard = (ApplicationsProcessor) mainPane.getSession().getSw()
					.getReferencedObject(currentIdentifier);
		}
		catch (RuntimeException e)
		{
			logger.severe("Wrong param given: " + e.getMessage()); //$NON-NLS-1$
		}
		// initialize must run before initTables, because jApplicationsTable is created only as a
		// side effect of building the common panel inside initialize.
		initialize();
		initTables();
		// Registers the JavaHelp context-sensitive help ID for this panel.
		CSH.setHelpIDString(this, "Apps_Card_Status"); //$NON-NLS-1$
	}

	/**
	 * Wraps applicationsModel in a TableSorter and installs the sorter, not the raw model, on the
	 * table, then sets column renderers and widths; any failure, such as a null table after a
	 * failed initialize, is logged and leaves the table partly configured.
	 */
	private void initTables()
	{
		try
		{
			TableSorter sorter = new TableSorter(applicationsModel);
			jApplicationsTable.setModel(sorter);
			// Links the sorter to this table's header; the header exists already because
			// getJApplicationsTable created the table during initialize.
			sorter.setTableHeader(jApplicationsTable.getTableHeader());
			// Tells the model which table shows it; the sorter sits between this model and the
			// table.
			applicationsModel.setShowingTable(jApplicationsTable);

			// Both columns get a centered renderer; the loop creates a separate
			// DefaultTableCellRenderer for each column instead of sharing one.
			int[] alignCenterColumns = { APPLICATION_NAME, APPLICATION_VERSION };
			int[] cols = alignCenterColumns;
			for (int i = 0; i < cols.length; i++)
			{
				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
				renderer.setHorizontalAlignment(SwingConstants.CENTER);
				jApplicationsTable.getColumnModel().getColumn(cols[i])
						.setCellRenderer(renderer);
			}

			// Preferred widths by column position, 100 pixels for column 0 and 100 for column 1; a
			// longer array than the model's two columns would make getColumn throw, which the
			// catch below would log.
			int[] utilColumnWidth = { 100, 100 };
			for (int i = 0; i < utilColumnWidth.length; i++)
			{
				jApplicationsTable.getColumnModel().getColumn(i)
						.setPreferredWidth(utilColumnWidth[i]);
			}
		}
		catch (Exception e)
		{
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "initTables", e); //$NON-NLS-1$
		}
	}

	/**
	 * This method initializes this
	 */
	private void initialize()
	{
		try
		{
			// The title sits in NORTH and the scrollable form fills CENTER, so only the form
			// scrolls.
			setLayout(new BorderLayout());
			// Fixes the preferred width at 452 pixels; a preferred height of 0 leaves the actual
			// height to the parent layout.
			setPreferredSize(new Dimension(452, 0));
			jTitleLabel = new JLabel();
			jTitleLabel.setText(getTitle());
			jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			jTitleLabel.setName("jTitleLabel"); //$NON-NLS-1$
			jTitleLabel.setFont(new Font("Dialog", Font.BOLD, 12)); //$NON-NLS-1$
			add(jTitleLabel, java.awt.BorderLayout.NORTH);
			// getJCommonScrollPane builds the whole form on first call, including every label
			// updateCardInfo writes to, so updateCardInfo relies on this call having succeeded.
			add(getJCommonScrollPane(), java.awt.BorderLayout.CENTER);
		}
		catch (Throwable e)
		{
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "initializes", e); //$NON-NLS-1$
		}
	}

	/**
	 * Title text from the views resource bundle; refresh puts it back after a period in which the
	 * card was reported missing.
	 */
	public String getTitle()
	{
		return ViewsProp.getString("InfoAppsCardState.0"); //$NON-NLS-1$
	}

	/**
	 * Listener for the switch object itself, registered and removed together with this panel's
	 * card listener; switch events also trigger a refresh unless paused.
	 */
	private DataObjectListener switchListener = new DataObjectListener()
	{
		/**
		 * @see data.DataObjectListener#dataUpdated(DataObjectEvent)
		 */
		public void dataUpdated(DataObjectEvent e)
		{
			if (!pauseMode)
				refresh();
		}

		/**
		 * @see data.DataObjectListener#updateChilds()
		 */
		public boolean updateChilds()
		{
			// Returns false, whereas the panel's own listener for the card returns true from the
			// same method.
			return false;
		}
	};

	/**
	 * Re-resolves the card, then starts session monitoring for its identifier; a communication
	 * failure is followed by stopMonitoringData for the same ids and then rethrown to the caller.
	 */
	public void loadInitialData(boolean reload) throws SSACommException
	{
		logger.entering(getClass().getName(), "loadInitialData"); //$NON-NLS-1$

		Session session = mainPane.getSession();
		Switch sw = (Switch) session.getSw();

		try
		{
			// Re-resolves only when a card was already known; if the constructor lookup left
			// currentAppsCard null, it stays null here and refresh is left to find it.
			if (currentAppsCard != null)
			{
				// Cleared first, so a null identifier or a failing lookup leaves the field null
				// rather than pointing at the old object.
				currentAppsCard = null;

				if (currentIdentifier != null)
				{
					currentAppsCard = (ApplicationsProcessor) sw
							.getReferencedObject(currentIdentifier);
				}
			}
		}
		catch (Exception e)
		{
			logger.fine("Error while deleting old objects: " + e.toString()); //$NON-NLS-1$
		}

		// A one-element array holding the card identifier, kept in the field so stopMonitoring can
		// later pass the same ids.
		monitorIds = new Identifier[]
		{ currentIdentifier };

		try
		{
			session.monitorData(monitorIds, mainPane.getStatusProgressBar(),
					100);
		}
		catch (SSACommException e)
		{
			// Calls stopMonitoringData for the same ids before rethrowing the original exception,
			// so the caller still sees the failure and the session has been told to stop.
			session.stopMonitoringData(monitorIds);
			throw e;
		}
		logger.exiting(getClass().getName(), "loadInitialData"); //$NON-NLS-1$
	}

	/**
	 * Registers this panel on the card and switchListener on the switch; stopDataObjectListeners
	 * removes the same two listeners and is its counterpart.
	 */
	public void startDataObjectListeners()
	{
		logger.entering(getClass().getName(), "startDataObjectListeners"); //$NON-NLS-1$

		// Skipped when the card is null; a card resolved later by refresh is then not listened to,
		// and only switch events drive refreshes.
		if (currentAppsCard != null)
			currentAppsCard.addDataObjectListener(this);
		Switch sw = (Switch) mainPane.getSession().getSw();
		sw.addDataObjectListener(switchListener);

		logger.exiting(getClass().getName(), "startDataObjectListeners"); //$NON-NLS-1$
	}

	/**
	 * Removes the two listeners added by startDataObjectListeners, using whatever object
	 * currentAppsCard holds at the time of this call.
	 */
	public void stopDataObjectListeners()
	{
		logger.entering(getClass().getName(), "stopDataObjectListeners"); //$NON-NLS-1$

		if (currentAppsCard != null)
			currentAppsCard.removeDataObjectListener(this);
		Switch sw = (Switch) mainPane.getSession().getSw();
		sw.removeDataObjectListener(switchListener);

		logger.exiting(getClass().getName(), "stopDataObjectListeners"); //$NON-NLS-1$
	}

	/**
	 * Refresh data
	 */
	public void refresh()
	{
		logger.entering(getClass().getName(), "refresh"); //$NON-NLS-1$
		// Looks the card up again on every call, so a replaced or removed card object is noticed;
		// any exception, including the one thrown below, is caught by this method's own handler
		// and logged as a warning.
		try
		{
			Switch sw = (Switch) mainPane.getSession().getSw();

			currentAppsCard = (ApplicationsProcessor) sw
					.getReferencedObject(currentIdentifier);
			// A missing card is shown as such only when traceIsStarted is set; then only the title
			// changes and the other labels keep their last values.
			if (currentAppsCard == null)
			{
				if (traceIsStarted)
				{
					jTitleLabel.setText(getNoLongerPresentText());
					logger
							.exiting(getClass().getName(), "refresh", //$NON-NLS-1$
									"view no longer present"); //$NON-NLS-1$
					return;
				}
				else
					throw new SSACommException(14);
			}
			// Restores the normal title in case an earlier refresh replaced it with the
			// no-longer-present text.
			jTitleLabel.setText(getTitle());
			updateCardInfo();
			// Re-evaluated after each update because shutdown, restart and alternate-boot
			// availability depend on the card status just read.
			mainPane.handleButtonStateChanged();
		}
		catch (Exception e)
		{
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "refresh", e); //$NON-NLS-1$
		}
		logger.exiting(getClass().getName(), "refresh"); //$NON-NLS-1$
	}

	/**
	 * updates view according to new values
	 */
	private void updateCardInfo()
	{
		// Writes the resolved card's values into their labels; each optional row is hidden first
		// and shown again only if its value is present, so a value that disappears between
		// refreshes also disappears from the view. currentAppsCard must be non-null here.
		logger.entering(getClass().getName(), "updateCardInfo"); //$NON-NLS-1$
		Session session = mainPane.getSession();
		Switch sw = (Switch) session.getSw();

		// Variant and status labels are not cleared when their values are null, so they keep the
		// text from the previous refresh.
		if (currentAppsCard.getCardVariant() != null)
		{
			String variant = currentAppsCard.getCardVariant()
					.toLocalizedString();
			if (currentAppsCard.getFirmwareVersion() != null)
			{
				String fw = (currentAppsCard.getFirmwareVersion().getText());
				// Replaces the first occurrence of the literal word build in the firmware text
				// with a localized string; replaceFirst reads its first argument as a regex and
				// the second as a replacement pattern, so a dollar sign or backslash in the
				// localized text would be interpreted.
				fw = fw.replaceFirst("build", MainProp.getString("SSAViewer.44")); //$NON-NLS-1$ //$NON-NLS-2$
					// Example: variant X with firmware text 1.0 build 42 is shown as X 1.0
					// followed by the localized word and 42.
					variant += " " + fw; //$NON-NLS-1$

			}
			jVariantValue.setText(variant);
		}

		// Progress bar and its text start hidden on every refresh and are shown only when the card
		// reports both a status and a progress value.
		jProgressBar.setVisible(false);
		jProgressValue.setVisible(false);
		if (currentAppsCard.getCardStatus() != null)
		{
			String text = currentAppsCard.getCardStatus().toLocalizedString();
			if (currentAppsCard.getProgress() != null)
			{
				jProgressBar.setVisible(true);
				// progress values 5 and 6 are shown as 7
				int value = currentAppsCard.getProgress().getIntValue();
				// Example: 4 is set as 4, 5 and 6 both become 7, 8 stays 8; values outside the
				// bar's range are clamped by JProgressBar to its minimum and maximum, 0 and 100 by
				// default.
				if (value > 4 && value < 7)
					jProgressBar.setValue(7);
				else
					jProgressBar
							.setValue(currentAppsCard.getProgress().getIntValue());

				jProgressValue.setVisible(true);
				// The text beside the bar comes from getProgressFormatted, not from the adjusted
				// value, so for 5 or 6 the bar and the text can differ.
				jProgressValue.setText(currentAppsCard.getProgressFormatted()
						.toString());
			}

			jStatusValue.setText(text);
		}

		// The caption shows when either applications source exists; the value text shows only when
		// there is no list or it is empty, because a non-empty list is shown in the table further
		// down instead.
		jApplicationsText.setVisible(false);
		jApplicationsValue.setVisible(false);
		if (currentAppsCard.getApplications() != null
				|| currentAppsCard.getApplicationsList() != null)
		{
			jApplicationsText.setVisible(true);
			if (currentAppsCard.getApplicationsList() == null
					|| currentAppsCard.getApplicationsList().size() == 0)
			{
				jApplicationsValue.setVisible(true);
				jApplicationsValue.setText(currentAppsCard
						.getApplicationsText());
			}
		}

		jFreeMemoryText.setVisible(false);
		jFreeMemoryValue.setVisible(false);
		jTotalMemoryText.setVisible(false);
		jTotalMemoryValue.setVisible(false);
		memoryUsageChart.setVisible(false);
		// Free memory alone shows one row; the total row and the chart need a total above zero,
		// which also keeps the chart's maximum from being zero.
		if (currentAppsCard.getFreeMemory() != null)
		{
			jFreeMemoryText.setVisible(true);
			jFreeMemoryValue.setVisible(true);
			jFreeMemoryValue.setText(currentAppsCard.getFreeMemory()
					.toString()
					+ " " + ViewsProp.getString("InfoAppsCardState.16")); //$NON-NLS-1$

			if (currentAppsCard.getTotalMemory() != null
					&& currentAppsCard.getTotalMemory().getIntValue() > 0)
			{
				jTotalMemoryText.setVisible(true);
				jTotalMemoryValue.setVisible(true);
				jTotalMemoryValue.setText(currentAppsCard.getTotalMemory()
						.toString()
						+ " " + ViewsProp.getString("InfoAppsCardState.16")); //$NON-NLS-1$

				// Example: total 512 and free 128 give a chart with maximum 512 and used value
				// 384; both numbers come from getIntValue, so they share the labels' unit.
				int free = currentAppsCard.getFreeMemory().getIntValue();
				memoryUsageChart.setMaxValue(currentAppsCard.getTotalMemory()
						.getIntValue());
				memoryUsageChart.setUsedValue(currentAppsCard.getTotalMemory()
						.getIntValue()
						- free);
				memoryUsageChart.setVisible(true);
			}
		}

		jFreeDiskSpaceText.setVisible(false);
		jFreeDiskSpaceValue.setVisible(false);
		jTotalDiskSpaceText.setVisible(false);
		jTotalDiskSpaceValue.setVisible(false);
		diskSpaceUsageChart.setVisible(false);
		// Same pattern as memory: free space alone shows one row, and total 2000 with free 500
		// gives a chart with maximum 2000 and used value 1500.
		if (currentAppsCard.getFreeDiskSpace() != null)
		{
			jFreeDiskSpaceText.setVisible(true);
			jFreeDiskSpaceValue.setVisible(true);
			jFreeDiskSpaceValue.setText(currentAppsCard.getFreeDiskSpace()
					.toString()
					+ " " + ViewsProp.getString("InfoAppsCardState.16")); //$NON-NLS-1$

			if (currentAppsCard.getTotalDiskSpace() != null
					&& currentAppsCard.getTotalDiskSpace().getIntValue() > 0)
			{
				jTotalDiskSpaceText.setVisible(true);
				jTotalDiskSpaceValue.setVisible(true);
				jTotalDiskSpaceValue
						.setText(currentAppsCard.getTotalDiskSpace().toString()
								+ " " //$NON-NLS-1$
								+ ViewsProp.getString("InfoAppsCardState.16")); //$NON-NLS-1$

				int free = currentAppsCard.getFreeDiskSpace().getIntValue();
				diskSpaceUsageChart.setMaxValue(currentAppsCard
						.getTotalDiskSpace().getIntValue());
				diskSpaceUsageChart.setUsedValue(currentAppsCard
						.getTotalDiskSpace().getIntValue()
						- free);
				diskSpaceUsageChart.setVisible(true);
			}
		}

		jTemperatureText.setVisible(false);
		jTemperatureValue.setVisible(false);
		if (currentAppsCard.getTemperature() != null)
		{
			jTemperatureText.setVisible(true);
			jTemperatureValue.setVisible(true);
			// Appends the Unicode degree Celsius sign to the temperature text.
			jTemperatureValue.setText(currentAppsCard.getTemperature()
					.toString()
					+ " \u2103"); //$NON-NLS-1$
		}

		// The charge rows are hidden only when a charge time is present and equals this exact
		// value; a null charge time still leads to the branch below that shows the charge state
		// caption.
		if (currentAppsCard.getChargeTime() != null
				&& currentAppsCard.getChargeTime().getTime() == 0x7f7f7f7f)
		{
			jChargeStateText.setVisible(false);
			jChargeStateValue.setVisible(false);
			jChargeTimeText.setVisible(false);
			jChargeTimeValue.setVisible(false);
		}
		else
		{
			jChargeStateText.setVisible(true);
			// The charge state text comes from isCharging, not from the charge time.
			if (currentAppsCard.isCharging())
			{
				jChargeStateValue.setText(ViewsProp
						.getString("InfoAppsCardState.14")); //$NON-NLS-1$
			}
			else
			{
				jChargeStateValue.setText(ViewsProp
						.getString("InfoAppsCardState.15")); //$NON-NLS-1$
			}

			jChargeTimeText.setVisible(false);
			jChargeTimeValue.setVisible(false);
			// The charge time rows are hidden first and shown only when a charge time exists.
			if (currentAppsCard.getChargeTime() != null)
			{
				jChargeTimeText.setVisible(true);
				jChargeTimeValue.setVisible(true);
				if (currentAppsCard.isCharging())
				{
					jChargeTimeText.setText(ViewsProp
							.getString("InfoAppsCardState.12")); //$NON-NLS-1$
					// While charging, the shown length is switch up time minus charge time,
					// clamped at zero: up time 5000 and charge time 3200 give 1800, and a charge
					// time above the up time gives 0 instead of a negative length.
					SwitchTime length = new SwitchTime(Math.max(sw
							.getSwitchUpTime().getTime()
							- currentAppsCard.getChargeTime().getTime(), 0L));
					jChargeTimeValue.setText(length.toStringTime());
				}
				else
				{
					jChargeTimeText.setText(ViewsProp
							.getString("InfoAppsCardState.13")); //$NON-NLS-1$
					// When not charging, the charge time is added to the switch start time to give
					// a date and time; add is applied to the clone, not to the object getStartTime
					// returned.
					AbsoluteTime time = (AbsoluteTime) sw.getStartTime().clone();
					time.add(currentAppsCard.getChargeTime());
					jChargeTimeValue.setText(time.toStringDateTime());
				}
			}
		}

		// BIOS, SSD and IP rows follow the same hide-then-show pattern, each depending only on its
		// own value.
		jBIOSVersionText.setVisible(false);
		jBIOSVersionValue.setVisible(false);
		if (currentAppsCard.getBIOSVersion() != null)
		{
			jBIOSVersionText.setVisible(true);
			jBIOSVersionValue.setVisible(true);
			jBIOSVersionValue.setText(currentAppsCard.getBIOSVersion()
					.toString());
		}

		jSSDVersionText.setVisible(false);
		jSSDVersionValue.setVisible(false);
		if (currentAppsCard.getSSDVersion() != null)
		{
			jSSDVersionText.setVisible(true);
			jSSDVersionValue.setVisible(true);
			jSSDVersionValue.setText(currentAppsCard.getSSDVersion()
					.toString());
		}

		jIPAddressText.setVisible(false);
		jIPAddressValue.setVisible(false);
		if (currentAppsCard.getIPAddress() != null)
		{
			jIPAddressText.setVisible(true);
			jIPAddressValue.setVisible(true);
			jIPAddressValue.setText(currentAppsCard.getIPAddress().toString());
		}

		// The whole list is sent to the model on each refresh; a null or empty list only hides the
		// panel and leaves the model's last rows in place.
		if (currentAppsCard.getApplicationsList() != null
				&& currentAppsCard.getApplicationsList().size() > 0)
		{
			jApplicationsPanel.setVisible(true);
			applicationsModel.invalidateAll(); // invalidate table before next
			// update!
			applicationsModel.updateData(currentAppsCard.getApplicationsList());
		}
		else
		{
			jApplicationsPanel.setVisible(false);
		}
		logger.exiting(getClass().getName(), "updateCardInfo"); //$NON-NLS-1$
	}

	/**
	 * Asks the session to stop monitoring the ids stored by loadInitialData; a communication error
	 * is only logged, so the caller carries on.
	 */
	public void stopMonitoring(String newNodeIdent)
	{
		logger.entering(getClass().getName(), "stopMonitoring"); //$NON-NLS-1$

		try
		{
			// Null when loadInitialData never ran, in which case there is nothing to stop.
			if (monitorIds != null)
				mainPane.getSession().stopMonitoringData(monitorIds);
		}
		catch (SSACommException e)
		{
			logger.warning(e.getLocalizedMessage());
			logger.throwing(getClass().getName(), "stopMonitoring", e); //$NON-NLS-1$
		}
		logger.exiting(getClass().getName(), "stopMonitoring"); //$NON-NLS-1$
	}

	/**
	 * @see data.DataObjectListener#dataUpdated(DataObjectEvent)
	 */
	public void dataUpdated(DataObjectEvent e)
	{
		logger.entering(getClass().getName(), "dataUpdated"); //$NON-NLS-1$

		// Card updates are dropped while paused; actionResume makes up for them with one refresh.
		if (!pauseMode)
			refresh();

		logger.exiting(getClass().getName(), "dataUpdated"); //$NON-NLS-1$
	}

	/**
	 * @see data.DataObjectListener#updateChilds()
	 */
	public boolean updateChilds()
	{
		return true;
	}

	/**
	 * Pausing only sets the flag and lets the main pane re-query button states; monitoring and
	 * listeners stay active, and their events are ignored by dataUpdated and switchListener.
	 */
	public void actionPause()
	{
		pauseMode = true;
		mainPane.handleButtonStateChanged();
	}

	/**
	 * Refreshes right away so the view catches up with updates skipped during the pause; button
	 * states are re-queried here and again inside refresh.
	 */
	public void actionResume()
	{
		pauseMode = false;
		mainPane.handleButtonStateChanged();
		refresh();
	}

	/**
	 * This and isPauseResumePossible both return true, so pause and resume are offered at all
	 * times for this view.
	 */
	public boolean canPauseResume()
	{
		return true;
	}

	public boolean isPauseResumePossible()
	{
		return true;
	}

	/**
	 * Asks for confirmation, then sends a plain Command to the card's sub-identifier 9 on the load
	 * thread; only a Yes answer sends anything.
	 */
	public void actionShutdown()
	{
		logger.entering(getClass().getName(), "actionShutdown"); //$NON-NLS-1$

		try
		{
			// Modal confirmation over the frame holding this panel; closing the dialog counts as
			// No because only YES_OPTION proceeds.
			int opt = JOptionPane.showConfirmDialog(JOptionPane
					.getFrameForComponent(this), ViewsProp
					.getString("InfoAppsCardState.8"), //$NON-NLS-1$
					MainProp.getString("MainSplitPane.72"), //$NON-NLS-1$
					JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
			if (opt == JOptionPane.YES_OPTION)
			{
				// command is sent to sub-identifier 9 of the card
				Identifier id = new Identifier(currentIdentifier);
				int index = 9;
				id.append(new int[]
				{ index });
				Command cmd = new Command();
				// The panel is captured so the error dialog shown from the load thread can find
				// its parent frame.
				final Component comp = this;
				// Runs the command through the main pane's load thread so the caller does not wait
				// on the session; nothing is reported back except on failure.
				mainPane.startInLoadThread(new Runnable()
				{
					public void run()
					{
						try
						{
							mainPane.getSession().executeCommand(id, cmd,
									mainPane.getStatusProgressBar(), 50);
						}
						catch (SSACommException e)
						{
							logger.warning("Can't execute shutdown command: "
									+ e.getMessage());
							// Only error code 18 reaches the user, as a dialog when
							// errorInMessageBox is set or else as a temporary status-bar message
							// with an exclamation icon; other failure codes are only logged.
							if (e.getCode() == 18)
							{
								if (errorInMessageBox)
								{
									JOptionPane.showMessageDialog(JOptionPane
											.getFrameForComponent(comp),
											MainProp
													.getString("MainSplitPane.121") + "..." //$NON-NLS-1$ //$NON-NLS-2$
													+ MainProp
															.getString("MainSplitPane.122"), //$NON-NLS-1$
											MainProp.getString("MainSplitPane.121"), //$NON-NLS-1$
											JOptionPane.ERROR_MESSAGE);
								}
								else
								{
									mainPane
											.getViewer()
											.setStatusBarTempText(
													ViewsProp
															.getString("CommandResponse.1"), //$NON-NLS-1$
													new ImageIcon(
															SSAViewer.class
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
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "actionShutdown", e); //$NON-NLS-1$
		}
		logger.exiting(getClass().getName(), "actionShutdown"); //$NON-NLS-1$
	}

	/**
	 * Sets the shutdown button's text each time it is asked, and always offers the action.
	 */
	public boolean canShutdown()
	{
		mainPane.setShutdownButtonText(MainProp
				.getString("MainSplitPane.72")); //$NON-NLS-1$
		return true;
	}

	/**
	 * Returns false while paused or when the status is null; otherwise true only for the status
	 * codes listed, so status 3 or 25 gives true and status 1 gives false.
	 */
	public boolean isShutdownPossible()
	{
		if (!pauseMode)
		{
			if (currentAppsCard.getCardStatus() != null
					&& (currentAppsCard.getCardStatus().equals(3)
							|| currentAppsCard.getCardStatus().equals(6)
							|| currentAppsCard.getCardStatus().equals(7)
							|| currentAppsCard.getCardStatus().equals(9)
							|| currentAppsCard.getCardStatus().equals(11)
							|| currentAppsCard.getCardStatus().equals(13)
							|| currentAppsCard.getCardStatus().equals(14)
							|| currentAppsCard.getCardStatus().equals(15)
							|| currentAppsCard.getCardStatus().equals(16)
							|| currentAppsCard.getCardStatus().equals(18)
							|| currentAppsCard.getCardStatus().equals(20)
							|| currentAppsCard.getCardStatus().equals(21)
							|| currentAppsCard.getCardStatus().equals(22)
							|| currentAppsCard.getCardStatus().equals(23) || currentAppsCard
							.getCardStatus().equals(25)))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		return false;
	}

	/**
	 * Sends a plain Command to sub-identifier 9 without a confirmation dialog; command and target
	 * match actionShutdown, and what sets the two apart is which card status enables each.
	 */
	public void actionRestart()
	{
		logger.entering(getClass().getName(), "actionRestart"); //$NON-NLS-1$

		try
		{
			// command is sent to sub-identifier 9 of the card
			Identifier id = new Identifier(currentIdentifier);
			int index = 9;
			id.append(new int[]
			{ index });
			Command cmd = new Command();
			final Component comp = this;
			mainPane.startInLoadThread(new Runnable()
			{
				public void run()
				{
					try
					{
						mainPane.getSession().executeCommand(id, cmd,
								mainPane.getStatusProgressBar(), 50);
					}
					catch (SSACommException e)
					{
						logger.warning("Can't execute restart command: "
								+ e.getMessage());
						// As in actionShutdown, only code 18 is shown to the user.
						if (e.getCode() == 18)
						{
							if (errorInMessageBox)
							{
								JOptionPane
										.showMessageDialog(JOptionPane
												.getFrameForComponent(comp),
												MainProp
														.getString("MainSplitPane.121") + "..." //$NON-NLS-1$ //$NON-NLS-2$
														+ MainProp
																.getString("MainSplitPane.122"), //$NON-NLS-1$
												MainProp
														.getString("MainSplitPane.121"), //$NON-NLS-1$
												JOptionPane.ERROR_MESSAGE);
							}
							else
							{
								mainPane
										.getViewer()
										.setStatusBarTempText(
												ViewsProp
														.getString("CommandResponse.1"), //$NON-NLS-1$
												new ImageIcon(
														SSAViewer.class
																.getResource("/images/exclamation.gif")));
							}
						}
					}
				}
			});
		}
		catch (Exception e)
		{
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "actionRestart", e); //$NON-NLS-1$
		}
		logger.exiting(getClass().getName(), "actionRestart"); //$NON-NLS-1$
	}

	/**
	 * Sets the restart button's text each time it is asked, and always offers the action.
	 */
	public boolean canRestart()
	{
		mainPane
				.setRestartButtonText(MainProp.getString("MainSplitPane.73")); //$NON-NLS-1$
		return true;
	}

	/**
	 * True only when not paused and the card status equals 1; a null status returns false.
	 */
	public boolean isRestartPossible()
	{
		if (!pauseMode)
		{
			if (currentAppsCard.getCardStatus() != null
					&& (currentAppsCard.getCardStatus().equals(1)))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		return false;
	}

	/**
	 * Sends a CardinalCommand carrying the value 1 to sub-identifier 9, unlike the plain Command
	 * used by restart and shutdown, and without asking for confirmation.
	 */
	public void actionAlternateBoot()
	{
		logger.entering(getClass().getName(), "actionAlternateBoot"); //$NON-NLS-1$

		try
		{
			// command is sent to sub-identifier 9 of the card
			Identifier id = new Identifier(currentIdentifier);
			int index = 9;
			id.append(new int[]
			{ index });
			CardinalCommand cmd = new CardinalCommand(new Cardinal(1L));
			final Component comp = this;
			mainPane.startInLoadThread(new Runnable()
			{
				public void run()
				{
					try
					{
						mainPane.getSession().executeCommand(id, cmd,
								mainPane.getStatusProgressBar(), 50);
					}
					catch (SSACommException e)
					{
						logger.warning("Can't execute alternate boot command: "
								+ e.getMessage());
						// Error 18 handling matches the other two commands.
						if (e.getCode() == 18)
						{
							if (errorInMessageBox)
							{
								JOptionPane
										.showMessageDialog(JOptionPane
												.getFrameForComponent(comp),
												MainProp
														.getString("MainSplitPane.121") + "..." //$NON-NLS-1$ //$NON-NLS-2$
														+ MainProp
																.getString("MainSplitPane.122"), //$NON-NLS-1$
												MainProp
														.getString("MainSplitPane.121"), //$NON-NLS-1$
												JOptionPane.ERROR_MESSAGE);
							}
							else
							{
								mainPane
										.getViewer()
										.setStatusBarTempText(
												ViewsProp
														.getString("CommandResponse.1"), //$NON-NLS-1$
												new ImageIcon(
														SSAViewer.class
																.getResource("/images/exclamation.gif")));
							}
						}
					}
				}
			});
		}
		catch (Exception e)
		{
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "actionAlternateBoot", e); //$NON-NLS-1$
		}
		logger.exiting(getClass().getName(), "actionAlternateBoot"); //$NON-NLS-1$
	}

	/**
	 * Example: interface version 17 hides the action, while 18 or 20 offers it.
	 */
	public boolean canAlternateBoot()
	{
		// alternate boot requires interface version 18 or later
		Session session = mainPane.getSession();
		if (session.getConnection().getInterfaceVersion() >= 18)
			return true;
		return false;
	}

	/**
	 * Enabled under exactly the same conditions as restart: not paused and status 1.
	 */
	public boolean isAlternateBootPossible()
	{
		return isRestartPossible();
	}

	/**
	 * This method initializes jCommonScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJCommonScrollPane()
	{
		// Built once; later calls return the same pane, and a failure while building the form is
		// logged and can leave the field null.
		if (jCommonScrollPane == null)
		{
			try
			{
				jCommonScrollPane = new JScrollPane();
				jCommonScrollPane.setName("jCommonScrollPane"); //$NON-NLS-1$
				jCommonScrollPane.setViewportView(getJCommonPanel());
			}
			catch (Throwable e)
			{
				logger.warning(e.toString());
				logger.throwing(getClass().getName(), "getJCommonScrollPane", //$NON-NLS-1$
						e);
			}
		}
		return jCommonScrollPane;
	}

	/**
	 * This method initializes jCommonPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJCommonPanel()
	{
		// Lays out a GridBag form with captions in column 0 and values in column 1, rows by gridy:
		// 1 variant, 2 status with progress bar and text, 3 IP address, 4 to 5 memory and 6 to 7
		// disk with a two-row chart in column 2, 8 temperature, 9 and 10 charge, 11 BIOS, 13 SSD,
		// 15 applications, 16 the table, 20 the filler.
		if (jCommonPanel == null)
		{
			try
			{
				jCommonPanel = new JPanel();
				jCommonPanel.setName("jCommonPanel"); //$NON-NLS-1$
				jCommonPanel.setLayout(new GridBagLayout());
				java.awt.GridBagConstraints gridBagConstraints1 = new GridBagConstraints();

				// variant value
				gridBagConstraints1.gridx = 1;
				gridBagConstraints1.ipadx = 30;
				gridBagConstraints1.ipady = 5;
				gridBagConstraints1.anchor = GridBagConstraints.WEST;
				gridBagConstraints1.gridy = 1;
				// Spans three columns with extra horizontal padding so a long variant plus
				// firmware string is not squeezed into column 1.
				gridBagConstraints1.gridwidth = 3;

				jVariantValue = new javax.swing.JLabel();
				jVariantValue.setName("jVariantValue"); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints = new GridBagConstraints();
				// variant label
				gridBagConstraints.gridx = 0;
				gridBagConstraints.ipadx = 10;
				gridBagConstraints.ipady = 5;
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				// Captions get a 5-pixel left inset; value cells in this form use none.
				gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.gridy = 1;
				jVariantText = new javax.swing.JLabel();
				jVariantText.setName("jVariantText"); //$NON-NLS-1$
				jVariantText.setText(ViewsProp.getString("InfoAppsCardState.1")); //$NON-NLS-1$
				jCommonPanel.add(jVariantText, gridBagConstraints);
				jCommonPanel.add(jVariantValue, gridBagConstraints1);

				// status label
				java.awt.GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
				gridBagConstraints2.gridx = 0;
				gridBagConstraints2.ipadx = 10;
				gridBagConstraints2.ipady = 5;
				gridBagConstraints2.anchor = GridBagConstraints.WEST;
				gridBagConstraints2.gridy = 2;
				gridBagConstraints2.insets = new java.awt.Insets(0, 5, 0, 0);
				jStatusText = new javax.swing.JLabel();
				jStatusText.setName("jStatusText"); //$NON-NLS-1$
				jStatusText.setText(ViewsProp.getString("InfoAppsCardState.2")); //$NON-NLS-1$

				// status value
				java.awt.GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
				gridBagConstraints3.gridx = 1;
				gridBagConstraints3.ipadx = 10;
				gridBagConstraints3.ipady = 5;
				gridBagConstraints3.anchor = GridBagConstraints.WEST;
				gridBagConstraints3.gridy = 2;
				gridBagConstraints3.gridwidth = 2;
				jStatusValue = new javax.swing.JLabel();
				jStatusValue.setName("jStatusValue"); //$NON-NLS-1$

				// applications label
				java.awt.GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
				gridBagConstraints4.gridx = 0;
				gridBagConstraints4.ipadx = 10;
				gridBagConstraints4.ipady = 5;
				gridBagConstraints4.anchor = GridBagConstraints.WEST;
				gridBagConstraints4.insets = new java.awt.Insets(0, 5, 0, 0);
				gridBagConstraints4.gridy = 15;
				jApplicationsText = new javax.swing.JLabel();
				jApplicationsText.setName("jApplicationsText"); //$NON-NLS-1$
				jApplicationsText.setText(ViewsProp
						.getString("InfoAppsCardState.3")); //$NON-NLS-1$
				// applications value
				java.awt.GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
				gridBagConstraints5.gridx = 1;
				gridBagConstraints5.ipadx = 10;
				gridBagConstraints5.ipady = 5;
				gridBagConstraints5.anchor = GridBagConstraints.WEST;
				gridBagConstraints5.insets = new java.awt.Insets(0, 0, 0, 0);
				gridBagConstraints5.gridy = 15;
				gridBagConstraints5.gridwidth = 2;
				jApplicationsValue = new javax.swing.JLabel();
				jApplicationsValue.setName("jApplicationsValue"); //$NON-NLS-1$

				// free memory label
				java.awt.GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
				gridBagConstraints6.gridx = 0;
				gridBagConstraints6.ipadx = 10;
				gridBagConstraints6.ipady = 5;
				gridBagConstraints6.anchor = GridBagConstraints.WEST;
				gridBagConstraints6.gridy = 4;
				gridBagConstraints6.insets = new java.awt.Insets(0, 5, 0, 0);
				jFreeMemoryText = new javax.swing.JLabel();
				jFreeMemoryText.setName("jFreeMemoryText"); //$NON-NLS-1$
				jFreeMemoryText.setText(ViewsProp
						.getString("InfoAppsCardState.4")); //$NON-NLS-1$

				// free memory value
				java.awt.GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
				gridBagConstraints7.gridx = 1;
				gridBagConstraints7.ipadx = 10;
				gridBagConstraints7.ipady = 5;
				gridBagConstraints7.anchor = GridBagConstraints.WEST;
				gridBagConstraints7.insets = new java.awt.Insets(0, 0, 0, 0);
				gridBagConstraints7.gridy = 4;
				jFreeMemoryValue = new javax.swing.JLabel();
				jFreeMemoryValue.setName("jFreeMemoryValue"); //$NON-NLS-1$

				// total memory label
				java.awt.GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
				gridBagConstraints8.gridx = 0;
				gridBagConstraints8.ipadx = 10;
				gridBagConstraints8.ipady = 5;
				gridBagConstraints8.anchor = GridBagConstraints.WEST;
				gridBagConstraints8.gridy = 5;
				gridBagConstraints8.insets = new java.awt.Insets(0, 5, 0, 0);
				jTotalMemoryText = new javax.swing.JLabel();
				jTotalMemoryText.setName("jTotalMemoryText"); //$NON-NLS-1$
				jTotalMemoryText.setText(ViewsProp
						.getString("InfoAppsCardState.9")); //$NON-NLS-1$

				// total memory value
				java.awt.GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
				gridBagConstraints9.gridx = 1;
				gridBagConstraints9.ipadx = 10;
				gridBagConstraints9.ipady = 5;
				gridBagConstraints9.anchor = GridBagConstraints.WEST;
				gridBagConstraints9.insets = new java.awt.Insets(0, 0, 0, 0);
				gridBagConstraints9.gridy = 5;
				jTotalMemoryValue = new javax.swing.JLabel();
				jTotalMemoryValue.setName("jTotalMemoryValue"); //$NON-NLS-1$

				// memory usage chart
				java.awt.GridBagConstraints gridBagConstraints50 = new GridBagConstraints();
				// The chart fills a cell two rows tall, so it stands beside both the free and
				// total rows; its 20-pixel left inset separates it from the values.
				gridBagConstraints50.fill = GridBagConstraints.BOTH;
				gridBagConstraints50.gridx = 2;
				gridBagConstraints50.ipadx = 10;
				gridBagConstraints50.ipady = 5;
				gridBagConstraints50.gridheight = 2;
				gridBagConstraints50.anchor = GridBagConstraints.NORTHWEST;
				gridBagConstraints50.insets = new java.awt.Insets(0, 20, 0, 0);
				gridBagConstraints50.gridy = 4;
				gridBagConstraints50.gridwidth = 2;

				// free disk space label
				java.awt.GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
				gridBagConstraints10.gridx = 0;
				gridBagConstraints10.ipadx = 10;
				gridBagConstraints10.ipady = 5;
				gridBagConstraints10.anchor = GridBagConstraints.WEST;
				gridBagConstraints10.gridy = 6;
				gridBagConstraints10.insets = new java.awt.Insets(0, 5, 0, 0);
				jFreeDiskSpaceText = new javax.swing.JLabel();
				jFreeDiskSpaceText.setName("jFreeDiskSpaceText"); //$NON-NLS-1$
				jFreeDiskSpaceText.setText(ViewsProp
						.getString("InfoAppsCardState.5")); //$NON-NLS-1$

				// free disk space value
				java.awt.GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
				gridBagConstraints11.gridx = 1;
				gridBagConstraints11.ipadx = 10;
				gridBagConstraints11.ipady = 5;
				gridBagConstraints11.anchor = GridBagConstraints.WEST;
				gridBagConstraints11.insets = new java.awt.Insets(0, 0, 0, 0);
				gridBagConstraints11.gridy = 6;
				jFreeDiskSpaceValue = new javax.swing.JLabel();
				jFreeDiskSpaceValue.setName("jFreeDiskSpaceValue"); //$NON-NLS-1$

				// total disk space label
				java.awt.GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
				gridBagConstraints12.gridx = 0;
				gridBagConstraints12.ipadx = 10;
				gridBagConstraints12.ipady = 5;
				gridBagConstraints12.anchor = GridBagConstraints.WEST;
				gridBagConstraints12.gridy = 7;
				gridBagConstraints12.insets = new java.awt.Insets(0, 5, 0, 0);
				jTotalDiskSpaceText = new javax.swing.JLabel();
				jTotalDiskSpaceText.setName("jTotalDiskSpaceText"); //$NON-NLS-1$
				jTotalDiskSpaceText.setText(ViewsProp
						.getString("InfoAppsCardState.10")); //$NON-NLS-1$

				// total disk space value
				java.awt.GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
				gridBagConstraints13.gridx = 1;
				gridBagConstraints13.ipadx = 10;
				gridBagConstraints13.ipady = 5;
				gridBagConstraints13.anchor = GridBagConstraints.WEST;
				gridBagConstraints13.insets = new java.awt.Insets(0, 0, 0, 0);
				gridBagConstraints13.gridy = 7;
				jTotalDiskSpaceValue = new javax.swing.JLabel();
				jTotalDiskSpaceValue.setName("jTotalDiskSpaceValue"); //$NON-NLS-1$

				// disk space usage chart
				java.awt.GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
				gridBagConstraints51.fill = GridBagConstraints.BOTH;
				gridBagConstraints51.gridx = 2;
				gridBagConstraints51.ipadx = 10;
				gridBagConstraints51.ipady = 5;
				gridBagConstraints51.gridheight = 2;
				gridBagConstraints51.anchor = GridBagConstraints.NORTHWEST;
				gridBagConstraints51.insets = new java.awt.Insets(0, 20, 0, 0);
				gridBagConstraints51.gridy = 6;
				gridBagConstraints51.gridwidth = 2;

				// tempereture label
				java.awt.GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
				gridBagConstraints14.gridx = 0;
				gridBagConstraints14.ipadx = 10;
				gridBagConstraints14.ipady = 5;
				gridBagConstraints14.anchor = GridBagConstraints.WEST;
				gridBagConstraints14.gridy = 8;
				gridBagConstraints14.insets = new java.awt.Insets(0, 5, 0, 0);
				jTemperatureText = new javax.swing.JLabel();
				jTemperatureText.setName("jTemperatureText"); //$NON-NLS-1$
				jTemperatureText.setText(ViewsProp
						.getString("InfoAppsCardState.6")); //$NON-NLS-1$

				// tempereture value
				java.awt.GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
				gridBagConstraints15.gridx = 1;
				gridBagConstraints15.ipadx = 10;
				gridBagConstraints15.ipady = 5;
				gridBagConstraints15.anchor = GridBagConstraints.WEST;
				gridBagConstraints15.insets = new java.awt.Insets(0, 0, 0, 0);
				gridBagConstraints15.gridy = 8;
				jTemperatureValue = new javax.swing.JLabel();
				jTemperatureValue.setName("jTemperatureValue"); //$NON-NLS-1$

				// charge state label
				java.awt.GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
				gridBagConstraints16.gridx = 0;
				gridBagConstraints16.ipadx = 10;
				gridBagConstraints16.ipady = 5;
				gridBagConstraints16.anchor = GridBagConstraints.WEST;
				gridBagConstraints16.gridy = 9;
				gridBagConstraints16.insets = new java.awt.Insets(0, 5, 0, 0);
				jChargeStateText = new javax.swing.JLabel();
				jChargeStateText.setName("jChargeStateText"); //$NON-NLS-1$
				jChargeStateText.setText(ViewsProp
						.getString("InfoAppsCardState.11")); //$NON-NLS-1$

				// charge state value
				java.awt.GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
				gridBagConstraints17.gridx = 1;
				gridBagConstraints17.ipadx = 10;
				gridBagConstraints17.ipady = 5;
				gridBagConstraints17.anchor = GridBagConstraints.WEST;
				gridBagConstraints17.insets = new java.awt.Insets(0, 0, 0, 0);
				gridBagConstraints17.gridy = 9;
				jChargeStateValue = new javax.swing.JLabel();
				jChargeStateValue.setName("jChargeStateValue"); //$NON-NLS-1$

				// charge time label
				java.awt.GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
				gridBagConstraints18.gridx = 0;
				gridBagConstraints18.ipadx = 10;
				gridBagConstraints18.ipady = 5;
				gridBagConstraints18.anchor = GridBagConstraints.WEST;
				gridBagConstraints18.gridy = 10;
				gridBagConstraints18.insets = new java.awt.Insets(0, 5, 0, 0);
				jChargeTimeText = new javax.swing.JLabel();
				jChargeTimeText.setName("jChargeTimeText"); //$NON-NLS-1$
				jChargeTimeText.setText(ViewsProp
						.getString("InfoAppsCardState.12")); //$NON-NLS-1$

				// charge time value
				java.awt.GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
				gridBagConstraints19.gridx = 1;
				gridBagConstraints19.ipadx = 10;
				gridBagConstraints19.ipady = 5;
				gridBagConstraints19.anchor = GridBagConstraints.WEST;
				gridBagConstraints19.insets = new java.awt.Insets(0, 0, 0, 0);
				gridBagConstraints19.gridy = 10;
				jChargeTimeValue = new javax.swing.JLabel();
				jChargeTimeValue.setName("jChargeTimeValue"); //$NON-NLS-1$

				// BIOS Version text
				java.awt.GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
				gridBagConstraints20.gridx = 0;
				gridBagConstraints20.ipadx = 10;
				gridBagConstraints20.ipady = 5;
				gridBagConstraints20.anchor = GridBagConstraints.WEST;
				gridBagConstraints20.gridy = 11;
				gridBagConstraints20.insets = new java.awt.Insets(0, 5, 0, 0);
				jBIOSVersionText = new javax.swing.JLabel();
				jBIOSVersionText.setName("jBIOSVersionText"); //$NON-NLS-1$
				jBIOSVersionText.setText(ViewsProp
						.getString("InfoAppsCardState.17")); //$NON-NLS-1$

				// BIOS Version value
				java.awt.GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
				gridBagConstraints21.gridx = 1;
				gridBagConstraints21.ipadx = 10;
				gridBagConstraints21.ipady = 5;
				gridBagConstraints21.anchor = GridBagConstraints.WEST;
				gridBagConstraints21.insets = new java.awt.Insets(0, 0, 0, 0);
				gridBagConstraints21.gridy = 11;
				// BIOS, SSD and IP values span three columns, so their text can run past the chart
				// column.
				gridBagConstraints21.gridwidth = 3;
				jBIOSVersionValue = new javax.swing.JLabel();
				jBIOSVersionValue.setName("jBIOSVersionValue"); //$NON-NLS-1$

				// SSD Version text

				java.awt.GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
				gridBagConstraints24.gridx = 0;
				gridBagConstraints24.ipadx = 10;
				gridBagConstraints24.ipady = 5;
				gridBagConstraints24.anchor = GridBagConstraints.WEST;
				gridBagConstraints24.gridy = 13;
				gridBagConstraints24.insets = new java.awt.Insets(0, 5, 0, 0);
				jSSDVersionText = new javax.swing.JLabel();
				jSSDVersionText.setName("jSSDVersionText"); //$NON-NLS-1$
				jSSDVersionText.setText(ViewsProp
						.getString("InfoAppsCardState.19")); //$NON-NLS-1$

				// SSD Version value
				java.awt.GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
				gridBagConstraints25.gridx = 1;
				gridBagConstraints25.ipadx = 10;
				gridBagConstraints25.ipady = 5;
				gridBagConstraints25.anchor = GridBagConstraints.WEST;
				gridBagConstraints25.insets = new java.awt.Insets(0, 0, 0, 0);
				gridBagConstraints25.gridy = 13;
				gridBagConstraints25.gridwidth = 3;
				jSSDVersionValue = new javax.swing.JLabel();
				jSSDVersionValue.setName("jSSDVersionValue"); //$NON-NLS-1$

				// IP Address text
				java.awt.GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
				gridBagConstraints26.gridx = 0;
				gridBagConstraints26.ipadx = 10;
				gridBagConstraints26.ipady = 5;
				gridBagConstraints26.anchor = GridBagConstraints.WEST;
				gridBagConstraints26.gridy = 3;
				gridBagConstraints26.insets = new java.awt.Insets(0, 5, 0, 0);
				jIPAddressText = new javax.swing.JLabel();
				jIPAddressText.setName("jIPAddressText"); //$NON-NLS-1$
				jIPAddressText.setText(ViewsProp
						.getString("InfoAppsCardState.20")); //$NON-NLS-1$

				// IP Address value
				java.awt.GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
				gridBagConstraints27.gridx = 1;
				gridBagConstraints27.ipadx = 10;
				gridBagConstraints27.ipady = 5;
				gridBagConstraints27.anchor = GridBagConstraints.WEST;
				gridBagConstraints27.insets = new java.awt.Insets(0, 0, 0, 0);
				gridBagConstraints27.gridy = 3;
				gridBagConstraints27.gridwidth = 3;
				jIPAddressValue = new javax.swing.JLabel();
				jIPAddressValue.setName("jIPAddressValue"); //$NON-NLS-1$

				// progress bar
				java.awt.GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
				// The bar sits in column 3 of the status row and its text in column 4, to the
				// right of the status value, which spans columns 1 and 2.
				gridBagConstraints28.gridx = 3;
				gridBagConstraints28.ipadx = 2;
				gridBagConstraints28.ipady = 2;
				gridBagConstraints28.anchor = GridBagConstraints.WEST;
				gridBagConstraints28.insets = new java.awt.Insets(0, 5, 0, 0);
				gridBagConstraints28.gridy = 2;
				gridBagConstraints28.gridwidth = 1;
				jProgressBar = new javax.swing.JProgressBar();

				// progress value
				java.awt.GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
				gridBagConstraints29.gridx = 4;
				gridBagConstraints29.ipadx = 10;
				gridBagConstraints29.ipady = 5;
				gridBagConstraints29.anchor = GridBagConstraints.WEST;
				gridBagConstraints29.insets = new java.awt.Insets(0, 5, 0, 0);
				gridBagConstraints29.gridy = 2;
				jProgressValue = new javax.swing.JLabel();
				jProgressValue.setName("jProgressValue"); //$NON-NLS-1$

				// applications table
				java.awt.GridBagConstraints gridBagConstraints40 = new GridBagConstraints();
				// The table spans all five columns and stretches horizontally; its weightx,
				// together with the filler's, takes the spare width.
				gridBagConstraints40.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints40.gridy = 16;
				gridBagConstraints40.weightx = 1.0;
				gridBagConstraints40.gridwidth = 5;
				gridBagConstraints40.gridx = 0;
				gridBagConstraints40.insets = new java.awt.Insets(0, 0, 10, 0);
				gridBagConstraints40.anchor = GridBagConstraints.NORTHWEST;

				// dummy label
				java.awt.GridBagConstraints gridBagConstraints100 = new GridBagConstraints();
				// Empty filler in the last row with both weights 1 and fill BOTH: without a
				// weighted cell GridBagLayout centers the form in any extra space, with it the
				// form stays at the top left.
				gridBagConstraints100.gridx = 4;
				gridBagConstraints100.gridy = 20;
				gridBagConstraints100.weightx = 1.0;
				gridBagConstraints100.weighty = 1.0;
				gridBagConstraints100.fill = GridBagConstraints.BOTH;
				jDummyLabel = new javax.swing.JLabel();
				jDummyLabel.setText(""); //$NON-NLS-1$

				// The lazy chart and table getters are called in this block, so the charts and
				// jApplicationsTable exist only after it has run; gridy values 12, 14 and 17 to 19
				// hold no components and take no height.
				jCommonPanel.add(jStatusText, gridBagConstraints2);
				jCommonPanel.add(jStatusValue, gridBagConstraints3);
				jCommonPanel.add(jApplicationsText, gridBagConstraints4);
				jCommonPanel.add(jApplicationsValue, gridBagConstraints5);
				jCommonPanel.add(jFreeMemoryText, gridBagConstraints6);
				jCommonPanel.add(jFreeMemoryValue, gridBagConstraints7);
				jCommonPanel.add(jTotalMemoryText, gridBagConstraints8);
				jCommonPanel.add(jTotalMemoryValue, gridBagConstraints9);
				jCommonPanel.add(getMemoryUsageChart(), gridBagConstraints50);
				jCommonPanel.add(jFreeDiskSpaceText, gridBagConstraints10);
				jCommonPanel.add(jFreeDiskSpaceValue, gridBagConstraints11);
				jCommonPanel.add(jTotalDiskSpaceText, gridBagConstraints12);
				jCommonPanel.add(jTotalDiskSpaceValue, gridBagConstraints13);
				jCommonPanel.add(getDiskSpaceUsageChart(), gridBagConstraints51);
				jCommonPanel.add(jTemperatureText, gridBagConstraints14);
				jCommonPanel.add(jTemperatureValue, gridBagConstraints15);
				jCommonPanel.add(jChargeStateText, gridBagConstraints16);
				jCommonPanel.add(jChargeStateValue, gridBagConstraints17);
				jCommonPanel.add(jChargeTimeText, gridBagConstraints18);
				jCommonPanel.add(jChargeTimeValue, gridBagConstraints19);
				jCommonPanel.add(jBIOSVersionText, gridBagConstraints20);
				jCommonPanel.add(jBIOSVersionValue, gridBagConstraints21);
				jCommonPanel.add(jSSDVersionText, gridBagConstraints24);
				jCommonPanel.add(jSSDVersionValue, gridBagConstraints25);
				jCommonPanel.add(jIPAddressText, gridBagConstraints26);
				jCommonPanel.add(jIPAddressValue, gridBagConstraints27);
				jCommonPanel.add(jProgressBar, gridBagConstraints28);
				jCommonPanel.add(jProgressValue, gridBagConstraints29);
				// getJApplicationsPanel also creates jApplicationsTable, which initTables needs
				// later.
				jCommonPanel.add(getJApplicationsPanel(), gridBagConstraints40);
				jCommonPanel.add(jDummyLabel, gridBagConstraints100);
			}
			catch (Throwable e)
			{
				logger.warning(e.toString());
				logger.throwing(getClass().getName(), "getjCommonPanel", //$NON-NLS-1$
						e);
			}
		}
		return jCommonPanel;
	}

	/**
	 * This method initializes memoryUsageChart
	 * 
	 * @return views.util.UsageChart
	 */
	private UsageChart getMemoryUsageChart()
	{
		// Created once; updateCardInfo sets its maximum and used values and toggles its
		// visibility.
		if (memoryUsageChart == null)
		{
			try
			{
				memoryUsageChart = new UsageChart();
				memoryUsageChart.setName("memoryUsageChart");
			}
			catch (Throwable e)
			{
				logger.severe(e.toString());
				logger.throwing(getClass().getName(), "getMemoryUsageChart", e);
			}
		}
		return memoryUsageChart;
	}

	/**
	 * This method initializes diskSpaceUsageChart
	 * 
	 * @return views.util.UsageChart
	 */
	private UsageChart getDiskSpaceUsageChart()
	{
		// Same lazy pattern as the memory chart, for disk space.
		if (diskSpaceUsageChart == null)
		{
			try
			{
				diskSpaceUsageChart = new UsageChart();
				diskSpaceUsageChart.setName("diskSpaceUsageChart");
			}
			catch (Throwable e)
			{
				logger.severe(e.toString());
				logger.throwing(getClass().getName(), "getDiskSpaceUsageChart", e);
			}
		}
		return diskSpaceUsageChart;
	}

	/**
	 * This method initializes jApplicationsPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJApplicationsPanel()
	{
		if (jApplicationsPanel == null)
		{
			try
			{
				jApplicationsPanel = new JPanel();
				jApplicationsPanel.setLayout(new BorderLayout());
				jApplicationsPanel.setName("jApplicationsPanel");
				// The table is added directly, not inside a JScrollPane, so its header is not
				// placed automatically and is added to NORTH by hand; both calls get the same
				// table because the getter creates it only once.
				jApplicationsPanel.add(getJApplicationsTable(),
						BorderLayout.CENTER);
				jApplicationsPanel.add(getJApplicationsTable()
						.getTableHeader(), BorderLayout.NORTH);
			}
			catch (Throwable e)
			{
				logger.severe(e.toString());
				logger.throwing(getClass().getName(), "getJApplicationsPanel",
						e);
			}
		}
		return jApplicationsPanel;
	}

	/**
	 * This method initializes jApplicationsTable
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getJApplicationsTable()
	{
		if (jApplicationsTable == null)
		{
			try
			{
				jApplicationsTable = new SSATable();
				jApplicationsTable.setName("jApplicationsTable");
				// Header renderer, opaque flag and border are set here; the model, column
				// renderers and widths are set later by initTables, after the constructor has
				// built the form.
				jApplicationsTable.getTableHeader().setDefaultRenderer(
						new SSAHeaderRenderer(1));
				jApplicationsTable.getTableHeader().setOpaque(false);
				// Rows cannot be selected; the table only displays the applications.
				jApplicationsTable.setRowSelectionAllowed(false);
				// A 1-pixel line in the grid color frames the table's left edge.
				jApplicationsTable.setBorder(BorderFactory.createMatteBorder(0,
						1, 0, 0, jApplicationsTable.getGridColor()));
			}
			catch (Throwable e)
			{
				logger.severe(e.toString());
				logger.throwing(getClass().getName(), "getJApplicationsTable",
						e);
			}
		}
		return jApplicationsTable;
	}
}
