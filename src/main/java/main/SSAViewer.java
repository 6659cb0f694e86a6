/*
 * Runs an applet inside a desktop frame. main builds the frame, and init builds the menu bar, the
 * status bar and the help, then puts a LogonPanel in the centre. loadMainSplitPane later swaps in
 * a MainSplitPane, and logOff swaps the LogonPanel back. The current Session lives in one shared
 * field that updateMenus, snapShot and the statistics timer all read, and null means logged off.
 * Status bar changes go through runOnEventThread. A one-shot five-second timer restores the
 * permanent text after a temporary one, and a one-second timer refreshes the statistics text while
 * it is shown. Snapshot and log options persist in fields for the run and in Preferences across
 * runs.
 */
package main;

import comm.SSACommException;

import data.Identifier;
import data.objects.SSIStats;
import data.objects.Switch;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.Icon;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import prop.MainProp;

import util.AvayaIMSHelper;
import util.LogFileOptionsDialog;
import util.ReplayDialog;
import util.SSAAppletStub;
import util.SnapShotHeader;
import util.SnapshotSelectionDialog;

/**
 * The System Status Application: an applet that is run as an application. It holds the menu bar,
 * the status bar and the main pane, which is the logon panel before logon and the main split pane
 * after it.
 */
public class SSAViewer extends JApplet {

  private static final long serialVersionUID = 1L;

  /**
   * The logger
   */
  public static Logger logger = Logger.getLogger(SSAViewer.class.getName());

  /**
   * Version of the application: major, minor, feature pack, maintenance, special, build
   */
  private static final long[] VERSION = { 1, 0, 0, 0, 0, 0 };

  /**
   * Identifier of the SSI statistics of the switch
   */
  private static final Identifier[] SSI_STATS_IDS = { new Identifier(new int[] { 30 }) };

  /**
   * Set in init, so getInstance returns null until init has run; if several viewers are
   * initialised, the last one wins.
   */
  private static SSAViewer instance = null;

  /**
   * Only main sets this, so it stays null in applet mode; that makes isApplication false and turns
   * setSystemName, iconifyViewer and normalViewer into no-ops.
   */
  private JFrame frame = null;

  /**
   * Null while the logon panel shows and after logOff; updateMenus, the snapshot code and the
   * timers treat null as logged off.
   */
  Session session = null;

  /**
   * Holds either the LogonPanel or the MainSplitPane; the casts and instanceof checks in init,
   * logOff, exit, reconnected and rewind depend on which one it is.
   */
  JComponent jMainPane = null;

  // Menus
  private JMenuBar jSSAMenuBar = null;

  private SSAMenu jHelpMenu = null;

  private SSAMenu jLogOffResetMenu = null;

  private SSAMenu jSnapshotMenu = null;

  private SSAMenu jLogOffMenu = null;

  private SSAMenu jPropertiesMenu = null;

  private SSAMenu jExitMenu = null;

  private SSAMenu jAboutMenu = null;

  /**
   * Package-private; showTCPStatistics switches its text between two resource strings to show the
   * current on or off state.
   */
  SSAMenu jStatsMenu = null;

  private SSAMenu jReplayMenu = null;

  // Status bar
  private JPanel jStatusBarPanel = null;

  private JLabel jStatusBarLabel = null;

  /**
   * Hidden until showTCPStatistics(true); the statistics timer rewrites its text every second, and
   * logOff blanks it.
   */
  JLabel jStatusBarStatLabel = null;

  private JProgressBar jStatusProgressBar = null;

  private JLabel jWaitLabel = null;

  /**
   * The permanent text, which the temporary-text timer restores after five seconds; it is stored
   * at once on the caller's thread, so getStatusBarText reflects it immediately.
   */
  private String statusBarText = "";

  private Icon statusBarIcon = null;

  private Timer tempTextTimer = null;

  private Timer statsTimer = null;

  /**
   * True between startWaiting and stopWaiting; it is only read and written inside tasks passed to
   * runOnEventThread.
   */
  private boolean waiting = false;

  /**
   * A single slot for one temporary text deferred during waiting; a later deferral overwrites it,
   * and stopWaiting shows it and then clears it.
   */
  private String tempTextAfterWaiting = null;

