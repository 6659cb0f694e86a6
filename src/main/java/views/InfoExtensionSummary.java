package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectInterface;
import data.Identifier;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.enums.DisabledReasonEnum;
import data.objects.ExtensionGroup;
import data.objects.LocationTable;
import data.objects.PortGroup;
import data.objects.PortGroupList;
import data.objects.Switch;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.ViewsProp;

import views.util.FormattedValue;
import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * The class shows informations about Extensions
 */
public class InfoExtensionSummary extends SSAInfoPanel
{
	/** Default serial version UID. */
	private static final long	serialVersionUID	= -4878727630871325120L;

	/** Logging instance for this class. */
	static Logger logger = Logger.getLogger(InfoExtensionSummary.class.getName());
	
	// Graphic controls
	private JScrollPane		jScrollPane = null;
	private SSATable  		jTable = null; 
	private JLabel 			jTitleLabel = null;
	private JLabel 			jHintLabel = null;
	
	// Number format for MaxVoicemailMessages
	static NumberFormat maxVoicemailMessages = null;
	
/**
 * Constructor for this panel
 * @param ncxIdent the panel parameters.
 */
public InfoExtensionSummary(Hashtable ncxIdent)
{
	super(ncxIdent); 
	
	// NaN values are shown as the localized "no value" text.
	DecimalFormatSymbols decform = new DecimalFormatSymbols();
	decform.setNaN(ViewsProp.getString("InfoMailboxState.16"));
	
	// The pattern "#0" prints whole numbers with at least one digit, so 7.0 shows as "7". This
	// static format is replaced each time a panel is constructed.
	maxVoicemailMessages = new DecimalFormat("#0",decform);
	
	initialize();

	CSH.setHelpIDString(this, "extension.extension_summary");
}

/** 
 * Returns the value to be used for MaximumVoicemailMessages. 
 * 
 * Values above 250 are treated as no value.
 * 
 * @param value the value to be used, if valid.
 * @return the value or Double.NaN.
 */
public double getMaxVoicemailMessages(int value) {
    // Counts above 250 become NaN, which the constructor's number format prints as its "no value"
    // text. For example, 251 shows that text and 250 shows "250".
    if (value > 250)
        return Double.NaN;
    else
        return value;
}

/**
 * Inits the layout of a panel
 */
private void initialize() {
	// Fetch the total extension count.
	Cardinal extensionCount = mainPane.getSession().getSw().getTotalExtensions();

	// Remove any existing components.
	removeAll();
	
	// Check if there are any extensions.
	if (extensionCount == null || extensionCount.getIntValue() <= 0) {
		// With no extensions only a title is shown and the scroll pane is never created, so
		// refresh and initTable return early.
		BorderLayout borderLayout = new BorderLayout();
		borderLayout.setVgap(10);
		
		// Setup title label
		jTitleLabel = new javax.swing.JLabel();
		jTitleLabel.setName("jTitleLabel");
		jTitleLabel.setText(ViewsProp.getString("InfoExtensionSummary.21"));
		jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		jTitleLabel.setFont(jTitleLabel.getFont().deriveFont(Font.BOLD, 12f));

		setPreferredSize(new java.awt.Dimension(200,100));
		setLayout(borderLayout);
		add(jTitleLabel, BorderLayout.NORTH);
	} else {
		// Rows: title at 0, hint at 1 and table at 2. Only the table takes extra space.
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		
		// Hint label.
		jHintLabel = new javax.swing.JLabel();
		jHintLabel.setName("jHintLabel");
		jHintLabel.setText(ViewsProp.getString("InfoExtensionSummary.18"));
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.fill = GridBagConstraints.BOTH;
		gridBagConstraints2.gridy = 2;
		gridBagConstraints2.weightx = 1.0;
		gridBagConstraints2.weighty = 1.0;
		gridBagConstraints2.gridx = 0;
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(0,0,5,0);
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 372;
		gridBagConstraints.gridx = 0;
		
		// Setup title label
		jTitleLabel = new javax.swing.JLabel();
		jTitleLabel.setName("jTitleLabel");
		jTitleLabel.setText(getTitle());
		jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		jTitleLabel.setFont(new Font("Dialog", Font.BOLD, 12));

		setPreferredSize(new java.awt.Dimension(452,126));
		setLayout(new java.awt.GridBagLayout());
		setSize(363,153);
		add(jTitleLabel, gridBagConstraints1);
		// The existing scroll pane and table are reused when the layout is rebuilt, so the table
		// is set up only once.
		add(getJScrollPane(), gridBagConstraints2);
		add(jHintLabel, gridBagConstraints);
	}
}


private void initTable() {
	if (jScrollPane == null) {
		return;
	}
	
	try {
		TableSorter sorter = new TableSorter(model);
		// The initial sort is on the extension column.
		sorter.setSortingStatus(0, 1);
		jTable.setModel(sorter);
		sorter.setTableHeader(jTable.getTableHeader()); 
		model.setShowingTable(jTable);
		
		// Set up column sizes and the alignment.
		int[] cols = {EXTENSION, USER_NUMBER, USER_NAME, MODULE, PORT, TYPE, NEW_MESSAGES, STANDARD_LOCATION, DYNAMIC_LOCATION};
		int[] utilColumnWidth = {90, 90, 120, 120, 120, 100, 90, 90 , 90};

		for (int i = 0; i < cols.length; i++) {
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment( SwingConstants.CENTER );
			jTable.getColumnModel().getColumn(cols[i]).setCellRenderer(renderer);
		}
		
		// Widths are set before any column is removed, while view position i still matches model
		// column i. The nine widths follow the order of the nine columns.
		for(int i = 0 ; i < utilColumnWidth.length; i++){
			jTable.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
		}
		
        // Do not display location columns if not supported
        if (mainPane.getSession().getConnection().getInterfaceVersion() < 14) {
            // Interface versions below 14 do not show the standard location column.
            jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(STANDARD_LOCATION));
        }
		// Do not display location column if dynamic location is not supported
		
		LocationTable loct = mainPane.getSession().getSw().getLocationTable();
		// Without a location table the dynamic location column stays. It is removed only when a
		// table exists but has no dynamic location info.
		if(loct != null){
			if(loct.getDynLocInfo() == null)
			{
				jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(DYNAMIC_LOCATION));  
			}
		}

	}
	catch (Exception ex) {
		// A failure here leaves any settings already made to the table in place.
		logger.warning(ex.toString());
		logger.throwing(getClass().getName(), "initTable", ex);
	}	
}


