/*
 * Shows a read-only, sortable one-column table of the child nodes of a navigation-tree node. Above
 * the table sits a header panel of module manufacturing values: hardware type, flash type, PCB id
 * and chassis id. The constructor reads the module, help ID and column title from the init table,
 * then builds the header panel, hint label and scroll pane and installs the inner layout that
 * stacks them top to bottom. refresh pulls rows from mainPane for the node stored in params under
 * "Ident", wraps them in a TableSorter, and fills or hides the header panel. handleMouseClicked
 * relies on refresh having set rowData and the sorter, because it maps a clicked row back to an
 * ident and navigates there.
 */
package views;

import comm.SSACommException;

import data.objects.LoadableModule;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import prop.ViewsProp;

import util.SSAColor;

import views.util.TableSorter;

/**
 *	The InfoDSAPortList displays a list of all ports of a DSA-module in the system. 
 */
public class InfoDSAPortList extends InfoList
{

	private static final long serialVersionUID = -7844995452014154476L;
	
	/**
	 * Assigned once in the static initializer below, so every instance logs through the same
	 * logger.
	 */
	private static Logger logger;
	
	/**
	 *	layout manager for this panel 
	 */
	
	protected class InfoListViewLayout implements LayoutManager
	{
		
		/**
		 * Vertical space in pixels between the stacked components; topGap is the space above the
		 * first one. The same constants feed layoutContainer and both size methods, so the size
		 * methods match the bounds that layoutContainer hands out.
		 */
		private static final int yGap = 5;
		private static final int topGap = 10;
		
		// required by LayoutManager
		public void addLayoutComponent(String name, Component comp) { }
		
		/**
		 * lays out the sub-containers
		 */
		
		public void  layoutContainer(Container parent)
		{
			// The AWT tree lock keeps the component tree from changing while sizes are read and
			// bounds are set.
			synchronized (parent.getTreeLock())
			{
				Insets insets = parent.getInsets();
				
				// Free space inside the insets. Each child is centred horizontally in it and
				// clipped to it.
				int maxWidth = parent.getWidth() - (insets.left + insets.right);
				int maxHeight = parent.getHeight() - (insets.top + insets.bottom);
				
				// y is the running top edge, advanced past each child plus yGap, so the order of
				// the three blocks below fixes their vertical order.
				int y = insets.top + topGap;
				
				// lay out jManufacturingPanel
				
				Dimension d = getJManufacturingPanel().getPreferredSize();
				
				// Unlike the two size methods, this places the panel without checking isVisible,
				// so its preferred height is reserved even while refresh keeps it hidden. Example:
				// maxWidth 500 and a preferred width of 400 give x = 50 and width 400. With
				// maxWidth 300, x = max(0, -50) = 0 and the width is cut to 300.
				getJManufacturingPanel().setBounds
				(
					Math.max(0, (maxWidth - d.width) / 2), 
					y, Math.min(d.width, maxWidth),
					d.height
				);
				
				y += d.height + yGap;
				
				// lay out jHintLabel
				
				d = getJHintLabel().getPreferredSize();
				
				getJHintLabel().setBounds
				(
					Math.max(0, (maxWidth - d.width) / 2),
					y, Math.min(d.width, maxWidth),
					d.height
				);
				
				y += d.height + yGap;
				
				// lay out jScrollPane
				
				d = getJScrollPane().getPreferredSize();
				// Only the scroll pane has its height limited, to whatever is left below y, and it
				// never goes below 0. Example: parent height 200 with y at 120 gives the scroll
				// pane at most 80 pixels even if it prefers more.
				getJScrollPane().setBounds
				(
					Math.max(0, (maxWidth - d.width) / 2),
					y,
					Math.min(d.width, maxWidth),
					Math.min(d.height, Math.max(0, maxHeight - y))
				);
		
			} // end synchronized block
		
		} // end layoutContainer
		
		/**
		 * returns the minimum size
		 */
		
