package main;

import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import prop.MainProp;

/** This class provide a SSAInfoPanelTree-InfoPanel SplitPane pair for the
 *  MainInfoFrame.
 */
public class MainSplitPane extends JSplitPane {

	static final Logger logger;

	/** This class provide the Footer UI for the MainSplitPane's SSAInfoPanelTree Mode. */
	public static class SSAInfoPanelFooter extends JPanel {
		private JButton jFooterDeleteButton;
		private JButton jFooterPrintButton;
		private JButton jFooterSaveButton;

		// RESTART
		private JButton jFooterRefreshButton;

		// RESTART
		private JButton jFooterResetButton;

		private JButton jFooterPauseResumeButton;
		private JButton jFooterPingButton;
		private JButton jFooterDisconnectButton;
		private JButton jFooterTraceButton;
		private JButton jFooterTraceClearButton;

		private JButton jFooterTimeModeButton;
		private JButton jFooterBlankModeButton;

		private JButton jFooterSummaryOnlyButton;
		private JButton jFooterFullDetailsButton;
		private JButton jFooterDetailsButton;
		private JButton jFooterSelectButton;

		// POP
		private JButton jFooterAbandonedCallsButton;
		private JButton jFooterClearAbandonedCallsButton;
		private JButton jFooterMembershipButton;
		private JButton jFooterConflictsButton;
		private JButton jFooterAlarmHistoryButton;
		private JButton jFooterClearAlarmHistoryButton;

		/** Return the Clear Trace JButton property value. */
		private JButton getjFooterTraceClearButton() {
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

	}
}
