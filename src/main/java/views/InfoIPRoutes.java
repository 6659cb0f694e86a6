/*
 * Shows a switch's IP routing table in a sortable, single-selection table under three summary
 * labels, and lets the user ping from a chosen interface. The framework first calls
 * loadInitialData, which clears the cached interface, route and VPN objects, fetches two data sets
 * and starts monitoring a third. startDataObjectListeners then registers this panel on the
 * RoutingTable, so each update reruns refresh unless the panel is paused. refresh fills the labels
 * and hands the route list to the model, whose getColValue turns each RoutingTable.Route into cell
 * values by resolving exit interfaces and tunnels through the Switch. actionPing sends a command
 * on a load thread, and a one-shot listener shows the results dialog.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.basictypes.IPAddress;
import data.enums.InterfaceTypeEnum;
import data.enums.SSIEnum;
import data.objects.InterfaceTable;
import data.objects.PingResultsEvent;
import data.objects.RoutingTable;
import data.objects.Switch;
import data.objects.VPNInfo;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.ViewsProp;

import util.PingFromInterfaceDialog;
import util.PingResultsDialog;

import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * This class provides view of routing table
 *
 */
public class InfoIPRoutes extends SSAInfoPanel implements DataObjectListener
{
    /**
     * SVUID
     */
    private static final long serialVersionUID = 1L;

    /** logger */
    static Logger logger = Logger.getLogger(InfoIPRoutes.class.getName());

    /**
     * Each Value label is written only by refresh, so all three stay empty until the first refresh
     * succeeds.
     */
    private JLabel jTitleLabel = null;
    private JLabel jNumberOfAdminRoutesText = null;
    private JLabel jNumberOfAdminRoutesValue = null;
    private JLabel jNumberOfAllRoutesText = null;
    private JLabel jNumberOfAllRoutesValue = null;
    private JLabel jRoutePriorityText = null;
    private JLabel jRoutePriorityValue = null;

    /**
     * jTable is created lazily by getJTable, through getJScrollPane, during initialize; the
     * constructor dereferences it afterwards, so it relies on initialize having run first.
     */
    private JScrollPane jScrollPane = null;
    private SSATable jTable = null;

    /**
     * Column indexes shared by getColValue's switch and the constructor's renderer loop; they must
     * stay 0 to 8 and follow the order of columnNames.
     */
    private static final int IP_ADDRESS = 0;
    private static final int SUBNET_MASK = 1;
    private static final int NEXT_HOP = 2;
    private static final int EXIT_PORT_NAME = 3;
    private static final int EXIT_PORT_TYPE = 4;
    private static final int METRIC = 5;
    private static final int ROUTE_TYPE = 6;
    private static final int SOURCE_IP_ADDRESS = 7;
    private static final int SOURCE_IP_MASK = 8;

    /**
     * Header texts come from the ViewsProp keys InfoIPRoutes.0 to InfoIPRoutes.8, in the same
     * order as the index constants above.
     */
    private String[] columnNames = new String[]
    {
        ViewsProp.getString("InfoIPRoutes.0"), //$NON-NLS-1$
        ViewsProp.getString("InfoIPRoutes.1"), //$NON-NLS-1$
        ViewsProp.getString("InfoIPRoutes.2"), //$NON-NLS-1$
        ViewsProp.getString("InfoIPRoutes.3"), //$NON-NLS-1$
        ViewsProp.getString("InfoIPRoutes.4"), //$NON-NLS-1$
        ViewsProp.getString("InfoIPRoutes.5"), //$NON-NLS-1$
        ViewsProp.getString("InfoIPRoutes.6"), //$NON-NLS-1$
        ViewsProp.getString("InfoIPRoutes.7"), //$NON-NLS-1$
        ViewsProp.getString("InfoIPRoutes.8") //$NON-NLS-1$
    };

