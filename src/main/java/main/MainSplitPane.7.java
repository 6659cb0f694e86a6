package main;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.basictypes.Cardinal;
import data.basictypes.SwitchTime;
import data.objects.AlarmList;
import data.objects.Module;
import data.objects.PortGroup;
import data.objects.PortGroupList;
import data.objects.Switch;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import views.SSAInfoPanel;

public class MainSplitPane extends JSplitPane {
    
    static final Logger logger;
    JTree jNavTree = null;
    SSAInfoPanelFooter jFooterPanel = null;
    SSAInfoPanel infoPanel = null;
    SSAViewer viewer = null;
    private boolean doNotChangeView = false;
    private TreePath lastTreePath = null;
    Thread loadThread = null;
    
    private DefaultMutableTreeNode rootNode = null;    
    private OverloadProtectionTask overloadTask = null;
    
    private DataObjectListener switchListener = null;
    private DataObjectListener alarmListListener = null;
    private DataObjectListener pgListListener = null;
    private DataObjectListener portGroupListener = null;
    private DataObjectListener expansionModuleListener = null;
    private boolean alarmListListenerAdded = false;
    
    private Cardinal lastTotalExtensions = null;
    private Cardinal lastTotalTrunks = null;
    private Cardinal lastTotalMemoryCards = null;
    private SwitchTime lastConfigMerge = null;
    
    private Vector wan3PortGroups = null;
    private Vector expansionModules = null;
    
    private Timer refreshTreeTimer = null;

    private void initListeners() {
        Switch sw = getSession().getSw();

        switchListener = new DataObjectListener() {
            public void dataUpdated(DataObjectEvent e) {
                if (getSession() == null)
                    return;

                Switch sw = getSession().getSw();
                
                if (alarmListListenerAdded == false) {
                    AlarmList alarmList = sw.getAlarms();

                    if (alarmList != null) {
                        alarmList.addDataObjectListener(alarmListListener);
                        alarmListListenerAdded = true;
                    }
                }
                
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

                setConfigValues();
                startRefreshTree();
            }
            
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
                updateTreeForAlarms();
            }
            
            public boolean updateChilds() {
                return true;
            }
        };
        
        AlarmList alarmList = sw.getAlarms();
        
        alarmListListenerAdded = false;
        
        if (alarmList != null) {
            alarmList.addDataObjectListener(alarmListListener);
            alarmListListenerAdded = true;
        }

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
        
        if (pgList != null)
            pgList.addDataObjectListener(pgListListener);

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

