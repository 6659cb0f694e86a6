package main;

import data.Identifier;
import data.basictypes.Cardinal;
import data.basictypes.SSIString;
import data.enums.InternalSlotEnum;
import data.enums.IpGroupTypeEnum;
import data.objects.ExtensionGroup;
import data.objects.LoadableModule;
import data.objects.PortGroup;
import data.objects.PortGroupList;
import data.objects.Switch;
import data.objects.SystemInfo;
import data.objects.TrunkGroup;
import data.objects.VoIpGroup;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JSplitPane;
import javax.swing.tree.DefaultMutableTreeNode;

import prop.MainProp;
import views.InfoActiveCalls;
import views.InfoAnalogTrunk;
import views.InfoAppsCardList;
import views.InfoAppsCardState;
import views.InfoControlUnitAudit;
import views.InfoControlUnitList;
import views.InfoDSAPortList;
import views.InfoDigitalTrunk;
import views.InfoDirectory;
import views.InfoEmbeddedServices;
import views.InfoExpansionModuleList;
import views.InfoExtensionState;
import views.InfoExtensionSummary;
import views.InfoIPDECTSystemList;
import views.InfoIPDECTSystemStatus;
import views.InfoIPNetworkingList;
import views.InfoIPPhoneCategoryList;
import views.InfoIPRoutes;
import views.InfoLicenses;
import views.InfoLocationTable;
import views.InfoMailboxState;
import views.InfoOEMCardList;
import views.InfoOEMCardState;
import views.InfoOutdialerState;
import views.InfoPortList;
import views.InfoSCNLicenses;
import views.InfoSIPApplicationList;
import views.InfoSSLVPN;
import views.InfoSipDectBaseStationList;
import views.InfoSystemHardware;
import views.InfoSystemResources;
import views.InfoTimeServer;
import views.InfoTrunkList;
import views.InfoTunnels;
import views.InfoVoicemailState;
import views.InfoVoipTrunk;

public class MainSplitPane extends JSplitPane
{
	static final Logger logger;

	private DefaultMutableTreeNode alarmNode = null;