    /**
     * Model whose rows are RoutingTable.Route objects supplied by refresh; the Switch is read from
     * the session afresh on every cell request.
     */
    private SSATableModel model = new SSATableModel(columnNames, true)
    {
        private static final long serialVersionUID = -6780950242268409120L;

        // Returns the value for one cell. An absent row or Switch gives an empty string, while a
        // missing referenced object, or an exception that is caught and logged, leaves the result
        // null.
        protected Object getColValue(Object rowData, int columnIndex)
        {
            Object value = null;
            Switch sw = mainPane.getSession().getSw();

            if ((rowData == null) || (sw == null))
                return ""; //$NON-NLS-1$

            try
            {
                // Rows must be routes; any other row type throws ClassCastException, and the catch
                // below turns that into a null cell.
                RoutingTable.Route route = (RoutingTable.Route)rowData;

                switch (columnIndex)
                {
                case IP_ADDRESS:
                    // A missing destination is shown as the IPAddress built from 0L rather than
                    // left blank, so this column holds an IPAddress for every route.
                    if (route.getDestinationAddresses() != null)
                        value = route.getDestinationAddresses();
                    else
                        value = new IPAddress(0L);
                    break;
                case SUBNET_MASK:
                    // Same fallback as the destination: a missing mask becomes the IPAddress built
                    // from 0L.
                    if (route.getSubnetMask() != null)
                        value = route.getSubnetMask();
                    else
                        value = new IPAddress(0L);
                    break;
                case NEXT_HOP:
                    value = getValue(route.getNextHop());
                    break;
                case EXIT_PORT_NAME:
                    // The exit interface takes priority; the tunnel reference is read only when
                    // there is no exit interface, so a route with both shows the interface's name.
                    if (route.getExitInterface() != null)
                    {
                        Identifier ref = route.getExitInterface();
                        // The resolved object is cast without a type check; if it is not an
                        // interface, the ClassCastException is caught below and the cell stays
                        // null.
                        InterfaceTable.Interface ifc = ((InterfaceTable.Interface)sw.getReferencedObject(ref));
                        if (ifc != null)
                            value = getValue(ifc.getPortOrServiceName());
                    }
                    else if (route.getTunnel() != null)
                    {
                    	Identifier ref = route.getTunnel();
                    	// A tunnel reference can resolve to either a VPN tunnel or an SSL VPN
                    	// service, and each is read through its own name getter; any other
                    	// resolved type leaves the cell null.
                    	Object obj = sw.getReferencedObject(ref);
                    	if(obj instanceof VPNInfo.Tunnel)
                    	{
                    		VPNInfo.Tunnel tu = (VPNInfo.Tunnel)obj;
                    		if(tu != null)
                    			value = getValue(tu.getName());	
                    	}
                    	else if(obj instanceof VPNInfo.SSLVPNService)
                    	{
                    		VPNInfo.SSLVPNService ssl = (VPNInfo.SSLVPNService)obj;
                    		if(ssl != null)
                    			value = getValue(ssl.getName());
                    	}
                    }
                    break;
                case EXIT_PORT_TYPE:
                    // Uses the same lookup order as EXIT_PORT_NAME, but shows a localized type
                    // instead of a name.
                    if (route.getExitInterface() != null)
                    {
                        Identifier ref = route.getExitInterface();
                        InterfaceTable.Interface ifc = ((InterfaceTable.Interface)sw.getReferencedObject(ref));
                        if (ifc != null)
                            value = SSIEnum.toLocalizedString(ifc.getType());
                    }
                    else if (route.getTunnel() != null)
                    {
                    	Identifier ref = route.getTunnel();
                    	Object obj = sw.getReferencedObject(ref);
                    	if(obj instanceof VPNInfo.Tunnel)
                    	{
                    		VPNInfo.Tunnel tu = (VPNInfo.Tunnel)obj;
                    		if(tu != null)
                    			value = SSIEnum.toLocalizedString(tu.getType());
                    	}
                    	else if(obj instanceof VPNInfo.SSLVPNService)
                    	{
                    		// For an SSL VPN service no type is read from the object; instead an
                    		// InterfaceTypeEnum is set to the fixed value 7 and localized.
                    		InterfaceTypeEnum type = new InterfaceTypeEnum();
                    		type.setValue(7);
                    		value = type.toLocalizedString();
                    	}
                    }
                   
                    break;
                case METRIC:
                    value = getValue(route.getMetric());
                    break;
                case ROUTE_TYPE:
                    value = SSIEnum.toLocalizedString(route.getRouteType());
                    break;
                case SOURCE_IP_ADDRESS:
                    value = getValue(route.getSourceAddresses());
                    break;
                case SOURCE_IP_MASK:
                    value = getValue(route.getSourceMask());
                    break;
                }
            }
            catch (Exception e)
            {
                // The failure is logged only at the throwing level, so a bad cell shows as null
                // instead of interrupting painting or sorting of the rest of the table.
                logger.throwing(getClass().getName(), "getColValue", e); //$NON-NLS-1$
            }

            return value;
        }

        public boolean updateChilds()
        {
            return true;
        }
    };

