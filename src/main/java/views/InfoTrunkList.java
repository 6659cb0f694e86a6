/*
 * Shows a table of trunk groups with line, module and port columns, and lets a click on a row jump
 * to that trunk group's node in the tree. The constructor reads optional port groups, help ID,
 * node ID and sub-node prefix from the params table. refresh rebuilds the model, sorter and
 * renderers on each call, then fills the model either from the given port groups or from all trunk
 * groups of the switch. handleMouseClicked uses the nodeID and subNodeIDPrefix stored by the
 * constructor to build the name of the node to open.
 */
package views;

import comm.SSACommException;

import data.Identifier;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.objects.PortGroup;
import data.objects.Switch;
import data.objects.TrunkGroup;
import data.objects.TrunkGroupList;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.ViewsProp;

import views.util.SSATableModel;
import views.util.TableSorter;

public class InfoTrunkList extends InfoList {

    private static final long serialVersionUID = -2616888898881878303L;

    private static Logger logger = Logger.getLogger(InfoTrunkList.class
            .getName());

    /**
     * When set, refresh lists only trunks of these port groups; when null, it lists every trunk
     * group the switch holds, sorted by line ID.
     */
    private PortGroup[] portGroups = null;

    /**
     * Node expanded before navigating; skipped when null.
     */
    private String nodeID = null;

    /**
     * Put in front of the identifier string when navigating; the exact value "TrunkList_" also
     * selects the second set of column headers in refresh.
     */
    private String subNodeIDPrefix = null;

    // the following are the column indices of the table view
    private static final int LINE = 0;

    private static final int MODULE = 1;

    private static final int PORT = 2;

    private String[] columnNames;

    /**
     * Replaced with a new TrunkTableModel on every refresh that finds trunks.
     */
    private SSATableModel model;

    /**
     * Maps each TrunkGroup row to its column values; a row of any other type gives null in every
     * column.
     */
    private static class TrunkTableModel extends SSATableModel {
        private static final long serialVersionUID = 3940974280780044988L;
        
        final InfoTrunkList list;

        public TrunkTableModel(InfoTrunkList list, String[] columnNames,
                boolean enableUpdates) {
            super(columnNames, enableUpdates);
            this.list = list;
        }

        /**
         * Gets a sub-value for the given column.
         */
        protected Object getColValue(Object trunk, int columnIndex) {
            Object value = null;
            TrunkGroup tGroup = null;
            PortGroup pGroup = null;

            // create some helper vars
            if (trunk instanceof TrunkGroup)
                tGroup = (TrunkGroup) trunk;

            switch (columnIndex) {
            case LINE:
                if (tGroup != null)
                    value = tGroup.getLineNumber();
                break;
            case MODULE:
                if (tGroup != null) {
                    pGroup = tGroup.getParentPortGroup();
                    // A VoIP port group has no port per trunk, so its module column shows the
                    // trunk type text and its port column the module slot address; other groups
                    // show slot address and port number. The parent port group must not be null
                    // here.
                    if (pGroup.getVoipGroup() != null)
                        value = pGroup.getVoipGroup().getTrunkTypeText();
                    else
                        value = pGroup.getModuleSlotAddress();
                }
                break;
            case PORT:
                if (tGroup != null) {
                    pGroup = tGroup.getParentPortGroup();
                    if (pGroup.getVoipGroup() != null)
                        value = pGroup.getModuleSlotAddress();
                    else
                        value = tGroup.getPortNumber();
                }
                break;
            }
            return value;
        }
    }

    /**
     * Keys missing from params keep the null defaults, and the help ID falls back to
     * "trunks.overview". A value of the wrong type throws ClassCastException out of the
     * constructor.
     */
    public InfoTrunkList(Hashtable params) {
        super(params);

        String helpID = "trunks.overview";
        if (params != null) {
            if (params.containsKey("PortGroups")) {
                portGroups = (PortGroup[]) params.get("PortGroups");
            }
            if (params.containsKey("HelpID")) {
                helpID = (String) params.get("HelpID");
            }
            if (params.containsKey("IdentifierString")) {
                nodeID = (String) params.get("IdentifierString");
            }
            if (params.containsKey("SubNodeIDPrefix")) {
                subNodeIDPrefix = (String) params.get("SubNodeIDPrefix");
            }
        }
        CSH.setHelpIDString(this, helpID);
    }

