/*
 * Starts a simulator and the viewer with logon parameters, so the program logs on by itself and
 * opens the screen named by InitialScreen. The test then waits for that info panel and checks the
 * trunk's channel table.
 */
package views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import comm.SSASimulator;

import java.awt.Component;

import javax.swing.SwingUtilities;

import main.MainSplitPane;
import main.SSAViewer;

import org.junit.jupiter.api.Test;

/**
 * Logs on to the simulator and opens its SIP trunk (port group 9) the way the
 * program does, by the InitialScreen parameter.
 */
class InfoVoipTrunkTest {

  @Test
  void theVoipTrunkShowsItsChannelsWithTheirCalls() throws Exception {
    SSASimulator simulator = new SSASimulator();
    simulator.start();
    SSAViewer.main(new String[] { "NO_SIM=1", "LogonIPAddr=127.0.0.1", "LogonUser=SSIaccess",
        "LogonPassword=pass", "InitialScreen=TrunkList_sw.0.9.6" });
    SSAViewer viewer = SSAViewer.getInstance();
    try {
      // A one-element array, so the lambda can store the panel it finds.
      InfoVoipTrunk[] view = new InfoVoipTrunk[1];
      // Polls every 100 ms for up to 300 tries until the panel exists and has at least three
      // channel rows, looking it up on the event dispatch thread each time.
      for (int i = 0; i < 300 && (view[0] == null || view[0].channelTableModel.getRowCount() < 3); i++) {
        Thread.sleep(100);
        SwingUtilities.invokeAndWait(() -> {
          for (Component c : viewer.getContentPane().getComponents()) {
            if (c instanceof MainSplitPane && ((MainSplitPane) c).getInfoPanel() instanceof InfoVoipTrunk) {
              view[0] = (InfoVoipTrunk) ((MainSplitPane) c).getInfoPanel();
            }
          }
        });
      }
      assertNotNull(view[0]);
      assertEquals(3, view[0].channelTableModel.getRowCount());
      for (int row = 0; row < 3; row++) {
        assertNotNull(view[0].channelTableModel.getValueAt(row, 2)); // the call on the channel
      }
    } finally {
      // Logs off before the simulator stops and the frame is disposed.
      viewer.logOff();
      simulator.end();
      SwingUtilities.getWindowAncestor(viewer).dispose();
    }
  }
}