		public Dimension minimumLayoutSize(Container parent)
		{
			Dimension dim;
			
			synchronized (parent.getTreeLock())
			{
				dim = new Dimension(0, 0);
				// Starts from topGap and then adds each visible child's minimum height plus the
				// two yGaps. The yGaps are counted even when a child is hidden or null. The width
				// is the widest visible child.
				dim.height = InfoDSAPortList.InfoListViewLayout.topGap;
				
				// make sure the minimum size of the Manufacturing panel is considered
				if((InfoDSAPortList.this.jManufacturingPanel != null) && (InfoDSAPortList.this.jManufacturingPanel.isVisible()))
				{
					Dimension d = InfoDSAPortList.this.jManufacturingPanel.getMinimumSize();
					dim.width = Math.max(dim.width, d.width);
					dim.height += d.height;
				}
				
				dim.height += InfoDSAPortList.InfoListViewLayout.yGap;
				
				// make sure the minimum size of jHintLabel is considered
				if((InfoDSAPortList.this.jHintLabel != null) && (InfoDSAPortList.this.jHintLabel.isVisible()))
				{
					Dimension d = InfoDSAPortList.this.jHintLabel.getMinimumSize();
					dim.width = Math.max(dim.width, d.width);
					dim.height += d.height;
				}
				
				dim.height += InfoDSAPortList.InfoListViewLayout.yGap;
				
				// make sure the minimum size of the scrollpane is considered
				if ((InfoDSAPortList.this.jScrollPane != null) && (InfoDSAPortList.this.jScrollPane.isVisible()))
				{
					Dimension d = InfoDSAPortList.this.jScrollPane.getMinimumSize();
					dim.width = Math.max(dim.width, d.width);
					dim.height += d.height;
				}
				
				// add insets
				Insets insets = parent.getInsets();
				dim.width += insets.left + insets.right;
				dim.height += insets.top + insets.bottom;	
			
			} // end synchronized block
			
			return dim;
			
		} // end minimumLayoutSize
		
		/**
		 * returns the preferred size
		 */
		
		public Dimension preferredLayoutSize(Container parent)
		{
			Dimension dim;
			
			synchronized (parent.getTreeLock())
			{
				dim = new Dimension(0, 0);
				// Same sum as minimumLayoutSize but with preferred sizes. Example with zero insets
				// and all three visible: 10 + 70 (panel) + 5 + hint height + 5 + scroll pane
				// height.
				dim.height = InfoDSAPortList.InfoListViewLayout.topGap;
				
				// make sure the preferred size of the Manufacturing panel is considered
				if ((InfoDSAPortList.this.jManufacturingPanel != null) && (InfoDSAPortList.this.jManufacturingPanel.isVisible()))
				{
					Dimension d = InfoDSAPortList.this.jManufacturingPanel.getPreferredSize();
					dim.width = Math.max(dim.width, d.width);
					dim.height += d.height;
				}
				
				dim.height += InfoDSAPortList.InfoListViewLayout.yGap;
				
				// make sure the preferred size of jHintLabel is considered
				if ((InfoDSAPortList.this.jHintLabel != null) && (InfoDSAPortList.this.jHintLabel.isVisible()))
				{
					Dimension d = InfoDSAPortList.this.jHintLabel.getPreferredSize();
					dim.width = Math.max(dim.width, d.width);
					dim.height += d.height;
					
				}
				
				dim.height += InfoDSAPortList.InfoListViewLayout.yGap;
				
				// make sure the preferred size of the scrollpane is considered
				if ((InfoDSAPortList.this.jScrollPane != null) && (InfoDSAPortList.this.jScrollPane.isVisible()))
				{
					Dimension d = InfoDSAPortList.this.jScrollPane.getPreferredSize();
					dim.width = Math.max(dim.width, d.width);
					dim.height += d.height;
				}
				
				// add insets
				Insets insets = parent.getInsets();
				dim.width += insets.left + insets.right;
				dim.height += insets.top + insets.bottom;
			
			} // end synchronized block
		
			return dim;
		} // end preferredLayoutSize
		
		/**
		 *	required by LayoutManager
		 */
		
		public void removeLayoutComponent(Component comp) { }
		
	} // end class InfoListViewLayout
	
	/**
	 * Module whose manufacturing values refresh shows. It stays null when the init table has no
	 * "LoadableModule" entry, and then the header panel stays hidden.
	 */
	private LoadableModule module = null;
	
	/**
	 *	The panel which includes Manufacturing information about the module
	 */
	
	private JPanel jManufacturingPanel = null;
	
	/**
	 *	Label which displays the text "Manufacturing"
	 */
	
	private JLabel jManuInfoText = null;
	
	/**
	 *	Label which displays the text "HW Type"
	 */
	
	private JLabel jHwTypeText = null;
	
	/**
	 *	Label which displays the value for "HW Type"
	 */
	
	private JLabel jHwTypeValue = null;
	
	/**
	 *	Label which displays the text "Flash Type"
	 */
	
	private JLabel jFlashTypeText = null;
	
	/**
	 *	Label which displays the value for "Flash Type"
	 */
	