  private Icon tempIconAfterWaiting = null;

  /**
   * Not reset by logOff, so loadMainSplitPane turns the statistics back on after the next logon
   * and reconnected subscribes to them again.
   */
  boolean blnShowTCPStatistics = false;

  // Snapshot and logging options
  private boolean snapshotWithConfig = true;

  /**
   * This and the three fields below are filled from LogFileOptionsDialog in snapShot; they last
   * only for this run and are not stored in Preferences.
   */
  private boolean enableStartNewLogFile = false;

  private boolean modeStartNewLogFile = true;

  /**
   * In kilobytes: 20 * 1024 = 20480 KB; getNumberBytesPerLogFile multiplies by 1024 again, giving
   * 20971520 bytes.
   */
  private long numberKBytesPerLogFile = 20 * 1024L;

  /**
   * In megabytes, as read back through getNumberMBdiskSpaceForLogFile.
   */
  private long numberMBdiskSpaceForLogFile = 500L;

  /**
   * A menu of the menu bar that acts when it is clicked.
   */
  abstract class SSAMenu extends JMenu implements MouseListener {

    private static final long serialVersionUID = 1L;

    /**
     * Registers itself as its own mouse listener, so a subclass only has to supply mouseClicked,
     * which this abstract class leaves out.
     */
    SSAMenu() {
      super();
      addMouseListener(this);
    }

    public void mousePressed(MouseEvent mE) {
      // the menu has no items: it acts on a click and is not kept selected
      MenuSelectionManager.defaultManager().clearSelectedPath();
    }

    public void mouseReleased(MouseEvent mE) {
    }

    public void mouseEntered(MouseEvent mE) {
    }

    public void mouseExited(MouseEvent mE) {
    }
  }

  /**
   * The user preferences kept across runs.
   */
  public static class SSAPreferences {

    /**
     * The per-user node for the package of SSAViewer, so the values below persist from one run to
     * the next.
     */
    private static Preferences prefs = Preferences.userNodeForPackage(SSAViewer.class);

    public static void saveLastUsedFileType(String fileType) {
      prefs.put("LastUsedFileType", fileType);
    }

    public static String getLastUsedFileType() {
      // Defaults to "ssh", the extension snapShot uses for a snapshot only, as opposed to "slo"
      // for logging.
      return prefs.get("LastUsedFileType", "ssh");
    }

    public static void saveLastUsedFilePath(String filePath) {
      prefs.put("LastUsedFilePath", filePath);
    }

    public static String getLastUsedFilePath() {
      // Defaults to the user's home directory until a save in snapShot records a parent directory.
      return prefs.get("LastUsedFilePath", System.getProperty("user.home"));
    }

    public static void saveAutoReconnect(boolean autoReconnect) {
      prefs.putBoolean("AutoReconnect", autoReconnect);
    }

    public static boolean getAutoReconnect() {
      return prefs.getBoolean("AutoReconnect", false);
    }

    public static void saveSecureConnection(boolean secure) {
      prefs.putBoolean("SecureConnection", secure);
    }

    public static boolean getSecureConnection() {
      return prefs.getBoolean("SecureConnection", false);
    }
  }

  /**
   * Starts the viewer as an application. The arguments are NAME=VALUE applet parameters.
   */
  public static void main(String[] argv) {
    // The splash is shown before any frame work starts and disposed only after the frame is
    // visible.
    SplashScreen splash = new SplashScreen(getVersionString());
    splash.setVisible(true);

    final SSAViewer viewer = new SSAViewer();
    // The stub must be set before init, because init calls getParameter, which reads the
    // NAME=VALUE arguments through it.
    viewer.setStub(new SSAAppletStub(argv, viewer));

    JFrame frame = new JFrame(getApplicationTitle());
    frame.setName("SSAViewerFrame");
    frame.setIconImage(Toolkit.getDefaultToolkit().getImage(SSAViewer.class.getResource("/images/icon.gif")));
    // Closing the window does nothing by itself; windowClosing calls exit, which ends the split
    // pane and the session before System.exit.
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {

      public void windowClosing(WindowEvent e) {
        viewer.exit();
      }
    });
    // Set before init, because showLogonPanel calls setSystemName from init and that needs the
    // frame to write the title.
    viewer.frame = frame;
    frame.getContentPane().add(viewer, BorderLayout.CENTER);