	private DefaultMutableTreeNode buildTree()
	{
		Session session = getSession();
		Switch sw = session.getSw();
		String text = "";
		DefaultMutableTreeNode subNode, subNode2, subNode3;
		DefaultMutableTreeNode node = null;
		PortGroupList pgList = sw.getPortGroups();
		int ssiVersion = session.getConnection().getInterfaceVersion();

		Hashtable params = new Hashtable();
		params.put("MainSplitPane", this);

		subNode = null;

		DefaultMutableTreeNode root = new DefaultMutableTreeNode(new SSATreeNode("root", null, "root"));

		// System Branch
		String systemTitle = MainProp.getString("MainSplitPane.440");
		node = new DefaultMutableTreeNode(new SSATreeNode(systemTitle, InfoSystemHardware.class.getName(), params, "System"));
		root.add(node);

		// Hard Drives, Memory Cards
		if (getSession().getConnection().getInterfaceVersion() >= 6)
		{
			//
			// Have to make sure we have the latest data.
			//
			if(getSession().isOnline())
			{
				try
				{
					getSession().retrieveData(
						new Identifier[] { new Identifier(new int[] { 6 }),
										   new Identifier(new int[] { 16 }),
										   new Identifier(new int[] { 14 }) },
					null,
					100);
				}
				catch(Exception e)
				{
					logger.warning (e.toString());
				}
			}
			//
			// Now we can display.
			//
			if (sw.getSystemInfo() != null)
			{
				if (sw.getSystemInfo().hasMemoryCards())
				{
					text = MainProp.getString("MainSplitPane.83");
					params.put("InfoText", MainProp.getString("MainSplitPane.84"));
					params.put("HelpID", "memory_cards");
					String memoryCardsTitle = text;
					subNode = new DefaultMutableTreeNode(new SSATreeNode(memoryCardsTitle, InfoOEMCardList.class.getName(), params, "OEM Cards"));
					node.add(subNode);
					params.remove("InfoText");
					SystemInfo.OEMCardSlot slot;
					slot = sw.getSystemInfo().getCompactFlashCard();
					if (slot != null)
					{
						Identifier slotID = new Identifier(new int[]
						{ 6, 15, slot.getIndex() });
						params.put("Identifier", slotID);
						String cardTitle = MainProp.getString("MainSplitPane.87");
						subNode2 = new DefaultMutableTreeNode(new SSATreeNode(cardTitle, InfoOEMCardState.class.getName(), params, slotID.toString()));
						subNode.add(subNode2);
						params.remove("Identifier");
					}
					slot = sw.getSystemInfo().getSystemSDCard();
					if (slot != null)
					{
						Identifier slotID = new Identifier(new int[]
						{ 6, 15, slot.getIndex() });
						params.put("Identifier", slotID);
						String cardTitle = MainProp.getString("MainSplitPane.88");
						subNode2 = new DefaultMutableTreeNode(new SSATreeNode(cardTitle, InfoOEMCardState.class.getName(), params, slotID.toString()));
						subNode.add(subNode2);
						params.remove("Identifier");
					}
					slot = sw.getSystemInfo().getOptionalSDCard();
					if (slot != null)
					{
						Identifier slotID = new Identifier(new int[]
						{ 6, 15, slot.getIndex() });
						params.put("Identifier", slotID);
						String cardTitle = MainProp.getString("MainSplitPane.89");
						subNode2 = new DefaultMutableTreeNode(new SSATreeNode(cardTitle, InfoOEMCardState.class.getName(), params, slotID.toString()));
						subNode.add(subNode2);
						params.remove("Identifier");
					}
					params.remove("HelpID");
				}
				else if (sw.getSystemInfo().hasHardDrives())
				{
					text = MainProp.getString("MainSplitPane.110");
					params.put("InfoText", MainProp.getString("MainSplitPane.111"));
					params.put("HelpID", "hard_disks");
					String hardDrivesTitle = text;
					subNode = new DefaultMutableTreeNode(new SSATreeNode(hardDrivesTitle, InfoOEMCardList.class.getName(), params, "OEM Cards"));
					node.add(subNode);
					params.remove("InfoText");
					SystemInfo.OEMCardSlot slot;
					slot = sw.getSystemInfo().getHardDiskDrive();
					if (slot != null)
					{
						Identifier slotID = new Identifier(new int[]
						{ 6, 15, slot.getIndex() });
						params.put("Identifier", slotID);
						String cardTitle = MainProp.getString("MainSplitPane.91");
						subNode2 = new DefaultMutableTreeNode(new SSATreeNode(cardTitle, InfoOEMCardState.class.getName(), params, slotID.toString()));
						subNode.add(subNode2);
						params.remove("Identifier");
					}
					params.remove("HelpID");
				}
			}
		}

		// Control Unit Branch and Port Groups Branches
		if (pgList != null)
		{
			if (sw.getSwitchType() != null && ! sw.isISAHardware())
			{
				text = MainProp.getString("MainSplitPane.4") + " (" + sw.getSwitchType().toString() + ")";
				if (pgList.countOfControlUnitPorts() != 0)
				{
					params.put("InfoText", MainProp.getString("MainSplitPane.191"));
				}
				else
				{
					params.put("InfoText", MainProp.getString("MainSplitPane.193"));
				}
				params.put("HelpID", "ControlUnitPort_Selection");
				String controlUnitTitle = text;
				subNode = new DefaultMutableTreeNode(new SSATreeNode(controlUnitTitle, InfoControlUnitList.class.getName(), params, "Control Unit"));
				node.add(subNode);
				params.remove("InfoText");
				params.remove("HelpID");

				PortGroup pGroup;
				Identifier pGroupID;

				// CU Port Group node
				pGroup = pgList.getBaseGroup(2);
				if (pGroup != null)
				{
					pGroupID = new Identifier(new int[]
					{ 0, pGroup.getIndex() });
					params.put("PortGroup", pGroup);
					params.put("InfoText", MainProp.getString("MainSplitPane.495"));
					params.put("Ident", pGroupID.toString());
					params.put("HelpID", "system.phone_ports");
					String portGroupTitle = MainProp.getString("MainSplitPane.6") + " (" + pGroup.getBaseGroup().getPortsInGroup() + ")";
					subNode2 = new DefaultMutableTreeNode(new SSATreeNode(portGroupTitle, InfoPortList.class.getName(), params, pGroupID.toString()));
					subNode.add(subNode2);
					params.remove("InfoText");
					params.remove("Ident");
					params.remove("HelpID");

					// loop through and construct extn nodes
					if (pGroup.getBaseGroup().getPortsInGroup() != null)
					{
						for (int i = 1; i <= pGroup.getBaseGroup().getPortsInGroup().getIntValue(); i++)
						{
							Identifier extEntryId = pGroupID.concat(new int[]
							{ 8, 1, i });
							params.put("Identifier", extEntryId);
							String extensionTitle = MainProp.getString("MainSplitPane.209") + " " + i;
							subNode3 = new DefaultMutableTreeNode(new SSATreeNode(extensionTitle, InfoExtensionState.class.getName(), params, extEntryId.toString()));
							subNode2.add(subNode3);
							params.remove("Identifier");
						}
					}
				}

				// DT Phones Port Group node
				pGroup = pgList.getBaseGroup(3);
				if (pGroup != null)
				{
					pGroupID = new Identifier(new int[]
					{ 0, pGroup.getIndex() });
					params.put("Identifier", pGroupID);
					params.put("InfoText", MainProp.getString("MainSplitPane.214"));
					params.put("HelpID", "DTPhonesPort_Warning");
					String dtPhonesTitle = MainProp.getString("MainSplitPane.215") + " (" + pGroup.getBaseGroup().getPortsInGroup() + ")";
					subNode2 = new DefaultMutableTreeNode(new SSATreeNode(dtPhonesTitle, InfoTextPanel.class.getName(), params, pGroupID.toString()));
					subNode.add(subNode2);
					params.remove("Identifier");
					params.remove("InfoText");
					params.remove("HelpID");
				}

				// Ext Exp Port Group node
				pGroup = pgList.getBaseGroup(1);
				if (pGroup != null)
				{
					pGroupID = new Identifier(new int[]
					{ 0, pGroup.getIndex() });
					params.put("InfoText", MainProp.getString("MainSplitPane.497"));
					params.put("Ident", pGroupID.toString());
					params.put("HelpID", "system.phone_ports");
					String portGroupTitle = MainProp.getString("MainSplitPane.223") + " (" + pGroup.getBaseGroup().getPortsInGroup() + ")";
					subNode2 = new DefaultMutableTreeNode(new SSATreeNode(portGroupTitle, InfoPortList.class.getName(), params, pGroupID.toString()));
					subNode.add(subNode2);
					params.remove("InfoText");
					params.remove("Ident");
					params.remove("HelpID");

					// loop through and construct extn nodes
					if (pGroup.getBaseGroup().getPortsInGroup() != null)
					{
						for (int i = 1; i <= pGroup.getBaseGroup().getPortsInGroup().getIntValue(); i++)
						{
							Identifier extEntryId = pGroupID.concat(new int[]
							{ 8, 1, i });
							params.put("Identifier", extEntryId);
							String extensionTitle = MainProp.getString("MainSplitPane.229") + " " + i;
							subNode3 = new DefaultMutableTreeNode(new SSATreeNode(extensionTitle, InfoExtensionState.class.getName(), params, extEntryId.toString()));
							subNode2.add(subNode3);
							params.remove("Identifier");
						}
					}
				}
				
				// Analog Trunks node
				//
				pGroup = pgList.getAnalogTrunkBaseGroup();
				if (pGroup != null && pGroup.isAnalogTrunkGroup())
				{
					subNode.add(getTrunkModuleNode(pGroup,"Analog Trunks (" + pGroup.getAnalogueVoipTrunkGroup().getTrunkCount() + ")"));
				}

				// Slot A node
				//
				pGroup = pgList.getInternalModule(new InternalSlotEnum(1));
				if (pGroup != null && pGroup.isTrunkGroup())
				{
					subNode.add(getTrunkModuleNode(pGroup,"Slot A (" + pGroup.getModule().getModuleName() + ")"));
				}

				// Slot B node
				//
				pGroup = pgList.getInternalModule(new InternalSlotEnum(2));
				if (pGroup != null && pGroup.isTrunkGroup())
				{
					subNode.add(getTrunkModuleNode(pGroup,"Slot B (" + pGroup.getModule().getModuleName() + ")"));
				}
				
				// Expansion Modules start here

				for (int slot = 1; slot <= 4; slot += 1)
				{
					Vector mod = pgList.getInternalModules(slot);
					Iterator iter = mod.iterator();
					while (iter.hasNext())
					{
						pGroup = (PortGroup)iter.next();
						int channelCount = 0;
						if (pGroup.getModule().getNumberOfChannels() != null)
						{
							channelCount = pGroup.getModule().getNumberOfChannels().getIntValue();
						}

						if (pGroup.isTrunkGroup())
						{
							subNode.add(getTrunkModuleNode(pGroup,MainProp.getString("MainSplitPane.492") + " " + slot + " "
									+ MainProp.getString("MainSplitPane.491") + " ("
									+ pGroup.getModule().getInternalMod().toLocalizedString() + ")"));
						}
						else if (pGroup.isExtensionGroup())
						{
							pGroupID = new Identifier(new int[]
							{ 0, pGroup.getIndex() });
							params.put("PortGroup", pGroup);
							params.put("InfoText", MainProp.getString("MainSplitPane.499"));
							params.put("Ident", pGroupID.toString());
							params.put("HelpID", "system.phone_ports");
							String groupTitle = MainProp.getString("MainSplitPane.250") + " " + slot + " "
											 	+ pGroup.getModule().getInternalMod().toLocalizedString()
											 	+ " (" + channelCount + ")";
							subNode2 = new DefaultMutableTreeNode(new SSATreeNode(groupTitle, InfoPortList.class.getName(), params, pGroupID.toString()));
							subNode.add(subNode2);
							params.remove("InfoText");
							params.remove("Ident");
							params.remove("HelpID");

							// loop through and construct extn nodes
							for (int i = 1; i <= channelCount; i++)
							{
								Identifier extEntryId = pGroupID.concat(new int[]
								{ 8, 1, i });
								params.put("Identifier", extEntryId);
								String extensionTitle = MainProp.getString("MainSplitPane.260") + " " + i;
								subNode3 = new DefaultMutableTreeNode(new SSATreeNode(extensionTitle, InfoExtensionState.class.getName(), params, extEntryId.toString()));
								subNode2.add(subNode3);
								params.remove("Identifier");
							}
						}
					}
				} // for slots 1-4
			}

			DefaultMutableTreeNode subNode1 = null;
			for (int slot = 1; slot <= 4; slot += 1)
			{
				Vector mod = pgList.getInternalModules(slot);
				Iterator iter = mod.iterator();
				while (iter.hasNext())
				{
					PortGroup pGroup = (PortGroup)iter.next();
					// Only build the apps card node for modules with an applications processor
					if (pGroup.getModule().getApplicationsProcessor() != null)
					{
						Identifier cardID = new Identifier(new int[]
						{ 0, pGroup.getIndex(), 2, 7 });
						if (subNode1 == null)
						{
							params.put("InfoText", MainProp.getString("MainSplitPane.542"));
							params.put("Ident", cardID.toString());
							params.put("HelpID", "AppsCard_Selection");
							String appsCardsTitle = MainProp.getString("MainSplitPane.541");
							subNode1 = new DefaultMutableTreeNode(new SSATreeNode(appsCardsTitle, InfoAppsCardList.class.getName(), params, "Apps Cards"));
						}
						params.remove("InfoText");
						params.remove("Ident");
						params.remove("HelpID");
						params.put("Identifier", cardID);
						String appsCardTitle = MainProp.getString("MainSplitPane.492") + " " + slot + " " + pGroup.getModule().getApplicationsProcessor().getCardVariant().toLocalizedString();
						subNode2 = new DefaultMutableTreeNode(new SSATreeNode(appsCardTitle, InfoAppsCardState.class.getName(), params, cardID.toString()));
						subNode1.add(subNode2);
						node.add(subNode1);
						params.remove("Identifier");
					}
				}
			}

			// Expansion Modules carry on here

			Vector mod = pgList.getExpansionModules(true);
			mod.addAll(pgList.getWANModules(true));   // Add WAN modules
			PortGroup[] pGroups = (PortGroup[])mod.toArray(new PortGroup[0]);

			if (pGroups.length != 0)  // Expansion modules node
			{
				String expansionTitle = MainProp.getString("MainSplitPane.265") + " (" + pGroups.length + ")";
				subNode = new DefaultMutableTreeNode(new SSATreeNode(expansionTitle, InfoExpansionModuleList.class.getName(), params, "Modules"));
				node.add(subNode);

				for (int i = 0; i < pGroups.length; i++)
				{  // Go through each module
					LoadableModule lMod = pGroups[i].getModule().getLoadableModuleInfo();
					if (lMod != null)
					{
						if (pGroups[i].getModule().getVirtualModuleType().equals(1))
						{
							if (pGroups[i].getModule().getIpAddress() != null)
								text = MainProp.getString("MainSplitPane.0") + " (" + pGroups[i].getModule().getIpAddress().toString() + ")";
						}
						else
						{
							if (pGroups[i].getModule().getModuleNumber() != null)
							{
								text = MainProp.getString("MainSplitPane.486") + " " + pGroups[i].getModule().getModuleNumber().toString();
							}
							if (lMod.getModuleType() != null)
							{
								text += " (" + lMod.getModuleType().toString() + ")";
							}
						}
						if (pGroups[i].isTrunkGroup())
						{
							subNode.add(getTrunkModuleNode(pGroups[i],text));
						}
						else if (pGroups[i].getExtensionsGroup() != null)
						{
							Identifier groupID = new Identifier(new int[]
							{ 0, pGroups[i].getIndex() });
							params.put("InfoText", MainProp.getString("MainSplitPane.501"));
							params.put("Ident", groupID.toString());
							params.put("HelpID", "system.phone_ports");
							if (lMod.getHwType() != null)
							{
								params.put("LoadableModule", lMod);
								String moduleTitle = text;
								subNode2 = new DefaultMutableTreeNode(new SSATreeNode(moduleTitle, InfoDSAPortList.class.getName(), params, groupID.toString()));
							}
							else
							{
								String moduleTitle = text;
								subNode2 = new DefaultMutableTreeNode(new SSATreeNode(moduleTitle, InfoPortList.class.getName(), params, groupID.toString()));
							}
							subNode.add(subNode2);
							params.remove("InfoText");
							params.remove("Ident");
							params.remove("HelpID");

							// dummy node added to make the tree look right
							subNode3 = new DefaultMutableTreeNode(new SSATreeNode("dummy", null, "_DUMMY_"));
							subNode2.add(subNode3);
						}
						else // Not an extension group
						{
							Identifier groupID = new Identifier(new int[]
							{ 0, pGroups[i].getIndex() });
							params.put("Identifier", groupID);
							params.put("InfoText", text);
							String moduleTitle = text;
							subNode2 = new DefaultMutableTreeNode(new SSATreeNode(moduleTitle, InfoTextPanel.class.getName(), params, groupID.toString()));
							subNode.add(subNode2);
							params.remove("Identifier");
							params.remove("InfoText");
						}
					}
				}
			}

			Collection vtg = pgList.getVoipTrunkGroups().values();
			PortGroup[] vtGroups = (PortGroup[])vtg.toArray(new PortGroup[0]);
			if (vtGroups.length != 0)
			{
				params.put("PortGroups", vtGroups);
				params.put("HelpID", "system.voip_trunks");
				params.put("IdentifierString", "VoipTrunks");
				String voipTrunksTitle = MainProp.getString("MainSplitPane.285") + " (" + vtGroups.length + ")";
				subNode = new DefaultMutableTreeNode(new SSATreeNode(voipTrunksTitle, InfoTrunkList.class.getName(), params, "VoipTrunks"));
				node.add(subNode);
				params.remove("PortGroups");
				params.remove("HelpID");
				params.remove("IdentifierString");
				for (int i = 0; i < vtGroups.length; i++)
				{
					Identifier pGroupID = new Identifier(new int[]
					{ 0, vtGroups[i].getIndex(), 6 });
					params.put("Identifier", pGroupID);
					if (vtGroups[i].getVoipGroup().isSIPFamilyTrunk())
						params.put("HelpID", "sip_trunk");
					else
						params.put("HelpID", "h.323_trunk");

					String lineID = vtGroups[i].getAnalogueVoipTrunkGroup().getLineID();
					subNode2 = new DefaultMutableTreeNode(new SSATreeNode(lineID, InfoVoipTrunk.class.getName(), params, pGroupID.toString()));
					subNode.add(subNode2);
					params.remove("Identifier");
					params.remove("HelpID");
				}
			}
			int count = pgList.countOfVoipExtGroups();
			if (count > 0)
			{
				params.put("InfoText", MainProp.getString("MainSplitPane.293"));
				params.put("HelpID", "system.h.323_extensions");
				String h323Title = MainProp.getString("MainSplitPane.294");
				subNode = new DefaultMutableTreeNode(new SSATreeNode(h323Title, InfoIPPhoneCategoryList.class.getName(), params, "H.323 Extensions"));
				node.add(subNode);
				params.remove("InfoText");
				params.remove("HelpID");
				addVoIPExtSubNode(subNode, 1, MainProp.getString("MainSplitPane.477"), "Avaya IP Phones");
				addVoIPExtSubNode(subNode, 2, MainProp.getString("MainSplitPane.482"), "Open H.323 Phones");
				addDECTIPExtSubNode(subNode);
			}
			PortGroup[] virtualExtGroup = pgList.getVirtualExtGroups();
			if (virtualExtGroup.length > 0)
			{
				params.put("InfoText", MainProp.getString("MainSplitPane.364"));
				params.put("Ident", "Virtual Extensions");
				params.put("HelpID", "Virtual_Extensions_Selection");
				params.put("ColumnName", MainProp.getString("MainSplitPane.522"));
				String virtualExtTitle = MainProp.getString("MainSplitPane.523");
				subNode = new DefaultMutableTreeNode(new SSATreeNode(virtualExtTitle, InfoPortList.class.getName(), params, "Virtual Extensions"));
				node.add(subNode);
				params.remove("InfoText");
				params.remove("Ident");
				params.remove("HelpID");
				params.remove("ColumnName");
				subNode2 = new DefaultMutableTreeNode(new SSATreeNode("dummy", null, "_DUMMY_"));
				subNode.add(subNode2);
			}
			count = pgList.countOfSIPExtGroups();
			if (count > 0)
			{
				params.put("InfoText", MainProp.getString("MainSplitPane.527"));
				params.put("HelpID", "SIP_Extensions_Selection");
				params.put("Ident", "SIP Extensions");
				String sipExtTitle = MainProp.getString("MainSplitPane.526");
				subNode = new DefaultMutableTreeNode(new SSATreeNode(sipExtTitle, InfoIPPhoneCategoryList.class.getName(), params, "SIP Extensions"));
				node.add(subNode);
				params.remove("InfoText");
				params.remove("HelpID");
				params.remove("Ident");
				addVoIPExtSubNode(subNode, 7, MainProp.getString("MainSplitPane.525"), "Standard SIP Endpoints");
				addVoIPExtSubNode(subNode, 8, MainProp.getString("MainSplitPane.529"), "Avaya SIP Endpoints");
			}

			PortGroup[] sipDectGroups = pgList.getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(10L)));
			if (sipDectGroups.length != 0)
			{
				params.put("InfoText", MainProp.getString("MainSplitPane.545"));
				params.put("PortGroups", sipDectGroups);
				params.put("HelpID", "sip_dect_base_station");
				params.put("IdentifierString", "SIP Dect Extensions");
				String sipDectTitle = MainProp.getString("MainSplitPane.546") + " (" + sipDectGroups.length + ")";
				subNode = new DefaultMutableTreeNode(new SSATreeNode(sipDectTitle, InfoSipDectBaseStationList.class.getName(), params, "SIP Dect Extensions"));
				node.add(subNode);
				params.remove("InfoText");
				params.remove("PortGroups");
				params.remove("HelpID");
				params.remove("IdentifierString");
				for (int i = 0; i < sipDectGroups.length; i++)
				{
					// Have to make sure we have the latest data.
					try
					{
						Vector ids = new Vector();
						ids.add(new Identifier(new int[]
							{ 0, sipDectGroups[i].getIndex(), 8, 5 }));
						if (ids.size() > 0)
						{
							Identifier[] idArray = (Identifier[])ids.toArray(new Identifier[ids.size()]);
							session.retrieveData(idArray, getStatusProgressBar(), 80);
						}
					}
					catch(Exception e)
					{
						logger.warning (e.toString());
					}
					ExtensionGroup ext = sipDectGroups[i].getExtensionsGroup();
					if (ext != null)
					{
						try
						{
							SSIString baseStationName = ext.getSipDectInfo().getName();
							Identifier pGroupID = new Identifier(new int[]
							{ 0, sipDectGroups[i].getIndex() });
							if (baseStationName != null)
							{
								addSipDectSubNode(subNode, 10, baseStationName.toString(), pGroupID);
							}
						}
						catch(Exception e)
						{
							logger.warning (e.toString());
						}
					}
				}
			}
			PortGroup[] ipDectSystems = pgList.getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(13L)));
			if (ipDectSystems.length != 0)
			{
				params.put("InfoText", MainProp.getString("MainSplitPane.562"));
				params.put("PortGroups", ipDectSystems);
				params.put("HelpID", "IP_Dect_Selection");
				params.put("Ident", "IP Dect Systems");
				String ipDectTitle = MainProp.getString("MainSplitPane.560") + " (" + ipDectSystems.length + ")";
				subNode = new DefaultMutableTreeNode(new SSATreeNode(ipDectTitle, InfoIPDECTSystemList.class.getName(), params, "IP Dect Systems"));
				node.add(subNode);
				params.remove("InfoText");
				params.remove("PortGroups");
				params.remove("HelpID");
				params.remove("Ident");

				for (int i = 0; i < ipDectSystems.length; i++)
				{
					try
					{
						Vector ids = new Vector();
						ids.add(new Identifier(new int[]
							{ 0, ipDectSystems[i].getIndex(), 8 }));
						ids.add(new Identifier(new int[]
							{ 0, ipDectSystems[i].getIndex(), 4, 12 }));
						if (ids.size() > 0)
						{
							Identifier[] idArray = (Identifier[])ids.toArray(new Identifier[ids.size()]);
							session.retrieveData(idArray, getStatusProgressBar(), 80);
						}
					}
					catch(Exception e)
					{
						logger.warning (e.toString());
					}
				}         // for ipDectSystems
				for (int i = 0; i < ipDectSystems.length; i++)
				{
					VoIpGroup.IPDECTSystem ipDect = ipDectSystems[i].getVoipGroup().getIpDectSystem();
					if (ipDect != null && ipDect.getLineNumber() != null)
					{
						params.put("InfoText", MainProp.getString("MainSplitPane.371"));
						params.put("HelpID", "IP_DECT_Status");
						Identifier pGroupID = new Identifier(new int[]
						{ 0, ipDectSystems[i].getIndex() });
						params.put("PortGroup", pGroupID);
						params.put("Ident", "IP Dect Systems" + ipDectSystems[i].getIndex());
						String lineTitle = MainProp.getString("MainSplitPane.561") + " " + ipDect.getLineNumber().toString();
						subNode2 = new DefaultMutableTreeNode(new SSATreeNode(lineTitle, InfoIPDECTSystemStatus.class.getName(), params, "IP Dect Systems" + ipDectSystems[i].getIndex()));
						subNode.add(subNode2);
						params.remove("InfoText");
						params.remove("HelpID");
						params.remove("PortGroup");
						params.remove("Ident");
						subNode3 = new DefaultMutableTreeNode(new SSATreeNode("dummy", null, "_DUMMY_"));
						subNode2.add(subNode3);
						params.remove("Identifier");
						params.remove("HelpID");
					}
				}
				for (int i = 0; i < ipDectSystems.length; i++)
				{
					VoIpGroup.IPDECTSystem ipDect = ipDectSystems[i].getVoipGroup().getIpDectSystem();
					if (ipDect != null && ipDect.getNodeAddress() != null)
					{
						params.put("InfoText", MainProp.getString("MainSplitPane.371"));
						params.put("HelpID", "Extension_Selection");
						Identifier pGroupID = new Identifier(new int[]
						{ 0, ipDectSystems[i].getIndex() });
						params.put("PortGroup", pGroupID);
						params.put("Ident", "IP Dect Systems" + ipDectSystems[i].getIndex());
						String nodeAddressTitle = MainProp.getString("MainSplitPane.561") + " " + ipDect.getNodeAddress().toString();
						subNode2 = new DefaultMutableTreeNode(new SSATreeNode(nodeAddressTitle, InfoIPDECTSystemStatus.class.getName(), params, "IP Dect Systems" + ipDectSystems[i].getIndex()));
						subNode.add(subNode2);
						params.remove("InfoText");
						params.remove("HelpID");
						params.remove("PortGroup");
						params.remove("Ident");
						subNode3 = new DefaultMutableTreeNode(new SSATreeNode("dummy", null, "_DUMMY_"));
						subNode2.add(subNode3);
						params.remove("Identifier");
						params.remove("HelpID");
					}
				}
			}
			PortGroup[] sipApplications = pgList.getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(11L)));
			if (sipApplications.length != 0)
			{
				params.put("InfoText", MainProp.getString("MainSplitPane.551"));
				params.put("PortGroups", sipApplications);
				params.put("HelpID", "sip_pplications");
				params.put("Ident", "SIP Applications");
				String sipApplicationsTitle = MainProp.getString("MainSplitPane.552");
				subNode = new DefaultMutableTreeNode(new SSATreeNode(sipApplicationsTitle, InfoSIPApplicationList.class.getName(), params, "SIP Applications"));
				node.add(subNode);
				params.remove("InfoText");
				params.remove("PortGroups");
				params.remove("HelpID");
				params.remove("Ident");
				subNode2 = new DefaultMutableTreeNode(new SSATreeNode("dummy", null, "_DUMMY_"));
				subNode.add(subNode2);
			}
		}  // end if pgList

		// Alarms Branch

		alarmNode = addAlarmNodes(pgList, sw);
		root.add(alarmNode);

		// Extensions, Trunk and Calls Branches, skipped on application servers
		if (! sw.isApplicationServer())
		{
			// Extensions
			String extensionsTitle = MainProp.getString("MainSplitPane.299") + " (" + sw.getTotalExtensions() + ")";
			node = new DefaultMutableTreeNode(new SSATreeNode(extensionsTitle, InfoExtensionSummary.class.getName(), params, "Extensions"));
			root.add(node);
			if (sw.getTotalExtensions() != null && sw.getTotalExtensions().getIntValue() > 0)
			{
				// dummy node added to make the tree look right
				subNode = new DefaultMutableTreeNode(new SSATreeNode("dummy", null, "_DUMMY_"));
				node.add(subNode);
			}

			// Trunks
			Identifier tGroupID;
			params.put("IdentifierString", "Trunks");
			params.put("SubNodeIDPrefix", "TrunkList_");
			String trunksTitle = MainProp.getString("MainSplitPane.303") + " (" + sw.getTotalTrunks() + ")";
			node = new DefaultMutableTreeNode(new SSATreeNode(trunksTitle, InfoTrunkList.class.getName(), params, "Trunks"));
			root.add(node);
			params.remove("IdentifierString");
			params.remove("SubNodeIDPrefix");
			if (sw.getTotalTrunks() != null && sw.getTotalTrunks().getIntValue() > 0 && pgList != null)
			{
				Collection trunkGroupList = pgList.getTrunkGroupsSortedByLineID().values();
				Iterator iter = trunkGroupList.iterator();
				while (iter.hasNext())
				{
					TrunkGroup tGroup = (TrunkGroup)iter.next();
					PortGroup pGroup = tGroup.getParentPortGroup();
					tGroupID = null;
					String viewClassName = null;
					if (pGroup.isDigitalTrunkGroup())
					{
						tGroupID = new Identifier(new int[]
						{ 0, pGroup.getIndex(), 7, tGroup.getIndex(), 0 });
						viewClassName = InfoDigitalTrunk.class.getName();
					}
					else if (pGroup.isVoipTrunkGroup())
					{
						if (pGroup.getVoipGroup().isSIPFamilyTrunk())
							params.put("HelpID", "sip_trunk");
						else
							params.put("HelpID", "h.323_trunk");
						tGroupID = new Identifier(new int[]
						{ 0, pGroup.getIndex(), 6 });
						viewClassName = InfoVoipTrunk.class.getName();
					}
					else
					{
						tGroupID = new Identifier(new int[]
						{ 0, pGroup.getIndex(), 6 });
						viewClassName = InfoAnalogTrunk.class.getName();
					}
					params.put("Identifier", tGroupID);
					subNode = new DefaultMutableTreeNode(new SSATreeNode(tGroup.getLineID(), viewClassName, params, "TrunkList_" + tGroupID));
					node.add(subNode);
					params.remove("Identifier");
					if (pGroup.isVoipTrunkGroup())
						params.remove("HelpID");
				}
			}

			// Active calls
			Identifier activeCallID = new Identifier(new int[]
			{ 20 });
			params.put("Identifier", activeCallID);
			String activeCallsTitle = MainProp.getString("MainSplitPane.311");
			node = new DefaultMutableTreeNode(new SSATreeNode(activeCallsTitle, InfoActiveCalls.class.getName(), params, "ActiveCalls"));
			root.add(node);
			params.remove("Identifier");
		}

		// Resources Branch
		String resourcesTitle = MainProp.getString("MainSplitPane.313");
		node = new DefaultMutableTreeNode(new SSATreeNode(resourcesTitle, InfoSystemResources.class.getName(), params, "Resources"));
		root.add(node);

		// TimeServer Branch
		if (ssiVersion >= 6 && sw.getTimeServer() != null)
		{
			String timeServerTitle = MainProp.getString("MainSplitPane.540");
			subNode = new DefaultMutableTreeNode(new SSATreeNode(timeServerTitle, InfoTimeServer.class.getName(), params, "Time Server"));
			node.add(subNode);
		}

		// Licensing Branch
		if (ssiVersion >= 3 && sw.getLicences() != null && ! sw.isApplicationServer())
		{
			String licensesTitle = MainProp.getString("MainSplitPane.508");
			subNode = new DefaultMutableTreeNode(new SSATreeNode(licensesTitle, InfoLicenses.class.getName(), params, "Licenses"));
			node.add(subNode);
			//for SCN licensing.
			if (getSession().getSw().getLicences().getSCNLicensingInfo() != null && getSession().getSw().getLicences().getWebLicensing()== null)
			{
				String scnLicensesTitle = MainProp.getString("MainSplitPane.544");
				subNode = new DefaultMutableTreeNode(new SSATreeNode(scnLicensesTitle, InfoSCNLicenses.class.getName(), params, "Networked Licenses"));
				node.add(subNode);
			}
		}

		// Directory Branch
		if (ssiVersion >= 3 && sw.getDirectory() != null && ! sw.isApplicationServer())
		{
			String directoryTitle = MainProp.getString("MainSplitPane.509");
			subNode = new DefaultMutableTreeNode(new SSATreeNode(directoryTitle, InfoDirectory.class.getName(), params, "Directory"));
			node.add(subNode);
		}

		// ControlUnitAudit Branch
		if (ssiVersion >= 3 && sw.getManagerAccessHistory() != null)
		{
			String controlUnitAuditTitle = MainProp.getString("MainSplitPane.516");
			subNode = new DefaultMutableTreeNode(new SSATreeNode(controlUnitAuditTitle, InfoControlUnitAudit.class.getName(), params, "Control Unit Audit"));
			node.add(subNode);
		}

		// Voicemail Branch
		if (ssiVersion >= 3 && sw.getVoiceMail() != null && ! sw.isApplicationServer())
		{
			String voicemailTitle = MainProp.getString("MainSplitPane.514");
			node = new DefaultMutableTreeNode(new SSATreeNode(voicemailTitle, InfoVoicemailState.class.getName(), params, "Voicemail"));
			root.add(node);
			String mailboxesTitle = MainProp.getString("MainSplitPane.515");
			subNode = new DefaultMutableTreeNode(new SSATreeNode(mailboxesTitle, InfoMailboxState.class.getName(), params, "Mailboxes"));
			node.add(subNode);
			if (sw.getVoiceMail() != null && sw.getVoiceMail().getEmbeddedServices() != null)
			{
				String embeddedServicesTitle = MainProp.getString("MainSplitPane.530");
				subNode = new DefaultMutableTreeNode(new SSATreeNode(embeddedServicesTitle, InfoEmbeddedServices.class.getName(), params, "Embedded Services"));
				node.add(subNode);
			}
		}

		// IP Networking Branch, see also Tunnels
		if (ssiVersion >= 3 && (sw.getDataInterfaces() != null || sw.getDataRoutes() != null || sw.getVpnInfo() != null))
		{
			params.put("InfoText", MainProp.getString("MainSplitPane.510"));
			params.put("HelpID", "IPNetworking_Selection");
			String ipNetworkingTitle = MainProp.getString("MainSplitPane.511");
			node = new DefaultMutableTreeNode(new SSATreeNode(ipNetworkingTitle, InfoIPNetworkingList.class.getName(), params, "IP Networking"));
			root.add(node);
			params.remove("InfoText");
			params.remove("HelpID");

			if (sw.getDataInterfaces() != null && sw.getDataRoutes() != null)
			{
				String ipRoutesTitle = MainProp.getString("MainSplitPane.512");
				subNode = new DefaultMutableTreeNode(new SSATreeNode(ipRoutesTitle, InfoIPRoutes.class.getName(), params, "IP Routes"));
				node.add(subNode);
			}

			if (sw.getVpnInfo() != null)
			{
				// Have to make sure we have the latest data.
				if(getSession().isOnline())
				{
					try
					{
						getSession().retrieveData(
							new Identifier[] { new Identifier(new int[] { 13 }),
											   new Identifier(new int[] { 1 }) },
						null,
						100);
					}
					catch(Exception e)
					{
						logger.warning (e.toString());
					}
				}
				//
				// Now we can display.
				//
				if (sw.getVpnInfo().getTunnels() != null)
				{
					String tunnelsTitle = MainProp.getString("MainSplitPane.513");
					subNode = new DefaultMutableTreeNode(new SSATreeNode(tunnelsTitle, InfoTunnels.class.getName(), params, "Tunnels"));
					node.add(subNode);
				}

				if (sw.getVpnInfo().getSSLVPNServices() != null || (ssiVersion >= 12 && ! SSAViewer.isBranchVersion()) && ! sw.isSAMBAV1Hardware())
				{
					String sslVpnTitle = MainProp.getString("MainSplitPane.543");
					subNode = new DefaultMutableTreeNode(new SSATreeNode(sslVpnTitle, InfoSSLVPN.class.getName(), params, "SSL VPN Tunnels"));
					node.add(subNode);
					int num = 0;
					if (sw.getVpnInfo().getSSLVPNServices() != null)
					{
						num = sw.getVpnInfo().getSSLVPNServices().size();
					}
					if (num > 0)
					{
						// dummy node added to make the tree look right
						subNode2 = new DefaultMutableTreeNode(new SSATreeNode("dummy", null, "_DUMMY_"));
						subNode.add(subNode2);
					}
				}
			}
		}             // IP Networking end

		// Locations Branch
		if (sw.getLocationTable() != null && ! sw.isApplicationServer())
		{
			// Have to make sure we have the latest data.
			if(getSession().isOnline())
			{
				try
				{
					getSession().retrieveData(
						new Identifier[] { 	new Identifier(new int[] { 39 }) },
					null,
					100);
				}
				catch(Exception e)
				{
					logger.warning (e.toString());
				}
			}
			//
			// Now we can display.
			//
			params.put("InfoText", MainProp.getString("MainSplitPane.550"));
			params.put("HelpID", "Location_Selection");
			String locationsTitle = MainProp.getString("MainSplitPane.550");
			node = new DefaultMutableTreeNode(new SSATreeNode(locationsTitle, InfoLocationTable.class.getName(), params, "Locations"));
			root.add(node);
			params.remove("InfoText");
			params.remove("HelpID");
		}

		// Dialer Branch
		if (sw.getOutdialer() != null && !sw.isApplicationServer())
		{
			String dialerTitle = MainProp.getString("MainSplitPane.548");
			node = new DefaultMutableTreeNode(new SSATreeNode(dialerTitle, InfoOutdialerState.class.getName(), params, "Dialer"));
			root.add(node);
		}

		return root;
	}
}