	private JLabel jFlashTypeValue = null;
	
	/**
	 *	Label which displays the text "PCB ID"
	 */
	
	private JLabel jPCBIdText = null;
	
	/**
	 *	Label which displays the value for "PCB ID"
	 */
	
	private JLabel jPCBIdValue = null;
	
	/**
	 *	Label which displays the text "Chassis ID"
	 */
	
	private JLabel jChassisIdText = null;
	
	/**
	 *	Label which displays the value for "Chassis ID"
	 */
	
	private JLabel jChassisIdValue = null;
	
	/**
	 * An instance array, so the constructor's "ColumnName" override replaces the title for this
	 * view only. Its single entry makes the table model show one column.
	 */
	private String[] columnNames = 
	{
			ViewsProp.getString("InfoPortList.0")
	};
	
	/**
	 * Rows from mainPane, kept after refresh so a click can be mapped back. Column 0 is displayed;
	 * handleMouseClicked reads column 1, which the one-column model does not show.
	 */
	String[][] rowData = null;
	
    static Class cachedClass;

    /**
     * Looks up the named class once, caches it in cachedClass and names the logger after it. A
     * failed lookup is rethrown as NoClassDefFoundError, which fails class initialisation.
     */
    static 
	{
        Class c = cachedClass;
        if(c == null) 
		{
            try 
			{
                c = Class.forName("views.InfoTrunkList");
            } 
			catch (ClassNotFoundException e)
			{
                throw new NoClassDefFoundError(e.getMessage());
            }
            cachedClass = c;
        }
        logger = Logger.getLogger(c.getName());
    }
	
	/**
	 * Constructor
     *
     * @param ips The parameter which are needed for initialization
	 */
	  
	public InfoDSAPortList(Hashtable ips)
	{
		super(ips);
		
		String helpID = "trunks.overview";
		
		
		// Without an init table, the defaults remain: no module, the "trunks.overview" help ID and
		// the property-file column title.
		if (ips != null) 
		{
			if(ips.containsKey("LoadableModule"))
				module = (LoadableModule) ips.get("LoadableModule");
			
			if (ips.containsKey("HelpID"))
				helpID = (String) ips.get("HelpID");
			
			if(ips.containsKey("ColumnName")) 
				columnNames[0] = (String)ips.get("ColumnName");
		}
	
		// Runs after the init table has been read, so columnNames and module are already set when
		// the widgets are built.
		initializePanel();
		
		// Registers the help ID with JavaHelp's context-sensitive help for this panel.
		CSH.setHelpIDString(this, helpID);
		
	} // end constructor
	
	/**
	 * Left empty; the widgets are built by initializePanel, which the constructor calls after
	 * reading the init table.
	 */
	protected void initialize()
	{
		//nothing needs to be done here
	} // end initialize
	
	/**
	 * creates GUI initializes some variables
	 */
	
	protected void initializePanel()
	{
		try
		{
			this.setName("InfoDSAPortList");
			this.setLayout(new InfoDSAPortList.InfoListViewLayout());
			// The width comes from the header panel's fixed preferred width (400) and the height
			// is 200. This is the size the panel asks for, not a limit on the table.
			this.setPreferredSize(new Dimension(getJManufacturingPanel().getPreferredSize().width, 200));
			// The order in which the three children are added does not control placement;
			// InfoListViewLayout positions them by name.
			this.add(getJManufacturingPanel());
			this.add(getJHintLabel());
			this.add(getJScrollPane());
		}
		catch (Exception ex)
		{
			logger.warning(ex.toString());
			logger.throwing(this.getClass().getName(), "initializePanel", ex);
		}
	
	} // end initializePanel
	
	
	/**
	 * This method initializes jManufacturingPanel
	 */
	
