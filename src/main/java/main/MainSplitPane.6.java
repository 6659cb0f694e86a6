package main;

import comm.OnlineConnection;
import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.DataUpdateQueue;
import data.basictypes.Cardinal;
import data.basictypes.SwitchTime;
import data.objects.Switch;
import java.awt.Component;
import java.awt.Font;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TimerTask;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import prop.MainProp;

import util.PrintManager;
import util.SSAColor;
import views.SSAInfoPanel;

/** Hauptbildschirm */
public class MainSplitPane extends JSplitPane {
  final static Logger logger = Logger.getLogger(MainSplitPane.class.getName());

  public static class SSAInfoPanelFooter extends JPanel {
    private JButton jFooterBlankModeButton = null;
    private JButton jFooterDetailsButton = null;
    boolean blankMode = false;
    boolean detailsMode = false;
    private boolean onlineFakeMode;

    public boolean isBlankMode() {
      return blankMode;
    }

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

    public void setDetailsMode(boolean detailsMode) {
      this.detailsMode = detailsMode;
      if (detailsMode)
        jFooterDetailsButton.setText(MainProp.getString("MainSplitPane.101"));//$NON-NLS-1$
      else
        jFooterDetailsButton.setText(MainProp.getString("MainSplitPane.102"));//$NON-NLS-1$
    }

    public void setOnlineFakeMode(boolean onlineFakeMode) {
      this.onlineFakeMode= onlineFakeMode;
    }
    
  }

  
  public static class InfoTextPanel extends SSAInfoPanel {

    private static final long serialVersionUID = -267971104323173338L;
    String title = null;
    String helpID = null;

    public InfoTextPanel(Hashtable params) {
      super(params);

      if (params != null) {
        title = (String)params.get("InfoText"); //$NON-NLS-1$
        if (title != null) {
          JLabel jCaptionLabel = new JLabel(title);
          jCaptionLabel
                  .setName("jCaptionLabel"); //$NON-NLS-1$
          jCaptionLabel.setFont(jCaptionLabel
                  .getFont().deriveFont(Font.BOLD, 12f));
          add(jCaptionLabel);
        }
        helpID = (String)params.get("HelpID"); //$NON-NLS-1$
        if (helpID != null) {
          javax.help.CSH.setHelpIDString(this, helpID);
        }
      }
    }
      
    public String getTitle() {
      if (title != null)
        return title;
      return ""; //$NON-NLS-1$
    }

    public void loadInitialData(boolean updateCache) throws SSACommException {
    }

    public void refresh() {
    }

    public void stopMonitoring(String childIdent) {
    }

  }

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

  public class SSATreeNode {
    private String title = null;
    private String infoPanelClassName = null;
    private SSAInfoPanel infoPanel  = null;
    private boolean warning = false;
    private String ident = ""; //$NON-NLS-1$
    private Hashtable params = null;
    private boolean temp = false;

    public SSATreeNode(String title, String infoPanelClassName, String ident) {
      this.title = title;
      this.infoPanelClassName = infoPanelClassName;
      this.ident = ident;
    }

    public SSATreeNode(String title, String infoPanelClassName, Hashtable params, String ident) {
      this.title = title;
      this.infoPanelClassName = infoPanelClassName;
      this.params = (Hashtable)params.clone();
      this.ident = ident;
    }

    public SSATreeNode(String title, boolean warning, String infoPanelClassName, Hashtable params, boolean temp, String ident) {
      this.title = title;
      this.infoPanelClassName = infoPanelClassName;
      this.warning = warning;
      this.params = (Hashtable)params.clone();
      this.temp = temp;
      this.ident = ident;
    }
    
    public String toString() {
      return title;
    }

    public String getInfoPanelClassName() {
      return infoPanelClassName;
    }
    
    public void setInfoPanelClassName(String infoPanelClassName) {
      if (this.infoPanelClassName != infoPanelClassName) {
        this.infoPanelClassName = infoPanelClassName;
        this.infoPanel = null;
      }
    }
        
