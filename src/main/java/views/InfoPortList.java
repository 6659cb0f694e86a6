/*
 * Shows a port group's child nodes as a one-column, read-only, sortable table and turns a row
 * click into navigation to that child in the main tree. The constructor reads the port group, help
 * ID and column title from the params table. refresh fetches the rows for the node named by the
 * "Ident" parameter and installs them, and the click handler reads an identifier back out of those
 * same rows. actionResetExtension sends one command for the port group's extensions on the main
 * pane's load thread.
 */
package views;

import comm.SSACommException;

import data.Identifier;
import data.objects.ExtensionGroup;
import data.objects.PortGroup;

import java.util.Hashtable;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import prop.ViewsProp;

import views.util.TableSorter;

public class InfoPortList extends InfoList
{
	private static final long serialVersionUID = -7844995452014154476L;

	static Logger logger = Logger.getLogger(InfoTrunkList.class.getName());

	/**
	 * Set only from the "PortGroup" parameter; while it is null, actionResetExtension does
	 * nothing.
	 */
	private PortGroup portGroup = null;
	/**
	 * An instance array, so replacing entry 0 from the "ColumnName" parameter changes only this
	 * view's title.
	 */
	private String[] columnNames =
	{
		ViewsProp.getString("InfoPortList.0")
	};

	/**
	 * Rows from the last refresh. The table shows only column 0, while column 1 of each row is
	 * read as the navigation identifier on click. It stays null until refresh succeeds, so an
	 * earlier click ends in the logged exception.
	 */
	String[][] rowData = null;

    /** 
     * Constructur with parameters.
     * 
     * @param params parametrs needed by instance
     */
	public InfoPortList(Hashtable params)
	{
		super(params);

		String helpID = "trunks.overview";

		// Without params the defaults stay: help ID "trunks.overview", no port group and the
		// localized column title.
		if (params != null)
		{
			if (params.containsKey("PortGroup"))
				this.portGroup = (PortGroup) params.get("PortGroup");

			if (params.containsKey("HelpID"))
				helpID = (String) params.get("HelpID");

			if (params.containsKey("ColumnName"))
				columnNames[0] = (String) params.get("ColumnName");
		}

		/* Set the ID for the context help */
		CSH.setHelpIDString(this, helpID);
	}

	/**
	 * The table row selection handler.
	 * Here a click on the table entry means its shift to the corresponding node in the tree.
	 */
	protected void handleMouseClicked()
	{
		try
		{
			int row = getJTable().getSelectedRow();

			if (row != -1)
			{
				// The selected row is a view index. The sorter installed by refresh maps it back
				// to the rowData index, so sorting by the header does not send the user to the
				// wrong node.
				String ident = rowData[((TableSorter) getJTable().getModel()).modelIndex(row)][1];

				// Expands this view's own node, then moves the tree selection to the chosen child.
				mainPane.expand((String) params.get("Ident"));
				mainPane.navigateTo(ident);
			}
		}
		catch (Exception e)
		{
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "handleMouseClicked", e);
		}
	}

	/**
	 * common method
	 * @return the title of the view
	 */
	public String getTitle()
	{
		return ViewsProp.getString("InfoPortList.14");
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
		try
		{
			rowData = mainPane.getChildNodeListData((String) params.get("Ident"));

			// Cell editing is refused so the list stays read-only. The model is then wrapped in a
			// TableSorter that is given the header so header clicks can sort, and column 0 gets a
			// centered renderer.
			getJTable().setModel(new DefaultTableModel(rowData, columnNames)
			{
				private static final long serialVersionUID = -8600302252023681005L;

				public boolean isCellEditable(int row, int column)
				{
					return false;
				}
			});

			TableSorter sorter = new TableSorter(getJTable().getModel());
			getJTable().setModel(sorter);
			sorter.setTableHeader(getJTable().getTableHeader());

			/* Center all the columns */
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(SwingConstants.CENTER);

			getJTable().getColumnModel().getColumn(0).setCellRenderer(renderer);

			layoutListTable();
		}
		catch (Exception e)
		{
			logger.warning(e.toString());
			logger.throwing(getClass().getName(), "refresh", e);
		}
	}

	public void stopMonitoring(String newNodeIdent)
	{
	}

	public void actionResetExtension()
	{
		logger.entering(getClass().getName(), "actionResetExtension");

		if (portGroup != null)
		{
			ExtensionGroup eg = portGroup.getExtensionsGroup();

			if (eg != null)
			{
				// The command identifier is built from the port group's index. The command runs on
				// the load thread so this method returns at once, and a failure there is only
				// logged.
				final Identifier id = new Identifier(new int[]
				{
					0, portGroup.getIndex(), 8, 3
				});

				System.out.println(id.toString());

				mainPane.startInLoadThread(new Runnable()
				{
					public void run()
					{
						try
						{
							mainPane.getSession().executeCommand(id, mainPane.getStatusProgressBar(), 50);
						}
						catch (SSACommException e)
						{
							logger.warning("Can't execute ResetExtension command: " + e.getMessage());
						}
					}
				}
				);
			}
		}

		logger.exiting(getClass().getName(), "actionResetExtension");
	}

    /**
     * common method
     * @return always "false"
     */
	public boolean canResetExtension()
	{
		return false;
	}

	/**
	 * Reports true in every case, while canResetExtension reports false.
	 */
	public boolean isResetExtensionPossible()
	{
		return true;
	}
}
