package main;
import data.Identifier;
import data.basictypes.Cardinal;
import data.enums.IpGroupTypeEnum;
import data.objects.ExtensionGroup;
import data.objects.PortGroup;
import data.objects.Switch;
import data.objects.VPNInfo;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;

import prop.MainProp;

public class MainSplitPane extends JSplitPane {

	static final Logger logger;

	JTree jNavTree = null;

	static Class infoExtensionStateClass = null;
	static Class infoSipApplicationStatusClass = null;
	static Class infoSslVpnStatusClass = null;

	protected void handleNavTreeExpand(TreeExpansionEvent event)
			throws ExpandVetoException {
		logger.entering(getClass().getName(), "handleNavTreeExpand", event
				.getPath());
		try {
			DefaultMutableTreeNode subNode;
			TreePath path = event.getPath();
			if (path.getLastPathComponent() instanceof DefaultMutableTreeNode) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) path
						.getLastPathComponent();

				if (node != null && node.getChildCount() == 1) {
					subNode = (DefaultMutableTreeNode) node.getFirstChild();
					if (subNode != null && subNode.getUserObject() != null) {
						SSATreeNode ssaSubNode = (SSATreeNode) subNode
								.getUserObject();
						if (ssaSubNode.getIdent().equals("_DUMMY_")) {
							// We have to fill this node before rendering
							SSATreeNode ssaNode = (SSATreeNode) node
									.getUserObject();
							if (ssaNode.getIdent().equals("Extensions")) {
								// expanding the Extensions-Node
								logger.finer("Expand Extensions");

								viewer.startWaiting();
								Switch sw = getSession().getSw();

								if (getSession().isOnline()) {
									Iterator iter = sw.getPortGroups()
											.values().iterator();
									while (iter.hasNext()) {
										PortGroup pg = (PortGroup) iter.next();
										if (pg != null
												&& pg.getExtensionsGroup() != null) {
											ExtensionGroup eg = pg
													.getExtensionsGroup();
											if (eg != null
													&& eg.getExtensions() != null) {
												eg.getExtensions().clear();
											}
										}
									}
									// retrieve all extensions of all Groups
									getSession().retrieveData(
											new Identifier[] { new Identifier(
													new int[] { 0, -1, 8 }) }, null, 100);
								}
								// collect all extensions via all extension
								// groups
								ExtensionGroup.ExtensionList extList = new ExtensionGroup.ExtensionList();
								Iterator iter = sw.getPortGroups().values()
										.iterator();
								while (iter.hasNext()) {
									PortGroup pg = (PortGroup) iter.next();
									if (pg != null
											&& pg.getExtensionsGroup() != null) {
										ExtensionGroup eg = pg
												.getExtensionsGroup();
										if (eg != null
												&& eg.getExtensions() != null) {
											Iterator iterator = eg
													.getExtensions().values()
													.iterator();
											while (iterator.hasNext()) {
												ExtensionGroup.ExtensionEntry entry = (ExtensionGroup.ExtensionEntry) iterator
														.next();
												// Hide extensions with no
												// number and not sip dect
												// phones
												if (entry != null
														&& (entry
																.getDefaultNumber() != null || entry
																.getExtnId() != null)) {
													extList.put(entry
															.getIdentString(),
															entry);
												}
											}
										}
									}
								}
								node.removeAllChildren();
								Hashtable params = new Hashtable();
								params.put("MainSplitPane", this);
								iter = extList.values().iterator();
								while (iter.hasNext()) {
									ExtensionGroup.ExtensionEntry element = (ExtensionGroup.ExtensionEntry) iter
											.next();
									if (element.getExtensionDisplayText()
											.compareTo("") != 0) {
										PortGroup pg = (PortGroup) element
												.getParent().getParent()
												.getParent();
										Identifier id = new Identifier(
												new int[] { 0, pg.getIndex(),
														8, 1, element.getIndex() });
										params.put("Identifier", id);
										String extensionDisplayText = element
												.getExtensionDisplayText();
										Class c = infoExtensionStateClass;
										if (c == null)
											try {
												infoExtensionStateClass = c = Class
														.forName("views.InfoExtensionState");
											} catch (ClassNotFoundException e) {
												throw new NoClassDefFoundError(e
														.getMessage());
											}
										subNode = new DefaultMutableTreeNode(
												new SSATreeNode(
														extensionDisplayText, c
																.getName(),
														params, new StringBuffer()
																.append(
																		"ExtList_")
																.append(
																		element
																				.getIdentString())
																.toString()));
										node.add(subNode);
									}
								}
								((DefaultTreeModel) jNavTree.getModel())
										.reload(node);
								((DefaultTreeModel) jNavTree.getModel())
										.nodeChanged(node);
							} else if (ssaNode.getIdent().equals(
									"Avaya IP Phones")) {
								// expanding the Avaya IP Phones Node
								logger.finer("Expand Avaya IP Phones");
								viewer.startWaiting();
								// extension type 1 = Avaya VoIP extensions
								addVoIPExtNodes(1, node);
							} else if (ssaNode.getIdent().equals(
									"Open H.323 Phones")) {
								// expanding the Open H323 Phones Node
								logger.finer("Expand Open H.323 Phones");
								viewer.startWaiting();
								// extension type 2 = Open H.323 Extensions
								addVoIPExtNodes(2, node);
							} else if (ssaNode.getIdent().equals(
									"Standard SIP Endpoints")) {
								// expanding the Standard SIP Endpoints Node
								logger.finer("Expand Standard SIP Phones");
								viewer.startWaiting();
								// extension type 7 = SIP Endpoints
								addVoIPExtNodes(7, node);
							} else if (ssaNode.getIdent().equals(
									"Avaya SIP Endpoints")) {
								// expanding the Avaya SIP Endpoints Node
								logger.finer("Expand Avaya SIP Phones");
								viewer.startWaiting();
								// extension type 8 = Avaya SIP Endpoints
								addVoIPExtNodes(8, node);
							} else if (ssaNode.getIdent().startsWith(
									"DECT Extensions")) {
								// expanding the DECT Extensions Node, the
								// port group index follows the prefix
								int pgIndex = Integer.valueOf(ssaNode.getIdent()
										.substring(
												"DECT Extensions".length()))
										.intValue();
								logger.finer("Expand DECT Extensions");
								viewer.startWaiting();
								addDECTIPExtNodes(pgIndex, node);
							} else if (ssaNode.getIdent().equals(
									"Virtual Extensions")) {
								// expanding the Virtual Extensions Node
								logger.finer("Expand Virtual Extensions");
								viewer.startWaiting();
								// Get the virtual extension PortGroup

								PortGroup[] list = getSession().getSw()
										.getPortGroups()
										.getVirtualExtGroups();
								if (getSession().isOnline()) {
									Vector ids = new Vector();
									for (int i = 0; i < list.length; i++) {
										ids.add(new Identifier(new int[] { 0,
												list[i].getIndex(), 8 }));
									}
									getSession().retrieveData(
											(Identifier[]) ids.toArray(new Identifier[ids
													.size()]), null, 100);
								}

								// collect all extensions via all extension
								// groups
								ExtensionGroup.ExtensionList extList = new ExtensionGroup.ExtensionList();

								for (int i = 0; i < list.length; i++) {
									PortGroup pg = list[i];
									if (pg != null
											&& pg.getExtensionsGroup() != null) {
										ExtensionGroup eg = pg
												.getExtensionsGroup();
										if (eg != null
												&& eg.getExtensions() != null) {
											Iterator iterator = eg
													.getExtensions().values()
													.iterator();
											while (iterator.hasNext()) {
												ExtensionGroup.ExtensionEntry entry = (ExtensionGroup.ExtensionEntry) iterator
														.next();
												if (entry != null
														&& entry
																.getDefaultNumber() != null) {
													extList.put(
															entry
																	.getDefaultNumber(),
															entry);
												}
											}
										}
									}
								}

								node.removeAllChildren();
								Hashtable params = new Hashtable();
								params.put("MainSplitPane", this);
								Iterator iter = extList.values().iterator();
								while (iter.hasNext()) {
									ExtensionGroup.ExtensionEntry element = (ExtensionGroup.ExtensionEntry) iter
											.next();
									PortGroup pg = (PortGroup) element
											.getParent().getParent()
											.getParent();
									Identifier id = new Identifier(new int[] {
											0, pg.getIndex(), 8, 1,
											element.getIndex() });
									params.put("Identifier", id);
									String extensionDisplayText = element
											.getExtensionDisplayText();
									Class c = infoExtensionStateClass;
									if (c == null)
										try {
											infoExtensionStateClass = c = Class
													.forName("views.InfoExtensionState");
										} catch (ClassNotFoundException e) {
											throw new NoClassDefFoundError(e
													.getMessage());
										}
									subNode = new DefaultMutableTreeNode(
											new SSATreeNode(
													extensionDisplayText,
													c.getName(), params, id
															.toString()));
									node.add(subNode);

								}
								((DefaultTreeModel) jNavTree.getModel())
										.reload(node);
								((DefaultTreeModel) jNavTree.getModel())
										.nodeChanged(node);
							} else if (ssaNode.getIdent().equals(
									"SIP Applications")) {
								// expanding the SIP Applications Node
								logger.finer("SIP Applications");
								viewer.startWaiting();
								// Get the SIP application PortGroups

								PortGroup[] list = getSession().getSw()
										.getPortGroups().getVoipExtGroups(
												new IpGroupTypeEnum(
														new Cardinal(11L)));
								if (getSession().isOnline()) {
									Vector ids = new Vector();
									for (int i = 0; i < list.length; i++) {
										ids.add(new Identifier(new int[] { 0,
												list[i].getIndex(), 8 }));
									}
									getSession().retrieveData(
											(Identifier[]) ids.toArray(new Identifier[ids
													.size()]), null, 100);
								}

								// collect all extensions via all extension
								// groups
								ExtensionGroup.ExtensionList extList = new ExtensionGroup.ExtensionList();

								for (int i = 0; i < list.length; i++) {
									PortGroup pg = list[i];
									if (pg != null
											&& pg.getExtensionsGroup() != null) {
										ExtensionGroup eg = pg
												.getExtensionsGroup();
										if (eg != null
												&& eg.getExtensions() != null) {
											Iterator iterator = eg
													.getExtensions().values()
													.iterator();
											while (iterator.hasNext()) {
												ExtensionGroup.ExtensionEntry entry = (ExtensionGroup.ExtensionEntry) iterator
														.next();
												if (entry != null
														&& entry
																.getDefaultNumber() != null) {
													extList.put(
															entry
																	.getDefaultNumber(),
															entry);
												}
											}
										}
									}
								}

								node.removeAllChildren();
								Hashtable params = new Hashtable();
								params.put("MainSplitPane", this);
								Iterator iter = extList.values().iterator();
								while (iter.hasNext()) {
									ExtensionGroup.ExtensionEntry element = (ExtensionGroup.ExtensionEntry) iter
											.next();
									PortGroup pg = (PortGroup) element
											.getParent().getParent()
											.getParent();
									Identifier id = new Identifier(new int[] {
											0, pg.getIndex(), 8, 1,
											element.getIndex() });
									params.put("Identifier", id);
									String extensionDisplayText = element
											.getExtensionDisplayText();
									Class c = infoSipApplicationStatusClass;
									if (c == null)
										try {
											infoSipApplicationStatusClass = c = Class
													.forName("views.InfoSIPApplicationStatus");
										} catch (ClassNotFoundException e) {
											throw new NoClassDefFoundError(e
													.getMessage());
										}
									subNode = new DefaultMutableTreeNode(
											new SSATreeNode(
													extensionDisplayText,
													c.getName(), params, id
															.toString()));
									node.add(subNode);

								}
								((DefaultTreeModel) jNavTree.getModel())
										.reload(node);
								((DefaultTreeModel) jNavTree.getModel())
										.nodeChanged(node);
							} else if (ssaNode.getIdent().startsWith(
									"IP Dect Systems")) {
								// expanding the IP Dect Systems Node, the
								// port group index follows the prefix
								int pgIndex = Integer.valueOf(ssaNode.getIdent()
										.substring(
												"IP Dect Systems".length()))
										.intValue();
								logger.finer("Expand IP DECT System");
								viewer.startWaiting();
								addDECTIPExtNodes(pgIndex, node);
							} else if (ssaNode.getIdent().equals(
									"SSL VPN Tunnels")) {
								// expanding the SSL VPN Tunnels Node
								logger.finer("Expand SSL VPN");
								viewer.startWaiting();
								Switch sw = getSession().getSw();

								if (getSession().isOnline()) {
									try {
										getSession()
												.retrieveData(
														new Identifier[] {
																new Identifier(
																		new int[] { 13 }),
																new Identifier(
																		new int[] { 1 }) },
														null, 100);
									} catch (Exception e) {
										
										logger.warning(e.toString());
										// Failed to load VPN data
									}
								}
								// add the list to the tree node
								node.removeAllChildren();

								Hashtable params = new Hashtable();
								params.put("MainSplitPane", this);
								Iterator iter = sw.getVpnInfo()
										.getSSLVPNServices().values()
										.iterator();
								while (iter.hasNext()) {
									VPNInfo.SSLVPNServiceInfo element = (VPNInfo.SSLVPNServiceInfo) iter
											.next();

									VPNInfo.SSLVPNService service = element
											.getSSLVPNServiceInfo();
									Identifier id = new Identifier(new int[] {
											13, 1, element.getIndex(), 0 });
									params.put("Identifier", id);
									String nodeText = service.getName()
											.getText();
									Class c = infoSslVpnStatusClass;
									if (c == null)
										try {
											infoSslVpnStatusClass = c = Class
													.forName("views.InfoSSLVPNStatus");
										} catch (ClassNotFoundException e) {
											throw new NoClassDefFoundError(e
													.getMessage());
										}
									subNode = new DefaultMutableTreeNode(
											new SSATreeNode(nodeText, c
													.getName(), params, id
													.toString()));
									node.add(subNode);
								}
								((DefaultTreeModel) jNavTree.getModel())
										.reload(node);
								((DefaultTreeModel) jNavTree.getModel())
										.nodeChanged(node);
							} else {
								// getting all extension ports of an extension
								// group
								Identifier id = new Identifier(ssaNode.getIdent());
								logger.finer("Expand extension ports for port group " + id);
								viewer.startWaiting();
								Switch sw = getSession().getSw();

								if (getSession().isOnline()) {
									PortGroup pg = (PortGroup) sw.getReferencedObject(id);
									if (pg != null && pg.getExtensionsGroup() != null) {
										ExtensionGroup eg = pg.getExtensionsGroup();
										if (eg != null && eg.getExtensions() != null) {
											eg.getExtensions().clear();
										}
									}
									getSession().retrieveData(new Identifier[] { id.concat(new int[] { 8 }) }, null, 100);
								}
								// add the list to the tree node
								node.removeAllChildren();

								PortGroup pg = (PortGroup) sw.getReferencedObject(id);
								Hashtable params = new Hashtable();
								params.put("MainSplitPane", this);
								if (pg != null && pg.getExtensionsGroup() != null) {
									ExtensionGroup eg = pg.getExtensionsGroup();
									if (eg != null && eg.getExtensions() != null) {
										Iterator iter = eg.getExtensions().values().iterator();
										while (iter.hasNext()) {
											ExtensionGroup.ExtensionEntry element = (ExtensionGroup.ExtensionEntry) iter.next();
											Identifier extEntryId = id.concat(new int[] { 8, 1, element.getIndex() });
											params.put("Identifier", extEntryId);
											if (eg.getSipDectInfo() == null) {
												String nodeText = new StringBuffer().append(MainProp.getString("MainSplitPane.420")).append(" ").append(element.getIndex()).toString();
												Class c = infoExtensionStateClass;
												if (c == null)
													try {
														infoExtensionStateClass = c = Class.forName("views.InfoExtensionState");
													} catch (ClassNotFoundException e) {
														throw new NoClassDefFoundError(e.getMessage());
													}
												subNode = new DefaultMutableTreeNode(new SSATreeNode(nodeText, c.getName(), params, extEntryId.toString()));
											} else {
												String nodeText = element.getDefaultNumber().toString();
												Class c = infoExtensionStateClass;
												if (c == null)
													try {
														infoExtensionStateClass = c = Class.forName("views.InfoExtensionState");
													} catch (ClassNotFoundException e) {
														throw new NoClassDefFoundError(e.getMessage());
													}
												subNode = new DefaultMutableTreeNode(new SSATreeNode(nodeText, c.getName(), params, extEntryId.toString()));
											}
											node.add(subNode);
										}
									}
								}
								if (pg.getVoipGroup() != null
										&& pg.getVoipGroup().getIpGroupType().getValue().getIntValue() == 10) {
									// IP group type 10 additionally needs the data below 8.5
									getSession().retrieveData(new Identifier[] { id.concat(new int[] { 8, 5 }) }, null,
											100);
								}

								((DefaultTreeModel) jNavTree.getModel()).reload(node);
								((DefaultTreeModel) jNavTree.getModel()).nodeChanged(node);
							}
						}
					}
				}
			}

		} catch (Exception e) {
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "handleNavTreeExpand", e);
			throw new ExpandVetoException(event);
		} finally {
			viewer.stopWaiting();
		}
		logger.exiting(getClass().getName(), "handleNavTreeExpand");
	}

	SSAViewer viewer = null;
}