    @SuppressWarnings("unchecked")
    public SSAInfoPanel createInfoPanel() {
      if (infoPanelClassName == null) {
        logger.warning("SSATreeNode:getInfoPanel: InfoPanel for node '" + title + "' not set!"); //$NON-NLS-1$ //$NON-NLS-2$
        infoPanel = null;
        return null;
      }
      try {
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

  private static class SSATreeRenderer extends DefaultTreeCellRenderer {
    private static final long serialVersionUID = -8830571746535877054L;
    private Icon selMarker;
    private Icon exclamation;
    private Icon selMarkerEx;
    final MainSplitPane mainPane;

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
      setBackgroundNonSelectionColor(null);
      setBackgroundSelectionColor(SSAColor.WHITE);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value,
        boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
      super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row,
          hasFocus);

      try {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
        // set the two upper levels to gold color
        if (node.getParent() == null || node.getParent().getParent() == null) {
          setForeground(SSAColor.GOLD);
        } else {
          setForeground(SSAColor.WHITE);
        }
        SSATreeNode currNode = (SSATreeNode)(node).getUserObject();
        if (currNode.isWarning()) {
          setIcon(exclamation);
        }
        // set highlighting icon
        if (sel) {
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

  static class OverloadProtectionTask extends TimerTask implements DataObjectListener{

    private java.util.Timer timer;
    private long lastSwitchUpTime; 
    private int count; 
    private int lastCount;
    boolean overload;
    final MainSplitPane mainPane;
    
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
      if (timer != null)
        throw new RuntimeException("Timer still running!"); //$NON-NLS-1$
      timer = new java.util.Timer();
      timer.scheduleAtFixedRate(this, 5000L, 5000L);
      if (mainPane.getSession() != null && mainPane.getSession().getSw() != null)
        mainPane.getSession().getSw().addDataObjectListener(this);
    }

    /**
     * Stop the task
     */
    public void stop() {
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
      if (value != overload) {
        String message = value ? "Switch overload protection" : "Switch to normal mode"; //$NON-NLS-1$
        logger.fine(message);
      }
      overload = value;
    }
    
    public void run() {
      if (mainPane.getSession() == null) {
        stop();
      } else {
        try {
          synchronized(OverloadProtectionTask.this) {
            logger.fine("SwitchUpTime update count="+ (count+lastCount) //$NON-NLS-1$
                + " , DataUpdateQueueSize=" + DataUpdateQueue.getQueueSize()); //$NON-NLS-1$
            boolean overPostMode = count + lastCount < 4;
            overPostMode &= ((OnlineConnection)mainPane.getSession().getConnection()).isConnectionAlive();
            lastCount = count;
            count = 0;
            setOverload(overPostMode);
          }
          SwingUtilities.invokeLater(new MainSplitPaneClosure64(this));
        } catch (Exception ex) {
          logger.warning(ex.toString());
          logger.throwing(this.getClass().getName(), "run", ex); //$NON-NLS-1$
        }
      }
    }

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

    public boolean updateChilds() {
      return false;
    }
  }
  
  private JScrollPane jNavScrollPane = null;

  JTree jNavTree = null;

  private JPanel jInfoPanel  = null;

  SSAInfoPanelFooter jFooterPanel = null;

  private JScrollPane jInfoScrollPane = null;

  SSAInfoPanel newInfoPanel = null;

  SSAInfoPanel infoPanel = null;

  SSAViewer viewer = null;

  private boolean doNotChangeView = false;

  private TreePath lastTreePath = null;
  
  Thread loadThread = null;

  private DefaultMutableTreeNode rootNode = null;

  private DefaultMutableTreeNode alarmNode = null;

  PrintManager printManager = null;
  
  private Timer keyControlTreeTimer= null; 
  
  boolean navKeyPressed = false;
  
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

  public MainSplitPane(SSAViewer applet) {
    super();
    viewer = applet;
    initialize();
  }

  private void initialize() {
    try {
      setSize(500, 300);
      setLeftComponent(getJScrollPane());
      setRightComponent(getGetJInfoPanel());
      setPreferredSize(new java.awt.Dimension(300, 200));
      setName("MainSplitPane"); //$NON-NLS-1$
      setConfigValues();
      
      rootNode = buildTree();
      jNavTree.setModel(new DefaultTreeModel(rootNode));
      updateTreeForAlarms();
      
      // report duplicated ident entries
      Hashtable identMap = new Hashtable();
      DefaultMutableTreeNode node = null;
      DefaultMutableTreeNode top = (DefaultMutableTreeNode)(jNavTree.getModel().getRoot());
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
        String initialScreen = viewer.getParameter("InitialScreen"); //$NON-NLS-1$
        if (initialScreen != null) {
          TreePath initialTreePath = getTreePathForIdent(initialScreen);
          if (initialTreePath != null) {
            final String initialScreenIdent = initialScreen; 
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
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            jNavTree.setSelectionRow(0);
          }
        });
      }

      if (getSession().isOnline() || getSession().isLogFile()) {
        initListeners();
      }
      if (getSession().isOnline()) {
        startOverloadProtection();
      }

    } catch (Exception ex) {
      logger.severe("Failed to load main screen!"); //$NON-NLS-1$
      logger.throwing(this.getClass().getName(), "initialize", ex); //$NON-NLS-1$
      this.setVisible(false);
      JOptionPane.showMessageDialog(this, MainProp.getString("MainSplitPane.120"), MainProp.getString("MainSplitPane.121"), JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$ //$NON-NLS-2$
      if (jNavTree != null) {
        jNavTree.setModel(new DefaultTreeModel(new DefaultMutableTreeNode()));
      }
    }
  }

}
