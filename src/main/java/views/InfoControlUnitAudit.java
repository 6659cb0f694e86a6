/*
 * Shows a switch's manager access history as a sortable table, one row per access record.
 * loadInitialData clears the cached history on the session's switch and requests it again, refresh
 * pushes the records into the table model, and actionRefresh runs both in order, the load on a
 * worker thread and the refresh on the Swing event thread. The model turns each record into the
 * nine column values, getChangeItemsText builds the multi-line changed-items text, and the shared
 * renderer marks failed records with an icon and red text. The constructor must run initialize
 * first, because the table it builds is what the sorter, renderers and widths attach to.
 */
package views;

import comm.SSACommException;

import data.Identifier;
import data.enums.SSIEnum;
import data.objects.ManagerAccess;
import data.objects.Switch;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

import main.SSAViewer;
import main.Session;

import prop.ViewsProp;

import util.SSAColor;

import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * This is the list of entries in the audit log for control unit
 * 
 */
public class InfoControlUnitAudit extends SSAInfoPanel
{
	private static final long serialVersionUID = 1L;

	// set up debugging:
	static Logger logger = Logger.getLogger(InfoControlUnitAudit.class.getName());
	
	private JLabel jTitleLabel = null;
	private JScrollPane jScrollPane = null;
	private SSATable jTable = null;

	/**
	 * Column indexes used by getColValue and the renderer; they must stay in step with the order
	 * of columnNames and with the renderer and width arrays in the constructor.
	 */
	private static final int MARKER = 0;
	private static final int DATE_TIME = 1;
	private static final int EVENT_TYPE = 2;
	private static final int ITEM_CHANGED = 3;
	private static final int OUTCOME = 4;
	private static final int IPO_ACCOUNT = 5;
	private static final int PC_IP = 6;
	private static final int PC_MAC = 7;
	private static final int PC_LOGIN = 8;

	/**
	 * Header titles in column-index order; the marker column has an empty title, and the sixth
	 * header depends on whether the viewer runs as the branch version.
	 */
	private String[] columnNames = 
	{
			"",
			ViewsProp.getString("InfoControlUnitAudit.0"),
			ViewsProp.getString("InfoControlUnitAudit.1"),
			ViewsProp.getString("InfoControlUnitAudit.2"),
			ViewsProp.getString("InfoControlUnitAudit.3"),
			(SSAViewer.isBranchVersion()) 
				? ViewsProp.getString("InfoControlUnitAudit.9")
				: ViewsProp.getString("InfoControlUnitAudit.4"),
			ViewsProp.getString("InfoControlUnitAudit.5"),
			ViewsProp.getString("InfoControlUnitAudit.6"),
			ViewsProp.getString("InfoControlUnitAudit.7")
	};

	/**
	 * Table model for the audit records
	 * 
	 */
	private SSATableModel model = new SSATableModel(columnNames, false)
	{
		private static final long serialVersionUID = 1L;

		// Maps one access record and a column index to a cell value. Returns null when the row
		// object or the session's switch is null, and any exception is logged and returns value as
		// set so far, usually null, so a bad cell shows empty instead of breaking the table.
		protected Object getColValue(Object data, int columnIndex)
		{
			Object value = null;
			Switch sw = mainPane.getSession().getSw();
			
			if (data == null || sw == null)
				return null;

			try
			{
				if (data instanceof ManagerAccess.AccessRecord)
				{
					ManagerAccess.AccessRecord record = (ManagerAccess.AccessRecord) data;
					
					switch (columnIndex)
					{
						case InfoControlUnitAudit.MARKER:
							// A result equal to 1 yields ">", any other result a space, and a null
							// result leaves the cell null.
							if (record.getResult() != null)
								value = (record.getResult().equals(1)) ? ">" : " ";
							break;
						case InfoControlUnitAudit.DATE_TIME:
							if (record.getAccessTime() != null)
								value = record.getAccessTime();
							break;
						case InfoControlUnitAudit.EVENT_TYPE:
							value = SSIEnum.toLocalizedString(record.getSwitchAccessType());
							// access type 4 carries a reboot time
							if (record.getSwitchAccessType() != null && record.getSwitchAccessType().equals(4))
							{
								// The reboot time is appended after the localized type name; when
								// it is missing the literal "HH:MM" is appended instead, giving
								// "<type> HH:MM".
								if (record.getRebootTime() != null)
									value = value + " " + record.getRebootTime();
								else
									value = value + " HH:MM";
							}
							break;
						case InfoControlUnitAudit.ITEM_CHANGED:
							// Newline-separated text; the renderer turns the newlines into HTML
							// line breaks and grows the row to fit.
							value = getChangeItemsText(record);
							break;
						case InfoControlUnitAudit.OUTCOME:
							value = SSIEnum.toLocalizedString(record.getResult());
							break;
						case InfoControlUnitAudit.IPO_ACCOUNT:
							value = getValue(record.getSwitchAccount());
							break;
						case InfoControlUnitAudit.PC_IP:
							value = getValue(record.getManagerIPAddress());
							break;
						case InfoControlUnitAudit.PC_MAC:
							value = getValue(record.getManagerMACAddress());
							break;
						case InfoControlUnitAudit.PC_LOGIN:
							value = getValue(record.getHostLogin());
							break;
					}
				}
			}
			catch(Exception e)
			{
				logger.throwing(getClass().getName(), "getColValue", e);
			}
			return value;
		}
		
		/**
		 * Override method for updating children panes...
		 */
		public boolean updateChilds() 
		{
			return true;
		}
	};

	
	/*
	 * Cell renderer for the audit table
	 */
	private static class AuditTableCellRenderer extends DefaultTableCellRenderer
	{
		private static final long serialVersionUID = 1L;
		/**
		 * Loaded from the classpath image once per renderer instance and shown in the marker
		 * column only for failed records.
		 */
		private Icon	selMarker;
		final InfoControlUnitAudit	owner;
		