	private JPanel getJManufacturingPanel()
	{
		// Built lazily on the first call and reused afterwards. The field is assigned before the
		// labels are made, so after a failure part way through, later calls return the partial
		// panel without rebuilding it.
		if(jManufacturingPanel == null)
		{
			try
			{
				jManufacturingPanel = new JPanel();
				
				jManufacturingPanel.setName("jManufacturingPanel");
				
				// Value cells get a bottom and right line in the table's grid colour, and the
				// first-column value cell also gets a left line. Together they draw a cell grid
				// that matches the table below.
				Border centerAlignedFB = BorderFactory.createMatteBorder
				(
						0, 0, 1, 1, getJTable().getGridColor()
				);
				Border alignedAtEdgeFB = BorderFactory.createMatteBorder
				(
						0, 1, 1, 1, getJTable().getGridColor()
				);
				
				// Header cells on the dark blue background are separated by a one-pixel white line
				// on their right.
				Border firstColFB = BorderFactory.createMatteBorder
				(
					0, 0, 0, 1, SSAColor.WHITE
				);
				
				GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
				gridBagConstraints8.gridx = 3;
				gridBagConstraints8.ipadx = 10;
				gridBagConstraints8.ipady = 5;
				gridBagConstraints8.anchor = GridBagConstraints.CENTER;
				gridBagConstraints8.insets = new Insets(0, 0, 0, 0);
				gridBagConstraints8.gridy = 2;
				gridBagConstraints8.fill = GridBagConstraints.BOTH;
				
				jChassisIdValue = new JLabel();
				jChassisIdValue.setName("jChassisIdValue");
				jChassisIdValue.setBorder(centerAlignedFB);
				jChassisIdValue.setHorizontalAlignment(SwingConstants.CENTER);
				
				GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
				gridBagConstraints7.gridx = 2;
				gridBagConstraints7.ipadx = 20;
				gridBagConstraints7.ipady = 5;
				gridBagConstraints7.anchor = GridBagConstraints.CENTER;
				gridBagConstraints7.gridy = 2;
				gridBagConstraints7.insets = new Insets(0, 0, 0, 0);
				gridBagConstraints7.fill = GridBagConstraints.BOTH;
				
				jChassisIdText = new JLabel();
				jChassisIdText.setName("jChassisIdText");
				jChassisIdText.setBackground(SSAColor.DARK_BLUE);
				jChassisIdText.setForeground(SSAColor.WHITE);
				jChassisIdText.setOpaque(true);
				jChassisIdText.setHorizontalAlignment(SwingConstants.CENTER);
				jChassisIdText.setText(ViewsProp.getString("InfoDSAPortList.4"));
				
				GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
				gridBagConstraints6.gridx = 1;
				gridBagConstraints6.ipadx = 10;
				gridBagConstraints6.ipady = 5;
				gridBagConstraints6.anchor = GridBagConstraints.CENTER;
				gridBagConstraints6.insets = new Insets(0, 0, 0, 0);
				gridBagConstraints6.gridy = 2;
				gridBagConstraints6.fill = GridBagConstraints.BOTH;
				
				jFlashTypeValue = new JLabel();
				jFlashTypeValue.setName("jFlashTypeValue");
				jFlashTypeValue.setBorder(centerAlignedFB);
				jFlashTypeValue.setHorizontalAlignment(SwingConstants.CENTER);
				
				GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
				gridBagConstraints5.gridx = 0;
				gridBagConstraints5.ipadx = 20;
				gridBagConstraints5.ipady = 5;
				gridBagConstraints5.anchor = GridBagConstraints.CENTER;
				gridBagConstraints5.gridy = 2;
				gridBagConstraints5.insets = new Insets(0, 0, 0, 0);
				gridBagConstraints5.fill = GridBagConstraints.BOTH;
				
				jFlashTypeText = new JLabel();
				jFlashTypeText.setName("jFlashTypeText");
				jFlashTypeText.setBorder(firstColFB);
				jFlashTypeText.setBackground(SSAColor.DARK_BLUE);
				jFlashTypeText.setForeground(SSAColor.WHITE);
				jFlashTypeText.setOpaque(true);
				jFlashTypeText.setHorizontalAlignment(SwingConstants.CENTER);
				jFlashTypeText.setText(ViewsProp.getString("InfoDSAPortList.2"));
				
				GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
				gridBagConstraints4.gridx = 3;
				gridBagConstraints4.ipadx = 10;
				gridBagConstraints4.ipady = 5;
				gridBagConstraints4.anchor = GridBagConstraints.CENTER;
				gridBagConstraints4.insets = new Insets(0, 0, 0, 0);
				gridBagConstraints4.gridy = 1;
				gridBagConstraints4.fill = GridBagConstraints.BOTH;
				
				jPCBIdValue = new JLabel();
				jPCBIdValue.setName("jPCBIdValue");
				jPCBIdValue.setBorder(centerAlignedFB);
				jPCBIdValue.setHorizontalAlignment(SwingConstants.CENTER);
				
				GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
				gridBagConstraints3.gridx = 2;
				gridBagConstraints3.ipadx = 20;
				gridBagConstraints3.ipady = 5;
				gridBagConstraints3.anchor = GridBagConstraints.CENTER;
				gridBagConstraints3.gridy = 1;
				gridBagConstraints3.insets = new Insets(0, 0, 0, 0);
				gridBagConstraints3.fill = GridBagConstraints.BOTH;
				
				jPCBIdText = new JLabel();
				jPCBIdText.setName("jPCBIdText");
				jPCBIdText.setBorder(firstColFB);
				jPCBIdText.setBackground(SSAColor.DARK_BLUE);
				jPCBIdText.setForeground(SSAColor.WHITE);
				jPCBIdText.setOpaque(true);
				jPCBIdText.setHorizontalAlignment(SwingConstants.CENTER);
				jPCBIdText.setText(ViewsProp.getString("InfoDSAPortList.3"));
				
				GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
				gridBagConstraints2.gridx = 1;
				gridBagConstraints2.ipadx = 10;
				gridBagConstraints2.ipady = 5;
				gridBagConstraints2.anchor = GridBagConstraints.CENTER;
				gridBagConstraints2.insets = new Insets(0, 0, 0, 0);
				gridBagConstraints2.gridy = 1;
				gridBagConstraints2.fill = GridBagConstraints.BOTH;
				
				jHwTypeValue = new JLabel();
				jHwTypeValue.setName("jHwTypeValue");
				jHwTypeValue.setBorder(alignedAtEdgeFB);
				jHwTypeValue.setHorizontalAlignment(SwingConstants.CENTER);
				
				GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
				gridBagConstraints1.gridx = 0;
				gridBagConstraints1.ipadx = 20;
				gridBagConstraints1.ipady = 5;
				gridBagConstraints1.anchor = GridBagConstraints.CENTER;
				gridBagConstraints1.gridy = 1;
				gridBagConstraints1.insets = new Insets(0, 0, 0, 0);
				gridBagConstraints1.fill = GridBagConstraints.BOTH;
				
				jHwTypeText = new JLabel();
				jHwTypeText.setName("jHwTypeText");
				jHwTypeText.setBorder(firstColFB);
				jHwTypeText.setBackground(SSAColor.DARK_BLUE);
				jHwTypeText.setForeground(SSAColor.WHITE);
				jHwTypeText.setOpaque(true);
				jHwTypeText.setHorizontalAlignment(SwingConstants.CENTER);
				jHwTypeText.setText(ViewsProp.getString("InfoDSAPortList.1"));
				
				// The title label spans all four columns (gridwidth 4) in row 0, above the header
				// and value rows.
				GridBagConstraints gridBagConstraints = new GridBagConstraints();
				gridBagConstraints.gridx = 0;
				gridBagConstraints.fill = GridBagConstraints.CENTER;
				gridBagConstraints.ipadx = 10;
				gridBagConstraints.ipady = 10;
				gridBagConstraints.anchor = GridBagConstraints.CENTER;
				gridBagConstraints.gridwidth = 4;
				gridBagConstraints.gridy = 0;
				gridBagConstraints.fill = GridBagConstraints.CENTER;
				
				jManuInfoText = new JLabel();
				jManuInfoText.setName("jManuInfoText");
				jManuInfoText.setFont(jManuInfoText.getFont().deriveFont(Font.BOLD, 12f));
				jManuInfoText.setText(ViewsProp.getString("InfoDSAPortList.0"));
				
				// the text labels form the header row (y = 1), the values the row below (y = 2)
				jManufacturingPanel.setLayout(new GridBagLayout());
				// Fixed preferred size of 400 by 70 pixels; initializePanel uses its width and the
				// layout uses it to centre the panel.
				jManufacturingPanel.setPreferredSize(new Dimension(400, 70));
				jManufacturingPanel.add(jManuInfoText, gridBagConstraints);
				// The constraint objects are paired here, not by declaration order. The resulting
				// grid has columns 0 to 3 for HW type, flash type, PCB id and chassis id, and each
				// value label goes in row 2 under its header label in row 1.
				jManufacturingPanel.add(jHwTypeText, gridBagConstraints1);
				jManufacturingPanel.add(jHwTypeValue, gridBagConstraints5);
				jManufacturingPanel.add(jPCBIdText, gridBagConstraints3);
				jManufacturingPanel.add(jPCBIdValue, gridBagConstraints7);
				jManufacturingPanel.add(jFlashTypeText, gridBagConstraints2);
				jManufacturingPanel.add(jFlashTypeValue, gridBagConstraints6);
				jManufacturingPanel.add(jChassisIdText, gridBagConstraints4);
				jManufacturingPanel.add(jChassisIdValue, gridBagConstraints8);
				
			} // end try
			catch(Exception ex)
			{
				logger.warning(ex.toString());
				logger.throwing(this.getClass().getName(), "getJManufacturingPanel", ex);
			}
		}
		
		return jManufacturingPanel;
		
	} // end getJManufacturingPanel
	