public String getTitle() {
	return ViewsProp.getString("InfoExtensionSummary.23");
}

// initializing columns Names
private String[] columnNames = {
    		ViewsProp.getString("InfoExtensionSummary.0"),
            ViewsProp.getString("InfoExtensionSummary.1"),
            ViewsProp.getString("InfoExtensionSummary.2"),
            ViewsProp.getString("InfoExtensionSummary.3"),
            ViewsProp.getString("InfoExtensionSummary.4"),
            ViewsProp.getString("InfoExtensionSummary.5"),
            ViewsProp.getString("InfoExtensionSummary.6"),
            ViewsProp.getString("InfoExtensionSummary.7"),
            ViewsProp.getString("InfoExtensionSummary.24")
};
// Columns
private final static int EXTENSION = 0;
private final static int USER_NUMBER = 1;
private final static int USER_NAME = 2;
private final static int MODULE = 3;
private final static int PORT = 4;
private final static int TYPE = 5;
private final static int NEW_MESSAGES = 6;
private final static int STANDARD_LOCATION = 7;
// Dynamic location column
private final static int DYNAMIC_LOCATION = 8;

/**
 * Loads the initial data for this panel.
 * @param startMonitoring unused.
 * @throws SSACommException when any problem with communicating protocol occurred
 **/