    // Called in the same order an applet container would use.
    viewer.init();
    viewer.start();

    // 1000 by 700 pixels; passing null to setLocationRelativeTo centres the frame on the screen.
    frame.setSize(1000, 700);
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
    splash.dispose();
  }

  /**
   * Builds the menu bar, the status bar, the help and the logon panel.
   */
  public void init() {
    logger.entering(getClass().getName(), "init");
    // Set first, so code reached during init can already use getInstance.
    instance = this;
    setName("SSAViewer");
    setJMenuBar(getJSSAMenuBar());
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(getJStatusBarPanel(), BorderLayout.SOUTH);

    // Help set and F1 on the root pane
    try {
      // Any failure to load the help set is only logged, and the viewer then runs without F1 help.
      HelpSet hs = new HelpSet(null, SSAViewer.class.getResource("/help/SSAHelp.hs"));
      HelpBroker hb = hs.createHelpBroker();
      hb.enableHelpKey(getRootPane(), "starting_ssa", hs);
    } catch (Exception e) {
      logger.warning("Can't load help set (Error: " + e.toString() + ")");
    }

    // The literal comes first, so a missing parameter (null) simply counts as off; the match
    // ignores case.
    if ("on".equalsIgnoreCase(getParameter("UseSSO"))) {
      AvayaIMSHelper.initSSOClient(this);
    }

    // showLogonPanel must run before the cast, since it is what makes jMainPane a LogonPanel.
    showLogonPanel();
    ((LogonPanel) jMainPane).checkAutoLogon();
    logger.exiting(getClass().getName(), "init");
  }

  private JMenuBar getJSSAMenuBar() {
    // Built only once, on the first call; each menu is an SSAMenu subclass that acts on a click,
    // and its text is taken from MainProp.
    if (jSSAMenuBar == null) {
      jSnapshotMenu = new SSAViewerClosure13(this);
      jSnapshotMenu.setName("jSnapshotMenu");
      jSnapshotMenu.setText(MainProp.getString("SSAViewer.152"));
      jReplayMenu = new SSAViewerClosure19(this);
      jReplayMenu.setName("jReplayMenu");
      jReplayMenu.setText(MainProp.getString("SSAViewer.157"));
      jPropertiesMenu = new SSAViewerClosure15(this);
      jPropertiesMenu.setName("jPropertiesMenu");
      jPropertiesMenu.setText(MainProp.getString("SSAViewer.154"));
      jStatsMenu = new SSAViewerClosure18(this);
      jStatsMenu.setName("jStatsMenu");
      jStatsMenu.setText(MainProp.getString("SSAViewer.162"));
      jLogOffMenu = new SSAViewerClosure14(this);
      jLogOffMenu.setName("jLogOffMenu");
      jLogOffMenu.setText(MainProp.getString("SSAViewer.153"));
      jLogOffResetMenu = new SSAViewerClosure12(this);
      jLogOffResetMenu.setName("jLogOffResetMenu");
      jLogOffResetMenu.setText(MainProp.getString("SSAViewer.151"));
      jExitMenu = new SSAViewerClosure16(this);
      jExitMenu.setName("jExitMenu");
      jExitMenu.setText(MainProp.getString("SSAViewer.155"));
      jHelpMenu = new SSAViewerClosure11(this);
      jHelpMenu.setName("jHelpMenu");
      jHelpMenu.setText(MainProp.getString("SSAViewer.150"));
      jAboutMenu = new SSAViewerClosure17(this);
      jAboutMenu.setName("jAboutMenu");
      jAboutMenu.setText(MainProp.getString("SSAViewer.156"));

      // The order of the add calls sets the left-to-right order of the menus in the bar.
      jSSAMenuBar = new JMenuBar();
      jSSAMenuBar.setName("jSSAMenuBar");
      jSSAMenuBar.add(jSnapshotMenu);
      jSSAMenuBar.add(jReplayMenu);
      jSSAMenuBar.add(jPropertiesMenu);
      jSSAMenuBar.add(jStatsMenu);
      jSSAMenuBar.add(jLogOffMenu);
      jSSAMenuBar.add(jLogOffResetMenu);
      jSSAMenuBar.add(jExitMenu);
      jSSAMenuBar.add(jHelpMenu);
      jSSAMenuBar.add(jAboutMenu);
    }
    return jSSAMenuBar;
  }

  /**
   * Shows the menus that fit the current session.
   */
  private void updateMenus() {
    // Both flags are false when session is null, which hides every session menu except Log Off's
    // own check just below.
    boolean online = (session != null) && session.isOnline();
    boolean offline = (session != null) && session.isOffline();
    jSnapshotMenu.setVisible(online);
    jStatsMenu.setVisible(online);
    jLogOffResetMenu.setVisible(online);
    jLogOffMenu.setVisible(session != null);
    jPropertiesMenu.setVisible(offline);
    // The && short-circuits, so isLogFile is only called when offline is true and session is
    // therefore non-null.
    jReplayMenu.setVisible(offline && session.isLogFile());
  }

  private JPanel getJStatusBarPanel() {
    // Built once. The main label sits in the centre, and the statistics label, wait label and
    // progress bar sit on the right; the statistics and wait labels start hidden.
    if (jStatusBarPanel == null) {
      jStatusBarLabel = new JLabel();
      jStatusBarLabel.setName("jStatusBarLabel");
      jStatusBarStatLabel = new JLabel();
      jStatusBarStatLabel.setName("jStatusBarStatLabel");
      jStatusBarStatLabel.setVisible(false);
      jWaitLabel = new JLabel(MainProp.getString("SSAViewer.170"));
      jWaitLabel.setName("jWaitLabel");
      jWaitLabel.setVisible(false);

      // Right-aligned, with 5-pixel horizontal and 0-pixel vertical gaps.
      JPanel jRightPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
      jRightPanel.setName("jRightPanel");
      jRightPanel.add(jStatusBarStatLabel);
      jRightPanel.add(jWaitLabel);
      jRightPanel.add(getJStatusProgressBar());

      jStatusBarPanel = new JPanel(new BorderLayout());
      jStatusBarPanel.setName("jStatusBarPanel");
      jStatusBarPanel.add(jStatusBarLabel, BorderLayout.CENTER);
      jStatusBarPanel.add(jRightPanel, BorderLayout.EAST);
    }
    return jStatusBarPanel;
  }

  public JProgressBar getJStatusProgressBar() {
    if (jStatusProgressBar == null) {
      // The range is 0 to 100; startWaiting and stopWaiting reset it to 0, and snapShot passes the
      // same 100 to the session calls.
      jStatusProgressBar = new JProgressBar(0, 100);
      jStatusProgressBar.setName("jStatusProgressBar");
    }
    return jStatusProgressBar;
  }

  /**
   * Runs the given task on the event thread, at once if this is the event thread.
   */
  private void runOnEventThread(Runnable run) {
    // On the event thread the task runs at once, in order with the caller; from any other thread
    // it is queued, and the caller returns before the change shows.
    if (SwingUtilities.isEventDispatchThread()) {
      run.run();
    } else {
      SwingUtilities.invokeLater(run);
    }
  }

  // ---------------------------------------------------------------- static

  public static SSAViewer getInstance() {
    return instance;
  }

  public static boolean isBranchVersion() {
    return false;
  }

  public static long[] getVersion() {
    return VERSION;
  }

  /**
   * With VERSION {1,0,0,0,0,0} this gives "1.0.0.0.0", a space, the SSAViewer.44 text, a space and
   * "0"; the build number is the one shown after the text.
   */
  public static String getVersionString() {
    return VERSION[0] + "." + VERSION[1] + "." + VERSION[2] + "." + VERSION[3] + "." + VERSION[4]
        + " " + MainProp.getString("SSAViewer.44") + " " + VERSION[5];
  }

  public static String getApplicationTitle() {
    return MainProp.getString("SSAViewer.0");
  }

  /**
   * Puts the current year in place of the last year of a copyright text.
   */
  public static String assertCopyrightYear(String copyright) {
    // Takes the current year from the default Calendar.
    String year = Integer.toString(Calendar.getInstance().get(Calendar.YEAR));
    // The lookahead accepts only a run of four digits with no further run of four digits later on
    // the same line, so in "A 1111-2222 B" only 2222 is replaced; text without four digits comes
    // back unchanged.
    return copyright.replaceFirst("\\d{4}(?!.*\\d{4})", year);
  }

  /**
   * Returns the conjunction (e.g. ": ") as the current language writes it.
   */
  public static String localiseConjunction(String conjunction) {
    // Only the language code is checked, so every French locale gets a leading space; for example,
    // ": " becomes " : ".
    if (Locale.getDefault().getLanguage().equals("fr")) {
      return " " + conjunction;
    }
    return conjunction;
  }

  /**
   * The resource bundles are read as written.
   */
  public static boolean transcodeResourceStrings() {
    return false;
  }

  // ---------------------------------------------------------------- session and pane

  public Session getSession() {
    return session;
  }

  public void setSession(Session session) {
    this.session = session;
  }

  public Object getOnlineFake() {
    return null;
  }

  public boolean doDecodeLogging() {
    return false;
  }

  public boolean isApplication() {
    // True only when main created the frame.
    return frame != null;
  }

  public void iconifyViewer() {
    if (frame != null) {
      frame.setExtendedState(Frame.ICONIFIED);
    }
  }

  public void normalViewer() {
    if (frame != null) {
      frame.setExtendedState(Frame.NORMAL);
    }
  }

  private void showLogonPanel() {
    // On the first call, from init, there is no pane yet to remove.
    if (jMainPane != null) {
      getContentPane().remove(jMainPane);
    }
    jMainPane = new LogonPanel(this);
    getContentPane().add(jMainPane, BorderLayout.CENTER);
    // updateMenus and setSystemName read session, so the menus and title reflect the current
    // state; validate is needed to lay out the swapped component.
    updateMenus();
    setSystemName();
    validate();
    repaint();
  }

  /**
   * Shows the main split pane of the session in place of the logon panel.
   */
  public void loadMainSplitPane() {
    logger.entering(getClass().getName(), "loadMainSplitPane");
    // updateMenus below reads session, so the caller sets the session before calling this for the
    // online or offline menus to appear.
    getContentPane().remove(jMainPane);
    jMainPane = new MainSplitPane(this);
    getContentPane().add(jMainPane, BorderLayout.CENTER);
    updateMenus();
    setSystemName();
    validate();
    repaint();
    // Restores the statistics display if it was on during an earlier session.
    if (blnShowTCPStatistics) {
      showTCPStatistics(true);
    }
    logger.exiting(getClass().getName(), "loadMainSplitPane");
  }

  /**
   * Ends the main split pane and the session and shows the logon panel again.
   */
  public void logOff() {
    logger.entering(getClass().getName(), "logOff");
    // Stopped first, so the once-per-second tick no longer reads a session that is being ended.
    getStatsTimer().stop();
    if (jMainPane instanceof MainSplitPane) {
      ((MainSplitPane) jMainPane).end();
    }
    // The session is ended and cleared before the UI reset, so updateMenus in showLogonPanel hides
    // the session menus.
    if (session != null) {
      session.end();
      session = null;
    }
    // The UI reset goes through runOnEventThread, so logOff can be called from any thread.
    runOnEventThread(new Runnable() {

      public void run() {
        jStatusBarStatLabel.setText("");
        setStatusBarText("");
        stopWaiting();
        showLogonPanel();
      }
    });
    logger.exiting(getClass().getName(), "logOff");
  }

  /**
   * Ends the session and the program.
   */
  public void exit() {
    logger.entering(getClass().getName(), "exit");
    if (jMainPane instanceof MainSplitPane) {
      ((MainSplitPane) jMainPane).end();
    }
    // The session is ended but not cleared, since the process ends just after.
    if (session != null) {
      session.end();
    }
    if (frame != null) {
      frame.dispose();
    }
    System.exit(0);
  }

  /**
   * The connection to the switch was restarted.
   */
  public void reconnected() {
    if (jMainPane instanceof MainSplitPane) {
      ((MainSplitPane) jMainPane).reconnected();
    }
    // A new connection carries no subscription, so the statistics request is sent again while they
    // are shown.
    if (blnShowTCPStatistics) {
      monitorTCPStatistics();
    }
  }

  /**
   * The replay was rewound to the given marker.
   */
  public boolean rewind(ReplayDialog.ReplayMarker rm) {
    // Returns false while the logon panel is showing, so the caller can tell the rewind was not
    // applied.
    if (jMainPane instanceof MainSplitPane) {
      ((MainSplitPane) jMainPane).rewind(rm);
      return true;
    }
    return false;
  }

  /**
   * Shows the system name of the session's switch in the frame title.
   */
  public void setSystemName() {
    if (frame == null) {
      return;
    }
    String title = getApplicationTitle();
    // For example, a switch name "SW1" gives "<title> - SW1"; an empty name leaves the plain
    // application title.
    if (session != null && session.getSw() != null) {
      String name = session.getSw().getSwitchNameText();
      if (name.length() > 0) {
        title += " - " + name;
      }
    }
    frame.setTitle(title);
  }

  // ---------------------------------------------------------------- snapshot and logging

  /**
   * Asks for the kind of snapshot, its options and its file, then takes the snapshot or starts the
   * logging.
   */
  void snapShot() {
    logger.entering(getClass().getName(), "snapShot");
    // Used as the owner of the two modal dialogs below and to place them relative to it.
    Frame owner = JOptionPane.getFrameForComponent(this);

    SnapshotSelectionDialog selectionDialog = new SnapshotSelectionDialog(owner, true);
    selectionDialog.setName("snapshotSelectionDialog");
    // Preselected with the type saved in Preferences and the config choice from earlier in this
    // run.
    selectionDialog.preselectType(SSAPreferences.getLastUsedFileType(), snapshotWithConfig);
    selectionDialog.setLocationRelativeTo(owner);
    selectionDialog.setVisible(true);
    // Cancelling here returns before any option or preference changes.
    if (!selectionDialog.bOKwasPressed) {
      return;
    }
    snapshotWithConfig = selectionDialog.jCheckBox.isSelected();
    boolean snapshotOnly = selectionDialog.bSnapshotOnly;
    // The extension decides the file filter, the default name and the type saved in Preferences.
    String ext = snapshotOnly ? "ssh" : "slo";

    // Log options are asked for only when logging; a cancel here returns, but snapshotWithConfig
    // has already taken the new choice.
    if (!snapshotOnly) {
      LogFileOptionsDialog optionsDialog = new LogFileOptionsDialog(owner, true);
      optionsDialog.setName("logFileOptionsDialog");
      optionsDialog.preselectControls(enableStartNewLogFile, modeStartNewLogFile, numberKBytesPerLogFile,
          numberMBdiskSpaceForLogFile);
      optionsDialog.setLocationRelativeTo(owner);
      optionsDialog.setVisible(true);
      if (!optionsDialog.bOKwasPressed) {
        return;
      }
      enableStartNewLogFile = optionsDialog.getEnabledStartNewLogFile();
      modeStartNewLogFile = optionsDialog.getModeStartNewLogFile();
      numberKBytesPerLogFile = optionsDialog.getNumberKBperLogFile();
      numberMBdiskSpaceForLogFile = optionsDialog.getNumberMBdiskSpaceForLogFile();
    }

    util.FileFilter filter = new util.FileFilter();
    filter.addExtension(ext);
    if (snapshotOnly) {
      filter.setDescription(MainProp.getString("LogonPanel.66"));
    } else {
      filter.setDescription(MainProp.getString("LogonPanel.0"));
    }
    JFileChooser fc = new JFileChooser();
    fc.setName("jFileChooser");
    fc.setFileFilter(filter);
    // The snapshot menu is only visible online (see updateMenus), so session is set when this
    // runs.
    fc.setSelectedFile(new File(getDefaultFileName(true, "", ext, session.getSw())));
    if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
      return;
    }
    File file = fc.getSelectedFile();
    // The check ignores case, so "net.SSH" is kept as it is and "net" becomes "net.ssh".
    if (!file.getName().toLowerCase().endsWith("." + ext)) {
      file = new File(file.getPath() + "." + ext);
    }
    // The directory and type are saved only after a file has been chosen, so a cancel leaves the
    // preferences unchanged.
    SSAPreferences.saveLastUsedFilePath(file.getParent());
    SSAPreferences.saveLastUsedFileType(ext);

    SnapShotHeader header = new SnapShotHeader(this);
    try {
      if (snapshotOnly) {
        // Both calls get the shared progress bar, 100 and the same header; a comm failure is
        // logged and shown in a dialog titled with the snapshot menu text.
        session.retrieveFullDataSnapshot(getJStatusProgressBar(), 100, file, snapshotWithConfig, header);
      } else {
        session.logging(getJStatusProgressBar(), 100, file, snapshotWithConfig, header);
      }
    } catch (SSACommException e) {
      logger.warning(e.toString());
      JOptionPane.showMessageDialog(this, e.getLocalizedMessage(), MainProp.getString("SSAViewer.152"),
          JOptionPane.ERROR_MESSAGE);
    }
    logger.exiting(getClass().getName(), "snapShot");
  }

  /**
   * Returns a file name made of the system name, the current time, the suffix and the extension.
   * 
   * @param withPath
   *          true for the full path in the last used directory, false for the name only
   */
  public String getDefaultFileName(boolean withPath, String suffix, String ext, Switch sw) {
    StringBuffer sb = new StringBuffer();
    // The prefix is added only when a switch name exists; for example, "SW1" with suffix "" and
    // ext "ssh" gives SW1_yyyyMMdd_HHmmss.ssh, with the current local time filled in.
    if (sw != null && sw.getSwitchName() != null) {
      sb.append(sw.getSwitchName().getText()).append('_');
    }
    sb.append(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
    sb.append(suffix).append('.').append(ext);
    if (withPath) {
      // Joined with the directory last saved in Preferences and returned as an absolute path.
      return new File(SSAPreferences.getLastUsedFilePath(), sb.toString()).getAbsolutePath();
    }
    return sb.toString();
  }

  public boolean getSnapshotWithConfig() {
    return snapshotWithConfig;
  }

  public String getLastUsedFileType() {
    return SSAPreferences.getLastUsedFileType();
  }

  public boolean getEnableStartNewLogFile() {
    return enableStartNewLogFile;
  }

  /**
   * @return true to start a new log file daily, false to start one by size
   */
  public boolean getModeStartNewLogFile() {
    return modeStartNewLogFile;
  }

  public long getNumberKBytesPerLogFile() {
    return numberKBytesPerLogFile;
  }

  public long getNumberBytesPerLogFile() {
    // The 1024L keeps the product in long arithmetic; the default 20480 KB gives 20971520 bytes.
    return numberKBytesPerLogFile * 1024L;
  }

  public long getNumberMBdiskSpaceForLogFile() {
    return numberMBdiskSpaceForLogFile;
  }

  // ---------------------------------------------------------------- status bar

  public void startWaiting() {
    runOnEventThread(new Runnable() {

      // Runs on the event thread: it resets the progress to 0, shows the wait label and sets the
      // wait cursor.
      public void run() {
        waiting = true;
        getJStatusProgressBar().setValue(0);
        jWaitLabel.setVisible(true);
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      }
    });
  }

  public void stopWaiting() {
    runOnEventThread(new Runnable() {

      public void run() {
        waiting = false;
        getJStatusProgressBar().setValue(0);
        jWaitLabel.setVisible(false);
        setCursor(Cursor.getDefaultCursor());
        // A temporary text deferred during the waiting is shown now for its five seconds, and the
        // slot is then cleared.
        if (tempTextAfterWaiting != null) {
          setStatusBarTempText(tempTextAfterWaiting, tempIconAfterWaiting);
          tempTextAfterWaiting = null;
          tempIconAfterWaiting = null;
        }
      }
    });
  }

  public String getStatusBarText() {
    return statusBarText;
  }

  public void setStatusBarText(String text) {
    setStatusBarText(text, null);
  }

  public void setStatusBarText(final String text, final Icon icon) {
    statusBarText = text;
    statusBarIcon = icon;
    runOnEventThread(new Runnable() {

      public void run() {
        // Stopping the timer cancels any pending restore, since the new permanent text is already
        // on show.
        getTempTextTimer().stop();
        jStatusBarLabel.setText(text);
        jStatusBarLabel.setIcon(icon);
      }
    });
  }

  /**
   * Shows a text for a few seconds, then the status bar text again.
   */
  public void setStatusBarTempText(final String text, final Icon icon) {
    runOnEventThread(new Runnable() {

      public void run() {
        jStatusBarLabel.setText(text);
        jStatusBarLabel.setIcon(icon);
        // restart, rather than start, gives each new temporary text a full five seconds, even when
        // one arrives before the last has expired.
        getTempTextTimer().restart();
      }
    });
  }

  /**
   * Shows a temporary text once the waiting has ended.
   */
  public void setStatusBarTempTextAfterWaitingMode(final String text, final Icon icon) {
    runOnEventThread(new Runnable() {

      public void run() {
        // Checked on the event thread; while waiting, only the latest text and icon are kept until
        // stopWaiting.
        if (waiting) {
          tempTextAfterWaiting = text;
          tempIconAfterWaiting = icon;
        } else {
          setStatusBarTempText(text, icon);
        }
      }
    });
  }

  private Timer getTempTextTimer() {
    if (tempTextTimer == null) {
      // Fires once, 5000 ms after the last restart, and puts back the permanent text and icon.
      tempTextTimer = new Timer(5000, new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          jStatusBarLabel.setText(statusBarText);
          jStatusBarLabel.setIcon(statusBarIcon);
        }
      });
      tempTextTimer.setRepeats(false);
    }
    return tempTextTimer;
  }

  // ---------------------------------------------------------------- TCP statistics

  /**
   * Shows or hides the SSI statistics of the switch in the status bar.
   */
  void showTCPStatistics(boolean show) {
    blnShowTCPStatistics = show;
    jStatusBarStatLabel.setVisible(show);
    // Turning on subscribes at once and starts the one-second refresh; turning off stops the
    // refresh and unsubscribes only while online, logging any comm error.
    if (show) {
      jStatsMenu.setText(MainProp.getString("SSAViewer.163"));
      monitorTCPStatistics();
      getStatsTimer().start();
    } else {
      jStatsMenu.setText(MainProp.getString("SSAViewer.162"));
      getStatsTimer().stop();
      if (session != null && session.isOnline()) {
        try {
          session.stopMonitoringData(SSI_STATS_IDS);
        } catch (SSACommException e) {
          logger.warning(e.toString());
        }
      }
    }
  }

  /**
   * Asks the switch for updates of its SSI statistics.
   */
  private void monitorTCPStatistics() {
    // Copied into a final local, so the thread works on the session current at this call even if
    // the field changes later.
    final Session monitorSession = session;
    if (monitorSession == null || !monitorSession.isOnline()) {
      return;
    }
    // The request runs on its own named thread, keeping the switch call off the event thread;
    // failures are only logged.
    new Thread(new Runnable() {

      public void run() {
        try {
          monitorSession.monitorData(SSI_STATS_IDS, null, 0);
        } catch (SSACommException e) {
          logger.warning("Monitor SSI statistics failed: " + e.toString());
        }
      }
    }, "monitorTCPStatistics").start();
  }

  private Timer getStatsTimer() {
    if (statsTimer == null) {
      // Repeats every 1000 ms and only reads the statistics already held by the session's switch;
      // it sends no request itself.
      statsTimer = new Timer(1000, new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          SSIStats stats = null;
          if (session != null && session.getSw() != null) {
            stats = session.getSw().getSSIStats();
          }
          // With no session, no switch or no statistics yet, the label is blanked instead.
          if (stats == null) {
            jStatusBarStatLabel.setText("");
            return;
          }
          // Shows the SSAViewer.164 text with the 5Sec bytes and packets, then the SSAViewer.165
          // text with the 60Sec pair, each followed by its unit text.
          jStatusBarStatLabel.setText(MainProp.getString("SSAViewer.164") + " "
              + stats.getSsiTxBytes5Sec() + " " + MainProp.getString("SSAViewer.166") + ", "
              + stats.getSsiTxPkts5Sec() + " " + MainProp.getString("SSAViewer.167") + "   "
              + MainProp.getString("SSAViewer.165") + " "
              + stats.getSsiTxBytes60Sec() + " " + MainProp.getString("SSAViewer.166") + ", "
              + stats.getSsiTxPkts60Sec() + " " + MainProp.getString("SSAViewer.167"));
        }
      });
    }
    return statsTimer;
  }
}
