package main;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import prop.MainProp;
import views.SSAInfoPanel;

public class MainSplitPane extends JSplitPane {

  private JScrollPane jInfoScrollPane = null;

  /*
   * Footer panel that holds the action buttons for the info view and keeps their
   * enabled and visible state in step with the current panel and session.
   */
  public static class SSAInfoPanelFooter extends JPanel {

    JScrollPane jInfoScrollPane;

    final MainSplitPane mainSplitPane;

    boolean pauseMode = false;

    private boolean onlineFakeMode = false;

    boolean timeMode;

    public void handleButtonStateChanged() {

      final SSAInfoPanel jInfoPanel = (SSAInfoPanel) jInfoScrollPane.getViewport().getView();

      // Some buttons are shown only with an online session, others also when a
      // log file is open.
      final boolean isOnline = mainSplitPane.getSession().isOnline() || this.onlineFakeMode;
      final boolean isOnlineOrLogging = isOnline || mainSplitPane.getSession().isLogFile();
      if (jInfoPanel != null) {
        jFooterSaveButton.setVisible(jInfoPanel.canSave());
        jFooterSaveButton.setEnabled(jInfoPanel.isSavePossible());
        jFooterSaveButton.updateUI();
        jFooterPrintButton.setVisible(jInfoPanel.canPrint());
        jFooterPrintButton.setEnabled(jInfoPanel.isPrintPossible());
        jFooterPrintButton.updateUI();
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
        jFooterDeleteButton.setVisible(jInfoPanel.canDelete() && isOnline);
        jFooterDeleteButton.setEnabled(jInfoPanel.isDeletePossible());
        jFooterDeleteButton.updateUI();
        jFooterDeleteAllButton.setVisible(jInfoPanel.canDeleteAll() && isOnline);
        jFooterDeleteAllButton.setEnabled(jInfoPanel.isDeleteAllPossible());
        jFooterDeleteAllButton.updateUI();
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

        jFooterSetDebugLevelButton.setVisible(jInfoPanel.canSetDebugLevel() && isOnline);
        jFooterSetDebugLevelButton.setEnabled(jInfoPanel.isSetDebugLevelPossible());
        jFooterSetDebugLevelButton.updateUI();
      }
    }

    public boolean isPauseMode() {
      return pauseMode;
    }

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

    public void setRelativTimeMode(final boolean timeMode) {
      this.timeMode = timeMode;
      if (timeMode) {
        jFooterTimeModeButton.setText(MainProp.getString("MainSplitPane.97")); //$NON-NLS-1$
      } else {
        jFooterTimeModeButton.setText(MainProp.getString("MainSplitPane.98")); //$NON-NLS-1$
      }
    }

    private JButton jFooterDeleteButton;
    private JButton jFooterDeleteAllButton;
    private JButton jFooterPrintButton;
    private JButton jFooterSaveButton;
    private JButton jFooterRefreshButton;
    private JButton jFooterResetButton;
    private JButton jFooterPauseResumeButton;
    private JButton jFooterPingButton;
    private JButton jFooterBackButton;
    private JButton jFooterDisconnectButton;
    private JButton jFooterConferenceDetailsButton;
    private JButton jFooterCallDetailsButton;
    private JButton jFooterTraceButton;
    private JButton jFooterTraceAllButton;
    private JButton jFooterTraceClearButton;
    private JButton jFooterTimeModeButton;
    private JButton jFooterBlankModeButton;
    private JButton jFooterSummaryOnlyButton;
    private JButton jFooterFullDetailsButton;
    private JButton jFooterDetailsButton;
    private JButton jFooterSelectButton;
    private JButton jFooterAbandonedCallsButton;
    private JButton jFooterClearAbandonedCallsButton;
    private JButton jFooterMembershipButton;
    private JButton jFooterConflictsButton;
    private JButton jFooterAlarmHistoryButton;
    private JButton jFooterClearAlarmHistoryButton;
    private JButton jFooterResetExtensionButton;
    private JButton jFooterShutdownButton;
    private JButton jFooterBackupButton;
    private JButton jFooterRestoreButton;
    private JButton jFooterUpgradeBinButton;
    private JButton jFooterUpgradeCfgButton;
    private JButton jFooterRestartButton;
    private JButton jFooterCopyButton;
    private JButton jFooterFormatButton;
    private JButton jFooterClearBootFlagsButton;
    private JButton jFooterTrunkTristateButton;
    private JButton jFooterChangeAdminStateButton;
    private JButton jFooterStartStopButton;
    private JButton jFooterInjectErrorButton;
    private JButton jFooterUnsubscribeExtensionButton;
    private JButton jFooterChangeServiceStatusButton;
    private JButton jFooterTestAlarmButton;
    private JButton jFooterAllowRegButton;
    private JButton jFooterResetBaseButton;
    private JButton jFooterResetBaseToFactoryButton;
    private JButton jFooterResetBaseAdminPassButton;
    private JButton jFooterSipDectUnregisterHandsetButton;
    private JButton jFooterSipDectResetHandsetButton;
    private JButton jFooterSipDectUnregisterAllHandsetsButton;
    private JButton jFooterSipDectResetAllHandsetsButton;
    private JButton jFooterActivateVoicemailServerButton;
    private JButton jFooterSynchronizeButton;
    private JButton jFooterSwitchToPrimaryButton;
    private JButton jFooterSwitchToBackupButton;
    private JButton jFooterRenewButton;
    private JButton jFooterAlternateBootButton;
    private JButton jFooterClearDynLocButton;
    private JButton jFooterClearSelLocButton;
    private JButton jFooterTestLocApiButton;
    private JButton jFooterCloseLocApiButton;
    private JButton jFooterSetDebugLevelButton;
  }
}
