package main;
import data.Identifier;
import data.basictypes.Cardinal;
import data.enums.IpGroupTypeEnum;
import data.objects.AlarmList;
import data.objects.PortGroup;
import data.objects.Switch;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import prop.MainProp;
import util.SSAColor;
import views.InfoExtensionList;
import views.InfoSipDectBaseStationStatus;
import views.SSAInfoPanel;

public class MainSplitPane extends JSplitPane
{

  static final Logger logger;

  private JScrollPane jNavScrollPane = null;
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
  /**
   *  Viewer where this objects resides.
   */
  SSAViewer viewer = null;
  /**
   * This boolean allows us to disable the updating of the information panel
   * when a node in the tree is selected.
   */
  private boolean doNotChangeView = false;
  private TreePath lastTreePath = null;

  /**
   * Thread which handles the loading of the info panels.
   */
  Thread loadThread = null;

  private DefaultMutableTreeNode alarmNode = null;
  private Timer keyControlTreeTimer = null;
  /**
   * Key pressed with arrows cursor
   */
  boolean navKeyPressed = false;


  private void addSipDectSubNode(DefaultMutableTreeNode node, int type, String title, Identifier ident)
  {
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
        subNode.add(subNode2);
      }
    }
  }

  private void addDECTIPExtSubNode(DefaultMutableTreeNode node)
  {
    String title = MainProp.getString("MainSplitPane.472");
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
          idSecurity = new Identifier(new int[]{35, 1});
          if (alarms != null) {
            alarmIDs = alarms.getSecurityAlarm(idSecurity);
            alarmCount = alarmIDs.size();
          }
          count = alarmCount;
        } else if (alarms != null) {
          // Trunks alarms
          String id = n.getIdent();
          if (id.startsWith("TrunkAlarm_")) {
            id = id.substring("TrunkList_".length() + 1);
          }
          Vector alarmIDs = alarms.getAlarmsForTrunk(new Identifier(id));
          count = alarmIDs.size();
        }

        boolean nodeChanged = false;
        // Check whether the warning flag is set.
        boolean warning = count > 0;
        // check if the state of alarm has changed
        if (warning != n.isWarning()) {
          n.setWarning(warning);
          nodeChanged = true; // set alarm icon if changed
        }
        String title = n.toString();
        try {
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
        jNavTree = new JTree();
        jNavTree.setBackground(SSAColor.DARK_BLUE);
        jNavTree.setForeground(SSAColor.WHITE);
        jNavTree.setCellRenderer(new SSATreeRenderer(this));
        jNavTree.setRootVisible(false);
        jNavTree.setShowsRootHandles(true);
        jNavTree.setName("jNavTree");
        jNavTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        jNavTree.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
          public void valueChanged(TreeSelectionEvent e) {
            final TreeSelectionEvent tse = e;
            // Selection changes made with the arrow keys are delayed
            if (navKeyPressed) {
              if (keyControlTreeTimer == null) {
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
                keyControlTreeTimer.stop();
                keyControlTreeTimer.start();
              }
            } else {
              handleNavTreeValueChanged(tse);
            }
            navKeyPressed = false;
          }
        });
       // Internationalization
       if (Locale.getDefault().getLanguage() == "zh")
       {
         jNavTree.setFont(new Font("MS Sans Serif", Font.BOLD, 13));
       }
       else
       {
         jNavTree.setFont(new Font("MS Sans Serif", Font.BOLD, 11));
       }
        jNavTree.addKeyListener(new MainSplitPaneClosure80(this));

        jNavTree.addTreeWillExpandListener(new TreeWillExpandListener() {
          public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
          }

          public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
            handleNavTreeExpand(event);
          }
        });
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
    logger.entering(getClass().getName(), "handleNavTreeValueChanged", e.getPath());
    DefaultMutableTreeNode node =
    (DefaultMutableTreeNode)jNavTree.getLastSelectedPathComponent();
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
    if (doNotChangeView) {
      logger.exiting(getClass().getName(), "handleNavTreeValueChanged", "without change view!");
      return;
    }

    if (e.getOldLeadSelectionPath() != null) {
      lastTreePath = e.getOldLeadSelectionPath();
    }

    logger.fine(new StringBuffer("Navigate from: ").append(lastTreePath).append("\n\t==> To: ").append(e.getNewLeadSelectionPath()).toString());
    SSATreeNode n = (SSATreeNode)node.getUserObject();

    // de-activate information panel
    if (infoPanel != null) {
      if (getSession().isOnline()) {
        infoPanel.stopMonitoring(n.getIdent());
      }
      infoPanel.stopDataObjectListeners(n.getIdent());
    }
    // check for jump to last position
    if (n.getParams() != null) {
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
    if (newInfoPanel == null) {
      newInfoPanel = getDummyInfoPanel(e.getPath().toString());
    }

    // Set the help ID of the new info panel on the split pane.
    CSH.setHelpIDString(this, CSH.getHelpIDString(newInfoPanel));

    viewer.startWaiting();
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
    loadThread = new MainSplitPaneClosure83(this, "loadThread");
    loadThread.start();
  }

  private SSAInfoPanel getDummyInfoPanel(String path)
  {
    Hashtable<Object, Object> params = new Hashtable<Object, Object>();
    params.put("MainSplitPane", this);
    params.put("InfoText", path);
    SSAInfoPanel newInfoPanel = new MainSplitPaneClosure86(this, params);
    newInfoPanel.setName("infoPanel");
    return newInfoPanel;
  }

}
