/*
 * Builds the main split view of the viewer. On the left is a navigation tree built from the switch
 * data held by the session. On the right is a scroll pane that shows the info panel of the
 * selected node, above a footer of action buttons. Each tree node carries an SSATreeNode: its
 * class name and its cloned parameter table are used to build that node's panel by reflection,
 * which is then loaded on a separate thread and swapped in by showNewInfoPanel. Branches with a
 * single placeholder child are filled from fresh switch data only when first expanded. Listeners
 * on the switch, alarm list and port groups rebuild the tree one second after the last
 * configuration change, and keep the previous expansion and selection.
 */
package main;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimerTask;
import java.util.Vector;
import java.util.logging.Logger;
import javax.help.CSH;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import comm.OnlineConnection;
import comm.SSACommException;
import data.DataObjectEvent;
import data.DataObjectListener;
import data.DataUpdateQueue;
import data.Identifier;
import data.basictypes.Cardinal;
import data.basictypes.SSIString;
import data.basictypes.SwitchTime;
import data.enums.InternalSlotEnum;
import data.enums.IpGroupTypeEnum;
import data.objects.AlarmList;
import data.objects.ExtensionGroup;
import data.objects.LoadableModule;
import data.objects.Module;
import data.objects.PortGroup;
import data.objects.PortGroupList;
import data.objects.Switch;
import data.objects.SystemInfo;
import data.objects.TrunkChannel;
import data.objects.TrunkChannelList;
import data.objects.TrunkGroup;
import data.objects.TrunkGroupList;
import data.objects.VPNInfo;
import data.objects.VoIpGroup;
import prop.MainProp;
import prop.ViewsProp;
import util.PrintManager;
import util.ReplayDialog;
import util.SSAColor;
import views.InfoActiveCalls;
import views.InfoAlarmCallQoS;
import views.InfoAlarmConfiguration;
import views.InfoAlarmSRTP;
import views.InfoAlarmService;
import views.InfoAlarmTLS;
import views.InfoAlarmTrunkList;
import views.InfoAlarmTrunks;
import views.InfoAnalogTrunk;
import views.InfoAppsCardList;
import views.InfoAppsCardState;
import views.InfoControlUnitAudit;
import views.InfoControlUnitList;
import views.InfoDSAPortList;
import views.InfoDigitalTrunk;
import views.InfoDirectory;
import views.InfoEmbeddedServices;
import views.InfoExpansionModuleList;
import views.InfoExtensionList;
import views.InfoExtensionState;
import views.InfoExtensionSummary;
import views.InfoIPDECTSystemList;
import views.InfoIPDECTSystemStatus;
import views.InfoIPNetworkingList;
import views.InfoIPPhoneCategoryList;
import views.InfoIPRoutes;
import views.InfoLicenses;
import views.InfoLinkAlarms;
import views.InfoLocationTable;
import views.InfoMailboxState;
import views.InfoOEMCardList;
import views.InfoOEMCardState;
import views.InfoOutdialerState;
import views.InfoPanelEvent;
import views.InfoPanelListener;
import views.InfoPortList;
import views.InfoSCNLicenses;
import views.InfoSIPApplicationList;
import views.InfoSIPExtensionList;
import views.InfoSSLVPN;
import views.InfoSecurityList;
import views.InfoSipDectBaseStationList;
import views.InfoSipDectBaseStationStatus;
import views.InfoSystemHardware;
import views.InfoSystemResources;
import views.InfoSystemRestart;
import views.InfoTimeServer;
import views.InfoTrunkList;
import views.InfoTunnels;
import views.InfoVoicemailState;
import views.InfoVoipTrunk;
import views.SSAInfoPanel;
import views.util.FooterFlowLayout;

/** This class provide a SSAInfoPanelTree-InfoPanel SplitPane pair for the
 *  MainInfoFrame.
 * <P>
 * The split pane for the main form.
 * <P>
 * Hauptmenuebereich.
 * <P>
 * Linke Listkomponente mit den Navigationsnodes
 * <P>
 * Rechts daneben die Inhaltsanzeiger (hintereinander gasteckt wie Z-Order).
 * <P>
 * Auftrennung der MainPanel+InfoPanels.
 *
 * @hidden
 */
public class MainSplitPane extends JSplitPane {

	/**
	 * Shared by the nested classes as well. Severe entries report buttons or panels that could not
	 * be created. Fine, finer and finest entries trace navigation, tree rebuilds and the adding
	 * and removing of listeners.
	 */
	static final Logger logger = Logger.getLogger(MainSplitPane.class
			.getName());
	

	/**
	 * Node identifier constants
	 */
	public static final String IDENT_RELOAD = "_RELOAD_";
	/**
	 * Ident of the placeholder children that give a branch its expand handle before its contents
	 * are loaded. handleNavTreeExpand fills a node only when its single child carries this ident,
	 * and the duplicate-ident check in initialize skips it. The reload ident just above is the
	 * value refreshTree passes to stopMonitoring when the current panel is reloaded in place.
	 */
	public static final String IDENT_DUMMY = "_DUMMY_";

	/**
	 * The idents below have the same values as string literals written in buildTree,
	 * addAlarmNodes, updateTreeForAlarms and handleNavTreeExpand. A value changed here alone no
	 * longer matches the nodes those methods build, and callers of getTreePathForIdent, navigateTo
	 * or expand would then find nothing.
	 */
	public static final String IDENT_SYSTEM = "System";
	public static final String IDENT_CONTROL_UNIT = "Control Unit";
	public static final String IDENT_MODULES = "Modules";
	/**
	 * Also passed to the VoIP trunk list view as its "IdentifierString" parameter when buildTree
	 * creates the node with this ident.
	 */
	public static final String IDENT_VOIP_TRUNKS = "VoipTrunks"; // name for
																	// VoIP
																	// trunks
	public static final String IDENT_H323_EXTENSIONS = "H.323 Extensions";
	public static final String IDENT_AVAYA_IP_PHONES = "Avaya IP Phones";
	public static final String IDENT_OPEN_H323_PHONES = "Open H.323 Phones";
	/**
	 * Used as a prefix followed directly by the port group index, for example "DECT Extensions12".
	 * handleNavTreeExpand cuts off the 15 prefix characters and parses 12 back as the group index,
	 * so nothing may stand between the prefix and the number.
	 */
	public static final String IDENT_DECT_EXT_PREFIX = "DECT Extensions";
	public static final String IDENT_VIRTUAL_EXTENSIONS = "Virtual Extensions";
	/**
	 * Root of the alarm branch. updateTreeForAlarms gives this node the total count of the alarm
	 * list, not the sum of its children.
	 */
	public static final String IDENT_ALARMS = "Alarms";

	public static final String IDENT_CONFIG_ALARMS = "ConfigurationAlarms";
	public static final String IDENT_CALL_QOS_ALARMS = "CallQoSAlarms";
	public static final String IDENT_SERVICE_ALARMS = "ServiceAlarms";
	public static final String IDENT_TRUNKS_ALARMS = "TrunksAlarms";
	/**
	 * Alarm nodes for single trunks use this prefix followed by the trunk Identifier string.
	 * updateTreeForAlarms strips 11 characters, the length of this prefix, and parses the rest
	 * back into an Identifier to count that trunk's alarms.
	 */
	public static final String IDENT_TRUNK_ALARM_PREFIX = "TrunkAlarm_";
	public static final String IDENT_LINK_ALARMS = "LinkAlarms";

	public static final String IDENT_EXTENSIONS = "Extensions";
	/**
	 * Prefix of the nodes created when the Extensions branch is expanded, followed by the
	 * extension entry's ident string.
	 */
	public static final String IDENT_EXT_LIST_PREFIX = "ExtList_";
	public static final String IDENT_TRUNKS = "Trunks";
	/**
	 * Prefix of the trunk nodes under the Trunks branch. buildTree also hands it to the trunk list
	 * view as the "SubNodeIDPrefix" parameter.
	 */
	public static final String IDENT_TRUNK_LIST_PREFIX = "TrunkList_";
	public static final String IDENT_ACTIVE_CALLS = "ActiveCalls";
	public static final String IDENT_RESOURCES = "Resources";
	public static final String IDENT_LICENSES = "Licenses";
	public static final String IDENT_SCN_LICENSES = "Networked Licenses";
	public static final String IDENT_DIRECTORY = "Directory";
	public static final String IDENT_DIRECTORY_CONFLICTS = "DirectoryConflicts";
	public static final String IDENT_IP_NETWORKING = "IP Networking";
	public static final String IDENT_IP_ROUTES = "IP Routes";
	public static final String IDENT_IP_TUNNELS = "Tunnels";
	public static final String IDENT_VOICEMAIL = "Voicemail";
	public static final String IDENT_MAILBOXES = "Mailboxes";
	public static final String IDENT_CONTROL_UNIT_AUDIT = "Control Unit Audit";

	public static final String IDENT_SIP_EXTENSIONS = "SIP Extensions";
	public static final String IDENT_STD_SIP_PHONES	= "Standard SIP Endpoints";
	public static final String IDENT_OEM_CARDS 			= "OEM Cards";
	public static final String IDENT_AVAYA_SIP_PHONES	= "Avaya SIP Endpoints";
	public static final String IDENT_EMBEDDED_SERVICES	= "Embedded Services";
	public static final String IDENT_TIME_SERVER	= "Time Server";
	public static final String IDENT_SECURITY_ALARMS	= "Security";
    public static final String IDENT_SRTP_ALARMS        = "SRTPAlarms";
    public static final String IDENT_TLS_ALARMS         = "TLSAlarms";
	/**
	 * Ident of the applications-card parent node. buildTree creates that node once, on the first
	 * module with an applications processor, and hangs every such card below it.
	 */
	public static final String IDENT_APPS_CARDS = "Apps Cards";
	public static final String IDENT_SSL_VPN			= "SSL VPN Tunnels";
	/**
	 * Webservices node
	 */
	public static final String IDENT_WEBSERVICES_ALARMS	= "Webservices";
	
	/**
	 * SIP DECT extensions node
	 */
	public static final String IDENT_SIP_DECT_EXTENSIONS	= "SIP Dect Extensions";
	
	/**
	 * Dialer node
	 */
	public static final String IDENT_OUTDIALER = "Dialer";
	
	/**
	 * Locations node
	 */
	public static final String IDENT_LOCATIONS			= "Locations";
	
	/**
	 * SIP applications node
	 */
	public static final String IDENT_SIP_APPLICATIONS			= "SIP Applications";
	
	/**
	 * IP DECT Systems
	 */
	public static final String IDENT_IP_DECT_SYSTEMS			= "IP Dect Systems";
	
	
	/**
	 * Scroll pane that shows the current info panel. getjInfoScrollPane creates it lazily, and the
	 * same instance is handed to the footer, which reads the displayed panel back from its
	 * viewport.
	 */
	private JScrollPane jInfoScrollPane = null;

	private static final long serialVersionUID = 1684558399438078385L;



/*-------------------------------------------------------------------------------------------------
	"SSAInfoPanelFooter" Panel
-------------------------------------------------------------------------------------------------*/
	/*
	 * Footer panel.
	 * Footer panel that holds the action buttons for the info view and keeps their
	 * enabled and visible state in step with the current panel and session.
	 * Holds the nested footer panel that lazily builds the hidden action buttons, each with
	 * its label, command, mnemonic and listener, and logs any failure during creation.
	 */
	/** This class provide the Footer UI for the MainSplitPane's SSAInfoPanelTree Mode. */
	public static class SSAInfoPanelFooter extends JPanel
	{
		private static final long serialVersionUID = 7155300108851781565L;

		/**
		 * Same scroll pane as the outer class's field, passed in by the constructor.
		 * handleButtonStateChanged takes the panel to inspect from its viewport, so the buttons
		 * always follow what is actually displayed.
		 */
		JScrollPane jInfoScrollPane	= null;

		//
		//CONTROLS AND COMPONENTS
		//
		private JButton jFooterDeleteButton 					= null;
		/**
		 * Each button field stays null until its getter builds it. The constructor calls every
		 * getter once, so after construction a field is null only when creating its button threw
		 * and was logged.
		 */
		private JButton jFooterDeleteAllButton 				= null;
		private JButton jFooterPrintButton 					= null;
		private JButton jFooterSaveButton 						= null;
		// RESTART
		private JButton jFooterRefreshButton 					= null;
		// RESTART
		private JButton jFooterResetButton 						= null;
		/**
		 * The button fields below follow the same pattern: one lazily built, initially hidden
		 * button per footer action.
		 */
		private JButton jFooterPauseResumeButton 			= null;
		private JButton jFooterPingButton 							= null;
		private JButton jFooterBackButton 						= null;
		private JButton jFooterDisconnectButton 				= null;
		private JButton jFooterConferenceDetailsButton 	= null;
		private JButton jFooterCallDetailsButton 			= null;
		private JButton jFooterTraceButton 						= null;
		private JButton jFooterTraceAllButton 				= null;
		private JButton jFooterTraceClearButton 				= null;
		private JButton jFooterTimeModeButton 				= null;
		private JButton jFooterBlankModeButton 				= null;
		private JButton jFooterSummaryOnlyButton 			= null;
		private JButton jFooterFullDetailsButton 			= null;
		private JButton jFooterDetailsButton 					= null;
		private JButton jFooterSelectButton 					= null;
		// POP
		private JButton jFooterAbandonedCallsButton		= null;
		private JButton jFooterClearAbandonedCallsButton = null;
		private JButton jFooterMembershipButton 				= null;
		private JButton jFooterConflictsButton 				= null;
		private JButton jFooterAlarmHistoryButton			= null;
		private JButton jFooterClearAlarmHistoryButton	= null;
		private JButton jFooterResetExtensionButton 		= null;
		private JButton jFooterShutdownButton					= null;
		private JButton jFooterBackupButton 					= null;
		private JButton jFooterRestoreButton 					= null;
		private JButton jFooterUpgradeBinButton 				= null;
		private JButton jFooterUpgradeCfgButton 				= null;
		private JButton jFooterRestartButton 					= null;
    private JButton jFooterCopyButton             = null;
    private JButton jFooterFormatButton           = null;
    private JButton jFooterClearBootFlagsButton   = null;
		private JButton jFooterTrunkTristateButton		= null;
		private JButton jFooterChangeAdminStateButton = null;
		private JButton jFooterStartStopButton = null;
		private JButton jFooterInjectErrorButton = null;
		private JButton jFooterUnsubscribeExtensionButton = null;
		private JButton jFooterChangeServiceStatusButton = null;
		private JButton jFooterTestAlarmButton = null;

		private JButton jFooterAllowRegButton = null;
		private JButton jFooterResetBaseButton = null;
		private JButton jFooterResetBaseToFactoryButton = null;
		private JButton jFooterResetBaseAdminPassButton = null;
		private JButton jFooterAlternateBootButton = null;
		private JButton jFooterClearDynLocButton = null;
		private JButton jFooterClearSelLocButton = null;
		private JButton jFooterTestLocApiButton = null;
		private JButton jFooterCloseLocApiButton = null;
		private JButton jFooterSetDebugLevelButton = null;


		// simple flags
		boolean pauseMode = false;
		/**
		 * The mode flags are changed only through their setters, which also switch the matching
		 * button's text between two resource strings. The time, blank and details getters set the
		 * initial mode right after creating their button.
		 */
		boolean timeMode = false;
		boolean blankMode = false;
		boolean detailsMode = false;

		/**
		 * When true, handleButtonStateChanged treats the session as online, so buttons limited to
		 * online sessions can appear without a live connection. getjFooterPanel sets it from the
		 * viewer's online-fake setting.
		 */
		private boolean onlineFakeMode = false; 


		/**
		 * Owning split pane. The constructor stores the same pane in mainSplitPane, which
		 * handleButtonStateChanged uses to read the session state.
		 */
		final MainSplitPane parentPane;


		/**
		 * Builds the info panel footer with all its buttons.
		 */
		public SSAInfoPanelFooter(MainSplitPane pane, JScrollPane jScrollPane) {
			super();

			// Both references point to the same pane. Both fields are final, so they must be
			// assigned here in the constructor.
			parentPane = pane;
			mainSplitPane = pane;

			// Every button starts null, so each lazy getter below creates its button the first
			// time the constructor calls it.
			jInfoScrollPane	= null;

			jFooterDeleteButton 					= null;
			jFooterDeleteAllButton 				= null;
			jFooterPrintButton 					= null;
			jFooterSaveButton 						= null;
			jFooterRefreshButton 					= null;
			jFooterResetButton 						= null;
			jFooterPauseResumeButton 			= null;
			jFooterPingButton 						= null;
			jFooterBackButton 						= null;
			jFooterDisconnectButton 				= null;
			jFooterConferenceDetailsButton 	= null;
			jFooterCallDetailsButton 			= null;
			jFooterTraceButton 						= null;
			jFooterTraceAllButton 				= null;
			jFooterTraceClearButton 				= null;
			jFooterTimeModeButton 				= null;
			jFooterBlankModeButton 				= null;
			jFooterSummaryOnlyButton 			= null;
			jFooterFullDetailsButton 			= null;
			jFooterDetailsButton 					= null;
			jFooterSelectButton 					= null;
			jFooterAbandonedCallsButton		= null;
			jFooterClearAbandonedCallsButton = null;
			jFooterMembershipButton 				= null;
			jFooterConflictsButton 				= null;
			jFooterAlarmHistoryButton			= null;
			jFooterClearAlarmHistoryButton	= null;
			jFooterResetExtensionButton 		= null;
			jFooterShutdownButton					= null;
			jFooterBackupButton 					= null;
			jFooterRestoreButton 					= null;
			jFooterUpgradeBinButton 				= null;
			jFooterUpgradeCfgButton 				= null;
			jFooterRestartButton 					= null;
      jFooterCopyButton             = null;
      jFooterFormatButton           = null;
      jFooterClearBootFlagsButton   = null;
			jFooterTrunkTristateButton		= null;
			jFooterChangeAdminStateButton = null;
			jFooterStartStopButton = null;
			jFooterInjectErrorButton = null;
			jFooterUnsubscribeExtensionButton = null;
			jFooterChangeServiceStatusButton = null;
			jFooterTestAlarmButton = null;
			jFooterAllowRegButton = null;
			jFooterResetBaseButton = null;
			jFooterResetBaseToFactoryButton = null;
			jFooterResetBaseAdminPassButton = null;
			jFooterSipDectUnregisterHandsetButton = null;
			jFooterSipDectResetHandsetButton = null;
			jFooterSipDectUnregisterAllHandsetsButton = null;
			jFooterSipDectResetAllHandsetsButton = null;
			jFooterActivateVoicemailServerButton = null;
			jFooterSynchronizeButton = null;
			jFooterSwitchToPrimaryButton = null;
			jFooterSwitchToBackupButton = null;
			jFooterRenewButton = null;
			jFooterAlternateBootButton = null;
			jFooterClearDynLocButton = null;
			jFooterClearSelLocButton = null;
			jFooterTestLocApiButton = null;
			jFooterCloseLocApiButton = null;
			jFooterSetDebugLevelButton = null;


			// Must be set before the first call of handleButtonStateChanged, which reads the
			// viewed panel from this scroll pane.
			this.jInfoScrollPane = jScrollPane;

			// Left-aligned footer layout. The order of the add calls below is the order in which
			// the container holds the buttons.
			FooterFlowLayout flowLayout = new FooterFlowLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			this.setLayout(flowLayout);
			this.setName("jFooterPanel");
			this.setBackground(SSAColor.WHITE);
			// An explicit default cursor means the footer does not take over the cursor of its
			// parent component.
			this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

			// Each getter creates its button on the first call, so this sequence both builds all
			// the buttons and fixes their order in the row.
			this.add(getjFooterTraceButton(), null);
			this.add(getjFooterTraceAllButton(), null);
			this.add(getjFooterTraceClearButton(), null);
			this.add(getjFooterRefreshButton(), null);
			this.add(getjFooterPauseResumeButton(), null);
			this.add(getjFooterPingButton(), null);
			this.add(getjFooterBackButton(), null);
			this.add(getjFooterDisconnectButton(), null);
			this.add(getjFooterConferenceDetailsButton(), null);
			this.add(getjFooterCallDetailsButton(), null);
			this.add(getjFooterResetButton(), null);
			this.add(getjFooterDeleteButton(), null);
			this.add(getjFooterDeleteAllButton(), null);
			this.add(getjFooterTimeModeButton(), null);
			this.add(getjFooterBlankModeButton(), null);
			this.add(getjFooterSummaryOnlyButton(), null);
			this.add(getjFooterFullDetailsButton(), null);
			this.add(getjFooterDetailsModeButton(), null);
			this.add(getjFooterSelectButton(), null);

			this.add(getjFooterAbandonedCallsButton(), null);
			this.add(getjFooterClearAbandonedCallsButton(), null);

			this.add(getjFooterMembershipButton(), null);
			this.add(getjFooterConflictsButton(), null);

			this.add(getjFooterAlarmHistoryButton(), null);
			this.add(getjFooterClearAlarmHistoryButton(), null);

			this.add(getjFooterResetExtensionButton(), null);

			this.add(getjFooterShutdownButton(), null);
			this.add(getjFooterBackupButton(), null);
			this.add(getjFooterRestoreButton(), null);
			this.add(getjFooterUpgradeBinButton(), null);
			this.add(getjFooterUpgradeCfgButton(), null);
			this.add(getjFooterRestartButton(), null);

      this.add(getjFooterCopyButton(), null);
      this.add(getjFooterFormatButton(), null);
      this.add(getjFooterClearBootFlagsButton(), null);

			this.add(getjFooterTrunkTristateButton(), null);
			this.add(getjFooterChangeAdminStateButton(), null);
			this.add(getjFooterStartStopButton(), null);
			this.add(getjFooterInjectErrorButton(), null);
			this.add(getjFooterSwitchToPrimaryButton(), null);
			this.add(getjFooterSwitchToBackupButton(), null);
			this.add(getjFooterUnsubscribeExtensionButton(), null);
			this.add(getjFooterChangeServiceStatusButton(), null);
			this.add(getjFooterTestAlarmButton(), null);
			this.add(getjFooterAllowRegButton(), null);
			this.add(getjFooterResetBaseButton(), null);
			this.add(getjFooterResetBaseToFactoryButton(), null);
			this.add(getjFooterResetBaseAdminPassButton(), null);
			this.add(getjFooterSipDectUnregisterButton(), null);
			this.add(getjFooterSipDectResetHandsetButton(), null);
			this.add(getjFooterSipDectUnregisterAllHandsetsButton(), null);
			this.add(getjFooterSipDectResetAllHandsetsButton(), null);
			this.add(getjFooterActivateVoicemailServerButton(), null);
			this.add(getjFooterSynchronizeButton(), null);
			this.add(getjFooterRenewButton(), null);
			this.add(getjFooterAlternateBootButton(), null);
			this.add(getjFooterClearDynLocButton(), null);
			this.add(getjFooterClearSelLocButton(), null);
			this.add(getjFooterTestLocApiButton(), null);
			this.add(getjFooterCloseLocApiButton(), null);
			
			// Set Debug Level is the last action button before Print and Save.
			this.add(getjFooterSetDebugLevelButton(), null);
			
			
			// Order is important: Print and Save are added last.
			this.add(getjFooterPrintButton(), null);
			this.add(getjFooterSaveButton(), null);
		}

		/**
		 * Returns the button, creating it on first use
		 */
		private JButton getjFooterTrunkTristateButton()
		{
			// Trunk tristate button. Its action command is "TristateTrunk" and its label comes
			// from ViewsProp key InfoTrunk.35. handleButtonStateChanged shows it only for panels
			// whose canTristateTrunk() is true, and only while the session counts as online.
			if (jFooterTrunkTristateButton == null) 
			{
				try 
				{
					jFooterTrunkTristateButton = new JButton();
					// Unlike the other buttons, its component name is the footer's class name
					// rather than the field's name.
					jFooterTrunkTristateButton.setName("SSAInfoPanelFooter");
					jFooterTrunkTristateButton.setActionCommand("TristateTrunk");
					jFooterTrunkTristateButton.setText(ViewsProp.getString("InfoTrunk.35"));
					jFooterTrunkTristateButton.addActionListener(new MainSplitPaneClosure(this));
						// Alt+B; the Back and Blank mode buttons are given the same mnemonic.
						jFooterTrunkTristateButton.setMnemonic(KeyEvent.VK_B);
						jFooterTrunkTristateButton.setVisible(false);

				}
				catch (Throwable e) 
				{
					// Creation errors are only logged. The field then keeps whatever was assigned
					// before the failure, and the getter returns it.
					logger.severe("Can't create 'TristateTrunk' button in footer: " + e.getLocalizedMessage());
				}
			}
			return jFooterTrunkTristateButton;

		}

		/**
		 * Returns the button, creating it on first use
		 */
		private JButton getjFooterBackButton()
		{
			// Back button, action command "Back". Its visibility depends only on the panel's
			// canBack() and its enabled state on isBackPossible(); the session state plays no
			// part.
			if (jFooterBackButton == null) 
			{
				try 
				{
					jFooterBackButton = new JButton();
					jFooterBackButton.setName("jFooterBackButton");
					jFooterBackButton.setActionCommand("Back");
					jFooterBackButton.setText(MainProp.getString("MainSplitPane.10"));
					jFooterBackButton.addActionListener(new MainSplitPaneClosure2(this));
						jFooterBackButton.setMnemonic(KeyEvent.VK_B);
						jFooterBackButton.setVisible(false);

				}
				catch (Throwable e) 
				{
					logger.severe("Can't create 'Back' button in footer: " + e.getLocalizedMessage());
				}
			}
			return jFooterBackButton;
		}

		/**
		 * Returns the button, creating it on first use
		 */
		private JButton getjFooterConferenceDetailsButton()
		{
			// Conference details button, action command "ConfDetails", Alt+O. Shown when the
			// panel's canConferenceDetails() is true, in any session state.
			if (jFooterConferenceDetailsButton == null) 
			{
				try 
				{
					jFooterConferenceDetailsButton = new JButton();
					jFooterConferenceDetailsButton.setName("jFooterConferenceDetailsButton");
					jFooterConferenceDetailsButton.setActionCommand("ConfDetails");
					jFooterConferenceDetailsButton.setText(MainProp.getString("MainSplitPane.15"));
					jFooterConferenceDetailsButton.addActionListener(new MainSplitPaneClosure3(this));
						jFooterConferenceDetailsButton.setMnemonic(KeyEvent.VK_O);
						jFooterConferenceDetailsButton.setVisible(false);				

				}
				catch (Throwable e) 
				{
					logger.severe("Can't create 'Conference Details' button in footer: " + e.getLocalizedMessage());
				}
			}
			return jFooterConferenceDetailsButton;
		}

		/**
		 * Returns the button, creating it on first use
		 */
		private JButton getjFooterCallDetailsButton()
		{
			// Call details button, action command "CallDetails", Alt+C. Shown when the panel's
			// canCallDetails() is true, in any session state.
			if (jFooterCallDetailsButton == null) 
			{
				try 
				{
					jFooterCallDetailsButton = new JButton();
					jFooterCallDetailsButton.setName("jFooterCallDetailsButton");
					jFooterCallDetailsButton.setActionCommand("CallDetails");
					jFooterCallDetailsButton.setText(MainProp.getString("MainSplitPane.20"));
					jFooterCallDetailsButton.addActionListener(new MainSplitPaneClosure4(this));

						jFooterCallDetailsButton.setMnemonic(KeyEvent.VK_C);
						jFooterCallDetailsButton.setVisible(false);
				}
				catch (Throwable e) 
				{
					logger.severe("Can't create 'Call Details' button in footer: " + e.getLocalizedMessage());
				}
			}
			return jFooterCallDetailsButton;
		}


		/**
		 * Returns the button, creating it on first use
		 */
		private JButton getjFooterDeleteAllButton()
		{
			// Delete-all button, action command "DeleteAll", Alt+A. Shown only when the panel's
			// canDeleteAll() is true and the session counts as online.
			if (jFooterDeleteAllButton == null) 
			{
				try 
				{
					jFooterDeleteAllButton = new JButton();
					jFooterDeleteAllButton.setName("jFooterDeleteAllButton");
					jFooterDeleteAllButton.setActionCommand("DeleteAll");
					jFooterDeleteAllButton.setText(MainProp.getString("MainSplitPane.25"));
					jFooterDeleteAllButton.addActionListener(new MainSplitPaneClosure5(this));
						jFooterDeleteAllButton.setMnemonic(KeyEvent.VK_A);
						jFooterDeleteAllButton.setVisible(false);

				}
				catch (Throwable e) 
				{
					logger.severe("Can't create 'Delete all' button in footer: " + e.getLocalizedMessage());
				}
			}
			return jFooterDeleteAllButton;
		}

		/**
		 * Returns the button, creating it on first use
		 */
		private JButton getjFooterTraceAllButton()
		{
			// Trace-all button, action command "TraceAll". Shown when the panel's canTraceAll() is
			// true and the session is online or a log file is open.
			if (jFooterTraceAllButton == null) 
			{
				try {
					jFooterTraceAllButton = new JButton();
					jFooterTraceAllButton.setName("jFooterTraceAllButton");
					jFooterTraceAllButton.setActionCommand("TraceAll");
					jFooterTraceAllButton.setText(MainProp.getString("MainSplitPane.30"));
					jFooterTraceAllButton.addActionListener(new MainSplitPaneClosure6(this));

				jFooterTraceAllButton.setMnemonic(KeyEvent.VK_A);
				jFooterTraceAllButton.setVisible(false);
				}
			    catch (Throwable e) 
			    {
				    logger.severe("Can't create 'Trace all' button in footer: " + e.getLocalizedMessage());
			    }
				}
				return jFooterTraceAllButton;
			 }

