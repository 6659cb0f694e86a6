/*
 * Lists the extensions of the VoIP port groups of one IP group type in a four-column, sortable,
 * single-selection table, and moves the navigation tree to an extension when its row is clicked.
 * refresh requests each group's data through the session, collects the extensions into one list
 * keyed by default number and hands it to the model. The model turns each extension entry into
 * extension, IP address, status and application type cells. While registered through
 * startDataObjectListeners, each port group update redraws just the IP address and status columns;
 * stopDataObjectListeners removes that registration.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.enums.IpGroupTypeEnum;
import data.objects.ExtensionGroup;
import data.objects.PortGroup;
import data.objects.Switch;

import java.awt.Dimension;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.ViewsProp;

import views.util.SSATableModel;
import views.util.TableSorter;

public class InfoSIPApplicationList extends InfoList implements DataObjectListener
{
	private static final long serialVersionUID = 6419454690345453793L;

	static Logger logger = Logger.getLogger(InfoSIPApplicationList.class.getName());

	/**
	 * Column indices, matching the order of columnNames and the renderer and width arrays in the
	 * constructor.
	 */
	private static final int EXTENSION = 0;
	private static final int IP_ADDRESS = 1;
	private static final int STATUS = 2;
	private static final int APP_TYPE = 3;

	private String[] columnNames =
	{
		/* Extension */
		ViewsProp.getString("InfoSIPApplicationList.0"),

		/* IP Address */
		ViewsProp.getString("InfoSIPApplicationList.1"),

		/* Status */
		ViewsProp.getString("InfoSIPApplicationList.2"),

		/* Application Type */
		ViewsProp.getString("InfoSIPApplicationList.3")
	};

	/**
	 * Not sortable by itself; the constructor wraps it in a TableSorter.
	 */
	private SSATableModel model = new SSATableModel(this.columnNames, false)
	{
		private static final long serialVersionUID = -149665381391662612L;
		
		protected Object getColValue(Object data, int columnIndex)
		{
			Object value = null;
			Session session = mainPane.getSession();
			Switch sw = session.getSw();

			// A missing row or switch shows an empty string rather than null.
			if ((data == null) || (sw == null))
			{
				return "";
			}

			try
			{
				ExtensionGroup.ExtensionEntry extEntry = (ExtensionGroup.ExtensionEntry) data;

				switch (columnIndex)
				{
					case EXTENSION:
						value = extEntry.getDefaultNumber();
						break;

					case IP_ADDRESS:

						// An extension without a phone address shows an empty IPAddress object
						// instead of null.
						if (extEntry.getPhoneIPAddress() != null)
							value = extEntry.getPhoneIPAddress();
						else
							value = new IPAddress();

						break;

					case STATUS:

						// Status depends only on whether extension info is present, choosing
						// between two localized labels.
						if (extEntry.getExtensionInfo() != null)
							value = ViewsProp.getString("InfoSIPApplicationList.10");
						else
							value = ViewsProp.getString("InfoSIPApplicationList.11");
						
						break;
					

					case APP_TYPE:
						value = (extEntry).getSetType();
						break;
					default:
						break;
				}
			}
			catch (Exception e)
			{
				logger.throwing(getClass().getName(), "getColValue", e);
			}

			return value;
		}

		public boolean updateChilds()
		{
			return true;
		}
	};

    /** 
     * Constructur with parameters.
     * 
     * @param params parametrs needed by instance
     */
	public InfoSIPApplicationList(Hashtable params)
	{
		super(params);

		this.setPreferredSize(new Dimension(550, 100));

		/* Set the ID for the context help */
		CSH.setHelpIDString(this, "Extension_Selection");

		try
		{
			// The sorter sits between the JTable and the model, and the model is told which table
			// shows it.
			TableSorter sorter = new TableSorter(this.model);
			getJTable().setModel(sorter);
			sorter.setTableHeader(getJTable().getTableHeader());

			this.model.setShowingTable(getJTable());
			/* Center the columns */
            int[] XX = new int[] { 0, 1, 2, 3};
			DefaultTableCellRenderer renderer;
			for (int i = 0; i < XX.length; i++)
			{
				renderer = new DefaultTableCellRenderer();
				renderer.setHorizontalAlignment(SwingConstants.CENTER);
				getJTable().getColumnModel().getColumn(XX[i]).setCellRenderer(renderer);
			}

			/* Set the preffered column sizes */

			int[] utilColumnWidth = {80, 80, 80, 200};
			// Each width is both minimum and preferred, so the application type column starts at
			// 200 pixels and the others cannot shrink below 80.
			for (int i = 0; i < utilColumnWidth.length; i++)
			{
				getJTable().getColumnModel().getColumn(i).setMinWidth(utilColumnWidth[i]);
				getJTable().getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
			}
		}
		catch (Exception e)
		{
			// A failure here is logged and the view is still built, with whatever table setup had
			// been done.
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "InfoSIPApplicationList", e);
		}
	}

	/**
	 * common method
	 * @return the title of the view
	 */
	public String getTitle()
	{
		return ViewsProp.getString("InfoExtensionList.3");
	}

    /**
     * common method
     * @param reload ignored
     */	
	public void loadInitialData(boolean reload) throws SSACommException
	{
		logger.entering(getClass().getName(), "loadInitialData");
		mainPane.checkDataForNavTreeChilds();
		logger.exiting(getClass().getName(), "loadInitialData");
	}

	public void refresh()
	{
		Session session = mainPane.getSession();
		Switch sw = session.getSw();

		// Only port groups of the fixed group type 11 are listed; a missing switch ends in the
		// logged exception.
		try
		{
			/* Retrieve the VoIP extension groups */
			PortGroup[] list = sw.getPortGroups()
					.getVoipExtGroups(new IpGroupTypeEnum(new Cardinal(11L)));

			getJTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			
			ExtensionGroup.ExtensionList extList = new ExtensionGroup.ExtensionList();

			for (int i = 0; i < list.length; i++)
			{
				/* Retrieve SIP extension group */
				PortGroup pg = list[i];
				// Groups without an extensions group or an extension map are skipped, so they add
				// no rows and trigger no retrieval.
				if (pg == null || null == pg.getExtensionsGroup())
					continue;
				
				ExtensionGroup eg = pg.getExtensionsGroup();
				
				if (eg==null || eg.getExtensions()==null)
					continue;
				
				Vector ids = new Vector();
				// One identifier per group, built from the port group and extension group indexes.
				// The retrieval runs before the group's extension map is walked.
				ids.add(new Identifier(new int[]
										      { 0, pg.getIndex(), 8, 1, eg.getIndex(), 0 }));
				/* Retrieve the data of the extension group */
				if (ids.size() > 0)
				{
					Identifier[] idArray = (Identifier[]) (ids.toArray(new Identifier[ids.size()]));
					session.retrieveData(idArray, mainPane.getStatusProgressBar(), 80);
				}

				/* Collect the extensions of the group */
				Iterator iterator = eg.getExtensions().values().iterator();
				while (iterator.hasNext())
				{
					ExtensionGroup.ExtensionEntry entry = (ExtensionGroup.ExtensionEntry) iterator.next();
					// Entries without a default number are left out of the table.
					if (entry != null && entry.getDefaultNumber() != null)
						extList.put(entry.getDefaultNumber(), entry);
				}
			}

			/* Add all SIP application to the list table */
			this.model.updateData(extList);
			
			// Runs after the model has received the extensions of all groups in one updateData
			// call.
			layoutListTable();
		}
		catch (Exception e)
		{
			// A failure before updateData leaves the table as it was.
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "refresh", e);
		}
	}

	/**
	 * Starts listening to the port groups object.
	 */
	public void startDataObjectListeners()
	{
		logger.entering(getClass().getName(), "startDataObjectListeners");

		Session session = mainPane.getSession();

		// Start monitoring
		Switch sw = session.getSw();
		// Registration is skipped when the switch has no port groups object, so no updates arrive.
		if (sw.getPortGroups() != null)
		{
			sw.getPortGroups().addDataObjectListener(this);
			logger.finest("Listener for the PortGroup object added.");
		}

		logger.exiting(getClass().getName(), "startDataObjectListeners");
	}

	public void stopDataObjectListeners(String newNodeIdent)
	{
		logger.entering(getClass().getName(), "stopDataObjectListeners");
		
		Switch sw = mainPane.getSession().getSw();
		if (sw.getPortGroups() != null)
			sw.getPortGroups().removeDataObjectListener(this);
		
		logger.exiting(getClass().getName(), "stopDataObjectListeners");
	}

	/**
	 * Coomon method. Return always true.
	 * @return always "true".
	 */
	public boolean updateChilds()
	{
		return (true);
	}
	
	/**
	 * Coomon method. Does nothing.
	 */
	public void stopMonitoring(String newNodeIdent)
	{
	}
	
	@Override
	/**
	 * Updating the panel model when the "dataUpdated" event is fired.
	 * Since only the changes are in interest the whole table does not have to be refreshed. 
	 */
	public void dataUpdated(DataObjectEvent e)
	{
		// The event's content is not read. Each update only redraws the IP address and status
		// columns from the entries already in the model, so added or removed extensions show up
		// only after refresh.
		logger.entering(getClass().getName(), "dataUpdated");
		
		// got IpAddress
		model.refreshColumn(IP_ADDRESS);
		// got EXTENSION STATE
		model.refreshColumn(STATUS);
		
		logger.exiting(getClass().getName(), "dataUpdated");
	}
	
    /**
	 * The table row selection handler. Here a click on the table entry means its shift to the
	 * corresponding node in the navigation tree.
	 */
	@Override
	protected void handleMouseClicked()
	{
		try
		{
			// Acts only when exactly one row is selected.
			if (getJTable().getSelectedRowCount() == 1)
			{
				int row = getJTable().getSelectedRow();
				
				if (row != -1)
				{
					// Column -1 asks the table for the row's entry object rather than a cell; any
					// other kind of object is ignored.
					Object obj = getJTable().getValueAt(row, -1);
					if (obj instanceof ExtensionGroup.ExtensionEntry )
					{ 
						ExtensionGroup.ExtensionEntry eg = (ExtensionGroup.ExtensionEntry)obj;
						// The owning port group is three parents up from the entry. Its index and
						// the entry's index make the identifier of the tree node to open, after
						// this view's own node is expanded.
						PortGroup pg = (PortGroup)eg.getParent().getParent().getParent();
						Identifier id = new Identifier(new int[]
								{ 0, pg.getIndex(), 8, 1, eg.getIndex() });
						mainPane.expand((String) params.get("Ident"));
						mainPane.navigateTo(id.toString());
					}
				}
			}
		}
		catch (Exception e)
		{
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "handleMouseClicked", e);
		}

	}

	/**
	 * Common method.
	 */
	public boolean isSelectPossible()
	{	
			// True only for a selection of exactly one row, the same condition the click handler
			// uses.
			if (getJTable().getSelectedRowCount() == 1 )
				return true;
			
			return false;
	}
}