public void loadInitialData(boolean startMonitoring) throws SSACommException
{
	logger.entering(getClass().getName(), "loadInitialData");
	
	Session session = mainPane.getSession();
	Switch sw = session.getSw();
	if( session.isOnline() ) {
		// Discard the current data.
		Iterator iter = sw.getPortGroups().values().iterator();
		while(iter.hasNext())	{
			PortGroup pg = (PortGroup)iter.next();
			if (pg != null && pg.getExtensionsGroup() != null) {
				ExtensionGroup eg = pg.getExtensionsGroup();
				if (eg != null && eg.getExtensions() != null)
					eg.getExtensions().clear();
			}
		}
	
		Identifier[] identifiers = new Identifier[1];
		identifiers[0] = new Identifier(new int[] { 0, -1, 8 });
		session.retrieveData(identifiers, null, 100);
	}
	
	// Collect the port groups that have extensions.
	PortGroupList pgList = sw.getPortGroups();
	if( pgList != null ) {
		Vector extGroups = new Vector();
		// Matching port groups are copied out while the lock is held, so the later retrieval runs
		// without holding it.
		synchronized( pgList ) {
			Iterator iter = pgList.values().iterator();
			while( iter.hasNext() ) {
				PortGroup portGroup = (PortGroup)iter.next();
				if( portGroup != null && portGroup.getExtensionsGroup() != null ) {
					extGroups.add(portGroup);
				}
			}
		}

		// Build the extension identifiers for each port group.
		Vector ids = new Vector();
		Iterator iter = extGroups.iterator();
		while (iter.hasNext()) {
			PortGroup portGroup = (PortGroup)iter.next();
			
			// Extensions are requested per port group, after the first retrieval above has filled
			// in the port groups.
			ids.add(new Identifier(new int[] { 0, portGroup.getIndex(), 8, 1, -1, 0 }));		
		}

		// retrieve the extension data
		if (ids.size() > 0) {
			Identifier[] idArray = (Identifier[]) ids.toArray(new Identifier[ids.size()]);
			session.retrieveData(idArray, mainPane.getStatusProgressBar(), 80);
		}
	}

	logger.exiting(getClass().getName(), "loadInitialData");
}

/**
 * Refresh data in table model.
 */
public void refresh()
{
	Session session = mainPane.getSession();
	Switch sw = session.getSw();
	
	// Nothing is refreshed until the table exists.
	if (jScrollPane == null) return;
	
	// Fetch the total extension count.
	Cardinal extensionCount = sw.getTotalExtensions();
	
	// Refresh only if we have extensions.
	if (extensionCount == null || extensionCount.getIntValue() <= 0) {
		return;
	}
	
	// get the collection of port rows
	SortedDataObjectList lst = new SortedDataObjectList();
	Collection portGroupList = sw.getPortGroups().values();

	Iterator portGroupIter = portGroupList.iterator();
	// Keys run in sequence across all port groups, so entries from different groups never share a
	// key. For example, groups with 3 and 2 extensions give keys 0 to 4.
	int ikey = 0;
	ExtensionGroup.ExtensionEntry ee;
	
   	while (portGroupIter.hasNext()) {
		PortGroup tmpPort = (PortGroup)portGroupIter.next();
		if (tmpPort == null) {
			continue;
		}
		ExtensionGroup eg = tmpPort.getExtensionsGroup();
		if (eg != null && eg.getExtensions() != null) {
			Collection cl = eg.getExtensions().values();
			Iterator extenator = cl.iterator();
			while (extenator.hasNext()) {
				ee = (ExtensionGroup.ExtensionEntry)extenator.next();
				lst.put(ikey, ee);
				ikey++;
			}
		}
   	}

   	// if we are viewing a log file, invalidate all model data first
   	if (session.isLogFile()) {
   		// Only for log files is the model invalidated before the new list is applied.
   		model.invalidateAll();
   	}
   	model.updateData(lst);
}

public void stopMonitoring(String newNodeIdent)
{
}

/**
 * Refresh data in table model.
 */
public void actionRefresh()
{
	// The layout is rebuilt first, so a changed extension count switches between the table and the
	// title-only view.
	initialize();
	// Enforce loading of initial data.
	mainPane.startInLoadThread(new Runnable() {
		public void run() {
			try	{
				Session session = mainPane.getSession();
				if( session.isOnline() ) {
					loadInitialData(true);
				}
				// The load runs on the load thread, and the table is refreshed on the Swing event
				// thread. Offline sessions skip the load but are still refreshed.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						refresh();
					}
				});
			}
			catch( SSACommException ex )
			{
				logger.warning(ex.toString());
				logger.throwing(getClass().getName(), "actionRefresh", ex);
			}
		}
	});	
}

/**
 * Say if current information has refresh action
 * @return true if current info has refresh action
 */
public boolean canRefresh()
{
	return true;
}