	protected void handleMouseClicked()
	{
		try
		{		
			// getSelectedRow returns -1 when nothing is selected, and the click is then ignored.
			int row = getJTable().getSelectedRow();
				
			if (row != -1)
			{
				// The selected row is a view index in sorted order. modelIndex turns it back into
				// the rowData index, and column 1 of that row is the ident of the clicked child.
				// The cast holds only after refresh has installed the TableSorter; before that,
				// the exception is caught and logged below.
				String ident = rowData[((TableSorter)getJTable().getModel()).modelIndex(row)][1];
						
				//First of all the tree is expanded to show the selected entry
				mainPane.expand((String)params.get("Ident"));
				
				//not only expanding the tree but also show to the user the information he has clicked in this list
				mainPane.navigateTo(ident);
			}
		}
			
		catch(Exception ex)
		{
			logger.warning(ex.toString());
			logger.throwing(this.getClass().getName(), "handleMouseClicked", ex);
		}
	
	} // end handleMouseClicked
	
	/**
	 *	Returns the title of this panel
     *
     *  @return The title of this panel
	 */
	
	public String getTitle()
	{
		return ViewsProp.getString("InfoPortList.14");
		
	} // end getTitle
	
	/**
	 * Makes sure the data of the child nodes in the navigation tree is available.
     *
	 * @param isInitialCall
     *          Not used by this view
     *
	 * @throws SSACommException
     *          An Exception indicating problems during communication
	 */
	
