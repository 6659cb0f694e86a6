/*
 * Shows the session switch's SSL VPN services in a sortable table, one row per SSLVPNServiceInfo,
 * with a count label above the table. loadInitialData starts monitoring for the identifiers kept
 * in monitorIds. Listeners on the switch's VPNInfo call dataUpdated, which calls refresh unless
 * pause mode is on. refresh then reloads the model from VPNInfo.getSSLVPNServices(). The anonymous
 * SSATableModel turns each row object into column values, and SSLVPNTableCellRendererIcon maps the
 * icon column's four status strings back to coloured markers. The select and change-status actions
 * read the selected row's object and build identifiers from its index.
 */
package views;

import comm.SSACommException;

import data.DataObject;
import data.DataObjectEvent;
import data.DataObjectInterface;
import data.DataObjectListener;
import data.Identifier;
import data.basictypes.AbsoluteTime;
import data.objects.Switch;
import data.objects.VPNInfo;
import data.objects.VPNInfo.SSLVPNService;
import data.objects.VPNInfo.SSLVPNServiceInfo;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import main.SSAViewer;
import main.Session;

import prop.ViewsProp;

import util.SSAColor;

import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

public class InfoSSLVPN extends SSAInfoPanel implements DataObjectListener {
    
    private static final long serialVersionUID = 1L;
    
    static Logger logger = Logger.getLogger(InfoSSLVPN.class.getName());
    
    private JLabel  jTitleLabel = null;
    private JLabel  jNumberOfAdminSSLVPNServicesText = null;
    private JLabel  jNumberOfAdminSSLVPNServicesValue = null;
    private JScrollPane  jScrollPane = null;
    private SSATable jTable = null;
    
    /**
     * Column indexes; they must stay in step with the order of columnNames, the cols array and
     * utilColumnWidth in the constructor, which all address columns by these positions.
     */
    private static final int ICON = 0;
    private static final int NAME = 1;
    private static final int STATUS = 2;
    private static final int LAST_CONNECTED = 3;
    private static final int LAST_DISCONNECTED = 4;
    private static final int TUNNEL_IP_ADDRESS = 5;
    private static final int MISSED_HEARTBEATS = 6;
    private static final int MISSED_KEEPALIVES = 7;
    private static final int LOCAL_TCP_ENDPOINT = 8;
    private static final int REMOTE_TCP_ENDPOINT = 9;
    private static final int LOCAL_UDP_ENDPOINT = 10;
    private static final int REMOTE_UDP_ENDPOINT = 11;
    
    /**
     * Draws the ICON column: the model puts one of four property strings in that cell, and this
     * renderer compares the cell text against the same four keys to pick a marker image.
     */
    public static class SSLVPNTableCellRendererIcon extends DefaultTableCellRenderer {
        
        private static final long serialVersionUID = 4815623819406988544L;
        
        private Icon blackMarker;
        private Icon  redMarker;
        private Icon  amberMarker;
        private Icon  greenMarker;
        
        /**
         * Kept from the constructor argument; nothing in the shown renderer code reads it.
         */
        final InfoSSLVPN owner;
        
        public SSLVPNTableCellRendererIcon(InfoSSLVPN sslvpn) {
            owner = sslvpn;
            // All four images are loaded once, when the renderer is built, and reused for every
            // cell that is drawn.
            blackMarker = new ImageIcon(SSAViewer.class.getResource("/images/black_led.gif"));
            redMarker = new ImageIcon(SSAViewer.class.getResource("/images/red_led.gif"));
            amberMarker = new ImageIcon(SSAViewer.class.getResource("/images/amber_led.gif"));
            greenMarker = new ImageIcon(SSAViewer.class.getResource("/images/green_led.gif"));
        }
        
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
            
            // The background is forced to white whatever the selection or focus state, so the
            // marker cell does not take the selection colour.
            setBackground(SSAColor.WHITE);
            // Only the first row gets a one-pixel white top border; every other row gets an empty
            // border.
            if (row == 0) {
                setBorder(BorderFactory.createMatteBorder(1,0,0,0,SSAColor.WHITE));
            } else {
                setBorder(BorderFactory.createEmptyBorder());
            }
            
