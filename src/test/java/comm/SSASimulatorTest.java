/*
 * Runs the viewer once and an in-process simulator, then logs on to it through a Session on the
 * loopback address. The tests check the loaded switch data, refused logons, release of the switch
 * after end, active call retrieval, and snapshot writing and offline reopening. The static
 * simulator and the viewer singleton are shared by all tests, so the BeforeAll setup must run
 * first. Each test that logs on ends its session in a finally block so the next test starts fresh.
 */
package comm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import data.Identifier;
import data.objects.Alarm;
import data.objects.CallList;
import data.objects.Switch;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import main.SSAViewer;
import main.Session;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import util.SnapShotHeader;

/**
 * Logs on to the embedded simulator through the program's own session.
 */
class SSASimulatorTest {

  /**
   * Started once before all tests and ended once after them.
   */
  private static SSASimulator simulator;

  @BeforeAll
  static void startViewerAndSimulator() throws Exception {
    // the data objects report to the viewer instance while decoding
    SSAViewer.main(new String[] { "NO_SIM=1" });
    simulator = new SSASimulator();
    simulator.start();
  }

  @AfterAll
  static void stopSimulatorAndViewer() {
    simulator.end();
    // Closes the top-level window that holds the viewer instance so no frame is left open after
    // the run.
    SwingUtilities.getWindowAncestor(SSAViewer.getInstance()).dispose();
  }

  /**
   * Logs on as SSIaccess at the base port with the secure flag off; a failure surfaces as the
   * SSACommException thrown by startOnline.
   */
  private static Session logon(String password) throws SSACommException {
    Session session = new Session(SSAViewer.getInstance());
    session.startOnline("127.0.0.1", OnlineConnection.SERVICE_BASE_PORT, "SSIaccess", password,
        false, false, "", false, null);
    return session;
  }

  @Test
  void logonLoadsTheSwitchOfTheTestData() throws Exception {
    Session session = logon("pass");
    try {
      assertTrue(session.isOnline());
      // The version, switch name and 19 port groups are fixed by the simulator's test data.
      assertEquals(Connection.SSI_VERSION_3, session.getConnection().getInterfaceVersion());
      assertEquals("SambaOffice", session.getSw().getSwitchName().toString());
      assertEquals(19, session.getSw().getPortGroups().size());
    } finally {
      session.end();
    }
  }

  @Test
  void logonWithAWrongPasswordIsRefused() {
    SSACommException e = assertThrows(SSACommException.class, () -> logon("wrong"));
    // The refusal is reported through the exception code 6 rather than a false return.
    assertEquals(6, e.getCode());
  }

