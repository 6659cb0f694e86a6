package main;

import data.Identifier;
import data.basictypes.Cardinal;
import data.enums.IpGroupTypeEnum;
import data.objects.PortGroup;
import data.objects.PortGroupList;
import data.objects.Switch;
import data.objects.TrunkChannel;
import data.objects.TrunkChannelList;
import data.objects.TrunkGroup;
import data.objects.TrunkGroupList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JSplitPane;
import javax.swing.tree.DefaultMutableTreeNode;

import prop.MainProp;
import views.InfoAlarmCallQoS;
import views.InfoAlarmConfiguration;
import views.InfoAlarmSRTP;
import views.InfoAlarmService;
import views.InfoAlarmTLS;
import views.InfoAlarmTrunkList;
import views.InfoAlarmTrunks;
import views.InfoAnalogTrunk;
import views.InfoDigitalTrunk;
import views.InfoExtensionList;
import views.InfoLinkAlarms;
import views.InfoPortList;
import views.InfoSIPExtensionList;
import views.InfoSecurityList;
import views.InfoSipDectBaseStationStatus;
import views.InfoSystemRestart;

/**
 * Hauptmenuebereich.
 * <P>
 * Linke Listkomponente mit den Navigationsnodes
 * <P>
 * Rechts daneben die Inhaltsanzeiger (hintereinander gasteckt wie Z-Order).
 */

public class MainSplitPane extends JSplitPane {