            if (value != null) {
                // The branches are checked in the same key order that getColValue uses to choose
                // the string: key 30 gives black, 31 red, 32 amber and 33 green.
                if (value.toString().equals(ViewsProp.getString("InfoSSLVPN.30"))) {
                    this.setIcon(blackMarker);
                } else if (value.toString().equals(ViewsProp.getString("InfoSSLVPN.31"))) {
                    this.setIcon(redMarker);
                } else if (value.toString().equals(ViewsProp.getString("InfoSSLVPN.32"))) {
                    this.setIcon(amberMarker);
                } else if (value.toString().equals(ViewsProp.getString("InfoSSLVPN.33"))) {
                    this.setIcon(greenMarker);
                }
            }else {
                // A null cell, for example when getColValue returns null because no switch is
                // loaded, clears the icon.
                this.setIcon(null);
            }
            // This logs once for each painted cell, so finest logging here can be very noisy.
            logger.finest(new StringBuffer("Row: ").append(row).append(", Col: ").append(col).toString());
            
            return this;
        }
    }
    
    /**
     * Header texts, one per column constant; the ICON column has an empty header because it only
     * shows a marker.
     */
    private String[] columnNames = {"",
            ViewsProp.getString("InfoSSLVPN.0"),
            ViewsProp.getString("InfoSSLVPN.15"),
            ViewsProp.getString("InfoSSLVPN.4"),
            ViewsProp.getString("InfoSSLVPN.26"),
            ViewsProp.getString("InfoSSLVPN.27"),
            ViewsProp.getString("InfoSSLVPN.13"),
            ViewsProp.getString("InfoSSLVPN.14"),
            ViewsProp.getString("InfoSSLVPN.22"),
            ViewsProp.getString("InfoSSLVPN.23"),
            ViewsProp.getString("InfoSSLVPN.24"),
            ViewsProp.getString("InfoSSLVPN.25")};
    
    /**
     * The model is created with the header array; the constructor wraps it in a TableSorter before
     * the table uses it.
     */
    private SSATableModel model = new SSATableModel (columnNames, true) {
        
        private static final long serialVersionUID = -6780950242268409120L;
        
        // Converts one row object into the text shown in one column. It returns null when the row
        // or the switch is missing. A failed cast or a null SSLVPNService causes an exception,
        // which is logged, and the value set so far is returned, which is normally null.
        protected Object getColValue(Object data, int columnIndex) {
            Object value = null;
            Switch sw = mainPane.getSession().getSw();
            if ( (data == null) || (sw == null) ) {
                return null;
            }
            try {
                SSLVPNServiceInfo svi=(SSLVPNServiceInfo) data;
                SSLVPNService svs = svi.getSSLVPNServiceInfo();
                
                switch (columnIndex) {
                    // The status checks run in priority order. Fallback wins first, then a missing
                    // tunnel address, then any missed heartbeat or keepalive, and otherwise the
                    // service counts as healthy. For example, a service with a tunnel address, 0
                    // missed heartbeats and 2 missed keepalives gets key 32, which shows amber.
                    case ICON:
                        if(svs.isInFallback())
                            value = ViewsProp.getString("InfoSSLVPN.30");
                        else if(svs.getTunnelIPAddress()==null)
                            value = ViewsProp.getString("InfoSSLVPN.31");
                        else if(((svs.getMissedHeartbeats()!=null) && (svs.getMissedHeartbeats().getIntValue()>0)) ||
                                ((svs.getMissedKeepalives()!=null) && (svs.getMissedKeepalives().getIntValue()>0)))
                            value = ViewsProp.getString("InfoSSLVPN.32");
                        else
                            value = ViewsProp.getString("InfoSSLVPN.33");
                        break;
                    case NAME:
                        value = InfoSSLVPN.getValue(svs.getName());
                        break;
                    // The status text has two states only, chosen by the fallback flag alone, the
                    // same flag that decides the black marker.
                    case STATUS:
                        if(svs.isInFallback())
                            value = ViewsProp.getString("InfoSSLVPN.16");
                        else
                            value = ViewsProp.getString("InfoSSLVPN.17");
                        break;
                    // The stored connection time is an offset that is added to the switch start
                    // time. add is applied to the object returned by clone(), not to the one from
                    // getStartTime(). Example: start time S plus offset D is shown as S+D. With no
                    // stored time the cell stays null.
                    case LAST_CONNECTED:
                        if(svs.getLastConnectionTime()!=null) {
                            // Casting the clone back to AbsoluteTime requires that the start
                            // time's clone() returns an AbsoluteTime.
                            AbsoluteTime time = (AbsoluteTime)sw.getStartTime().clone();
                            time.add(svs.getLastConnectionTime());
                            value = InfoSSLVPN.getValue(time);
                        }
                        break;
                    case LAST_DISCONNECTED:
                        if(svs.getLastDisconnectionTime()!=null) {
                            AbsoluteTime time = (AbsoluteTime)sw.getStartTime().clone();
                            time.add(svs.getLastDisconnectionTime());
                            value = InfoSSLVPN.getValue(time);
                        }
                        break;
                    // A missing tunnel address is shown as 0.0.0.0. The same missing address also
                    // makes the ICON column pick the red key.
                    case TUNNEL_IP_ADDRESS:
                        if(svs.getTunnelIPAddress()!=null)
                            value = svs.getTunnelIPAddress();
                        else
                            value = new String("0.0.0.0");
                        break;
                    case MISSED_HEARTBEATS:
                        value = InfoSSLVPN.getValue(svs.getMissedHeartbeats());
                        break;
                    case MISSED_KEEPALIVES:
                        value = InfoSSLVPN.getValue(svs.getMissedKeepalives());
                        break;
                    case LOCAL_TCP_ENDPOINT:
                        if(svs.getLocalTCPAddress()!=null)
                            value = new String(svs.getLocalTCPAddress().toString()+":"+svs.getLocalTCPPort());
                        else
                            value = new String("0.0.0.0:0");
                        break;
                    case REMOTE_TCP_ENDPOINT:
                        if(svs.getRemoteTCPAddress()!=null)
                            value = new String(svs.getRemoteTCPAddress().toString()+":"+svs.getRemoteTCPPort());
                        else
                            value = new String("0.0.0.0:0");
                        break;
                    case LOCAL_UDP_ENDPOINT:
                        if(svs.getLocalUDPAddress()!=null)
                            value = new String(svs.getLocalUDPAddress().toString()+":"+svs.getLocalUDPPort());
                        else
                            value = new String("0.0.0.0:0");
                        break;
                    case REMOTE_UDP_ENDPOINT:
                        if(svs.getRemoteUDPAddress()!=null)
                            value = new String(svs.getRemoteUDPAddress().toString()+":"+svs.getRemoteUDPPort());
                        else
                            value = new String("0.0.0.0:0");
                        break;
                    default: value = null;
                }
                
            } catch (Exception e) {
                logger.throwing(getClass().getName(), "getColValue", e);
            }
            
            return value;
        }
        
        // Returning true lets the model pass updates on to its children.
        public boolean updateChilds() {
            return true;
        }
        
        // For each SSLVPNServiceInfo row this hands back the inner SSLVPNService so that changes
        // to it are also tracked. Any other row object returns null, meaning there is nothing
        // extra to watch.
        protected DataObjectInterface getAdditionalObjectToListen(DataObject data) {
            DataObjectInterface obj = null;
            
            if(data instanceof SSLVPNServiceInfo)
                obj = (DataObjectInterface)((SSLVPNServiceInfo)data).getSSLVPNServiceInfo();
            return obj;
        }
    };
    
    /**
     * Identifiers registered by loadInitialData. They stay null until it runs, so stopMonitoring
     * skips releasing anything before then.
     */
    private Identifier[] monitorIds=null;
    
    /**
     * When true, dataUpdated no longer refreshes, and only an explicit refresh updates the table.
     */
    private boolean pauseMode = false;
    
    public InfoSSLVPN(Hashtable params) {
        super(params);
        // initialize must run first: through getJScrollPane it creates jTable, which the lines
        // below use directly.
        initialize();
        try {
            // The sorter wraps the model and becomes the table's model. Sorting is driven by
            // clicks on the header that is passed to it, and the model is told which table shows
            // it.
            TableSorter sorter = new TableSorter(this.model);
            jTable.setModel(sorter);
            sorter.setTableHeader(jTable.getTableHeader());
            model.setShowingTable(jTable);
            // Column settings follow setModel so they apply to the columns built for the sorter's
            // model. The ICON column is kept at a fixed narrow width of at most 20.
            getJTable().getColumnModel().getColumn(ICON).setCellRenderer(new SSLVPNTableCellRendererIcon(this));
            getJTable().getColumnModel().getColumn(ICON).setResizable(false);
            getJTable().getColumnModel().getColumn(ICON).setMaxWidth(20);
            // Every column except ICON gets its own centring renderer.
            int[] cols = { NAME, STATUS, LAST_CONNECTED, LAST_DISCONNECTED, TUNNEL_IP_ADDRESS, MISSED_HEARTBEATS, MISSED_KEEPALIVES,
                    LOCAL_TCP_ENDPOINT, REMOTE_TCP_ENDPOINT, LOCAL_UDP_ENDPOINT, REMOTE_UDP_ENDPOINT };
            for(int i = 0; i < cols.length; i++) {
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                renderer.setHorizontalAlignment(SwingConstants.CENTER);
                jTable.getColumnModel().getColumn(cols[i]).setCellRenderer(renderer);
            }
            // Twelve preferred widths, one per column in index order. Adding a column means adding
            // a width here as well, or the extra column keeps its default width.
            int [] utilColumnWidth = {20,100,80,100,100,100,80,80,100,100,100,100};
            for(int i = 0; i < utilColumnWidth.length; i++) {
                jTable.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
            }
        } catch (Exception e) {
            logger.warning(e.toString());
            logger.throwing(this.getClass().getName(), "InfoSSLVPN", e);
        }
        CSH.setHelpIDString(this,"ssl_vpn");
    }
    
    /**
     * This method initializes this view
     */
    private void initialize() {
        try {
            // The grid has three rows. Row 0 holds the title across both columns. Row 1 holds the
            // count label in column 0 and the count value in column 1. Row 2 holds the table's
            // scroll pane across both columns, with both weights at 1 so it takes all extra space.
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.fill = GridBagConstraints.BOTH;
            gridBagConstraints3.gridy = 2;
            gridBagConstraints3.weightx = 1.0;
            gridBagConstraints3.weighty = 1.0;
            gridBagConstraints3.gridwidth = 2;
            gridBagConstraints3.gridx = 0;
            gridBagConstraints3.insets = new Insets(10, 0, 0, 0);
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.gridx = 1;
            gridBagConstraints2.ipadx = 10;
            gridBagConstraints2.ipady = 5;
            gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints2.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints2.gridy = 1;
            gridBagConstraints2.fill = GridBagConstraints.BOTH;
            // The value label starts empty; refresh fills it with the number of services.
            jNumberOfAdminSSLVPNServicesValue = new JLabel();
            jNumberOfAdminSSLVPNServicesValue.setName("jNumberOfAdminSSLVPNServicesValue");
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.ipadx = 20;
            gridBagConstraints1.ipady = 5;
            gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints1.gridy = 1;
            gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
            jNumberOfAdminSSLVPNServicesText = new JLabel();
            jNumberOfAdminSSLVPNServicesText.setName("jNumberOfAdminSSLVPNServicesText");
            jNumberOfAdminSSLVPNServicesText.setText(ViewsProp.getString("InfoSSLVPN.19"));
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
            jTitleLabel.setText(getTitle());
            jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            jTitleLabel.setFont(new Font("MS Sans Serif",Font.BOLD,12));
            this.setLayout(new GridBagLayout());
            this.add(jNumberOfAdminSSLVPNServicesText, gridBagConstraints1);
            this.add(jNumberOfAdminSSLVPNServicesValue, gridBagConstraints2);
            this.setName("InfoSSLVPN");
            this.setPreferredSize(new Dimension(452, 200));
            this.add(jTitleLabel, gridBagConstraints);
            // getJScrollPane also creates the table on its first call, so this add is where jTable
            // comes into being.
            this.add(getJScrollPane(), gridBagConstraints3);
            
        }
        catch (Throwable e) {
            
            logger.warning(e.toString());
            logger.throwing(this.getClass().getName(), "initializes", e);
        }
    }
    
    /**
     * Returns title for this view
     */
    public String getTitle() {
        return ViewsProp.getString("InfoSSLVPN.18");
    }
    
    /**
     * load initial data
     */
    public void loadInitialData(boolean reload) throws SSACommException {
        
        logger.entering(this.getClass().getName(), "loadInitialData");
        
        // This throws a NullPointerException if the session has no switch, and it is not caught
        // here.
        Session session = mainPane.getSession();
        Switch sw = session.getSw();
        
        try {
            // Clearing the switch's VPNInfo drops objects from an earlier load before monitoring
            // starts again. When nothing was loaded the call may fail, which is only logged at
            // fine level.
            sw.setVpnInfo(null);
        } catch (Exception e) {
            //Possibly VPNInfo object was not loaded so no data object can be retrieved
            logger.fine(new StringBuffer("Error while deleting old objects: ").append(e.toString()).toString());
        }
        
        // the VPN info object and all of its SSL VPN services
        monitorIds = new Identifier[] {new Identifier(new int[] {13}),
                new Identifier(new int[] {13, 1, -1, 0})};
        
        try {
            // If registration fails, the same identifiers are released before the exception is
            // rethrown, so a failed load does not leave monitoring half started. The caller still
            // receives the SSACommException.
            session.monitorData(monitorIds, mainPane.getStatusProgressBar(), 100);
        } catch(SSACommException ex) {
            session.stopMonitoringData(monitorIds);
            throw ex;
        }
        
        logger.exiting(this.getClass().getName(), "loadInitialData");
    }
    
    /**
     * Starts listeners for changes in data object
     */
    public void startDataObjectListeners() {
        logger.entering(this.getClass().getName(), "startDataObjectListeners");
        
        Session session = mainPane.getSession();
        Switch sw = session.getSw();
        
        // When no VPNInfo exists yet, no listener is added here; refresh adds one later once the
        // object is available.
        if (sw.getVpnInfo() != null) {
            sw.getVpnInfo().addDataObjectListener(this);
            logger.finest("Listener for the VPNInfo object added.");
        }
        
        logger.exiting(this.getClass().getName(), "startDataObjectListeners");
    }
    
    /**
     * refresh view panel
     */
    public void refresh() {
        logger.entering(this.getClass().getName(), "refresh");
        
        try {
            // When no VPNInfo is loaded, vpi is null. The first use of it then throws, the error
            // is logged below, and the table and count keep their old contents.
            VPNInfo vpi = mainPane.getSession().getSw().getVpnInfo();
            logger.finest(new StringBuffer("VPNInfo: ").append(vpi).toString());
            
            // The check keeps this view from being registered twice, since refresh runs often and
            // startDataObjectListeners may already have added it.
            if(!vpi.isDataObjectListener(this))
                vpi.addDataObjectListener(this);
            
            // A null service collection is shown as a count of 0. For example, three services show
            // "3".
            int count=0;
            if(vpi.getSSLVPNServices()!=null)
                count=vpi.getSSLVPNServices().size();
            jNumberOfAdminSSLVPNServicesValue.setText((new StringBuffer()).append(count).toString());
            
            // The model is invalidated before the new collection is loaded, and the button states
            // are then updated for the rows now shown.
            model.invalidateAll();
            model.updateData(vpi.getSSLVPNServices());
            
            mainPane.handleButtonStateChanged();
        } catch(Exception e) {
            
            logger.warning(e.toString());
            logger.throwing(this.getClass().getName(), "refresh", e);
        }
        
        logger.exiting(this.getClass().getName(), "refresh");
    }
    
    /**
     * Stops monitoring of the data shown in this view
     */
    public void stopMonitoring(String newNodeIdent) {
        logger.entering(this.getClass().getName(),"stopMonitoring");
        try {
            // If loadInitialData never ran there is nothing to release. A communication failure is
            // logged and not passed on, so switching views can still go ahead.
            if(monitorIds != null) {
                mainPane.getSession().stopMonitoringData(monitorIds);
            }
        } catch (SSACommException e) {
            logger.warning(e.getLocalizedMessage());
            logger.throwing(this.getClass().getName(),"stopMonitoring", e);
        }
        logger.exiting(this.getClass().getName(),"stopMonitoring");
    }
    
    /**
     * Stops listeners for changes in data object
     */
    public void stopDataObjectListeners(String newNodeIdent) {
        logger.entering(this.getClass().getName(), "stopDataObjectListeners");
        
        Switch sw = mainPane.getSession().getSw();
        
        // Only removes the listener when the VPNInfo object still exists; otherwise there is
        // nothing to remove from.
        if (sw.getVpnInfo() != null) {
            sw.getVpnInfo().removeDataObjectListener(this);
        }
        
        logger.exiting(this.getClass().getName(), "stopDataObjectListeners");
    }
    
    /**
     * dataUpdated event handler
     */
    public void dataUpdated(DataObjectEvent e) {
        logger.entering(this.getClass().getName(), "dataUpdated");
        
        // In pause mode updates are ignored, so the table keeps showing the snapshot taken when
        // pause began.
        if (!pauseMode)
            refresh();
        
        logger.exiting(this.getClass().getName(), "dataUpdated");
    }
    
    /**
     * causes update view's childs
     */
    public boolean updateChilds() {
        return true;
    }
    
    /**
     * This method initializes jScrollPane
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPane() {
        // The scroll pane is created lazily, on the first call only. A failure is logged and
        // leaves the field null or partly set, which then fails later inside initialize's catch
        // block.
        if (jScrollPane == null) {
            try {
                jScrollPane = new JScrollPane();
                jScrollPane.setName("jScrollPane");
                jScrollPane.setPreferredSize(new Dimension(300, 100));
                jScrollPane.setViewportView(getJTable());
            } catch (Throwable e) {
                logger.severe(e.toString());
                logger.throwing(this.getClass().getName(), "getJScrollPane", e);
            }
        }
        return jScrollPane;
    }
    
    /**
     * This method initializes jTable
     *
     * @return javax.swing.JTable
     */
    private JTable getJTable() {
        if (jTable == null) {
            try {
                jTable = new SSATable();
                jTable.setName("jTable");
                // The header gets a custom renderer and is made transparent. Single selection
                // matches the select and change-status actions, which each act on one row.
                jTable.getTableHeader().setDefaultRenderer(
                        new SSAHeaderRenderer(2,
                        true));
                jTable.getTableHeader().setOpaque(false);
                jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                jTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                    
                    public void valueChanged(ListSelectionEvent e) {
                        logger.finest("ListSelectionEvent");
                        // Every selection change triggers the button-state notification, so
                        // controls that depend on the selected row can update.
                        fireButtonStateChanged();
                    }
                });
            } catch (Throwable e) {
                logger.severe(e.toString());
                logger.throwing(this.getClass().getName(), "getJTable", e);
            }
        }
        return jTable;
    }
    
    /**
     * Sets the flag before refreshing, so the refresh made here is the last one until resume. The
     * model is told of the mode as well.
     */
    public void actionPause() {
        pauseMode = true;
        model.setPauseMode(pauseMode);
        refresh();
    }
    
    /**
     *  Defines action for resume button
     */
    public void actionResume() {
        // Clearing the flag lets dataUpdated refresh again. The immediate refresh makes the table
        // catch up on changes that were ignored while paused.
        pauseMode = false;
        model.setPauseMode(pauseMode);
        refresh();
    }
    
    /**
     * Returns true, as this view supports pause/resume
     */
    public boolean canPauseResume() {
        return true;
    }
    
    /**
     * Returns true if counters can be resumed (if pausable tools visible)
     */
    public boolean isPauseResumePossible() {
        return true;
    }
    
    /**
     *  Defines action for select button
     */
    public void actionSelect() {
        try {
            // Acts only when exactly one row is selected. The column index -1 is used to get the
            // row's data object, and anything that is not an SSLVPNServiceInfo is ignored.
            if (getJTable().getSelectedRowCount() == 1) {
                int row = getJTable().getSelectedRow();
                if(row != -1) {
                    Object obj = getJTable().getValueAt(row,-1);
                    if(obj instanceof SSLVPNServiceInfo) {
                        SSLVPNServiceInfo si = (SSLVPNServiceInfo)obj;
                        // The navigation target is built from the service's own index in the same
                        // identifier form that loadInitialData monitors. The tree node is expanded
                        // before navigating to it.
                        Identifier id = new Identifier(new int[]{13, 1,
                        si.getIndex(), 0});
                        mainPane.expand("SSL VPN Tunnels");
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
     * Returns true when select button is enabled
     */
    public boolean canSelect() {
        return true;
    }
    
    /**
     * Returns true if exactly one row is selected
     */
    public boolean isSelectPossible() {
        if(jTable.getSelectedRowCount()!=1)
            return false;
        return true;
    }
        
    /**
     * Defines action for changing service status
     */
    public void actionChangeServiceStatus() {
        logger.entering(this.getClass().getName(), "actionChangeServiceStatus");
        
        // The selected view row is passed straight to getValueAt with column -1 to get the row
        // object. With no selection the row is -1 and nothing happens.
        int row = this.jTable.getSelectedRow();
        if(row != -1) {
            SSLVPNServiceInfo svi = (SSLVPNServiceInfo)this.jTable.getValueAt(row, -1);
            if(svi != null) {
                // Only a service that is not in fallback asks for confirmation. A service already
                // in fallback has its command sent without a dialog. If the answer is not yes,
                // including a closed dialog, the method returns early and skips the exit log.
                if(svi.getSSLVPNServiceInfo() != null &&
                        !svi.getSSLVPNServiceInfo().isInFallback()) {
                    int opt = JOptionPane.showConfirmDialog(JOptionPane.getFrameForComponent(this),
                            ViewsProp.getString("InfoSSLVPN.28"),
                            ViewsProp.getString("InfoSSLVPN.20"),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE);
                    if(opt != JOptionPane.YES_OPTION) { // canceled
                        return;
                    }
                }
                // The command identifier is the service's identifier with 16 appended. It is final
                // so the background task below can capture it.
                final Identifier id = new Identifier(new int[]{13, 1,
                svi.getIndex(), 0, 16});
                
                // The command runs on the load thread instead of the event thread, so the window
                // stays responsive. A failure is only logged and is not shown to the user.
                mainPane.startInLoadThread(new Runnable() {
                    public void run() {
                        try {
                            mainPane.getSession().executeCommand(id, mainPane.getStatusProgressBar(), 0);
                        } catch (SSACommException e) {
                            logger.warning(new StringBuffer("Can't execute ChangeServiceStatus command: ").append(e.getMessage()).toString());
                        }
                    }
                });
            }
        }
        logger.exiting(this.getClass().getName(), "actionChangeServiceStatus");
    }
    
    /**
     * Returns true when change service status is enabled
     */
    public boolean canChangeServiceStatus() {
        return true;
    }
    
    /**
     * This function returns true, if is possible to call this method.
     */
    public boolean isChangeServiceStatusPossible() {
        // The action is disabled while paused or when nothing is selected. As a side effect, the
        // main pane's button text is switched between two labels depending on the selected
        // service's fallback flag.
        if(!pauseMode && getJTable().getSelectedRowCount() > 0) {
            SSLVPNServiceInfo svi = (SSLVPNServiceInfo) jTable.getValueAt(jTable.getSelectedRow(), -1);
            if(svi != null && svi.getSSLVPNServiceInfo() != null) {
                if(svi.getSSLVPNServiceInfo().isInFallback()) {
                    mainPane.setChangeServiceStatusButtonText(ViewsProp.getString("InfoSSLVPN.21"));
                } else {
                    mainPane.setChangeServiceStatusButtonText(ViewsProp.getString("InfoSSLVPN.20"));
                }
            }
            // This returns true even when the selected row has no service object, in which case
            // the button text is left unchanged.
            return true;
        }
        return false;
    }
}