  @Test
  void aSecureLogonToACertificateThatNoTrustedIssuerSignedIsRefused(@TempDir File dir) throws Exception {
    File keys = new File(dir, "system.p12");
    char[] password = "changeit".toCharArray();
    new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
        "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-keystore", keys.getPath(),
        "-storepass", "changeit", "-storetype", "PKCS12").inheritIO().start().waitFor();
    KeyStore store = KeyStore.getInstance("PKCS12");
    store.load(new FileInputStream(keys), password);
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(store, password);
    SSLContext context = SSLContext.getInstance("TLS");
    // Only a key manager is needed, since the server just presents its certificate.
    context.init(kmf.getKeyManagers(), null, null);
    try (SSLServerSocket server = (SSLServerSocket) context.getServerSocketFactory()
        .createServerSocket(OnlineConnection.SERVICE_BASE_PORT + 5)) {
      // Accepts one client on a background thread; the IOException from the client's rejection is
      // swallowed so the thread ends quietly.
      new Thread(() -> {
        try (Socket s = server.accept()) {
          ((SSLSocket) s).startHandshake();
        } catch (IOException e) {
          // refused by the client
        }
      }).start();
      SSACommException e = assertThrows(SSACommException.class, () -> new Session(SSAViewer.getInstance())
          .startOnline("127.0.0.1", OnlineConnection.SERVICE_BASE_PORT, "SSIaccess", "pass", false, false, "",
              true, null));
      // A certificate the client does not accept gives code 32.
      assertEquals(32, e.getCode());
    }
  }

  @Test
  void theSwitchOfAnEndedSessionIsReleased() throws Exception {
    Session session = logon("pass");
    // The weak reference lets the test watch for collection without keeping the switch alive
    // itself.
    WeakReference<Switch> sw = new WeakReference<>(session.getSw());
    session.end();
    session = null;
    // Up to 50 rounds of a GC request and a 100 ms pause, about five seconds, stopping as soon as
    // the switch is gone.
    for (int i = 0; i < 50 && sw.get() != null; i++) {
      System.gc();
      Thread.sleep(100);
    }
    assertNull(sw.get());
  }

  @Test
  void activeCallsWithTheirAlarmsArriveFromTheSimulator() throws Exception {
    Session session = logon("pass");
    try {
      // Requests only the data under identifier 20.
      session.retrieveData(new Identifier[] { new Identifier(new int[] { 20 }) }, null, 100);
      CallList activeCalls = session.getSw().getActiveCalls();
      assertEquals(20, activeCalls.getCallList().size());
      assertEquals(new Identifier("sw.19.0.2.0"), activeCalls.getCallList().getElement(1).getCallRef());
      assertTrue(activeCalls.getCallAlarmList().getElement(1).getCallAlarm() instanceof Alarm.CallAlarm);
      Alarm.CallQoSAlarm qos = activeCalls.getCallQoSAlarmList().getElement(1).getCallQoSAlarm();
      assertEquals("220", qos.getExtnNumber().toString());
    } finally {
      session.end();
    }
  }

  @Test
  void aSnapshotWithConfigurationIsWrittenAndOpensOffline(@TempDir File dir) throws Exception {
    File snapshot = new File(dir, "x.ssh");
    Session session = logon("pass");
    try {
      SSAViewer.getInstance().setSession(session); // as the logon panel hands it on
      // Asking for configuration makes the simulator show a file chooser, so a helper thread
      // answers it while this call waits.
      new Thread(SSASimulatorTest::pickTheShippedConfigFile).start();
      session.retrieveFullDataSnapshot(null, 100, snapshot, true, new SnapShotHeader(SSAViewer.getInstance()));
    } finally {
      // Cleared before end so the viewer is not left holding an ended session.
      SSAViewer.getInstance().setSession(null);
      session.end();
    }
    Session offline = new Session(SSAViewer.getInstance());
    try {
      // Reopens from the file alone, with no simulator connection involved.
      assertTrue(offline.startOffline(snapshot));
      assertTrue(((OfflineConnection) offline.getConnection()).isConfigIncluded());
      assertEquals(20, offline.getSw().getActiveCalls().getCallList().size());
    } finally {
      offline.end();
    }
  }

  @Test
  void aSnapshotIntoAMissingFolderFailsAndTheSessionGoesOn(@TempDir File dir) throws Exception {
    // The parent folder is never created, so writing the snapshot must fail.
    File snapshot = new File(new File(dir, "missing"), "x.ssh");
    Session session = logon("pass");
    try {
      assertThrows(SSACommException.class, () -> session.retrieveFullDataSnapshot(null, 100, snapshot, false,
          new SnapShotHeader(SSAViewer.getInstance())));
      // The same session must still serve a normal retrieval after the failed snapshot.
      session.retrieveData(new Identifier[] { new Identifier(new int[] { 20 }) }, null, 100);
      assertEquals(20, session.getSw().getActiveCalls().getCallList().size());
    } finally {
      session.end();
    }
  }

  @Test
  void aFileThatIsGoneIsRefusedOffline(@TempDir File dir) {
    File gone = new File(dir, "gone.ssh");
    // The header check reports a problem for a missing file, and startOffline then throws with
    // code 14.
    assertFalse(OfflineConnection.testSnapshotFileheader(gone).isEmpty());
    SSACommException e = assertThrows(SSACommException.class,
        () -> new Session(SSAViewer.getInstance()).startOffline(gone));
    assertEquals(14, e.getCode());
  }

  /** Answers the simulator's "Select the Config File to send" chooser as a user would. */
  private static void pickTheShippedConfigFile() {
    try {
      File cfg = new File(SSASimulator.class.getResource("/comm/SimulatorConfig.cfg").toURI());
      // Polls every 100 ms for up to 100 rounds, about ten seconds, and returns silently if no
      // chooser ever shows.
      for (int i = 0; i < 100; i++) {
        Thread.sleep(100);
        for (Window w : Window.getWindows()) {
          JFileChooser fc = findChooser(w);
          if (fc != null && fc.isShowing()) {
            // Selection runs on the event dispatch thread, and invokeAndWait holds this thread
            // until it is done.
            SwingUtilities.invokeAndWait(() -> {
              fc.setSelectedFile(cfg);
              fc.approveSelection();
            });
            return;
          }
        }
      }
    } catch (Exception e) {
      // Thrown on the helper thread, so it ends that thread rather than failing the test directly.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Depth-first search of the component tree, returning the first chooser found or null.
   */
  private static JFileChooser findChooser(Container c) {
    for (Component child : c.getComponents()) {
      JFileChooser fc = child instanceof JFileChooser ? (JFileChooser) child
          : child instanceof Container ? findChooser((Container) child) : null;
      if (fc != null) {
        return fc;
      }
    }
    return null;
  }
}