    /**
     * One-shot listener that actionPing adds to the Switch's ping results object. On the first
     * update that finds results, it shows the results dialog and then unregisters itself.
     */
    private DataObjectListener pingResultListener = new DataObjectListener()
    {
        public void dataUpdated(DataObjectEvent e)
        {

            try
            {
                // Results are read from the Switch rather than from the event argument.
                PingResultsEvent pingResult = mainPane.getSession().getSw().getPingResults();

                if (pingResult != null)
                {
                    // The dialog's owner frame is found from mainPane, and the dialog is
                    // positioned relative to mainPane's root window.
                    Component root = SwingUtilities.getRoot(mainPane);
                    PingResultsDialog prDialog = new PingResultsDialog(JOptionPane.getFrameForComponent(mainPane), true,
                                                                       pingResult);

                    prDialog.setLocationRelativeTo(root);
                    prDialog.setVisible(true);

                    // This runs only after setVisible returns. Removing the listener keeps further
                    // updates of the same results object from opening more dialogs; actionPing
                    // adds it again for the next ping.
                    pingResult.removeDataObjectListener(pingResultListener);

                    // Clears the status text that actionPing set while the ping was running.
                    mainPane.setStatusBarText(""); //$NON-NLS-1$
                }
            }
            catch (Exception ex)
            {
                logger.warning(ex.toString());
                logger.throwing(getClass().getName(), "pingResultListener-dataUpdated", ex); //$NON-NLS-1$
                // The exception message replaces the status text; if the failure happened before
                // the removal step, the listener stays registered.
                mainPane.setStatusBarText(ex.getLocalizedMessage());
            }
        }

        public boolean updateChilds()
        {
            return false;
        }
    };

    /**
     * monitorIds is set in loadInitialData and read by stopMonitoring, which does nothing while it
     * is null; pauseMode is toggled by actionPause and actionResume and checked in dataUpdated.
     */
    private Identifier[] monitorIds = null;
    private boolean pauseMode = false;

    /**
     * Constructor
     *
     * @param params the hash table of user defined parameters
     */
    public InfoIPRoutes(Hashtable params)
    {
        super(params);

        // initialize must run before the block below, because that block uses jTable, which
        // initialize creates.
        initialize();

        try
        {
            // The sorter wraps the model, so the JTable shows the sorter's row order while the
            // model keeps the route list as refresh supplied it; the table header is passed to the
            // sorter.
            TableSorter sorter = new TableSorter(model);
            jTable.setModel(sorter);
            sorter.setTableHeader(jTable.getTableHeader());

            model.setShowingTable(jTable);

            // All nine columns are listed, so each one gets its own centered renderer; an index
            // left out here keeps the table's default renderer.
            int[] cols = {
                IP_ADDRESS,
                SUBNET_MASK,
                NEXT_HOP,
                EXIT_PORT_NAME,
                EXIT_PORT_TYPE,
                METRIC,
                ROUTE_TYPE,
                SOURCE_IP_ADDRESS,
                SOURCE_IP_MASK
            };

            for (int i = 0; i < cols.length; i++)
            {
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                renderer.setHorizontalAlignment(SwingConstants.CENTER);
                // Column indexes here are positions in the column model, which match the model
                // indexes because no columns have been moved yet.
                jTable.getColumnModel().getColumn(cols[i]).setCellRenderer(renderer);
            }

            // One preferred width per column position; an array longer than the column count would
            // make getColumn throw, and the catch below would log it and leave the later widths
            // unset.
            int[] utilColumnWidth = new int[]
            {
                100, 100, 100, 100, 100, 100, 100, 100, 100
            };

            for (int i = 0; i < utilColumnWidth.length; i++)
            {
                jTable.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
            }
        }
        catch (Exception e)
        {
            // Failures are only logged, so the panel is still shown, possibly without sorting,
            // centering or widths.
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "InfoIPRoutes", e); //$NON-NLS-1$
        }