/**
 * Test if refresh data is allowed.
 * @return true if refresh data is allowed
 */
public boolean isRefreshPossible()
{
	return true;
}
	
private boolean pauseMode = false;


/**
 * Table model for the extension summary.
 */
private SSATableModel model = 
	new SSATableModel(columnNames, false) {
    /** Default serial version UID. */
	private static final long serialVersionUID = 7935613971563260006L;

	/**
     *  Calculates a value to the column at the columnIndex
     *  @param rowData the Extension entry containging the data
     *  @columnIndex the currently wokking column
     *  @return  the value of the caluclated cell data
     */
    protected Object getColValue(Object rowData,int columnIndex) {
        Object value = null;
        Switch sw = mainPane.getSession().getSw();
       
		DataObjectInterface parent = null;
		int i = 0;
		PortGroup pg = null;
		DisabledReasonEnum disabledState = null;
		
		// Cells are empty when there is no row object or no switch. Columns not handled below
		// return null.
		if (rowData != null && sw != null) {
	    	try {
		        ExtensionGroup.ExtensionEntry ee = ( ExtensionGroup.ExtensionEntry ) rowData;
		        
		        // A disabled extension blanks the user number, user name and new messages, and its
		        // type shows the disabled reason.
		        if (ee.getExtensionInfo()!=null && ee.getExtensionInfo().getExtensionDisabled()!=null)
		        	disabledState = ee.getExtensionInfo().getExtensionDisabled();
		        
	            switch (columnIndex) {
	            case EXTENSION:
	                // Virtual extensions leave this cell null.
	                if (ee.getVirtualExtension() == null)
	                    value = ee.getExtensionDisplayText();
	                break;
	            case USER_NUMBER:
	            	if (ee.getExtensionInfo()!=null){
	            		if(disabledState != null)
	            			value = "";
	            		else
	            			value = ee.getExtensionInfo().getUserNumber();
	            	}
	            	break;
	            case USER_NAME:
	            	if (ee.getExtensionInfo()!=null){
	            		if(disabledState != null)
	            			value = "";
	            		else
	            			value = ee.getExtensionInfo().getUserName();
	            	}
	            	break;
	            case MODULE:
	            	// Only update this if it is a physical extension
			        if (ee.getVirtualExtension() == null) {
						value = "?";
						parent = null;
			            
			            // IP phones that are not SIP-DECT show their IP address here and their MAC
			            // address in the port column. All other physical extensions use their port
			            // group.
			            if (ee.getPhoneIPAddress() != null && !ee.isSIPDECTType()) {
			                value = ee.getPhoneIPAddress().toString();
			            } else {
			            	parent = ee.getParent();
							i = 0;
							// Walk up the parent chain to find the port group.
							for (; parent != null && i < 10; parent = parent.getParent(), i++) {
								if (parent instanceof PortGroup) {
									pg = (PortGroup)parent;
									break;
								}
							}
							
				            if (pg != null) {
				            	// These group kinds show the module name. Other groups show the
				            	// module slot address, or keep "?" when there is no module.
				            	if (pg.isBaseGroup() || pg.isDECTIPGroup() || pg.isSIPDECTIPGroup()) {
									// Add the value of the port group for the base group.
									value = pg.getModuleName();
				            	}
				            	else {
				            		// For add-on modules, add the module slot address, not the port group.
				            		if (pg.getModule() != null)
				            			value = pg.getModule().getModuleSlotAddress();
				            	}
			            }
		            }
	            }
	            break;
	            case PORT:
	            	// Only update this if it is a physical extension
			        if (ee.getVirtualExtension() == null) {
	    	            value = "?";
	    	            parent = null;
	                  
	    	            if (ee.getPhoneIPAddress() != null && !ee.isSIPDECTType()) {
	    	            	if (ee.getMacAddress() != null)
	    	            		value = ee.getMacAddress().toString();
	    	            	else 
	    	            		value = "";
	    	            } else {
	    	            	// The port index is the default. DECT IP groups blank it, and SIP-DECT
	    	            	// IP groups replace it with a handset id.
	    	            	value = new Integer(ee.getIndex()).toString();
					    	parent = ee.getParent();
							i = 0;
							// Walk up the parent chain to find the port group.
							for (; parent != null && i < 10; parent = parent.getParent(), i++) {
								if (parent instanceof PortGroup) {
									pg = (PortGroup)parent;
									break;
								}
							}
							if (pg != null) {
				            	if (pg.isDECTIPGroup())
									value = "";
				            	else if (pg.isSIPDECTIPGroup()) {
									value = "";
									try {
										ExtensionGroup.SIPDectHandsetInfoList handsetList = pg.getExtensionsGroup().getSipDectInfo().getSIPDectHandsetInfoList();
										Object[] elements = (Object [])handsetList.values().toArray();
								
										for (int j = 0; j < elements.length; j++) {
											ExtensionGroup.SIPDectHandsetInfo element = (ExtensionGroup.SIPDectHandsetInfo)elements[j];
											// Handsets are matched by comparing the text of their
											// extension with the entry's default number. If none
											// matches the cell stays blank.
											if (element.getExtension().toString().equals(ee.getDefaultNumber().toString())) {
												value = element.getHandsetId().toString();
												break;
											}
										}
									}
									catch (Exception ex2) {
										// Any failure in the lookup leaves the cell blank.
										InfoExtensionSummary.logger.warning("Failed to get SIP DECT handset id: "+ex2.getMessage());
									}
								}
				            }
	                    }
	              }
		            break;
	            case TYPE:
	            	if(disabledState != null)
	            		value = ViewsProp.getString("InfoExtensionSummary.13") + " - " + disabledState.toLocalizedString();
	            	else
	            		value = ee.getSetType();
	                break;
	            case NEW_MESSAGES:
	            	if (ee.getExtensionInfo()!=null){
	            		if(disabledState != null)
	            			value = "";
	            		else if (ee.getExtensionInfo().getNumberNewMessages() != null)
		                	value = new FormattedValue(new Double(getMaxVoicemailMessages(ee.getExtensionInfo().getNumberNewMessages().getIntValue())), 
		                			    		   maxVoicemailMessages);
	            	}
	                break;
	            case STANDARD_LOCATION:
	            	// A missing or unresolved location shows text 10. A reference that resolves to
	            	// an extension entry shows text 11.
	            	if (ee.getLocation() == null) {
	            		value = ViewsProp.getString("InfoExtensionSummary.10");
	            	} else {
		            	Identifier ref = ee.getLocation();
		            	Object obj = sw.getReferencedObject(ref);
		            	if (obj instanceof LocationTable.Location) {
		            		LocationTable.Location loc = (LocationTable.Location)obj;
		            		value = InfoExtensionSummary.getValue(loc.getName());
		            	} else if (obj instanceof ExtensionGroup.ExtensionEntry) {
		            		value = ViewsProp.getString("InfoExtensionSummary.11");
		            	} else {
		            		value = ViewsProp.getString("InfoExtensionSummary.10");
		            	}
	            	}
	                break;
	            case DYNAMIC_LOCATION:
	            	if (ee.getDynamicLocation() == null) {
	            		value = ViewsProp.getString("InfoExtensionSummary.10");
	            	} else {
		            	Identifier ref = ee.getDynamicLocation();
		            	Object obj = sw.getReferencedObject(ref);
		            	if (obj instanceof LocationTable.Location) {
		            		LocationTable.Location loc = (LocationTable.Location)obj;
		            		value = InfoExtensionSummary.getValue(loc.getName());
		            	} else if (obj instanceof ExtensionGroup.ExtensionEntry) {
		            		value = ViewsProp.getString("InfoExtensionSummary.11");
		            	} else {
		            		value = ViewsProp.getString("InfoExtensionSummary.10");
		            	}
	            	}
	                break;

	            }
	        }
	        catch (Exception e) {
	        	// The value set before the failure, or null, is returned.
	        	InfoExtensionSummary.logger.throwing(getClass().getName(), "getColValue", e);
	        }
        } else
        	value = "";
        return value; 
    }
    
    public boolean updateChilds()     { return true; }
};    
 
