package main;
import java.awt.event.KeyEvent;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import prop.MainProp;
import prop.ViewsProp;

/**
 * The split pane for the main form.
 *
 * @hidden
 */
public class MainSplitPane extends javax.swing.JSplitPane {

    static final Logger logger;

    /**
     * Footer panel.
     *
     * @hidden
     */
    public static class SSAInfoPanelFooter extends JPanel {

        /**
         * Unregister button in the panel footer.
         */
        private JButton jFooterSipDectUnregisterHandsetButton = null;

        private JButton getjFooterSipDectUnregisterButton() {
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

        private JButton jFooterClearDynLocButton = null;

        private JButton getjFooterClearDynLocButton() {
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

        private JButton jFooterClearSelLocButton = null;

        private JButton getjFooterClearSelLocButton() {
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

        private JButton jFooterTestLocApiButton = null;

        private JButton getjFooterTestLocApiButton() {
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

        private JButton jFooterCloseLocApiButton = null;

        private JButton getjFooterCloseLocApiButton() {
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

        private JButton jFooterAlternateBootButton = null;

        private JButton getjFooterAlternateBootButton() {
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

        private JButton jFooterSetDebugLevelButton = null;

        private JButton getjFooterSetDebugLevelButton() {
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

    }

}