        // Registers the JavaHelp context ID for this panel.
        CSH.setHelpIDString(this, "iproutes"); //$NON-NLS-1$
    }

    /**
     * This method initializes this
     *
     */
    private void initialize()
    {
        try
        {
            // The grid has two columns: row 0 holds the title across both, rows 1 to 3 pair a text
            // label with its value, and row 4 holds the table across both. Only the title and the
            // table have weights, so extra width goes to them and extra height only to the table.
            GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            gridBagConstraints7.fill = GridBagConstraints.BOTH;
            gridBagConstraints7.gridy = 4;
            gridBagConstraints7.weightx = 1.0;
            gridBagConstraints7.weighty = 1.0;
            gridBagConstraints7.gridwidth = 2;
            gridBagConstraints7.gridx = 0;
            // The top inset of 10 separates the table from the summary rows above it.
            gridBagConstraints7.insets = new Insets(10, 0, 0, 0);

            // Value labels sit in column 1 and fill their cell; the text labels in column 0 are
            // only anchored NORTHWEST, with more horizontal padding.
            GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
            gridBagConstraints6.gridx = 1;
            gridBagConstraints6.ipadx = 10;
            gridBagConstraints6.ipady = 5;
            gridBagConstraints6.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints6.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints6.gridy = 3;
            gridBagConstraints6.fill = GridBagConstraints.BOTH;

            jRoutePriorityValue = new JLabel();
            jRoutePriorityValue.setName("jRoutePriorityValue"); //$NON-NLS-1$

            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            gridBagConstraints5.gridx = 0;
            gridBagConstraints5.ipadx = 20;
            gridBagConstraints5.ipady = 5;
            gridBagConstraints5.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints5.gridy = 3;
            gridBagConstraints5.insets = new Insets(0, 10, 0, 0);

            jRoutePriorityText = new JLabel();
            jRoutePriorityText.setName("jRoutePriorityText"); //$NON-NLS-1$

            jRoutePriorityText.setText(ViewsProp.getString("InfoIPRoutes.9")); //$NON-NLS-1$

            GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.gridx = 1;
            gridBagConstraints4.ipadx = 10;
            gridBagConstraints4.ipady = 5;
            gridBagConstraints4.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints4.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints4.gridy = 2;
            gridBagConstraints4.fill = GridBagConstraints.BOTH;

            jNumberOfAllRoutesValue = new JLabel();
            jNumberOfAllRoutesValue.setName("jNumberOfAllRoutesValue"); //$NON-NLS-1$

            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.gridx = 0;
            gridBagConstraints3.ipadx = 20;
            gridBagConstraints3.ipady = 5;
            gridBagConstraints3.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints3.gridy = 2;
            gridBagConstraints3.insets = new Insets(0, 10, 0, 0);

            jNumberOfAllRoutesText = new JLabel();
            jNumberOfAllRoutesText.setName("jNumberOfAllRoutesText"); //$NON-NLS-1$

            jNumberOfAllRoutesText.setText(ViewsProp.getString("InfoIPRoutes.10")); //$NON-NLS-1$

            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.gridx = 1;
            gridBagConstraints2.ipadx = 10;
            gridBagConstraints2.ipady = 5;
            gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints2.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints2.gridy = 1;
            gridBagConstraints2.fill = GridBagConstraints.BOTH;

            jNumberOfAdminRoutesValue = new JLabel();
            jNumberOfAdminRoutesValue.setName("jNumberOfAdminRoutesValue"); //$NON-NLS-1$

            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.ipadx = 20;
            gridBagConstraints1.ipady = 5;
            gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints1.gridy = 1;
            gridBagConstraints1.insets = new Insets(0, 10, 0, 0);

            jNumberOfAdminRoutesText = new JLabel();
            jNumberOfAdminRoutesText.setName("jNumberOfAdminRoutesText"); //$NON-NLS-1$

            jNumberOfAdminRoutesText.setText(ViewsProp.getString("InfoIPRoutes.11")); //$NON-NLS-1$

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
            jTitleLabel.setName("jTitleLabel"); //$NON-NLS-1$

            // The title text comes from getTitle, so this label and the panel title always use the
            // same ViewsProp key.
            jTitleLabel.setText(getTitle());
            jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            jTitleLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 12)); //$NON-NLS-1$
            // The layout is set before any add call, so every component below is placed by the
            // GridBagLayout using its constraints.
            setLayout(new GridBagLayout());

            add(jNumberOfAdminRoutesText, gridBagConstraints1);
            add(jNumberOfAdminRoutesValue, gridBagConstraints2);
            add(jNumberOfAllRoutesText, gridBagConstraints3);
            add(jNumberOfAllRoutesValue, gridBagConstraints4);
            add(jRoutePriorityText, gridBagConstraints5);
            add(jRoutePriorityValue, gridBagConstraints6);

            this.setName("InfoIPRoutes"); //$NON-NLS-1$
            this.setPreferredSize(new Dimension(452, 200));

            add(jTitleLabel, gridBagConstraints);
            // getJScrollPane also creates jTable as a side effect, which the constructor depends
            // on.
            add(getJScrollPane(), gridBagConstraints7);
        }
        catch (Throwable e)
        {
            // Throwable is caught, so even errors are only logged and construction goes on; if
            // jTable was not created, the constructor's later use of it fails and is logged there.
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "initializes", e); //$NON-NLS-1$
        }
    }

    /**
     * Return title of this panel (page)
     *
     * @return title of this panel (page)
     */
    public String getTitle()
    {
        // The panel title is read from the key InfoIPRoutes.12.
        return (ViewsProp.getString("InfoIPRoutes.12")); //$NON-NLS-1$
    }

    /**
     * Load data (tables) which are needed at the first time when
     * the info panel is displayed.
     *
     * @param reload true, if tables should be reloaded
     * @exception SSACommException
     */
    public void loadInitialData(boolean reload) throws SSACommException
    {
        logger.entering(getClass().getName(), "loadInitialData"); //$NON-NLS-1$

        final Session session = mainPane.getSession();
        Switch sw = session.getSw();

        try
        {
            // The cached interface, route and VPN objects are cleared before retrieval so that the
            // objects read later come from this load. A failure here is logged at fine level and
            // does not stop the load.
            sw.setDataInterfaces(null);
            sw.setDataRoutes(null);
            sw.setVpnInfo(null);
        }
        catch (Exception e)
        {
            logger.fine("Error while deleting old objects: " + e.toString()); //$NON-NLS-1$
        }

        // The two identifiers are fetched once, with the value 60 passed alongside the progress
        // bar. Monitoring below passes 40.
        Identifier[] ids = new Identifier[]
        {
            new Identifier(new int[] { 11 }),
            new Identifier(new int[] { 13 })
        };

        // An SSACommException from retrieveData propagates before monitorIds is reassigned, so
        // monitorIds keeps its value from any earlier load.
        session.retrieveData(ids, mainPane.getStatusProgressBar(), 60);

        monitorIds = new Identifier[]
        {
            new Identifier(new int[] { 12 })
        };

        try
        {
            // If starting monitoring fails, the same ids are passed to stopMonitoringData before
            // the exception is rethrown. monitorIds stays set, so a later stopMonitoring calls it
            // again.
            session.monitorData(monitorIds, mainPane.getStatusProgressBar(), 40);
        }
        catch (SSACommException e)
        {
            session.stopMonitoringData(monitorIds);
            throw e;
        }

        logger.exiting(getClass().getName(), "loadInitialData"); //$NON-NLS-1$
    }

    /**
     * Start all listerners on data object.
     *
     */
    public void startDataObjectListeners()
    {
        logger.entering(getClass().getName(), "startDataObjectListeners"); //$NON-NLS-1$

        Session session = mainPane.getSession();
        Switch sw = session.getSw();

        // Only the routing table gets a listener here, while actionPing adds the ping listener per
        // ping. If no routes were loaded, nothing is registered and updates will not refresh the
        // panel.
        if (sw.getDataRoutes() != null)
        {
            sw.getDataRoutes().addDataObjectListener(this);
            logger.finest("Listener for the RoutingTable object added."); //$NON-NLS-1$
        }
        logger.exiting(getClass().getName(), "startDataObjectListeners"); //$NON-NLS-1$
    }

    /**
     * Update display of this panel (page)
     *
     */
    public void refresh()
    {
        logger.entering(getClass().getName(), "refresh"); //$NON-NLS-1$

        try
        {
            // If no routing table is loaded, the calls on rt throw NullPointerException; it is
            // caught and logged, and the labels and table keep their previous contents.
            RoutingTable rt = (RoutingTable)mainPane.getSession().getSw().getDataRoutes();
            logger.finest("RoutingTable: " + rt); //$NON-NLS-1$

            // route type codes counted as administrative routes
            jNumberOfAdminRoutesValue.setText(rt.getNumberOfRoutes(new int[]
            {
                1, 2
            }) + ""); //$NON-NLS-1$

            // route type codes counted as all routes
            jNumberOfAllRoutesValue.setText(rt.getNumberOfRoutes(new int[]
            {
                1, 2, 4, 5, 6
            }) + ""); //$NON-NLS-1$

            // The route preference is shown localized through SSIEnum, like the route type column.
            jRoutePriorityValue.setText(SSIEnum.toLocalizedString(rt.getRoutePreference()));

            // On every refresh, the model is invalidated and then given the complete current route
            // list, not just the changes.
            model.invalidateAll();
            model.updateData(rt.getRoutes());
        }
        catch (Exception e)
        {
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "refresh", e); //$NON-NLS-1$
        }

        logger.exiting(getClass().getName(), "refresh"); //$NON-NLS-1$
    }

    /**
     * Stop monitoring data objects.
     *
     * @param newNodeIdent new node identifier
     */
    public void stopMonitoring(String newNodeIdent)
    {
        logger.entering(getClass().getName(), "stopMonitoring"); //$NON-NLS-1$

        try
        {
            // monitorIds is null until loadInitialData has built it, so stopping before any load
            // does nothing.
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
     * Remove all listerners on data object
     */
    public void stopDataObjectListeners(String newNodeIdent)
    {
        logger.entering(getClass().getName(), "stopDataObjectListeners"); //$NON-NLS-1$

        Switch sw = mainPane.getSession().getSw();

        // Removes both listeners: the routing table one added by startDataObjectListeners, and the
        // ping listener in case a requested ping result never arrived.
        if (sw.getDataRoutes() != null)
            sw.getDataRoutes().removeDataObjectListener(this);

        if (mainPane.getSession().getSw().getPingResults() != null)
            mainPane.getSession().getSw().getPingResults().removeDataObjectListener(pingResultListener);

        logger.exiting(getClass().getName(), "stopDataObjectListeners"); //$NON-NLS-1$
    }

    /**
     * The data object was changed.
     *
     * @param e DataObjectEvent
     */
    public void dataUpdated(DataObjectEvent e)
    {
        logger.entering(getClass().getName(), "dataUpdated"); //$NON-NLS-1$

        // While paused, updates are dropped rather than queued; actionResume calls refresh to show
        // the latest state.
        if (!pauseMode)
            refresh();

        logger.exiting(getClass().getName(), "dataUpdated"); //$NON-NLS-1$
    }

    public boolean updateChilds()
    {
        return true;
    }

    /**
     * This method initializes jScrollPane
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPane()
    {
        // Created once and then reused; this method is called from initialize.
        if (jScrollPane == null)
        {
            try
            {
                jScrollPane = new JScrollPane();
                jScrollPane.setName("jScrollPane"); //$NON-NLS-1$
                jScrollPane.setPreferredSize(new Dimension(300, 100));
                jScrollPane.setViewportView(getJTable());
            }
            catch (Throwable e)
            {
                logger.severe(e.toString());
                logger.throwing(getClass().getName(), "getJScrollPane", e); //$NON-NLS-1$
            }
        }

        return jScrollPane;
    }

    /**
     * This method initializes jTable
     *
     * @return javax.swing.JTable
     */
    private JTable getJTable()
    {
        if (jTable == null)
        {
            try
            {
                jTable = new SSATable();
                jTable.setName("jTable"); //$NON-NLS-1$

                // The header uses the left-aligned SSAHeaderRenderer, while cells are centered by
                // renderers set in the constructor.
                jTable.getTableHeader().setDefaultRenderer(new SSAHeaderRenderer(SwingConstants.LEFT, true));
                jTable.getTableHeader().setOpaque(false);
                jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                // Each selection change calls fireButtonStateChanged from the base panel.
                jTable.getSelectionModel().addListSelectionListener(new ListSelectionListener()
                {
                    public void valueChanged(ListSelectionEvent e)
                    {
                        logger.finest("ListSelectionEvent"); //$NON-NLS-1$
                        fireButtonStateChanged();
                    }
                });
            }
            catch (Throwable e)
            {
                logger.severe(e.toString());
                logger.throwing(getClass().getName(), "getJTable", e); //$NON-NLS-1$
            }
        }

        return jTable;
    }

    /**
     * Pause monitoring data object
     */
    public void actionPause()
    {
        // Sets both the panel flag that dataUpdated checks and the model's own pause flag.
        pauseMode = true;
        model.setPauseMode(true);
    }

    /**
     * Resume monitoring data object
     */
    public void actionResume()
    {
        // Clears both pause flags and refreshes at once, so updates dropped while paused are
        // covered by the current routing table.
        pauseMode = false;
        model.setPauseMode(false);
        refresh();
    }

    /**
     * Return true if the pause and resume button is displayed
     */
    public boolean canPauseResume()
    {
        return true;
    }

    /**
     * Return true if the pause and resume button is enabled.
     * Return always true.
     */
    public boolean isPauseResumePossible()
    {
        return true;
    }

    /**
     * Return true if the ping button is displayed
     */
    public boolean canPing()
    {
        return true;
    }

    /**
     * Return true if the ping button is enabled.
     * Return always true.
     */
    public boolean isPingPossible()
    {
        return true;
    }

    /**
     * Ping
     */
    public void actionPing()
    {
        logger.entering(getClass().getName(), "actionPing"); //$NON-NLS-1$
        try
        {
            // The dialog is given the interface table cached by loadInitialData, and its
            // selections are read as soon as resizeAndShow returns.
            PingFromInterfaceDialog dlg = new PingFromInterfaceDialog(JOptionPane.getFrameForComponent(this), true);
            dlg.setName("pingFromInterfaceDialog"); //$NON-NLS-1$
            
            dlg.setData(mainPane.getSession().getSw().getDataInterfaces());
            dlg.resizeAndShow();

            // Nothing is sent unless both an interface and a target address were chosen.
            if ((dlg.getSelectedInterface() != null) && (dlg.getSelectedIPAddress() != null))
            {
                // The command is addressed by the index of the selected interface's parent
                // InterfaceInfo; for index 5 the identifier path is 11, 0, 5, 0, 3.
                int index = ((InterfaceTable.InterfaceInfo)dlg.getSelectedInterface().getParent()).getIndex();

                final Identifier id = new Identifier(new int[]
                {
                    11, 0, index, 0, 3
                });
                final InterfaceTable.PingFromInterfaceCommand cmd
                    = new InterfaceTable.PingFromInterfaceCommand(dlg
                        .getSelectedIPAddress());

                mainPane.setStatusBarText(ViewsProp.getString("InfoIPRoutes.13")); //$NON-NLS-1$
                // The results listener is registered before the command starts, so a result that
                // arrives while the command runs is still seen. If getPingResults returns null,
                // the NullPointerException is caught below and no command is sent.
                mainPane.getSession().getSw().getPingResults().addDataObjectListener(pingResultListener);

                // The command runs through startInLoadThread. A communication failure is only
                // logged, so the status text stays set and the listener remains registered until
                // stopDataObjectListeners or a later result removes it.
                mainPane.startInLoadThread(new Runnable()
                {
                    public void run()
                    {
                        try
                        {
                            mainPane.getSession().executeCommand(id, cmd, mainPane.getStatusProgressBar(), 50);
                        }
                        catch (SSACommException e)
                        {
                            logger.warning("Can't execute ping command: " + e.getMessage()); //$NON-NLS-1$
                        }
                    }
                });
            }
        }
        catch (Exception e)
        {
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "actionPing", e); //$NON-NLS-1$
        }

        logger.exiting(getClass().getName(), "actionPing"); //$NON-NLS-1$
    }
}