/**
 * Handles DataObjectEvent.
 * @param e the DataObjectEvent.
 */
public void dataUpdated(DataObjectEvent e)
{
	logger.entering(getClass().getName(), "dataUpdated");
	
	// No refresh happens while pauseMode is set.
	if (!pauseMode)
		refresh();
		
	logger.exiting(getClass().getName(), "dataUpdated");
}

/**
 * Informs if update has extracting of data childs from being data and adding them
 * into table. Allways is done for ihis info.
 * @return allways true
*/
public boolean updateChilds()
{
	return true;
}
/**
 * Say if current information has print feature
 * @return true if current info has print feature
 */
public boolean canPrint()
{
	return true;
}


/**
 * Test if print data is allowed.
 * @return true if print data is allowed
 */
public boolean isPrintPossible()
{
	// Printing is offered only when the table has at least one row.
	if (jTable != null && jTable.getRowCount() > 0)
		return true;
	else
		return false;
}

/**
 * Return data to be printed, which must be saved
 * as vector of vectors (data rows as vector of values in columns),
 * first row contains table header
 * @return vector that contains data to be printed
 */
public Vector getPrintData() {
	// Null is returned when the table was never created.
	Vector printData = null;
	
	if (jTable != null) {
		printData = new Vector();

		// Add table data
		printData.addAll(SSAInfoPanel.getTableData(jTable));
	}
    
    return printData;
}