        portGroupListener = new DataObjectListener() {
            public void dataUpdated(DataObjectEvent e) {
                PortGroupList pgList = getSession().getSw().getPortGroups();
                
                if (pgList != null) {
                    Vector pgs = pgList.getWANModules(true);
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

        setPortGroupListeners();
    }

    private void setPortGroupListeners() {
        Switch sw = getSession().getSw();
        PortGroupList pgList = sw.getPortGroups();
        Module mod = null;
        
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
            
            wan3PortGroups = pgList.getWANModules(true);
        }
    }
    
    protected void setConfigValues() {
        Switch sw = getSession().getSw();

        if (sw != null) {
            lastTotalExtensions = sw.getTotalExtensions();
            lastTotalTrunks = sw.getTotalTrunks();
            lastTotalMemoryCards = sw.getTotalMemoryCards();
            lastConfigMerge = sw.getLastConfigMerge();
        }
    }
    
    public void startOverloadProtection() {
        if (overloadTask == null) {
            overloadTask = new OverloadProtectionTask(this);
            
            overloadTask.start();
        }
    }

    public void end() {
        logger.entering(getClass().getName(), "end");
        try {
            if (getSession().isOnline() ||
                getSession().isLogFile()) {

                stoppListeners();
                
                if (refreshTreeTimer != null &&
                    refreshTreeTimer.isRunning()) {
                    refreshTreeTimer.stop();
                }
            }
            
            if (getSession().isOnline()) {
                stopOverloadProtection();
                
                if (infoPanel != null) {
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
        Switch sw = getSession().getSw();
        
        sw.removeDataObjectListener(switchListener);

        logger.finest("Remove switchListener");
        
        if (sw.getAlarms() != null) {
            sw.getAlarms().removeDataObjectListener(alarmListListener);

            logger.finest("Remove alarmListListener");
            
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
        if (overloadTask != null) {
            overloadTask.stop();
            
            overloadTask = null;
        }
    }
    
    protected void startRefreshTree() {
        logger.entering(getClass().getName(), "startRefreshTree");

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
            viewer.setSystemName();
            
            Vector idents = null;            
            DefaultMutableTreeNode lastNode = null;
            
            if (expandedTreeNodes == null)
                idents = getExpandedNodes();
            else
                idents = expandedTreeNodes;

            if (lastSelectedNode == null)
                lastNode = (DefaultMutableTreeNode) jNavTree.getLastSelectedPathComponent();
            else
                lastNode = lastSelectedNode;
            
            rootNode = buildTree();
            
            ((DefaultTreeModel) jNavTree.getModel()).setRoot(rootNode);            
            lastTreePath = null;
            
            expandNodes(idents);
            
            updateTreeForAlarms();
            
            if (lastNode != null) {
                Object[] nodes = lastNode.getUserObjectPath();
                SSATreeNode ssaNode = null;
                int i = -1;
                
                for (i = nodes.length - 1; i >= 0 ; i--) {
                    ssaNode = (SSATreeNode) nodes[i];
                    if (getTreePathForIdent(ssaNode.getIdent()) != null) {
                        break;
                    }
                }

                if (i < (nodes.length - 1)) {
                    TreePath path = getTreePathForIdent(ssaNode.getIdent());
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
                    DefaultMutableTreeNode baseNode = node;
                    Vector nodesToExpand = new Vector();
                                        
                    for (int j = i + 1; j < nodes.length; j++) {
                        ssaNode = (SSATreeNode) nodes[j];

                        if (ssaNode.isTemp() == false &&
                                (infoPanel == null || 
                                 infoPanel.isTraceIsStarted() == false)) {
                            ssaNode.setInfoPanelClassName(InfoNoLongerValid.class.getName());
                        }

                        ssaNode.setTemp(true);
                        
                        DefaultMutableTreeNode subNode = new DefaultMutableTreeNode(ssaNode);                        
                        
                        node.add(subNode);
                        
                        nodesToExpand.add(node);
                        
                        node = subNode;
                    }
                    
                    ((DefaultTreeModel) jNavTree.getModel()).reload(baseNode);
                    
                    Iterator iter = nodesToExpand.iterator();
                    while (iter.hasNext()) {
                        node = (DefaultMutableTreeNode) iter.next();
                        jNavTree.expandPath(new TreePath(node.getPath()));
                    }
                }
 
                TreePath path = getTreePathForIdent(ssaNode.getIdent());
                if (expandedTreeNodes == null) {
                    doNotChangeView = true;
                    jNavTree.setSelectionPath(path);
                    doNotChangeView = false;
                    
                    if (infoPanel != null && infoPanel.refreshAfterConfigChange()) {
                        SSATreeNode newSSANode = (SSATreeNode)
                            ((DefaultMutableTreeNode)
                                    jNavTree.getLastSelectedPathComponent()).getUserObject();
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
                            viewer.startWaiting();
                            infoPanel.stopMonitoring("_RELOAD_");
                            startReloadThread(ssaNode, true);
                        }
                    }
                } else {
                    doNotChangeView = false;
                    jNavTree.setSelectionPath(path);
                }
                    
                jFooterPanel.handleButtonStateChanged();
            }
        } catch (Exception e) {
            logger.warning("Refresh of navigation tree failed");
            logger.throwing(getClass().getName(), "refreshTree", e);
        }
        
        viewer.stopWaiting();
        
        logger.exiting(getClass().getName(), "refreshTree");
    }
    
    private void startReloadThread(SSATreeNode ssaNode, boolean reload) {
        loadThread = new MainSplitPaneClosure76(this, "reloadThread", reload, ssaNode);
        
        loadThread.start();
    }
    
    public Vector getExpandedNodes() {
        Vector idents = new Vector();
        
        TreePath rootPath = new TreePath(jNavTree.getModel().getRoot());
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
            for (i = 0; i < idents.size(); i++)
                expand((String) idents.get(i));
        } catch (Exception e) {
            logger.fine("Exception while expanding " + idents.get(i));
            logger.throwing(getClass().getName(), "expandNodes", e);
        }
    }
    
    protected boolean checkConfigChanges(DataObjectEvent e) {
        if (getSession().isOnline()) {
            Switch sw = getSession().getSw();
            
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
    
}