    /**
     * Navigates to the node of the trunk group selected in the table.
     */
    protected void handleMouseClicked() {
        TrunkGroup tGroup = null;
        PortGroup pGroup = null;
        Identifier tGroupID = null;

        try {
            // get the selected trunk group
            int row = getJTable().getSelectedRow();
            if (row != -1) {
                // Column -1 is used to get the row's own object rather than a cell; any result
                // that is not a TrunkGroup leaves pGroup null, so the click does nothing.
                Object trunk = getJTable().getValueAt(row, -1);
                if (trunk instanceof TrunkGroup) {
                    tGroup = (TrunkGroup) trunk;
                    pGroup = tGroup.getParentPortGroup();
                }

                if (pGroup != null) {
                    // build the identifier of the trunk group node
                    if (pGroup.isDigitalTrunkGroup()) {
                        if (tGroup != null) {
                            // Digital trunks get a five-part identifier with slots 0 and 4 left at
                            // 0, e.g. port group 3 and trunk group 2 give {0, 3, 7, 2, 0}.
                            int[] indices = new int[5];
                            indices[1] = pGroup.getIndex();
                            indices[2] = 7;
                            indices[3] = tGroup
                                    .getIndex();
                            tGroupID = new Identifier(indices);
                        }
                    } else if (pGroup.isVoipTrunkGroup()) {
                        // VoIP and other port groups build the same three-part identifier {0,
                        // index, 6}, without the trunk's own index, so every trunk of such a group
                        // opens the same node.
                        int[] indices = new int[3];
                        indices[1] = pGroup.getIndex();
                        indices[2] = 6;
                        tGroupID = new Identifier(indices);
                    } else {
                        int[] indices = new int[3];
                        indices[1] = pGroup.getIndex();
                        indices[2] = 6;
                        tGroupID = new Identifier(indices);
                    }

                    // The parent node is expanded first, so the target node is present in the tree
                    // when navigateTo runs.
                    if (nodeID != null)
                        mainPane.expand(nodeID);
                    if (subNodeIDPrefix != null) {
                        // With prefix "TrunkList_" and identifier text X, the target becomes
                        // "TrunkList_X".
                        mainPane
                                .navigateTo(new StringBuffer(subNodeIDPrefix)
                                        .append(tGroupID.toString()).toString());
                    } else {
                        mainPane.navigateTo(tGroupID.toString());
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a null session or pane, is only logged and the click is
            // ignored.
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "handleMouseClicked", e);
        }
    }

    /**
     * This method gives access to the title of the pane.
     * 
     * @return String with the panes title.
     */
    public String getTitle() {
        return ViewsProp.getString("InfoTrunkList.2"); //$NON-NLS-1$
    }

    /**
     * This list loads no data of its own.
     * 
     * @param reload
     *            Indicates that a reload is requested for data that is already
     *            loaded.
     */
    public void loadInitialData(boolean reload) throws SSACommException {

    }

    /**
     * Refreshes the trunk list.
     */
    public void refresh() {
        Session session = mainPane.getSession();
        // The switch is fetched once here and used below for its port groups.
        Switch sw = session.getSw();

        try {
            Cardinal trunkCount = mainPane.getSession().getSw()
                    .getTotalTrunks();

            // A null or non-positive count shows only the hint text and hides the table; the model
            // is left as it was.
            if (trunkCount == null || trunkCount.getIntValue() <= 0) {
                // no trunk avail they is no need to display the list, so
                // show only a text linke and hide the table
                getJHintLabel().setText(ViewsProp.getString("InfoTrunkList.1")); //$NON-NLS-1$
                getJScrollPane().setVisible(false);
            } else {
                getJHintLabel().setText(ViewsProp.getString("InfoTrunkList.0")); //$NON-NLS-1$
                getJScrollPane().setVisible(true);

                // The two header sets share their first column and differ in the module and port
                // captions.
                if (subNodeIDPrefix != null && subNodeIDPrefix.equals("TrunkList_")) {
                    columnNames = new String[] { ViewsProp.getString("InfoTrunkList.3"), //$NON-NLS-1$
                            ViewsProp.getString("InfoTrunkList.4"), //$NON-NLS-1$
                            ViewsProp.getString("InfoTrunkList.5") }; //$NON-NLS-1$
                } else {
                    columnNames = new String[] { ViewsProp.getString("InfoTrunkList.3"), //$NON-NLS-1$
                            ViewsProp.getString("InfoTrunkList.8"), //$NON-NLS-1$
                            ViewsProp.getString("InfoTrunkList.9") }; //$NON-NLS-1$
                }
                // initiate model with data and column names
                model = new TrunkTableModel(this, columnNames, false);

                // create and initiate sorter and  assign it to table
                TableSorter sorter = new TableSorter(model);
                // The table shows the sorter, so view row order can differ from model order.
                getJTable().setModel(sorter);
                // assign header to sorter
                sorter.setTableHeader(getJTable().getTableHeader());
                // tell viewport to get a ref for inserting lines
                // later we will not have to take care about when we
                // can/may scroll to a new record.
                model.setShowingTable(getJTable());

                // create renderer to center contents
                for (int i = 0; i < getJTable().getColumnCount(); i++) {
                    // Each column gets its own new renderer that centers its text.
                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                    renderer.setHorizontalAlignment(SwingConstants.CENTER);
                    getJTable().getColumnModel().getColumn(i).setCellRenderer(
                            renderer);
                }

                // Without port groups on the switch the model stays empty, but the table is still
                // shown.
                if (sw.getPortGroups() != null) {
                    SortedDataObjectList lst = new SortedDataObjectList();
                    // One running key over all port groups, so entries never collide and keep
                    // insertion order, e.g. two digital groups with 3 and 2 trunks give keys 0 to
                    // 4.
                    int ikey = 0;
                    if (portGroups != null) {
                        for (int i = 0; i < portGroups.length; i++) {
                            // Digital groups add every trunk of their map, unwrapped from its
                            // entry; any other group adds just its single analogue or VoIP trunk
                            // group, one key each.
                            if (portGroups[i].isDigitalTrunkGroup()) {
                                if (portGroups[i].getDigitalTrunkGroups() != null) {
                                    Collection trunkGroupList = portGroups[i]
                                            .getDigitalTrunkGroups().values();
                                    Iterator iter = trunkGroupList.iterator();
                                    while (iter.hasNext()) {
                                        TrunkGroupList.TrunkGroupEntry tGroupEntry = (TrunkGroupList.TrunkGroupEntry) iter
                                                .next();
                                        lst.put(ikey, tGroupEntry.getTrunkGroup());
                                        ikey++;
                                    }
                                }
                            } else {
                                // add only voip trunk group
                                lst.put(ikey, portGroups[i].getAnalogueVoipTrunkGroup());
                                ikey++;
                            }
                        }
                    } else {
                        // With no port groups given, the switch's map sorted by line ID supplies
                        // the order.
                        Collection trunkGroupList = sw.getPortGroups()
                                .getTrunkGroupsSortedByLineID().values();
                        Iterator iter = trunkGroupList.iterator();
                        while (iter.hasNext()) {
                            TrunkGroup tGroup = (TrunkGroup) iter.next();
                            lst.put(ikey, tGroup);
                            ikey++;
                        }
                    }
                    // The model receives the list only after it, the sorter and the renderers are
                    // set up.
                    model.updateData(lst);
                }

                // Runs after filling so the layout sees the new rows.
                layoutListTable();
            }
        } catch (Exception e) {
            // Errors are logged only, so the pane may be left half rebuilt, for example with new
            // headers but no rows.
            logger.warning(e.toString());
            logger.throwing(getClass().getName(), "refresh", e);
        }
    }

    /**
     * This list monitors no Identifier, so there is nothing to stop.
     */
    public void stopMonitoring(String newNodeIdent) {
    }
}