/**
 * This method initializes jScrollPane	
 * 	
 * @return javax.swing.JScrollPane	
 */
private JScrollPane getJScrollPane() {
	if (jScrollPane == null) {
		// The field is assigned before getJTable runs because initTable returns early while
		// jScrollPane is still null.
		jScrollPane = new JScrollPane();
		jScrollPane.setName("jScrollPane");
		jScrollPane.setViewportView(getJTable());
	}
	return jScrollPane;
}

/**
 * This method initializes jTable	
 * 	
 * @return javax.swing.JTable	
 */
private JTable getJTable() {
	if (jTable == null) {
		try	{
			jTable = new SSATable();
			jTable.setName("jTable");
			jTable.addMouseListener(new MouseAdapter() {
    			public void mouseClicked(MouseEvent e) {
    				handleMouseClicked(e);
    			}

			}); 
			jTable.getTableHeader().setDefaultRenderer(new SSAHeaderRenderer(3, true, false));
			jTable.getTableHeader().setOpaque(false);
		}
		catch(Throwable e)
		{
			logger.severe(e.toString());
			logger.throwing(getClass().getName(), "getJTable", e);
		}
		
		// This runs even if building the table threw, which was logged above.
		initTable();
	}
	return jTable;
}

/**
 * This method brings the right Windows, panel, and Item when someone double-clicks
 * on the Extension in the Extension Summary Window.  
 *  @param e - Mouse Event that has just happened.
 */
final void handleMouseClicked(MouseEvent e) {
    // Displays the next possible option 
    try {
    	if (e.getClickCount() == 2) {
    		// Get the extension entry of the selected row (column -1 returns the row object).
    		Object value = jTable.getValueAt(jTable.getSelectedRow(), -1);
	    	if (value instanceof ExtensionGroup.ExtensionEntry) {
	    		ExtensionGroup.ExtensionEntry extensionEntry = (ExtensionGroup.ExtensionEntry)value;
	    		// Determine if this is a physical extension
	    		String ident = extensionEntry.getIdentString();
	    		// An empty ident string marks a physical extension. Its tree entry is opened only
	    		// if it exists.
	    		if (ident.compareTo("") == 0) {
	    			if (extensionEntry.getExtensionEntryIdent() != null) {   // extension tree entry exists
	    				mainPane.expand(extensionEntry.getExtensionPortGroupIdent().toString());
	    				mainPane.navigateTo(extensionEntry.getExtensionEntryIdent().toString());
	    			}
	    		} else {
	    			// This is a virtual Extension
	    			mainPane.expand("Extensions");
	    			// Virtual extensions are found under the "Extensions" node as "ExtList_"
	    			// followed by their ident.
	    			mainPane.navigateTo("ExtList_" + ident);
	    		}
	    	}
        } 
    } catch (Exception ex) {   
    		// Failures, including a double-click with no row selected, are logged and ignored.
    		logger.warning( ex.toString() );
    		logger.throwing(getClass().getName(), "handleMouseClicked", ex);
    }
}

/** Allways refresh the panel after configuration change.
 * @return true
 */
public boolean refreshAfterConfigChange()
{
	return true;
}

}
