/*
 * Shows the live status of one SSL VPN service as a scrolling grid of caption and value labels,
 * and lets the user print, save, pause updates or ask the device to change the service status. The
 * constructor resolves the service object from the session's Switch using the "Identifier"
 * parameter and builds the label grid once. loadInitialData fetches and monitors that identifier,
 * and the registered DataObjectListener calls dataUpdated, which goes through refresh into setData
 * to rewrite every value label. currentService, monitorIds and pauseMode are shared between these
 * calls: a null currentService turns refresh into a no-op, and pauseMode suppresses
 * listener-driven refreshes. getPrintData and doSave read their output back from the label texts,
 * so what they emit is whatever setData last displayed.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.basictypes.AbsoluteTime;
import data.basictypes.IPAddress;
import data.objects.Switch;
import data.objects.VPNInfo;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import main.Session;

import prop.ViewsProp;

import util.PrintManager;

/**
 * View to display available information about SSL VPN Tunnel
 *  
 */
public class InfoSSLVPNStatus
        extends SSAInfoPanel
        implements DataObjectListener {


    private static final long serialVersionUID = 8772084529746776883L;
	/**
	 * Built lazily by getJStatusScrollPane, which initialize calls once. It wraps jStatusPanel so
	 * the long label grid can scroll inside the smaller preferred height of this view.
	 */
	private JScrollPane jStatusScrollPane = null;
    /**
     * Built lazily by getJStatusPanel. After the first call every later call returns this same
     * panel, so the labels are created exactly once per view instance.
     */
    private JPanel jStatusPanel = null;
    /**
     * Header label above the scroll pane. loadInitialData swaps its text between getTitle and
     * getNoLongerPresentText, depending on whether the service can still be resolved after
     * retrieval.
     */
    private JLabel jTitleLabel = null;
    /**
     * Each feature has a pair of fields: the ...Text label holds a fixed resource caption set in
     * getJStatusPanel, and the ...Value label is rewritten by setData. getPrintData and doSave
     * read both back, and they check the caption's visibility to decide whether an optional row is
     * emitted.
     */
    private JLabel jNameText = null;
    private JLabel jNameValue = null;
    private JLabel jServiceStatusText = null;
    private JLabel jServiceStatusValue = null;
    private JLabel jAccountNameText = null;
    private JLabel jAccountNameValue = null;
    private JLabel jServerAddressText = null;
    private JLabel jServerAddressValue = null;
    private JLabel jServerTypeText = null;
    private JLabel jServerTypeValue = null;
    private JLabel jProtocolText = null;
    private JLabel jProtocolValue = null;
    private JLabel jLastConnectedText = null;
    private JLabel jLastConnectedValue = null;
    private JLabel jLastDisconnectedText = null;
    private JLabel jLastDisconnectedValue = null;
    private JLabel jTunnelIPAddressText = null;
    private JLabel jTunnelIPAddressValue = null;
    private JLabel jTunnelMaskText = null;
    private JLabel jTunnelMaskValue = null;
    private JLabel jTunnelGWAddressText = null;
    private JLabel jTunnelGWAddressValue = null;
    private JLabel jTunnelDomainText = null;
    private JLabel jTunnelDomainValue = null;
    private JLabel jLocalTCPAddressText = null;
    private JLabel jLocalTCPAddressValue = null;
    private JLabel jLocalTCPPortText = null;
    private JLabel jLocalTCPPortValue = null;
    private JLabel jRemoteTCPAddressText = null;
    private JLabel jRemoteTCPAddressValue = null;
    private JLabel jRemoteTCPPortText = null;
    private JLabel jRemoteTCPPortValue = null;
    private JLabel jLocalUDPAddressText = null;
    private JLabel jLocalUDPAddressValue = null;
    private JLabel jLocalUDPPortText = null;
    private JLabel jLocalUDPPortValue = null;
    private JLabel jRemoteUDPAddressText = null;
    private JLabel jRemoteUDPAddressValue = null;
    private JLabel jRemoteUDPPortText = null;
    private JLabel jRemoteUDPPortValue = null;
    private JLabel jPrimaryDNSText = null;
    private JLabel jPrimaryDNSValue = null;
    private JLabel jSecondaryDNSText = null;
    private JLabel jSecondaryDNSValue = null;
    private JLabel jPrimaryWINSText = null;
    private JLabel jPrimaryWINSValue = null;
    private JLabel jSecondaryWINSText = null;
    private JLabel jSecondaryWINSValue = null;
    private JLabel jMissedHeartbeatsText = null;
    private JLabel jMissedHeartbeatsValue = null;
    private JLabel jMissedKeepalivesText = null;
    private JLabel jMissedKeepalivesValue = null;
    /**
     * Empty filler label placed beyond the last used row and column. It gives GridBagLayout
     * somewhere to put extra space (see getJStatusPanel).
     */
    private JLabel jDummyLabel = null;
    /**
     * Model object shown by this view. It is null when the constructor's lookup or cast fails,
     * while loadInitialData has removed it, when retrieval no longer finds it, and after
     * stopDataObjectListeners. Every method that reads it checks for null first.
     */
    private VPNInfo.SSLVPNService currentService = null;
    /**
     * Taken unchanged from the "Identifier" constructor parameter and never reassigned. It is the
     * key for lookup, retrieval, monitoring and the status-change command.
     */
    private Identifier currentIdentifier = null;
    /**
     * Stays null until loadInitialData reaches its monitoring step. stopMonitoring relies on that
     * null to skip stopping when monitoring was never started.
     */
    private Identifier monitorIds[] = null;

    /**
     * Set by actionPause and cleared by actionResume. While it is true, dataUpdated skips refresh
     * and isChangeServiceStatusPossible reports false. Updates that arrive during a pause are
     * dropped rather than queued.
     */
    private boolean pauseMode = false;

    private static Logger logger = Logger.getLogger(InfoSSLVPNStatus.class.getName());

    /**
     *  Only constructor. 
     */
    public InfoSSLVPNStatus(Hashtable params) {
        // The superclass receives params first. canBack later reads them through the inherited
        // params field, and mainPane, used on the next lines, is also inherited.
        super(params);
        // The cast succeeds for a missing key too, leaving currentIdentifier null. Later methods
        // guard some, but not all, of their uses of it.
        currentIdentifier = (Identifier) params.get("Identifier");
        try {
            // A wrong object type makes the cast throw ClassCastException, which is a
            // RuntimeException. It is caught below, so construction continues with currentService
            // still null.
            currentService = (VPNInfo.SSLVPNService) mainPane.getSession().getSw().getReferencedObject(currentIdentifier);
        } catch (RuntimeException e) {
            logger.severe("Wrong param given: " + e.getMessage());
        }
        // The GUI is built whether or not the lookup succeeded. The value labels start empty and
        // are filled only when refresh runs with a non-null service.
        initialize();
        // Binds this component to the "ssl_vpn" JavaHelp context ID so context-sensitive help
        // opens that topic.
        CSH.setHelpIDString(this, "ssl_vpn");
    }



    /**
     *  Create GUI 
     */
    private void initialize() {
        // Any Throwable during construction of the layout is logged and swallowed, so the
        // constructor does not fail even if the view ends up only partly assembled.
        try {
            // Constraints
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.weightx = 1.00;
            gridBagConstraints.weighty = 1.00;
            gridBagConstraints.gridx = 0;
            // Constraints
            GridBagConstraints gridBagConstraints42 = new GridBagConstraints();
            gridBagConstraints42.gridx = 0;
            gridBagConstraints42.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints42.weightx = 1.0;
            gridBagConstraints42.ipadx = 10;
            gridBagConstraints42.ipady = 10;
            gridBagConstraints42.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints42.gridy = 0;
            // Label
            jTitleLabel = new JLabel();
            jTitleLabel.setName("jTitleLabel");
            // The title text comes from getTitle here, so a later change to the resource key in
            // getTitle is reflected both at creation and when loadInitialData restores it.
            jTitleLabel.setText(getTitle());
            jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            jTitleLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
            // This
            this.setLayout(new GridBagLayout());
            // The scroll pane is added before the title, but placement depends only on gridy: row
            // 1 for the scroll pane and row 0 for the title, so the title still appears on top.
            this.add(getJStatusScrollPane(), gridBagConstraints);
            this.setName("InfoSSLVPNStatus");
            // The size is 452 by 423 but the preferred size is 452 by 200. A parent layout that
            // honors preferred sizes gives this view 200 pixels of height, and the grid scrolls
            // inside that.
            this.setSize(new java.awt.Dimension(452, 423));
            this.setPreferredSize(new java.awt.Dimension(452, 200));
            this.add(jTitleLabel, gridBagConstraints42);
        } catch (Throwable e) {
            logger.warning(e.toString());
            logger.throwing(this.getClass().getName(), "initializes", e);
        }
    }

    /**
     * This method initializes jStatusPanel	
     * @return javax.swing.JPanel	
     */
    protected JPanel getJStatusPanel() {
        // Lazy creation: only the first call builds the grid, and later calls skip straight to the
        // return. Column 0 holds captions and column 1 their values; rows 14 to 19 also use
        // columns 2 and 3 for a second caption and value pair.
        if (jStatusPanel == null) {
            // Constraints
            GridBagConstraints gridBagConstraints66 = new GridBagConstraints();
            // The filler sits at column 5, row 20, past the last used column 3 and row 19. It is
            // the only cell with nonzero weights (0.001). GridBagLayout hands all extra width and
            // height to the columns and rows with weight, so the surplus goes to column 5 and row
            // 20, and the real labels stay packed at the top left instead of being centered.
            gridBagConstraints66.gridx = 5;
            gridBagConstraints66.gridy = 20;
            gridBagConstraints66.weightx = 0.001;
            gridBagConstraints66.weighty = 0.001;
            jDummyLabel = new JLabel();
            jDummyLabel.setName("jDummyLabel");
            // Constraints
            GridBagConstraints gridBagConstraints65 = new GridBagConstraints();
            // Every value cell uses a left inset of 10, 10 pixels of internal width padding and 5
            // of height, anchored WEST. Caption cells use 20 pixels of width padding instead,
            // which is how captions and values get slightly different spacing.
            gridBagConstraints65.gridx = 3;
            gridBagConstraints65.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints65.ipadx = 10;
            gridBagConstraints65.ipady = 5;
            gridBagConstraints65.anchor = GridBagConstraints.WEST;
            gridBagConstraints65.gridy = 19;
            jSecondaryWINSValue = new JLabel();
            jSecondaryWINSValue.setName("jSecondaryWINSValue");
            // Constraints
            GridBagConstraints gridBagConstraints64 = new GridBagConstraints();
            // Column 2 holds the second caption of a paired row. This pairs the secondary WINS
            // address with the primary one in row 19; the same pattern holds for DNS in row 18 and
            // for the port next to each TCP or UDP address in rows 14 to 17.
            gridBagConstraints64.gridx = 2;
            gridBagConstraints64.ipadx = 20;
            gridBagConstraints64.ipady = 5;
            gridBagConstraints64.anchor = GridBagConstraints.WEST;
            gridBagConstraints64.gridy = 19;
            gridBagConstraints64.insets = new java.awt.Insets(0, 10, 0, 0);
            jSecondaryWINSText = new JLabel();
            jSecondaryWINSText.setName("jSecondaryWINSText");
            // Captions are looked up from the views resource bundle by key. Keys are not in row
            // order, so changing a caption means finding the key used on that caption's own line.
            jSecondaryWINSText.setText(ViewsProp.getString("InfoSSLVPNStatus.22"));
            // Constraints
            GridBagConstraints gridBagConstraints63 = new GridBagConstraints();
            gridBagConstraints63.gridx = 1;
            gridBagConstraints63.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints63.ipadx = 10;
            gridBagConstraints63.ipady = 5;
            gridBagConstraints63.anchor = GridBagConstraints.WEST;
            gridBagConstraints63.gridy = 19;
            jPrimaryWINSValue = new JLabel();
            jPrimaryWINSValue.setName("jPrimaryWINSValue");
            // Constraints
            GridBagConstraints gridBagConstraints62 = new GridBagConstraints();
            gridBagConstraints62.gridx = 0;
            gridBagConstraints62.ipadx = 20;
            gridBagConstraints62.ipady = 5;
            gridBagConstraints62.anchor = GridBagConstraints.WEST;
            gridBagConstraints62.gridy = 19;
            gridBagConstraints62.insets = new java.awt.Insets(0, 10, 0, 0);
            jPrimaryWINSText = new JLabel();
            jPrimaryWINSText.setName("jPrimaryWINSText");
            jPrimaryWINSText.setText(ViewsProp.getString("InfoSSLVPNStatus.21"));
            // Constraints
            GridBagConstraints gridBagConstraints61 = new GridBagConstraints();
            gridBagConstraints61.gridx = 3;
            gridBagConstraints61.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints61.ipadx = 10;
            gridBagConstraints61.ipady = 5;
            gridBagConstraints61.anchor = GridBagConstraints.WEST;
            gridBagConstraints61.gridy = 18;
            jSecondaryDNSValue = new JLabel();
            jSecondaryDNSValue.setName("jSecondaryDNSValue");
            // Constraints
            GridBagConstraints gridBagConstraints60 = new GridBagConstraints();
            gridBagConstraints60.gridx = 2;
            gridBagConstraints60.ipadx = 20;
            gridBagConstraints60.ipady = 5;
            gridBagConstraints60.anchor = GridBagConstraints.WEST;
            gridBagConstraints60.gridy = 18;
            gridBagConstraints60.insets = new java.awt.Insets(0, 10, 0, 0);
            jSecondaryDNSText = new JLabel();
            jSecondaryDNSText.setName("jSecondaryDNSText");
            jSecondaryDNSText.setText(ViewsProp.getString("InfoSSLVPNStatus.20"));
            // Constraints
            GridBagConstraints gridBagConstraints59 = new GridBagConstraints();
            gridBagConstraints59.gridx = 1;
            gridBagConstraints59.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints59.ipadx = 10;
            gridBagConstraints59.ipady = 5;
            gridBagConstraints59.anchor = GridBagConstraints.WEST;
            gridBagConstraints59.gridy = 18;
            jPrimaryDNSValue = new JLabel();
            jPrimaryDNSValue.setName("jPrimaryDNSValue");
            // Constraints
            GridBagConstraints gridBagConstraints58 = new GridBagConstraints();
            gridBagConstraints58.gridx = 0;
            gridBagConstraints58.ipadx = 20;
            gridBagConstraints58.ipady = 5;
            gridBagConstraints58.anchor = GridBagConstraints.WEST;
            gridBagConstraints58.gridy = 18;
            gridBagConstraints58.insets = new java.awt.Insets(0, 10, 0, 0);
            jPrimaryDNSText = new JLabel();
            jPrimaryDNSText.setName("jPrimaryDNSText");
            jPrimaryDNSText.setText(ViewsProp.getString("InfoSSLVPNStatus.19"));
            // Constraints
            GridBagConstraints gridBagConstraints57 = new GridBagConstraints();
            gridBagConstraints57.gridx = 3;
            gridBagConstraints57.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints57.ipadx = 10;
            gridBagConstraints57.ipady = 5;
            gridBagConstraints57.anchor = GridBagConstraints.WEST;
            gridBagConstraints57.gridy = 17;
            jRemoteUDPPortValue = new JLabel();
            jRemoteUDPPortValue.setName("jRemoteUDPPortValue");
            // Constraints
            GridBagConstraints gridBagConstraints56 = new GridBagConstraints();
            gridBagConstraints56.gridx = 2;
            gridBagConstraints56.ipadx = 20;
            gridBagConstraints56.ipady = 5;
            gridBagConstraints56.anchor = GridBagConstraints.WEST;
            gridBagConstraints56.gridy = 17;
            gridBagConstraints56.insets = new java.awt.Insets(0, 10, 0, 0);
            jRemoteUDPPortText = new JLabel();
            jRemoteUDPPortText.setName("jRemoteUDPPortText");
            jRemoteUDPPortText.setText(ViewsProp.getString("InfoSSLVPNStatus.18"));
            // Constraints
            GridBagConstraints gridBagConstraints55 = new GridBagConstraints();
            gridBagConstraints55.gridx = 1;
            gridBagConstraints55.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints55.ipadx = 10;
            gridBagConstraints55.ipady = 5;
            gridBagConstraints55.anchor = GridBagConstraints.WEST;
            gridBagConstraints55.gridy = 17;
            jRemoteUDPAddressValue = new JLabel();
            jRemoteUDPAddressValue.setName("jRemoteUDPAddressValue");
            // Constraints
            GridBagConstraints gridBagConstraints54 = new GridBagConstraints();
            gridBagConstraints54.gridx = 0;
            gridBagConstraints54.ipadx = 20;
            gridBagConstraints54.ipady = 5;
            gridBagConstraints54.anchor = GridBagConstraints.WEST;
            gridBagConstraints54.gridy = 17;
            gridBagConstraints54.insets = new java.awt.Insets(0, 10, 0, 0);
            jRemoteUDPAddressText = new JLabel();
            jRemoteUDPAddressText.setName("jRemoteUDPAddressText");
            jRemoteUDPAddressText.setText(ViewsProp.getString("InfoSSLVPNStatus.17"));
            // Constraints
            GridBagConstraints gridBagConstraints53 = new GridBagConstraints();
            gridBagConstraints53.gridx = 3;
            gridBagConstraints53.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints53.ipadx = 10;
            gridBagConstraints53.ipady = 5;
            gridBagConstraints53.anchor = GridBagConstraints.WEST;
            gridBagConstraints53.gridy = 16;
            jLocalUDPPortValue = new JLabel();
            jLocalUDPPortValue.setName("jLocalUDPPortValue");
            // Constraints
            GridBagConstraints gridBagConstraints52 = new GridBagConstraints();
            gridBagConstraints52.gridx = 2;
            gridBagConstraints52.ipadx = 20;
            gridBagConstraints52.ipady = 5;
            gridBagConstraints52.anchor = GridBagConstraints.WEST;
            gridBagConstraints52.gridy = 16;
            gridBagConstraints52.insets = new java.awt.Insets(0, 10, 0, 0);
            jLocalUDPPortText = new JLabel();
            jLocalUDPPortText.setName("jLocalUDPPortText");
            jLocalUDPPortText.setText(ViewsProp.getString("InfoSSLVPNStatus.16"));
            // Constraints
            GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
            gridBagConstraints51.gridx = 1;
            gridBagConstraints51.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints51.ipadx = 10;
            gridBagConstraints51.ipady = 5;
            gridBagConstraints51.anchor = GridBagConstraints.WEST;
            gridBagConstraints51.gridy = 16;
            jLocalUDPAddressValue = new JLabel();
            jLocalUDPAddressValue.setName("jLocalUDPAddressValue");
            // Constraints
            GridBagConstraints gridBagConstraints50 = new GridBagConstraints();
            gridBagConstraints50.gridx = 0;
            gridBagConstraints50.ipadx = 20;
            gridBagConstraints50.ipady = 5;
            gridBagConstraints50.anchor = GridBagConstraints.WEST;
            gridBagConstraints50.gridy = 16;
            gridBagConstraints50.insets = new java.awt.Insets(0, 10, 0, 0);
            jLocalUDPAddressText = new JLabel();
            jLocalUDPAddressText.setName("jLocalUDPAddressText");
            jLocalUDPAddressText.setText(ViewsProp.getString("InfoSSLVPNStatus.15"));
            // Constraints
            GridBagConstraints gridBagConstraints49 = new GridBagConstraints();
            gridBagConstraints49.gridx = 3;
            gridBagConstraints49.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints49.ipadx = 10;
            gridBagConstraints49.ipady = 5;
            gridBagConstraints49.anchor = GridBagConstraints.WEST;
            gridBagConstraints49.gridy = 15;
            jRemoteTCPPortValue = new JLabel();
            jRemoteTCPPortValue.setName("jRemoteTCPPortValue");
            // Constraints
            GridBagConstraints gridBagConstraints48 = new GridBagConstraints();
            gridBagConstraints48.gridx = 2;
            gridBagConstraints48.ipadx = 20;
            gridBagConstraints48.ipady = 5;
            gridBagConstraints48.anchor = GridBagConstraints.WEST;
            gridBagConstraints48.gridy = 15;
            gridBagConstraints48.insets = new java.awt.Insets(0, 10, 0, 0);
            jRemoteTCPPortText = new JLabel();
            jRemoteTCPPortText.setName("jRemoteTCPPortText");
            jRemoteTCPPortText.setText(ViewsProp.getString("InfoSSLVPNStatus.14"));
            // Constraints
            GridBagConstraints gridBagConstraints47 = new GridBagConstraints();
            gridBagConstraints47.gridx = 1;
            gridBagConstraints47.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints47.ipadx = 10;
            gridBagConstraints47.ipady = 5;
            gridBagConstraints47.anchor = GridBagConstraints.WEST;
            gridBagConstraints47.gridy = 15;
            jRemoteTCPAddressValue = new JLabel();
            jRemoteTCPAddressValue.setName("jRemoteTCPAddressValue");
            // Constraints
            GridBagConstraints gridBagConstraints40 = new GridBagConstraints();
            gridBagConstraints40.gridx = 0;
            gridBagConstraints40.ipadx = 20;
            gridBagConstraints40.ipady = 5;
            gridBagConstraints40.anchor = GridBagConstraints.WEST;
            gridBagConstraints40.gridy = 15;
            gridBagConstraints40.insets = new java.awt.Insets(0, 10, 0, 0);
            jRemoteTCPAddressText = new JLabel();
            jRemoteTCPAddressText.setName("jRemoteTCPAddressText");
            jRemoteTCPAddressText.setText(ViewsProp.getString("InfoSSLVPNStatus.13"));
            // Constraints
            GridBagConstraints gridBagConstraints39 = new GridBagConstraints();
            gridBagConstraints39.gridx = 3;
            gridBagConstraints39.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints39.ipadx = 10;
            gridBagConstraints39.ipady = 5;
            gridBagConstraints39.anchor = GridBagConstraints.WEST;
            gridBagConstraints39.gridy = 14;
            jLocalTCPPortValue = new JLabel();
            jLocalTCPPortValue.setName("jLocalTCPPortValue");
            // Constraints
            GridBagConstraints gridBagConstraints38 = new GridBagConstraints();
            gridBagConstraints38.gridx = 2;
            gridBagConstraints38.ipadx = 20;
            gridBagConstraints38.ipady = 5;
            gridBagConstraints38.anchor = GridBagConstraints.WEST;
            gridBagConstraints38.gridy = 14;
            gridBagConstraints38.insets = new java.awt.Insets(0, 10, 0, 0);
            jLocalTCPPortText = new JLabel();
            jLocalTCPPortText.setName("jLocalTCPPortText");
            jLocalTCPPortText.setText(ViewsProp.getString("InfoSSLVPNStatus.12"));
            // Constraints
            GridBagConstraints gridBagConstraints37 = new GridBagConstraints();
            gridBagConstraints37.gridx = 1;
            gridBagConstraints37.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints37.ipadx = 10;
            gridBagConstraints37.ipady = 5;
            gridBagConstraints37.anchor = GridBagConstraints.WEST;
            gridBagConstraints37.gridy = 14;
            jLocalTCPAddressValue = new JLabel();
            jLocalTCPAddressValue.setName("jLocalTCPAddressValue");
            // Constraints
            GridBagConstraints gridBagConstraints36 = new GridBagConstraints();
            gridBagConstraints36.gridx = 0;
            gridBagConstraints36.ipadx = 20;
            gridBagConstraints36.ipady = 5;
            gridBagConstraints36.anchor = GridBagConstraints.WEST;
            gridBagConstraints36.gridy = 14;
            gridBagConstraints36.insets = new java.awt.Insets(0, 10, 0, 0);
            jLocalTCPAddressText = new JLabel();
            jLocalTCPAddressText.setName("jLocalTCPAddressText");
            jLocalTCPAddressText.setText(ViewsProp.getString("InfoSSLVPNStatus.11"));
            // Constraints
            GridBagConstraints gridBagConstraints35 = new GridBagConstraints();
            // Rows 10 to 13 carry the tunnel settings in columns 0 and 1 only. They use the same
            // padding as other rows but set the properties in a different order, which has no
            // effect on the result.
            gridBagConstraints35.gridx = 1;
            gridBagConstraints35.anchor = GridBagConstraints.WEST;
            gridBagConstraints35.ipadx = 10;
            gridBagConstraints35.ipady = 5;
            gridBagConstraints35.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints35.gridy = 13;
            jTunnelDomainValue = new JLabel();
            jTunnelDomainValue.setName("jTunnelDomainValue");
            // Constraints
            GridBagConstraints gridBagConstraints34 = new GridBagConstraints();
            gridBagConstraints34.gridx = 0;
            gridBagConstraints34.anchor = GridBagConstraints.WEST;
            gridBagConstraints34.ipadx = 20;
            gridBagConstraints34.ipady = 5;
            gridBagConstraints34.gridy = 13;
            gridBagConstraints34.insets = new java.awt.Insets(0, 10, 0, 0);
            jTunnelDomainText = new JLabel();
            jTunnelDomainText.setName("jTunnelDomainText");
            jTunnelDomainText.setText(ViewsProp.getString("InfoSSLVPNStatus.10"));
            // Constraints
            GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
            gridBagConstraints33.gridx = 1;
            gridBagConstraints33.anchor = GridBagConstraints.WEST;
            gridBagConstraints33.ipadx = 10;
            gridBagConstraints33.ipady = 5;
            gridBagConstraints33.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints33.gridy = 12;
            jTunnelGWAddressValue = new JLabel();
            jTunnelGWAddressValue.setName("jTunnelGWAddressValue");
            // Constraints
            GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
            gridBagConstraints32.gridx = 0;
            gridBagConstraints32.anchor = GridBagConstraints.WEST;
            gridBagConstraints32.ipadx = 20;
            gridBagConstraints32.ipady = 5;
            gridBagConstraints32.gridy = 12;
            gridBagConstraints32.insets = new java.awt.Insets(0, 10, 0, 0);
            jTunnelGWAddressText = new JLabel();
            jTunnelGWAddressText.setName("jTunnelGWAddressText");
            jTunnelGWAddressText.setText(ViewsProp.getString("InfoSSLVPNStatus.9"));
            // Constraints
            GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
            gridBagConstraints31.gridx = 1;
            gridBagConstraints31.anchor = GridBagConstraints.WEST;
            gridBagConstraints31.ipadx = 10;
            gridBagConstraints31.ipady = 5;
            gridBagConstraints31.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints31.gridy = 11;
            jTunnelMaskValue = new JLabel();
            jTunnelMaskValue.setName("jTunnelMaskValue");
            // Constraints
            GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
            gridBagConstraints30.gridx = 0;
            gridBagConstraints30.anchor = GridBagConstraints.WEST;
            gridBagConstraints30.ipadx = 20;
            gridBagConstraints30.ipady = 5;
            gridBagConstraints30.gridy = 11;
            gridBagConstraints30.insets = new java.awt.Insets(0, 10, 0, 0);
            jTunnelMaskText = new JLabel();
            jTunnelMaskText.setName("jTunnelMaskText");
            jTunnelMaskText.setText(ViewsProp.getString("InfoSSLVPNStatus.8"));
            // Constraints
            GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
            gridBagConstraints29.gridx = 1;
            gridBagConstraints29.anchor = GridBagConstraints.WEST;
            gridBagConstraints29.ipadx = 10;
            gridBagConstraints29.ipady = 5;
            gridBagConstraints29.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints29.gridy = 10;
            jTunnelIPAddressValue = new JLabel();
            jTunnelIPAddressValue.setName("jTunnelIPAddressValue");
            // Constraints
            GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
            gridBagConstraints28.gridx = 0;
            gridBagConstraints28.anchor = GridBagConstraints.WEST;
            gridBagConstraints28.ipadx = 20;
            gridBagConstraints28.ipady = 5;
            gridBagConstraints28.gridy = 10;
            gridBagConstraints28.insets = new java.awt.Insets(0, 10, 0, 0);
            jTunnelIPAddressText = new JLabel();
            jTunnelIPAddressText.setName("jTunnelIPAddressText");
            jTunnelIPAddressText.setText(ViewsProp.getString("InfoSSLVPNStatus.7"));
            // Constraints
            GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
            gridBagConstraints27.gridx = 1;
            gridBagConstraints27.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints27.ipadx = 10;
            gridBagConstraints27.ipady = 5;
            gridBagConstraints27.anchor = GridBagConstraints.WEST;
            gridBagConstraints27.gridy = 9;
            // Rows 8 and 9 hold the missed heartbeat and keepalive counts. setData hides both
            // cells of a row when its count is null, and GridBagLayout then gives the row zero
            // height, so the rows below close up.
            jMissedKeepalivesValue = new JLabel();
            jMissedKeepalivesValue.setName("jMissedKeepalivesValue");
            // Constraints
            GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
            gridBagConstraints26.gridx = 0;
            gridBagConstraints26.ipadx = 20;
            gridBagConstraints26.ipady = 5;
            gridBagConstraints26.anchor = GridBagConstraints.WEST;
            gridBagConstraints26.gridy = 9;
            gridBagConstraints26.insets = new java.awt.Insets(0, 10, 0, 0);
            jMissedKeepalivesText = new JLabel();
            jMissedKeepalivesText.setName("jMissedKeepalivesText");
            jMissedKeepalivesText.setText(ViewsProp.getString("InfoSSLVPNStatus.24"));
            // Constraints
            GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
            gridBagConstraints25.gridx = 1;
            gridBagConstraints25.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints25.ipadx = 10;
            gridBagConstraints25.ipady = 5;
            gridBagConstraints25.anchor = GridBagConstraints.WEST;
            gridBagConstraints25.gridy = 8;
            jMissedHeartbeatsValue = new JLabel();
            jMissedHeartbeatsValue.setName("jMissedHeartbeatsValue");
            // Constraints
            GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
            gridBagConstraints24.gridx = 0;
            gridBagConstraints24.ipadx = 20;
            gridBagConstraints24.ipady = 5;
            gridBagConstraints24.anchor = GridBagConstraints.WEST;
            gridBagConstraints24.gridy = 8;
            gridBagConstraints24.insets = new java.awt.Insets(0, 10, 0, 0);
            jMissedHeartbeatsText = new JLabel();
            jMissedHeartbeatsText.setName("jMissedHeartbeatsText");
            jMissedHeartbeatsText.setText(ViewsProp.getString("InfoSSLVPNStatus.23"));
            // Constraints
            GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
            // The last-disconnected value differs from the other value cells: it has a 4-pixel top
            // inset with 2 pixels of internal height padding, instead of 0 and 5. Its caption
            // (next block) is anchored NORTHWEST rather than WEST.
            gridBagConstraints41.gridx = 1;
            gridBagConstraints41.anchor = GridBagConstraints.WEST;
            gridBagConstraints41.ipadx = 10;
            gridBagConstraints41.ipady = 2;
            gridBagConstraints41.insets = new java.awt.Insets(4, 10, 0, 0);
            gridBagConstraints41.gridy = 7;
            jLastDisconnectedValue = new JLabel();
            jLastDisconnectedValue.setName("jLastDisconnectedValue");
            // Constraints
            GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
            gridBagConstraints23.gridx = 0;
            gridBagConstraints23.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints23.ipadx = 20;
            gridBagConstraints23.ipady = 5;
            gridBagConstraints23.gridy = 7;
            gridBagConstraints23.insets = new java.awt.Insets(0, 10, 0, 0);
            jLastDisconnectedText = new JLabel();
            jLastDisconnectedText.setName("jLastDisconnectedText");
            jLastDisconnectedText.setText(ViewsProp.getString("InfoSSLVPNStatus.6"));
            // Constraints
            GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
            gridBagConstraints22.gridx = 1;
            gridBagConstraints22.anchor = GridBagConstraints.WEST;
            gridBagConstraints22.ipadx = 10;
            gridBagConstraints22.ipady = 5;
            gridBagConstraints22.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints22.gridy = 6;
            jLastConnectedValue = new JLabel();
            jLastConnectedValue.setName("jLastConnectedValue");
            // Constraints
            GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
            gridBagConstraints21.gridx = 0;
            gridBagConstraints21.ipadx = 20;
            gridBagConstraints21.ipady = 5;
            gridBagConstraints21.anchor = GridBagConstraints.WEST;
            gridBagConstraints21.gridy = 6;
            gridBagConstraints21.insets = new java.awt.Insets(0, 10, 0, 0);
            jLastConnectedText = new JLabel();
            jLastConnectedText.setName("jLastConnectedText");
            jLastConnectedText.setText(ViewsProp.getString("InfoSSLVPNStatus.5"));
            // Constraints
            GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
            gridBagConstraints20.gridx = 1;
            gridBagConstraints20.anchor = GridBagConstraints.WEST;
            gridBagConstraints20.ipadx = 10;
            gridBagConstraints20.ipady = 5;
            gridBagConstraints20.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints20.gridy = 5;
            jProtocolValue = new JLabel();
            jProtocolValue.setName("jProtocolValue");
            // Constraints
            GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
            gridBagConstraints19.gridx = 0;
            gridBagConstraints19.ipadx = 20;
            gridBagConstraints19.ipady = 5;
            gridBagConstraints19.anchor = GridBagConstraints.WEST;
            gridBagConstraints19.gridy = 5;
            gridBagConstraints19.insets = new java.awt.Insets(0, 10, 0, 0);
            jProtocolText = new JLabel();
            jProtocolText.setName("jProtocolText");
            jProtocolText.setText(ViewsProp.getString("InfoSSLVPNStatus.4"));
            // Constraints
            GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
            gridBagConstraints18.gridx = 1;
            gridBagConstraints18.ipadx = 10;
            gridBagConstraints18.ipady = 5;
            gridBagConstraints18.anchor = GridBagConstraints.WEST;
            gridBagConstraints18.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints18.gridy = 4;
            jServerTypeValue = new JLabel();
            jServerTypeValue.setName("jServerTypeValue");
            // Constraints
            GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
            gridBagConstraints17.gridx = 0;
            gridBagConstraints17.ipadx = 20;
            gridBagConstraints17.ipady = 5;
            gridBagConstraints17.anchor = GridBagConstraints.WEST;
            gridBagConstraints17.gridy = 4;
            gridBagConstraints17.insets = new java.awt.Insets(0, 10, 0, 0);
            jServerTypeText = new JLabel();
            jServerTypeText.setName("jServerTypeText");
            jServerTypeText.setText(ViewsProp.getString("InfoSSLVPNStatus.3"));
            // Constraints
            GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
            gridBagConstraints16.gridx = 1;
            gridBagConstraints16.ipadx = 10;
            gridBagConstraints16.ipady = 5;
            gridBagConstraints16.anchor = GridBagConstraints.WEST;
            gridBagConstraints16.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints16.gridy = 3;
            jServerAddressValue = new JLabel();
            jServerAddressValue.setName("jServerAddressValue");
            // Constraints
            GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
            gridBagConstraints15.gridx = 0;
            gridBagConstraints15.ipadx = 20;
            gridBagConstraints15.ipady = 5;
            gridBagConstraints15.anchor = GridBagConstraints.WEST;
            gridBagConstraints15.gridy = 3;
            gridBagConstraints15.insets = new java.awt.Insets(0, 10, 0, 0);
            jServerAddressText = new JLabel();
            jServerAddressText.setName("jServerAddressText");
            jServerAddressText.setText(ViewsProp.getString("InfoSSLVPNStatus.2"));
            // Constraints
            GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
            gridBagConstraints14.gridx = 1;
            gridBagConstraints14.ipadx = 10;
            gridBagConstraints14.ipady = 5;
            gridBagConstraints14.anchor = GridBagConstraints.WEST;
            gridBagConstraints14.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints14.gridy = 2;
            jAccountNameValue = new JLabel();
            jAccountNameValue.setName("jAccountNameValue");
            // Constraints
            GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
            gridBagConstraints13.gridx = 0;
            gridBagConstraints13.ipadx = 20;
            gridBagConstraints13.ipady = 5;
            gridBagConstraints13.anchor = GridBagConstraints.WEST;
            gridBagConstraints13.gridy = 2;
            gridBagConstraints13.insets = new java.awt.Insets(0, 10, 0, 0);
            jAccountNameText = new JLabel();
            jAccountNameText.setName("jAccountNameText");
            jAccountNameText.setText(ViewsProp.getString("InfoSSLVPNStatus.28"));
            // Constraints
            GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
            gridBagConstraints12.gridx = 1;
            gridBagConstraints12.ipadx = 10;
            gridBagConstraints12.ipady = 5;
            gridBagConstraints12.anchor = GridBagConstraints.WEST;
            gridBagConstraints12.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints12.gridy = 1;
            jServiceStatusValue = new JLabel();
            jServiceStatusValue.setName("jServiceStatusValue");
            // Constraints
            GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
            gridBagConstraints11.gridx = 0;
            gridBagConstraints11.ipadx = 20;
            gridBagConstraints11.ipady = 5;
            gridBagConstraints11.anchor = GridBagConstraints.WEST;
            gridBagConstraints11.gridy = 1;
            gridBagConstraints11.insets = new java.awt.Insets(0, 10, 0, 0);
            jServiceStatusText = new JLabel();
            jServiceStatusText.setName("jServiceStatusText");
            jServiceStatusText.setText(ViewsProp.getString("InfoSSLVPNStatus.25"));
            // Constraints
            GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
            gridBagConstraints10.gridx = 1;
            gridBagConstraints10.ipadx = 10;
            gridBagConstraints10.ipady = 5;
            gridBagConstraints10.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints10.insets = new java.awt.Insets(0, 10, 0, 0);
            gridBagConstraints10.gridy = 0;
            // Row 0 caption and value are anchored NORTHWEST, not WEST like most other rows, so
            // within their cells they sit at the top-left corner.
            jNameValue = new JLabel();
            jNameValue.setName("jNameValue");
            // Constraints
            GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
            gridBagConstraints9.gridx = 0;
            gridBagConstraints9.ipadx = 20;
            gridBagConstraints9.ipady = 5;
            gridBagConstraints9.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints9.gridy = 0;
            gridBagConstraints9.insets = new java.awt.Insets(0, 10, 0, 0);
            jNameText = new JLabel();
            jNameText.setName("jNameText");
            jNameText.setText(ViewsProp.getString("InfoSSLVPNStatus.1"));
            // Panel
            jStatusPanel = new JPanel();
            jStatusPanel.setName("jStatusPanel");
            jStatusPanel.setLayout(new GridBagLayout());
            // Each add passes a component with its constraints. GridBagLayout keeps its own copy
            // of the constraints at add time, so changing a constraints object after this point
            // would not move an already added label.
            jStatusPanel.add(jNameText, gridBagConstraints9);
            jStatusPanel.add(jNameValue, gridBagConstraints10);
            jStatusPanel.add(jServiceStatusText, gridBagConstraints11);
            jStatusPanel.add(jServiceStatusValue, gridBagConstraints12);
            jStatusPanel.add(jAccountNameText, gridBagConstraints13);
            jStatusPanel.add(jAccountNameValue, gridBagConstraints14);
            jStatusPanel.add(jServerAddressText, gridBagConstraints15);
            jStatusPanel.add(jServerAddressValue, gridBagConstraints16);
            jStatusPanel.add(jServerTypeText, gridBagConstraints17);
            jStatusPanel.add(jServerTypeValue, gridBagConstraints18);
            jStatusPanel.add(jProtocolText, gridBagConstraints19);
            jStatusPanel.add(jProtocolValue, gridBagConstraints20);
            jStatusPanel.add(jLastConnectedText, gridBagConstraints21);
            jStatusPanel.add(jLastConnectedValue, gridBagConstraints22);
            jStatusPanel.add(jLastDisconnectedText, gridBagConstraints23);
            jStatusPanel.add(jLastDisconnectedValue, gridBagConstraints41);
            jStatusPanel.add(jTunnelIPAddressText, gridBagConstraints28);
            jStatusPanel.add(jTunnelIPAddressValue, gridBagConstraints29);
            jStatusPanel.add(jTunnelMaskText, gridBagConstraints30);
            jStatusPanel.add(jTunnelMaskValue, gridBagConstraints31);
            jStatusPanel.add(jTunnelGWAddressText, gridBagConstraints32);
            jStatusPanel.add(jTunnelGWAddressValue, gridBagConstraints33);
            jStatusPanel.add(jTunnelDomainText, gridBagConstraints34);
            jStatusPanel.add(jTunnelDomainValue, gridBagConstraints35);
            jStatusPanel.add(jLocalTCPAddressText, gridBagConstraints36);
            jStatusPanel.add(jLocalTCPAddressValue, gridBagConstraints37);
            jStatusPanel.add(jLocalTCPPortText, gridBagConstraints38);
            jStatusPanel.add(jLocalTCPPortValue, gridBagConstraints39);
            jStatusPanel.add(jRemoteTCPAddressText, gridBagConstraints40);
            jStatusPanel.add(jRemoteTCPAddressValue, gridBagConstraints47);
            jStatusPanel.add(jRemoteTCPPortText, gridBagConstraints48);
            jStatusPanel.add(jRemoteTCPPortValue, gridBagConstraints49);
            jStatusPanel.add(jLocalUDPAddressText, gridBagConstraints50);
            jStatusPanel.add(jLocalUDPAddressValue, gridBagConstraints51);
            jStatusPanel.add(jLocalUDPPortText, gridBagConstraints52);
            jStatusPanel.add(jLocalUDPPortValue, gridBagConstraints53);
            jStatusPanel.add(jRemoteUDPAddressText, gridBagConstraints54);
            jStatusPanel.add(jRemoteUDPAddressValue, gridBagConstraints55);
            jStatusPanel.add(jRemoteUDPPortText, gridBagConstraints56);
            jStatusPanel.add(jRemoteUDPPortValue, gridBagConstraints57);
            jStatusPanel.add(jPrimaryDNSText, gridBagConstraints58);
            jStatusPanel.add(jPrimaryDNSValue, gridBagConstraints59);
            jStatusPanel.add(jSecondaryDNSText, gridBagConstraints60);
            jStatusPanel.add(jSecondaryDNSValue, gridBagConstraints61);
            jStatusPanel.add(jPrimaryWINSText, gridBagConstraints62);
            jStatusPanel.add(jPrimaryWINSValue, gridBagConstraints63);
            jStatusPanel.add(jSecondaryWINSText, gridBagConstraints64);
            jStatusPanel.add(jSecondaryWINSValue, gridBagConstraints65);
            jStatusPanel.add(jMissedHeartbeatsText, gridBagConstraints24);
            jStatusPanel.add(jMissedHeartbeatsValue, gridBagConstraints25);
            jStatusPanel.add(jMissedKeepalivesText, gridBagConstraints26);
            jStatusPanel.add(jMissedKeepalivesValue, gridBagConstraints27);
            // The filler is added last. Its position comes from its constraints, not from the add
            // order, so it could be added anywhere in this sequence.
            jStatusPanel.add(jDummyLabel, gridBagConstraints66);
        }
        return jStatusPanel;
    }

    /**
     * Header text from the resource bundle. Used at creation and again by loadInitialData whenever
     * the service resolves, which undoes an earlier no-longer-present title.
     */
    public String getTitle() {

        return ViewsProp.getString("InfoSSLVPNStatus.0");
    }

    /**
     * Loads the data for this view in four steps: optional cleanup of cached objects, retrieval,
     * re-resolving the service, and monitoring. The SSACommException from monitoring is rethrown
     * to the caller. The reload flag switches between a full reload and a refresh.
     */
    public void loadInitialData(boolean reload) throws SSACommException {

        logger.entering(getClass().getName(), "loadInitialData");

        Session session = mainPane.getSession();
        Switch sw = session.getSw();

        // If this is not a refresh, delete old objects first
        if (!reload) {
            try {
                if (currentIdentifier != null) {
                    currentService = (VPNInfo.SSLVPNService) sw.getReferencedObject(currentIdentifier);
                    if (currentService != null) {
                        // Removal assumes the parent is an SSLVPNServicesList. A different parent
                        // type causes a ClassCastException, which the catch below logs at fine
                        // level without stopping the load.
                        VPNInfo.SSLVPNServicesList list = (VPNInfo.SSLVPNServicesList) currentService.getParent();
                        list.remove(currentService.getIndex());
                        // Cleared immediately, so no code between here and the re-lookup can reach
                        // the removed object.
                        currentService = null;
                    }
                }

                // The Switch's call list is also reset to null whenever an AllCalls object exists.
                // This is part of the same cleanup, so it happens only when reload is false.
                if (sw.getAllCalls() != null) {
                    sw.getAllCalls().setCallList(null);
                }

            } catch (Exception e) {
                logger.fine("Error while deleting old objects: " + e.toString());
            }
        }

        // Retrieval is requested for a one-element array holding just this view's identifier, with
        // progress reported to the main pane's status bar. The retrieval and monitoring calls pass
        // different integer arguments (30 and 70) alongside the same bar.
        session.retrieveData(new Identifier[] { currentIdentifier }, mainPane.getStatusProgressBar(), 30);

        // Get data for service
        if (currentIdentifier != null) {
            // The service is looked up again because retrieval may have created a new object after
            // the removal above. All later code uses this fresh reference.
            currentService = (VPNInfo.SSLVPNService) sw.getReferencedObject(currentIdentifier);

            // If the device no longer has the service, only the title changes and the method
            // returns early. Monitoring is not started and monitorIds keeps its previous value.
            if (currentService == null) {
                jTitleLabel.setText(getNoLongerPresentText());
                logger.exiting(getClass().getName(), "loadInitialData", "view no longer present");
                return;
            }
            jTitleLabel.setText(getTitle());
        }

        // monitorIds is assigned only here. When currentIdentifier is null, the lookup block above
        // is skipped and the array holds a single null element.
        monitorIds = new Identifier[] { currentIdentifier };

        // Monitor
        try {
            // If monitoring fails, the same ids are unregistered so no partial subscription is
            // left behind, and the original exception is rethrown unchanged.
            session.monitorData(monitorIds, mainPane.getStatusProgressBar(), 70, reload);
        } catch (SSACommException e) {
            session.stopMonitoringData(monitorIds);
            throw e;
        }

        // This method registers the listener only when reload is true. On a first load (reload
        // false), startDataObjectListeners has to be called separately for updates to reach
        // dataUpdated.
        if (reload) {
            startDataObjectListeners();
        }

        logger.exiting(getClass().getName(), "loadInitialData");
    }

    /**
     * Attaches this view as listener to the current service object only. It is a no-op when
     * currentService is null, for example after a failed lookup.
     */
    public void startDataObjectListeners() {
        logger.entering(getClass().getName(), "startDataObjectListeners");

        if (currentService != null) {
            currentService.addDataObjectListener(this);
            logger.finest("Listener for the service object added.");
        }

        logger.exiting(getClass().getName(), "startDataObjectListeners");
    }

    /**
     * Detaches the listener and also drops currentService. Until loadInitialData resolves the
     * service again, refresh and setData do nothing, and actionChangeServiceStatus skips its
     * confirmation.
     */
    public void stopDataObjectListeners(String newNodeIdent) {
        logger.entering(getClass().getName(), "stopDataObjectListeners");

        if (currentService != null) {
            currentService.removeDataObjectListener(this);
            currentService = null;
        }

        logger.exiting(getClass().getName(), "stopDataObjectListeners");
    }

    /**
     * Redraws from currentService by delegating to setData, which returns at once when the service
     * is null. It is called by dataUpdated and actionResume.
     */
    public void refresh() {
        logger.entering(getClass().getName(), "refresh");

        logger.finest("SSLVPNService: " + currentService);

        setData(currentService);

        logger.exiting(getClass().getName(), "refresh");
    }

    /**
     * Stops monitoring using the ids stored by loadInitialData. A null monitorIds means monitoring
     * never started, so nothing is sent. monitorIds is not cleared afterwards.
     */
    public void stopMonitoring(String newNodeIdent) {
        logger.entering(getClass().getName(), "stopMonitoring");

        // Stop data object monitoring
        try {
            if (monitorIds != null) {
                mainPane.getSession().stopMonitoringData(monitorIds);
            }
        } catch (SSACommException e) {
            logger.warning(e.getLocalizedMessage());
            logger.throwing(getClass().getName(), "stopMonitoring", e);
        }
        logger.exiting(getClass().getName(), "stopMonitoring");
    }

    /**
     * Only the flag is set. Monitoring and listeners stay active, and dataUpdated checks the flag
     * to skip redraws.
     */
    public void actionPause() {

        pauseMode = true;
    }

    public void actionResume() {

        // The flag is cleared first and then refresh runs at once, so any changes dropped during
        // the pause appear immediately instead of waiting for the next update.
        pauseMode = false;
        refresh();
    }

    /**
     * Pause and resume are offered unconditionally for this view.
     */
    public boolean canPauseResume() {

        return true;
    }

    public boolean isPauseResumePossible() {

        return true;
    }

    /**
     * Sets data to controls.
     * @param service VPNService object.
     */
    private void setData(final VPNInfo.SSLVPNService service) {
        // The null guard makes refresh safe to call at any time. A null service leaves every label
        // showing its previous text.
        if (service == null)
            return;

        // The Switch supplies the start time that the relative connection times below are added
        // to.
        Switch sw = mainPane.getSession().getSw();

        // getName is dereferenced without a null check, so the service must always carry a name.
        jNameValue.setText(service.getName().toString());

        // Status
        if (service.isInFallback()) {
            jServiceStatusValue.setText(ViewsProp.getString("InfoSSLVPNStatus.26"));
        } else {
            jServiceStatusValue.setText(ViewsProp.getString("InfoSSLVPNStatus.27"));
        }
        
        // Account name
        if (service.getAccountName() != null) {
            jAccountNameText.setVisible(true);
            jAccountNameValue.setVisible(true);
            jAccountNameValue.setText(service.getAccountName().toString());
        } else {
            jAccountNameText.setVisible(false);
            jAccountNameValue.setVisible(false);
        }

        // Server address, server type and protocol are dereferenced without null checks, so the
        // service must always supply them. Type and protocol are shown in their localized forms.
        jServerAddressValue.setText(service.getServerAddress().toString());
        jServerTypeValue.setText(service.getServerType().toLocalizedString());
        jProtocolValue.setText(service.getProtocol().toLocalizedString());

        // Visibility is toggled for caption and value together. getPrintData and doSave test the
        // caption's visibility, so a hidden row is also left out of printed and saved output.
        if (service.getLastConnectionTime() == null) {
            jLastConnectedText.setVisible(false);
            jLastConnectedValue.setVisible(false);
        } else {
            jLastConnectedText.setVisible(true);
            jLastConnectedValue.setVisible(true);
            // The connection time is an offset from the Switch's start time. The start time is
            // cloned before add, so the Switch's own value is not changed. Example: with start
            // time T and offset d, the label shows T plus d, formatted by getValue.
            AbsoluteTime time = (AbsoluteTime) sw.getStartTime().clone();
            time.add(service.getLastConnectionTime());
            jLastConnectedValue.setText(getValue(time));
        }

        if (service.getLastDisconnectionTime() == null) {
            jLastDisconnectedText.setVisible(false);
            jLastDisconnectedValue.setVisible(false);
        } else {
            jLastDisconnectedText.setVisible(true);
            jLastDisconnectedValue.setVisible(true);
            // Same clone-then-add step as for the last connection. Each row gets its own clone, so
            // adding one offset never carries into the other time.
            AbsoluteTime time = (AbsoluteTime) sw.getStartTime().clone();
            time.add(service.getLastDisconnectionTime());
            jLastDisconnectedValue.setText(getValue(time));
        }

        // Counter rows follow the same rule as the time rows: a null count hides the row, and any
        // other value is shown through toString.
        if (service.getMissedHeartbeats() == null) {
            jMissedHeartbeatsText.setVisible(false);
            jMissedHeartbeatsValue.setVisible(false);
        } else {
            jMissedHeartbeatsText.setVisible(true);
            jMissedHeartbeatsValue.setVisible(true);
            jMissedHeartbeatsValue.setText(service.getMissedHeartbeats().toString());
        }

        if (service.getMissedKeepalives() == null) {
            jMissedKeepalivesText.setVisible(false);
            jMissedKeepalivesValue.setVisible(false);
        } else {
            jMissedKeepalivesText.setVisible(true);
            jMissedKeepalivesValue.setVisible(true);
            jMissedKeepalivesValue.setText(service.getMissedKeepalives().toString());
        }

        // A default-constructed IPAddress serves as the placeholder text for every absent address
        // field below. One instance is created per call and only its toString is used.
        IPAddress nulladdr = new IPAddress();
        
        // Tunnel address, mask and gateway each fall back to the placeholder address. Unlike the
        // optional rows above, these rows are never hidden, so they always appear in print and
        // save output.
        if (service.getTunnelIPAddress() != null) {
            jTunnelIPAddressValue.setText(service.getTunnelIPAddress().toString());
        } else {
            jTunnelIPAddressValue.setText(nulladdr.toString());
        }
        
        if (service.getTunnelSubnetMask() != null) {
            jTunnelMaskValue.setText(service.getTunnelSubnetMask().toString());
        } else {
            jTunnelMaskValue.setText(nulladdr.toString());
        }
        
        if (service.getTunnelGWAddress() != null) {
            jTunnelGWAddressValue.setText(service.getTunnelGWAddress().toString());
        } else {
            jTunnelGWAddressValue.setText(nulladdr.toString());
        }

        // The domain is text rather than an address, so its fallback is a single dash instead of
        // the placeholder address.
        if (service.getTunnelDomain() != null) {
            jTunnelDomainValue.setText(service.getTunnelDomain().toString());
        } else {
            jTunnelDomainValue.setText("-");
        }
        
        // The port is read only when the address is present, and then it is dereferenced without a
        // check. A present address therefore requires a present port. With no address, both cells
        // show the placeholder address and "0".
        if (service.getLocalTCPAddress() != null) {
            jLocalTCPAddressValue.setText(service.getLocalTCPAddress().toString());
            jLocalTCPPortValue.setText(service.getLocalTCPPort().toString());
        } else {
            jLocalTCPAddressValue.setText(nulladdr.toString());
            jLocalTCPPortValue.setText(Integer.toString(0));
        }
            
        // The remote TCP endpoint follows the same rule: address and port are taken together, with
        // the placeholder address and port "0" when the address is null.
        if (service.getRemoteTCPAddress() != null) {
            jRemoteTCPAddressValue.setText(service.getRemoteTCPAddress().toString());
            jRemoteTCPPortValue.setText(service.getRemoteTCPPort().toString());
        } else {
            jRemoteTCPAddressValue.setText(nulladdr.toString());
            jRemoteTCPPortValue.setText(Integer.toString(0));
        }
        
        // The UDP endpoints repeat the TCP rule. The presence of the address alone decides whether
        // the port is read.
        if (service.getLocalUDPAddress() != null) {
            jLocalUDPAddressValue.setText(service.getLocalUDPAddress().toString());
            jLocalUDPPortValue.setText(service.getLocalUDPPort().toString());
        } else {
            jLocalUDPAddressValue.setText(nulladdr.toString());
            jLocalUDPPortValue.setText(Integer.toString(0));
        }
        
        if (service.getRemoteUDPAddress() != null) {
            jRemoteUDPAddressValue.setText(service.getRemoteUDPAddress().toString());
            jRemoteUDPPortValue.setText(service.getRemoteUDPPort().toString());
        } else {
            jRemoteUDPAddressValue.setText(nulladdr.toString());
            jRemoteUDPPortValue.setText(Integer.toString(0));
        }

        // DNS and WINS servers each fall back to the placeholder independently, so the primary can
        // be shown while the secondary shows the placeholder.
        if (service.getPrimaryDNSAddress() != null) {
            jPrimaryDNSValue.setText(service.getPrimaryDNSAddress().toString());
        } else {
            jPrimaryDNSValue.setText(nulladdr.toString());
        }

        if (service.getSecondaryDNSAddress() != null) {
            jSecondaryDNSValue.setText(service.getSecondaryDNSAddress().toString());
        } else {
            jSecondaryDNSValue.setText(nulladdr.toString());
        }

        if (service.getPrimaryWINSAddress() != null) {
            jPrimaryWINSValue.setText(service.getPrimaryWINSAddress().toString());
        } else {
            jPrimaryWINSValue.setText(nulladdr.toString());
        }
        
        if (service.getSecondaryWINSAddress() != null) {
            jSecondaryWINSValue.setText(service.getSecondaryWINSAddress().toString());
        } else {
            jSecondaryWINSValue.setText(nulladdr.toString());
        }
        
        // The inherited fireButtonStateChanged is called only after every label reflects the new
        // service state. The button caption set in isChangeServiceStatusPossible depends on the
        // same fallback flag that was just displayed.
        fireButtonStateChanged();
    }

    // Data Object Listener interface

    public void dataUpdated(final DataObjectEvent e) {
        // The event contents are not examined: any update to the watched object triggers a full
        // redraw of the service.
        logger.entering(getClass().getName(), "dataUpdated");

        // While paused, the update is dropped. actionResume performs the catch-up refresh.
        if (!pauseMode) {
            refresh();
        }
        logger.exiting(getClass().getName(), "dataUpdated");
    }

    /**
     * Always reports true to the caller.
     */
    public boolean updateChilds() {

        return true;
    }

    /**
     * This method initializes jStatusScrollPane	
     * @return javax.swing.JScrollPane	
     */
    private JScrollPane getJStatusScrollPane() {
        // Lazy creation, like getJStatusPanel. Building the scroll pane also triggers construction
        // of the label grid through getJStatusPanel.
        if (jStatusScrollPane == null) {
            try {
                jStatusScrollPane = new JScrollPane();
                jStatusScrollPane.setName("jStatusScrollPane");
                jStatusScrollPane.setViewportView(getJStatusPanel());
            }
            catch (Throwable e) {
                logger.severe(e.toString());
                logger.throwing(this.getClass().getName(), "getJScrollPane", e);
            }
        }
        return jStatusScrollPane;
    } 
    
    /**
     * Back navigation is allowed only when the "LastIdent" parameter equals "SSL VPN Tunnels"
     * exactly. A null, a different case or any other text returns false. For example, "ssl vpn
     * tunnels" gives false.
     */
    public boolean canBack() {
        String lastIdent = (String) params.get("LastIdent");
        
        // Comparing null first avoids calling equals on a missing parameter.
        if (lastIdent != null && lastIdent.equals("SSL VPN Tunnels")) {
            return true;
        }
        
        return false;
    }
    
    public boolean isBackPossible() {
        return true;
    }
    
    public boolean canChangeServiceStatus() {
        return true;
    }
    
    /**
     * Asks the device to toggle the service state. It asks for confirmation only in one direction,
     * then sends the command off the calling method.
     */
    public void actionChangeServiceStatus() {
        logger.entering(getClass().getName(), "actionChangeServiceStatus");

        // The confirmation dialog appears only when the service is known and not in fallback. When
        // currentService is null or already in fallback, the command is sent without asking.
        if (currentService != null && !currentService.isInFallback()) {
            int opt = JOptionPane.showConfirmDialog(JOptionPane.getFrameForComponent(this), 
                    ViewsProp.getString("InfoSSLVPN.28"), 
                    ViewsProp.getString("InfoSSLVPN.20"), 
                    JOptionPane.YES_NO_OPTION, 
                    JOptionPane.QUESTION_MESSAGE);

            // Any answer other than YES, including closing the dialog, cancels before a command
            // identifier is built or sent.
            if (opt != JOptionPane.YES_OPTION) {
                return;
            }
        }
         
        // The command target is currentIdentifier extended with the element 16. It is declared
        // final because the anonymous Runnable below captures it.
        final Identifier id = currentIdentifier.concat(new int[] { 16 });

        // The command runs through mainPane.startInLoadThread instead of inline, so this method
        // returns before it completes. An SSACommException inside is only logged, and no error
        // reaches the user from here.
        mainPane.startInLoadThread(new Runnable() {
            public void run() {
                try {
                    mainPane.getSession().executeCommand(id, mainPane.getStatusProgressBar(), 0);
                } catch (SSACommException e) {
                    logger.warning("Can't execute ChangeServiceStatus command: " + e.getMessage());
                }
            }
        });

        logger.exiting(getClass().getName(), "actionChangeServiceStatus");
    }

    /**
     * Besides answering, this method sets the main pane's status-change button caption from the
     * fallback flag. It returns false only while paused; otherwise it returns true, even when
     * currentService is null.
     */
    public boolean isChangeServiceStatusPossible() {
        if (pauseMode)
            return false;
        
        if (currentService != null) {
            if (currentService.isInFallback()) {
                mainPane.setChangeServiceStatusButtonText(ViewsProp.getString("InfoSSLVPN.21"));
            } else {
                mainPane.setChangeServiceStatusButtonText(ViewsProp.getString("InfoSSLVPN.20")); 
            }         
        }
        
        return true;
    }
    

    public boolean canPrint() {

        return true;
    }

    public boolean canSave() {

        return true;
    }
    
    /**
     * Builds the print model: a START_COLS marker, one String array per row, an END_COLS marker,
     * and then a one-element array holding an empty string as a trailing separator. Single rows
     * carry caption and value (two elements). Rows 14 to 19 carry caption, value, caption, value
     * (four elements).
     */
    public Vector getPrintData()
    {
        Vector vecInfoAttributes = new Vector();
        String separator[];
        separator = new String[1];
        separator[0] = new String("");
        String sRow[];
        vecInfoAttributes.add(PrintManager.START_COLS);
        
        sRow = new String[2];
        sRow[0] = new String(jNameText.getText());
        sRow[1] = new String(jNameValue.getText());
        vecInfoAttributes.add(sRow);
        
        sRow = new String[2];
        sRow[0] = new String(jServiceStatusText.getText());
        sRow[1] = new String(jServiceStatusValue.getText());
        vecInfoAttributes.add(sRow);
        
        sRow = new String[2];
        sRow[0] = new String(jServerAddressText.getText());
        sRow[1] = new String(jServerAddressValue.getText());
        vecInfoAttributes.add(sRow);
        
        sRow = new String[2];
        sRow[0] = new String(jServerTypeText.getText());
        sRow[1] = new String(jServerTypeValue.getText());
        vecInfoAttributes.add(sRow);
        
        sRow = new String[2];
        sRow[0] = new String(jProtocolText.getText());
        sRow[1] = new String(jProtocolValue.getText());
        vecInfoAttributes.add(sRow);

        // Optional rows are included only when setData left their caption visible. This keeps
        // printed output consistent with what is on screen.
        if (jLastConnectedText.isVisible()) {
            sRow = new String[2];
            sRow[0] = new String(jLastConnectedText.getText());
            sRow[1] = new String(jLastConnectedValue.getText());
            vecInfoAttributes.add(sRow);
        }
            
        if (jLastDisconnectedText.isVisible()) {
            sRow = new String[2];
            sRow[0] = new String(jLastDisconnectedText.getText());
            sRow[1] = new String(jLastDisconnectedValue.getText());
            vecInfoAttributes.add(sRow);
        }

        if (jMissedHeartbeatsText.isVisible()) {
            sRow = new String[2];
            sRow[0] = new String(jMissedHeartbeatsText.getText());
            sRow[1] = new String(jMissedHeartbeatsValue.getText());
            vecInfoAttributes.add(sRow);
        }
            
        if (jMissedKeepalivesText.isVisible()) {
            sRow = new String[2];
            sRow[0] = new String(jMissedKeepalivesText.getText());
            sRow[1] = new String(jMissedKeepalivesValue.getText());
            vecInfoAttributes.add(sRow);        
        }

        // Tunnel rows are always emitted. When data was absent, they contain the placeholder text
        // setData wrote.
        sRow = new String[2];
        sRow[0] = new String(jTunnelIPAddressText.getText());
        sRow[1] = new String(jTunnelIPAddressValue.getText());
        vecInfoAttributes.add(sRow);
        
        sRow = new String[2];
        sRow[0] = new String(jTunnelMaskText.getText());
        sRow[1] = new String(jTunnelMaskValue.getText());
        vecInfoAttributes.add(sRow);
        
        sRow = new String[2];
        sRow[0] = new String(jTunnelGWAddressText.getText());
        sRow[1] = new String(jTunnelGWAddressValue.getText());
        vecInfoAttributes.add(sRow);
        
        sRow = new String[2];
        sRow[0] = new String(jTunnelDomainText.getText());
        sRow[1] = new String(jTunnelDomainValue.getText());
        vecInfoAttributes.add(sRow);        
        
        // Paired grid rows become four-element arrays, in the same column order as the screen:
        // address caption, address, port caption, port.
        sRow = new String[4];
        sRow[0] = new String(jLocalTCPAddressText.getText());
        sRow[1] = new String(jLocalTCPAddressValue.getText());
        sRow[2] = new String(jLocalTCPPortText.getText());
        sRow[3] = new String(jLocalTCPPortValue.getText());
        vecInfoAttributes.add(sRow);

        sRow = new String[4];
        sRow[0] = new String(jRemoteTCPAddressText.getText());
        sRow[1] = new String(jRemoteTCPAddressValue.getText());
        sRow[2] = new String(jRemoteTCPPortText.getText());
        sRow[3] = new String(jRemoteTCPPortValue.getText());
        vecInfoAttributes.add(sRow);        
        
        sRow = new String[4];
        sRow[0] = new String(jLocalUDPAddressText.getText());
        sRow[1] = new String(jLocalUDPAddressValue.getText());
        sRow[2] = new String(jLocalUDPPortText.getText());
        sRow[3] = new String(jLocalUDPPortValue.getText());
        vecInfoAttributes.add(sRow);
        
        sRow = new String[4];
        sRow[0] = new String(jRemoteUDPAddressText.getText());
        sRow[1] = new String(jRemoteUDPAddressValue.getText());
        sRow[2] = new String(jRemoteUDPPortText.getText());
        sRow[3] = new String(jRemoteUDPPortValue.getText());
        vecInfoAttributes.add(sRow);        
        
        sRow = new String[4];
        sRow[0] = new String(jPrimaryDNSText.getText());
        sRow[1] = new String(jPrimaryDNSValue.getText());
        sRow[2] = new String(jSecondaryDNSText.getText());
        sRow[3] = new String(jSecondaryDNSValue.getText());
        vecInfoAttributes.add(sRow);
        
        sRow = new String[4];
        sRow[0] = new String(jPrimaryWINSText.getText());
        sRow[1] = new String(jPrimaryWINSValue.getText());
        sRow[2] = new String(jSecondaryWINSText.getText());
        sRow[3] = new String(jSecondaryWINSValue.getText());
        vecInfoAttributes.add(sRow);        
                
        // Closing marker for the column block opened at the start, followed by the blank separator
        // row.
        vecInfoAttributes.add(PrintManager.END_COLS);
        vecInfoAttributes.add(separator);        
        return vecInfoAttributes;

    }
    
    public boolean isPrintPossible() {

        return true;
    }

    public boolean isSavePossible() {

        return true;
    }

    /**
     * Saves current view data to the given stream.
     * 
     * @param fos - output stream.
     */
    protected void doSave(FileOutputStream fos) {

        // Flattens the view into one string per row, joining the parts of each row with single
        // spaces, for example "caption value caption value" for the paired rows. It then passes
        // the rows to printFormatted as a single-column table.
        Vector printData = new Vector(); 
        int iCnt = 0;
        // The inherited getLocalizedPrintWriter wraps the caller's stream. This method flushes the
        // writer at the end but never closes it, so fos stays open for the caller.
        PrintWriter out = getLocalizedPrintWriter(fos);
 
       
        printData.add(new String(jNameText.getText() + " " + jNameValue.getText()));
        printData.add(new String(jServiceStatusText.getText() + " " + jServiceStatusValue.getText()));
        printData.add(new String(jServerAddressText.getText() + " " + jServerAddressValue.getText()));
        printData.add(new String(jServerTypeText.getText() + " " + jServerTypeValue.getText()));
        printData.add(new String(jProtocolText.getText() + " " + jProtocolValue.getText()));
        // The same visibility rule as getPrintData applies, so hidden optional rows are not saved.
        if (jLastConnectedText.isVisible()) {
            printData.add(new String(jLastConnectedText.getText() + " " + jLastConnectedValue.getText()));
        }
        if (jLastDisconnectedText.isVisible()) {
            printData.add(new String(jLastDisconnectedText.getText() + " " + jLastDisconnectedValue.getText()));
        }
        if (jMissedHeartbeatsText.isVisible()) {
            printData.add(new String(jMissedHeartbeatsText.getText() + " " + jMissedHeartbeatsValue.getText()));
        }
        if (jMissedKeepalivesText.isVisible()) {
            printData.add(new String(jMissedKeepalivesText.getText() + " " + jMissedKeepalivesValue.getText()));
        }
        printData.add(new String(jTunnelIPAddressText.getText() + " " + jTunnelIPAddressValue.getText()));
        printData.add(new String(jTunnelMaskText.getText() + " " + jTunnelMaskValue.getText()));
        printData.add(new String(jTunnelGWAddressText.getText() + " " + jTunnelGWAddressValue.getText()));
        printData.add(new String(jTunnelDomainText.getText() + " " + jTunnelDomainValue.getText()));
        printData.add(new String(jLocalTCPAddressText.getText() + " " + jLocalTCPAddressValue.getText() + " " +
                jLocalTCPPortText.getText() + " " + jLocalTCPPortValue.getText()));
        printData.add(new String(jRemoteTCPAddressText.getText() + " " + jRemoteTCPAddressValue.getText() + " " +
                jRemoteTCPPortText.getText() + " " + jRemoteTCPPortValue.getText()));
        printData.add(new String(jLocalUDPAddressText.getText() + " " + jLocalUDPAddressValue.getText() + " " +
                jLocalUDPPortText.getText() + " " + jLocalUDPPortValue.getText()));
        printData.add(new String(jRemoteUDPAddressText.getText() + " " + jRemoteUDPAddressValue.getText() + " " +
                jRemoteUDPPortText.getText() + " " + jRemoteUDPPortValue.getText()));
        printData.add(new String(jPrimaryDNSText.getText() + " " + jPrimaryDNSValue.getText() + " " +
                jSecondaryDNSText.getText() + " " + jSecondaryDNSValue.getText()));
        printData.add(new String(jPrimaryWINSText.getText() + " " + jPrimaryWINSValue.getText() + " " +
                jSecondaryWINSText.getText() + " " + jSecondaryWINSValue.getText()));
        // The empty string produces one blank trailing row in the saved text.
        printData.add(new String(""));
        
        // The table has exactly as many rows as strings collected, each with a single cell. For
        // example, 20 collected strings give a 20 by 1 array filled in order by iCnt.
        String[][] text = new String[printData.size()][1];
        iCnt = 0;
        for (Iterator iter = printData.iterator(); iter.hasNext(); ) {
            String element = (String)iter.next();
            text[iCnt][0] = element;
            iCnt++;
        }
        printFormatted(out, text);        
        
        // Flushing pushes the formatted text through to the underlying stream before the method
        // returns.
        out.flush();
    }    
}