    private DefaultMutableTreeNode addAlarmNodes(PortGroupList pgList, Switch sw) {
        DefaultMutableTreeNode node = null;
        DefaultMutableTreeNode subNode = null;
        DefaultMutableTreeNode subNode2 = null;
        Hashtable params = new Hashtable();
        params.put("MainSplitPane", this);
        String label = null;
        String viewClassName = null;
        // hole die Anzahl der verschiedenen Typen an Alarmen
        int alarmCount = 0,
            serviceAlarmCount = 0,
            trunkAlarmCount = 0,
            linkAlarmCount = 0,
            callQoSAlarmCount = 0,
            SecurityAlarmCount = 0;
        if (sw.getAlarms() != null){
            alarmCount = sw.getAlarms().getAlarmCount();
            serviceAlarmCount = sw.getAlarms().getAlarmCount(1);
            trunkAlarmCount = sw.getAlarms().getAlarmCount(2);
            linkAlarmCount = sw.getAlarms().getAlarmCount(3);
            callQoSAlarmCount = sw.getAlarms().getAlarmCount(4);
            SecurityAlarmCount = sw.getAlarms().getAlarmCount(5);
        }
        label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.316"))).append(" (").append(alarmCount).append(")").toString();
        viewClassName = InfoSystemRestart.class.getName();
        node = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "Alarms"));
        
        // status - add alarm configuration node        

        if (getSession().getConnection().getInterfaceVersion() >= 3) {
         	label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.524"))).append(" (").append(serviceAlarmCount).append(")").toString();
         	viewClassName = InfoAlarmConfiguration.class.getName();
			subNode = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "ConfigurationAlarms"));
			node.add(subNode);
		}
        
        // status - add service alarm node
        label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.320"))).append(" (").append(serviceAlarmCount).append(")").toString();
        viewClassName = InfoAlarmService.class.getName();
        subNode = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "ServiceAlarms"));
        node.add(subNode);
        // add trunk alarm node - not for application servers
        // add protocol alarms for each trunk
        if (sw.isApplicationServer() == false) {
            // status - add alarms for each trunk node
            label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.324"))).append(" (").append(trunkAlarmCount).append(")").toString();
            viewClassName = InfoAlarmTrunkList.class.getName();
            subNode = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "TrunksAlarms"));
            node.add(subNode);
            
            if (sw.getTotalTrunks() != null && sw.getTotalTrunks().getIntValue() > 0) {
                if (pgList != null) {
                    Collection trunkGroupList = pgList.getTrunkGroupsSortedByLineID().values();
                    Iterator iter = trunkGroupList.iterator();
                    while (iter.hasNext()) {
                        TrunkGroup tGroup = (TrunkGroup) iter.next();
                        PortGroup pGroup = tGroup.getParentPortGroup();
                        Identifier tGroupID = null;
                        Vector alarmIDs = new Vector();
                        String viewClassName1 = InfoAlarmTrunks.class.getName();
                        if (pGroup.isDigitalTrunkGroup()) {
                            tGroupID = new Identifier(new int[] { 0, pGroup.getIndex(), 7, tGroup.getIndex(), 0 });
                            if (sw.getAlarms() != null) {
                                alarmIDs = sw.getAlarms().getAlarmsForTrunk(tGroupID);
                                alarmCount = alarmIDs.size();
                            }
                            params.put("Identifier", tGroupID);
                            subNode2 = new DefaultMutableTreeNode(
                            new SSATreeNode(new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.329"))).append(" ").append(
                            tGroup.getNumber()).append(" (").append(alarmCount).append(")").toString(), viewClassName1, params,
                            new StringBuffer("TrunkAlarm_").append(tGroupID.toString()).toString()));
                            subNode.add(subNode2);
                            params.remove("Identifier");
                        } else if (pGroup.isVoipTrunkGroup()) {
                            tGroupID = new Identifier(new int[] { 0, pGroup.getIndex(), 6 });
                            if (sw.getAlarms() != null) {
                                alarmIDs = sw.getAlarms().getAlarmsForTrunk(tGroupID);
                                alarmCount = alarmIDs.size();
                            }
                            params.put("Identifier", tGroupID);
                            subNode2 = new DefaultMutableTreeNode(new SSATreeNode(new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.336"))).append(
                            " ").append(tGroup.getNumber()).append(" (").append(alarmCount).append(")").toString(), viewClassName1, params,
                            new StringBuffer("TrunkAlarm_").append(tGroupID.toString()).toString()));
                            subNode.add(subNode2);
                            params.remove("Identifier");
                        } else {
                            if (tGroup.getChannelInfos() != null) {
                                TrunkChannelList.TrunkChannelEntry[] tcEntry = (TrunkChannelList.TrunkChannelEntry[]) tGroup.getChannelInfos().values().toArray(new TrunkChannelList.TrunkChannelEntry[0]);
                                for (int i = 0; i < tcEntry.length; i++) {
                                    TrunkChannel tChannel = tcEntry[i].getTrunkChannel();
                                    if (tChannel != null) {
                                        tGroupID = new Identifier(new int[] { 0, pGroup.getIndex(), 6, 14, tChannel.getIndex(), 0 });
                                        if (sw.getAlarms() != null) {
                                            alarmIDs = sw.getAlarms().getAlarmsForTrunk(tGroupID);
                                            alarmCount = alarmIDs.size();
                                        }
                                        params.put("Identifier", tGroupID);
                                        subNode2 = new DefaultMutableTreeNode(new SSATreeNode(new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.343"))).append(
                                        " ").append(tChannel.getNumber()).append(" (").append(alarmCount).append(")").toString(), viewClassName1, params,
                                        new StringBuffer("TrunkAlarm_").append(tGroupID.toString()).toString()));
                                        subNode.add(subNode2);
                                        params.remove("Identifier");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // status - add link alarm node
        label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.349"))).append(" (").append(linkAlarmCount).append(")").toString();
        viewClassName = InfoLinkAlarms.class.getName();
        subNode = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "LinkAlarms"));
        node.add(subNode);

        // status - add call qos alarm node - not for application servers
        if ((sw.isApplicationServer() == false) && (getSession().getConnection().getInterfaceVersion() >= 3)) {
        	label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.528"))).append(" (").append(callQoSAlarmCount).append(")").toString();
        	viewClassName = InfoAlarmCallQoS.class.getName();
			subNode = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "CallQoSAlarms"));
			node.add(subNode);
		}
        
        
        // security extensions
        int intfVersion = getSession().getConnection().getInterfaceVersion();
        if (intfVersion >= 12) {                    	
        	if (intfVersion >= 16) {
        		// add status Security NODE
                label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.533"))).append(" (").append(SecurityAlarmCount).
                append(")").toString();
                viewClassName = InfoSecurityList.class.getName();
                subNode = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "Security"));
                node.add(subNode);
                
                
                // add status TLS NODE
                Vector alarmIDs = new Vector();                    
                Identifier tGroupID = null;
                tGroupID = new Identifier(new int[] { 35, 0 });
                if (sw.getAlarms() != null) {
                    alarmIDs = sw.getAlarms().getSecurityAlarm(tGroupID);
                    alarmCount = alarmIDs.size();
                }
                label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.531"))).append(" (").append(alarmCount).append(")").toString();
                          	
             	viewClassName = InfoAlarmTLS.class.getName();
    			subNode2 = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "TLSAlarms"));
    			subNode.add(subNode2);
                
                if (sw.isApplicationServer() == false){
                	// add status SRTP NODE                	
                    tGroupID = new Identifier(new int[] { 35, 1 });
                    if (sw.getAlarms() != null){                    
                        alarmIDs = sw.getAlarms().getSecurityAlarm(tGroupID);
                        alarmCount = alarmIDs.size();
                    }
                    
                    label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.532"))).append(" (").append(alarmCount).append(")").toString();
                	viewClassName = InfoAlarmSRTP.class.getName();
        			subNode2 = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "SRTPAlarms"));
        			subNode.add(subNode2);
                }                                      		        		  
        	}
        	else{
        		// older interface versions: TLS alarm node directly below the alarm node
        		Vector alarmIDs = new Vector();                    
                Identifier tGroupID = null;
                tGroupID = new Identifier(new int[] { 35, 0 });
                if (sw.getAlarms() != null) {
                    alarmIDs = sw.getAlarms().getSecurityAlarm(tGroupID);
                    alarmCount = alarmIDs.size();
                }
                label = new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.531"))).append(" (").append(alarmCount).append(")").toString();
                viewClassName = InfoAlarmTLS.class.getName();
    			subNode = new DefaultMutableTreeNode(new SSATreeNode(label, viewClassName, params, "TLSAlarms"));
                node.add(subNode);
        	}
        }
        
        return node;
    }
    
    private DefaultMutableTreeNode getTrunkModuleNode(PortGroup pGroup, String nodeText) {
        DefaultMutableTreeNode subNode = null;
        DefaultMutableTreeNode subNode2 = null;
        Identifier groupID = null;
        String viewClassName = null;
        groupID = new Identifier(new int[] { 0, pGroup.getIndex(), 6 });
        Hashtable params = new Hashtable();
        params.put("MainSplitPane", this);
        if (pGroup.isAnalogTrunkGroup()) {
            viewClassName = InfoAnalogTrunk.class.getName();
            params.put("Identifier", groupID);
            subNode = new DefaultMutableTreeNode(new SSATreeNode(nodeText, viewClassName, params, groupID.toString()));
            params.remove("Identifier");
        } else if (pGroup.isDigitalTrunkGroup()) {
        	params.put("InfoText", MainProp.getString("MainSplitPane.503"));
        	params.put("Ident", groupID.toString());
        	params.put("HelpID", "system.trunk_ports");
        	viewClassName = InfoPortList.class.getName();
            // digTrunk
        	subNode = new DefaultMutableTreeNode(new SSATreeNode(nodeText, viewClassName, params, groupID.toString()));
        	params.remove("InfoText");
        	params.remove("Ident");
        	params.remove("HelpID");
            
            viewClassName = InfoDigitalTrunk.class.getName();
            Collection trunkGroupList = pGroup.getDigitalTrunkGroups().values();
            Iterator iter = trunkGroupList.iterator();
            while (iter.hasNext()) {
                TrunkGroupList.TrunkGroupEntry tGroupEntry = (TrunkGroupList.TrunkGroupEntry) iter.next();
                groupID = new Identifier(new int[] { 0, pGroup.getIndex(), 7, tGroupEntry.getIndex(), 0 });
                params.put("Identifier", groupID);
                subNode2 = new DefaultMutableTreeNode(new SSATreeNode(
                        new StringBuffer(String.valueOf(MainProp.getString("MainSplitPane.360"))).append(tGroupEntry.getIndex()).toString(), viewClassName, 
                        params, groupID.toString()));
                subNode.add(subNode2);
                params.remove("Identifier");
            }
        }
        return subNode;
    }

    private void addVoIPExtSubNode(DefaultMutableTreeNode node, int type, String title, String ident) {
        PortGroup[] list = getSession().getSw().getPortGroups().getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(type)));
        Hashtable params = new Hashtable();
        params.put("MainSplitPane", this);
        if (list.length > 0) {
            params.put("InfoText", MainProp.getString("MainSplitPane.364"));
            params.put("HelpID", "Extension_Selection");
            params.put("Ident", ident);
            DefaultMutableTreeNode subNode = null;
            if ((type == 7) || (type == 8)) {
                subNode = new DefaultMutableTreeNode(
                		new SSATreeNode(title, InfoSIPExtensionList.class.getName(), params,	ident));
            } else if (type != 10) {
            	subNode = new DefaultMutableTreeNode(
            			new SSATreeNode(title, InfoExtensionList.class.getName(), params, ident));
            } else {
            	subNode = new DefaultMutableTreeNode(new SSATreeNode(
            			title, InfoSipDectBaseStationStatus.class.getName(), params, ident));
            }
            if (subNode != null) {
                node.add(subNode);
                params.remove("InfoText");
                params.remove("HelpID");
                params.remove("Ident");
                DefaultMutableTreeNode subNode2 = new DefaultMutableTreeNode(new SSATreeNode("dummy", null, "_DUMMY_"));
                subNode.add(subNode2);
            }
        }
    }
}