		AuditTableCellRenderer(InfoControlUnitAudit owner)
		{
			this.owner = owner;
			selMarker = new ImageIcon(SSAViewer.class.getResource("/images/marker.gif"));
		}
		
		/**
		 * Gets the whole record for the row by asking the table for column -1 and casting it, then
		 * styles the cell from that record. Any exception, such as a row object that is not an
		 * AccessRecord, falls back to plain default rendering.
		 */
		public Component getTableCellRendererComponent(
				JTable table,
				Object value,
				boolean isSelected, 
				boolean hasFocus, 
				int row, 
				int column)
		{
			Component renderer = null;
	
			try
			{
				ManagerAccess.AccessRecord record = (ManagerAccess.AccessRecord) table.getValueAt(row, -1);
		
				// The marker column skips the default renderer: dark blue background, a one-pixel
				// white top border between rows, and the marker icon only on failures.
				if (column == InfoControlUnitAudit.MARKER)
				{
					setBackground(SSAColor.DARK_BLUE);
					setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, SSAColor.WHITE));
					setIcon(record.isFailure() ? selMarker : null);
					renderer = this;
				}
				else
				{
					// Set before calling super, since DefaultTableCellRenderer keeps this as its
					// unselected foreground and applies it in that call; failed records are drawn
					// red.
					setForeground(
							(record.isFailure()) ? SSAColor.RED : table.getForeground());

					renderer = super.getTableCellRendererComponent(
							table, value, isSelected, hasFocus, row, column);
					
					if (column == InfoControlUnitAudit.ITEM_CHANGED)
					{
						int width = table.getColumnModel().getColumn(column).getWidth();

						// Wrapping the text in an HTML table fixed to the current column width
						// makes Swing wrap long lines, and each newline becomes a line break, so
						// three change entries render as three lines.
						setText(
								"<html>" + 
								"<table border=0 cellspacing=0 cellpadding=0><tr>" +
								"<td width=" + width + ">" +
								getText().replaceAll("\n", "<br>") +
								"</td></tr></table>" +
								"</html>");
						// The row becomes tall enough for the wrapped text but never lower than
						// the table's default row height. setRowHeight is called only when the
						// height differs, because resizing a row repaints the table and would call
						// this renderer again.
						int height = Math.max(getPreferredSize().height, table.getRowHeight());
						if (table.getRowHeight(row) != height)
						{
							table.setRowHeight(row, height);
						}
					}
				}
			}
			catch (Exception e)
			{
				renderer = super.getTableCellRendererComponent(
					table, value, isSelected, hasFocus, row, column);
			}
			return renderer;
		}
	}
	
	/**
	 * This is the constructor
	 */
	public InfoControlUnitAudit(Hashtable params) 
	{
		// initialize must come first: it creates jTable through getJScrollPane and getJTable, and
		// every step below dereferences jTable.
		super(params);
		initialize();

		try 
		{
			// The sorter wraps the model and becomes the table's model, so view rows can differ
			// from model rows; it gets the header so clicks on it sort.
			TableSorter sorter = new TableSorter(model);
			
			jTable.setModel(sorter);
			sorter.setTableHeader(jTable.getTableHeader());
			
			model.setShowingTable(jTable);

			// Every column except ITEM_CHANGED gets a centred renderer; ITEM_CHANGED gets its own
			// renderer with the default left alignment for its multi-line text. Renderers are set
			// only after setModel, because JTable rebuilds its columns from a new model.
			int columns[] = 
			{
					0, // MARKER
					1, // DATE_TIME, 
					2, // EVENT_TYPE,
					4, // OUTCOME
					5, // IPO_ACCOUNT
					6, // PC_IP
					7, // PC_MAC
					8, // PC_LOGIN
			};

			for (int i=0; i<columns.length; i++)
			{
				DefaultTableCellRenderer renderer = new AuditTableCellRenderer(this);

				renderer.setHorizontalAlignment(JLabel.CENTER);
				jTable.getColumnModel().getColumn(columns[i]).setCellRenderer(renderer);
			}

			jTable.getColumnModel().getColumn(InfoControlUnitAudit.ITEM_CHANGED).setCellRenderer(new AuditTableCellRenderer(this));

			int[] utilColumnWidth = 
			{
					5,	// MARKER
					100, // DATE_TIME, 
					100, // EVENT_TYPE,
					100, // ITEM_CHANGED,
					100, // OUTCOME
					100, // IPO_ACCOUNT
					100, // PC_IP
					100, // PC_MAC
					100, // PC_LOGIN
			};
			// Preferred widths by column index; the marker column is then capped at 5 pixels and
			// made non-resizable so it stays a narrow strip.
			for (int i=0; i<utilColumnWidth.length; i++)
			{
				jTable.getColumnModel().getColumn(i).setPreferredWidth(utilColumnWidth[i]);
			}
			jTable.getColumnModel().getColumn(InfoControlUnitAudit.MARKER).setMaxWidth(utilColumnWidth[InfoControlUnitAudit.MARKER]);
			jTable.getColumnModel().getColumn(InfoControlUnitAudit.MARKER).setResizable(false);
			
		} 
		catch (Exception e)
		{
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "InfoControlUnitAudit", e);
		}

		CSH.setHelpIDString(this,"resources.control_unit_audit");
	}

	/**
	 * This method initializes 
	 * 
	 */
	private void initialize() 
	{
		try
		{
			// The scroll pane fills grid row 3 across two columns and takes all spare space; the
			// title sits in row 0 and stretches only horizontally.
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.fill = GridBagConstraints.BOTH;
			gridBagConstraints5.gridy = 3;
			gridBagConstraints5.weightx = 1.0D;
			gridBagConstraints5.weighty = 1.0D;
			gridBagConstraints5.gridwidth = 2;
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.insets = new Insets(10, 0, 0, 0);
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 1.0D;
			gridBagConstraints.ipadx = 10;
			gridBagConstraints.ipady = 10;
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.gridy = 0;
			jTitleLabel = new JLabel();
			jTitleLabel.setName("jTitleLabel");
			jTitleLabel.setText(getTitle());
			jTitleLabel.setHorizontalAlignment(JLabel.CENTER);
			jTitleLabel.setHorizontalTextPosition(JLabel.CENTER);
			jTitleLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
			this.setLayout(new GridBagLayout());
			this.setName("InfoControlUnitAudit");
			this.setPreferredSize(new Dimension(452, 200));
			this.add(jTitleLabel, gridBagConstraints);
			this.add(getJScrollPane(), gridBagConstraints5);
		}
		catch (java.lang.Throwable e)
		{
			logger.warning(e.toString());
			logger.throwing(this.getClass().getName(), "initializes", e);
		}
	}
	
	/**
	 * This method returns a localized title of this component
	 */
	public String getTitle()
	{
		return ViewsProp.getString("InfoControlUnitAudit.8");
	}
	
	/* (non-Javadoc)
	 * @see views.SSAInfoPanel#loadInitialData(boolean)
	 */
	public void loadInitialData(boolean reload) throws SSACommException
	{
		logger.entering(getClass().getName(), "loadInitialData");
		
		// Clears the cached history before asking the session to fetch it again; a failure while
		// clearing is only logged at fine level and does not stop the retrieval.
		Session session = mainPane.getSession();
		Switch sw = session.getSw();
		
		try
		{
			sw.setManagerAccessHistory(null);
		}
		catch (Exception e)
		{
			logger.fine("Error while deleting old objects: " + e.toString());
		}

		// 18 identifies the manager access history
		Identifier idents[] = 
		{
			new Identifier(new int[] { 18 }),
		};
		// Progress is shown on the main pane's status bar; a communication failure leaves this
		// method as SSACommException.
		session.retrieveData(idents, mainPane.getStatusProgressBar(), 100);
	
		logger.exiting(getClass().getName(), "loadInitialData");
	}

	/* (non-Javadoc)
	 * @see views.SSAInfoPanel#refresh()
	 */
	public void refresh()
	{
		logger.entering(getClass().getName(), "refresh");

	  try
	  {
			// The model is invalidated before updateData gets the new records; a null history
			// throws only after invalidation, and the exception is just logged.
			ManagerAccess max = mainPane.getSession().getSw().getManagerAccessHistory();
			logger.finest("ManagerAccess: " + max);
			model.invalidateAll();
			model.updateData(max.getAccessRecords());
	  }
	  catch (Exception e)
	  {
	  	logger.warning(e.toString());
	  	logger.throwing(this.getClass().getName(), "refresh", e);
	  }

		logger.exiting(getClass().getName(), "refresh");
	}

	/* (non-Javadoc)
	 * @see views.SSAInfoPanel#stopMonitoring(java.lang.String)
	 */
	public void stopMonitoring(String newNodeIdent)
	{
	}

	/**
	 * This method returns a jScrollPane	
	 */
	private JScrollPane getJScrollPane() 
	{
		// Created on the first call and reused afterwards; returns null if creation threw.
		if (jScrollPane == null) 
		{
			try
			{
				jScrollPane = new JScrollPane();
				jScrollPane.setName("jScrollPane");
				jScrollPane.setPreferredSize(new Dimension(300, 100));
				jScrollPane.setViewportView(getJTable());
			} 
			catch (java.lang.Throwable e)
			{
				logger.severe(e.toString());
				logger.throwing(this.getClass().getName(), "getJScrollPane", e);
			}
		}
		return jScrollPane;
	}

	/**
	 * This method returns a jTable	
	 */
	private JTable getJTable() 
	{
		// Created on the first call and reused afterwards; returns null if construction threw,
		// which the caller then trips over and logs.
		if (jTable == null)
		{
			try
			{
				jTable = new SSATable();
				jTable.setName("jTable");
				jTable.getTableHeader().setDefaultRenderer(new SSAHeaderRenderer(JLabel.LEFT, true));
				jTable.getTableHeader().setOpaque(false);
				jTable.setRowSelectionAllowed(false);
			}
			catch (java.lang.Throwable e)
			{
				logger.severe(e.toString());
				logger.throwing(this.getClass().getName(), "getJTable", e);
			}
		}
		return jTable;
	}
	
	/**
	 * Refresh is started in runner thread
	 */
	public void actionRefresh()
	{
		// Loading runs off the event thread. Data is fetched again only when the session is
		// online, but refresh is always queued on the event thread afterwards, so offline the
		// table is rebuilt from the cached history. If loadInitialData throws, the refresh is
		// skipped.
		mainPane.startInLoadThread(new Runnable()
		{
			public void run()
			{
				try
				{
					Session session = mainPane.getSession();
					
					if (session.isOnline())
					{
						loadInitialData(true);
					}
					// refresh panel
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							refresh();
						}
					});
				}
				catch (SSACommException e)
				{
					logger.warning(e.toString());
					logger.throwing(this.getClass().getName(), "actionRefresh", e);
				}
			}
		});
	}
	
	/**
	 * Return true if we allow the Refresh button to appear
	 */
	public boolean canRefresh()
	{
		 return true;
	}
	
	/**
	 * Return true if we allow the Refresh button to be enabled
	 */
	public boolean isRefreshPossible()
	{
		 return true;
	}

	
	/**
	 * Puts each non-null change entry on its own line, in the order the change list's values come
	 * back, with no leading newline. A multiple-change entry reads "<form> - " plus a localized
	 * text, a single one "<form> <item>", or just the form when the item is null. A null change
	 * list gives an empty string.
	 */
	final String getChangeItemsText(ManagerAccess.AccessRecord record)
	{
		StringBuffer sb = new StringBuffer();
		if (record.getChangeList() != null)
		{
			ManagerAccess.ChangeEntry entries[] = 
				(ManagerAccess.ChangeEntry[])record.getChangeList().values().toArray(new ManagerAccess.ChangeEntry[0]);

			for (int i = 0; i < entries.length; i++)
			{
				if (entries[i] != null)
				{
					if (sb.length() > 0)
						sb.append("\n");
					if (entries[i].isMultipleChanges())
					{
						sb.append(SSIEnum.toLocalizedString(entries[i].getFormChanged()));
						sb.append(" - ");
						sb.append(ViewsProp.getString("InfoControlUnitAudit.11"));
					}
					else
					{
						sb.append(SSIEnum.toLocalizedString(entries[i].getFormChanged()));
						if (entries[i].getItemChanged() != null)
						{
							sb.append(' ');
							sb.append(entries[i].getItemChanged());
						}
					}
				}
			}
		}
		return sb.toString();
	}
}
