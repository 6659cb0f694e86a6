package main;

import java.awt.event.KeyEvent;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import prop.MainProp;
import prop.ViewsProp;

/*
 * Holds the nested footer panel that lazily builds the hidden action buttons, each with
 * its label, command, mnemonic and listener, and logs any failure during creation.
 */
public class MainSplitPane extends JSplitPane
{
	static final Logger logger;
	
	

/*-------------------------------------------------------------------------------------------------
	"SSAInfoPanelFooter" Panel
-------------------------------------------------------------------------------------------------*/	
	public static class SSAInfoPanelFooter extends JPanel
	{
		//
		//CONTROLS AND COMPONENTS
		//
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

		/*-----------------------------------------------------------------------------------------
			"ResetExtension" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterResetExtensionButton()
		{
			if(jFooterResetExtensionButton==null)
			{
				try
				{
					//Get instance
					jFooterResetExtensionButton=new JButton();
					jFooterResetExtensionButton.setName("jFooterResetExtensionButton");
					jFooterResetExtensionButton.setActionCommand("ResetExtension");
					jFooterResetExtensionButton.setText(MainProp.getString("MainSplitPane.7"));
					jFooterResetExtensionButton.addActionListener(new MainSplitPaneClosure29(this));
					jFooterResetExtensionButton.setMnemonic(KeyEvent.VK_R);
					jFooterResetExtensionButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Reset Extension' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterResetExtensionButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Shutdown" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterShutdownButton()
		{
			if(jFooterShutdownButton==null)
			{
				try
				{
					//Get instance
					jFooterShutdownButton=new JButton();
					jFooterShutdownButton.setName("jFooterShutdownButton");
					jFooterShutdownButton.setActionCommand("Shutdown");
					jFooterShutdownButton.setText(MainProp.getString("MainSplitPane.70"));
					jFooterShutdownButton.addActionListener(new MainSplitPaneClosure30(this));
					jFooterShutdownButton.setMnemonic(KeyEvent.VK_S);
					jFooterShutdownButton.setVisible(false);
				}
				catch (java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Shutdown' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterShutdownButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Backup" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterBackupButton()
		{
			if(jFooterBackupButton==null)
			{
				try
				{
					//Get instance
					jFooterBackupButton=new JButton();
					jFooterBackupButton.setName("jFooterBackupButton");
					jFooterBackupButton.setActionCommand("Backup");
					jFooterBackupButton.setText(MainProp.getString("MainSplitPane.77"));
					jFooterBackupButton.addActionListener(new MainSplitPaneClosure31(this));
					jFooterBackupButton.setMnemonic(KeyEvent.VK_B);
					jFooterBackupButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Backup' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterBackupButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Restore" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterRestoreButton()
		{
			if(jFooterRestoreButton==null)
			{
				try
				{
					//Get instance
					jFooterRestoreButton=new JButton();
					jFooterRestoreButton.setName("jFooterRestoreButton");
					jFooterRestoreButton.setActionCommand("Restore");
					jFooterRestoreButton.setText(MainProp.getString("MainSplitPane.78"));
					jFooterRestoreButton.addActionListener(new MainSplitPaneClosure32(this));
					jFooterRestoreButton.setMnemonic(KeyEvent.VK_R);
					jFooterRestoreButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Restore' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterRestoreButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"UpgradeBin" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterUpgradeBinButton()
		{
			if(jFooterUpgradeBinButton==null)
			{
				try
				{
					//Get instance
					jFooterUpgradeBinButton=new JButton();
					jFooterUpgradeBinButton.setName("jFooterUpgradeBinButton");
					jFooterUpgradeBinButton.setActionCommand("UpgradeBin");
					jFooterUpgradeBinButton.setText(MainProp.getString("MainSplitPane.79"));
					jFooterUpgradeBinButton.addActionListener(new MainSplitPaneClosure33(this));
					jFooterUpgradeBinButton.setMnemonic(KeyEvent.VK_U);
					jFooterUpgradeBinButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'UpgradeBin' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterUpgradeBinButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"UpgradeCfg" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterUpgradeCfgButton()
		{
			if(jFooterUpgradeCfgButton==null)
			{
				try
				{
					//Get instance
					jFooterUpgradeCfgButton=new JButton();
					jFooterUpgradeCfgButton.setName("jFooterUpgradeCfgButton");
					jFooterUpgradeCfgButton.setActionCommand("UpgradeCfg");
					jFooterUpgradeCfgButton.setText(MainProp.getString("MainSplitPane.80"));
					jFooterUpgradeCfgButton.addActionListener(new MainSplitPaneClosure34(this));
					jFooterUpgradeCfgButton.setMnemonic(KeyEvent.VK_P);
					jFooterUpgradeCfgButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'UpgradeCfg' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterUpgradeCfgButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Restart" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterRestartButton()
		{
			if(jFooterRestartButton==null)
			{
				try
				{
					//Get instance
					jFooterRestartButton=new JButton();
					jFooterRestartButton.setName("jFooterRestartButton");
					jFooterRestartButton.setActionCommand("Restart");
					jFooterRestartButton.setText(MainProp.getString("MainSplitPane.73"));
					jFooterRestartButton.addActionListener(new MainSplitPaneClosure35(this));
					jFooterRestartButton.setMnemonic(KeyEvent.VK_R);
					jFooterRestartButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Restart' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterRestartButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Copy" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterCopyButton()
		{
			if(jFooterCopyButton==null)
			{
				try
				{
					//Get instance
					jFooterCopyButton=new JButton();
					jFooterCopyButton.setName("jFooterCopyButton");
					jFooterCopyButton.setActionCommand("Copy");
					jFooterCopyButton.setText(MainProp.getString("MainSplitPane.81"));
					jFooterCopyButton.addActionListener(new MainSplitPaneClosure36(this));
					jFooterCopyButton.setMnemonic(KeyEvent.VK_C);
					jFooterCopyButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Copy' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterCopyButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Format" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterFormatButton()
		{
			if(jFooterFormatButton==null)
			{
				try
				{
					//Get instance
					jFooterFormatButton=new JButton();
					jFooterFormatButton.setName("jFooterFormatButton");
					jFooterFormatButton.setActionCommand("Format");
					jFooterFormatButton.setText(MainProp.getString("MainSplitPane.82"));
					jFooterFormatButton.addActionListener(new MainSplitPaneClosure37(this));
					jFooterFormatButton.setMnemonic(KeyEvent.VK_F);
					jFooterFormatButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Format' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterFormatButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Clear Boot Flags" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterClearBootFlagsButton()
		{
			if(jFooterClearBootFlagsButton==null)
			{
				try
				{
					//Get instance
					jFooterClearBootFlagsButton=new JButton();
					jFooterClearBootFlagsButton.setName("jFooterClearBootFlagsButton");
					jFooterClearBootFlagsButton.setActionCommand("ClearBootFlags");
					jFooterClearBootFlagsButton.setText(MainProp.getString("MainSplitPane.90"));
					jFooterClearBootFlagsButton.addActionListener(new MainSplitPaneClosure38(this));
					jFooterClearBootFlagsButton.setMnemonic(KeyEvent.VK_P);
					jFooterClearBootFlagsButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Clear Boot Flags' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterClearBootFlagsButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			Panel "Change Admin State" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterChangeAdminStateButton()
		{
			if(jFooterChangeAdminStateButton==null)
			{
				try
				{
					//Get instance
					jFooterChangeAdminStateButton=new JButton();
					jFooterChangeAdminStateButton.setName("jFooterChangeAdminStateButton");
					jFooterChangeAdminStateButton.setActionCommand("ChangeAdminState");
					jFooterChangeAdminStateButton.setText(ViewsProp.getString("InfoTrunk.36"));
					jFooterChangeAdminStateButton.addActionListener(new MainSplitPaneClosure39(this));
					jFooterChangeAdminStateButton.setMnemonic(KeyEvent.VK_H);
					jFooterChangeAdminStateButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Change Admin State' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterChangeAdminStateButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			Panel "Start/Stop" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterStartStopButton()
		{
			if(jFooterStartStopButton==null)
			{
				try
				{
					//Get instance
					jFooterStartStopButton=new JButton();
					jFooterStartStopButton.setName("jFooterStartStopButton");
					jFooterStartStopButton.setActionCommand("StartStop");
					jFooterStartStopButton.setText(ViewsProp.getString("InfoDigitalTrunk.116"));
					jFooterStartStopButton.addActionListener(new MainSplitPaneClosure40(this));
					jFooterStartStopButton.setMnemonic(KeyEvent.VK_S);
					jFooterStartStopButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Start/Stop' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterStartStopButton;
		}

		/*-----------------------------------------------------------------------------------------
			Panel "Inject Error" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterInjectErrorButton()
		{
			if(jFooterInjectErrorButton==null)
			{
				try
				{
					//Get instance
					jFooterInjectErrorButton=new JButton();
					jFooterInjectErrorButton.setName("jFooterInjectErrorButton");
					jFooterInjectErrorButton.setActionCommand("InjecError");
					jFooterInjectErrorButton.setText(ViewsProp.getString("InfoDigitalTrunk.118"));
					jFooterInjectErrorButton.addActionListener(new MainSplitPaneClosure41(this));
					jFooterInjectErrorButton.setMnemonic(KeyEvent.VK_I);
					jFooterInjectErrorButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Inbject Error' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterInjectErrorButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Unsubscribe Extension" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterUnsubscribeExtensionButton()
		{
			if(jFooterUnsubscribeExtensionButton==null)
			{
				try
				{
					//Get instance
					jFooterUnsubscribeExtensionButton=new JButton();
					jFooterUnsubscribeExtensionButton.setName("jFooterUnsubscribeExtensionButton");
					jFooterUnsubscribeExtensionButton.setActionCommand("UnsubscribeExtension");
					jFooterUnsubscribeExtensionButton.setText(MainProp.getString("MainSplitPane.51"));
					jFooterUnsubscribeExtensionButton.addActionListener(new MainSplitPaneClosure42(this));
					jFooterUnsubscribeExtensionButton.setMnemonic(KeyEvent.VK_U);
					jFooterUnsubscribeExtensionButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Unsubscribe Extension' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterUnsubscribeExtensionButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Change Service Status" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterChangeServiceStatusButton()
		{
			if(jFooterChangeServiceStatusButton==null)
			{
				try
				{
					//Get instance
					jFooterChangeServiceStatusButton=new JButton();
					jFooterChangeServiceStatusButton.setName("jFooterChangeServiceStatusButton");
					jFooterChangeServiceStatusButton.setActionCommand("ChangeServiceStatus");
					jFooterChangeServiceStatusButton.setText(ViewsProp.getString("InfoSSLVPN.20"));
					jFooterChangeServiceStatusButton.addActionListener(new MainSplitPaneClosure43(this));
					jFooterChangeServiceStatusButton.setMnemonic(KeyEvent.VK_S);
					jFooterChangeServiceStatusButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Change Service Status' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterChangeServiceStatusButton;
		}
		
		/*-----------------------------------------------------------------------------------------
			"Test Alarm" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterTestAlarmButton()
		{
			if(jFooterTestAlarmButton==null)
			{
				try
				{
					//Get instance
					jFooterTestAlarmButton=new JButton();
					jFooterTestAlarmButton.setName("jFooterTestAlarmButton");
					jFooterTestAlarmButton.setActionCommand("TestAlarm");
					jFooterTestAlarmButton.setText(ViewsProp.getString("InfoAlarmService.1"));
					jFooterTestAlarmButton.addActionListener(new MainSplitPaneClosure44(this));
					jFooterTestAlarmButton.setMnemonic(KeyEvent.VK_T);
					jFooterTestAlarmButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Test ALarm' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterTestAlarmButton;
		}
		
		
		
		/*-----------------------------------------------------------------------------------------
			Sip Dect Base Station "Allow Registration" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterAllowRegButton()
		{
			if(jFooterAllowRegButton==null)
			{
				try
				{
					//Get instance
					jFooterAllowRegButton=new JButton();
					jFooterAllowRegButton.setName("jFooterAllowRegButton");
					jFooterAllowRegButton.setActionCommand("AllowReg");
					jFooterAllowRegButton.setText(ViewsProp.getString("InfoSipDectBaseStationList.4"));
					jFooterAllowRegButton.addActionListener(new MainSplitPaneClosure45(this));
					jFooterAllowRegButton.setMnemonic(KeyEvent.VK_E);
					jFooterAllowRegButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Sip Dect Allow Registration' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterAllowRegButton;
		}
		
		
		
		/*-----------------------------------------------------------------------------------------
			Sip Dect Base Station "Reset Base" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterResetBaseButton()
		{
			if(jFooterResetBaseButton==null)
			{
				try
				{
					//Get instance
					jFooterResetBaseButton=new JButton();
					jFooterResetBaseButton.setName("jFooterResetBaseButton");
					jFooterResetBaseButton.setActionCommand("ResetBaseStation");
					jFooterResetBaseButton.setText(ViewsProp.getString("InfoSipDectBaseStationList.5"));
					jFooterResetBaseButton.addActionListener(new MainSplitPaneClosure46(this));
					jFooterResetBaseButton.setMnemonic(KeyEvent.VK_R);
					jFooterResetBaseButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Sip Dect Reset Base' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterResetBaseButton;
		}
		
		
		
		/*-----------------------------------------------------------------------------------------
			Sip Dect Base Station "Reset Base To Factory" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterResetBaseToFactoryButton()
		{
			if(jFooterResetBaseToFactoryButton==null)
			{
				try
				{
					//Get instance
					jFooterResetBaseToFactoryButton=new JButton();
					jFooterResetBaseToFactoryButton.setName("jFooterResetBaseToFactoryButton");
					jFooterResetBaseToFactoryButton.setActionCommand("ResetBaseStationToFactory");
					jFooterResetBaseToFactoryButton.setText(ViewsProp.getString("InfoSipDectBaseStationList.6"));
					jFooterResetBaseToFactoryButton.addActionListener(new MainSplitPaneClosure47(this));
					jFooterResetBaseToFactoryButton.setMnemonic(KeyEvent.VK_F);
					jFooterResetBaseToFactoryButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Sip Dect Reset Base To Factory' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterResetBaseToFactoryButton;
		}
		
		
		/*-----------------------------------------------------------------------------------------
			Sip Dect Base Station "Reset Base Admin Pass" Button
		-----------------------------------------------------------------------------------------*/
		private JButton getjFooterResetBaseAdminPassButton()
		{
			if(jFooterResetBaseAdminPassButton==null)
			{
				try
				{
					//Get instance
					jFooterResetBaseAdminPassButton=new JButton();
					jFooterResetBaseAdminPassButton.setName("jFooterResetBaseAdminPassButton");
					jFooterResetBaseAdminPassButton.setActionCommand("ResetBaseAdminPass");
					jFooterResetBaseAdminPassButton.setText(ViewsProp.getString("InfoSipDectBaseStationList.7"));
					jFooterResetBaseAdminPassButton.addActionListener(new MainSplitPaneClosure48(this));
					jFooterResetBaseAdminPassButton.setMnemonic(KeyEvent.VK_A);
					jFooterResetBaseAdminPassButton.setVisible(false);
				}
				catch(java.lang.Throwable e)
				{
					logger.severe(
							"Can't create 'Sip Dect Reset Base Admin Pass' button in footer: " + e.getLocalizedMessage()
						);
				}
			}
			return jFooterResetBaseAdminPassButton;
		}
	}

}
