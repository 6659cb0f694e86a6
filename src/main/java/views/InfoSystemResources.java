/*
 * Builds and refreshes a scrollable panel that shows a switch's system data: music sources,
 * configuration size with a usage chart, free and used memory, CPU use, clock source, external
 * recorder status, and a sortable table of system resources. loadInitialData asks the session to
 * monitor MONITOR_IDS and requires a SystemInfo object to arrive. startDataObjectListeners then
 * registers the panel on that object and its children so their events reach dataUpdated.
 * dataUpdated reads the current SystemInfo, hides every optional row, shows again only the rows
 * the data supports, and hands the resource list to the table model. The pauseMode flag, mirrored
 * in the model, freezes labels and table until actionResume redraws them. Widgets are created
 * lazily by getters, and the constructor's table wiring depends on initialize having built them
 * first.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.objects.PortGroup;
import data.objects.Switch;
import data.objects.SystemInfo;
import data.objects.SystemResource;
import data.objects.SystemResourcesList;
import data.objects.TrunkGroup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Iterator;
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

import views.util.MultiUsageChart;
import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;
import views.util.UsageChart;

/**
 * System and Memory Resources.
 * <p>
 * Shows general system informations.
 * 
 */
public class InfoSystemResources extends SSAInfoPanel implements
		DataObjectListener {
	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -2966283757251803182L;

	/**
	 * Class-wide logger; failures while building widgets or stopping monitoring are recorded as a
	 * warning plus a throwing entry instead of being rethrown.
	 */
	private static Logger logger = Logger.getLogger(InfoSystemResources.class
			.getName());

	/** Identifier for monitoring SystemInfo */
	private static final Identifier SYSTEMINFO_ID = new Identifier(
			new int[] { 6 });

	/**
	 * Identifiers passed together to monitorData and stopMonitoringData, with SYSTEMINFO_ID first,
	 * so starting and stopping always cover the same three items.
	 */
	private static final Identifier[] MONITOR_IDS = new Identifier[] {
			SYSTEMINFO_ID, new Identifier(new int[] { 6, 60 }),
			new Identifier(new int[] { 6, 0, -1, 5 }) };

	/**
	 * These labels stay null until getJCommonPanel creates them, so any method that touches them
	 * must run after initialize.
	 */
	private JLabel jTitleLabel = null;
	private JLabel jMohSourceLabel = null;
	private JLabel jMohSourceValueLabel = null;
	private JLabel jMohSourceStatusLabel = null;
	private JLabel jMohSourceStatusValueLabel = null;
	private JLabel jConfSizeLabel = null;
	private JLabel jConfSizeValueLabel = null;
	private JLabel jConfUsedLabel = null;
	private JLabel jConfUsedValueLabel = null;
	/**
	 * Scroll pane that holds the resource table; it sits in grid row 13 of the common panel.
	 */
	private JScrollPane jScrollPane = null;
	/**
	 * Resource table created by getJTable; the constructor replaces its model with a TableSorter
	 * over model.
	 */
	private SSATable jTable = null;

	/**
	 * True between actionPause and actionResume; while it is set, dataUpdated leaves every label
	 * and the table untouched.
	 */
	private boolean pauseMode = false;

	/**
	 * Six localized column headers for the resource table; the constructor sets renderers by index
	 * 0 to 5, so adding or reordering entries means changing those indexes as well.
	 */
	private String[] columnNames = {
			ViewsProp.getString("InfoSystemResources.0"), //$NON-NLS-1$
			ViewsProp.getString("InfoSystemResources.1"), //$NON-NLS-1$
			ViewsProp.getString("InfoSystemResources.2"), //$NON-NLS-1$
			ViewsProp.getString("InfoSystemResources.3"), //$NON-NLS-1$
			ViewsProp.getString("InfoSystemResources.4"), //$NON-NLS-1$
			ViewsProp.getString("InfoSystemResources.5") //$NON-NLS-1$
	};

	/**
	 * Configuration usage chart in grid column 2, rows 5 and 6; dataUpdated sets its maximum and
	 * used values from SystemInfo.
	 */
	private UsageChart confSizeChart = null;

	/**
	 * Field initializers run after the superclass constructor and in declaration order, so
	 * columnNames is already filled when this model is built; moving this field above columnNames
	 * would pass null.
	 */
	private SSATableModel model = new InfoSystemResourcesClosure(this,
			columnNames, true);

	/**
	 * initialize must run first, because jTable exists only once getJCommonPanel has called
	 * getJScrollPane; any failure in the table wiring that follows is logged, and the panel still
	 * gets its help ID.
	 */
	public InfoSystemResources(Hashtable params) {
		super(params);
		initialize();
		try {
			// The sorter wraps model and becomes the table's model, and it is given the table
			// header so sorting is tied to that header; view row order can therefore differ from
			// model order.
			TableSorter sorter = new TableSorter(model);
			jTable.setModel(sorter);
			sorter.setTableHeader(jTable.getTableHeader());

			// set the model to update at always when rows are added,
			// removed or data is set.
			model.setShowingTable(jTable);
			// Column 3 is drawn by MultiUsageChart instead of as text; if the table has fewer than
			// four columns, getColumn throws and the catch below logs it.
			jTable.getColumnModel().getColumn(3).setCellRenderer(
					new MultiUsageChart());

			// Columns 1, 2, 4 and 5 each get their own centered DefaultTableCellRenderer; column 0
			// gets no renderer here.
			int[] cols = new int[] { 1, 2, 4, 5 };
			for (int i = 0; i < cols.length; i++) {
				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
				renderer.setHorizontalAlignment(SwingConstants.CENTER);
				jTable.getColumnModel().getColumn(cols[i]).setCellRenderer(
						renderer);
			}

			// Only column 0 gets a preferred width, 150 pixels; the table sizes the other columns.
			jTable.getColumnModel().getColumn(0).setPreferredWidth(150);
		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(),
					"InfoSystemResources(Hashtable)", e); //$NON-NLS-1$
		}
		// Registers the JavaHelp ID for this panel; it sits outside the try, so it is set even
		// when the table wiring fails.
		CSH.setHelpIDString(this, "resources"); //$NON-NLS-1$
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// A preferred height of 0 with width 452 leaves the height to the container, while setSize
		// gives an initial 559 by 323 before layout.
		this.setLayout(new BorderLayout());
		this.setPreferredSize(new Dimension(452, 0));
		this.setSize(new Dimension(559, 323));
		// getJCommonScrollPane builds the whole widget tree, jTable and the chart included, which
		// the constructor's later steps depend on.
		this.add(getJCommonScrollPane(), BorderLayout.CENTER);
	}

	/**
	 * Localized panel title, also used as the text of the header label in row 0.
	 */
	public String getTitle() {
		return ViewsProp.getString("InfoSystemResources.10"); //$NON-NLS-1$
	}

	/**
	 * Lazily wraps getJTable in a scroll pane; on failure it logs and returns whatever has been
	 * built so far.
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			try {
				jScrollPane = new JScrollPane();
				jScrollPane.setName("jScrollPane"); //$NON-NLS-1$
				// The 300 by 100 preferred size is only a starting point: in the common panel this
				// pane gets the row with weighty 1.0, so it takes the spare height.
				jScrollPane.setPreferredSize(new java.awt.Dimension(300, 100));
				jScrollPane.setViewportView(getJTable());
			} catch (Throwable e) {
				logger.warning(e.toString());
				logger.throwing(getClass().getName(), "getJScrollPane", e); //$NON-NLS-1$
			}
		}
		return jScrollPane;
	}

	/**
	 * Lazily creates the table as an InfoSystemResourcesClosure2 bound to this panel; its model is
	 * set later by the constructor, not here.
	 */
	private JTable getJTable() {
		if (jTable == null) {
			try {
				jTable = new InfoSystemResourcesClosure2(this);
				jTable.setName("jTable"); //$NON-NLS-1$
				// Rows are 32 pixels high, twice the JTable default of 16, which gives the chart
				// renderer in column 3 more height.
				jTable.setRowHeight(32);
				jTable.getTableHeader().setDefaultRenderer(
						new SSAHeaderRenderer(JLabel.LEFT, true));
				jTable.getTableHeader().setOpaque(false);
			} catch (Throwable e) {
				logger.warning(e.toString());
				logger.throwing(getClass().getName(), "getJTable", e); //$NON-NLS-1$
			}
		}
		return jTable;
	}

	/**
	 * Lazily creates the chart with a maximum of 100000 and a used value of 12345; these appear
	 * only until the first dataUpdated sets both from SystemInfo.
	 */
	private UsageChart getConfSizeChart() {
		if (confSizeChart == null) {
			try {
				confSizeChart = new UsageChart();
				confSizeChart.setName("confSizeChart"); //$NON-NLS-1$
				confSizeChart.setMaxValue(100000);
				confSizeChart.setUsedValue(12345);
			} catch (Throwable e) {
				logger.warning(e.toString());
				logger.throwing(getClass().getName(), "getConfSizeChart", e); //$NON-NLS-1$
			}
		}
		return confSizeChart;
	}

	/**
	 * Sets the flag both here and in the model so neither the labels nor the table change while
	 * paused; this class does not queue the events that arrive meanwhile.
	 */
	public void actionPause() {
		pauseMode = true;
		model.setPauseMode(true);
	}

	/**
	 * The flag must be cleared before dataUpdated is called, because dataUpdated does nothing
	 * while pauseMode is true.
	 */
	public void actionResume() {
		pauseMode = false;
		model.setPauseMode(false);
		// Redraws the labels and pushes the current resource list into the model, covering changes
		// that arrived during the pause.
		dataUpdated(new DataObjectEvent(this));
		// The model is also notified directly, with an event whose source is this panel.
		model.dataUpdated(new DataObjectEvent(this));
	}

	/**
	 * Pause and resume are always offered; both queries return true unconditionally.
	 */
	public boolean canPauseResume() {
		return true;
	}

	public boolean isPauseResumePossible() {
		return true;
	}

	/**
	 * Starts monitoring MONITOR_IDS and throws SSACommException(14) when no SystemInfo object is
	 * present afterwards.
	 */
	public void loadInitialData(boolean forceReload) throws SSACommException {
		logger.entering(getClass().getName(), "loadInitialData"); //$NON-NLS-1$

		Session session = mainPane.getSession();
		// Clearing the cached SystemInfo first means the null check below proves that monitorData
		// delivered an object during this call, rather than finding one from an earlier load.
		session.getSw().setSystemInfo(null);

		// All three identifiers are monitored in one call, with progress shown on the main pane's
		// status bar.
		session.monitorData(MONITOR_IDS, mainPane.getStatusProgressBar(), 100);
		// startDataObjectListeners, refresh and dataUpdated dereference SystemInfo without
		// checking it, so failing here stops them from running on a missing object.
		if (session.getSw().getSystemInfo() == null) {
			logger.fine("System Info object is null"); //$NON-NLS-1$
			throw new SSACommException(14);
		}
		logger.exiting(getClass().getName(), "loadInitialData"); //$NON-NLS-1$
	}

	/**
	 * Registers this panel on SystemInfo, the resource list, each resource and any embedded
	 * resource, the music source list and each music source. It requires a successful
	 * loadInitialData, because getSystemInfo() is used without a null check.
	 */
	public void startDataObjectListeners() {
		Session session = mainPane.getSession();

		session.getSw().getSystemInfo().addDataObjectListener(this);
		SystemResourcesList srl = session.getSw().getSystemInfo()
				.getSystemResources();
		// The resource list and the music source list may each be absent; each one is skipped
		// independently when null.
		if (srl != null) {
			srl.addDataObjectListener(this);

			Iterator iter = srl.values().iterator();
			while (iter.hasNext()) {
				SystemResource element = (SystemResource) iter.next();
				element.addDataObjectListener(this);
				// A resource's embedded resource gets a registration of its own when present.
				if (element.getEmbeddedResource() != null) {
					element.getEmbeddedResource().addDataObjectListener(this);
				}
			}
		}

		SystemInfo.MusicSourceList msl = session.getSw().getSystemInfo()
				.getMusicSourceList();
		if (msl != null) {
			msl.addDataObjectListener(this);

			Iterator iter = msl.values().iterator();
			while (iter.hasNext()) {
				SystemInfo.MusicSource element = (SystemInfo.MusicSource) iter
						.next();
				element.addDataObjectListener(this);
			}
		}
	}

	/**
	 * Removes the registrations on SystemInfo, the music source list and each music source, and
	 * stops the model's updates.
	 */
	public void stopDataObjectListeners(String newNodeIdent) {
		Switch sw = mainPane.getSession().getSw();
		// After a failed loadInitialData, SystemInfo is null, so this returns before
		// model.stopDataUpdates is reached.
		if (sw.getSystemInfo() == null) {
			return;
		}
		sw.getSystemInfo().removeDataObjectListener(this);
		model.stopDataUpdates();

		SystemInfo.MusicSourceList msl = sw.getSystemInfo()
				.getMusicSourceList();
		if (msl != null) {
			msl.removeDataObjectListener(this);

			Iterator iter = msl.values().iterator();
			while (iter.hasNext()) {
				SystemInfo.MusicSource element = (SystemInfo.MusicSource) iter
						.next();
				element.removeDataObjectListener(this);
			}
		}
	}

	/**
	 * Redraws from the current data, then registers this panel again on the music source list and
	 * every source it holds now, so sources that appeared after startDataObjectListeners also
	 * report to it. While paused, the redraw does nothing but the registrations still happen;
	 * SystemInfo must be present.
	 */
	public void refresh() {
		dataUpdated(new DataObjectEvent(this));
		SystemInfo.MusicSourceList msl = mainPane.getSession().getSw()
				.getSystemInfo().getMusicSourceList();
		if (msl != null) {
			msl.addDataObjectListener(this);

			Iterator iter = msl.values().iterator();
			while (iter.hasNext()) {
				SystemInfo.MusicSource element = (SystemInfo.MusicSource) iter
						.next();
				element.addDataObjectListener(this);
			}
		}
	}

	/**
	 * Stops monitoring the identifiers that loadInitialData started; a communication failure is
	 * logged and swallowed, so the caller cannot tell whether monitoring stopped.
	 */
	public void stopMonitoring(String newNodeIdent) {
		logger.entering(getClass().getName(), "stopMonitoring"); //$NON-NLS-1$
		try {

			mainPane.getSession().stopMonitoringData(MONITOR_IDS);
		} catch (SSACommException e) {
			logger.warning(e.getLocalizedMessage());
			logger.throwing(getClass().getName(), "stopMonitoring", e); //$NON-NLS-1$
		}
		logger.exiting(getClass().getName(), "stopMonitoring"); //$NON-NLS-1$
	}

	/**
	 * Rebuilds every label from the switch's current SystemInfo and passes its resource list to
	 * the model; does nothing while paused. Each optional row is hidden first and shown again only
	 * if its data is present, so no row keeps a value from an earlier update.
	 */
	public void dataUpdated(DataObjectEvent e) {
		logger.entering(getClass().getName(), "dataUpdated"); //$NON-NLS-1$
		if (!pauseMode) {
			Switch sw = mainPane.getSession().getSw();
			SystemInfo si = mainPane.getSession().getSw().getSystemInfo();
			// The first music source text is always written, even on nodes where
			// getJCommonScrollPane hid this label at construction; dataUpdated never makes that
			// label visible again.
			jMohSourceValueLabel.setText(si.getMusicSource()
					.toLocalizedString());
			// Both display modes start hidden: per-source rows 2 to 4 and the three summary rows.
			// Their column 0 and 1 widgets share grid cells, so at most one mode may be visible at
			// a time.
			jMohSourceStatusLabel.setVisible(false);
			jMohSourceStatusValueLabel.setVisible(false);

			jMohSource2Label.setVisible(false);
			jMohSource2NameLabel.setVisible(false);
			jMohSource2StatusLabel.setVisible(false);
			jMohSource2StatusValueLabel.setVisible(false);

			jMohSource3Label.setVisible(false);
			jMohSource3NameLabel.setVisible(false);
			jMohSource3StatusLabel.setVisible(false);
			jMohSource3StatusValueLabel.setVisible(false);

			jMohSource4Label.setVisible(false);
			jMohSource4NameLabel.setVisible(false);
			jMohSource4StatusLabel.setVisible(false);
			jMohSource4StatusValueLabel.setVisible(false);

			jTotalAlternateSourcesLabel.setVisible(false);
			jTotalAlternateSourcesValue.setVisible(false);

			jErroredAlternateSourcesLabel.setVisible(false);
			jErroredAlternateSourcesValue.setVisible(false);

			jCurrentLoadingSourceLabel.setVisible(false);
			jCurrentLoadingSourceValue.setVisible(false);
			// Only show the music source status if interface version 3 or
			// greater and not an application server node
			if (mainPane.getSession().getConnection().getInterfaceVersion() >= 3
					&& !sw.isApplicationServer()) {
				// Element 0 feeds row 1; only elements from index 1 are treated as alternates
				// below.
				SystemInfo.MusicSourceList msl = si.getMusicSourceList();
				if (msl != null) {
					// Row 1's status appears only when element 0 exists and has a status.
					SystemInfo.MusicSource ms = msl.getElement(0);
					if (ms != null && ms.getSourceStatus() != null) {
						jMohSourceStatusLabel.setVisible(true);
						jMohSourceStatusValueLabel.setVisible(true);
						jMohSourceStatusValueLabel.setText(ms.getSourceStatus()
								.toLocalizedString());
					}

					// With five or more sources the three summary rows replace the per-source
					// rows; with four or fewer, each of indexes 1 to 3 can get its own row.
					if (msl.size() >= 5) {
						// Summary display for 5 or more music sources
						jTotalAlternateSourcesLabel.setVisible(true);
						jTotalAlternateSourcesValue.setVisible(true);
						// The total leaves out element 0: six sources show 5.
						jTotalAlternateSourcesValue
								.setText(Integer.toString(msl.size() - 1));

						jErroredAlternateSourcesLabel.setVisible(true);
						jErroredAlternateSourcesValue.setVisible(true);

						jCurrentLoadingSourceLabel.setVisible(true);
						jCurrentLoadingSourceValue.setVisible(true);
						// Loading text defaults to key 17 and stays unless an alternate has status
						// value 2; if several do, the last one in list order wins.
						jCurrentLoadingSourceValue
								.setText(ViewsProp
										.getString("InfoSystemResources.17")); //$NON-NLS-1$

						// The loop starts at 1, so element 0 is neither counted nor taken as
						// loading. Example with six sources whose elements 1 to 5 have status
						// values 2, 4, 1, 6, 4: element 1's name shows as loading, and the errored
						// count is 3.
						int errored = 0;
						for (int i = 1; i < msl.size(); i++) {
							ms = msl.getElement(i);
							if (ms != null && ms.getSourceStatus() != null) {
								// Status values are compared as ints: 2 sets the loading name, 4
								// or 6 add to the errored count, and any other value or a missing
								// status is ignored.
								if (ms.getSourceStatus().getValue().getIntValue() == 2) {
									jCurrentLoadingSourceValue.setText(ms
											.getSourceName().getText());
								} else if (ms.getSourceStatus().getValue()
										.getIntValue() == 4
										|| ms.getSourceStatus().getValue()
												.getIntValue() == 6) {
									++errored;
								}
							}

						}

						// The count is written after the loop, so it shows 0 when no alternate has
						// value 4 or 6.
						jErroredAlternateSourcesValue.setText(Integer
								.toString(errored));
					} else {
						// Display the second to fourth music sources
						ms = msl.getElement(1);
						// Each of rows 2 to 4 is shown only when its element is non-null. The
						// status label is reset to key 6 before the list-type check, so a key 13
						// text from a previous update does not persist, and the status value
						// appears only when a status exists.
						if (ms != null) {
							jMohSource2Label.setVisible(true);
							jMohSource2NameLabel.setVisible(true);
							jMohSource2NameLabel.setText(ms.getSourceName()
									.toString());
							jMohSource2StatusLabel.setVisible(true);
							jMohSource2StatusLabel
									.setText(ViewsProp
											.getString("InfoSystemResources.6")); //$NON-NLS-1$
							// Different status label for list type sources
							if (ms.getSourceType() != null
									&& ms.getSourceType().equals(
											new Integer(4))) {
								jMohSource2StatusLabel
										.setText(ViewsProp
												.getString("InfoSystemResources.13")); //$NON-NLS-1$
							}
							if (ms.getSourceStatus() != null) {
								jMohSource2StatusValueLabel.setVisible(true);
								jMohSource2StatusValueLabel.setText(ms
										.getSourceStatus().toLocalizedString());
							}
						}

						// Same steps for index 2 into row 3; the three blocks differ only in index
						// and widgets, so a change to one belongs in all three.
						ms = msl.getElement(2);
						if (ms != null) {
							jMohSource3Label.setVisible(true);
							jMohSource3NameLabel.setVisible(true);
							jMohSource3NameLabel.setText(ms.getSourceName()
									.toString());
							jMohSource3StatusLabel.setVisible(true);
							jMohSource3StatusLabel
									.setText(ViewsProp
											.getString("InfoSystemResources.6")); //$NON-NLS-1$
							// Different status label for list type sources
							if (ms.getSourceType() != null
									&& ms.getSourceType().equals(
											new Integer(4))) {
								jMohSource3StatusLabel
										.setText(ViewsProp
												.getString("InfoSystemResources.13")); //$NON-NLS-1$
							}
							if (ms.getSourceStatus() != null) {
								jMohSource3StatusValueLabel.setVisible(true);
								jMohSource3StatusValueLabel.setText(ms
										.getSourceStatus().toLocalizedString());
							}
						}

						// Same steps for index 3 into row 4.
						ms = msl.getElement(3);
						if (ms != null) {
							jMohSource4Label.setVisible(true);
							jMohSource4NameLabel.setVisible(true);
							jMohSource4NameLabel.setText(ms.getSourceName()
									.toString());
							jMohSource4StatusLabel.setVisible(true);
							jMohSource4StatusLabel
									.setText(ViewsProp
											.getString("InfoSystemResources.6")); //$NON-NLS-1$
							// Different status label for list type sources
							if (ms.getSourceType() != null
									&& ms.getSourceType().equals(
											new Integer(4))) {
								jMohSource4StatusLabel
										.setText(ViewsProp
												.getString("InfoSystemResources.13")); //$NON-NLS-1$
							}
							if (ms.getSourceStatus() != null) {
								jMohSource4StatusValueLabel.setVisible(true);
								jMohSource4StatusValueLabel.setText(ms
										.getSourceStatus().toLocalizedString());
							}
						}
					}
				}
			}

			// Each configuration text is the value's string form, a space and the unit text from
			// key 40; a maximum of 2048, for example, shows as "2048 " followed by that unit.
			jConfSizeValueLabel.setText(new StringBuffer(String.valueOf(si
					.getMaxConfigSize().toString())).append(" ").append( //$NON-NLS-1$
					ViewsProp.getString("InfoSystemResources.40")).toString()); //$NON-NLS-1$
			jConfUsedValueLabel
					.setText(new StringBuffer(String.valueOf(si
							.getCurrentConfigSize().toString())).append(" ").append( //$NON-NLS-1$
							ViewsProp.getString("InfoSystemResources.40")) //$NON-NLS-1$
							.toString());
			// The chart takes the integer forms of the same two values, and confSizeChart is used
			// directly, relying on getJCommonPanel having created it.
			confSizeChart.setMaxValue(si.getMaxConfigSize().getIntValue());
			confSizeChart.setUsedValue(si.getCurrentConfigSize().getIntValue());

			// The free memory row stays visible; with no value its text becomes empty instead of
			// the row being hidden, unlike used memory and CPU below.
			if (si.getFreeMemory() != null) {
				jMemoryFreeValue.setText(new StringBuffer(
						String.valueOf(si.getFreeMemory().getIntValue()))
						.append(" ") //$NON-NLS-1$
						.append(ViewsProp
								.getString("InfoSystemResources.40")).toString()); //$NON-NLS-1$
			} else {
				jMemoryFreeValue.setText(""); //$NON-NLS-1$
			}

			// Used memory and CPU rows are hidden first and shown only when SystemInfo supplies a
			// value.
			jMemoryUsedLabel.setVisible(false);
			jMemoryUsedValue.setVisible(false);
			if (si.getUsedMemory() != null) {
				jMemoryUsedLabel.setVisible(true);
				jMemoryUsedValue.setVisible(true);

				jMemoryUsedValue.setText(new StringBuffer(
						String.valueOf(si.getUsedMemory().getIntValue()))
						.append(" ").append( //$NON-NLS-1$
								ViewsProp
										.getString("InfoSystemResources.40")) //$NON-NLS-1$
						.toString());
			}

			jCPUUtilizationLabel.setVisible(false);
			jCPUUtilizationValue.setVisible(false);
			if (si.getCpuUsageFormatted() != null) {
				jCPUUtilizationLabel.setVisible(true);
				jCPUUtilizationValue.setVisible(true);

				jCPUUtilizationValue
						.setText(si.getCpuUsageFormatted().toString());
			}

			// Clock text is key 27 when SystemInfo has no clock source. Otherwise it is key 26,
			// unless the reference resolves to a trunk group whose parent port group gives a line
			// name for that group's index.
			if (si.getClockSource() != null) {
				String line = ViewsProp.getString("InfoSystemResources.26");
				// The resolved object is cast to TrunkGroup, so an object of any other type makes
				// this throw ClassCastException out of dataUpdated.
				TrunkGroup tg = (TrunkGroup) sw.getReferencedObject(si
						.getClockSource());

				if (tg != null) {
					PortGroup pg = tg.getParentPortGroup();
					if (pg != null) {
						line = pg.getLineName(tg.getIndex());
					}
				}

				jClockSourceValue.setText(line);
			} else {
				jClockSourceValue.setText(ViewsProp
						.getString("InfoSystemResources.27"));
			}

			// External Recorder Status
			if (si.getExternalRecorder() != null) {
				// The recorder row is shown, with the recorder's text, only when SystemInfo has a
				// recorder.
				jExternalRecorderStatusLabel.setVisible(true);
				jExternalRecorderStatusValue.setVisible(true);
				jExternalRecorderStatusValue.setText(si.getExternalRecorder()
						.getRecorderText());
			} else {
				jExternalRecorderStatusLabel.setVisible(false);
				jExternalRecorderStatusValue.setVisible(false);
			}

			// The table is updated last, from the same SystemInfo object read at the start, so
			// labels and rows describe the same data.
			model.updateData(si.getSystemResources());
			logger.exiting(getClass().getName(), "dataUpdated"); //$NON-NLS-1$
		}
	}

	/**
	 * Returns false unconditionally.
	 */
	public boolean updateChilds() {
		return false;
	}

	/**
	 * Row 7 widgets: the label text comes from key 35 and dataUpdated fills the value.
	 */
	private JLabel jMemoryFreeLabel = null;

	private JLabel jMemoryFreeValue = null;

	/**
	 * Row 10 widgets; getJCommonScrollPane hides both on nodes where isISAHardware() is true,
	 * while dataUpdated still sets the value text.
	 */
	private JLabel jClockSourceLabel = null;

	private JLabel jClockSourceValue = null;

	/**
	 * Outer scroll pane in the center of this panel; it wraps jCommonPanel, which holds every
	 * other widget.
	 */
	private JScrollPane jCommonScrollPane = null;

	/**
	 * Grid panel built by getJCommonPanel; null until that build succeeds.
	 */
	private JPanel jCommonPanel = null;

	/**
	 * Column 0 labels for rows 2 to 4; their cells are shared with the summary labels further
	 * down.
	 */
	private JLabel jMohSource2Label = null;

	private JLabel jMohSource3Label = null;

	private JLabel jMohSource4Label = null;

	/**
	 * Column 1 name labels for rows 2 to 4, filled from each source's name; the total and errored
	 * values reuse the row 2 and row 3 cells.
	 */
	private JLabel jMohSource2NameLabel = null;

	private JLabel jMohSource3NameLabel = null;

	private JLabel jMohSource4NameLabel = null;

	private JLabel jMohSource2StatusValueLabel = null;

	private JLabel jMohSource3StatusValueLabel = null;

	private JLabel jMohSource4StatusValueLabel = null;

	private JLabel jMohSource2StatusLabel = null;

	private JLabel jMohSource3StatusLabel = null;

	private JLabel jMohSource4StatusLabel = null;

	/**
	 * Summary widgets used when five or more music sources exist; dataUpdated ensures that only
	 * they or the per-source widgets are visible, never both.
	 */
	private JLabel jTotalAlternateSourcesLabel = null;

	private JLabel jErroredAlternateSourcesLabel = null;

	private JLabel jTotalAlternateSourcesValue = null;

	private JLabel jErroredAlternateSourcesValue = null;

	private JLabel jCurrentLoadingSourceLabel = null;

	private JLabel jCurrentLoadingSourceValue = null;

	/**
	 * Rows 9 and 8: CPU use and used memory, each shown only when SystemInfo has a value.
	 */
	private JLabel jCPUUtilizationLabel = null;

	private JLabel jCPUUtilizationValue = null;

	private JLabel jMemoryUsedLabel = null;

	private JLabel jMemoryUsedValue = null;

	/**
	 * Row 12: external recorder label and value.
	 */
	private JLabel jExternalRecorderStatusLabel = null;

	private JLabel jExternalRecorderStatusValue = null;

	/**
	 * This method initializes jCommonScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJCommonScrollPane() {
		// Lazily creates the outer scroll pane, then hides rows by node type, once only. Later
		// node changes are not checked again here, and dataUpdated never re-shows row 1's label or
		// value, so these choices last for the panel's lifetime.
		if (jCommonScrollPane == null) {
			try {
				jCommonScrollPane = new JScrollPane();
				jCommonScrollPane.setName("jCommonScrollPane"); //$NON-NLS-1$
				// getJCommonPanel has to run before the hiding below because it creates the labels
				// involved; if it failed, the calls below throw NullPointerException, which the
				// catch logs.
				jCommonScrollPane.setViewportView(getJCommonPanel());
				// Hide controls based on node type
				if (mainPane.getSession() != null
						&& mainPane.getSession().getSw() != null
						&& mainPane.getSession().getSw().isISAHardware()) {
					// Hide Clock Source
					jClockSourceLabel.setVisible(false);
					jClockSourceValue.setVisible(false);
					// This check is nested inside isISAHardware(), so the hiding applies only to
					// nodes where both checks are true.
					if (mainPane.getSession().getSw().isApplicationServer()) {
						// Hide MOH source status for all application server
						// nodes
						jMohSourceLabel.setVisible(false);
						jMohSourceValueLabel.setVisible(false);
						jMohSourceStatusLabel.setVisible(false);
						jMohSourceStatusValueLabel.setVisible(false);

						jMohSource2Label.setVisible(false);

						jMohSource3Label.setVisible(false);

						jMohSource4Label.setVisible(false);

						jMohSource2NameLabel.setVisible(false);

						jMohSource3NameLabel.setVisible(false);

						jMohSource4NameLabel.setVisible(false);

						jMohSource2StatusValueLabel.setVisible(false);

						jMohSource3StatusValueLabel.setVisible(false);

						jMohSource4StatusValueLabel.setVisible(false);

						jMohSource2StatusLabel.setVisible(false);

						jMohSource3StatusLabel.setVisible(false);

						jMohSource4StatusLabel.setVisible(false);
					}
				}
			} catch (Throwable e) {
				logger.warning(e.toString());
				logger.throwing(getClass().getName(), "getJCommonScrollPane", e); //$NON-NLS-1$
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
		// Lazily builds the grid: columns 0 to 3 hold label, value, status label and status value.
		// Rows: 0 title; 1 first music source; 2 to 4 further sources or summary; 5 and 6
		// configuration size and used, with the chart spanning columns 2 and 3 across both; 7 free
		// memory; 8 used memory; 9 CPU; 10 clock; 12 recorder; 13 table.
		if (jCommonPanel == null) {
			try {
				// The loading value spans columns 1 and 2 of row 4, covering the cells that row
				// 4's name and status label use in per-source mode.
				java.awt.GridBagConstraints gridBagConstraints30 = new java.awt.GridBagConstraints();
				gridBagConstraints30.gridx = 1;
				gridBagConstraints30.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints30.anchor = GridBagConstraints.WEST;
				gridBagConstraints30.ipadx = 10;
				gridBagConstraints30.ipady = 10;
				gridBagConstraints30.gridy = 4;
				gridBagConstraints30.gridwidth = 2;
				jCurrentLoadingSourceValue = new JLabel();
				jCurrentLoadingSourceValue
						.setName("jCurrentLoadingSourceValue"); //$NON-NLS-1$

				jCurrentLoadingSourceLabel = new JLabel();
				jCurrentLoadingSourceLabel
						.setName("jCurrentLoadingSourceLabel"); //$NON-NLS-1$
				jCurrentLoadingSourceLabel
						.setText(ViewsProp
								.getString("InfoSystemResources.15")); //$NON-NLS-1$

				jErroredAlternateSourcesValue = new JLabel();
				jErroredAlternateSourcesValue
						.setName("jErroredAlternateSourcesValue"); //$NON-NLS-1$

				jErroredAlternateSourcesLabel = new JLabel();
				jErroredAlternateSourcesLabel
						.setName("jErroredAlternateSourcesLabel"); //$NON-NLS-1$
				jErroredAlternateSourcesLabel
						.setText(ViewsProp
								.getString("InfoSystemResources.16")); //$NON-NLS-1$

				jTotalAlternateSourcesValue = new JLabel();
				jTotalAlternateSourcesValue
						.setName("jTotalAlternateSourcesValue"); //$NON-NLS-1$

				jTotalAlternateSourcesLabel = new JLabel();
				jTotalAlternateSourcesLabel
						.setName("jTotalAlternateSourcesLabel"); //$NON-NLS-1$
				jTotalAlternateSourcesLabel
						.setText(ViewsProp
								.getString("InfoSystemResources.14")); //$NON-NLS-1$

				// Status labels for rows 2 to 4 start with the key 6 text; dataUpdated may switch
				// each one to key 13.
				java.awt.GridBagConstraints gridBagConstraints16 = new java.awt.GridBagConstraints();
				gridBagConstraints16.gridx = 2;
				gridBagConstraints16.anchor = GridBagConstraints.WEST;
				gridBagConstraints16.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints16.ipadx = 10;
				gridBagConstraints16.ipady = 10;
				gridBagConstraints16.gridy = 4;
				jMohSource4StatusLabel = new JLabel();
				jMohSource4StatusLabel.setName("jMohSource4StatusLabel"); //$NON-NLS-1$
				jMohSource4StatusLabel
						.setText(ViewsProp.getString("InfoSystemResources.6")); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints15 = new java.awt.GridBagConstraints();
				gridBagConstraints15.gridx = 2;
				gridBagConstraints15.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints15.ipadx = 10;
				gridBagConstraints15.ipady = 10;
				gridBagConstraints15.anchor = GridBagConstraints.WEST;
				gridBagConstraints15.gridy = 3;
				jMohSource3StatusLabel = new JLabel();
				jMohSource3StatusLabel.setName("jMohSource3StatusLabel"); //$NON-NLS-1$
				jMohSource3StatusLabel
						.setText(ViewsProp.getString("InfoSystemResources.6")); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints14 = new java.awt.GridBagConstraints();
				gridBagConstraints14.gridx = 2;
				gridBagConstraints14.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints14.anchor = GridBagConstraints.WEST;
				gridBagConstraints14.ipadx = 10;
				gridBagConstraints14.ipady = 10;
				gridBagConstraints14.gridy = 2;
				jMohSource2StatusLabel = new JLabel();
				jMohSource2StatusLabel.setName("jMohSource2StatusLabel"); //$NON-NLS-1$
				jMohSource2StatusLabel
						.setText(ViewsProp.getString("InfoSystemResources.6")); //$NON-NLS-1$

				// Status values for rows 2 to 4 sit in column 3 and start empty, so they show
				// nothing until a source has a status.
				java.awt.GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
				gridBagConstraints13.gridx = 3;
				gridBagConstraints13.anchor = GridBagConstraints.WEST;
				gridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints13.ipadx = 10;
				gridBagConstraints13.ipady = 10;
				gridBagConstraints13.gridy = 4;
				jMohSource4StatusValueLabel = new JLabel();
				jMohSource4StatusValueLabel
						.setName("jMohSource4StatusValueLabel"); //$NON-NLS-1$
				jMohSource4StatusValueLabel.setText(""); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints121 = new java.awt.GridBagConstraints();
				gridBagConstraints121.gridx = 3;
				gridBagConstraints121.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints121.anchor = GridBagConstraints.WEST;
				gridBagConstraints121.ipadx = 10;
				gridBagConstraints121.ipady = 10;
				gridBagConstraints121.gridy = 3;
				jMohSource3StatusValueLabel = new JLabel();
				jMohSource3StatusValueLabel
						.setName("jMohSource3StatusValueLabel"); //$NON-NLS-1$
				jMohSource3StatusValueLabel.setText(""); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints111 = new java.awt.GridBagConstraints();
				gridBagConstraints111.gridx = 3;
				gridBagConstraints111.ipadx = 10;
				gridBagConstraints111.ipady = 10;
				gridBagConstraints111.anchor = GridBagConstraints.WEST;
				gridBagConstraints111.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints111.gridy = 2;
				jMohSource2StatusValueLabel = new JLabel();
				jMohSource2StatusValueLabel
						.setName("jMohSource2StatusValueLabel"); //$NON-NLS-1$
				jMohSource2StatusValueLabel.setText(""); //$NON-NLS-1$

				// Name labels for rows 2 to 4 have no initial text; dataUpdated fills them.
				java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
				gridBagConstraints10.gridx = 1;
				gridBagConstraints10.anchor = GridBagConstraints.WEST;
				gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints10.ipadx = 10;
				gridBagConstraints10.ipady = 10;
				gridBagConstraints10.gridy = 4;
				jMohSource4NameLabel = new JLabel();
				jMohSource4NameLabel.setName("jMohSource4NameLabel"); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
				gridBagConstraints9.gridx = 1;
				gridBagConstraints9.ipadx = 10;
				gridBagConstraints9.ipady = 10;
				gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints9.anchor = GridBagConstraints.WEST;
				gridBagConstraints9.gridy = 3;
				jMohSource3NameLabel = new JLabel();
				jMohSource3NameLabel.setName("jMohSource3NameLabel"); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
				gridBagConstraints8.gridx = 1;
				gridBagConstraints8.ipadx = 10;
				gridBagConstraints8.ipady = 10;
				gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints8.anchor = GridBagConstraints.WEST;
				gridBagConstraints8.gridy = 2;
				jMohSource2NameLabel = new JLabel();
				jMohSource2NameLabel.setName("jMohSource2NameLabel"); //$NON-NLS-1$

				// Column 0 labels get a 5-pixel left inset, like every other column 0 label in the
				// grid.
				java.awt.GridBagConstraints gridBagConstraints61 = new java.awt.GridBagConstraints();
				gridBagConstraints61.gridx = 0;
				gridBagConstraints61.anchor = GridBagConstraints.WEST;
				gridBagConstraints61.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints61.ipadx = 10;
				gridBagConstraints61.ipady = 10;
				gridBagConstraints61.gridy = 4;
				jMohSource4Label = new JLabel();
				jMohSource4Label
						.setText(ViewsProp.getString("InfoSystemResources.9")); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints51 = new java.awt.GridBagConstraints();
				gridBagConstraints51.gridx = 0;
				gridBagConstraints51.anchor = GridBagConstraints.WEST;
				gridBagConstraints51.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints51.ipadx = 10;
				gridBagConstraints51.ipady = 10;
				gridBagConstraints51.gridy = 3;
				jMohSource3Label = new JLabel();
				jMohSource3Label
						.setText(ViewsProp.getString("InfoSystemResources.8")); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints42 = new java.awt.GridBagConstraints();
				gridBagConstraints42.gridx = 0;
				gridBagConstraints42.anchor = GridBagConstraints.WEST;
				gridBagConstraints42.ipadx = 10;
				gridBagConstraints42.ipady = 10;
				gridBagConstraints42.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints42.gridy = 2;
				jMohSource2Label = new JLabel();
				jMohSource2Label
						.setText(ViewsProp.getString("InfoSystemResources.7")); //$NON-NLS-1$
				jMohSource2Label.setName("jMohSource2Label"); //$NON-NLS-1$

				// Row 1's status value and status label sit in columns 3 and 2, beside the first
				// source's value.
				java.awt.GridBagConstraints gridBagConstraints32 = new java.awt.GridBagConstraints();
				gridBagConstraints32.gridx = 3;
				gridBagConstraints32.anchor = GridBagConstraints.WEST;
				gridBagConstraints32.ipadx = 10;
				gridBagConstraints32.ipady = 10;
				gridBagConstraints32.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints32.gridy = 1;
				jMohSourceStatusValueLabel = new JLabel();
				jMohSourceStatusValueLabel.setText(""); //$NON-NLS-1$
				jMohSourceStatusValueLabel
						.setName("jMohSourceStatusValueLabel"); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints22 = new java.awt.GridBagConstraints();
				gridBagConstraints22.gridx = 2;
				gridBagConstraints22.ipadx = 10;
				gridBagConstraints22.anchor = GridBagConstraints.WEST;
				gridBagConstraints22.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints22.ipady = 10;
				gridBagConstraints22.gridy = 1;
				jMohSourceStatusLabel = new JLabel();
				jMohSourceStatusLabel
						.setText(ViewsProp.getString("InfoSystemResources.6")); //$NON-NLS-1$
				jMohSourceStatusLabel.setName("jMohSourceStatusLabel"); //$NON-NLS-1$

				// The recorder value spans columns 1 to 3 of row 12.
				java.awt.GridBagConstraints gridBagConstraints36 = new java.awt.GridBagConstraints();
				gridBagConstraints36.gridx = 1;
				gridBagConstraints36.anchor = GridBagConstraints.WEST;
				gridBagConstraints36.ipadx = 10;
				gridBagConstraints36.ipady = 10;
				gridBagConstraints36.gridy = 12;
				gridBagConstraints36.gridwidth = 3;
				jExternalRecorderStatusValue = new JLabel();
				jExternalRecorderStatusValue
						.setName("jExternalRecorderStatusValue"); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints35 = new java.awt.GridBagConstraints();
				gridBagConstraints35.gridx = 0;
				gridBagConstraints35.anchor = GridBagConstraints.WEST;
				gridBagConstraints35.ipadx = 10;
				gridBagConstraints35.ipady = 10;
				gridBagConstraints35.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints35.gridy = 12;
				jExternalRecorderStatusLabel = new JLabel();
				jExternalRecorderStatusLabel
						.setText(ViewsProp.getString("InfoSystemResources.41")); //$NON-NLS-1$
				jExternalRecorderStatusLabel
						.setName("jExternalRecorderStatusLabel"); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints41 = new java.awt.GridBagConstraints();
				gridBagConstraints41.gridx = 1;
				gridBagConstraints41.anchor = GridBagConstraints.WEST;
				gridBagConstraints41.ipadx = 10;
				gridBagConstraints41.ipady = 10;
				gridBagConstraints41.gridy = 10;
				jClockSourceValue = new JLabel();
				// This label's component name is a localized string from key 31, where the others
				// use fixed names.
				jClockSourceValue.setName(ViewsProp
						.getString("InfoSystemResources.31")); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints31 = new java.awt.GridBagConstraints();
				gridBagConstraints31.gridx = 0;
				gridBagConstraints31.anchor = GridBagConstraints.WEST;
				gridBagConstraints31.ipadx = 10;
				gridBagConstraints31.ipady = 10;
				gridBagConstraints31.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints31.gridy = 10;
				jClockSourceLabel = new JLabel();
				jClockSourceLabel.setName("jClockSourceLabel"); //$NON-NLS-1$
				jClockSourceLabel
						.setText(ViewsProp.getString("InfoSystemResources.33")); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints25 = new java.awt.GridBagConstraints();
				gridBagConstraints25.gridx = 1;
				gridBagConstraints25.anchor = GridBagConstraints.WEST;
				gridBagConstraints25.ipadx = 10;
				gridBagConstraints25.ipady = 10;
				gridBagConstraints25.gridy = 9;
				jCPUUtilizationValue = new JLabel();
				jCPUUtilizationValue.setName("jCPUUtilizationValue"); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints26 = new java.awt.GridBagConstraints();
				gridBagConstraints26.gridx = 0;
				gridBagConstraints26.anchor = GridBagConstraints.WEST;
				gridBagConstraints26.ipadx = 10;
				gridBagConstraints26.ipady = 10;
				gridBagConstraints26.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints26.gridy = 9;
				jCPUUtilizationLabel = new JLabel();
				jCPUUtilizationLabel
						.setText(ViewsProp.getString("InfoSystemResources.34")); //$NON-NLS-1$
				jCPUUtilizationLabel.setName("jCPUUtilizationLabel"); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints23 = new java.awt.GridBagConstraints();
				gridBagConstraints23.gridx = 1;
				gridBagConstraints23.anchor = GridBagConstraints.WEST;
				gridBagConstraints23.ipadx = 10;
				gridBagConstraints23.ipady = 10;
				gridBagConstraints23.gridy = 8;
				jMemoryUsedValue = new JLabel();
				jMemoryUsedValue.setName("jMemoryUsedValue"); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints24 = new java.awt.GridBagConstraints();
				gridBagConstraints24.gridx = 0;
				gridBagConstraints24.anchor = GridBagConstraints.WEST;
				gridBagConstraints24.ipadx = 10;
				gridBagConstraints24.ipady = 10;
				gridBagConstraints24.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints24.gridy = 8;
				jMemoryUsedLabel = new JLabel();
				jMemoryUsedLabel
						.setText(ViewsProp.getString("InfoSystemResources.36")); //$NON-NLS-1$
				jMemoryUsedLabel.setName("jMemoryUsedLabel"); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints21 = new java.awt.GridBagConstraints();
				gridBagConstraints21.gridx = 1;
				gridBagConstraints21.anchor = GridBagConstraints.WEST;
				gridBagConstraints21.ipadx = 10;
				gridBagConstraints21.ipady = 10;
				gridBagConstraints21.gridy = 7;
				jMemoryFreeValue = new JLabel();
				jMemoryFreeValue.setName("jMemoryFreeValue"); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
				gridBagConstraints12.gridx = 0;
				gridBagConstraints12.anchor = GridBagConstraints.WEST;
				gridBagConstraints12.ipadx = 10;
				gridBagConstraints12.ipady = 10;
				gridBagConstraints12.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints12.gridy = 7;
				jMemoryFreeLabel = new JLabel();
				jMemoryFreeLabel.setText(ViewsProp
						.getString("InfoSystemResources.35")); //$NON-NLS-1$
				jMemoryFreeLabel.setName("jMemoryFreeLabel"); //$NON-NLS-1$

				// Chart constraints: columns 2 to 3, rows 5 and 6, filling both ways, with no
				// padding or insets.
				java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
				gridBagConstraints11.gridx = 2;
				gridBagConstraints11.gridheight = 2;
				gridBagConstraints11.fill = GridBagConstraints.BOTH;
				gridBagConstraints11.anchor = GridBagConstraints.WEST;
				gridBagConstraints11.gridwidth = 2;
				gridBagConstraints11.gridy = 5;

				// The table row is the only one with weighty, so spare height goes to it; the
				// 10-pixel top inset separates it from the recorder row.
				java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
				gridBagConstraints7.fill = GridBagConstraints.BOTH;
				gridBagConstraints7.gridy = 13;
				gridBagConstraints7.weightx = 1.0;
				gridBagConstraints7.weighty = 1.0;
				gridBagConstraints7.gridx = 0;
				gridBagConstraints7.insets = new Insets(10, 0, 0, 0);
				gridBagConstraints7.gridwidth = 4;

				java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
				gridBagConstraints6.gridx = 1;
				gridBagConstraints6.ipadx = 10;
				gridBagConstraints6.ipady = 10;
				gridBagConstraints6.fill = GridBagConstraints.NONE;
				gridBagConstraints6.anchor = GridBagConstraints.WEST;
				gridBagConstraints6.gridy = 6;
				jConfUsedValueLabel = new JLabel();
				jConfUsedValueLabel.setName("jConfUsedValueLabel"); //$NON-NLS-1$
				java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
				gridBagConstraints5.gridx = 0;
				gridBagConstraints5.ipadx = 10;
				gridBagConstraints5.ipady = 10;
				gridBagConstraints5.anchor = GridBagConstraints.WEST;
				gridBagConstraints5.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints5.gridy = 6;
				jConfUsedLabel = new JLabel();
				jConfUsedLabel.setName("jConfUsedLabel"); //$NON-NLS-1$
				jConfUsedLabel
						.setText(ViewsProp.getString("InfoSystemResources.37")); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
				gridBagConstraints4.gridx = 1;
				gridBagConstraints4.fill = GridBagConstraints.NONE;
				gridBagConstraints4.ipadx = 10;
				gridBagConstraints4.ipady = 10;
				gridBagConstraints4.anchor = GridBagConstraints.WEST;
				gridBagConstraints4.gridy = 5;
				jConfSizeValueLabel = new JLabel();
				jConfSizeValueLabel.setName("jConfSizeValueLabel"); //$NON-NLS-1$
				java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
				gridBagConstraints3.gridx = 0;
				gridBagConstraints3.ipadx = 10;
				gridBagConstraints3.ipady = 10;
				gridBagConstraints3.anchor = GridBagConstraints.WEST;
				gridBagConstraints3.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints3.gridy = 5;
				jConfSizeLabel = new JLabel();
				jConfSizeLabel.setName("jConfSizeLabel"); //$NON-NLS-1$
				jConfSizeLabel
						.setText(ViewsProp.getString("InfoSystemResources.38")); //$NON-NLS-1$

				java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
				gridBagConstraints2.gridx = 1;
				gridBagConstraints2.ipadx = 10;
				gridBagConstraints2.ipady = 10;
				gridBagConstraints2.anchor = GridBagConstraints.WEST;
				gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints2.gridwidth = 1;
				gridBagConstraints2.gridy = 1;
				jMohSourceValueLabel = new JLabel();
				jMohSourceValueLabel.setName("jMohSourceValueLabel"); //$NON-NLS-1$
				java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
				gridBagConstraints1.gridx = 0;
				gridBagConstraints1.ipadx = 10;
				gridBagConstraints1.ipady = 10;
				gridBagConstraints1.anchor = GridBagConstraints.WEST;
				gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints1.gridy = 1;
				jMohSourceLabel = new JLabel();
				jMohSourceLabel.setName("jMohSourceLabel"); //$NON-NLS-1$
				jMohSourceLabel.setText(ViewsProp
						.getString("InfoSystemResources.39")); //$NON-NLS-1$
				// Title constraints: row 0 across all four columns with weightx 1.0 and a
				// north-west anchor, while the label itself centers its text.
				java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
				gridBagConstraints.gridx = 0;
				gridBagConstraints.ipady = 10;
				gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints.weightx = 1.0;
				gridBagConstraints.ipadx = 10;
				gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
				gridBagConstraints.gridwidth = 4;
				gridBagConstraints.gridy = 0;
				jTitleLabel = new JLabel();
				jTitleLabel.setName("jTitleLabel"); //$NON-NLS-1$
				jTitleLabel.setText(getTitle());
				jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
				jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
				jTitleLabel.setFont(new java.awt.Font("MS Sans Serif", 1, 12)); //$NON-NLS-1$

				// The panel object is created only after every widget exists; an exception before
				// this point leaves jCommonPanel null, so the next call rebuilds everything.
				jCommonPanel = new JPanel();
				jCommonPanel.setName("jCommonPanel"); //$NON-NLS-1$
				jCommonPanel.setLayout(new GridBagLayout());
				jCommonPanel.add(jTitleLabel, gridBagConstraints);
				jCommonPanel.add(jMohSourceLabel, gridBagConstraints1);
				jCommonPanel.add(jMohSourceValueLabel, gridBagConstraints2);
				jCommonPanel.add(jMohSourceStatusLabel, gridBagConstraints22);
				jCommonPanel
						.add(jMohSourceStatusValueLabel, gridBagConstraints32);
				jCommonPanel.add(jConfSizeLabel, gridBagConstraints3);
				jCommonPanel.add(jConfSizeValueLabel, gridBagConstraints4);
				jCommonPanel.add(jConfUsedLabel, gridBagConstraints5);
				jCommonPanel.add(jConfUsedValueLabel, gridBagConstraints6);
				// The chart and the table's scroll pane are created through their getters here,
				// which is how confSizeChart and jTable exist before the constructor and
				// dataUpdated use them.
				jCommonPanel.add(getConfSizeChart(), gridBagConstraints11);
				jCommonPanel.add(jMemoryFreeLabel, gridBagConstraints12);
				jCommonPanel.add(jMemoryFreeValue, gridBagConstraints21);
				jCommonPanel.add(jMemoryUsedLabel, gridBagConstraints24);
				jCommonPanel.add(jMemoryUsedValue, gridBagConstraints23);
				jCommonPanel.add(jCPUUtilizationLabel, gridBagConstraints26);
				jCommonPanel.add(jCPUUtilizationValue, gridBagConstraints25);
				jCommonPanel.add(jClockSourceLabel, gridBagConstraints31);
				jCommonPanel.add(jClockSourceValue, gridBagConstraints41);
				jCommonPanel.add(getJScrollPane(), gridBagConstraints7);
				jCommonPanel.add(jMohSource2Label, gridBagConstraints42);
				jCommonPanel.add(jMohSource3Label, gridBagConstraints51);
				jCommonPanel.add(jMohSource4Label, gridBagConstraints61);
				jCommonPanel.add(jMohSource2NameLabel, gridBagConstraints8);
				jCommonPanel.add(jMohSource3NameLabel, gridBagConstraints9);
				jCommonPanel.add(jMohSource4NameLabel, gridBagConstraints10);
				// Summary labels reuse the per-source constraint objects; GridBagLayout keeps its
				// own copy per component, so both land in the same cells without being linked.
				jCommonPanel.add(jTotalAlternateSourcesLabel,
						gridBagConstraints42);
				jCommonPanel.add(jErroredAlternateSourcesLabel,
						gridBagConstraints51);
				jCommonPanel.add(jCurrentLoadingSourceLabel,
						gridBagConstraints61);
				jCommonPanel.add(jTotalAlternateSourcesValue,
						gridBagConstraints8);
				jCommonPanel.add(jErroredAlternateSourcesValue,
						gridBagConstraints9);
				// The loading value uses its own two-column constraints instead of reusing those
				// of row 4's name label.
				jCommonPanel.add(jCurrentLoadingSourceValue,
						gridBagConstraints30);
				jCommonPanel.add(jMohSource2StatusValueLabel,
						gridBagConstraints111);
				jCommonPanel.add(jMohSource3StatusValueLabel,
						gridBagConstraints121);
				jCommonPanel.add(jMohSource4StatusValueLabel,
						gridBagConstraints13);
				jCommonPanel.add(jMohSource2StatusLabel, gridBagConstraints14);
				jCommonPanel.add(jMohSource3StatusLabel, gridBagConstraints15);
				jCommonPanel.add(jMohSource4StatusLabel, gridBagConstraints16);
				jCommonPanel.add(jExternalRecorderStatusLabel,
						gridBagConstraints35);
				jCommonPanel.add(jExternalRecorderStatusValue,
						gridBagConstraints36);
			} catch (Throwable e) {
				logger.warning(e.toString());
				logger.throwing(getClass().getName(), "getJCommonPanel", e); //$NON-NLS-1$
			}
		}
		// Returns null if the build failed before the panel was created.
		return jCommonPanel;
	}

}