		/** Return the Clear Trace JButton property value. */
		private JButton getjFooterTraceClearButton() {
			// Trace-clear button, action command "TraceClear", Alt+C. Shown when the panel allows
			// it and the session is online or a log file is open.
			if (jFooterTraceClearButton == null) {
				try {
					// Trace Clear
					jFooterTraceClearButton = new JButton();
					jFooterTraceClearButton.setName("jFooterTraceClearButton");
					jFooterTraceClearButton.setActionCommand("TraceClear");
					jFooterTraceClearButton.setText(MainProp.getString("MainSplitPane.504"));
					jFooterTraceClearButton.addActionListener(new MainSplitPaneClosure7(this));
					jFooterTraceClearButton.setMnemonic(KeyEvent.VK_C);
					jFooterTraceClearButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Trace Clear' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterTraceClearButton;
		}

		/** Return the Delete JButton property value. */
		private JButton getjFooterDeleteButton() {
			// Delete button. No action command is set, so AbstractButton reports the button text
			// as the command. Shown only when the panel's canDelete() is true and the session
			// counts as online.
			if (jFooterDeleteButton == null) {
				try {
					// Delete
					jFooterDeleteButton = new JButton();
					jFooterDeleteButton.setName("jFooterDeleteButton");
					jFooterDeleteButton.setText(MainProp.getString("MainSplitPane.34"));
					jFooterDeleteButton.addActionListener(new MainSplitPaneClosure8(this));
					jFooterDeleteButton.setMnemonic(KeyEvent.VK_D);
					jFooterDeleteButton.setVisible(false);
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Delete' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterDeleteButton;
		}

		/** Return the Trace JButton property value. */
		private JButton getjFooterTraceButton() {
			// Trace button, action command "Trace", Alt+T. Shown when the panel's canTrace() is
			// true and the session is online or a log file is open.
			if (jFooterTraceButton == null) {
				try {
					jFooterTraceButton = new JButton();
					jFooterTraceButton.setName("jFooterTraceButton");
					jFooterTraceButton.setActionCommand("Trace");
					jFooterTraceButton.setText(MainProp.getString("MainSplitPane.39"));
					jFooterTraceButton.addActionListener(new MainSplitPaneClosure9(this));
					jFooterTraceButton.setMnemonic(KeyEvent.VK_T);
					jFooterTraceButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Trace' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterTraceButton;
		}

		/** Return the Disconnect JButton property value. */
		private JButton getjFooterDisconnectButton() {
			// Disconnect button, action command "Disconnect", Alt+D. Shown only when the panel's
			// canDisconnect() is true and the session counts as online.
			if (jFooterDisconnectButton == null) {
				try {
					// Disconnect
					jFooterDisconnectButton = new JButton();
					jFooterDisconnectButton.setName("jFooterDisconnectButton");
					jFooterDisconnectButton.setActionCommand("Disconnect");
					jFooterDisconnectButton.setText(MainProp.getString("MainSplitPane.44"));
					jFooterDisconnectButton.addActionListener(new MainSplitPaneClosure10(this));
					jFooterDisconnectButton.setMnemonic(KeyEvent.VK_D);
					jFooterDisconnectButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Disconnect' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterDisconnectButton;
		}

		/** Return the Meta PauseResume JButton property value. */
		private JButton getjFooterPauseResumeButton() {
			// Pause/resume button. Its text starts from one resource string and is later swapped
			// by setPauseMode. showNewInfoPanel resets it to the non-paused text for every newly
			// shown panel. Shown only online.
			if (jFooterPauseResumeButton == null) {
				try {
					// Pause
					jFooterPauseResumeButton = new JButton();
					jFooterPauseResumeButton.setName("jFooterPauseResumeButton");
					jFooterPauseResumeButton.setActionCommand("Pause");
					jFooterPauseResumeButton.setText(MainProp.getString("MainSplitPane.49"));
					jFooterPauseResumeButton.addActionListener(new MainSplitPaneClosure11(this));
					jFooterPauseResumeButton.setMnemonic(KeyEvent.VK_P);
					jFooterPauseResumeButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Pause/Resume' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterPauseResumeButton;
		}

		/** Return the Ping JButton property value. */
		private JButton getjFooterPingButton() {
			// Ping button, action command "Ping", Alt+I. Shown only when the panel's canPing() is
			// true and the session counts as online.
			if (jFooterPingButton == null) {
				try {
					// Ping
					jFooterPingButton = new JButton();
					jFooterPingButton.setName("jFooterPingButton");
					jFooterPingButton.setActionCommand("Ping");
					jFooterPingButton.setText(MainProp.getString("MainSplitPane.9"));
					jFooterPingButton.addActionListener(new MainSplitPaneClosure12(this));
					jFooterPingButton.setMnemonic(KeyEvent.VK_I);
					jFooterPingButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Ping' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterPingButton;
		}

		/** Return the Print JButton property value. */
		private JButton getjFooterPrintButton() {
			// Print button, action command "Print". Added last but one in the constructor and
			// shown whenever the panel's canPrint() is true.
			if (jFooterPrintButton == null) {
				try {
					jFooterPrintButton = new JButton();
					jFooterPrintButton.setName("jFooterPrintButton");
					jFooterPrintButton.setActionCommand("Print");
					jFooterPrintButton.setText(MainProp.getString("MainSplitPane.8"));
					jFooterPrintButton.addActionListener(new MainSplitPaneClosure13(this));
					jFooterPrintButton.setMnemonic(KeyEvent.VK_P);
					jFooterPrintButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Print' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterPrintButton;
		}

		/** Return the Refresh JButton property value. */
		private JButton getjFooterRefreshButton() {
			// Refresh button. Unlike most buttons it starts visible, until
			// handleButtonStateChanged applies canRefresh() together with the online-or-log-file
			// condition.
			if (jFooterRefreshButton == null) {
				try {
					// Refresh
					jFooterRefreshButton = new JButton();
					jFooterRefreshButton.setName("jFooterRefreshButton");
					jFooterRefreshButton.setActionCommand("Refresh");
					jFooterRefreshButton.setText(MainProp.getString("MainSplitPane.64"));
					jFooterRefreshButton.addActionListener(new MainSplitPaneClosure14(this));
					jFooterRefreshButton.setMnemonic(KeyEvent.VK_R);
					jFooterRefreshButton.setVisible(true); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Refresh' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterRefreshButton;
		}

		/** Return the Reset JButton property value. */
		private JButton getjFooterResetButton() {
			// Reset button. It also starts visible; once a panel is shown it appears only when
			// canReset() is true and the session counts as online.
			if (jFooterResetButton == null) {
				try {
					// Reset
					jFooterResetButton = new JButton();
					jFooterResetButton.setName("jFooterResetButton");
					jFooterResetButton.setActionCommand("Reset");
					jFooterResetButton.setText(MainProp.getString("MainSplitPane.71"));
					jFooterResetButton.addActionListener(new MainSplitPaneClosure15(this));
					jFooterResetButton.setMnemonic(KeyEvent.VK_R);
					jFooterResetButton.setVisible(true); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Reset' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterResetButton;
		}

		/** Return the SAVE JButton property value. */
		private JButton getjFooterSaveButton() {
			// Save button. Its action command is "SaveAs" rather than "Save". Added last, so it
			// ends the row, and shown whenever the panel's canSave() is true.
			if (jFooterSaveButton == null) {
				try {
					jFooterSaveButton = new JButton();
					jFooterSaveButton.setName("jFooterSaveButton");
					jFooterSaveButton.setActionCommand("SaveAs");
					jFooterSaveButton.setText(MainProp.getString("MainSplitPane.74"));
					jFooterSaveButton.addActionListener(new MainSplitPaneClosure16(this));
					jFooterSaveButton.setMnemonic(KeyEvent.VK_S);
					jFooterSaveButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Save' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterSaveButton;
		}

		/** Return the TimeMode JButton property value. */
		private JButton getjFooterTimeModeButton() {
			// Time mode button. No text is set here: setRelativTimeMode writes the text together
			// with the flag.
			if (jFooterTimeModeButton == null) {
				try {
					jFooterTimeModeButton = new JButton();
					jFooterTimeModeButton.setName("jFooterTimeModeButton");
					jFooterTimeModeButton.setActionCommand("TimeMode");
					// if US then relative else standard
					if (Locale.getDefault().getISO3Country().equals("USA")) {
						setRelativTimeMode(true);
					} else {
						setRelativTimeMode(false);
					}
					jFooterTimeModeButton.addActionListener(new MainSplitPaneClosure17(this));
					jFooterTimeModeButton.setMnemonic(KeyEvent.VK_T);
					jFooterTimeModeButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'TimeMode' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterTimeModeButton;
		}

		/** Return the BlankMode JButton property value. */
		private JButton getjFooterBlankModeButton() {
			// Blank mode button. setBlankMode(true) sets both the initial flag and the matching
			// text. It needs the field assigned on the line before.
			if (jFooterBlankModeButton == null) {
				try {
					jFooterBlankModeButton = new JButton();
					jFooterBlankModeButton.setName("jFooterBlankModeButton");
					jFooterBlankModeButton.setActionCommand("BlankMode");
					setBlankMode(true);
					jFooterBlankModeButton.addActionListener(new MainSplitPaneClosure18(this));
					jFooterBlankModeButton.setMnemonic(KeyEvent.VK_B);
					jFooterBlankModeButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'BlankMode' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterBlankModeButton;
		}

		/** Return the SUMMARY JButton property value. */
		private JButton getjFooterSummaryOnlyButton() {
			// Summary-only button, action command "SummaryOnly", Alt+S. Shown whenever the panel's
			// canSummaryOnly() is true, in any session state.
			if (jFooterSummaryOnlyButton == null) {
				try {
					jFooterSummaryOnlyButton = new JButton();
					jFooterSummaryOnlyButton.setText(MainProp.getString("MainSplitPane.86"));//$NON-NLS-1$
					jFooterSummaryOnlyButton.setName("jFooterSummaryOnlyButton");
					jFooterSummaryOnlyButton.setActionCommand("SummaryOnly");
					jFooterSummaryOnlyButton.addActionListener(new MainSplitPaneClosure19(this));
					jFooterSummaryOnlyButton.setMnemonic(KeyEvent.VK_S);
					jFooterSummaryOnlyButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Summary Only' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterSummaryOnlyButton;
		}

		/** Return the FULL DETAILS JButton property value. */
		private JButton getjFooterFullDetailsButton() {
			// Full-details button, action command "FullDetails", Alt+F. Shown whenever the panel's
			// canFullDetails() is true, in any session state.
			if (jFooterFullDetailsButton == null) {
				try {
					jFooterFullDetailsButton = new JButton();
					jFooterFullDetailsButton.setText(MainProp.getString("MainSplitPane.493"));//$NON-NLS-1$
					jFooterFullDetailsButton.setName("jFooterFullDetailsButton");
					jFooterFullDetailsButton.setActionCommand("FullDetails");
					jFooterFullDetailsButton.addActionListener(new MainSplitPaneClosure20(this));
					jFooterFullDetailsButton.setMnemonic(KeyEvent.VK_F);
					jFooterFullDetailsButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Full Details' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterFullDetailsButton;
		}

		/** Return the DetailsMode JButton property value. */
		private JButton getjFooterDetailsModeButton() {
			// Details mode button. setDetailsMode(false) gives it its initial text and clears the
			// flag. The outer class's setDetailsButtonText also resets the mode through this
			// footer.
			if (jFooterDetailsButton == null) {
				try {
					jFooterDetailsButton = new JButton();
					jFooterDetailsButton.setName("jFooterDetailsButton");
					jFooterDetailsButton.setActionCommand("DetailsMode");
					setDetailsMode(false);
					jFooterDetailsButton.addActionListener(new MainSplitPaneClosure21(this));
					jFooterDetailsButton.setMnemonic(KeyEvent.VK_D);
					jFooterDetailsButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Details' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterDetailsButton;
		}

		/** Return the SELECT JButton property value. */
		private JButton getjFooterSelectButton() {
			// Select button, action command "Select", Alt+S. Shown whenever the panel's
			// canSelect() is true, in any session state.
			if (jFooterSelectButton == null) {
				try {
					jFooterSelectButton = new JButton();
					jFooterSelectButton.setName("jFooterSelectButton");
					jFooterSelectButton.setActionCommand("Select");
					jFooterSelectButton.setText(MainProp.getString("MainSplitPane.505"));
					jFooterSelectButton.addActionListener(new MainSplitPaneClosure22(this));
					jFooterSelectButton.setMnemonic(KeyEvent.VK_S);
					jFooterSelectButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Select' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterSelectButton;
		}

		/** Return the Abandoned Calls JButton property value. */
		private JButton getjFooterAbandonedCallsButton() {
			// Abandoned-calls button, action command "AbandonedCalls". Shown when the panel allows
			// it and the session is online or a log file is open.
			if (jFooterAbandonedCallsButton == null) {
				try {
					// Abandoned Calls
					jFooterAbandonedCallsButton = new JButton();
					jFooterAbandonedCallsButton.setName("jFooterAbandonedCallsButton");
					jFooterAbandonedCallsButton.setActionCommand("AbandonedCalls");
					jFooterAbandonedCallsButton.setText(MainProp.getString("MainSplitPane.506"));
					jFooterAbandonedCallsButton.addActionListener(new MainSplitPaneClosure23(this));
					jFooterAbandonedCallsButton.setMnemonic(KeyEvent.VK_A);
					jFooterAbandonedCallsButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Abandoned Calls' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterAbandonedCallsButton;
		}

		/** Return the Clear Abandoned Calls JButton property value. */
		private JButton getjFooterClearAbandonedCallsButton() {
			// Clear-abandoned-calls button. Shown when the panel allows it and the session is
			// online or a log file is open.
			if (jFooterClearAbandonedCallsButton == null) {
				try {
					// Clear Abandoned Calls
					jFooterClearAbandonedCallsButton = new JButton();
					jFooterClearAbandonedCallsButton.setName("jFooterClearAbandonedCallsButton");
					jFooterClearAbandonedCallsButton.setActionCommand("ClearAbandonedCalls");
					jFooterClearAbandonedCallsButton.setText(MainProp.getString("MainSplitPane.507"));
					jFooterClearAbandonedCallsButton.addActionListener(new MainSplitPaneClosure24(this));
					jFooterClearAbandonedCallsButton.setMnemonic(KeyEvent.VK_C);
					jFooterClearAbandonedCallsButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Clear Abandoned Calls' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterClearAbandonedCallsButton;
		}

		private JButton getjFooterMembershipButton() {
			// Membership button, action command "Membership", Alt+M. Its visibility depends only
			// on the panel's canMembership().
			if (jFooterMembershipButton == null) {
				try {
					jFooterMembershipButton = new JButton();
					jFooterMembershipButton.setName("jFooterMembershipButton");
					jFooterMembershipButton.setActionCommand("Membership");
					jFooterMembershipButton.setText(MainProp.getString("MainSplitPane.517"));//$NON-NLS-1$
					jFooterMembershipButton.addActionListener(new MainSplitPaneClosure25(this));
					jFooterMembershipButton.setMnemonic(KeyEvent.VK_M);
					jFooterMembershipButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Membership' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterMembershipButton;
		}

		private JButton getjFooterConflictsButton() {
			// Conflicts button, action command "Conflicts", Alt+C. Its visibility depends only on
			// the panel's canConflicts().
			if (jFooterConflictsButton == null) {
				try {
					jFooterConflictsButton = new JButton();
					jFooterConflictsButton.setName("jFooterConflictsButton");
					jFooterConflictsButton.setActionCommand("Conflicts");
					jFooterConflictsButton.setText(MainProp.getString("MainSplitPane.518"));//$NON-NLS-1$
					jFooterConflictsButton.addActionListener(new MainSplitPaneClosure26(this));
					jFooterConflictsButton.setMnemonic(KeyEvent.VK_C);
					jFooterConflictsButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Conflicts' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterConflictsButton;
		}

		private JButton getjFooterAlarmHistoryButton() {
			// Alarm-history button, action command "AlarmHistory". Shown when the panel allows it
			// and the session is online or a log file is open.
			if (jFooterAlarmHistoryButton == null) {
				try {
					jFooterAlarmHistoryButton = new JButton();
					jFooterAlarmHistoryButton.setName("jFooterAlarmHistoryButton");
					jFooterAlarmHistoryButton.setActionCommand("AlarmHistory");
					jFooterAlarmHistoryButton.setText(MainProp.getString("MainSplitPane.519"));//$NON-NLS-1$
					jFooterAlarmHistoryButton.addActionListener(new MainSplitPaneClosure27(this));
					jFooterAlarmHistoryButton.setMnemonic(KeyEvent.VK_A);
					jFooterAlarmHistoryButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Alarm History' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterAlarmHistoryButton;
		}

		private JButton getjFooterClearAlarmHistoryButton() {
			// Clear-alarm-history button. Shown when the panel allows it and the session is online
			// or a log file is open.
			if (jFooterClearAlarmHistoryButton == null) {
				try {
					jFooterClearAlarmHistoryButton = new JButton();
					jFooterClearAlarmHistoryButton.setName("jFooterClearAlarmHistoryButton");
					jFooterClearAlarmHistoryButton.setActionCommand("ClearAlarmHistory");
					jFooterClearAlarmHistoryButton.setText(MainProp.getString("MainSplitPane.520"));//$NON-NLS-1$
					jFooterClearAlarmHistoryButton.addActionListener(new MainSplitPaneClosure28(this));
					jFooterClearAlarmHistoryButton.setMnemonic(KeyEvent.VK_C);
					jFooterClearAlarmHistoryButton.setVisible(false); // POP
				} catch (java.lang.Throwable e) {
					logger.severe("Can't create 'Clear Alarm History' button in footer: " + e.getLocalizedMessage()); // $NON-NLS-1$
				}
			}
			return jFooterClearAlarmHistoryButton;
		}

		/*-----------------------------------------------------------------------------------------
			"ResetExtension" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterResetExtensionButton()
		{
			// Reset-extension button, action command "ResetExtension". The outer
			// setResetButtonText replaces its label for panels that need a different wording.
			// Shown only online.
			if(jFooterResetExtensionButton==null)
			{
				try
				{
					//Get instance
					jFooterResetExtensionButton=new JButton();
					jFooterResetExtensionButton.setName("jFooterResetExtensionButton");
					jFooterResetExtensionButton.setActionCommand("ResetExtension");
					jFooterResetExtensionButton.setText(MainProp.getString("MainSplitPane.7"));
					jFooterResetExtensionButton.addActionListener(new MainSplitPaneClosure29(this));
					jFooterResetExtensionButton.setMnemonic(KeyEvent.VK_R);
					jFooterResetExtensionButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Reset Extension' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterResetExtensionButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Shutdown" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterShutdownButton()
		{
			// Shutdown button, action command "Shutdown", Alt+S. Its label can be replaced through
			// setShutdownButtonText. Shown only when the panel allows it and the session counts as
			// online.
			if(jFooterShutdownButton==null)
			{
				try
				{
					//Get instance
					jFooterShutdownButton=new JButton();
					jFooterShutdownButton.setName("jFooterShutdownButton");
					jFooterShutdownButton.setActionCommand("Shutdown");
					jFooterShutdownButton.setText(MainProp.getString("MainSplitPane.70"));
					jFooterShutdownButton.addActionListener(new MainSplitPaneClosure30(this));
					jFooterShutdownButton.setMnemonic(KeyEvent.VK_S);
					jFooterShutdownButton.setVisible(false);
				}
				catch (java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Shutdown' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterShutdownButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Backup" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterBackupButton()
		{
			// Backup button, action command "Backup", Alt+B. Shown only when the panel's
			// canBackup() is true and the session counts as online.
			if(jFooterBackupButton==null)
			{
				try
				{
					//Get instance
					jFooterBackupButton=new JButton();
					jFooterBackupButton.setName("jFooterBackupButton");
					jFooterBackupButton.setActionCommand("Backup");
					jFooterBackupButton.setText(MainProp.getString("MainSplitPane.77"));
					jFooterBackupButton.addActionListener(new MainSplitPaneClosure31(this));
					jFooterBackupButton.setMnemonic(KeyEvent.VK_B);
					jFooterBackupButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Backup' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterBackupButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Restore" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterRestoreButton()
		{
			// Restore button, action command "Restore", Alt+R. Shown only when the panel's
			// canRestore() is true and the session counts as online.
			if(jFooterRestoreButton==null)
			{
				try
				{
					//Get instance
					jFooterRestoreButton=new JButton();
					jFooterRestoreButton.setName("jFooterRestoreButton");
					jFooterRestoreButton.setActionCommand("Restore");
					jFooterRestoreButton.setText(MainProp.getString("MainSplitPane.78"));
					jFooterRestoreButton.addActionListener(new MainSplitPaneClosure32(this));
					jFooterRestoreButton.setMnemonic(KeyEvent.VK_R);
					jFooterRestoreButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Restore' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterRestoreButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"UpgradeBin" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterUpgradeBinButton()
		{
			// Binary upgrade button, action command "UpgradeBin", Alt+U. Shown only when the panel
			// allows it and the session counts as online.
			if(jFooterUpgradeBinButton==null)
			{
				try
				{
					//Get instance
					jFooterUpgradeBinButton=new JButton();
					jFooterUpgradeBinButton.setName("jFooterUpgradeBinButton");
					jFooterUpgradeBinButton.setActionCommand("UpgradeBin");
					jFooterUpgradeBinButton.setText(MainProp.getString("MainSplitPane.79"));
					jFooterUpgradeBinButton.addActionListener(new MainSplitPaneClosure33(this));
					jFooterUpgradeBinButton.setMnemonic(KeyEvent.VK_U);
					jFooterUpgradeBinButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'UpgradeBin' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterUpgradeBinButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"UpgradeCfg" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterUpgradeCfgButton()
		{
			// Configuration upgrade button, action command "UpgradeCfg", Alt+P. Shown only when
			// the panel allows it and the session counts as online.
			if(jFooterUpgradeCfgButton==null)
			{
				try
				{
					//Get instance
					jFooterUpgradeCfgButton=new JButton();
					jFooterUpgradeCfgButton.setName("jFooterUpgradeCfgButton");
					jFooterUpgradeCfgButton.setActionCommand("UpgradeCfg");
					jFooterUpgradeCfgButton.setText(MainProp.getString("MainSplitPane.80"));
					jFooterUpgradeCfgButton.addActionListener(new MainSplitPaneClosure34(this));
					jFooterUpgradeCfgButton.setMnemonic(KeyEvent.VK_P);
					jFooterUpgradeCfgButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'UpgradeCfg' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterUpgradeCfgButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Restart" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterRestartButton()
		{
			// Restart button, action command "Restart". Its label can be replaced through
			// setRestartButtonText. Shown only when the panel allows it and the session counts as
			// online.
			if(jFooterRestartButton==null)
			{
				try
				{
					//Get instance
					jFooterRestartButton=new JButton();
					jFooterRestartButton.setName("jFooterRestartButton");
					jFooterRestartButton.setActionCommand("Restart");
					jFooterRestartButton.setText(MainProp.getString("MainSplitPane.73"));
					jFooterRestartButton.addActionListener(new MainSplitPaneClosure35(this));
					jFooterRestartButton.setMnemonic(KeyEvent.VK_R);
					jFooterRestartButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Restart' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterRestartButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Copy" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterCopyButton()
		{
			// Copy button, action command "Copy", Alt+C. Shown only when the panel's canCopy() is
			// true and the session counts as online.
			if(jFooterCopyButton==null)
			{
				try
				{
					//Get instance
					jFooterCopyButton=new JButton();
					jFooterCopyButton.setName("jFooterCopyButton");
					jFooterCopyButton.setActionCommand("Copy");
					jFooterCopyButton.setText(MainProp.getString("MainSplitPane.81"));
					jFooterCopyButton.addActionListener(new MainSplitPaneClosure36(this));
					jFooterCopyButton.setMnemonic(KeyEvent.VK_C);
					jFooterCopyButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Copy' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterCopyButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Format" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterFormatButton()
		{
			// Format button, action command "Format", Alt+F. Shown only when the panel's
			// canFormat() is true and the session counts as online.
			if(jFooterFormatButton==null)
			{
				try
				{
					//Get instance
					jFooterFormatButton=new JButton();
					jFooterFormatButton.setName("jFooterFormatButton");
					jFooterFormatButton.setActionCommand("Format");
					jFooterFormatButton.setText(MainProp.getString("MainSplitPane.82"));
					jFooterFormatButton.addActionListener(new MainSplitPaneClosure37(this));
					jFooterFormatButton.setMnemonic(KeyEvent.VK_F);
					jFooterFormatButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Format' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterFormatButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Clear Boot Flags" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterClearBootFlagsButton()
		{
			// Clear-boot-flags button, action command "ClearBootFlags", Alt+P. Shown only when the
			// panel allows it and the session counts as online.
			if(jFooterClearBootFlagsButton==null)
			{
				try
				{
					//Get instance
					jFooterClearBootFlagsButton=new JButton();
					jFooterClearBootFlagsButton.setName("jFooterClearBootFlagsButton");
					jFooterClearBootFlagsButton.setActionCommand("ClearBootFlags");
					jFooterClearBootFlagsButton.setText(MainProp.getString("MainSplitPane.90"));
					jFooterClearBootFlagsButton.addActionListener(new MainSplitPaneClosure38(this));
					jFooterClearBootFlagsButton.setMnemonic(KeyEvent.VK_P);
					jFooterClearBootFlagsButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Clear Boot Flags' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterClearBootFlagsButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			Panel "Change Admin State" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterChangeAdminStateButton()
		{
			// Change-admin-state button. Its label comes from ViewsProp key InfoTrunk.36 and can
			// be replaced through setChangeAdminStateButtonText. Shown only online.
			if(jFooterChangeAdminStateButton==null)
			{
				try
				{
					//Get instance
					jFooterChangeAdminStateButton=new JButton();
					jFooterChangeAdminStateButton.setName("jFooterChangeAdminStateButton");
					jFooterChangeAdminStateButton.setActionCommand("ChangeAdminState");
					jFooterChangeAdminStateButton.setText(ViewsProp.getString("InfoTrunk.36"));
					jFooterChangeAdminStateButton.addActionListener(new MainSplitPaneClosure39(this));
					jFooterChangeAdminStateButton.setMnemonic(KeyEvent.VK_H);
					jFooterChangeAdminStateButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Change Admin State' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterChangeAdminStateButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			Panel "Start/Stop" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterStartStopButton()
		{
			// Start/stop button. Its label comes from ViewsProp and can be replaced through
			// setStartStopButtonText as the state it toggles changes. Shown only online.
			if(jFooterStartStopButton==null)
			{
				try
				{
					//Get instance
					jFooterStartStopButton=new JButton();
					jFooterStartStopButton.setName("jFooterStartStopButton");
					jFooterStartStopButton.setActionCommand("StartStop");
					jFooterStartStopButton.setText(ViewsProp.getString("InfoDigitalTrunk.116"));
					jFooterStartStopButton.addActionListener(new MainSplitPaneClosure40(this));
					jFooterStartStopButton.setMnemonic(KeyEvent.VK_S);
					jFooterStartStopButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Start/Stop' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterStartStopButton;
		}

		/*-----------------------------------------------------------------------------------------
			Panel "Inject Error" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterInjectErrorButton()
		{
			// Inject-error button. Its action command is the string "InjecError" exactly, so
			// anything comparing the command must use that spelling. Shown only online.
			if(jFooterInjectErrorButton==null)
			{
				try
				{
					//Get instance
					jFooterInjectErrorButton=new JButton();
					jFooterInjectErrorButton.setName("jFooterInjectErrorButton");
					jFooterInjectErrorButton.setActionCommand("InjecError");
					jFooterInjectErrorButton.setText(ViewsProp.getString("InfoDigitalTrunk.118"));
					jFooterInjectErrorButton.addActionListener(new MainSplitPaneClosure41(this));
					jFooterInjectErrorButton.setMnemonic(KeyEvent.VK_I);
					jFooterInjectErrorButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Inbject Error' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterInjectErrorButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Unsubscribe Extension" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterUnsubscribeExtensionButton()
		{
			// Unsubscribe-extension button, action command "UnsubscribeExtension", Alt+U. Shown
			// only when the panel allows it and the session counts as online.
			if(jFooterUnsubscribeExtensionButton==null)
			{
				try
				{
					//Get instance
					jFooterUnsubscribeExtensionButton=new JButton();
					jFooterUnsubscribeExtensionButton.setName("jFooterUnsubscribeExtensionButton");
					jFooterUnsubscribeExtensionButton.setActionCommand("UnsubscribeExtension");
					jFooterUnsubscribeExtensionButton.setText(MainProp.getString("MainSplitPane.51"));
					jFooterUnsubscribeExtensionButton.addActionListener(new MainSplitPaneClosure42(this));
					jFooterUnsubscribeExtensionButton.setMnemonic(KeyEvent.VK_U);
					jFooterUnsubscribeExtensionButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Unsubscribe Extension' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterUnsubscribeExtensionButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Change Service Status" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterChangeServiceStatusButton()
		{
			// Change-service-status button. Its label comes from ViewsProp key InfoSSLVPN.20 and
			// can be replaced through setChangeServiceStatusButtonText. Shown only online.
			if(jFooterChangeServiceStatusButton==null)
			{
				try
				{
					//Get instance
					jFooterChangeServiceStatusButton=new JButton();
					jFooterChangeServiceStatusButton.setName("jFooterChangeServiceStatusButton");
					jFooterChangeServiceStatusButton.setActionCommand("ChangeServiceStatus");
					jFooterChangeServiceStatusButton.setText(ViewsProp.getString("InfoSSLVPN.20"));
					jFooterChangeServiceStatusButton.addActionListener(new MainSplitPaneClosure43(this));
					jFooterChangeServiceStatusButton.setMnemonic(KeyEvent.VK_S);
					jFooterChangeServiceStatusButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Change Service Status' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterChangeServiceStatusButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Test Alarm" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterTestAlarmButton()
		{
			// Test-alarm button, action command "TestAlarm", with a label from ViewsProp. Shown
			// only when the panel's canTestAlarm() is true and the session counts as online.
			if(jFooterTestAlarmButton==null)
			{
				try
				{
					//Get instance
					jFooterTestAlarmButton=new JButton();
					jFooterTestAlarmButton.setName("jFooterTestAlarmButton");
					jFooterTestAlarmButton.setActionCommand("TestAlarm");
					jFooterTestAlarmButton.setText(ViewsProp.getString("InfoAlarmService.1"));
					jFooterTestAlarmButton.addActionListener(new MainSplitPaneClosure44(this));
					jFooterTestAlarmButton.setMnemonic(KeyEvent.VK_T);
					jFooterTestAlarmButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Test ALarm' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterTestAlarmButton;
		}
		
		
		
		/*-----------------------------------------------------------------------------------------
			Sip Dect Base Station "Allow Registration" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterAllowRegButton()
		{
			// Allow-registration button for SIP DECT base stations, action command "AllowReg",
			// Alt+E. Shown only when the panel allows it and the session counts as online.
			if(jFooterAllowRegButton==null)
			{
				try
				{
					//Get instance
					jFooterAllowRegButton=new JButton();
					jFooterAllowRegButton.setName("jFooterAllowRegButton");
					jFooterAllowRegButton.setActionCommand("AllowReg");
					jFooterAllowRegButton.setText(ViewsProp.getString("InfoSipDectBaseStationList.4"));
					jFooterAllowRegButton.addActionListener(new MainSplitPaneClosure45(this));
					jFooterAllowRegButton.setMnemonic(KeyEvent.VK_E);
					jFooterAllowRegButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Sip Dect Allow Registration' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterAllowRegButton;
		}
		
		
		
		/*-----------------------------------------------------------------------------------------
			Sip Dect Base Station "Reset Base" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterResetBaseButton()
		{
			// Reset-base-station button, action command "ResetBaseStation", Alt+R. Shown only when
			// the panel allows it and the session counts as online.
			if(jFooterResetBaseButton==null)
			{
				try
				{
					//Get instance
					jFooterResetBaseButton=new JButton();
					jFooterResetBaseButton.setName("jFooterResetBaseButton");
					jFooterResetBaseButton.setActionCommand("ResetBaseStation");
					jFooterResetBaseButton.setText(ViewsProp.getString("InfoSipDectBaseStationList.5"));
					jFooterResetBaseButton.addActionListener(new MainSplitPaneClosure46(this));
					jFooterResetBaseButton.setMnemonic(KeyEvent.VK_R);
					jFooterResetBaseButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Sip Dect Reset Base' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterResetBaseButton;
		}
		
		
		
		/*-----------------------------------------------------------------------------------------
			Sip Dect Base Station "Reset Base To Factory" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterResetBaseToFactoryButton()
		{
			// Factory-reset button for a base station, action command "ResetBaseStationToFactory",
			// Alt+F. Shown only when the panel allows it and the session counts as online.
			if(jFooterResetBaseToFactoryButton==null)
			{
				try
				{
					//Get instance
					jFooterResetBaseToFactoryButton=new JButton();
					jFooterResetBaseToFactoryButton.setName("jFooterResetBaseToFactoryButton");
					jFooterResetBaseToFactoryButton.setActionCommand("ResetBaseStationToFactory");
					jFooterResetBaseToFactoryButton.setText(ViewsProp.getString("InfoSipDectBaseStationList.6"));
					jFooterResetBaseToFactoryButton.addActionListener(new MainSplitPaneClosure47(this));
					jFooterResetBaseToFactoryButton.setMnemonic(KeyEvent.VK_F);
					jFooterResetBaseToFactoryButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Sip Dect Reset Base To Factory' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterResetBaseToFactoryButton;
		}
		
		
		/*-----------------------------------------------------------------------------------------
			Sip Dect Base Station "Reset Base Admin Pass" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterResetBaseAdminPassButton()
		{
			// Admin-password reset button for a base station, action command "ResetBaseAdminPass",
			// Alt+A. Shown only when the panel allows it and the session counts as online.
			if(jFooterResetBaseAdminPassButton==null)
			{
				try
				{
					//Get instance
					jFooterResetBaseAdminPassButton=new JButton();
					jFooterResetBaseAdminPassButton.setName("jFooterResetBaseAdminPassButton");
					jFooterResetBaseAdminPassButton.setActionCommand("ResetBaseAdminPass");
					jFooterResetBaseAdminPassButton.setText(ViewsProp.getString("InfoSipDectBaseStationList.7"));
					jFooterResetBaseAdminPassButton.addActionListener(new MainSplitPaneClosure48(this));
					jFooterResetBaseAdminPassButton.setMnemonic(KeyEvent.VK_A);
					jFooterResetBaseAdminPassButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Sip Dect Reset Base Admin Pass' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterResetBaseAdminPassButton;
		}


        /**
         * Unregister button in the panel footer.
         */
        private JButton jFooterSipDectUnregisterHandsetButton = null;

        private JButton getjFooterSipDectUnregisterButton() {
            // Unregister-handset button. Its field is declared just above, after the constructor
            // that nulls it. Action command "UnregisterHandset", Alt+T. Shown only online.
            if (jFooterSipDectUnregisterHandsetButton == null) {
                try {
                    jFooterSipDectUnregisterHandsetButton = new JButton();
                    jFooterSipDectUnregisterHandsetButton.setName("jFooterSipDectUnregisterHandsetButton");
                    jFooterSipDectUnregisterHandsetButton.setActionCommand("UnregisterHandset");
                    jFooterSipDectUnregisterHandsetButton.setText(ViewsProp.getString("InfoSipDectBaseStationStatus.17"));
                    jFooterSipDectUnregisterHandsetButton.addActionListener(new MainSplitPaneClosure49(this));
                    jFooterSipDectUnregisterHandsetButton.setMnemonic(KeyEvent.VK_T);
                    jFooterSipDectUnregisterHandsetButton.setVisible(false);
                } catch (Throwable e) {
                    logger.severe(
                            "Can't create 'Sip Dect Unregister Handset' button in footer: " + e.getLocalizedMessage());
                }
            }
            return jFooterSipDectUnregisterHandsetButton;
        }

        /**
         * Reset button in the panel footer.
         */
        private JButton jFooterSipDectResetHandsetButton = null;

        private JButton getjFooterSipDectResetHandsetButton() {
            // Reset-handset button, action command "ResetHandset", Alt+G. Shown only when the
            // panel's canResetHandset() is true and the session counts as online.
            if (jFooterSipDectResetHandsetButton == null) {
                try {
                    jFooterSipDectResetHandsetButton = new JButton();
                    jFooterSipDectResetHandsetButton.setName("jFooterSipDectResetHandsetButton");
                    jFooterSipDectResetHandsetButton.setActionCommand("ResetHandset");
                    jFooterSipDectResetHandsetButton.setText(ViewsProp.getString("InfoSipDectBaseStationStatus.18"));
                    jFooterSipDectResetHandsetButton.addActionListener(new MainSplitPaneClosure50(this));
                    jFooterSipDectResetHandsetButton.setMnemonic(KeyEvent.VK_G);
                    jFooterSipDectResetHandsetButton.setVisible(false);
                } catch (Throwable e) {
                    logger.severe("Can't create 'Sip Dect Reset Handset' button in footer: " + e.getLocalizedMessage());
                }
            }
            return jFooterSipDectResetHandsetButton;
        }

        /**
         * Unregister All button in the panel footer.
         */
        private JButton jFooterSipDectUnregisterAllHandsetsButton = null;

        private JButton getjFooterSipDectUnregisterAllHandsetsButton() {
            // Unregister-all-handsets button, action command "UnregisterAllHandsets", Alt+Y. Shown
            // only when the panel allows it and the session counts as online.
            if (jFooterSipDectUnregisterAllHandsetsButton == null) {
                try {
                    jFooterSipDectUnregisterAllHandsetsButton = new JButton();
                    jFooterSipDectUnregisterAllHandsetsButton.setName("jFooterSipDectUnregisterAllHandsetsButton");
                    jFooterSipDectUnregisterAllHandsetsButton.setActionCommand("UnregisterAllHandsets");
                    jFooterSipDectUnregisterAllHandsetsButton.setText(ViewsProp.getString("InfoSipDectBaseStationStatus.20"));
                    jFooterSipDectUnregisterAllHandsetsButton.addActionListener(new MainSplitPaneClosure51(this));
                    jFooterSipDectUnregisterAllHandsetsButton.setMnemonic(KeyEvent.VK_Y);
                    jFooterSipDectUnregisterAllHandsetsButton.setVisible(false);
                } catch (Throwable e) {
                    logger.severe("Can't create 'Sip Dect Unregister AllHandsets' button in footer: " + e.getLocalizedMessage());
                }
            }
            return jFooterSipDectUnregisterAllHandsetsButton;
        }

        /**
         * Reset All button in the panel footer.
         */
        private JButton jFooterSipDectResetAllHandsetsButton = null;

        private JButton getjFooterSipDectResetAllHandsetsButton() {
            // Reset-all-handsets button, action command "ResetAllHandsets", Alt+H. Shown only when
            // the panel allows it and the session counts as online.
            if (jFooterSipDectResetAllHandsetsButton == null) {
                try {
                    jFooterSipDectResetAllHandsetsButton = new JButton();
                    jFooterSipDectResetAllHandsetsButton.setName("jFooterSipDectResetAllHandsetsButton");
                    jFooterSipDectResetAllHandsetsButton.setActionCommand("ResetAllHandsets");
                    jFooterSipDectResetAllHandsetsButton.setText(ViewsProp.getString("InfoSipDectBaseStationStatus.21"));
                    jFooterSipDectResetAllHandsetsButton.addActionListener(new MainSplitPaneClosure52(this));
                    jFooterSipDectResetAllHandsetsButton.setMnemonic(KeyEvent.VK_H);
                    jFooterSipDectResetAllHandsetsButton.setVisible(false);
                } catch (Throwable e) {
                    logger.severe(
                            "Can't create 'Sip Dect Reset All Handsets' button in footer: " + e.getLocalizedMessage());
                }
            }
            return jFooterSipDectResetAllHandsetsButton;
        }

        /**
         * Activate button in the panel footer (Voicemail).
         */
        private JButton jFooterActivateVoicemailServerButton = null;

        private JButton getjFooterActivateVoicemailServerButton() {
            // Voicemail server activation button, action command "ActivateServer", Alt+A. Shown
            // only when the panel allows it and the session counts as online.
            if (jFooterActivateVoicemailServerButton == null) {
                try {
                    jFooterActivateVoicemailServerButton = new JButton();
                    jFooterActivateVoicemailServerButton.setName("jFooterActivateVoicemailServerButton");
                    jFooterActivateVoicemailServerButton.setActionCommand("ActivateServer");
                    jFooterActivateVoicemailServerButton.setText(ViewsProp.getString("InfoVoicemailState.52"));
                    jFooterActivateVoicemailServerButton.addActionListener(new MainSplitPaneClosure53(this));
                    jFooterActivateVoicemailServerButton.setMnemonic(KeyEvent.VK_A);
                    jFooterActivateVoicemailServerButton.setVisible(false);
                } catch (Throwable e) {
                    logger.severe(
                            "Can't create 'Activate Server' button in footer: " + e.getLocalizedMessage());
                }
            }
            return jFooterActivateVoicemailServerButton;
        }


        /**
         * Synchronize button in the panel footer.
         */
        private JButton jFooterSynchronizeButton = null;

        private JButton getjFooterSynchronizeButton() {
            // Synchronize button, action command "Synchronize", Alt+S. Shown only when the panel's
            // canSynchronize() is true and the session counts as online.
            if (jFooterSynchronizeButton == null) {
                try {
                    jFooterSynchronizeButton = new JButton();
                    jFooterSynchronizeButton.setName("jFooterSynchronizeButton");
                    jFooterSynchronizeButton.setActionCommand("Synchronize");
                    jFooterSynchronizeButton.setText(MainProp.getString("MainSplitPane.130"));
                    jFooterSynchronizeButton.addActionListener(new MainSplitPaneClosure54(this));
                    jFooterSynchronizeButton.setMnemonic(KeyEvent.VK_S);
                    jFooterSynchronizeButton.setVisible(false);
                } catch (Throwable e) {
                    logger.severe("Can't create 'Synchronize' button in footer: " + e.getLocalizedMessage());
                }
            }
            return jFooterSynchronizeButton;
        }

        /**
         * SwitchToPrimary button in the panel footer.
         */
        private JButton jFooterSwitchToPrimaryButton = null;

        private JButton getjFooterSwitchToPrimaryButton() {
            // Switch-to-primary button, action command "SwitchToPrimary". Added after the
            // inject-error button in the constructor, so it sits earlier in the row than its
            // declaration suggests.
            if (jFooterSwitchToPrimaryButton == null) {
                try {
                    jFooterSwitchToPrimaryButton = new JButton();
                    jFooterSwitchToPrimaryButton.setName("jFooterSwitchToPrimaryButton");
                    jFooterSwitchToPrimaryButton.setActionCommand("SwitchToPrimary");
                    jFooterSwitchToPrimaryButton.setText(MainProp.getString("MainSplitPane.52"));
                    jFooterSwitchToPrimaryButton.addActionListener(new MainSplitPaneClosure55(this));
                    jFooterSwitchToPrimaryButton.setMnemonic(KeyEvent.VK_U);
                    jFooterSwitchToPrimaryButton.setVisible(false);
                } catch (Throwable e) {
                    logger.severe("Can't create 'Switch to Primary' button in footer: " + e.getLocalizedMessage());
                }
            }
            return jFooterSwitchToPrimaryButton;
        }

        /**
         * SwitchToBackup button in the panel footer.
         */
        private JButton jFooterSwitchToBackupButton = null;

        private JButton getjFooterSwitchToBackupButton() {
            // Switch-to-backup button, action command "SwitchToBackup". Placed directly after
            // switch-to-primary in the row; shown only online.
            if (jFooterSwitchToBackupButton == null) {
                try {
                    jFooterSwitchToBackupButton = new JButton();
                    jFooterSwitchToBackupButton.setName("jFooterSwitchToBackupButton");
                    jFooterSwitchToBackupButton.setActionCommand("SwitchToBackup");
                    jFooterSwitchToBackupButton.setText(MainProp.getString("MainSplitPane.53"));
                    jFooterSwitchToBackupButton.addActionListener(new MainSplitPaneClosure56(this));
                    jFooterSwitchToBackupButton.setMnemonic(KeyEvent.VK_U);
                    jFooterSwitchToBackupButton.setVisible(false);
                } catch (Throwable e) {
                    logger.severe("Can't create 'Switch to Backup' button in footer: " + e.getLocalizedMessage());
                }
            }
            return jFooterSwitchToBackupButton;
        }

        private JButton getjFooterClearDynLocButton() {
            // Clear-dynamic-location button, action command "ClearDynLoc", Alt+C. Shown only when
            // the panel allows it and the session counts as online.
            if (jFooterClearDynLocButton == null) {
                try {
                    jFooterClearDynLocButton = new JButton();
                    jFooterClearDynLocButton.setName("jFooterClearDynLocButton");
                    jFooterClearDynLocButton.setActionCommand("ClearDynLoc");
                    jFooterClearDynLocButton.setText(MainProp.getString("MainSplitPane.563"));
                    jFooterClearDynLocButton.addActionListener(new MainSplitPaneClosure57(this));
                    jFooterClearDynLocButton.setMnemonic(KeyEvent.VK_C);
                    jFooterClearDynLocButton.setVisible(false);
                } catch (Throwable e) {
                    logger.severe("Can't create 'Clear Dyn Loc' button in footer: " + e.getLocalizedMessage());
                }
            }
            return jFooterClearDynLocButton;
        }

        private JButton getjFooterClearSelLocButton() {
            // Clear-selected-location button, action command "ClearSelLoc", Alt+S. Shown only when
            // the panel allows it and the session counts as online.
            if (jFooterClearSelLocButton == null) {
                try {
                    jFooterClearSelLocButton = new JButton();
                    jFooterClearSelLocButton.setName("jFooterClearSelLocButton");
                    jFooterClearSelLocButton.setActionCommand("ClearSelLoc");
                    jFooterClearSelLocButton.setText(MainProp.getString("MainSplitPane.564"));
                    jFooterClearSelLocButton.addActionListener(new MainSplitPaneClosure58(this));
                    jFooterClearSelLocButton.setMnemonic(KeyEvent.VK_S);
                    jFooterClearSelLocButton.setVisible(false);
                } catch (Throwable e) {
                    logger.severe("Can't create 'Clear Sel Loc' button in footer: " + e.getLocalizedMessage());
                }
            }
            return jFooterClearSelLocButton;
        }

        private JButton getjFooterTestLocApiButton() {
            // Location API test button, action command "TestLocApi", Alt+P. Its failure message
            // calls it the ping button. Shown only online.
            if (jFooterTestLocApiButton == null) {
                try {
                    jFooterTestLocApiButton = new JButton();
                    jFooterTestLocApiButton.setName("jFooterTestLocApiButton");
                    jFooterTestLocApiButton.setActionCommand("TestLocApi");
                    jFooterTestLocApiButton.setText(MainProp.getString("MainSplitPane.565"));
                    jFooterTestLocApiButton.addActionListener(new MainSplitPaneClosure59(this));
                    jFooterTestLocApiButton.setMnemonic(KeyEvent.VK_P);
                    jFooterTestLocApiButton.setVisible(false);
                } catch (Throwable e) {
                    logger.severe("Can't create 'Ping Loc Api' button in footer: " + e.getLocalizedMessage());
                }
            }
            return jFooterTestLocApiButton;
        }

        private JButton getjFooterCloseLocApiButton() {
            // Location API close button, action command "CloseLocApi", Alt+C. Shown only when the
            // panel allows it and the session counts as online.
            if (jFooterCloseLocApiButton == null) {
                try {
                    jFooterCloseLocApiButton = new JButton();
                    jFooterCloseLocApiButton.setName("jFooterCloseLocApiButton");
                    jFooterCloseLocApiButton.setActionCommand("CloseLocApi");
                    jFooterCloseLocApiButton.setText(MainProp.getString("MainSplitPane.566"));
                    jFooterCloseLocApiButton.addActionListener(new MainSplitPaneClosure60(this));
                    jFooterCloseLocApiButton.setMnemonic(KeyEvent.VK_C);
                    jFooterCloseLocApiButton.setVisible(false);
                } catch (Throwable e) {
                    logger.severe("Can't create 'Close Loc Api' button in footer: " + e.getLocalizedMessage());
                }
            }
            return jFooterCloseLocApiButton;
        }

        /**
         * Renew button in the panel footer.
         */
        private JButton jFooterRenewButton = null;

        private JButton getjFooterRenewButton() {
            // Renew button, action command "Renew", Alt+R. Shown only when the panel's canRenew()
            // is true and the session counts as online.
            if (jFooterRenewButton == null) {
                try {
                    jFooterRenewButton = new JButton();
                    jFooterRenewButton.setName("jFooterRenewButton");
                    jFooterRenewButton.setActionCommand("Renew");
                    jFooterRenewButton.setText(MainProp.getString("MainSplitPane.76"));
                    jFooterRenewButton.addActionListener(new MainSplitPaneClosure61(this));
                    jFooterRenewButton.setMnemonic(KeyEvent.VK_R);
                    jFooterRenewButton.setVisible(false);
                } catch (Throwable e) {
                    logger.severe("Can't create 'Renew Licenses' button in footer: " + e.getLocalizedMessage());
                }
            }
            return jFooterRenewButton;
        }

        private JButton getjFooterAlternateBootButton() {
            // Alternate-boot button, action command "AlternateBoot", Alt+U. Shown only when the
            // panel allows it and the session counts as online.
            if (jFooterAlternateBootButton == null) {
                try {
                    jFooterAlternateBootButton = new JButton();
                    jFooterAlternateBootButton.setName("jFooterAlternateBootButton");
                    jFooterAlternateBootButton.setActionCommand("AlternateBoot");
                    jFooterAlternateBootButton.setText(MainProp.getString("MainSplitPane.570"));
                    jFooterAlternateBootButton.addActionListener(new MainSplitPaneClosure62(this));
                    jFooterAlternateBootButton.setMnemonic(KeyEvent.VK_U);
                    jFooterAlternateBootButton.setVisible(false);
                } catch (Throwable e) {
                    logger.severe("Can't create 'USB Boot' button in footer: " + e.getLocalizedMessage());
                }
            }
            return jFooterAlternateBootButton;
        }

        private JButton getjFooterSetDebugLevelButton() {
            // Debug-level button, action command "SetDebugLevel", Alt+D. Added just before Print
            // and Save and shown only online.
            if (jFooterSetDebugLevelButton == null) {
                try {
                    jFooterSetDebugLevelButton = new JButton();
                    jFooterSetDebugLevelButton.setName("jFooterSetDebugLevelButton");
                    jFooterSetDebugLevelButton.setActionCommand("SetDebugLevel");
                    jFooterSetDebugLevelButton.setText(MainProp.getString("MainSplitPane.571"));
                    jFooterSetDebugLevelButton.addActionListener(new MainSplitPaneClosure63(this));
                    jFooterSetDebugLevelButton.setMnemonic(KeyEvent.VK_D);
                    jFooterSetDebugLevelButton.setVisible(false);
                } catch (Throwable e) {
                    logger.severe("Can't create 'Set Debug Level' button in footer: " + e.getLocalizedMessage());
                }
            }
            return jFooterSetDebugLevelButton;
        }

    /**
     * Declared after the getters but, like every final field, assigned in the constructor. Used
     * only to reach the session.
     */
    final MainSplitPane mainSplitPane;

    public void handleButtonStateChanged() {

      // The panel to inspect comes from the scroll pane's viewport, not from a field, so the
      // buttons match what is actually displayed. Before the first panel is shown the view is null
      // and no button changes.
      final SSAInfoPanel jInfoPanel = (SSAInfoPanel) jInfoScrollPane.getViewport().getView();

      // Some buttons are shown only with an online session, others also when a
      // log file is open.
      final boolean isOnline = mainSplitPane.getSession().isOnline() || this.onlineFakeMode;
      // isOnline covers a live session or online-fake mode and gates the buttons that act on the
      // switch. isOnlineOrLogging also admits an open log file and gates trace, refresh, abandoned
      // calls and alarm history. For example, with only a log file open, Trace can appear but
      // Delete cannot.
      final boolean isOnlineOrLogging = isOnline || mainSplitPane.getSession().isLogFile();
      if (jInfoPanel != null) {
        // For every button, the panel's canX() decides whether it is visible and isXPossible()
        // whether it is enabled. updateUI after each pair re-installs the button's look-and-feel
        // delegate.
        jFooterSaveButton.setVisible(jInfoPanel.canSave());
        jFooterSaveButton.setEnabled(jInfoPanel.isSavePossible());
        jFooterSaveButton.updateUI();
        jFooterPrintButton.setVisible(jInfoPanel.canPrint());
        jFooterPrintButton.setEnabled(jInfoPanel.isPrintPossible());
        jFooterPrintButton.updateUI();
        // Back, the two details buttons, the three mode buttons, summary, full details, select,
        // membership and conflicts depend only on the panel, never on the session state.
        jFooterBackButton.setVisible(jInfoPanel.canBack());
        jFooterBackButton.setEnabled(jInfoPanel.isBackPossible());
        jFooterBackButton.updateUI();
        jFooterConferenceDetailsButton.setVisible(jInfoPanel.canConferenceDetails());
        jFooterConferenceDetailsButton.setEnabled(jInfoPanel.isConferenceDetailsPossible());
        jFooterConferenceDetailsButton.updateUI();
        jFooterCallDetailsButton.setVisible(jInfoPanel.canCallDetails());
        jFooterCallDetailsButton.setEnabled(jInfoPanel.isCallDetailsPossible());
        jFooterCallDetailsButton.updateUI();
        jFooterTimeModeButton.setVisible(jInfoPanel.canTimeMode());
        jFooterTimeModeButton.setEnabled(jInfoPanel.isTimeModePossible());
        jFooterTimeModeButton.updateUI();
        jFooterBlankModeButton.setVisible(jInfoPanel.canBlankMode());
        jFooterBlankModeButton.setEnabled(jInfoPanel.isBlankModePossible());
        jFooterBlankModeButton.updateUI();
        jFooterSummaryOnlyButton.setVisible(jInfoPanel.canSummaryOnly());
        jFooterSummaryOnlyButton.setEnabled(jInfoPanel.isSummaryOnlyPossible());
        jFooterSummaryOnlyButton.updateUI();
        jFooterFullDetailsButton.setVisible(jInfoPanel.canFullDetails());
        jFooterFullDetailsButton.setEnabled(jInfoPanel.isFullDetailsPossible());
        jFooterFullDetailsButton.updateUI();
        jFooterDetailsButton.setVisible(jInfoPanel.canDetailsMode());
        jFooterDetailsButton.setEnabled(jInfoPanel.isDetailsModePossible());
        jFooterDetailsButton.updateUI();
        jFooterSelectButton.setVisible(jInfoPanel.canSelect());
        jFooterSelectButton.setEnabled(jInfoPanel.isSelectPossible());
        jFooterSelectButton.updateUI();
        jFooterMembershipButton.setVisible(jInfoPanel.canMembership());
        jFooterMembershipButton.setEnabled(jInfoPanel.isMembershipPossible());
        jFooterMembershipButton.updateUI();
        jFooterConflictsButton.setVisible(jInfoPanel.canConflicts());
        jFooterConflictsButton.setEnabled(jInfoPanel.isConflictsPossible());
        jFooterConflictsButton.updateUI();
        // From Delete onward, each button's visibility is also combined with one of the two
        // session conditions computed above.
        jFooterDeleteButton.setVisible(jInfoPanel.canDelete() && isOnline);
        jFooterDeleteButton.setEnabled(jInfoPanel.isDeletePossible());
        jFooterDeleteButton.updateUI();
        jFooterDeleteAllButton.setVisible(jInfoPanel.canDeleteAll() && isOnline);
        jFooterDeleteAllButton.setEnabled(jInfoPanel.isDeleteAllPossible());
        jFooterDeleteAllButton.updateUI();
        // The three trace buttons and Refresh only need a source of data, so a log file is enough
        // for them.
        jFooterTraceButton.setVisible(jInfoPanel.canTrace() && isOnlineOrLogging);
        jFooterTraceButton.setEnabled(jInfoPanel.isTracePossible());
        jFooterTraceButton.updateUI();
        jFooterTraceAllButton.setVisible(jInfoPanel.canTraceAll() && isOnlineOrLogging);
        jFooterTraceAllButton.setEnabled(jInfoPanel.isTraceAllPossible());
        jFooterTraceAllButton.updateUI();
        jFooterTraceClearButton.setVisible(jInfoPanel.canTraceClear() && isOnlineOrLogging);
        jFooterTraceClearButton.setEnabled(jInfoPanel.isTraceClearPossible());
        jFooterTraceClearButton.updateUI();
        jFooterRefreshButton.setVisible(jInfoPanel.canRefresh() && isOnlineOrLogging);
        jFooterRefreshButton.setEnabled(jInfoPanel.isRefreshPossible());
        jFooterRefreshButton.updateUI();
        // Reset, pause/resume, ping and disconnect need a session that counts as online.
        jFooterResetButton.setVisible(jInfoPanel.canReset() && isOnline);
        jFooterResetButton.setEnabled(jInfoPanel.isResetPossible());
        jFooterResetButton.updateUI();
        jFooterPauseResumeButton.setVisible(jInfoPanel.canPauseResume() && isOnline);
        jFooterPauseResumeButton.setEnabled(jInfoPanel.isPauseResumePossible());
        jFooterPauseResumeButton.updateUI();
        jFooterPingButton.setVisible(jInfoPanel.canPing() && isOnline);
        jFooterPingButton.setEnabled(jInfoPanel.isPingPossible());
        jFooterPingButton.updateUI();
        jFooterDisconnectButton.setVisible(jInfoPanel.canDisconnect() && isOnline);
        jFooterDisconnectButton.setEnabled(jInfoPanel.isDisconnectPossible());
        jFooterDisconnectButton.updateUI();
        // Abandoned-call and alarm-history buttons also work on an open log file.
        jFooterAbandonedCallsButton.setVisible(jInfoPanel.canAbandonedCalls() && isOnlineOrLogging);
        jFooterAbandonedCallsButton.setEnabled(jInfoPanel.isAbandonedCallsPossible());
        jFooterAbandonedCallsButton.updateUI();
        jFooterClearAbandonedCallsButton.setVisible(jInfoPanel.canClearAbandonedCalls() && isOnlineOrLogging);
        jFooterClearAbandonedCallsButton.setEnabled(jInfoPanel.isClearAbandonedCallsPossible());
        jFooterClearAbandonedCallsButton.updateUI();
        jFooterAlarmHistoryButton.setVisible(jInfoPanel.canAlarmHistory() && isOnlineOrLogging);
        jFooterAlarmHistoryButton.setEnabled(jInfoPanel.isAlarmHistoryPossible());
        jFooterAlarmHistoryButton.updateUI();
        jFooterClearAlarmHistoryButton.setVisible(jInfoPanel.canClearAlarmHistory() && isOnlineOrLogging);
        jFooterClearAlarmHistoryButton.setEnabled(jInfoPanel.isClearAlarmHistoryPossible());
        jFooterClearAlarmHistoryButton.updateUI();
        // Every button from here to the end needs a session that counts as online.
        jFooterResetExtensionButton.setVisible(jInfoPanel.canResetExtension() && isOnline);
        jFooterResetExtensionButton.setEnabled(jInfoPanel.isResetExtensionPossible());
        jFooterResetExtensionButton.updateUI();
        jFooterShutdownButton.setVisible(jInfoPanel.canShutdown() && isOnline);
        jFooterShutdownButton.setEnabled(jInfoPanel.isShutdownPossible());
        jFooterShutdownButton.updateUI();
        jFooterBackupButton.setVisible(jInfoPanel.canBackup() && isOnline);
        jFooterBackupButton.setEnabled(jInfoPanel.isBackupPossible());
        jFooterBackupButton.updateUI();
        jFooterRestoreButton.setVisible(jInfoPanel.canRestore() && isOnline);
        jFooterRestoreButton.setEnabled(jInfoPanel.isRestorePossible());
        jFooterRestoreButton.updateUI();
        jFooterUpgradeBinButton.setVisible(jInfoPanel.canUpgradeBin() && isOnline);
        jFooterUpgradeBinButton.setEnabled(jInfoPanel.isUpgradeBinPossible());
        jFooterUpgradeBinButton.updateUI();
        jFooterUpgradeCfgButton.setVisible(jInfoPanel.canUpgradeCfg() && isOnline);
        jFooterUpgradeCfgButton.setEnabled(jInfoPanel.isUpgradeCfgPossible());
        jFooterUpgradeCfgButton.updateUI();
        jFooterRestartButton.setVisible(jInfoPanel.canRestart() && isOnline);
        jFooterRestartButton.setEnabled(jInfoPanel.isRestartPossible());
        jFooterRestartButton.updateUI();
        jFooterCopyButton.setVisible(jInfoPanel.canCopy() && isOnline);
        jFooterCopyButton.setEnabled(jInfoPanel.isCopyPossible());
        jFooterCopyButton.updateUI();
        jFooterFormatButton.setVisible(jInfoPanel.canFormat() && isOnline);
        jFooterFormatButton.setEnabled(jInfoPanel.isFormatPossible());
        jFooterFormatButton.updateUI();
        jFooterClearBootFlagsButton.setVisible(jInfoPanel.canClearBootFlags() && isOnline);
        jFooterClearBootFlagsButton.setEnabled(jInfoPanel.isClearBootFlagsPossible());
        jFooterClearBootFlagsButton.updateUI();
        jFooterTrunkTristateButton.setVisible(jInfoPanel.canTristateTrunk() && isOnline);
        jFooterTrunkTristateButton.setEnabled(jInfoPanel.isTristateTrunkPossible());
        jFooterTrunkTristateButton.updateUI();
        jFooterChangeAdminStateButton.setVisible(jInfoPanel.canChangeAdminState() && isOnline);
        jFooterChangeAdminStateButton.setEnabled(jInfoPanel.isChangeAdminStatePossible());
        jFooterChangeAdminStateButton.updateUI();
        jFooterStartStopButton.setVisible(jInfoPanel.canStartStop() && isOnline);
        jFooterStartStopButton.setEnabled(jInfoPanel.isStartStopPossible());
        jFooterStartStopButton.updateUI();
        jFooterInjectErrorButton.setVisible(jInfoPanel.canInjectError() && isOnline);
        jFooterInjectErrorButton.setEnabled(jInfoPanel.isInjectErrorPossible());
        jFooterInjectErrorButton.updateUI();
        jFooterUnsubscribeExtensionButton.setVisible(jInfoPanel.canUnsubscribeExtension() && isOnline);
        jFooterUnsubscribeExtensionButton.setEnabled(jInfoPanel.isUnsubscribeExtensionPossible());
        jFooterUnsubscribeExtensionButton.updateUI();
        jFooterChangeServiceStatusButton.setVisible(jInfoPanel.canChangeServiceStatus() && isOnline);
        jFooterChangeServiceStatusButton.setEnabled(jInfoPanel.isChangeServiceStatusPossible());
        jFooterChangeServiceStatusButton.updateUI();
        jFooterTestAlarmButton.setVisible(jInfoPanel.canTestAlarm() && isOnline);
        jFooterTestAlarmButton.setEnabled(jInfoPanel.isTestAlarmPossible());
        jFooterTestAlarmButton.updateUI();
        jFooterAllowRegButton.setVisible(jInfoPanel.canAllowReg() && isOnline);
        jFooterAllowRegButton.setEnabled(jInfoPanel.isAllowRegPossible());
        jFooterAllowRegButton.updateUI();
        jFooterResetBaseButton.setVisible(jInfoPanel.canResetBase() && isOnline);
        jFooterResetBaseButton.setEnabled(jInfoPanel.isResetBasePossible());
        jFooterResetBaseButton.updateUI();
        jFooterResetBaseToFactoryButton.setVisible(jInfoPanel.canResetBaseToFactory() && isOnline);
        jFooterResetBaseToFactoryButton.setEnabled(jInfoPanel.isResetBaseToFactoryPossible());
        jFooterResetBaseToFactoryButton.updateUI();
        jFooterResetBaseAdminPassButton.setVisible(jInfoPanel.canResetBaseAdminPass() && isOnline);
        jFooterResetBaseAdminPassButton.setEnabled(jInfoPanel.isResetBaseAdminPassPossible());
        jFooterResetBaseAdminPassButton.updateUI();
        // The SIP DECT handset buttons follow the same rule; their fields are declared further up,
        // next to their getters.
        jFooterSipDectUnregisterHandsetButton.setVisible(jInfoPanel.canUnregisterHandset() && isOnline);
        jFooterSipDectUnregisterHandsetButton.setEnabled(jInfoPanel.isUnregisterHandsetPossible());
        jFooterSipDectUnregisterHandsetButton.updateUI();
        jFooterSipDectResetHandsetButton.setVisible(jInfoPanel.canResetHandset() && isOnline);
        jFooterSipDectResetHandsetButton.setEnabled(jInfoPanel.isResetHandsetPossible());
        jFooterSipDectResetHandsetButton.updateUI();
        jFooterSipDectUnregisterAllHandsetsButton.setVisible(jInfoPanel.canUnregisterAllHandsets() && isOnline);
        jFooterSipDectUnregisterAllHandsetsButton.setEnabled(jInfoPanel.isUnregisterAllHandsetsPossible());
        jFooterSipDectUnregisterAllHandsetsButton.updateUI();
        jFooterSipDectResetAllHandsetsButton.setVisible(jInfoPanel.canResetAllHandsets() && isOnline);
        jFooterSipDectResetAllHandsetsButton.setEnabled(jInfoPanel.isResetAllHandsetsPossible());
        jFooterSipDectResetAllHandsetsButton.updateUI();
        jFooterActivateVoicemailServerButton.setVisible(jInfoPanel.canActivateVoicemailServer() && isOnline);
        jFooterActivateVoicemailServerButton.setEnabled(jInfoPanel.isActivateVoicemailServerPossible());
        jFooterActivateVoicemailServerButton.updateUI();
        jFooterSynchronizeButton.setVisible(jInfoPanel.canSynchronize() && isOnline);
        jFooterSynchronizeButton.setEnabled(jInfoPanel.isSynchronizePossible());
        jFooterSynchronizeButton.updateUI();
        jFooterSwitchToPrimaryButton.setVisible(jInfoPanel.canSwitchToPrimary() && isOnline);
        jFooterSwitchToPrimaryButton.setEnabled(jInfoPanel.isSwitchToPrimaryPossible());
        jFooterSwitchToPrimaryButton.updateUI();
        jFooterSwitchToBackupButton.setVisible(jInfoPanel.canSwitchToBackup() && isOnline);
        jFooterSwitchToBackupButton.setEnabled(jInfoPanel.isSwitchToBackupPossible());
        jFooterSwitchToBackupButton.updateUI();
        jFooterRenewButton.setVisible(jInfoPanel.canRenew() && isOnline);
        jFooterRenewButton.setEnabled(jInfoPanel.isRenewPossible());
        jFooterRenewButton.updateUI();
        jFooterAlternateBootButton.setVisible(jInfoPanel.canAlternateBoot() && isOnline);
        jFooterAlternateBootButton.setEnabled(jInfoPanel.isAlternateBootPossible());
        jFooterAlternateBootButton.updateUI();
        jFooterClearDynLocButton.setVisible(jInfoPanel.canClearDynLoc() && isOnline);
        jFooterClearDynLocButton.setEnabled(jInfoPanel.isClearDynLocPossible());
        jFooterClearDynLocButton.updateUI();
        jFooterClearSelLocButton.setVisible(jInfoPanel.canClearSelLoc() && isOnline);
        jFooterClearSelLocButton.setEnabled(jInfoPanel.isClearSelLocPossible());
        jFooterClearSelLocButton.updateUI();
        jFooterTestLocApiButton.setVisible(jInfoPanel.canTestLocApi() && isOnline);
        jFooterTestLocApiButton.setEnabled(jInfoPanel.isTestLocApiPossible());
        jFooterTestLocApiButton.updateUI();
        jFooterCloseLocApiButton.setVisible(jInfoPanel.canCloseLocApi() && isOnline);
        jFooterCloseLocApiButton.setEnabled(jInfoPanel.isCloseLocApiPossible());
        jFooterCloseLocApiButton.updateUI();

        // Print and Save were handled at the top, so this is the last button whose state is
        // updated.
        jFooterSetDebugLevelButton.setVisible(jInfoPanel.canSetDebugLevel() && isOnline);
        jFooterSetDebugLevelButton.setEnabled(jInfoPanel.isSetDebugLevelPossible());
        jFooterSetDebugLevelButton.updateUI();
      }
    }

    public boolean isPauseMode() {
      return pauseMode;
    }

    /**
     * Dereferences the pause button, so it may only be called after construction. The outer class
     * forwards to this, and showNewInfoPanel calls it with false for every newly shown panel.
     */
    public void setPauseMode(final boolean pauseMode) {
      this.pauseMode = pauseMode;
      if (pauseMode) {
        jFooterPauseResumeButton.setText(MainProp.getString("MainSplitPane.95")); //$NON-NLS-1$
      } else {
        jFooterPauseResumeButton.setText(MainProp.getString("MainSplitPane.96")); //$NON-NLS-1$
      }
    }

    public boolean isRelativTimeMode() {
      return timeMode;
    }

    /**
     * Also called from the time mode getter right after the button is created, which is why that
     * getter sets no text of its own.
     */
    public void setRelativTimeMode(final boolean timeMode) {
      this.timeMode = timeMode;
      if (timeMode) {
        jFooterTimeModeButton.setText(MainProp.getString("MainSplitPane.97")); //$NON-NLS-1$
      } else {
        jFooterTimeModeButton.setText(MainProp.getString("MainSplitPane.98")); //$NON-NLS-1$
      }
    }

    public boolean isBlankMode() {
      return blankMode;
    }

    /**
     * The flag and the text are set together so the label always names the current blank mode
     * state.
     */
    public void setBlankMode(boolean blankMode) {
      this.blankMode = blankMode;
      if (blankMode)
        jFooterBlankModeButton.setText(MainProp.getString("MainSplitPane.99"));//$NON-NLS-1$
      else
        jFooterBlankModeButton.setText(MainProp.getString("MainSplitPane.100"));//$NON-NLS-1$
    }
    
    public boolean isDetailsMode() {
      return detailsMode;
    }

    /**
     * setDetailsButtonText in the outer class calls this with false right after setting its own
     * text.
     */
    public void setDetailsMode(boolean detailsMode) {
      this.detailsMode = detailsMode;
      if (detailsMode)
        jFooterDetailsButton.setText(MainProp.getString("MainSplitPane.101"));//$NON-NLS-1$
      else
        jFooterDetailsButton.setText(MainProp.getString("MainSplitPane.102"));//$NON-NLS-1$
    }

    /**
     * Only stores the flag; it takes effect at the next handleButtonStateChanged.
     */
    public void setOnlineFakeMode(boolean onlineFakeMode) {
      this.onlineFakeMode= onlineFakeMode;
    }

	}

  
  /**
   * Minimal info panel for nodes that only show a caption. Loading, refreshing and stopping
   * monitoring do nothing, so selecting such a node never talks to the switch.
   */
  public static class InfoTextPanel extends SSAInfoPanel {

    private static final long serialVersionUID = -267971104323173338L;
    String title = null;
    String helpID = null;

    public InfoTextPanel(Hashtable params) {
      super(params);

      // params may be null. In that case the panel has neither caption nor help ID, and getTitle
      // returns an empty string.
      if (params != null) {
        title = (String)params.get("InfoText"); //$NON-NLS-1$
        if (title != null) {
          // The "InfoText" parameter becomes a bold 12-point label, the panel's only content.
          JLabel jCaptionLabel = new JLabel(title);
          jCaptionLabel
                  .setName("jCaptionLabel"); //$NON-NLS-1$
          jCaptionLabel.setFont(jCaptionLabel
                  .getFont().deriveFont(Font.BOLD, 12f));
          add(jCaptionLabel);
        }
        helpID = (String)params.get("HelpID"); //$NON-NLS-1$
        if (helpID != null) {
          // Registers the help ID on this component for context-sensitive help.
          // handleNavTreeValueChanged then copies it onto the split pane.
          javax.help.CSH.setHelpIDString(this, helpID);
        }
      }
    }
      
    public String getTitle() {
      if (title != null)
        return title;
      return ""; //$NON-NLS-1$
    }

    /**
     * There is no switch data to load; the caption comes entirely from the node's parameters.
     */
    public void loadInitialData(boolean updateCache) throws SSACommException {
    }

    public void refresh() {
    }

    public void stopMonitoring(String childIdent) {
    }

  }

  /**
   * Placeholder view that refreshTree gives to re-created nodes whose data no longer exists in the
   * rebuilt tree. It shows a fixed resource caption and, like InfoTextPanel, loads nothing.
   */
  public static class InfoNoLongerValid extends SSAInfoPanel {

    private static final long serialVersionUID = 4868569253435564955L;
    private JLabel jCaptionLabel = null;
    
    public InfoNoLongerValid(Hashtable params) {
      super(params);
      
      jCaptionLabel = new JLabel();
      jCaptionLabel.setName("jCaptionLabel"); //$NON-NLS-1$
      jCaptionLabel.setText(MainProp.getString("MainSplitPane.105")); //$NON-NLS-1$
      jCaptionLabel.setFont(jCaptionLabel.getFont().deriveFont(Font.BOLD, 12));
      add(jCaptionLabel);
    }
      
    /**
     * The title is the caption text itself.
     */
    public String getTitle() {
      return jCaptionLabel.getText();
    }

    public void loadInitialData(boolean updateCache) throws SSACommException {
    }

    public void refresh() {
    }

    public void stopMonitoring(String ident) {
    }
    
  }

  /**
   * User object of every navigation tree node. It holds the title the renderer draws, the ident
   * that getTreePathForIdent searches for, the panel class name and parameters used to build the
   * view, a warning flag for the alarm icon, and a temp flag for nodes added at run time that
   * showNewInfoPanel may remove again.
   */
  public class SSATreeNode {
    private String title = null;
    private String infoPanelClassName = null;
    /**
     * Last panel built by createInfoPanel, returned by getInfoPanel and cleared when the class
     * name changes.
     */
    private SSAInfoPanel infoPanel  = null;
    private boolean warning = false;
    /**
     * Every constructor overwrites this. getTreePathForIdent calls equals on it, so it must never
     * be null.
     */
    private String ident = ""; //$NON-NLS-1$
    /**
     * The node's own copy of the caller's table. Nodes built with the three-argument constructor
     * have none.
     */
    private Hashtable params = null;
    /**
     * Marks nodes that are not part of the tree buildTree produces. showNewInfoPanel removes such
     * leaves once the selection moves away, and refreshTree re-creates them as temp.
     */
    private boolean temp = false;

    /**
     * Without parameters: createInfoPanel passes null to the panel constructor, and
     * handleNavTreeValueChanged skips the LastIdent bookkeeping for such nodes.
     */
    public SSATreeNode(String title, String infoPanelClassName, String ident) {
      this.title = title;
      this.infoPanelClassName = infoPanelClassName;
      this.ident = ident;
    }

    public SSATreeNode(String title, String infoPanelClassName, Hashtable params, String ident) {
      this.title = title;
      this.infoPanelClassName = infoPanelClassName;
      // A shallow clone. Builders reuse one table and put and remove keys around each node, so the
      // clone keeps exactly the keys present now while the values stay shared objects. params must
      // not be null.
      this.params = (Hashtable)params.clone();
      this.ident = ident;
    }

    public SSATreeNode(String title, boolean warning, String infoPanelClassName, Hashtable params, boolean temp, String ident) {
      this.title = title;
      this.infoPanelClassName = infoPanelClassName;
      this.warning = warning;
      // Used by setInfoPanelWithNewNode with temp set to true, for nodes opened from inside a
      // panel rather than from buildTree.
      this.params = (Hashtable)params.clone();
      this.temp = temp;
      this.ident = ident;
    }
    
    /**
     * The tree draws this title. updateTreeForAlarms parses the alarm count from its last
     * parenthesised part and writes it back through setTitle.
     */
    public String toString() {
      return title;
    }

    public String getInfoPanelClassName() {
      return infoPanelClassName;
    }
    
    public void setInfoPanelClassName(String infoPanelClassName) {
      // Compares references, so a different String object with the same text also clears the
      // cached panel returned by getInfoPanel.
      if (this.infoPanelClassName != infoPanelClassName) {
        this.infoPanelClassName = infoPanelClassName;
        this.infoPanel = null;
      }
    }
        
    @SuppressWarnings("unchecked")
    public SSAInfoPanel createInfoPanel() {
      // Placeholder and root nodes have no class name. handleNavTreeValueChanged then falls back
      // to getDummyInfoPanel.
      if (infoPanelClassName == null) {
        logger.warning("SSATreeNode:getInfoPanel: InfoPanel for node '" + title + "' not set!"); //$NON-NLS-1$ //$NON-NLS-2$
        infoPanel = null;
        return null;
      }
      try {
        // Loads the class by name and calls its public constructor that takes one Hashtable,
        // passing this node's parameters. Each call builds a new panel, which is also kept for
        // getInfoPanel.
        Class infoClass = Class.forName(infoPanelClassName);
        Constructor c = infoClass.getConstructor(new Class[] { Hashtable.class });
        infoPanel = (SSAInfoPanel)c.newInstance(new Object[] { params });
        infoPanel.setName("infoPanel"); //$NON-NLS-1$
      } catch (Exception ex) {
        logger.throwing(this.getClass().getName(), "getInfoPanel", ex); //$NON-NLS-1$
        infoPanel = null;
        return null;
      }
      return infoPanel;
    }

    public SSAInfoPanel getInfoPanel() {
      return infoPanel;
    }

    public boolean isWarning() {
      return warning;
    }

    public void setWarning(boolean warning) {
      this.warning = warning;
    }

    public boolean isTemp() {
      return temp;
    }

    public void setTemp(boolean temp) {
      this.temp = temp;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public String getIdent() {
      return ident;
    }

    public void setIdent(String ident) {
      this.ident = ident;
    }

    public Hashtable getParams() {
      return params;
    }
  }

  /**
   * Cell renderer for the navigation tree: gold or white text on dark blue, and marker icons for
   * selection and alarm warnings instead of folder and leaf icons.
   */
  private static class SSATreeRenderer extends DefaultTreeCellRenderer {
    private static final long serialVersionUID = -8830571746535877054L;
    private Icon selMarker;
    private Icon exclamation;
    private Icon selMarkerEx;
    final MainSplitPane mainPane;

    /**
     * The three icons are loaded once from class path resources. Clearing the open, closed,
     * disabled and leaf icons leaves plain nodes with text only.
     */
    public SSATreeRenderer(MainSplitPane parent) {
      mainPane = parent;
      selMarker = null;
      exclamation = null;
      selMarkerEx = null;
          selMarker = new ImageIcon(SSAViewer.class.getResource(
              "/images/marker.gif")); //$NON-NLS-1$
          exclamation = new ImageIcon(SSAViewer.class.getResource(
              "/images/exclamation.gif")); //$NON-NLS-1$
          selMarkerEx = new ImageIcon(SSAViewer.class.getResource(
              "/images/marker_exclamation.gif")); //$NON-NLS-1$
      setOpenIcon(null);
      setClosedIcon(null);
      setDisabledIcon(null);
      setLeafIcon(null);
      setForeground(SSAColor.WHITE);
      setBackground(SSAColor.DARK_BLUE);
      // With no colour for unselected cells, the dark blue tree background shows through. Selected
      // cells are painted white, which is why the selected text is switched to dark blue below.
      setBackgroundNonSelectionColor(null);
      setBackgroundSelectionColor(SSAColor.WHITE);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value,
        boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
      // The superclass sets the text, the default icon and the colours first; the code below then
      // overrides the foreground and icon for each node.
      super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row,
          hasFocus);

      try {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
        // set the two upper levels to gold color
        if (node.getParent() == null || node.getParent().getParent() == null) {
          // A null parent is the hidden root, and a null grandparent marks its direct children, so
          // the visible top-level entries are gold and deeper ones white.
          setForeground(SSAColor.GOLD);
        } else {
          setForeground(SSAColor.WHITE);
        }
        // Every node's user object must be an SSATreeNode. Any other object makes the cast fail,
        // which is logged below and leaves the superclass rendering as is.
        SSATreeNode currNode = (SSATreeNode)(node).getUserObject();
        // An unselected node with alarms gets the exclamation icon; an unselected node without
        // alarms keeps no icon because the defaults were cleared.
        if (currNode.isWarning()) {
          setIcon(exclamation);
        }
        // set highlighting icon
        if (sel) {
          // A selected cell uses dark blue text and a marker icon, with the exclamation variant
          // when the node carries a warning.
          setForeground(SSAColor.DARK_BLUE);
          if (currNode.isWarning()) {
            setIcon(selMarkerEx);
          } else {
            setIcon(selMarker);
          }
        }
      } catch (Exception ex) {
        logger.warning(ex.toString());
        logger.throwing(this.getClass().getName(),
            "getTreeCellRendererComponent", ex); //$NON-NLS-1$
      }
      return this;
    }
  }

  /**
   * Timer task that counts how often the switch up-time value changes, and sets an overload flag
   * when there were fewer than four changes in the last two 5-second windows while the connection
   * is alive.
   */
  static class OverloadProtectionTask extends TimerTask implements DataObjectListener{

    private java.util.Timer timer;
    /**
     * Up-time of the last counted update, in whole seconds.
     */
    private long lastSwitchUpTime; 
    /**
     * Number of up-time changes seen since the last run; reset to zero by every run.
     */
    private int count; 
    /**
     * Count of the previous 5-second window. Starting at 5 keeps the first run from flagging
     * overload: count plus 5 is at least 5, never below the threshold of 4.
     */
    private int lastCount;
    /**
     * Written through setOverload, which logs only the transitions.
     */
    boolean overload;
    final MainSplitPane mainPane;
    
    /**
     * A task is built per start, because startOverloadProtection creates a new instance whenever
     * it needs one.
     */
    OverloadProtectionTask(MainSplitPane parent) {
      mainPane = parent;
      timer = null;
      lastSwitchUpTime = 0;
      count = 0;
      lastCount = 5;
      overload = false;
    }
    
    /**
     * Start the task
     */
    public void start() {
      // A java.util.TimerTask can be scheduled only once, so a second start on the same task is
      // refused. startOverloadProtection therefore creates a new task after every stop.
      if (timer != null)
        throw new RuntimeException("Timer still running!"); //$NON-NLS-1$
      timer = new java.util.Timer();
      // First run after 5 s, then every 5 s at a fixed rate, on the Timer's own background thread.
      timer.scheduleAtFixedRate(this, 5000L, 5000L);
      // The task counts switch updates only if a session with a switch exists when it starts;
      // otherwise counts stay 0.
      if (mainPane.getSession() != null && mainPane.getSession().getSw() != null)
        mainPane.getSession().getSw().addDataObjectListener(this);
    }

    /**
     * Stop the task
     */
    public void stop() {
      // The listener is removed only if the task had been started, mirroring start. Cancelling the
      // Timer ends its thread.
      if (timer != null) {
        timer.cancel();
        timer = null;
        if (mainPane.getSession() != null && mainPane.getSession().getSw() != null) {
          mainPane.getSession().getSw().removeDataObjectListener(this);
        }
      }
    }
    
    /**
     * Set or reset the global overload flag
     * 
     * @param value True overload mode
     */
    public void setOverload(boolean value) {
      // Only a change of state is logged, so a steady state produces no log lines every 5 s.
      if (value != overload) {
        String message = value ? "Switch overload protection" : "Switch to normal mode"; //$NON-NLS-1$
        logger.fine(message);
      }
      overload = value;
    }
    
    public void run() {
      // The task stops itself once the viewer no longer has a session.
      if (mainPane.getSession() == null) {
        stop();
      } else {
        try {
          // Reading and resetting the counters happen under the task's own lock.
          synchronized(OverloadProtectionTask.this) {
            logger.fine("SwitchUpTime update count="+ (count+lastCount) //$NON-NLS-1$
                + " , DataUpdateQueueSize=" + DataUpdateQueue.getQueueSize()); //$NON-NLS-1$
            // The threshold covers the last two windows, about 10 s. With count 1 and lastCount 2
            // the sum is 3, below 4, so overload becomes true if the connection is alive. A sum of
            // 4 or more, or a dead connection, gives false.
            boolean overPostMode = count + lastCount < 4;
            // The session's connection must be an OnlineConnection. Any other type throws
            // ClassCastException, which the catch below only logs.
            overPostMode &= ((OnlineConnection)mainPane.getSession().getConnection()).isConnectionAlive();
            // Shifts the window: this run's count becomes the previous count, and counting
            // restarts at zero.
            lastCount = count;
            count = 0;
            setOverload(overPostMode);
          }
          // Follow-up work goes to the Swing event thread through MainSplitPaneClosure64, because
          // this method runs on the java.util.Timer thread.
          SwingUtilities.invokeLater(new MainSplitPaneClosure64(this));
        } catch (Exception ex) {
          logger.warning(ex.toString());
          logger.throwing(this.getClass().getName(), "run", ex); //$NON-NLS-1$
        }
      }
    }

    /**
     * The up-time is reduced to whole seconds, and only a change of that value counts. Updates of
     * 12000 ms and then 12900 ms both give 12, so the second one does not add to count.
     */
    public void dataUpdated(DataObjectEvent ev) {
      Switch sw = mainPane.getSession().getSw();
      if (sw != null && sw.getSwitchUpTime() != null) {
        long swt = sw.getSwitchUpTime().getTime() / 1000;
        if (lastSwitchUpTime != swt) {
          lastSwitchUpTime = swt;
          ++count;
        }
      }
    }

    /**
     * False: the task listens to the switch object only, not to updates of its children.
     */
    public boolean updateChilds() {
      return false;
    }
  }
  
  private JScrollPane jNavScrollPane = null;

  /**
   * Right-hand container: the info scroll pane in the centre and the footer at the bottom.
   */
  private JPanel jInfoPanel  = null;

  /**
   * Built once by getjFooterPanel. Methods that forward to it check for null, because its creation
   * may have failed.
   */
  SSAInfoPanelFooter jFooterPanel = null;

  /**
   * Root of the current tree, replaced on every refreshTree.
   */
  private DefaultMutableTreeNode rootNode = null;

  /**
   * Alarm branch of the current tree, set by buildTree through addAlarmNodes. updateTreeForAlarms
   * walks only this subtree, so it must run after buildTree.
   */
  private DefaultMutableTreeNode alarmNode = null;

  PrintManager printManager = null;
  
  /**
   * Pending delayed selection during keyboard navigation; stopped and replaced on each new
   * key-driven selection.
   */
  private Timer keyControlTreeTimer= null; 
  
  /**
   * At most one running task; created by startOverloadProtection and nulled by
   * stopOverloadProtection.
   */
  private OverloadProtectionTask overloadTask = null;
  /**
   * The listeners are created in initListeners and kept in fields, so stoppListeners and
   * setPortGroupListeners can remove exactly these instances.
   */
  private DataObjectListener switchListener = null;
  private DataObjectListener alarmListListener = null;
  private DataObjectListener pgListListener = null;
  private DataObjectListener portGroupListener = null;
  private DataObjectListener expansionModuleListener = null;
  /**
   * Guards against adding alarmListListener twice. The alarm list may not exist yet when
   * initListeners runs, so switchListener retries on later switch updates.
   */
  private boolean alarmListListenerAdded = false;
  /**
   * The four snapshot values below are compared by switchListener and checkConfigChanges. A
   * difference in any one of them counts as a configuration change.
   */
  private Cardinal lastTotalExtensions = null;
  private Cardinal lastTotalTrunks = null;
  private Cardinal lastTotalMemoryCards = null;
  private SwitchTime lastConfigMerge = null;
  /**
   * Last result of getWANModules(true), compared by portGroupListener using equals.
   */
  private Vector wan3PortGroups = null;
  /**
   * Modules that currently carry expansionModuleListener, kept so the listener can be removed from
   * exactly those modules.
   */
  private Vector expansionModules = null;
  /**
   * One-shot Swing timer that delays a tree rebuild; see startRefreshTree.
   */
  private Timer refreshTreeTimer = null;

  public MainSplitPane(SSAViewer applet) {
    super();
    // viewer must be set before initialize, which reaches the session through it for every part of
    // the first tree build.
    viewer = applet;
    initialize();
  }

  private void initialize() {
    try {
      setSize(500, 300);
      // The left side creates the tree. The right side creates the info scroll pane before the
      // footer, which needs that scroll pane.
      setLeftComponent(getJScrollPane());
      setRightComponent(getGetJInfoPanel());
      setPreferredSize(new java.awt.Dimension(300, 200));
      setName("MainSplitPane"); //$NON-NLS-1$
      // The snapshot is taken before the first build, so the first switch update after start is
      // compared against the state the tree was built from.
      setConfigValues();
      
      rootNode = buildTree();
      // The first tree gets its own model. Later rebuilds swap only the root of this model.
      jNavTree.setModel(new DefaultTreeModel(rootNode));
      // Needs alarmNode, which buildTree has just set. It recounts the warnings and the numbers in
      // the alarm titles.
      updateTreeForAlarms();
      
      // report duplicated ident entries
      Hashtable identMap = new Hashtable();
      DefaultMutableTreeNode node = null;
      DefaultMutableTreeNode top = (DefaultMutableTreeNode)(jNavTree.getModel().getRoot());
      // Preorder walk of the whole tree. The first node with a given ident is kept in identMap,
      // and each later one is only logged with both tree paths, because getTreePathForIdent always
      // returns the first. Placeholder nodes all share one ident and are skipped.
      for(Enumeration enumTree = top.preorderEnumeration(); enumTree.hasMoreElements(); ) {
        node = (DefaultMutableTreeNode)enumTree.nextElement();
        SSATreeNode currNode = (SSATreeNode)(node).getUserObject();
        String ident = currNode.getIdent();
        if (!ident.equals("_DUMMY_")) { //$NON-NLS-1$
          if (identMap.containsKey(ident)) {
            DefaultMutableTreeNode duplicateNode = (DefaultMutableTreeNode)identMap.get(ident);
            TreePath duplicate = new TreePath(duplicateNode.getPath());
            TreePath current = new TreePath(node.getPath());
            logger.fine("Tree node ident conflict found for ident='" + ident + "'" + " between:\n\t"  //$NON-NLS-1$ //$NON-NLS-2$
                + duplicate + "\n\t" + current); //$NON-NLS-1$
          } else {
            identMap.put(ident, node);
          }
        }
      }
      
      // set display to initial screen
      boolean ok = false;
      try {
        // The viewer's InitialScreen parameter names the ident of the node to open first.
        String initialScreen = viewer.getParameter("InitialScreen"); //$NON-NLS-1$
        if (initialScreen != null) {
          TreePath initialTreePath = getTreePathForIdent(initialScreen);
          if (initialTreePath != null) {
            final String initialScreenIdent = initialScreen; 
            // Navigation is deferred to the event queue so that it runs after the tree model is
            // installed and the component is fully set up.
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                navigateTo(initialScreenIdent);
              }
            });
            ok = true;
          } else {
            logger.info("Parameter 'InitialScreen=" + initialScreen + "' not found"); //$NON-NLS-1$ //$NON-NLS-2$
          }
        }
      } catch (Exception ex) {
        logger.info("Set the initial screen failed"); //$NON-NLS-1$
      }
      if (!ok) {
        // With no usable initial screen, the first visible row is selected, which loads its panel
        // through the normal selection handling.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            jNavTree.setSelectionRow(0);
          }
        });
      }

      // A log file also delivers data updates, so the listeners are needed in both cases.
      if (getSession().isOnline() || getSession().isLogFile()) {
        initListeners();
      }
      // Overload protection watches live up-time updates and only makes sense for an online
      // session.
      if (getSession().isOnline()) {
        startOverloadProtection();
      }

    } catch (Exception ex) {
      // Any failure during setup hides this pane and tells the user in a dialog.
      logger.severe("Failed to load main screen!"); //$NON-NLS-1$
      logger.throwing(this.getClass().getName(), "initialize", ex); //$NON-NLS-1$
      this.setVisible(false);
      JOptionPane.showMessageDialog(this, MainProp.getString("MainSplitPane.120"), MainProp.getString("MainSplitPane.121"), JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$ //$NON-NLS-2$
      if (jNavTree != null) {
        // An empty root keeps the tree component usable after a failed build.
        jNavTree.setModel(new DefaultTreeModel(new DefaultMutableTreeNode()));
      }
    }
  }

    private void initListeners() {
        // Needs a switch object. Builds the five listeners, registers the switch, alarm list and
        // port group list listeners, and finally attaches the per-group and per-module ones
        // through setPortGroupListeners.
        Switch sw = getSession().getSw();

        switchListener = new DataObjectListener() {
            public void dataUpdated(DataObjectEvent e) {
                // Events arriving after the session has gone are ignored.
                if (getSession() == null)
                    return;

                Switch sw = getSession().getSw();
                
                // The alarm list may appear only after the first switch updates, so each switch
                // update retries attaching alarmListListener until it succeeds. The field is read
                // when the event arrives, so it is already assigned even though it is created
                // after this listener is registered.
                if (alarmListListenerAdded == false) {
                    AlarmList alarmList = sw.getAlarms();

                    if (alarmList != null) {
                        alarmList.addDataObjectListener(alarmListListener);
                        alarmListListenerAdded = true;
                    }
                }
                
                // Null-aware comparison of the four snapshot values; two nulls count as equal.
                // Only when all four match does the listener return without action. For example, a
                // trunk total of 9 against a snapshot of 8 skips the inner checks, logs the trunk
                // change and falls through to the rebuild.
                if (((sw.getTotalExtensions() == null && lastTotalExtensions == null) ||
                     (sw.getTotalExtensions() != null && sw.getTotalExtensions().equals(lastTotalExtensions)))) {
                    if (((sw.getTotalTrunks() == null && lastTotalTrunks == null) ||
                         (sw.getTotalTrunks() != null && sw.getTotalTrunks().equals(lastTotalTrunks)))) {
                        if (((sw.getTotalMemoryCards() == null && lastTotalMemoryCards == null) ||
                             (sw.getTotalMemoryCards() != null && sw.getTotalMemoryCards().equals(lastTotalMemoryCards)))) {
                            if (((sw.getLastConfigMerge() == null && lastConfigMerge == null) ||
                                 (sw.getLastConfigMerge() != null && sw.getLastConfigMerge().equals(lastConfigMerge)))) {
                                return;
                            }
                            else {
                                logger.info("Switch configuration changed");
                                logger.fine("Last config merge changed to " + sw.getLastConfigMerge());
                            }
                        }
                        else {
                            logger.info("Switch configuration changed");
                            logger.fine("Count of total memory cards changed from " + lastTotalMemoryCards + " to " + sw.getTotalMemoryCards());
                        }
                    }
                    else {
                        logger.info("Switch configuration changed");
                        logger.fine("Count of total trunks changed from " + lastTotalTrunks + " to " + sw.getTotalTrunks());
                    }
                }
                else {
                    logger.info("Switch configuration changed");
                    logger.fine("Count of total extensions changed from " + lastTotalExtensions + " to " + sw.getTotalExtensions());
                }

                // A new snapshot is taken before the rebuild is scheduled, so the next update is
                // compared against the new state and does not trigger again.
                setConfigValues();
                // Does not rebuild at once: startRefreshTree collects changes that arrive within
                // one second.
                startRefreshTree();
            }
            
            // False: switch updates for child objects are not delivered to this listener.
            public boolean updateChilds() {
                return false;
            }
        };
        sw.addDataObjectListener(switchListener);

        
        alarmListListener = new DataObjectListener() {
            public void dataUpdated(DataObjectEvent e) {
                if (getSession() == null) {
                    return;
                }
                // Alarm changes only recount the alarm nodes; they never rebuild the tree.
                updateTreeForAlarms();
            }
            
            public boolean updateChilds() {
                // True: alarm entries below the list also reach this listener.
                return true;
            }
        };
        
        AlarmList alarmList = sw.getAlarms();
        
        // Reset before the attempt, so a missing alarm list leaves the retry in switchListener
        // active.
        alarmListListenerAdded = false;
        
        if (alarmList != null) {
            alarmList.addDataObjectListener(alarmListListener);
            alarmListListenerAdded = true;
        }

        // A change of the port group list can add or remove groups, so the per-group and
        // per-module listeners are re-attached before the tree is rebuilt.
        pgListListener = new DataObjectListener() {
            public void dataUpdated(DataObjectEvent e) {
                if (getSession() == null)
                    return;
                
                logger.info("Switch configuration changed");
                logger.fine("PortGroupList changed");

                setPortGroupListeners();
                
                setConfigValues();
                startRefreshTree();
            }
            
            public boolean updateChilds() {
                return false;
            }
        };
        
        PortGroupList pgList = sw.getPortGroups();
        
        // Without a port group list this listener stays unregistered until the next initListeners.
        if (pgList != null)
            pgList.addDataObjectListener(pgListListener);

        // Changes of an expansion module always trigger a rebuild, without comparing any values.
        expansionModuleListener = new DataObjectListener() {
            public void dataUpdated(DataObjectEvent e) {
                if (getSession() == null)
                    return;
                
                logger.info("Switch configuration changed");
                logger.fine("Expansion module changed");
                
                setConfigValues();
                startRefreshTree();
            }
            
            public boolean updateChilds() {
                return true;
            }
        };

        // Fires for any update of a single port group, but triggers a rebuild only when the set of
        // WAN modules has changed.
        portGroupListener = new DataObjectListener() {
            public void dataUpdated(DataObjectEvent e) {
                PortGroupList pgList = getSession().getSw().getPortGroups();
                
                if (pgList != null) {
                    Vector pgs = pgList.getWANModules(true);
                    // A change means exactly one side is null, or both are present and not equal;
                    // two nulls count as unchanged. The new set is stored only when there is a
                    // change.
                    if ((pgs == null && wan3PortGroups != null) ||
                            (pgs != null && wan3PortGroups == null) ||
                            (pgs != null && pgs.equals(wan3PortGroups) == false)) {
                        logger.info("Switch configuration changed");
                        logger.fine("WAN3 module changed");
                        
                        setConfigValues();
                        wan3PortGroups = pgs;
                        startRefreshTree();
                    }
                }
            }
            
            public boolean updateChilds() {
                return false;
            }
        };

        // Attaches the per-group and per-module listeners and stores the first WAN baseline.
        setPortGroupListeners();
    }

    private void setPortGroupListeners() {
        Switch sw = getSession().getSw();
        PortGroupList pgList = sw.getPortGroups();
        Module mod = null;
        
        // Detaches from the modules recorded by the previous call, which may no longer be in the
        // list.
        if (expansionModules != null && expansionModuleListener != null) {
            Iterator iter = expansionModules.iterator();
            while (iter.hasNext()) {
                mod = (Module) iter.next();
                mod.removeDataObjectListener(expansionModuleListener);

                logger.finest("Remove expansionModuleListener for module " +
                        mod.getModuleSlotAddress());
            }
            expansionModules = null;
        }
        
        if (pgList != null) {
            // The list here comes from getExpansionModules(false), while buildTree lists
            // getExpansionModules(true). Each returned group's module gets the listener and is
            // remembered for later removal.
            Vector pgs = pgList.getExpansionModules(false);
            expansionModules = new Vector();
            
            Iterator iter = pgs.iterator();
            while (iter.hasNext()) {
                PortGroup pg = (PortGroup) iter.next();
                mod = pg.getModule();
                mod.addDataObjectListener(expansionModuleListener);
                expansionModules.add(mod);

                logger.finest("Add expansionModuleListener for module " +
                        mod.getModuleSlotAddress());
            }
        }
        
        if (pgList != null) {
            Iterator iter = pgList.values().iterator();
            while (iter.hasNext()) {
                PortGroup pg = (PortGroup) iter.next();

                // Removing in a separate pass before adding keeps a group that already had
                // portGroupListener from being registered twice when this method runs again after
                // a list change.
                pg.removeDataObjectListener(portGroupListener);

                logger.finest("Remove portGroupListener for portgroup " + pg.getModuleSlotAddress());
            }
        }
        
        if (pgList != null) {
            Iterator iter = pgList.values().iterator();
            while (iter.hasNext()) {
                PortGroup pg = (PortGroup) iter.next();
                
                pg.addDataObjectListener(portGroupListener);
                
                logger.finest("Add portGroupListener for portgroup " + pg.getModuleSlotAddress());
            }
            
            // Baseline for portGroupListener's comparison; set after the listeners are in place.
            wan3PortGroups = pgList.getWANModules(true);
        }
    }
    
    protected void setConfigValues() {
        // Without a switch the previous snapshot stays in place.
        Switch sw = getSession().getSw();

        if (sw != null) {
            lastTotalExtensions = sw.getTotalExtensions();
            lastTotalTrunks = sw.getTotalTrunks();
            lastTotalMemoryCards = sw.getTotalMemoryCards();
            lastConfigMerge = sw.getLastConfigMerge();
        }
    }
    
    public void startOverloadProtection() {
        // Creates a task only if none exists. To restart, stopOverloadProtection must run first,
        // as reconnected does, because a stopped TimerTask cannot be scheduled again.
        if (overloadTask == null) {
            overloadTask = new OverloadProtectionTask(this);
            
            overloadTask.start();
        }
    }

    public void end() {
        // Releases what initialize and initListeners set up. Listeners and the pending refresh
        // timer are released for online and log-file sessions; the overload task and panel
        // monitoring only for online ones. Errors are logged, not thrown.
        logger.entering(getClass().getName(), "end");
        try {
            if (getSession().isOnline() ||
                getSession().isLogFile()) {

                stoppListeners();
                
                // A pending rebuild is cancelled so it cannot run after the listeners are gone.
                if (refreshTreeTimer != null &&
                    refreshTreeTimer.isRunning()) {
                    refreshTreeTimer.stop();
                }
            }
            
            if (getSession().isOnline()) {
                stopOverloadProtection();
                
                if (infoPanel != null) {
                    // Stops the current panel's monitoring, with "root" as the ident of the next
                    // node.
                    infoPanel.stopMonitoring("root");
                }
            }
        } catch (Exception e) {
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "end", e);
        }
        logger.exiting(getClass().getName(), "end");
    }

    private void stoppListeners() {
        // Mirror of initListeners and setPortGroupListeners. It needs the same switch object that
        // the listeners were added to.
        Switch sw = getSession().getSw();
        
        sw.removeDataObjectListener(switchListener);

        logger.finest("Remove switchListener");
        
        if (sw.getAlarms() != null) {
            sw.getAlarms().removeDataObjectListener(alarmListListener);

            logger.finest("Remove alarmListListener");
            
            // Cleared so that a later initListeners, as called by reconnected or rewind, can
            // attach the alarm listener again.
            alarmListListenerAdded = false;
        }
        if (sw.getPortGroups() != null) {
            sw.getPortGroups().removeDataObjectListener(pgListListener);

            logger.finest("Remove pgListListener");
        }
        
        if (expansionModules != null && expansionModuleListener != null) {
            Module mod = null;
            Iterator iter = expansionModules.iterator();
            while (iter.hasNext()) {
                mod = (Module) iter.next();
                mod.removeDataObjectListener(expansionModuleListener);

                logger.finest("Remove expansionModuleListener for module " +
                        mod.getModuleSlotAddress());
            }
            // Cleared so setPortGroupListeners does not try to detach from these modules again.
            expansionModules = null;
        }
        
        PortGroupList pgList = sw.getPortGroups();
        if (pgList != null) {
            Iterator iter = pgList.values().iterator();
            while (iter.hasNext()) {
                PortGroup pg = (PortGroup) iter.next();

                pg.removeDataObjectListener(portGroupListener);

                logger.finest("Remove portGroupListener for portgroup " +
                        pg.getModuleSlotAddress());
            }
        }
    }

    public void stopOverloadProtection() {
        // Nulling the field lets startOverloadProtection build a new task next time.
        if (overloadTask != null) {
            overloadTask.stop();
            
            overloadTask = null;
        }
    }
    
    protected void startRefreshTree() {
        logger.entering(getClass().getName(), "startRefreshTree");

        // Debounces rebuilds: the first change starts a one-second one-shot timer, and each
        // further change restarts it. Changes at 0, 0.4 and 0.9 s therefore lead to a single
        // firing at about 1.9 s.
        if (refreshTreeTimer == null) {
            refreshTreeTimer = new Timer(1000, new MainSplitPaneClosure72(this));
            refreshTreeTimer.setRepeats(false);
            refreshTreeTimer.start();
        } else {
            refreshTreeTimer.restart();
        }
        
        logger.exiting(getClass().getName(), "startRefreshTree");
    }
    
    protected void refreshTree(Vector expandedTreeNodes,
                               DefaultMutableTreeNode lastSelectedNode) {
        logger.entering(getClass().getName(), "refreshTree");

        try {
            // reconnected passes null for both arguments, while rewind passes the expansion and
            // selection stored in a replay marker. Null means: use the current tree's state before
            // it is replaced.
            viewer.setSystemName();
            
            Vector idents = null;            
            DefaultMutableTreeNode lastNode = null;
            
            // Expansion is captured as idents, not paths, so it can be matched against the new
            // nodes.
            if (expandedTreeNodes == null)
                idents = getExpandedNodes();
            else
                idents = expandedTreeNodes;

            if (lastSelectedNode == null)
                lastNode = (DefaultMutableTreeNode) jNavTree.getLastSelectedPathComponent();
            else
                lastNode = lastSelectedNode;
            
            // The new root goes into the existing model. lastTreePath is cleared because it points
            // into the old tree.
            rootNode = buildTree();
            
            ((DefaultTreeModel) jNavTree.getModel()).setRoot(rootNode);            
            lastTreePath = null;
            
            // Re-expanding by ident also runs handleNavTreeExpand for lazily filled branches, so
            // their children are reloaded from the switch.
            expandNodes(idents);
            
            // The alarm counts are recomputed for the new alarmNode.
            updateTreeForAlarms();
            
            if (lastNode != null) {
                // These are the old selection's user objects from the root down to the leaf. The
                // loop searches upward from the leaf for the deepest one whose ident still exists
                // in the new tree. The root's ident "root" always exists, so the search stops at
                // index 0 at the latest.
                Object[] nodes = lastNode.getUserObjectPath();
                SSATreeNode ssaNode = null;
                int i = -1;
                
                for (i = nodes.length - 1; i >= 0 ; i--) {
                    ssaNode = (SSATreeNode) nodes[i];
                    if (getTreePathForIdent(ssaNode.getIdent()) != null) {
                        break;
                    }
                }

                // The old leaf is missing, so the tail below the surviving ancestor is re-created
                // as temp nodes with the same user objects. For example, for an old path of root,
                // Extensions, an extension and a detail node: Extensions now holds only its
                // placeholder, so i is 1, and the extension and the detail node are re-added under
                // it.
                if (i < (nodes.length - 1)) {
                    TreePath path = getTreePathForIdent(ssaNode.getIdent());
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
                    DefaultMutableTreeNode baseNode = node;
                    Vector nodesToExpand = new Vector();
                                        
                    for (int j = i + 1; j < nodes.length; j++) {
                        ssaNode = (SSATreeNode) nodes[j];

                        // A re-created node that was not already temporary no longer has valid
                        // data, so it gets the InfoNoLongerValid view, unless a trace is running
                        // in the current panel. Either way it becomes temp, so showNewInfoPanel
                        // can drop it later.
                        if (ssaNode.isTemp() == false &&
                                (infoPanel == null || 
                                 infoPanel.isTraceIsStarted() == false)) {
                            ssaNode.setInfoPanelClassName(InfoNoLongerValid.class.getName());
                        }

                        ssaNode.setTemp(true);
                        
                        DefaultMutableTreeNode subNode = new DefaultMutableTreeNode(ssaNode);                        
                        
                        node.add(subNode);
                        
                        // Collects the parent of each re-created node, so the whole restored path
                        // can be expanded after the reload.
                        nodesToExpand.add(node);
                        
                        node = subNode;
                    }
                    
                    ((DefaultTreeModel) jNavTree.getModel()).reload(baseNode);
                    
                    // After reloading the base node, the parents on the re-created path are
                    // expanded, which makes the restored leaf visible.
                    Iterator iter = nodesToExpand.iterator();
                    while (iter.hasNext()) {
                        node = (DefaultMutableTreeNode) iter.next();
                        jNavTree.expandPath(new TreePath(node.getPath()));
                    }
                }
 
                // ssaNode is now the old leaf's user object, either found directly or re-created
                // above, so this path leads to the old selection.
                TreePath path = getTreePathForIdent(ssaNode.getIdent());
                if (expandedTreeNodes == null) {
                    // Selecting with doNotChangeView set only repaints the node and does not build
                    // a new panel, so the current view survives a configuration change.
                    doNotChangeView = true;
                    jNavTree.setSelectionPath(path);
                    doNotChangeView = false;
                    
                    // Only panels that ask for it react to the configuration change; all others
                    // keep their data.
                    if (infoPanel != null && infoPanel.refreshAfterConfigChange()) {
                        SSATreeNode newSSANode = (SSATreeNode)
                            ((DefaultMutableTreeNode)
                                    jNavTree.getLastSelectedPathComponent()).getUserObject();
                        // If the rebuilt node uses a different view class, clearing and re-setting
                        // the selection produces fresh selection events with doNotChangeView now
                        // false, so the new view is built and loaded.
                        if (ssaNode.getInfoPanelClassName().equals(
                                newSSANode.getInfoPanelClassName()) == false) {
                            // Viewer panel changes

                            logger.finer("load new different info panel " +
                                         "(old=" + ssaNode.getInfoPanelClassName() +
                                         ", new=" + newSSANode.getInfoPanelClassName() + ")");
                            
                            jNavTree.clearSelection();

                            jNavTree.setSelectionPath(path);
                        }
                        else {
                            // Viewer panel remains
                            logger.finer("reload info panel");
                            // Same view class: the panel stays, its monitoring is stopped with the
                            // reload ident, and its data is reloaded on a separate thread.
                            viewer.startWaiting();
                            infoPanel.stopMonitoring("_RELOAD_");
                            startReloadThread(ssaNode, true);
                        }
                    }
                } else {
                    // With state from a replay marker, the selection is made normally, so the
                    // panel for the restored node is built and loaded.
                    doNotChangeView = false;
                    jNavTree.setSelectionPath(path);
                }
                    
                // The restored panel's needs may differ from before, so the footer buttons are
                // re-evaluated.
                jFooterPanel.handleButtonStateChanged();
            }
        } catch (Exception e) {
            logger.warning("Refresh of navigation tree failed");
            logger.throwing(getClass().getName(), "refreshTree", e);
        }
        
        // Runs after success or failure, ending the waiting state that the build or reload branch
        // may have started.
        viewer.stopWaiting();
        
        logger.exiting(getClass().getName(), "refreshTree");
    }
    
    private void startReloadThread(SSATreeNode ssaNode, boolean reload) {
        // The thread is kept in loadThread, which cancelWait interrupts and reconnected waits for.
        loadThread = new MainSplitPaneClosure76(this, "reloadThread", reload, ssaNode);
        
        loadThread.start();
    }
    
    public Vector getExpandedNodes() {
        Vector idents = new Vector();
        
        TreePath rootPath = new TreePath(jNavTree.getModel().getRoot());
        // getExpandedDescendants returns null when the root path is not expanded; the loop
        // condition handles that case and returns an empty list.
        Enumeration e = jNavTree.getExpandedDescendants(rootPath);
        
        while (e != null && e.hasMoreElements()) {
            TreePath tp = (TreePath) e.nextElement();
            if (tp != null) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) tp.getLastPathComponent();
                if (node != null) {
                    SSATreeNode ssaNode = (SSATreeNode) node.getUserObject();
                    if (ssaNode != null) {
                        idents.add(ssaNode.getIdent());
                    }
                }
            }
        }
        
        return idents;
    }
    
    public void expandNodes(Vector idents) {
        int i = -1;
        try {
            // An exception stops the loop, so the idents after the failing one stay collapsed; the
            // failing ident is logged.
            for (i = 0; i < idents.size(); i++)
                expand((String) idents.get(i));
        } catch (Exception e) {
            logger.fine("Exception while expanding " + idents.get(i));
            logger.throwing(getClass().getName(), "expandNodes", e);
        }
    }
    
    protected boolean checkConfigChanges(DataObjectEvent e) {
        // Only consulted for online sessions. It returns true at the first of the four snapshot
        // values that differs, in the order extensions, trunks, memory cards, last config merge,
        // and never updates the snapshot.
        if (getSession().isOnline()) {
            Switch sw = getSession().getSw();
            
            // Null-aware: a change means at least one side is present and the two are not equal.
            // With snapshot null and a current value of 12 this is a change; with 12 and 12 it is
            // not; with two nulls the first clause is already false.
            if (((sw.getTotalExtensions() != null || lastTotalExtensions != null) &&
                 (sw.getTotalExtensions() == null || sw.getTotalExtensions().equals(lastTotalExtensions) == false))) {
                logger.info("Switch configuration changed");
                logger.fine("   count of total extensions changed from " + lastTotalExtensions + " to " + sw.getTotalExtensions());
                
                return true;
            }
            else if (((sw.getTotalTrunks() != null || lastTotalTrunks != null) &&
                      (sw.getTotalTrunks() == null || sw.getTotalTrunks().equals(lastTotalTrunks) == false))) {
                logger.info("Switch configuration changed");
                logger.fine("   count of total trunks changed from " + lastTotalTrunks + " to " + sw.getTotalTrunks());
                
                return true;
            }
            else if (((sw.getTotalMemoryCards() != null || lastTotalMemoryCards != null) &&
                      (sw.getTotalMemoryCards() == null || sw.getTotalMemoryCards().equals(lastTotalMemoryCards) == false))) {
                logger.info("Switch configuration changed");
                logger.fine("Count of total memory cards changed from " + lastTotalMemoryCards + " to " + sw.getTotalMemoryCards());
                
                return true;
            }
            else if (((sw.getLastConfigMerge() != null || lastConfigMerge != null) &&
                      (sw.getLastConfigMerge() == null || sw.getLastConfigMerge().equals(lastConfigMerge) == false))) {
                logger.info("Switch configuration changed");
                logger.fine("   Last config merge changed to " + sw.getLastConfigMerge());
                
                return true;
            }
        }
        
        return false;
    }


	private DefaultMutableTreeNode buildTree()
	{
		// Builds a fresh tree from the session's switch data without touching the JTree; callers
		// install the result. When online, several branches call retrieveData before reading
		// switch objects, so a build also fetches data from the switch.
		Session session = getSession();
		Switch sw = session.getSw();
		String text = "";
		DefaultMutableTreeNode subNode, subNode2, subNode3;
		DefaultMutableTreeNode node = null;
		PortGroupList pgList = sw.getPortGroups();
		int ssiVersion = session.getConnection().getInterfaceVersion();

		// One parameter table is reused for all nodes. Keys are put just before a node is built
		// and removed afterwards, and since SSATreeNode clones the table, each node keeps exactly
		// the keys present at its construction. "MainSplitPane" stays in for every node so that
		// panels can reach this pane.
		Hashtable params = new Hashtable();
		params.put("MainSplitPane", this);

		subNode = null;

		// The root is hidden by the tree and has no view. Its ident "root" is what refreshTree
		// relies on always finding.
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(new SSATreeNode("root", null, "root"));

		// System Branch
		String systemTitle = MainProp.getString("MainSplitPane.440");
		// Top-level System node. The control unit, module, extension-category and card nodes below
		// are added to it.
		node = new DefaultMutableTreeNode(new SSATreeNode(systemTitle, InfoSystemHardware.class.getName(), params, "System"));
		root.add(node);

		// Hard Drives, Memory Cards
		if (getSession().getConnection().getInterfaceVersion() >= 6)
		{
			//
			// Have to make sure we have the latest data.
			//
			if(getSession().isOnline())
			{
				try
				{
					// Fetches three identifiers before SystemInfo is read. A failure is only
					// logged, and the branch is then built from whatever the switch object already
					// holds.
					getSession().retrieveData(
						new Identifier[] { new Identifier(new int[] { 6 }),
										   new Identifier(new int[] { 16 }),
										   new Identifier(new int[] { 14 }) },
					null,
					100);
				}
				catch(Exception e)
				{
					logger.warning (e.toString());
				}
			}
			//
			// Now we can display.
			//
			if (sw.getSystemInfo() != null)
			{
				// Memory cards take precedence; hard drives are listed only when there are no
				// memory cards. Both variants use the ident "OEM Cards", so only one node with
				// that ident can exist.
				if (sw.getSystemInfo().hasMemoryCards())
				{
					text = MainProp.getString("MainSplitPane.83");
					params.put("InfoText", MainProp.getString("MainSplitPane.84"));
					params.put("HelpID", "memory_cards");
					String memoryCardsTitle = text;
					subNode = new DefaultMutableTreeNode(new SSATreeNode(memoryCardsTitle, InfoOEMCardList.class.getName(), params, "OEM Cards"));
					node.add(subNode);
					params.remove("InfoText");
					SystemInfo.OEMCardSlot slot;
					slot = sw.getSystemInfo().getCompactFlashCard();
					if (slot != null)
					{
						// Card slot nodes are addressed as [6, 15, slot index], and the
						// Identifier's string form doubles as the node ident.
						Identifier slotID = new Identifier(new int[]
						{ 6, 15, slot.getIndex() });
						params.put("Identifier", slotID);
						String cardTitle = MainProp.getString("MainSplitPane.87");
						subNode2 = new DefaultMutableTreeNode(new SSATreeNode(cardTitle, InfoOEMCardState.class.getName(), params, slotID.toString()));
						subNode.add(subNode2);
						params.remove("Identifier");
					}
					slot = sw.getSystemInfo().getSystemSDCard();
					if (slot != null)
					{
						Identifier slotID = new Identifier(new int[]
						{ 6, 15, slot.getIndex() });
						params.put("Identifier", slotID);
						String cardTitle = MainProp.getString("MainSplitPane.88");
						subNode2 = new DefaultMutableTreeNode(new SSATreeNode(cardTitle, InfoOEMCardState.class.getName(), params, slotID.toString()));
						subNode.add(subNode2);
						params.remove("Identifier");
					}
					slot = sw.getSystemInfo().getOptionalSDCard();
					if (slot != null)
					{
						Identifier slotID = new Identifier(new int[]
						{ 6, 15, slot.getIndex() });
						params.put("Identifier", slotID);
						String cardTitle = MainProp.getString("MainSplitPane.89");
						subNode2 = new DefaultMutableTreeNode(new SSATreeNode(cardTitle, InfoOEMCardState.class.getName(), params, slotID.toString()));
						subNode.add(subNode2);
						params.remove("Identifier");
					}
					// HelpID was shared by the list node and every card node, so it is removed
					// only after the last card.
					params.remove("HelpID");
				}
				else if (sw.getSystemInfo().hasHardDrives())
				{
					text = MainProp.getString("MainSplitPane.110");
					params.put("InfoText", MainProp.getString("MainSplitPane.111"));
					params.put("HelpID", "hard_disks");
					String hardDrivesTitle = text;
					subNode = new DefaultMutableTreeNode(new SSATreeNode(hardDrivesTitle, InfoOEMCardList.class.getName(), params, "OEM Cards"));
					node.add(subNode);
					params.remove("InfoText");
					SystemInfo.OEMCardSlot slot;
					slot = sw.getSystemInfo().getHardDiskDrive();
					if (slot != null)
					{
						Identifier slotID = new Identifier(new int[]
						{ 6, 15, slot.getIndex() });
						params.put("Identifier", slotID);
						String cardTitle = MainProp.getString("MainSplitPane.91");
						subNode2 = new DefaultMutableTreeNode(new SSATreeNode(cardTitle, InfoOEMCardState.class.getName(), params, slotID.toString()));
						subNode.add(subNode2);
						params.remove("Identifier");
					}
					params.remove("HelpID");
				}
			}
		}

		// Control Unit Branch and Port Groups Branches
		if (pgList != null)
		{
			// The control unit branch needs a known switch type and is skipped on ISA hardware.
			// The applications card and expansion module parts further down run regardless.
			if (sw.getSwitchType() != null && ! sw.isISAHardware())
			{
				text = MainProp.getString("MainSplitPane.4") + " (" + sw.getSwitchType().toString() + ")";
				// The caption text depends on whether the port group list has any control unit
				// ports.
				if (pgList.countOfControlUnitPorts() != 0)
				{
					params.put("InfoText", MainProp.getString("MainSplitPane.191"));
				}
				else
				{
					params.put("InfoText", MainProp.getString("MainSplitPane.193"));
				}
				params.put("HelpID", "ControlUnitPort_Selection");
				String controlUnitTitle = text;
				subNode = new DefaultMutableTreeNode(new SSATreeNode(controlUnitTitle, InfoControlUnitList.class.getName(), params, "Control Unit"));
				node.add(subNode);
				params.remove("InfoText");
				params.remove("HelpID");

				PortGroup pGroup;
				Identifier pGroupID;

				// CU Port Group node
				pGroup = pgList.getBaseGroup(2);
				// Base group 2, labelled above as the CU port group. Its list node is addressed as
				// [0, group index], and its PortGroup object goes to the view.
				if (pGroup != null)
				{
					pGroupID = new Identifier(new int[]
					{ 0, pGroup.getIndex() });
					params.put("PortGroup", pGroup);
					params.put("InfoText", MainProp.getString("MainSplitPane.495"));
					params.put("Ident", pGroupID.toString());
					params.put("HelpID", "system.phone_ports");
					String portGroupTitle = MainProp.getString("MainSplitPane.6") + " (" + pGroup.getBaseGroup().getPortsInGroup() + ")";
					subNode2 = new DefaultMutableTreeNode(new SSATreeNode(portGroupTitle, InfoPortList.class.getName(), params, pGroupID.toString()));
					subNode.add(subNode2);
					params.remove("InfoText");
					params.remove("Ident");
					params.remove("HelpID");

					// loop through and construct extn nodes
					if (pGroup.getBaseGroup().getPortsInGroup() != null)
					{
						// One extension node per port, numbered from 1. For group index 4 with 3
						// ports the identifiers are [0,4,8,1,1] to [0,4,8,1,3]. A null port count
						// leaves the group node without children.
						for (int i = 1; i <= pGroup.getBaseGroup().getPortsInGroup().getIntValue(); i++)
						{
							Identifier extEntryId = pGroupID.concat(new int[]
							{ 8, 1, i });
							params.put("Identifier", extEntryId);
							String extensionTitle = MainProp.getString("MainSplitPane.209") + " " + i;
							subNode3 = new DefaultMutableTreeNode(new SSATreeNode(extensionTitle, InfoExtensionState.class.getName(), params, extEntryId.toString()));
							subNode2.add(subNode3);
							params.remove("Identifier");
						}
					}
				}

				// DT Phones Port Group node
				pGroup = pgList.getBaseGroup(3);
				if (pGroup != null)
				{
					pGroupID = new Identifier(new int[]
					{ 0, pGroup.getIndex() });
					// This group gets only a text panel, and it is passed its Identifier rather
					// than the PortGroup.
					params.put("Identifier", pGroupID);
					params.put("InfoText", MainProp.getString("MainSplitPane.214"));
					params.put("HelpID", "DTPhonesPort_Warning");
					String dtPhonesTitle = MainProp.getString("MainSplitPane.215") + " (" + pGroup.getBaseGroup().getPortsInGroup() + ")";
					subNode2 = new DefaultMutableTreeNode(new SSATreeNode(dtPhonesTitle, InfoTextPanel.class.getName(), params, pGroupID.toString()));
					subNode.add(subNode2);
					params.remove("Identifier");
					params.remove("InfoText");
					params.remove("HelpID");
				}

				// Ext Exp Port Group node
				pGroup = pgList.getBaseGroup(1);
				if (pGroup != null)
				{
					pGroupID = new Identifier(new int[]
					{ 0, pGroup.getIndex() });
					params.put("PortGroup", pGroup);
					params.put("InfoText", MainProp.getString("MainSplitPane.497"));
					params.put("Ident", pGroupID.toString());
					params.put("HelpID", "system.phone_ports");
					String portGroupTitle = MainProp.getString("MainSplitPane.223") + " (" + pGroup.getBaseGroup().getPortsInGroup() + ")";
					subNode2 = new DefaultMutableTreeNode(new SSATreeNode(portGroupTitle, InfoPortList.class.getName(), params, pGroupID.toString()));
					subNode.add(subNode2);
					params.remove("InfoText");
					params.remove("Ident");
					params.remove("HelpID");

					// loop through and construct extn nodes
					if (pGroup.getBaseGroup().getPortsInGroup() != null)
					{
						// Same per-port extension nodes as for base group 2, here for base group
						// 1.
						for (int i = 1; i <= pGroup.getBaseGroup().getPortsInGroup().getIntValue(); i++)
						{
							Identifier extEntryId = pGroupID.concat(new int[]
							{ 8, 1, i });
							params.put("Identifier", extEntryId);
							String extensionTitle = MainProp.getString("MainSplitPane.229") + " " + i;
							subNode3 = new DefaultMutableTreeNode(new SSATreeNode(extensionTitle, InfoExtensionState.class.getName(), params, extEntryId.toString()));
							subNode2.add(subNode3);
							params.remove("Identifier");
						}
					}
				}
				
				// Analog Trunks node
				//
				pGroup = pgList.getAnalogTrunkBaseGroup();
				// The analog trunk group node is built by getTrunkModuleNode, titled with the
				// group's trunk count.
				if (pGroup != null && pGroup.isAnalogTrunkGroup())
				{
					subNode.add(getTrunkModuleNode(pGroup,"Analog Trunks (" + pGroup.getAnalogueVoipTrunkGroup().getTrunkCount() + ")"));
				}

				// Slot A node
				//
				pGroup = pgList.getInternalModule(new InternalSlotEnum(1));
				if (pGroup != null && pGroup.isTrunkGroup())
				{
					// Slot A is internal slot 1; only a trunk group there gets a node, titled with
					// the module name.
					subNode.add(getTrunkModuleNode(pGroup,"Slot A (" + pGroup.getModule().getModuleName() + ")"));
				}

				// Slot B node
				//
				pGroup = pgList.getInternalModule(new InternalSlotEnum(2));
				if (pGroup != null && pGroup.isTrunkGroup())
				{
					// Slot B is internal slot 2, handled the same way as slot A.
					subNode.add(getTrunkModuleNode(pGroup,"Slot B (" + pGroup.getModule().getModuleName() + ")"));
				}
				
				// Expansion Modules start here

				for (int slot = 1; slot <= 4; slot += 1)
				{
					// Slots 1 to 4: trunk modules become trunk nodes, and extension modules a port
					// list with one extension node per channel. A module without a channel count
					// gets no extension children.
					Vector mod = pgList.getInternalModules(slot);
					Iterator iter = mod.iterator();
					while (iter.hasNext())
					{
						pGroup = (PortGroup)iter.next();
						int channelCount = 0;
						if (pGroup.getModule().getNumberOfChannels() != null)
						{
							channelCount = pGroup.getModule().getNumberOfChannels().getIntValue();
						}

						if (pGroup.isTrunkGroup())
						{
							// The title combines two resource strings, the slot number and the
							// module's localized type.
							subNode.add(getTrunkModuleNode(pGroup,MainProp.getString("MainSplitPane.492") + " " + slot + " "
									+ MainProp.getString("MainSplitPane.491") + " ("
									+ pGroup.getModule().getInternalMod().toLocalizedString() + ")"));
						}
						else if (pGroup.isExtensionGroup())
						{
							pGroupID = new Identifier(new int[]
							{ 0, pGroup.getIndex() });
							params.put("PortGroup", pGroup);
							params.put("InfoText", MainProp.getString("MainSplitPane.499"));
							params.put("Ident", pGroupID.toString());
							params.put("HelpID", "system.phone_ports");
							String groupTitle = MainProp.getString("MainSplitPane.250") + " " + slot + " "
											 	+ pGroup.getModule().getInternalMod().toLocalizedString()
											 	+ " (" + channelCount + ")";
							subNode2 = new DefaultMutableTreeNode(new SSATreeNode(groupTitle, InfoPortList.class.getName(), params, pGroupID.toString()));
							subNode.add(subNode2);
							params.remove("InfoText");
							params.remove("Ident");
							params.remove("HelpID");

							// loop through and construct extn nodes
							for (int i = 1; i <= channelCount; i++)
							{
								Identifier extEntryId = pGroupID.concat(new int[]
								{ 8, 1, i });
								params.put("Identifier", extEntryId);
								String extensionTitle = MainProp.getString("MainSplitPane.260") + " " + i;
								subNode3 = new DefaultMutableTreeNode(new SSATreeNode(extensionTitle, InfoExtensionState.class.getName(), params, extEntryId.toString()));
								subNode2.add(subNode3);
								params.remove("Identifier");
							}
						}
					}
				} // for slots 1-4
			}

			// The applications card branch runs for every switch type. The shared parent node
			// subNode1 is created on the first module that has an applications processor.
			DefaultMutableTreeNode subNode1 = null;
			for (int slot = 1; slot <= 4; slot += 1)
			{
				Vector mod = pgList.getInternalModules(slot);
				Iterator iter = mod.iterator();
				while (iter.hasNext())
				{
					PortGroup pGroup = (PortGroup)iter.next();
					// Only build the apps card node for modules with an applications processor
					if (pGroup.getModule().getApplicationsProcessor() != null)
					{
						// Each card is addressed as [0, group index, 2, 7]; the first card's
						// identifier string also goes to the parent list node as its "Ident".
						Identifier cardID = new Identifier(new int[]
						{ 0, pGroup.getIndex(), 2, 7 });
						if (subNode1 == null)
						{
							params.put("InfoText", MainProp.getString("MainSplitPane.542"));
							params.put("Ident", cardID.toString());
							params.put("HelpID", "AppsCard_Selection");
							String appsCardsTitle = MainProp.getString("MainSplitPane.541");
							subNode1 = new DefaultMutableTreeNode(new SSATreeNode(appsCardsTitle, InfoAppsCardList.class.getName(), params, "Apps Cards"));
						}
						// Removing keys that were never put does nothing on a Hashtable, so these
						// removes are harmless after the first card.
						params.remove("InfoText");
						params.remove("Ident");
						params.remove("HelpID");
						params.put("Identifier", cardID);
						String appsCardTitle = MainProp.getString("MainSplitPane.492") + " " + slot + " " + pGroup.getModule().getApplicationsProcessor().getCardVariant().toLocalizedString();
						subNode2 = new DefaultMutableTreeNode(new SSATreeNode(appsCardTitle, InfoAppsCardState.class.getName(), params, cardID.toString()));
						subNode1.add(subNode2);
						// Adding the same child to the System node again detaches and re-appends
						// it, so it stays a single child however many cards are found.
						node.add(subNode1);
						params.remove("Identifier");
					}
				}
			}

			// Expansion Modules carry on here

			Vector mod = pgList.getExpansionModules(true);
			// WAN modules are appended to the expansion modules, so the count in the title below
			// covers both.
			mod.addAll(pgList.getWANModules(true));   // Add WAN modules
			PortGroup[] pGroups = (PortGroup[])mod.toArray(new PortGroup[0]);

			if (pGroups.length != 0)  // Expansion modules node
			{
				String expansionTitle = MainProp.getString("MainSplitPane.265") + " (" + pGroups.length + ")";
				subNode = new DefaultMutableTreeNode(new SSATreeNode(expansionTitle, InfoExpansionModuleList.class.getName(), params, "Modules"));
				node.add(subNode);

				for (int i = 0; i < pGroups.length; i++)
				{  // Go through each module
					// Modules without loadable module info are skipped, although they are still
					// counted in the title.
					LoadableModule lMod = pGroups[i].getModule().getLoadableModuleInfo();
					if (lMod != null)
					{
						// Virtual module type 1 is titled by its IP address; other modules by
						// their module number and module type.
						if (pGroups[i].getModule().getVirtualModuleType().equals(1))
						{
							if (pGroups[i].getModule().getIpAddress() != null)
								text = MainProp.getString("MainSplitPane.0") + " (" + pGroups[i].getModule().getIpAddress().toString() + ")";
						}
						else
						{
							if (pGroups[i].getModule().getModuleNumber() != null)
							{
								text = MainProp.getString("MainSplitPane.486") + " " + pGroups[i].getModule().getModuleNumber().toString();
							}
							if (lMod.getModuleType() != null)
							{
								text += " (" + lMod.getModuleType().toString() + ")";
							}
						}
						// Trunk groups become trunk nodes; groups with extensions become port
						// lists; anything else gets a plain text panel with the same title as its
						// caption.
						if (pGroups[i].isTrunkGroup())
						{
							subNode.add(getTrunkModuleNode(pGroups[i],text));
						}
						else if (pGroups[i].getExtensionsGroup() != null)
						{
							Identifier groupID = new Identifier(new int[]
							{ 0, pGroups[i].getIndex() });
							params.put("InfoText", MainProp.getString("MainSplitPane.501"));
							params.put("Ident", groupID.toString());
							params.put("HelpID", "system.phone_ports");
							// When the module reports a hardware type, the port list uses the
							// InfoDSAPortList view and receives the LoadableModule as a parameter.
							if (lMod.getHwType() != null)
							{
								params.put("LoadableModule", lMod);
								String moduleTitle = text;
								subNode2 = new DefaultMutableTreeNode(new SSATreeNode(moduleTitle, InfoDSAPortList.class.getName(), params, groupID.toString()));
							}
							else
							{
								String moduleTitle = text;
								subNode2 = new DefaultMutableTreeNode(new SSATreeNode(moduleTitle, InfoPortList.class.getName(), params, groupID.toString()));
							}
							subNode.add(subNode2);
							params.remove("InfoText");
							params.remove("Ident");
							params.remove("HelpID");

							// dummy node added to make the tree look right
							subNode3 = new DefaultMutableTreeNode(new SSATreeNode("dummy", null, "_DUMMY_"));
							// The placeholder makes the module expandable. Its ports are loaded by
							// the last branch of handleNavTreeExpand, which parses this node's
							// ident back into an Identifier.
							subNode2.add(subNode3);
						}
						else // Not an extension group
						{
							Identifier groupID = new Identifier(new int[]
							{ 0, pGroups[i].getIndex() });
							params.put("Identifier", groupID);
							params.put("InfoText", text);
							String moduleTitle = text;
							subNode2 = new DefaultMutableTreeNode(new SSATreeNode(moduleTitle, InfoTextPanel.class.getName(), params, groupID.toString()));
							subNode.add(subNode2);
							params.remove("Identifier");
							params.remove("InfoText");
						}
					}
				}
			}

			// One VoIP trunk node per VoIP trunk group, under a list node that receives all the
			// groups as "PortGroups".
			Collection vtg = pgList.getVoipTrunkGroups().values();
			PortGroup[] vtGroups = (PortGroup[])vtg.toArray(new PortGroup[0]);
			if (vtGroups.length != 0)
			{
				params.put("PortGroups", vtGroups);
				params.put("HelpID", "system.voip_trunks");
				params.put("IdentifierString", "VoipTrunks");
				String voipTrunksTitle = MainProp.getString("MainSplitPane.285") + " (" + vtGroups.length + ")";
				subNode = new DefaultMutableTreeNode(new SSATreeNode(voipTrunksTitle, InfoTrunkList.class.getName(), params, "VoipTrunks"));
				node.add(subNode);
				params.remove("PortGroups");
				params.remove("HelpID");
				params.remove("IdentifierString");
				for (int i = 0; i < vtGroups.length; i++)
				{
					// Each VoIP trunk is addressed as [0, group index, 6], and its help ID depends
					// on whether it belongs to the SIP family.
					Identifier pGroupID = new Identifier(new int[]
					{ 0, vtGroups[i].getIndex(), 6 });
					params.put("Identifier", pGroupID);
					if (vtGroups[i].getVoipGroup().isSIPFamilyTrunk())
						params.put("HelpID", "sip_trunk");
					else
						params.put("HelpID", "h.323_trunk");

					String lineID = vtGroups[i].getAnalogueVoipTrunkGroup().getLineID();
					// The title is the trunk's line ID.
					subNode2 = new DefaultMutableTreeNode(new SSATreeNode(lineID, InfoVoipTrunk.class.getName(), params, pGroupID.toString()));
					subNode.add(subNode2);
					params.remove("Identifier");
					params.remove("HelpID");
				}
			}
			int count = pgList.countOfVoipExtGroups();
			// The H.323 category appears only if at least one VoIP extension group exists.
			if (count > 0)
			{
				params.put("InfoText", MainProp.getString("MainSplitPane.293"));
				params.put("HelpID", "system.h.323_extensions");
				String h323Title = MainProp.getString("MainSplitPane.294");
				subNode = new DefaultMutableTreeNode(new SSATreeNode(h323Title, InfoIPPhoneCategoryList.class.getName(), params, "H.323 Extensions"));
				node.add(subNode);
				params.remove("InfoText");
				params.remove("HelpID");
				// Category nodes for IP group types 1 and 2 follow, then one DECT node per group
				// of type 3; each is added only when such groups exist.
				addVoIPExtSubNode(subNode, 1, MainProp.getString("MainSplitPane.477"), "Avaya IP Phones");
				addVoIPExtSubNode(subNode, 2, MainProp.getString("MainSplitPane.482"), "Open H.323 Phones");
				addDECTIPExtSubNode(subNode);
			}
			PortGroup[] virtualExtGroup = pgList.getVirtualExtGroups();
			// The virtual extension list gets a placeholder child; its extensions are loaded on
			// expansion.
			if (virtualExtGroup.length > 0)
			{
				params.put("InfoText", MainProp.getString("MainSplitPane.364"));
				params.put("Ident", "Virtual Extensions");
				params.put("HelpID", "Virtual_Extensions_Selection");
				params.put("ColumnName", MainProp.getString("MainSplitPane.522"));
				String virtualExtTitle = MainProp.getString("MainSplitPane.523");
				subNode = new DefaultMutableTreeNode(new SSATreeNode(virtualExtTitle, InfoPortList.class.getName(), params, "Virtual Extensions"));
				node.add(subNode);
				params.remove("InfoText");
				params.remove("Ident");
				params.remove("HelpID");
				params.remove("ColumnName");
				subNode2 = new DefaultMutableTreeNode(new SSATreeNode("dummy", null, "_DUMMY_"));
				subNode.add(subNode2);
			}
			count = pgList.countOfSIPExtGroups();
			if (count > 0)
			{
				params.put("InfoText", MainProp.getString("MainSplitPane.527"));
				params.put("HelpID", "SIP_Extensions_Selection");
				params.put("Ident", "SIP Extensions");
				String sipExtTitle = MainProp.getString("MainSplitPane.526");
				subNode = new DefaultMutableTreeNode(new SSATreeNode(sipExtTitle, InfoIPPhoneCategoryList.class.getName(), params, "SIP Extensions"));
				node.add(subNode);
				params.remove("InfoText");
				params.remove("HelpID");
				params.remove("Ident");
				// SIP categories for IP group types 7 and 8, each added only if groups of that
				// type exist.
				addVoIPExtSubNode(subNode, 7, MainProp.getString("MainSplitPane.525"), "Standard SIP Endpoints");
				addVoIPExtSubNode(subNode, 8, MainProp.getString("MainSplitPane.529"), "Avaya SIP Endpoints");
			}

			// SIP DECT base stations are the groups of IP group type 10.
			PortGroup[] sipDectGroups = pgList.getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(10L)));
			if (sipDectGroups.length != 0)
			{
				params.put("InfoText", MainProp.getString("MainSplitPane.545"));
				params.put("PortGroups", sipDectGroups);
				params.put("HelpID", "sip_dect_base_station");
				params.put("IdentifierString", "SIP Dect Extensions");
				String sipDectTitle = MainProp.getString("MainSplitPane.546") + " (" + sipDectGroups.length + ")";
				subNode = new DefaultMutableTreeNode(new SSATreeNode(sipDectTitle, InfoSipDectBaseStationList.class.getName(), params, "SIP Dect Extensions"));
				node.add(subNode);
				params.remove("InfoText");
				params.remove("PortGroups");
				params.remove("HelpID");
				params.remove("IdentifierString");
				for (int i = 0; i < sipDectGroups.length; i++)
				{
					// Have to make sure we have the latest data.
					try
					{
						Vector ids = new Vector();
						// For each group, [0, group index, 8, 5] is fetched with the status
						// progress bar before the base station name is read.
						ids.add(new Identifier(new int[]
							{ 0, sipDectGroups[i].getIndex(), 8, 5 }));
						if (ids.size() > 0)
						{
							Identifier[] idArray = (Identifier[])ids.toArray(new Identifier[ids.size()]);
							session.retrieveData(idArray, getStatusProgressBar(), 80);
						}
					}
					catch(Exception e)
					{
						logger.warning (e.toString());
					}
					// Base stations without a name get no node; a failure for one station is
					// logged and the loop continues.
					ExtensionGroup ext = sipDectGroups[i].getExtensionsGroup();
					if (ext != null)
					{
						try
						{
							SSIString baseStationName = ext.getSipDectInfo().getName();
							Identifier pGroupID = new Identifier(new int[]
							{ 0, sipDectGroups[i].getIndex() });
							if (baseStationName != null)
							{
								addSipDectSubNode(subNode, 10, baseStationName.toString(), pGroupID);
							}
						}
						catch(Exception e)
						{
							logger.warning (e.toString());
						}
					}
				}
			}
			// IP DECT systems are the groups of IP group type 13.
			PortGroup[] ipDectSystems = pgList.getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(13L)));
			if (ipDectSystems.length != 0)
			{
				params.put("InfoText", MainProp.getString("MainSplitPane.562"));
				params.put("PortGroups", ipDectSystems);
				params.put("HelpID", "IP_Dect_Selection");
				params.put("Ident", "IP Dect Systems");
				String ipDectTitle = MainProp.getString("MainSplitPane.560") + " (" + ipDectSystems.length + ")";
				subNode = new DefaultMutableTreeNode(new SSATreeNode(ipDectTitle, InfoIPDECTSystemList.class.getName(), params, "IP Dect Systems"));
				node.add(subNode);
				params.remove("InfoText");
				params.remove("PortGroups");
				params.remove("HelpID");
				params.remove("Ident");

				for (int i = 0; i < ipDectSystems.length; i++)
				{
					try
					{
						Vector ids = new Vector();
						// Two identifiers per system are fetched, so the line numbers and node
						// addresses read below are current.
						ids.add(new Identifier(new int[]
							{ 0, ipDectSystems[i].getIndex(), 8 }));
						ids.add(new Identifier(new int[]
							{ 0, ipDectSystems[i].getIndex(), 4, 12 }));
						if (ids.size() > 0)
						{
							Identifier[] idArray = (Identifier[])ids.toArray(new Identifier[ids.size()]);
							session.retrieveData(idArray, getStatusProgressBar(), 80);
						}
					}
					catch(Exception e)
					{
						logger.warning (e.toString());
					}
				}         // for ipDectSystems
				// Nodes for systems with a line number. The ident is the prefix plus the group
				// index, for example "IP Dect Systems7", which handleNavTreeExpand parses back to
				// 7.
				for (int i = 0; i < ipDectSystems.length; i++)
				{
					VoIpGroup.IPDECTSystem ipDect = ipDectSystems[i].getVoipGroup().getIpDectSystem();
					if (ipDect != null && ipDect.getLineNumber() != null)
					{
						params.put("InfoText", MainProp.getString("MainSplitPane.371"));
						params.put("HelpID", "IP_DECT_Status");
						Identifier pGroupID = new Identifier(new int[]
						{ 0, ipDectSystems[i].getIndex() });
						params.put("PortGroup", pGroupID);
						params.put("Ident", "IP Dect Systems" + ipDectSystems[i].getIndex());
						String lineTitle = MainProp.getString("MainSplitPane.561") + " " + ipDect.getLineNumber().toString();
						subNode2 = new DefaultMutableTreeNode(new SSATreeNode(lineTitle, InfoIPDECTSystemStatus.class.getName(), params, "IP Dect Systems" + ipDectSystems[i].getIndex()));
						subNode.add(subNode2);
						params.remove("InfoText");
						params.remove("HelpID");
						params.remove("PortGroup");
						params.remove("Ident");
						subNode3 = new DefaultMutableTreeNode(new SSATreeNode("dummy", null, "_DUMMY_"));
						subNode2.add(subNode3);
						params.remove("Identifier");
						params.remove("HelpID");
					}
				}
				// Nodes for systems with a node address, with the same ident form.
				// getTreePathForIdent resolves an ident to the first node that carries it.
				for (int i = 0; i < ipDectSystems.length; i++)
				{
					VoIpGroup.IPDECTSystem ipDect = ipDectSystems[i].getVoipGroup().getIpDectSystem();
					if (ipDect != null && ipDect.getNodeAddress() != null)
					{
						params.put("InfoText", MainProp.getString("MainSplitPane.371"));
						params.put("HelpID", "Extension_Selection");
						Identifier pGroupID = new Identifier(new int[]
						{ 0, ipDectSystems[i].getIndex() });
						params.put("PortGroup", pGroupID);
						params.put("Ident", "IP Dect Systems" + ipDectSystems[i].getIndex());
						String nodeAddressTitle = MainProp.getString("MainSplitPane.561") + " " + ipDect.getNodeAddress().toString();
						subNode2 = new DefaultMutableTreeNode(new SSATreeNode(nodeAddressTitle, InfoIPDECTSystemStatus.class.getName(), params, "IP Dect Systems" + ipDectSystems[i].getIndex()));
						subNode.add(subNode2);
						params.remove("InfoText");
						params.remove("HelpID");
						params.remove("PortGroup");
						params.remove("Ident");
						subNode3 = new DefaultMutableTreeNode(new SSATreeNode("dummy", null, "_DUMMY_"));
						subNode2.add(subNode3);
						params.remove("Identifier");
						params.remove("HelpID");
					}
				}
			}
			// SIP applications are the groups of IP group type 11; their entries are loaded when
			// the node is expanded.
			PortGroup[] sipApplications = pgList.getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(11L)));
			if (sipApplications.length != 0)
			{
				params.put("InfoText", MainProp.getString("MainSplitPane.551"));
				params.put("PortGroups", sipApplications);
				params.put("HelpID", "sip_pplications");
				params.put("Ident", "SIP Applications");
				String sipApplicationsTitle = MainProp.getString("MainSplitPane.552");
				subNode = new DefaultMutableTreeNode(new SSATreeNode(sipApplicationsTitle, InfoSIPApplicationList.class.getName(), params, "SIP Applications"));
				node.add(subNode);
				params.remove("InfoText");
				params.remove("PortGroups");
				params.remove("HelpID");
				params.remove("Ident");
				subNode2 = new DefaultMutableTreeNode(new SSATreeNode("dummy", null, "_DUMMY_"));
				subNode.add(subNode2);
			}
		}  // end if pgList

		// Alarms Branch

		alarmNode = addAlarmNodes(pgList, sw);
		// The alarm branch is built even without a port group list. alarmNode is also the subtree
		// that updateTreeForAlarms walks.
		root.add(alarmNode);

		// Extensions, Trunk and Calls Branches, skipped on application servers
		if (! sw.isApplicationServer())
		{
			// Extensions
			String extensionsTitle = MainProp.getString("MainSplitPane.299") + " (" + sw.getTotalExtensions() + ")";
			// The Extensions branch is skipped on application servers. Its title shows the
			// switch's total extension count, or "null" when the total is unknown.
			node = new DefaultMutableTreeNode(new SSATreeNode(extensionsTitle, InfoExtensionSummary.class.getName(), params, "Extensions"));
			root.add(node);
			// The placeholder exists only when there are extensions to expand. Expanding it loads
			// all extensions through the "Extensions" branch of handleNavTreeExpand.
			if (sw.getTotalExtensions() != null && sw.getTotalExtensions().getIntValue() > 0)
			{
				// dummy node added to make the tree look right
				subNode = new DefaultMutableTreeNode(new SSATreeNode("dummy", null, "_DUMMY_"));
				node.add(subNode);
			}

			// Trunks
			Identifier tGroupID;
			// These two parameters reach only the Trunks list node; they are removed before the
			// child nodes are built.
			params.put("IdentifierString", "Trunks");
			params.put("SubNodeIDPrefix", "TrunkList_");
			String trunksTitle = MainProp.getString("MainSplitPane.303") + " (" + sw.getTotalTrunks() + ")";
			node = new DefaultMutableTreeNode(new SSATreeNode(trunksTitle, InfoTrunkList.class.getName(), params, "Trunks"));
			root.add(node);
			params.remove("IdentifierString");
			params.remove("SubNodeIDPrefix");
			// Trunk children need a positive trunk total and a port group list; they are listed in
			// line ID order.
			if (sw.getTotalTrunks() != null && sw.getTotalTrunks().getIntValue() > 0 && pgList != null)
			{
				Collection trunkGroupList = pgList.getTrunkGroupsSortedByLineID().values();
				Iterator iter = trunkGroupList.iterator();
				while (iter.hasNext())
				{
					TrunkGroup tGroup = (TrunkGroup)iter.next();
					PortGroup pGroup = tGroup.getParentPortGroup();
					tGroupID = null;
					String viewClassName = null;
					// Digital trunks are addressed as [0, group, 7, trunk group, 0]; VoIP and
					// analog trunks as [0, group, 6]. The group's kind also selects the view
					// class.
					if (pGroup.isDigitalTrunkGroup())
					{
						tGroupID = new Identifier(new int[]
						{ 0, pGroup.getIndex(), 7, tGroup.getIndex(), 0 });
						viewClassName = InfoDigitalTrunk.class.getName();
					}
					else if (pGroup.isVoipTrunkGroup())
					{
						if (pGroup.getVoipGroup().isSIPFamilyTrunk())
							params.put("HelpID", "sip_trunk");
						else
							params.put("HelpID", "h.323_trunk");
						tGroupID = new Identifier(new int[]
						{ 0, pGroup.getIndex(), 6 });
						viewClassName = InfoVoipTrunk.class.getName();
					}
					else
					{
						tGroupID = new Identifier(new int[]
						{ 0, pGroup.getIndex(), 6 });
						viewClassName = InfoAnalogTrunk.class.getName();
					}
					params.put("Identifier", tGroupID);
					// The ident is the "TrunkList_" prefix followed by the trunk's Identifier
					// string.
					subNode = new DefaultMutableTreeNode(new SSATreeNode(tGroup.getLineID(), viewClassName, params, "TrunkList_" + tGroupID));
					node.add(subNode);
					params.remove("Identifier");
					// HelpID is removed only for VoIP trunks, since only they put it.
					if (pGroup.isVoipTrunkGroup())
						params.remove("HelpID");
				}
			}

			// Active calls
			Identifier activeCallID = new Identifier(new int[]
			{ 20 });
			// Active calls are addressed with the single-element identifier [20].
			params.put("Identifier", activeCallID);
			String activeCallsTitle = MainProp.getString("MainSplitPane.311");
			node = new DefaultMutableTreeNode(new SSATreeNode(activeCallsTitle, InfoActiveCalls.class.getName(), params, "ActiveCalls"));
			root.add(node);
			params.remove("Identifier");
		}

		// Resources Branch
		String resourcesTitle = MainProp.getString("MainSplitPane.313");
		// Resources is a top-level node. The time server, licensing, directory and audit nodes
		// below are added under it.
		node = new DefaultMutableTreeNode(new SSATreeNode(resourcesTitle, InfoSystemResources.class.getName(), params, "Resources"));
		root.add(node);

		// TimeServer Branch
		if (ssiVersion >= 6 && sw.getTimeServer() != null)
		{
			// The time server node requires interface version 6 or later and a time server object.
			String timeServerTitle = MainProp.getString("MainSplitPane.540");
			subNode = new DefaultMutableTreeNode(new SSATreeNode(timeServerTitle, InfoTimeServer.class.getName(), params, "Time Server"));
			node.add(subNode);
		}

		// Licensing Branch
		if (ssiVersion >= 3 && sw.getLicences() != null && ! sw.isApplicationServer())
		{
			// Licensing requires interface version 3 or later, a licence object, and a switch that
			// is not an application server.
			String licensesTitle = MainProp.getString("MainSplitPane.508");
			subNode = new DefaultMutableTreeNode(new SSATreeNode(licensesTitle, InfoLicenses.class.getName(), params, "Licenses"));
			node.add(subNode);
			//for SCN licensing.
			if (getSession().getSw().getLicences().getSCNLicensingInfo() != null && getSession().getSw().getLicences().getWebLicensing()== null)
			{
				// Networked licences appear only when SCN licensing info exists and web licensing
				// does not.
				String scnLicensesTitle = MainProp.getString("MainSplitPane.544");
				subNode = new DefaultMutableTreeNode(new SSATreeNode(scnLicensesTitle, InfoSCNLicenses.class.getName(), params, "Networked Licenses"));
				node.add(subNode);
			}
		}

		// Directory Branch
		if (ssiVersion >= 3 && sw.getDirectory() != null && ! sw.isApplicationServer())
		{
			// The directory node requires interface version 3 or later and is skipped on
			// application servers.
			String directoryTitle = MainProp.getString("MainSplitPane.509");
			subNode = new DefaultMutableTreeNode(new SSATreeNode(directoryTitle, InfoDirectory.class.getName(), params, "Directory"));
			node.add(subNode);
		}

		// ControlUnitAudit Branch
		if (ssiVersion >= 3 && sw.getManagerAccessHistory() != null)
		{
			// The control unit audit node requires interface version 3 or later and a manager
			// access history.
			String controlUnitAuditTitle = MainProp.getString("MainSplitPane.516");
			subNode = new DefaultMutableTreeNode(new SSATreeNode(controlUnitAuditTitle, InfoControlUnitAudit.class.getName(), params, "Control Unit Audit"));
			node.add(subNode);
		}

		// Voicemail Branch
		if (ssiVersion >= 3 && sw.getVoiceMail() != null && ! sw.isApplicationServer())
		{
			// Voicemail is a top-level node with mailboxes below it and, when present, the
			// embedded services.
			String voicemailTitle = MainProp.getString("MainSplitPane.514");
			node = new DefaultMutableTreeNode(new SSATreeNode(voicemailTitle, InfoVoicemailState.class.getName(), params, "Voicemail"));
			root.add(node);
			String mailboxesTitle = MainProp.getString("MainSplitPane.515");
			subNode = new DefaultMutableTreeNode(new SSATreeNode(mailboxesTitle, InfoMailboxState.class.getName(), params, "Mailboxes"));
			node.add(subNode);
			if (sw.getVoiceMail() != null && sw.getVoiceMail().getEmbeddedServices() != null)
			{
				String embeddedServicesTitle = MainProp.getString("MainSplitPane.530");
				subNode = new DefaultMutableTreeNode(new SSATreeNode(embeddedServicesTitle, InfoEmbeddedServices.class.getName(), params, "Embedded Services"));
				node.add(subNode);
			}
		}

		// IP Networking Branch, see also Tunnels
		if (ssiVersion >= 3 && (sw.getDataInterfaces() != null || sw.getDataRoutes() != null || sw.getVpnInfo() != null))
		{
			// IP Networking appears when any of data interfaces, data routes or VPN info exists.
			// Its routes child needs both interfaces and routes.
			params.put("InfoText", MainProp.getString("MainSplitPane.510"));
			params.put("HelpID", "IPNetworking_Selection");
			String ipNetworkingTitle = MainProp.getString("MainSplitPane.511");
			node = new DefaultMutableTreeNode(new SSATreeNode(ipNetworkingTitle, InfoIPNetworkingList.class.getName(), params, "IP Networking"));
			root.add(node);
			params.remove("InfoText");
			params.remove("HelpID");

			if (sw.getDataInterfaces() != null && sw.getDataRoutes() != null)
			{
				String ipRoutesTitle = MainProp.getString("MainSplitPane.512");
				subNode = new DefaultMutableTreeNode(new SSATreeNode(ipRoutesTitle, InfoIPRoutes.class.getName(), params, "IP Routes"));
				node.add(subNode);
			}

			if (sw.getVpnInfo() != null)
			{
				// Have to make sure we have the latest data.
				if(getSession().isOnline())
				{
					try
					{
						// When online, two identifiers are fetched before the tunnels and SSL VPN
						// services are read. A failure is logged and cached data is used.
						getSession().retrieveData(
							new Identifier[] { new Identifier(new int[] { 13 }),
											   new Identifier(new int[] { 1 }) },
						null,
						100);
					}
					catch(Exception e)
					{
						logger.warning (e.toString());
					}
				}
				//
				// Now we can display.
				//
				if (sw.getVpnInfo().getTunnels() != null)
				{
					String tunnelsTitle = MainProp.getString("MainSplitPane.513");
					subNode = new DefaultMutableTreeNode(new SSATreeNode(tunnelsTitle, InfoTunnels.class.getName(), params, "Tunnels"));
					node.add(subNode);
				}

				// && binds tighter than ||. The node appears when SSL VPN services exist, or when
				// the interface version is 12 or later, it is not a branch version, and
				// isSAMBAV1Hardware() is false.
				if (sw.getVpnInfo().getSSLVPNServices() != null || (ssiVersion >= 12 && ! SSAViewer.isBranchVersion()) && ! sw.isSAMBAV1Hardware())
				{
					String sslVpnTitle = MainProp.getString("MainSplitPane.543");
					subNode = new DefaultMutableTreeNode(new SSATreeNode(sslVpnTitle, InfoSSLVPN.class.getName(), params, "SSL VPN Tunnels"));
					node.add(subNode);
					int num = 0;
					if (sw.getVpnInfo().getSSLVPNServices() != null)
					{
						num = sw.getVpnInfo().getSSLVPNServices().size();
					}
					// The placeholder is added only when at least one service exists. Expanding it
					// lists the services through the SSL VPN branch of handleNavTreeExpand.
					if (num > 0)
					{
						// dummy node added to make the tree look right
						subNode2 = new DefaultMutableTreeNode(new SSATreeNode("dummy", null, "_DUMMY_"));
						subNode.add(subNode2);
					}
				}
			}
		}             // IP Networking end

		// Locations Branch
		if (sw.getLocationTable() != null && ! sw.isApplicationServer())
		{
			// Have to make sure we have the latest data.
			if(getSession().isOnline())
			{
				try
				{
					// When online, the location table is fetched before the Locations node is
					// built; the node has no children.
					getSession().retrieveData(
						new Identifier[] { 	new Identifier(new int[] { 39 }) },
					null,
					100);
				}
				catch(Exception e)
				{
					logger.warning (e.toString());
				}
			}
			//
			// Now we can display.
			//
			params.put("InfoText", MainProp.getString("MainSplitPane.550"));
			params.put("HelpID", "Location_Selection");
			String locationsTitle = MainProp.getString("MainSplitPane.550");
			node = new DefaultMutableTreeNode(new SSATreeNode(locationsTitle, InfoLocationTable.class.getName(), params, "Locations"));
			root.add(node);
			params.remove("InfoText");
			params.remove("HelpID");
		}

		// Dialer Branch
		if (sw.getOutdialer() != null && !sw.isApplicationServer())
		{
			// The dialer node appears when an outdialer object exists and the switch is not an
			// application server.
			String dialerTitle = MainProp.getString("MainSplitPane.548");
			node = new DefaultMutableTreeNode(new SSATreeNode(dialerTitle, InfoOutdialerState.class.getName(), params, "Dialer"));
			root.add(node);
		}

		return root;
	}


    private DefaultMutableTreeNode addAlarmNodes(PortGroupList pgList, Switch sw) {
        // Builds the alarm branch with its own parameter table. Every title ends in "(count)", the
        // form that updateTreeForAlarms later parses and rewrites.
        DefaultMutableTreeNode node = null;
        DefaultMutableTreeNode subNode = null;
        DefaultMutableTreeNode subNode2 = null;
        Hashtable params = new Hashtable();
        params.put("MainSplitPane", this);
        String label = null;
        String viewClassName = null;
        // hole die Anzahl der verschiedenen Typen an Alarmen
        int alarmCount = 0,
            serviceAlarmCount = 0,
            trunkAlarmCount = 0,
            linkAlarmCount = 0,
            callQoSAlarmCount = 0,
            SecurityAlarmCount = 0;
        // Counts per alarm type 1 to 5 as passed to getAlarmCount. Without an alarm list every
        // count stays 0.
        if (sw.getAlarms() != null){
            alarmCount = sw.getAlarms().getAlarmCount();
            serviceAlarmCount = sw.getAlarms().getAlarmCount(1);
            trunkAlarmCount = sw.getAlarms().getAlarmCount(2);
            linkAlarmCount = sw.getAlarms().getAlarmCount(3);
            callQoSAlarmCount = sw.getAlarms().getAlarmCount(4);
            SecurityAlarmCount = sw.getAlarms().getAlarmCount(5);
        }
        label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.316"))).append(" (").append(alarmCount).append(")").toString();
        viewClassName = InfoSystemRestart.class.getName();
        node = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "Alarms"));
        
        // status - add alarm configuration node        

        if (getSession().getConnection().getInterfaceVersion() >= 3) {
         	// updateTreeForAlarms, which runs after every build, sets this node's count from alarm
         	// type 0.
         	label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.524"))).append(" (").append(serviceAlarmCount).append(")").toString();
         	viewClassName = InfoAlarmConfiguration.class.getName();
			subNode = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "ConfigurationAlarms"));
			node.add(subNode);
		}
        
        // status - add service alarm node
        label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.320"))).append(" (").append(serviceAlarmCount).append(")").toString();
        viewClassName = InfoAlarmService.class.getName();
        subNode = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "ServiceAlarms"));
        node.add(subNode);
        // add trunk alarm node - not for application servers
        // add protocol alarms for each trunk
        if (sw.isApplicationServer() == false) {
            // status - add alarms for each trunk node
            label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.324"))).append(" (").append(trunkAlarmCount).append(")").toString();
            viewClassName = InfoAlarmTrunkList.class.getName();
            subNode = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "TrunksAlarms"));
            // The trunk alarm list and its per-trunk children are skipped on application servers.
            node.add(subNode);
            
            // One alarm node per trunk, in line ID order. Each title carries that trunk's own
            // alarm count, taken from getAlarmsForTrunk.
            if (sw.getTotalTrunks() != null && sw.getTotalTrunks().getIntValue() > 0) {
                if (pgList != null) {
                    Collection trunkGroupList = pgList.getTrunkGroupsSortedByLineID().values();
                    Iterator iter = trunkGroupList.iterator();
                    while (iter.hasNext()) {
                        TrunkGroup tGroup = (TrunkGroup) iter.next();
                        PortGroup pGroup = tGroup.getParentPortGroup();
                        Identifier tGroupID = null;
                        Vector alarmIDs = new Vector();
                        String viewClassName1 = InfoAlarmTrunks.class.getName();
                        if (pGroup.isDigitalTrunkGroup()) {
                            // Digital trunk alarms use the same identifier as the trunk node, [0,
                            // group, 7, trunk group, 0].
                            tGroupID = new Identifier(new int[] { 0, pGroup.getIndex(), 7, tGroup.getIndex(), 0 });
                            if (sw.getAlarms() != null) {
                                alarmIDs = sw.getAlarms().getAlarmsForTrunk(tGroupID);
                                alarmCount = alarmIDs.size();
                            }
                            params.put("Identifier", tGroupID);
                            subNode2 = new DefaultMutableTreeNode(
                            new SSATreeNode(new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.329"))).append(" ").append(
                            tGroup.getNumber()).append(" (").append(alarmCount).append(")").toString(), viewClassName1, params,
                            new StringBuffer("TrunkAlarm_").append(tGroupID.toString()).toString()));
                            subNode.add(subNode2);
                            params.remove("Identifier");
                        } else if (pGroup.isVoipTrunkGroup()) {
                            // VoIP trunk alarms use [0, group, 6].
                            tGroupID = new Identifier(new int[] { 0, pGroup.getIndex(), 6 });
                            if (sw.getAlarms() != null) {
                                alarmIDs = sw.getAlarms().getAlarmsForTrunk(tGroupID);
                                alarmCount = alarmIDs.size();
                            }
                            params.put("Identifier", tGroupID);
                            subNode2 = new DefaultMutableTreeNode(new SSATreeNode(new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.336"))).append(
                            " ").append(tGroup.getNumber()).append(" (").append(alarmCount).append(")").toString(), viewClassName1, params,
                            new StringBuffer("TrunkAlarm_").append(tGroupID.toString()).toString()));
                            subNode.add(subNode2);
                            params.remove("Identifier");
                        } else {
                            // Analog trunks get one alarm node per channel, addressed as [0,
                            // group, 6, 14, channel index, 0].
                            if (tGroup.getChannelInfos() != null) {
                                TrunkChannelList.TrunkChannelEntry[] tcEntry = (TrunkChannelList.TrunkChannelEntry[]) tGroup.getChannelInfos().values().toArray(new TrunkChannelList.TrunkChannelEntry[0]);
                                for (int i = 0; i < tcEntry.length; i++) {
                                    TrunkChannel tChannel = tcEntry[i].getTrunkChannel();
                                    if (tChannel != null) {
                                        tGroupID = new Identifier(new int[] { 0, pGroup.getIndex(), 6, 14, tChannel.getIndex(), 0 });
                                        if (sw.getAlarms() != null) {
                                            alarmIDs = sw.getAlarms().getAlarmsForTrunk(tGroupID);
                                            alarmCount = alarmIDs.size();
                                        }
                                        params.put("Identifier", tGroupID);
                                        subNode2 = new DefaultMutableTreeNode(new SSATreeNode(new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.343"))).append(
                                        " ").append(tChannel.getNumber()).append(" (").append(alarmCount).append(")").toString(), viewClassName1, params,
                                        new StringBuffer("TrunkAlarm_").append(tGroupID.toString()).toString()));
                                        subNode.add(subNode2);
                                        params.remove("Identifier");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // status - add link alarm node
        label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.349"))).append(" (").append(linkAlarmCount).append(")").toString();
        // The link alarm node is added for every switch type and interface version.
        viewClassName = InfoLinkAlarms.class.getName();
        subNode = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "LinkAlarms"));
        node.add(subNode);

        // status - add call qos alarm node - not for application servers
        if ((sw.isApplicationServer() == false) && (getSession().getConnection().getInterfaceVersion() >= 3)) {
        	// Call QoS alarms need interface version 3 or later and are skipped on application
        	// servers.
        	label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.528"))).append(" (").append(callQoSAlarmCount).append(")").toString();
        	viewClassName = InfoAlarmCallQoS.class.getName();
			subNode = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "CallQoSAlarms"));
			node.add(subNode);
		}
        
        
        // security extensions
        int intfVersion = getSession().getConnection().getInterfaceVersion();
        // Interface version 16 or later gets a Security node with TLS and, on other than
        // application servers, SRTP children. Versions 12 to 15 get only a TLS node directly under
        // Alarms.
        if (intfVersion >= 12) {                    	
        	if (intfVersion >= 16) {
        		// add status Security NODE
                label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.533"))).append(" (").append(SecurityAlarmCount).
                append(")").toString();
                viewClassName = InfoSecurityList.class.getName();
                subNode = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "Security"));
                node.add(subNode);
                
                
                // add status TLS NODE
                Vector alarmIDs = new Vector();                    
                Identifier tGroupID = null;
                // TLS alarms are those under [35, 0]; SRTP alarms below use [35, 1].
                tGroupID = new Identifier(new int[] { 35, 0 });
                if (sw.getAlarms() != null) {
                    alarmIDs = sw.getAlarms().getSecurityAlarm(tGroupID);
                    alarmCount = alarmIDs.size();
                }
                label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.531"))).append(" (").append(alarmCount).append(")").toString();
                          	
             	viewClassName = InfoAlarmTLS.class.getName();
    			subNode2 = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "TLSAlarms"));
    			subNode.add(subNode2);
                
                if (sw.isApplicationServer() == false){
                	// add status SRTP NODE                	
                    tGroupID = new Identifier(new int[] { 35, 1 });
                    // Without an alarm list, alarmCount keeps its earlier value, which is 0 in
                    // that case.
                    if (sw.getAlarms() != null){                    
                        alarmIDs = sw.getAlarms().getSecurityAlarm(tGroupID);
                        alarmCount = alarmIDs.size();
                    }
                    
                    label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.532"))).append(" (").append(alarmCount).append(")").toString();
                	viewClassName = InfoAlarmSRTP.class.getName();
        			subNode2 = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "SRTPAlarms"));
        			subNode.add(subNode2);
                }                                      		        		  
        	}
        	else{
        		// older interface versions: TLS alarm node directly below the alarm node
        		Vector alarmIDs = new Vector();                    
                Identifier tGroupID = null;
                tGroupID = new Identifier(new int[] { 35, 0 });
                if (sw.getAlarms() != null) {
                    alarmIDs = sw.getAlarms().getSecurityAlarm(tGroupID);
                    alarmCount = alarmIDs.size();
                }
                label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.531"))).append(" (").append(alarmCount).append(")").toString();
                viewClassName = InfoAlarmTLS.class.getName();
    			subNode = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "TLSAlarms"));
                node.add(subNode);
        	}
        }
        
        return node;
    }
    
    private DefaultMutableTreeNode getTrunkModuleNode(PortGroup pGroup, String nodeText) {
        DefaultMutableTreeNode subNode = null;
        DefaultMutableTreeNode subNode2 = null;
        Identifier groupID = null;
        String viewClassName = null;
        // Every trunk module node is addressed as [0, group index, 6]. Analog groups become one
        // InfoAnalogTrunk node; digital groups become a port list with one child per digital trunk
        // group. Any other group yields null.
        groupID = new Identifier(new int[] { 0, pGroup.getIndex(), 6 });
        Hashtable params = new Hashtable();
        params.put("MainSplitPane", this);
        if (pGroup.isAnalogTrunkGroup()) {
            viewClassName = InfoAnalogTrunk.class.getName();
            params.put("Identifier", groupID);
            subNode = new DefaultMutableTreeNode(new SSATreeNode(nodeText, viewClassName, params, groupID.toString()));
            params.remove("Identifier");
        } else if (pGroup.isDigitalTrunkGroup()) {
        	params.put("InfoText", MainProp.getString("MainSplitPane.503"));
        	params.put("Ident", groupID.toString());
        	params.put("HelpID", "system.trunk_ports");
        	viewClassName = InfoPortList.class.getName();
            // digTrunk
        	subNode = new DefaultMutableTreeNode(new SSATreeNode(nodeText, viewClassName, params, groupID.toString()));
        	params.remove("InfoText");
        	params.remove("Ident");
        	params.remove("HelpID");
            
            viewClassName = InfoDigitalTrunk.class.getName();
            Collection trunkGroupList = pGroup.getDigitalTrunkGroups().values();
            Iterator iter = trunkGroupList.iterator();
            while (iter.hasNext()) {
                TrunkGroupList.TrunkGroupEntry tGroupEntry = (TrunkGroupList.TrunkGroupEntry) iter.next();
                // Digital trunk children are addressed as [0, group, 7, trunk group index, 0], and
                // titled with the resource label and the index appended without a space.
                groupID = new Identifier(new int[] { 0, pGroup.getIndex(), 7, tGroupEntry.getIndex(), 0 });
                params.put("Identifier", groupID);
                subNode2 = new DefaultMutableTreeNode(new SSATreeNode(
                        new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.360"))).append(tGroupEntry.getIndex()).toString(), viewClassName, 
                        params, groupID.toString()));
                subNode.add(subNode2);
                params.remove("Identifier");
            }
        }
        return subNode;
    }

    private void addVoIPExtSubNode(DefaultMutableTreeNode node, int type, String title, String ident) {
        // Adds one category node only when the switch has groups of the given IP group type. The
        // type selects the view: 7 and 8 the SIP extension list, 10 the base station status, any
        // other type the extension list.
        PortGroup[] list = getSession().getSw().getPortGroups().getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(type)));
        Hashtable params = new Hashtable();
        params.put("MainSplitPane", this);
        if (list.length > 0) {
            params.put("InfoText", MainProp.getString("MainSplitPane.364"));
            params.put("HelpID", "Extension_Selection");
            params.put("Ident", ident);
            DefaultMutableTreeNode subNode = null;
            if ((type == 7) || (type == 8)) {
                subNode = new DefaultMutableTreeNode(
                		new SSATreeNode(title, InfoSIPExtensionList.class.getName(), params,	ident));
            } else if (type != 10) {
            	subNode = new DefaultMutableTreeNode(
            			new SSATreeNode(title, InfoExtensionList.class.getName(), params, ident));
            } else {
            	subNode = new DefaultMutableTreeNode(new SSATreeNode(
            			title, InfoSipDectBaseStationStatus.class.getName(), params, ident));
            }
            if (subNode != null) {
                node.add(subNode);
                params.remove("InfoText");
                params.remove("HelpID");
                params.remove("Ident");
                // The placeholder lets handleNavTreeExpand fill the category on first expansion,
                // keyed by the ident passed in.
                DefaultMutableTreeNode subNode2 = new DefaultMutableTreeNode(new SSATreeNode("dummy", null, "_DUMMY_"));
                subNode.add(subNode2);
            }
        }
    }
  // Components
  /**
   * The navigation tree.
   */
  JTree jNavTree = null;
  /**
   * Info panel being loaded for the selected node.
   */
  SSAInfoPanel newInfoPanel = null;
  /**
   * Panel containing resources for presenting information.
   */
  SSAInfoPanel infoPanel = null;
  // Shortcuts
  /**
   *  Viewer where this objects resides.
   */
  SSAViewer viewer = null;
  // Allgemeine Flags
  /**
   * This boolean allows us to disable the updating of the information panel
   * when a node in the tree is selected.
   */
  private boolean doNotChangeView = false;

  /**
   * Thread which handles the loading of the info panels.
   */
  Thread loadThread = null;
  /**
   * Key pressed with arrows cursor
   */
  boolean navKeyPressed = false;


  private void addSipDectSubNode(DefaultMutableTreeNode node, int type, String title, Identifier ident)
  {
    // The list is fetched only to check that type-10 groups exist; a node is built only when type
    // is 10. The "Ident" parameter holds the Identifier object itself, while the node ident is its
    // string form.
    PortGroup[] list = getSession().getSw().getPortGroups().getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(type)));
    DefaultMutableTreeNode subNode = null;
    Hashtable<Object, Object> params = new Hashtable<Object, Object>();
    params.put("MainSplitPane", this);
    if (list.length > 0) {
      params.put("InfoText", MainProp.getString("MainSplitPane.364"));
      params.put("HelpID", "base_station");
      params.put("Ident", ident);
      subNode = null;
      if (type == 10) {
        subNode = new DefaultMutableTreeNode(new SSATreeNode(title, InfoSipDectBaseStationStatus.class.getName(), params, ident.toString()));
      }
      if (subNode != null) {
        node.add(subNode);
        // Remove 'common' params that might not apply to all sub nodes
        params.remove("InfoText");
        params.remove("HelpID");
        params.remove("Ident");
        // Add a dummy node to make the 'expand' icon appear
        DefaultMutableTreeNode subNode2 = new DefaultMutableTreeNode(new SSATreeNode("dummy", null, "_DUMMY_"));
        // Expanding this node runs the last branch of handleNavTreeExpand, which parses the ident
        // as an Identifier and loads the group's extensions.
        subNode.add(subNode2);
      }
    }
  }

  private void addDECTIPExtSubNode(DefaultMutableTreeNode node)
  {
    String title = MainProp.getString("MainSplitPane.472");
    // One node per group of IP group type 3, titled with the resource text and, when known, the
    // group's IP address in parentheses.
    PortGroup[] list = getSession().getSw().getPortGroups().getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(3L)));
    DefaultMutableTreeNode subNode = null;
    Hashtable<Object, Object> params = new Hashtable<Object, Object>();
    params.put("MainSplitPane", this);
    for (int i = 0; i < list.length; i++) {
      PortGroup pg = (PortGroup)list[i];
      String ipa = "";
      if (pg.getVoipGroup().getIpAddress() != null) {
        ipa = new StringBuffer(" (").append(pg.getVoipGroup().getIpAddress().toString()).append(")").toString();
      }
      params.put("InfoText", MainProp.getString("MainSplitPane.371"));
      params.put("HelpID", "Extension_Selection");
      // The ident is the "DECT Extensions" prefix plus the group index, which handleNavTreeExpand
      // parses back to load that group's extensions.
      params.put("Ident", "DECT Extensions" + pg.getIndex());
      subNode = new DefaultMutableTreeNode(new SSATreeNode(title + ipa, InfoExtensionList.class.getName(), params, "DECT Extensions" + pg.getIndex()));
      node.add(subNode);
      // Remove 'common' params that might not apply to all sub nodes
      params.remove("InfoText");
      params.remove("HelpID");
      params.remove("Ident");
      // Add a dummy node to make the 'expand' icon appear
      DefaultMutableTreeNode subNode2 = new DefaultMutableTreeNode(new SSATreeNode("dummy", null, "_DUMMY_"));
      subNode.add(subNode2);

    }
  }

  /**
   * Update the alarm counter on the sub nodes of the alarms nodes.
   */
  private void updateTreeForAlarms()
  {
    logger.entering(getClass().getName(), "updateTreeForAlarms");
    try
    {
      // Walks only the alarm subtree in preorder, recomputes each node's count and warning flag
      // from the current alarm list, and patches the number in each title.
      Switch sw = getSession().getSw();
      AlarmList alarms = sw.getAlarms();
      DefaultMutableTreeNode node = null;
      SSATreeNode n = null;
      Enumeration enumTree = alarmNode.preorderEnumeration();
      int alarmCount = 0;
      int serviceAlarmCount = 0;
      int trunkAlarmCount = 0;
      int linkAlarmCount = 0;
      int configAlarmCount = 0;
      int callQoSAlarmCount = 0;
      int securityAlarmCount = 0;
      // First calculate the alarm counts for each type; this count is assigned
      // to the node which manages the alarms of this type.
      if (alarms != null) {
        // The configuration alarm node takes type 0, unlike the other types, which addAlarmNodes
        // counted as 1 to 5.
        alarmCount = alarms.getAlarmCount();
        serviceAlarmCount = alarms.getAlarmCount(1);
        trunkAlarmCount = alarms.getAlarmCount(2);
        linkAlarmCount = alarms.getAlarmCount(3);
        configAlarmCount = alarms.getAlarmCount(0);
        callQoSAlarmCount = alarms.getAlarmCount(4);
        securityAlarmCount = alarms.getAlarmCount(5);
      }
      // Now navigate through the tree, including trunks and set the count for each node
      while (enumTree.hasMoreElements()) {
        node = (DefaultMutableTreeNode)(enumTree.nextElement());
        n = (SSATreeNode)node.getUserObject();
        int count = 0;
        // Check different types of alarms lists
        if (n.getIdent().equals("Alarms")) {
          // The Alarms node comes first in preorder, so it still gets the total before alarmCount
          // is overwritten by the security branches below.
          count = alarmCount;
        } else if (n.getIdent().equals("ServiceAlarms")) {
          count = serviceAlarmCount;
        } else if (n.getIdent().equals("TrunksAlarms")) {
          count = trunkAlarmCount;
        } else if (n.getIdent().equals("LinkAlarms")) {
          count = linkAlarmCount;
        } else if (n.getIdent().equals("ConfigurationAlarms")) {
          count = configAlarmCount;
        } else if (n.getIdent().equals("CallQoSAlarms")) {
          count = callQoSAlarmCount;
        } else if (n.getIdent().equals("Security")) {
          count = securityAlarmCount;
        } else if (n.getIdent().equals("TLSAlarms")) {
          Vector alarmIDs = new Vector();
          Identifier idSecurity = null;
          // The second element of this array stays 0, giving [35, 0], the same identifier
          // addAlarmNodes uses for TLS alarms.
          int[] is = new int[2];
          is[0] = 35;
          idSecurity = new Identifier(is);
          if (alarms != null) {
            alarmIDs = alarms.getSecurityAlarm(idSecurity);
            alarmCount = alarmIDs.size();
          }
          count = alarmCount;
        } else if (n.getIdent().equals("SRTPAlarms") && !sw.isApplicationServer()) {
          Vector alarmIDs = new Vector();
          Identifier idSecurity = null;
          // SRTP alarms use [35, 1]; on application servers this branch is skipped.
          idSecurity = new Identifier(new int[]{35, 1});
          if (alarms != null) {
            alarmIDs = alarms.getSecurityAlarm(idSecurity);
            alarmCount = alarmIDs.size();
          }
          count = alarmCount;
        } else if (alarms != null) {
          // Trunks alarms
          String id = n.getIdent();
          // Only trunk alarm idents have their prefix stripped; every other remaining node reaches
          // the Identifier parse below with its ident unchanged.
          if (id.startsWith("TrunkAlarm_")) {
            // "TrunkList_" has 10 characters; adding 1 gives 11, the length of "TrunkAlarm_". What
            // remains is the bare identifier string of the trunk.
            id = id.substring("TrunkList_".length() + 1);
          }
          // Each trunk alarm node counts the alarms listed for its own identifier.
          Vector alarmIDs = alarms.getAlarmsForTrunk(new Identifier(id));
          count = alarmIDs.size();
        }

        boolean nodeChanged = false;
        // Check whether the warning flag is set.
        boolean warning = count > 0;
        // check if the state of alarm has changed
        if (warning != n.isWarning()) {
          // The warning flag follows the count, so the renderer shows the exclamation icon exactly
          // when the count is above 0.
          n.setWarning(warning);
          nodeChanged = true; // set alarm icon if changed
        }
        String title = n.toString();
        try {
          // The count sits between the last '(' and ')' and must have at least one character. For
          // "Link Alarms (3)" with a new count of 5: start is 12, end is 14, 3 is parsed, and the
          // title becomes "Link Alarms (5)". A title whose brackets hold no number throws here;
          // the exception is swallowed and the title stays unchanged.
          int start = title.lastIndexOf('(');
          int end = title.lastIndexOf(')');
          if (start > 0 && end > 0 && end - start > 1) { // check if a number exists in brackets
            int oldCount = Integer.parseInt(title.substring(start + 1, end));
            if (oldCount != count) { // replace old count if changed
              n.setTitle(new StringBuffer(title.substring(0, start + 1)).append(count).append(")").toString());
              nodeChanged = true;
            }
          }
        } catch (Exception nfe) {}


        // The model is told about a node only when its icon or title changed, which limits
        // repaints on frequent alarm updates.
        if (nodeChanged) {
          ((DefaultTreeModel)jNavTree.getModel()).nodeChanged(node);
        }
      } // end while more elements
    } catch (Exception e) {
      logger.warning("Refresh alarms in the navigation tree failed");
      logger.fine(e.toString());
      logger.throwing(getClass().getName(), "updateTreeForAlarms", e);
    }
    logger.exiting(getClass().getName(), "updateTreeForAlarms");
  }

  /**
   * This method initializes jScrollPane
   *
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getJScrollPane()
  {
    if (jNavScrollPane == null) {
      try {
        jNavScrollPane = new JScrollPane();
        jNavScrollPane.setName("jNavScrollPane");
        // 150 pixels is the preferred width of the navigation side.
        jNavScrollPane.setPreferredSize(new java.awt.Dimension(150, 250));
        jNavScrollPane.setViewportView(getjNavTree());
      } catch (Throwable e) {
        logger.warning(e.toString());
        logger.throwing(getClass().getName(), "getJScrollPane", e);
      }
    }
    return jNavScrollPane;
  }

  /**
   * This method initializes jTree
   *
   * @return javax.swing.JTree
   */
  private JTree getjNavTree()
  {
    if (jNavTree == null) {
      try {
        // Built once. Creating the tree also installs its renderer and its selection, key,
        // expansion and mouse listeners.
        jNavTree = new JTree();
        jNavTree.setBackground(SSAColor.DARK_BLUE);
        jNavTree.setForeground(SSAColor.WHITE);
        jNavTree.setCellRenderer(new SSATreeRenderer(this));
        // The root is hidden while root handles stay on, so the top-level entries get their own
        // expand handles.
        jNavTree.setRootVisible(false);
        jNavTree.setShowsRootHandles(true);
        jNavTree.setName("jNavTree");
        // Single selection only: handleNavTreeValueChanged works with one selected node.
        jNavTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        jNavTree.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
          public void valueChanged(TreeSelectionEvent e) {
            final TreeSelectionEvent tse = e;
            // Selection changes made with the arrow keys are delayed
            if (navKeyPressed) {
              // During keyboard navigation the selection is acted on only after 1000 ms without a
              // further change. Each new change stops the pending timer, so stepping quickly
              // through five rows loads only the row where the user stops.
              if (keyControlTreeTimer != null) {
                keyControlTreeTimer.stop();
              }
              keyControlTreeTimer = new Timer(1000,
              new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                  handleNavTreeValueChanged(tse);
                }
              }
              );
              keyControlTreeTimer.setRepeats(false);
              keyControlTreeTimer.start();
            } else {
              handleNavTreeValueChanged(tse);
            }
            // The flag applies to one event only; mouse selections afterwards are handled
            // immediately.
            navKeyPressed = false;
          }
        });
       // Internationalization
       if (Locale.getDefault().getLanguage() == "zh")
       {
         // A Chinese default language gets a 13-point bold font, all other languages 11-point.
         jNavTree.setFont(new Font("MS Sans Serif", Font.BOLD, 13));
       }
       else
       {
         jNavTree.setFont(new Font("MS Sans Serif", Font.BOLD, 11));
       }
        // MainSplitPaneClosure80 is built on this pane and registered for key events of the tree.
        jNavTree.addKeyListener(new MainSplitPaneClosure80(this));

        jNavTree.addTreeWillExpandListener(new TreeWillExpandListener() {
          public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
          }

          public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
            // Lazy branches are filled here before the tree shows their children; an exception in
            // the filling vetoes the expansion.
            handleNavTreeExpand(event);
          }
        });
        // MainSplitPaneClosure82 is built on this pane and registered for mouse events of the
        // tree.
        jNavTree.addMouseListener(new MainSplitPaneClosure82(this));
      } catch (Throwable e) {
        logger.warning(e.toString());
        logger.throwing(getClass().getName(), "getjNavTree", e);
      }

    }
    return jNavTree;
  }

  protected void handleNavTreeValueChanged(TreeSelectionEvent e)
  {
    // Runs on the event thread for each selection change, directly or after the keyboard delay.
    logger.entering(getClass().getName(), "handleNavTreeValueChanged", e.getPath());
    DefaultMutableTreeNode node =
    (DefaultMutableTreeNode)jNavTree.getLastSelectedPathComponent();
    // With no selection the previous path is still remembered, so a later selection knows where
    // the user came from.
    if (node == null) {
      logger.exiting(getClass().getName(), "handleNavTreeValueChanged", "selection is null");
      // no selection, return now
      if (e.getOldLeadSelectionPath() != null) {
        lastTreePath = e.getOldLeadSelectionPath();
      }
      return;
   	}
    // repaint the selected node
    ((DefaultTreeModel)jNavTree.getModel()).nodeChanged(node);
    // refreshTree and recoverOldInfoPanel set this flag to move the selection without building a
    // new panel; in that case only the repaint above happens.
    if (doNotChangeView) {
      logger.exiting(getClass().getName(), "handleNavTreeValueChanged", "without change view!");
      return;
    }

    // Kept for rollback by recoverOldInfoPanel and for the removal of temp nodes in
    // showNewInfoPanel.
    if (e.getOldLeadSelectionPath() != null) {
      lastTreePath = e.getOldLeadSelectionPath();
    }

    logger.fine(new StringBuffer("Navigate from: ").append(lastTreePath).append("\n\t==> To: ").append(e.getNewLeadSelectionPath()).toString());
    SSATreeNode n = (SSATreeNode)node.getUserObject();

    // de-activate information panel
    if (infoPanel != null) {
      // The outgoing panel is told the ident of the node being opened. Monitoring is stopped only
      // online, while its data listeners are stopped in every mode.
      if (getSession().isOnline()) {
        infoPanel.stopMonitoring(n.getIdent());
      }
      infoPanel.stopDataObjectListeners(n.getIdent());
    }
    // check for jump to last position
    if (n.getParams() != null) {
      // LastIdent is first removed and then set to the ident of the node the user came from, in
      // the new node's own parameter table, before its panel is created.
      n.getParams().remove("LastIdent");
    }

    if (lastTreePath != null) {
      DefaultMutableTreeNode oldNode = (DefaultMutableTreeNode)lastTreePath.getLastPathComponent();
      if (oldNode != null && oldNode.getUserObject() != null) {
        SSATreeNode oldSSANode = (SSATreeNode)oldNode.getUserObject();
        if (n.getParams() != null) {
          n.getParams().put("LastIdent", oldSSANode.getIdent());
        }
      }
    }

    // Instantiate the panel for the given node.
    newInfoPanel = n.createInfoPanel();
    // Nodes without a class name or with a failing panel constructor get a dummy panel that shows
    // the tree path as text.
    if (newInfoPanel == null) {
      newInfoPanel = getDummyInfoPanel(e.getPath().toString());
    }

    // Set the help ID of the new info panel on the split pane.
    CSH.setHelpIDString(this, CSH.getHelpIDString(newInfoPanel));

    // The waiting state started here is ended by showNewInfoPanel or recoverOldInfoPanel after
    // loading.
    viewer.startWaiting();
    // The new panel is loaded off the event thread; until then the old panel stays in the
    // viewport.
    startLoadingThread();
    // Keep the focus on the navigation tree.
    jNavTree.requestFocus();
    logger.exiting(getClass().getName(), "handleNavTreeValueChanged");
  }

  /**
   * Starts the thread that loads the new info panel.
   */
  private void startLoadingThread()
  {
    // The thread is stored in loadThread, which cancelWait interrupts.
    loadThread = new MainSplitPaneClosure83(this, "loadThread");
    loadThread.start();
  }

  private SSAInfoPanel getDummyInfoPanel(String path)
  {
    // The dummy panel receives this pane and the path text as its only parameters.
    Hashtable<Object, Object> params = new Hashtable<Object, Object>();
    params.put("MainSplitPane", this);
    params.put("InfoText", path);
    SSAInfoPanel newInfoPanel = new MainSplitPaneClosure86(this, params);
    newInfoPanel.setName("infoPanel");
    return newInfoPanel;
  }

	/**
	 * Class objects resolved by name on first use in handleNavTreeExpand and reused afterwards;
	 * these are static, so shared by all instances.
	 */
	static Class infoExtensionStateClass = null;
	static Class infoSipApplicationStatusClass = null;
	static Class infoSslVpnStatusClass = null;

	protected void handleNavTreeExpand(TreeExpansionEvent event)
			throws ExpandVetoException {
		// Only a node whose single child is the placeholder is filled. Expanding an already filled
		// node, or one with real children, does nothing here.
		logger.entering(getClass().getName(), "handleNavTreeExpand", event
				.getPath());
		try {
			DefaultMutableTreeNode subNode;
			TreePath path = event.getPath();
			if (path.getLastPathComponent() instanceof DefaultMutableTreeNode) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) path
						.getLastPathComponent();

				// The single-child check means a node left with exactly one real child is never
				// reloaded by expansion.
				if (node != null && node.getChildCount() == 1) {
					subNode = (DefaultMutableTreeNode) node.getFirstChild();
					if (subNode != null && subNode.getUserObject() != null) {
						SSATreeNode ssaSubNode = (SSATreeNode) subNode
								.getUserObject();
						if (ssaSubNode.getIdent().equals("_DUMMY_")) {
							// We have to fill this node before rendering
							SSATreeNode ssaNode = (SSATreeNode) node
									.getUserObject();
							// The Extensions branch lists every extension of every port group in
							// one flat list.
							if (ssaNode.getIdent().equals("Extensions")) {
								// expanding the Extensions-Node
								logger.finer("Expand Extensions");

								viewer.startWaiting();
								Switch sw = getSession().getSw();

								// When online, each group's cached extensions are cleared first,
								// so the fetch below replaces them rather than merging with stale
								// entries.
								if (getSession().isOnline()) {
									Iterator iter = sw.getPortGroups()
											.values().iterator();
									while (iter.hasNext()) {
										PortGroup pg = (PortGroup) iter.next();
										if (pg != null
												&& pg.getExtensionsGroup() != null) {
											ExtensionGroup eg = pg
													.getExtensionsGroup();
											if (eg != null
													&& eg.getExtensions() != null) {
												eg.getExtensions().clear();
											}
										}
									}
									// retrieve all extensions of all Groups
									getSession().retrieveData(
											new Identifier[] { new Identifier(
													new int[] { 0, -1, 8 }) }, null, 100);
								}
								// collect all extensions via all extension
								// groups
								ExtensionGroup.ExtensionList extList = new ExtensionGroup.ExtensionList();
								Iterator iter = sw.getPortGroups().values()
										.iterator();
								while (iter.hasNext()) {
									PortGroup pg = (PortGroup) iter.next();
									if (pg != null
											&& pg.getExtensionsGroup() != null) {
										ExtensionGroup eg = pg
												.getExtensionsGroup();
										if (eg != null
												&& eg.getExtensions() != null) {
											Iterator iterator = eg
													.getExtensions().values()
													.iterator();
											while (iterator.hasNext()) {
												ExtensionGroup.ExtensionEntry entry = (ExtensionGroup.ExtensionEntry) iterator
														.next();
												// Hide extensions with no
												// number and not sip dect
												// phones
												if (entry != null
														&& (entry
																.getDefaultNumber() != null || entry
																.getExtnId() != null)) {
													// Only entries with a default number or an extension
													// ID are kept, keyed by ident string, so an entry
													// reached through two groups appears once.
													extList.put(entry
															.getIdentString(),
															entry);
												}
											}
										}
									}
								}
								// Removing the placeholder before adding real nodes means a
								// failure from here on leaves the node empty; the catch below then
								// vetoes the expansion.
								node.removeAllChildren();
								Hashtable params = new Hashtable();
								params.put("MainSplitPane", this);
								iter = extList.values().iterator();
								while (iter.hasNext()) {
									ExtensionGroup.ExtensionEntry element = (ExtensionGroup.ExtensionEntry) iter
											.next();
									// Entries with an empty display text get no node.
									if (element.getExtensionDisplayText()
											.compareTo("") != 0) {
										PortGroup pg = (PortGroup) element
												.getParent().getParent()
												.getParent();
										Identifier id = new Identifier(
												new int[] { 0, pg.getIndex(),
														8, 1, element.getIndex() });
										params.put("Identifier", id);
										String extensionDisplayText = element
												.getExtensionDisplayText();
										Class c = infoExtensionStateClass;
										// A missing view class becomes NoClassDefFoundError, an
										// Error that the catch below does not handle, so it leaves
										// the method after the finally block runs.
										if (c == null)
											try {
												infoExtensionStateClass = c = Class
														.forName("views.InfoExtensionState");
											} catch (ClassNotFoundException e) {
												throw new NoClassDefFoundError(e
														.getMessage());
											}
										// Children here are named "ExtList_" plus the entry's
										// ident string, unlike the port-group branch, which uses
										// the bare Identifier string.
										subNode = new DefaultMutableTreeNode(
												new SSATreeNode(
														extensionDisplayText, c
																.getName(),
														params, new StringBuffer()
																.append(
																		"ExtList_")
																.append(
																		element
																				.getIdentString())
																.toString()));
										node.add(subNode);
									}
								}
								((DefaultTreeModel) jNavTree.getModel())
										.reload(node);
								((DefaultTreeModel) jNavTree.getModel())
										.nodeChanged(node);
							} else if (ssaNode.getIdent().equals(
									"Avaya IP Phones")) {
								// expanding the Avaya IP Phones Node
								logger.finer("Expand Avaya IP Phones");
								// IP phone categories of types 1, 2, 7 and 8 are filled by
								// addVoIPExtNodes with their IP group type.
								viewer.startWaiting();
								// extension type 1 = Avaya VoIP extensions
								addVoIPExtNodes(1, node);
							} else if (ssaNode.getIdent().equals(
									"Open H.323 Phones")) {
								// expanding the Open H323 Phones Node
								logger.finer("Expand Open H.323 Phones");
								viewer.startWaiting();
								// extension type 2 = Open H.323 Extensions
								addVoIPExtNodes(2, node);
							} else if (ssaNode.getIdent().equals(
									"Standard SIP Endpoints")) {
								// expanding the Standard SIP Endpoints Node
								logger.finer("Expand Standard SIP Phones");
								viewer.startWaiting();
								// extension type 7 = SIP Endpoints
								addVoIPExtNodes(7, node);
							} else if (ssaNode.getIdent().equals(
									"Avaya SIP Endpoints")) {
								// expanding the Avaya SIP Endpoints Node
								logger.finer("Expand Avaya SIP Phones");
								viewer.startWaiting();
								// extension type 8 = Avaya SIP Endpoints
								addVoIPExtNodes(8, node);
							} else if (ssaNode.getIdent().startsWith(
									"DECT Extensions")) {
								// expanding the DECT Extensions Node, the
								// port group index follows the prefix
								int pgIndex = Integer.valueOf(ssaNode.getIdent()
										.substring(
												"DECT Extensions".length()))
										.intValue();
								// The group index follows the 15-character prefix: "DECT
								// Extensions12" yields 12, which addDECTIPExtNodes uses to fetch
								// and list that group's extensions.
								logger.finer("Expand DECT Extensions");
								viewer.startWaiting();
								addDECTIPExtNodes(pgIndex, node);
							} else if (ssaNode.getIdent().equals(
									"Virtual Extensions")) {
								// expanding the Virtual Extensions Node
								logger.finer("Expand Virtual Extensions");
								viewer.startWaiting();
								// Get the virtual extension PortGroup

								PortGroup[] list = getSession().getSw()
										.getPortGroups()
										.getVirtualExtGroups();
								// When online, [0, group, 8] is fetched for every virtual
								// extension group in a single call.
								if (getSession().isOnline()) {
									Vector ids = new Vector();
									for (int i = 0; i < list.length; i++) {
										ids.add(new Identifier(new int[] { 0,
												list[i].getIndex(), 8 }));
									}
									getSession().retrieveData(
											(Identifier[]) ids.toArray(new Identifier[ids
													.size()]), null, 100);
								}

								// collect all extensions via all extension
								// groups
								ExtensionGroup.ExtensionList extList = new ExtensionGroup.ExtensionList();

								for (int i = 0; i < list.length; i++) {
									PortGroup pg = list[i];
									if (pg != null
											&& pg.getExtensionsGroup() != null) {
										ExtensionGroup eg = pg
												.getExtensionsGroup();
										if (eg != null
												&& eg.getExtensions() != null) {
											Iterator iterator = eg
													.getExtensions().values()
													.iterator();
											while (iterator.hasNext()) {
												ExtensionGroup.ExtensionEntry entry = (ExtensionGroup.ExtensionEntry) iterator
														.next();
												if (entry != null
														&& entry
																.getDefaultNumber() != null) {
													// Virtual extensions are keyed by default number;
													// entries without a number are skipped.
													extList.put(
															entry
																	.getDefaultNumber(),
															entry);
												}
											}
										}
									}
								}

								node.removeAllChildren();
								Hashtable params = new Hashtable();
								params.put("MainSplitPane", this);
								Iterator iter = extList.values().iterator();
								while (iter.hasNext()) {
									ExtensionGroup.ExtensionEntry element = (ExtensionGroup.ExtensionEntry) iter
											.next();
									PortGroup pg = (PortGroup) element
											.getParent().getParent()
											.getParent();
									Identifier id = new Identifier(new int[] {
											0, pg.getIndex(), 8, 1,
											element.getIndex() });
									params.put("Identifier", id);
									String extensionDisplayText = element
											.getExtensionDisplayText();
									Class c = infoExtensionStateClass;
									if (c == null)
										try {
											infoExtensionStateClass = c = Class
													.forName("views.InfoExtensionState");
										} catch (ClassNotFoundException e) {
											throw new NoClassDefFoundError(e
													.getMessage());
										}
									subNode = new DefaultMutableTreeNode(
											new SSATreeNode(
													extensionDisplayText,
													c.getName(), params, id
															.toString()));
									node.add(subNode);

								}
								((DefaultTreeModel) jNavTree.getModel())
										.reload(node);
								((DefaultTreeModel) jNavTree.getModel())
										.nodeChanged(node);
							} else if (ssaNode.getIdent().equals(
									"SIP Applications")) {
								// expanding the SIP Applications Node
								logger.finer("SIP Applications");
								viewer.startWaiting();
								// Get the SIP application PortGroups

								PortGroup[] list = getSession().getSw()
										.getPortGroups().getVoipExtGroups(
												new IpGroupTypeEnum(
														new Cardinal(11L)));
								// SIP application groups are IP group type 11. Their entries are
								// fetched in one call and shown with the InfoSIPApplicationStatus
								// view.
								if (getSession().isOnline()) {
									Vector ids = new Vector();
									for (int i = 0; i < list.length; i++) {
										ids.add(new Identifier(new int[] { 0,
												list[i].getIndex(), 8 }));
									}
									getSession().retrieveData(
											(Identifier[]) ids.toArray(new Identifier[ids
													.size()]), null, 100);
								}

								// collect all extensions via all extension
								// groups
								ExtensionGroup.ExtensionList extList = new ExtensionGroup.ExtensionList();

								for (int i = 0; i < list.length; i++) {
									PortGroup pg = list[i];
									if (pg != null
											&& pg.getExtensionsGroup() != null) {
										ExtensionGroup eg = pg
												.getExtensionsGroup();
										if (eg != null
												&& eg.getExtensions() != null) {
											Iterator iterator = eg
													.getExtensions().values()
													.iterator();
											while (iterator.hasNext()) {
												ExtensionGroup.ExtensionEntry entry = (ExtensionGroup.ExtensionEntry) iterator
														.next();
												if (entry != null
														&& entry
																.getDefaultNumber() != null) {
													extList.put(
															entry
																	.getDefaultNumber(),
															entry);
												}
											}
										}
									}
								}

								node.removeAllChildren();
								Hashtable params = new Hashtable();
								params.put("MainSplitPane", this);
								Iterator iter = extList.values().iterator();
								while (iter.hasNext()) {
									ExtensionGroup.ExtensionEntry element = (ExtensionGroup.ExtensionEntry) iter
											.next();
									PortGroup pg = (PortGroup) element
											.getParent().getParent()
											.getParent();
									Identifier id = new Identifier(new int[] {
											0, pg.getIndex(), 8, 1,
											element.getIndex() });
									params.put("Identifier", id);
									String extensionDisplayText = element
											.getExtensionDisplayText();
									// Uses its own class cache, so the first expansion of SIP
									// Applications resolves the view class once.
									Class c = infoSipApplicationStatusClass;
									if (c == null)
										try {
											infoSipApplicationStatusClass = c = Class
													.forName("views.InfoSIPApplicationStatus");
										} catch (ClassNotFoundException e) {
											throw new NoClassDefFoundError(e
													.getMessage());
										}
									subNode = new DefaultMutableTreeNode(
											new SSATreeNode(
													extensionDisplayText,
													c.getName(), params, id
															.toString()));
									node.add(subNode);

								}
								((DefaultTreeModel) jNavTree.getModel())
										.reload(node);
								((DefaultTreeModel) jNavTree.getModel())
										.nodeChanged(node);
							} else if (ssaNode.getIdent().startsWith(
									"IP Dect Systems")) {
								// expanding the IP Dect Systems Node, the
								// port group index follows the prefix
								int pgIndex = Integer.valueOf(ssaNode.getIdent()
										.substring(
												"IP Dect Systems".length()))
										.intValue();
								// "IP Dect Systems7" yields 7 after the 15-character prefix, and
								// that group's extensions are then listed like a DECT extension
								// group.
								logger.finer("Expand IP DECT System");
								viewer.startWaiting();
								addDECTIPExtNodes(pgIndex, node);
							} else if (ssaNode.getIdent().equals(
									"SSL VPN Tunnels")) {
								// expanding the SSL VPN Tunnels Node
								logger.finer("Expand SSL VPN");
								viewer.startWaiting();
								Switch sw = getSession().getSw();

								// When online, the two VPN identifiers are fetched first; a
								// failure is logged and the cached services are listed.
								if (getSession().isOnline()) {
									try {
										getSession()
												.retrieveData(
														new Identifier[] {
																new Identifier(
																		new int[] { 13 }),
																new Identifier(
																		new int[] { 1 }) },
														null, 100);
									} catch (Exception e) {
										
										logger.warning(e.toString());
										// Failed to load VPN data
									}
								}
								// add the list to the tree node
								node.removeAllChildren();

								Hashtable params = new Hashtable();
								params.put("MainSplitPane", this);
								Iterator iter = sw.getVpnInfo()
										.getSSLVPNServices().values()
										.iterator();
								while (iter.hasNext()) {
									VPNInfo.SSLVPNServiceInfo element = (VPNInfo.SSLVPNServiceInfo) iter
											.next();

									VPNInfo.SSLVPNService service = element
											.getSSLVPNServiceInfo();
									// Each SSL VPN service is addressed as [13, 1, service index,
									// 0] and titled with its service name.
									Identifier id = new Identifier(new int[] {
											13, 1, element.getIndex(), 0 });
									params.put("Identifier", id);
									String nodeText = service.getName()
											.getText();
									Class c = infoSslVpnStatusClass;
									if (c == null)
										try {
											infoSslVpnStatusClass = c = Class
													.forName("views.InfoSSLVPNStatus");
										} catch (ClassNotFoundException e) {
											throw new NoClassDefFoundError(e
													.getMessage());
										}
									subNode = new DefaultMutableTreeNode(
											new SSATreeNode(nodeText, c
													.getName(), params, id
													.toString()));
									node.add(subNode);
								}
								((DefaultTreeModel) jNavTree.getModel())
										.reload(node);
								((DefaultTreeModel) jNavTree.getModel())
										.nodeChanged(node);
							} else {
								// getting all extension ports of an extension
								// group
								Identifier id = new Identifier(ssaNode.getIdent());
								// Any other ident is parsed as an Identifier string. These are the
								// port groups and base stations whose node ident was built from an
								// Identifier in buildTree or addSipDectSubNode.
								logger.finer("Expand extension ports for port group " + id);
								viewer.startWaiting();
								Switch sw = getSession().getSw();

								if (getSession().isOnline()) {
									// When online, the group's cached extensions are cleared and
									// id plus [8] is fetched afresh.
									PortGroup pg = (PortGroup) sw.getReferencedObject(id);
									if (pg != null && pg.getExtensionsGroup() != null) {
										ExtensionGroup eg = pg.getExtensionsGroup();
										if (eg != null && eg.getExtensions() != null) {
											eg.getExtensions().clear();
										}
									}
									getSession().retrieveData(new Identifier[] { id.concat(new int[] { 8 }) }, null, 100);
								}
								// add the list to the tree node
								node.removeAllChildren();

								PortGroup pg = (PortGroup) sw.getReferencedObject(id);
								Hashtable params = new Hashtable();
								params.put("MainSplitPane", this);
								if (pg != null && pg.getExtensionsGroup() != null) {
									ExtensionGroup eg = pg.getExtensionsGroup();
									if (eg != null && eg.getExtensions() != null) {
										Iterator iter = eg.getExtensions().values().iterator();
										while (iter.hasNext()) {
											ExtensionGroup.ExtensionEntry element = (ExtensionGroup.ExtensionEntry) iter.next();
											Identifier extEntryId = id.concat(new int[] { 8, 1, element.getIndex() });
											params.put("Identifier", extEntryId);
											// Groups without SIP DECT info get a resource label
											// with the port index; SIP DECT groups are titled with
											// each entry's default number.
											if (eg.getSipDectInfo() == null) {
												String nodeText = new StringBuffer().append(MainProp.getString("MainSplitPane.420")).append(" ").append(element.getIndex()).toString();
												Class c = infoExtensionStateClass;
												if (c == null)
													try {
														infoExtensionStateClass = c = Class.forName("views.InfoExtensionState");
													} catch (ClassNotFoundException e) {
														throw new NoClassDefFoundError(e.getMessage());
													}
												subNode = new DefaultMutableTreeNode(new SSATreeNode(nodeText, c.getName(), params, extEntryId.toString()));
											} else {
												String nodeText = element.getDefaultNumber().toString();
												Class c = infoExtensionStateClass;
												if (c == null)
													try {
														infoExtensionStateClass = c = Class.forName("views.InfoExtensionState");
													} catch (ClassNotFoundException e) {
														throw new NoClassDefFoundError(e.getMessage());
													}
												subNode = new DefaultMutableTreeNode(new SSATreeNode(nodeText, c.getName(), params, extEntryId.toString()));
											}
											node.add(subNode);
										}
									}
								}
								// For IP group type 10, id plus [8, 5] is fetched after the child
								// nodes are built; the titles above do not use it.
								if (pg.getVoipGroup() != null
										&& pg.getVoipGroup().getIpGroupType().getValue().getIntValue() == 10) {
									// IP group type 10 additionally needs the data below 8.5
									getSession().retrieveData(new Identifier[] { id.concat(new int[] { 8, 5 }) }, null,
											100);
								}

								((DefaultTreeModel) jNavTree.getModel()).reload(node);
								((DefaultTreeModel) jNavTree.getModel()).nodeChanged(node);
							}
						}
					}
				}
			}

		} catch (Exception e) {
			// Any exception is logged and vetoes the expansion, so the node stays collapsed with
			// whatever children it has at that point.
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "handleNavTreeExpand", e);
			throw new ExpandVetoException(event);
		} finally {
			// Waiting is ended in every case, including vetoes and errors.
			viewer.stopWaiting();
		}
		logger.exiting(getClass().getName(), "handleNavTreeExpand");
	}
	
	// merke ich mir als Altwert bei Value Change zum rollback bei Fehler
    private TreePath lastTreePath = null;

	/**
	 * Füge den Nodes des Nodetypes Unbended/Bended/VoIP Extensions hinzu.
	 * 
	 * @param ipGroupType
	 *            Type of the IP Group - use IpGroupTypeEnumeration
	 * @param typeNode
	 *            Der TreeNode
	 */
	private void addVoIPExtNodes(int ipGroupType, DefaultMutableTreeNode typeNode) throws Exception {

		// Lists the extensions of every group of the given IP group type under one category node.
		PortGroup[] voipExtGroups = getSession().getSw().getPortGroups().getVoipExtGroups(
				new IpGroupTypeEnum(new Cardinal(ipGroupType)));

		// When online, the cached extensions of these groups are cleared, and [0, group, 8] for
		// all groups is fetched in one call.
		if ( getSession().isOnline() ) {
			// Delete reference before re-read
			PortGroup pg;
			for ( int i = 0; i < voipExtGroups.length; i++ ) {
				pg = voipExtGroups[i];
				if ( pg != null && pg.getExtensionsGroup() != null ) {
					ExtensionGroup eg = pg.getExtensionsGroup();
					if ( eg != null && eg.getExtensions() != null ) {
						eg.getExtensions().clear();
					}
				}
			}

			// In Online Mode lade alle im Teilsystem verfügbaren Extensions neu
			Vector v = new Vector();
			for ( int i = 0; i < voipExtGroups.length; i++ ) {
				v.add(new Identifier(new int[] { 0, voipExtGroups[i].getIndex(), 8 }));
			}
			getSession().retrieveData((Identifier[])v.toArray(new Identifier[v.size()]),
					null, 100);
		}

		ExtensionGroup.ExtensionList extensions = new ExtensionGroup.ExtensionList(); // einzelne
																					  // Extensions
		PortGroup pGroup; // Temporärer Ipport Object
		ExtensionGroup eGroup; // Temporäre ExtensionGroup
		for ( int i = 0; i < voipExtGroups.length; i++ ) {
			pGroup = voipExtGroups[i];
			if ( pGroup != null && pGroup.getExtensionsGroup() != null ) {
				eGroup = pGroup.getExtensionsGroup();
				if ( eGroup != null && eGroup.getExtensions() != null ) {
					Iterator iter = eGroup.getExtensions().values().iterator();
					ExtensionGroup.ExtensionEntry entr;
					while ( iter.hasNext() ) {
						entr = (ExtensionGroup.ExtensionEntry)iter.next();
						if ( entr != null && entr.getDefaultNumber() != null ) {
							// Only numbered entries are listed, keyed by their default number.
							extensions.put(entr.getDefaultNumber(), entr);
						}
					}
				}
			}
		}	

		DefaultMutableTreeNode newChild;
		ExtensionGroup.ExtensionEntry element;
		// The placeholder and any earlier children are replaced by the fresh list.
		typeNode.removeAllChildren();
		Hashtable params = new Hashtable();
		params.put("MainSplitPane", this);
		Iterator iter = extensions.values().iterator();
		while ( iter.hasNext() ) {
			element = (ExtensionGroup.ExtensionEntry)iter.next();
			PortGroup parent = (PortGroup)element.getParent().getParent().getParent();

			// Erzeuge passenden Identifier für Extension
			Identifier ident = new Identifier(new int[] { 0, parent.getIndex(), 8, 1, element.getIndex() });

			params.put("Identifier", ident);
			// Each title is the default number's string form, and each node opens the extension
			// state view.
			String elementText = element.getDefaultNumber() + "";
			String className = InfoExtensionState.class.getName();
			newChild = new DefaultMutableTreeNode(new SSATreeNode(elementText, className, params, ident
					.toString()));
			typeNode.add(newChild);
		}
		((DefaultTreeModel)jNavTree.getModel()).reload(typeNode);
		((DefaultTreeModel)jNavTree.getModel()).nodeChanged(typeNode);
	}

	/**
	 * Füge den Nodes des Nodetypes Extensions eines IpPorts hinzu.
	 * 
	 * @param portIndex
	 *            Index des Ports fuer die Anzeige der Extensions
	 * @param typeNode
	 *            Der TreeNode
	 */
	private void addDECTIPExtNodes(int portIndex, DefaultMutableTreeNode typeNode) throws Exception {

		// portIndex is the number parsed from the node ident, used here as the key into the port
		// group list.
		PortGroup pGroup = (PortGroup)getSession().getSw().getPortGroups().get(portIndex);

		// When online, this one group's extensions are cleared and [0, portIndex, 8] is fetched.
		if ( getSession().isOnline() ) {
			// Delete reference before re-read
			ExtensionGroup eg = null;
			if ( pGroup != null ) {
				eg = pGroup.getExtensionsGroup();
				if ( eg != null && eg.getExtensions() != null ) {
					eg.getExtensions().clear();
				}
			}

			// In Online Mode lade alle im Teilsystem verfügbaren Extensions neu
			getSession().retrieveData(
					new Identifier[] { new Identifier(new int[] { 0, portIndex, 8 }) }, null, 100);
		}

		ExtensionGroup.ExtensionList extensions = new ExtensionGroup.ExtensionList(); // einzelne
																					  // Extensions
		ExtensionGroup eGroup; // Temporäre ExtensionGroup
		// Without a group or extension group, the node loses its placeholder and ends up with no
		// children.
		if ( pGroup != null && pGroup.getExtensionsGroup() != null ) {
			eGroup = pGroup.getExtensionsGroup();
			if ( eGroup != null && eGroup.getExtensions() != null ) {
				Iterator iter = eGroup.getExtensions().values().iterator();
				ExtensionGroup.ExtensionEntry entr;
				while ( iter.hasNext() ) {
					entr = (ExtensionGroup.ExtensionEntry)iter.next();
					if ( entr != null && entr.getDefaultNumber() != null ) {
						extensions.put(entr.getDefaultNumber(), entr);
					}
				}
			}
		}	

		DefaultMutableTreeNode newChild;
		ExtensionGroup.ExtensionEntry element;
		typeNode.removeAllChildren();
		Hashtable params = new Hashtable();
		params.put("MainSplitPane", this);
		Iterator iter = extensions.values().iterator();
		while ( iter.hasNext() ) {
			element = (ExtensionGroup.ExtensionEntry)iter.next();
			PortGroup parent = (PortGroup)element.getParent().getParent().getParent();

			// Erzeuge passenden Identifier für Extension
			Identifier ident = new Identifier(new int[] { 0, parent.getIndex(), 8, 1, element.getIndex() });

			params.put("Identifier", ident);
			String elementText = element.getDefaultNumber() + "";
			String className = InfoExtensionState.class.getName();
			newChild = new DefaultMutableTreeNode(new SSATreeNode(elementText, className, params, ident
					.toString()));
			typeNode.add(newChild);
		}
		((DefaultTreeModel)jNavTree.getModel()).reload(typeNode);
		((DefaultTreeModel)jNavTree.getModel()).nodeChanged(typeNode);
	}

	/**
	 * Liefert das InfoPanel mit Scrollbereich und Fußleiste.
	 */
	private JPanel getGetJInfoPanel() {
		if ( jInfoPanel == null ) {
			try {
				jInfoPanel = new JPanel();
				jInfoPanel.setLayout(new BorderLayout());
				jInfoPanel.setBackground(SSAColor.WHITE);
				jInfoPanel.setPreferredSize(new Dimension(100, 100));
				jInfoPanel.setName("jInfoPanel");
				// The scroll pane is created before the footer, which stores a reference to it;
				// swapping these two lines would give the footer a null scroll pane.
				jInfoPanel.add(getjInfoScrollPane(), java.awt.BorderLayout.CENTER);
				// The footer sits at the bottom under the info scroll pane, so the buttons stay in
				// view while the panel scrolls.
				jInfoPanel.add(getjFooterPanel(), java.awt.BorderLayout.SOUTH);
			} catch ( Throwable e ) {
				logger.warning(e.toString());
				logger.throwing(getClass().getName(), "getGetJInfoPanel", e);
			}
		}
		return jInfoPanel;
	}

	/**
	 * This method initializes jFooterPanel	
	 * 	
	 * @return SSAInfoPanelFooter	
	 */
	public SSAInfoPanelFooter getjFooterPanel() {
		if ( jFooterPanel == null ) {
			try {
				// Also called as a lazy getter by the set*ButtonText methods. If creation fails
				// the field stays null, which callers such as handleButtonStateChanged check for.
				jFooterPanel = new SSAInfoPanelFooter(this,jInfoScrollPane);
				jFooterPanel.setName("jFooterPanel");
				// Set mode for workspace
				if ( jFooterPanel != null ) jFooterPanel.setOnlineFakeMode(viewer.getOnlineFake() != null);
			} catch ( Throwable e ) {
				// Only logged; the info side then has no footer.
				logger.severe("Can't create footer of info panel");
			}

		}
		return jFooterPanel;
	}

	/**
	 * This method initializes jInfoScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getjInfoScrollPane() {
		if ( jInfoScrollPane == null ) {
			try {
				jInfoScrollPane = new JScrollPane();
				jInfoScrollPane.setName("jInfoScrollPane");
				jInfoScrollPane.setBackground(SSAColor.WHITE);
				// Vertical scrolling is turned off, so the panel must fit the height or manage its
				// own scrolling.
				jInfoScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
				// The 10-pixel empty border keeps the panel away from the edges on all four sides.
				jInfoScrollPane.setViewportBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
			} catch ( Throwable e ) {
				logger.warning(e.toString());
				logger.throwing(getClass().getName(), "getjInfoScrollPane", e);
			}
		}
		return jInfoScrollPane;
	}

	public SSAInfoPanel getInfoPanel() {
		// The panel currently shown, as set by showNewInfoPanel; this may be null before the first
		// one loads.
		return infoPanel;
	}

	/**
	 * Tausche InfoPanel aus
	 */
	final void showNewInfoPanel() {
		logger.entering(getClass().getName(), "showNewInfoPanel");

			// Runs after a load thread has finished preparing newInfoPanel.
			DefaultMutableTreeNode selPathComp = (DefaultMutableTreeNode)jNavTree.getLastSelectedPathComponent();

			// Entferne die temporären Nodes
			TreePath oldPath = lastTreePath;
			if ( oldPath != null ) {			
				logger.finer("Old Path: " + oldPath.toString());

				DefaultMutableTreeNode oldNode = (DefaultMutableTreeNode)oldPath.getLastPathComponent();
				DefaultMutableTreeNode oldParent = (DefaultMutableTreeNode)oldNode.getParent();

				// Cleanup happens only when the old node is a leaf. Temp nodes whose subtree is
				// still in use are kept.
				if ( oldNode.getChildCount() == 0 ) {

					// entferne dieses Node aus dem ParentNode
					SSATreeNode oldTNode = (SSATreeNode)oldNode.getUserObject();
					// Climbs from the old leaf while nodes are temp and not the new selection,
					// removing each. For an old path of Extensions, X (temp), Y (temp) and a new
					// selection of Extensions: Y is removed, then X, and the loop stops at
					// Extensions, which is not temp.
					while ( oldTNode.isTemp() && !oldNode.equals(selPathComp) ) {
						oldParent = (DefaultMutableTreeNode)oldNode.getParent();
						oldTNode = (SSATreeNode)oldParent.getUserObject();

						((DefaultTreeModel)jNavTree.getModel()).removeNodeFromParent(oldNode);
						oldNode = oldParent;
					}
				}
			}

		// The new panel reports button-relevant changes through this listener, which refreshes the
		// footer.
		newInfoPanel.addInfoPanelListener(new InfoPanelListener() {
			/**
			 * Änderungen an den InfoPanels wurden vorgenommen. Diese werden in
			 * den Buttons angezeigt.
			 */
			public void buttonStateChanged(InfoPanelEvent event) {
				handleButtonStateChanged();
			}
		});
		
		// The new panel becomes current only here, after loading succeeded; until then the old one
		// stayed displayed.
		infoPanel = newInfoPanel; // Set new InfoPanel
		infoPanel.refresh();
		// Putting the panel into the viewport is what lets the footer see it in
		// handleButtonStateChanged.
		jInfoScrollPane.setViewportView(infoPanel);
		// Every newly shown panel starts unpaused, and the pause button text is reset to match.
		setPauseMode(false);
		handleButtonStateChanged(); // refresh buttons

		viewer.stopWaiting();

		logger.exiting(getClass().getName(), "showNewInfoPanel");
	}

	/**
	 * Hide waiting label and reload old infoPanel
	 */
	final void recoverOldInfoPanel(SSACommException commEx) {
		logger.entering(getClass().getName(), "recoverOldInfoPanel");
		
		try {
			// Error code 5 is not reported to the user; every other failure shows its message
			// first.
			if ( commEx.getCode() != 5 ) {
				JOptionPane.showMessageDialog(viewer, MainProp.getString("MainSplitPane.469") + "\n\n"
						+ commEx.getLocalizedMessage(), MainProp.getString("MainSplitPane.437"),
						JOptionPane.INFORMATION_MESSAGE);
			}
			newInfoPanel = null;
			if ( lastTreePath != null ) {
					logger.finer("Old Path: " + lastTreePath.toString());
					// The old node is reselected without building a panel, and lastTreePath is
					// cleared because it now equals the current selection.
					doNotChangeView = true;
					jNavTree.setSelectionPath(lastTreePath);
					doNotChangeView = false;
					// The old node's data is then reloaded on a thread with reload set to false,
					// so the previous view comes back.
					lastTreePath = null;

					// Load Data again
					SSATreeNode sSATreeNode = (SSATreeNode)((DefaultMutableTreeNode)jNavTree
							.getLastSelectedPathComponent()).getUserObject();

					// Reload of old object in a separate thread
					startReloadThread(sSATreeNode, false);
			}
		} catch ( Exception e ) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "recoverOldInfoPanel", e);
		}
		viewer.stopWaiting(); // Hide waitLabel
		logger.exiting(getClass().getName(), "recoverOldInfoPanel");
	}

	public void setInfoPanelWithNewNode(String className, String elementText, Hashtable params, String resourceLevel) {
		DefaultMutableTreeNode selPathComp = (DefaultMutableTreeNode)jNavTree.getLastSelectedPathComponent();
		
		DefaultMutableTreeNode newChild;
		// Puts this pane into the caller's table, so the caller's own map is changed too.
		params.put("MainSplitPane", this);
		// The new node is temp, so showNewInfoPanel removes it again once the user navigates away
		// from it as a leaf.
		newChild = new DefaultMutableTreeNode(new SSATreeNode(elementText, false, className, params, true,
				resourceLevel));

		// Appended under the current selection, which must not be null.
		selPathComp.add(newChild);
		jNavTree.updateUI();
		// Selecting the new node triggers the normal selection handling, which builds and loads
		// its panel.
		jNavTree.setSelectionPath(getPathObjectFromNode(newChild));
	}

	/**
	 * Select the parent of the selected node
	 */
	public void navigateToParent() {
		DefaultMutableTreeNode selPathComp = (DefaultMutableTreeNode)jNavTree.getLastSelectedPathComponent();
		if ( selPathComp != null ) {
			// Selecting the parent loads its panel through the normal selection handling.
			DefaultMutableTreeNode parent = (DefaultMutableTreeNode)selPathComp.getParent();
			if ( parent != null ) {
				jNavTree.setSelectionPath(getPathObjectFromNode(parent));
			}
		}
	}

	public TreePath getPathObjectFromNode(DefaultMutableTreeNode parent) {
		TreeNode[] nodes = parent.getPath();
		// Builds the path from the root down: for nodes root, A, B the result is the path [root,
		// A, B].
		TreePath tP = new TreePath(nodes[0]);
		TreePath newNode;
		for ( int i = 1; i < nodes.length; i++ ) {
			newNode = tP.pathByAddingChild(nodes[i]);
			tP = newNode;
		}
		return tP;
	}

	public void navigateTo(String id) {
		logger.entering(getClass().getName(), "navigateTo");
		TreePath entry = getTreePathForIdent(id);
		// The parent path is expanded first so the target row is visible. An expansion failure is
		// ignored and the selection is still made.
		if ( entry != null ) {
			try {
				// Open parent path
				jNavTree.expandPath(entry.getParentPath());
			} catch ( Exception e ) {
			}
			jNavTree.setSelectionPath(entry);
		}
		logger.exiting(getClass().getName(), "navigateTo");
	}

	public TreePath getTreePathForIdent(String ident) {
		DefaultMutableTreeNode node;
		DefaultMutableTreeNode root = (DefaultMutableTreeNode)jNavTree.getModel().getRoot();
		// Preorder search that returns the first match, so with duplicate idents the earlier node
		// wins. Returns null when no node carries the ident.
		for ( Enumeration enumTree = root.preorderEnumeration(); enumTree.hasMoreElements(); ) {
			node = (DefaultMutableTreeNode)enumTree.nextElement();
			SSATreeNode userElement = (SSATreeNode)node.getUserObject();
			if ( userElement.getIdent().equals(ident) ) {
				return getPathObjectFromNode(node);
			}
		}
		return null;
	}

	/**
	 * Expand a node
	 */
	public void expand(String resourceLevel) {
		logger.entering(getClass().getName(), "expand");
		TreePath path = getTreePathForIdent(resourceLevel);
		// Unknown idents are ignored. Expanding a placeholder branch fills it through
		// handleNavTreeExpand.
		if ( path != null ) jNavTree.expandPath(path);
		logger.exiting(getClass().getName(), "expand");
	}

	public Session getSession() {
		// Always asks the viewer, so a replaced session is seen at once.
		return viewer.getSession();
	}

	public JProgressBar getStatusProgressBar() {
		return viewer.getJStatusProgressBar();
	}

	/**
	 * Change button for rollback and save/user hint
	 */
	public void handleButtonStateChanged() {
		try{
			// Any exception while updating the buttons is swallowed, for example when the
			// displayed view has no panel yet.
			if ( jFooterPanel != null ) jFooterPanel.handleButtonStateChanged();
		} catch(Exception e)
		{}				
	}

	public boolean isPauseMode() {
		// Without a footer the pane reports not paused.
		if ( jFooterPanel != null ) return jFooterPanel.isPauseMode();
		else return false;
	}

	public void setPauseMode(boolean pMode) {
		if ( jFooterPanel != null ) jFooterPanel.setPauseMode(pMode);
	}

	public void cancelWait() {
		logger.entering(getClass().getName(), "cancelWait");
		
		try {
			// Stop loadThread by interruption
			if ( loadThread != null ) {
				logger.finer("Interrupt load thread");
				// Interrupting only takes effect if the load thread checks its interrupted state
				// or blocks in an interruptible call.
				loadThread.interrupt();
			}
		} catch ( Exception e ) {
			logger.fine(e.toString());
			logger.throwing(getClass().getName(), "cancelWait", e);
		}
		logger.exiting(getClass().getName(), "cancelWait");
	}

	/**
	 * Cursor und Waitlabel
	 */
	public void startWaiting() {
		viewer.startWaiting();
	}

	/**
	 * Cursor und Waitlabel beenden
	 */
	public void stopWaiting() {
		viewer.stopWaiting();
	}

	/**
	 * Set a new statustext
	 * 
	 * @return the old statustext
	 */
	public String setStatusBarText(String statusbarText) {
		// Returns the previous text so that the caller can restore it later.
		String oldText = viewer.getStatusBarText();
		viewer.setStatusBarText(statusbarText);
		return oldText;
	}

	/**
	 * Start a new thread
	 * @param run
	 */
	public void startInLoadThread(Runnable run) {
		viewer.startWaiting();
		// The runnable is wrapped by MainSplitPaneClosure88 and stored in loadThread, so
		// cancelWait can interrupt it; waiting starts before the thread.
		loadThread = new MainSplitPaneClosure88(this, "loadThread", run);
		loadThread.start();		
	}
	
	/**
	 * Check data for all tree-child nodes
	 */
	public void checkDataForNavTreeChilds() throws SSACommException {
		// Do the same as expand but with right user object
		try {
			// Runs the expansion logic on the current selection, so a selected placeholder branch
			// is filled. A veto is turned into SSACommException with code 14.
			handleNavTreeExpand(new TreeExpansionEvent(this, jNavTree.getSelectionPath()));
		} catch ( ExpandVetoException e ) {
			throw new SSACommException(14);
		}
	}

	/**
	 * Get an list to the childs for a given resourceLevel
	 * @param resourceLevel
	 * @return
	 */
	public String[][] getChildNodeListData(String resourceLevel) {
		Vector textVector = new Vector();
		try {
			// Returns one {title, ident} pair per child, for example {"Extension 1", "<identifier
			// string>"}. An unknown ident gives a null path; the resulting exception is logged and
			// an empty array is returned.
			TreePath entry = getTreePathForIdent(resourceLevel);
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)entry.getLastPathComponent();
			Enumeration children = node.children();
			while ( children.hasMoreElements() ) {
				DefaultMutableTreeNode child = (DefaultMutableTreeNode)children.nextElement();
				SSATreeNode userObj = (SSATreeNode)child.getUserObject();
				textVector.add(new String[] { new String(userObj.toString()), new String(userObj.getIdent()) });
			}
		} catch ( Exception e ) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "getChildNodeListData", e);
		}
		return (String[][])textVector.toArray(new String[0][]);
	}

	/**
	 * A reconnecting was done.
	 * Set internal variables again
	 */
	public void reconnected() {
		logger.entering(getClass().getName(), "reconnected");
		
		// After a reconnect the listeners are registered on the switch again, and the overload
		// task is replaced, because a cancelled TimerTask cannot be scheduled again.
		initListeners();
		stopOverloadProtection();
		startOverloadProtection();
		setConfigValues();
		// The tree is rebuilt with the current expansion and selection, both taken from the tree
		// itself.
		refreshTree(null, null);
		
		// Waiting for load thread
		if(loadThread!=null)
		{
			try
			{
				// Waits at most 5 seconds for a running load or reload thread before the trace
				// check.
				loadThread.join(5000);	
			}catch ( InterruptedException e )
			{
				logger.warning(e.toString());
				logger.throwing(getClass().getName(), "reconnected", e);
			}
		}
		
		// Reconnect trace
		if(infoPanel.isTraceIsStarted())
			infoPanel.restartTraceMonitors();
		
		logger.exiting(getClass().getName(), "reconnected");
	}

	/**
	 * Get current JTree for main frame. 
	 * @return
	 */
	public JTree getJNavTree()
	{
		return jNavTree;
	}

	/**
	 * Restore a marker after reloading of tree
	 * @param marker
	 */
	public void rewind(ReplayDialog.ReplayMarker marker)
	{
		// Registers the listeners again, then rebuilds with the marker's expansion and selection,
		// so the restored node's panel is loaded normally.
		initListeners();
		refreshTree(marker.getExpandedTreeNodes(),marker.getLastSelectedNode());
	}

	public void setResetButtonText(String text) 
	{
		// The outer class can call the footer's private getters because they belong to the same
		// top-level class; a null footer makes this throw.
		getjFooterPanel().getjFooterResetExtensionButton().setText(text);
	}

	public void setDetailsButtonText(String text) 
	{
		// The text is set first and setDetailsMode(false) then runs on the same button; both calls
		// act on the details mode button.
		getjFooterPanel().getjFooterDetailsModeButton().setText(text);
		getjFooterPanel().setDetailsMode(false);
	}


	public void setShutdownButtonText(String text) {
		// The outer class forwards label changes for the shutdown, restart, start/stop, service
		// status and admin state buttons the same way.
		getjFooterPanel().getjFooterShutdownButton().setText(text);
	}
	public void setRestartButtonText(String text) {
		getjFooterPanel().getjFooterRestartButton().setText(text);
	}

	public void setStartStopButtonText(String text) {
		getjFooterPanel().getjFooterStartStopButton().setText(text);
	}
	public void setChangeServiceStatusButtonText(String text) {
		getjFooterPanel().getjFooterChangeServiceStatusButton().setText(text);
	}
	public void setChangeAdminStateButtonText(String text) {
		getjFooterPanel().getjFooterChangeAdminStateButton().setText(text);
	}

	/**
	 * Get root viewer
	 * @return
	 */
	public SSAViewer getViewer() {
		// Gives panels access to the hosting viewer, for example for its session and status bar.
		return viewer;
	}

}
