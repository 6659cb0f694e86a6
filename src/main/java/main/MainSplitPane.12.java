package main;

import comm.SSACommException;
import data.Identifier;
import data.basictypes.Cardinal;
import data.enums.IpGroupTypeEnum;
import data.objects.ExtensionGroup;
import data.objects.PortGroup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import prop.MainProp;
import util.ReplayDialog;
import util.SSAColor;

import views.InfoExtensionState;
import views.InfoPanelEvent;
import views.InfoPanelListener;
import views.SSAInfoPanel;

/**
 * Auftrennung der MainPanel+InfoPanels.
 */
public class MainSplitPane extends JSplitPane {

	final static Logger logger;
	
	// Components 
	JTree jNavTree = null;
	private JPanel jInfoPanel = null;
	SSAInfoPanelFooter jFooterPanel = null;
	private JScrollPane jInfoScrollPane = null;
	SSAInfoPanel newInfoPanel = null;
	SSAInfoPanel infoPanel = null;

	// Shortcuts
	SSAViewer viewer = null;

	// Allgemeine Flags
    private boolean doNotChangeView = false;
	
	// merke ich mir als Altwert bei Value Change zum rollback bei Fehler
    private TreePath lastTreePath = null;
	
	Thread loadThread = null;

	/**
	 * Füge den Nodes des Nodetypes Unbended/Bended/VoIP Extensions hinzu.
	 * 
	 * @param ipGroupType
	 *            Type of the IP Group - use IpGroupTypeEnumeration
	 * @param typeNode
	 *            Der TreeNode
	 */
	private void addVoIPExtNodes(int ipGroupType, DefaultMutableTreeNode typeNode) throws Exception {

		PortGroup[] voipExtGroups = getSession().getSw().getPortGroups().getVoipExtGroups(
				new IpGroupTypeEnum(new Cardinal(ipGroupType)));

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
							extensions.put(entr.getDefaultNumber(), entr);
						}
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
	 * Füge den Nodes des Nodetypes Extensions eines IpPorts hinzu.
	 * 
	 * @param portIndex
	 *            Index des Ports fuer die Anzeige der Extensions
	 * @param typeNode
	 *            Der TreeNode
	 */
	private void addDECTIPExtNodes(int portIndex, DefaultMutableTreeNode typeNode) throws Exception {

		PortGroup pGroup = (PortGroup)getSession().getSw().getPortGroups().get(portIndex);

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
				jInfoPanel.add(getjInfoScrollPane(), java.awt.BorderLayout.CENTER);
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
				jFooterPanel = new SSAInfoPanelFooter(this,jInfoScrollPane);
				jFooterPanel.setName("jFooterPanel");
				// Set mode for workspace
				if ( jFooterPanel != null ) jFooterPanel.setOnlineFakeMode(viewer.getOnlineFake() != null);
			} catch ( Throwable e ) {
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
				jInfoScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
				jInfoScrollPane.setViewportBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
			} catch ( Throwable e ) {
				logger.warning(e.toString());
				logger.throwing(getClass().getName(), "getjInfoScrollPane", e);
			}
		}
		return jInfoScrollPane;
	}

	public SSAInfoPanel getInfoPanel() {
		return infoPanel;
	}

	/**
	 * Tausche InfoPanel aus
	 */
	final void showNewInfoPanel() {
		logger.entering(getClass().getName(), "showNewInfoPanel");

			DefaultMutableTreeNode selPathComp = (DefaultMutableTreeNode)jNavTree.getLastSelectedPathComponent();

			// Entferne die temporären Nodes
			TreePath oldPath = lastTreePath;
			if ( oldPath != null ) {			
				logger.finer("Old Path: " + oldPath.toString());

				DefaultMutableTreeNode oldNode = (DefaultMutableTreeNode)oldPath.getLastPathComponent();
				DefaultMutableTreeNode oldParent = (DefaultMutableTreeNode)oldNode.getParent();

				if ( oldNode.getChildCount() == 0 ) {

					// entferne dieses Node aus dem ParentNode
					SSATreeNode oldTNode = (SSATreeNode)oldNode.getUserObject();
					while ( oldTNode.isTemp() && !oldNode.equals(selPathComp) ) {
						oldParent = (DefaultMutableTreeNode)oldNode.getParent();
						oldTNode = (SSATreeNode)oldParent.getUserObject();

						((DefaultTreeModel)jNavTree.getModel()).removeNodeFromParent(oldNode);
						oldNode = oldParent;
					}
				}
			}

		newInfoPanel.addInfoPanelListener(new InfoPanelListener() {
			/**
			 * Änderungen an den InfoPanels wurden vorgenommen. Diese werden in
			 * den Buttons angezeigt.
			 */
			public void buttonStateChanged(InfoPanelEvent event) {
				handleButtonStateChanged();
			}
		});
		
		infoPanel = newInfoPanel; // Set new InfoPanel
		infoPanel.refresh();
		jInfoScrollPane.setViewportView(infoPanel);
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
			if ( commEx.getCode() != 5 ) {
				JOptionPane.showMessageDialog(viewer, MainProp.getString("MainSplitPane.469") + "\n\n"
						+ commEx.getLocalizedMessage(), MainProp.getString("MainSplitPane.437"),
						JOptionPane.INFORMATION_MESSAGE);
			}
			newInfoPanel = null;
			if ( lastTreePath != null ) {
					logger.finer("Old Path: " + lastTreePath.toString());
					doNotChangeView = true;
					jNavTree.setSelectionPath(lastTreePath);
					doNotChangeView = false;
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
		params.put("MainSplitPane", this);
		newChild = new DefaultMutableTreeNode(new SSATreeNode(elementText, false, className, params, true,
				resourceLevel));

		selPathComp.add(newChild);
		jNavTree.updateUI();
		jNavTree.setSelectionPath(getPathObjectFromNode(newChild));
	}

	/**
	 * Select the parent of the selected node
	 */
	public void navigateToParent() {
		DefaultMutableTreeNode selPathComp = (DefaultMutableTreeNode)jNavTree.getLastSelectedPathComponent();
		if ( selPathComp != null ) {
			DefaultMutableTreeNode parent = (DefaultMutableTreeNode)selPathComp.getParent();
			if ( parent != null ) {
				jNavTree.setSelectionPath(getPathObjectFromNode(parent));
			}
		}
	}

	public TreePath getPathObjectFromNode(DefaultMutableTreeNode parent) {
		TreeNode[] nodes = parent.getPath();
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
		if ( path != null ) jNavTree.expandPath(path);
		logger.exiting(getClass().getName(), "expand");
	}

	public Session getSession() {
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
			if ( jFooterPanel != null ) jFooterPanel.handleButtonStateChanged();
		} catch(Exception e)
		{}				
	}

	public boolean isPauseMode() {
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
		loadThread = new MainSplitPaneClosure88(this, "loadThread", run);
		loadThread.start();		
	}
	
	/**
	 * Check data for all tree-child nodes
	 */
	public void checkDataForNavTreeChilds() throws SSACommException {
		// Do the same as expand but with right user object
		try {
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
		
		initListeners();
		stopOverloadProtection();
		startOverloadProtection();
		setConfigValues();
		refreshTree(null, null);
		
		// Waiting for load thread
		if(loadThread!=null)
		{
			try
			{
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
		initListeners();
		refreshTree(marker.getExpandedTreeNodes(),marker.getLastSelectedNode());
	}

	public void setResetButtonText(String text) 
	{
		getjFooterPanel().getjFooterResetExtensionButton().setText(text);
	}

	public void setDetailsButtonText(String text) 
	{
		getjFooterPanel().getjFooterDetailsModeButton().setText(text);
		getjFooterPanel().setDetailsMode(false);
	}


	public void setShutdownButtonText(String text) {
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
		return viewer;
	}
}