	public void loadInitialData(boolean isInitialCall) throws SSACommException
	{
		logger.entering(this.getClass().getName(), "loadInitialData");
		
		// Delegates to mainPane; isInitialCall plays no part.
		this.mainPane.checkDataForNavTreeChilds();
		
		logger.exiting(this.getClass().getName(), "loadInitialData");
		
	} // end loadInitialData
	
	/**
	 * creates the data for this view
	 */
	
	public void refresh()
	{
		try
		{
			// Child rows of the node stored in params under "Ident". Because rowData is replaced
			// here, refresh must run before clicks can be resolved.
			rowData = this.mainPane.getChildNodeListData((String)params.get("Ident"));
			
			// An anonymous model that reports every cell as non-editable, so the list is
			// display-only.
			getJTable().setModel(new DefaultTableModel(rowData, columnNames)
					{
						private static final long serialVersionUID = -8600302252023681005L;
						public boolean isCellEditable(int rowIndex, int columnIndex)
						{
							return false;
						}
					}
			);
			
			// The sorter wraps the plain model and takes over the table. Linking it to the header
			// lets clicks on the column header change the sort order.
			TableSorter sorter = new TableSorter(getJTable().getModel());
			getJTable().setModel(sorter);
			sorter.setTableHeader(getJTable().getTableHeader());
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(SwingConstants.CENTER);
			getJTable().getColumnModel().getColumn(0).setCellRenderer(renderer);
			
			layoutListTable();
		
			// Hidden first, so a view without a module, or whose module has no hardware type,
			// shows no header panel and the size methods leave it out. Only getHwType is checked
			// before the four values are read.
			jManufacturingPanel.setVisible(false);
		
			if ((module != null) && (module.getHwType() != null))
			{
				jManufacturingPanel.setVisible(true);
				
				// Values are shown as lowercase hex without padding. Example: 255 becomes "0xff",
				// and a negative int such as -1 becomes "0xffffffff".
				jHwTypeValue.setText(new StringBuffer("0x").append(Integer.toHexString(module.getHwType().getIntValue())).toString());
				jFlashTypeValue.setText(new StringBuffer("0x").append(Integer.toHexString(module.getFlashType().getIntValue())).toString());
				jPCBIdValue.setText(module.getPCBId().toString());
				jChassisIdValue.setText(module.getChassisId().toString());
				
			}
		
		}
			
		catch (Exception ex)
		{
			logger.warning(ex.toString());
			logger.throwing(this.getClass().getName(), "refresh", ex);
		}
	
	} // end refresh
	
    /**
     * Left empty; this view starts no monitoring.
     */
    public void stopMonitoring(String newNodeIdent) {}
	
} // end class InfoDSAPortList
