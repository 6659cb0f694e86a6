/*
 * Lists trunks with their alarm state in a sortable table. refresh builds the rows from the
 * switch's port groups: one row per trunk group for digital and VoIP groups, one row per channel
 * for the others. It then registers the panel as a listener on the switch's alarm table. The
 * model's getColValue derives each cell from the row object and the alarm table, and dataUpdated
 * re-reads the two alarm columns when alarms change. stopMonitoring removes the listener, and a
 * click on a row builds an identifier from the row's port group and opens the matching trunk-alarm
 * node.
 */
package views;

import comm.SSACommException;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.objects.PortGroup;
import data.objects.Switch;
import data.objects.TrunkChannel;
import data.objects.TrunkChannelList;
import data.objects.TrunkGroup;

import java.awt.Component;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.ViewsProp;

import util.SSAColor;

import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * This class represents the panel that shows all alarms of type TRUNKS.
 */
public class InfoAlarmTrunkList extends InfoList implements DataObjectListener
{
  private static final long serialVersionUID = -370013200971913409L;

  static Logger logger = Logger.getLogger(InfoAlarmTrunkList.class.getName());
  
  /**
   * Column indexes into columnNames and the table's column model. getColValue switches on them and
   * dataUpdated refreshes ACTIVE and ALARM_COUNT by them, so they must stay in step with the order
   * of columnNames.
   */
  private static final int ACTIVE     = 0;
  private static final int LINE       = 1;
  private static final int MODULE     = 2;
  private static final int PORT       = 3;
  private static final int ALARM_COUNT= 4;
  

  /**
   * This is the cell renderer for the entry icon.
   */
  public static class AlarmListTableCellRendererIcon extends DefaultTableCellRenderer
  {
    private static final long serialVersionUID = 4815623819406988544L;
    /**
     * Loaded once per renderer from the application's image resources; it is shown for any
     * non-null cell value.
     */
    private Icon selMarker;

    final InfoAlarmTrunkList trunkList;
    
    public AlarmListTableCellRendererIcon(InfoAlarmTrunkList list)
    {
      super();
      trunkList = list;
      
      selMarker = new ImageIcon(main.SSAViewer.class.getResource("/images/exclamation.gif"));
    }

    /**
     * Serves the ACTIVE column, where getColValue yields a non-null string only when the row has
     * at least one alarm. The icon therefore marks trunks with alarms, and a null value clears it.
     * The renderer returns itself, so it resets alignment, background, border and icon on every
     * call. The first row gets a one-pixel white top border and all other rows none.
     */
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int col)
    {
      
      this.setHorizontalAlignment(CENTER);
      setBackground(SSAColor.DARK_BLUE);
        
      if (row==0)
        setBorder(BorderFactory.createMatteBorder(1,0,0,0,SSAColor.WHITE));
      else
        setBorder(BorderFactory.createEmptyBorder());
      
      if (value != null)
      {
        setIcon(selMarker);
      }
      else
      {
        setIcon(null);
      }
      logger.finest("Row: "+ row + ", Col: " + col);
      return this;
    }
  }

  
  /**
   * The first header is a blank so the narrow icon column has no title; the other four come from
   * ViewsProp.
   */
  private String[] columnNames =  {" ",
                                   ViewsProp.getString("InfoAlarmTrunkList.3"),
                                   ViewsProp.getString("InfoAlarmTrunkList.4"),
                                   ViewsProp.getString("InfoAlarmTrunkList.5"),
                                   ViewsProp.getString("InfoAlarmTrunkList.6")};
  
  private SSATableModel model = new SSATableModel(columnNames, false) {
    private static final long serialVersionUID = 3940974280780044988L;

    // Each row object is a TrunkGroup or a TrunkChannel as put in by refresh; any other object
    // gives null in every column. An exception is logged and the cell returns whatever value was
    // set before it, usually null.
    protected Object getColValue(Object trunk,int columnIndex)
    {
      Switch sw = mainPane.getSession().getSw();
      Object value = null;
      TrunkGroup tGroup = null;
      TrunkChannel tChannel = null;
      PortGroup pGroup = null;
      Vector alarmIDs = null;
      try {
        if(trunk instanceof TrunkGroup)
          tGroup = (TrunkGroup)trunk;
        else if(trunk instanceof TrunkChannel) 
          tChannel=(TrunkChannel)trunk;
        
        switch (columnIndex)
        {
          // With a null alarm table, count stays 0 and the cell is null. With, say, two alarms for
          // the trunk, the cell gets the ViewsProp text, which the icon renderer turns into the
          // marker.
          case ACTIVE:
            // find out which trunks are active
            alarmIDs = new Vector();
            int count = 0;
            if(tGroup != null)
            {
              if(sw.getAlarms() != null ) 
              {
                alarmIDs = sw.getAlarms().getAlarmsForTrunk(tGroup);
                count = alarmIDs.size();
              }
            }
            else if(tChannel != null){
              if(sw.getAlarms() != null ) 
                {
                  alarmIDs = sw.getAlarms().getAlarmsForTrunk(tChannel);
                  count = alarmIDs.size();
                }
            }
            
            if(count > 0) 
              value = ViewsProp.getString("InfoAlarmTrunkList.14");
            else
              value = null;
            break;
          case LINE:
            if(tGroup != null)
              value = tGroup.getNumber();
            else if(tChannel != null)
              value = tChannel.getNumber();
            break;
          // Port groups with a VoIP group show its trunk-type text instead of the module slot
          // address. A trunk whose parent port group is null leaves the cell null.
          case MODULE:
            if(tGroup != null)
              pGroup = tGroup.getParentPortGroup();
            else if(tChannel != null) 
              pGroup = tChannel.getParentPortGroup();
            if(pGroup != null)
            {
          	  if(pGroup.getVoipGroup() != null)
          		  value = pGroup.getVoipGroup().getTrunkTypeText();
          	  else
          		  value = pGroup.getModuleSlotAddress();
            }
            break;
          // A group under a VoIP port group shows the slot address in this column instead of its
          // port number. A channel shows its index as a string, so index 3 gives "3".
          case PORT:
            if(tGroup != null)
            {
              pGroup = tGroup.getParentPortGroup();
              if(pGroup.getVoipGroup() != null)
                  value = pGroup.getModuleSlotAddress();
              else
                  value = tGroup.getPortNumber();
            }
            else if(tChannel != null)
              value = new StringBuffer().append(tChannel.getIndex()).toString();
            break;
          // With a null alarm table the cell stays null rather than showing 0; otherwise the size
          // of the trunk's alarm list is shown as text.
          case ALARM_COUNT:
            alarmIDs =  new Vector();
            if(tGroup != null)
            {
              if(sw.getAlarms() != null ) 
              {
                alarmIDs = sw.getAlarms().getAlarmsForTrunk(tGroup);
                value = new StringBuffer().append(alarmIDs.size()).toString();
              }
            }
            else if(tChannel != null){
              if(sw.getAlarms() != null ) 
                {
                  alarmIDs = sw.getAlarms().getAlarmsForTrunk(tChannel);
                  value = new StringBuffer().append(alarmIDs.size()).toString();
                }
            }
            break;
            
        } // end switch
      }
      catch (Exception e)
      {
        logger.throwing(getClass().getName(), "getColValue", e);
      }
      return value;
    }
  }; // end class TableModel
    
  
  /**
   * Wraps the model in a TableSorter tied to the table header, and tells the model which table
   * shows it. The ACTIVE column gets the icon renderer, no resizing and a width of at most 20
   * pixels. The other four columns get centred default renderers. A failure during setup is logged
   * and leaves the columns as far as they were configured.
   */
  public InfoAlarmTrunkList(Hashtable params)
  {
    super(params);
    CSH.setHelpIDString(this,"alarms.trunk_alarms_selection");
    
    try {
      TableSorter sorter = new TableSorter(model);
      this.getJTable().setModel(sorter);
      sorter.setTableHeader(this.getJTable().getTableHeader());
      model.setShowingTable(this.getJTable());
    
    
    /*
     * setup ActiveRenderer
     */
    getJTable().getColumnModel().getColumn(ACTIVE).setCellRenderer(new AlarmListTableCellRendererIcon(this));
    getJTable().getColumnModel().getColumn(ACTIVE).setResizable(false);
    getJTable().getColumnModel().getColumn(ACTIVE).setMaxWidth(20);
    
    
    // center all columns
     int[] cols = { LINE,MODULE,PORT,ALARM_COUNT }; 
     for(int i= 0; i< cols.length; i++)
     {
       DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
       renderer.setHorizontalAlignment(SwingConstants.CENTER);
       getJTable().getColumnModel().getColumn(cols[i]).setCellRenderer(renderer );
     }
    } catch (Exception e)
    {
      logger.warning(e.toString());
      logger.throwing(getClass().getName(), "InfoAlarmTrunkList", e);
    }
  }

  /**
   * Handles a mouseclick on one of the configuration table cells
   */
  protected void handleMouseClicked()
  {
    TrunkGroup tGroup = null;
    TrunkChannel tChannel = null;
    PortGroup pGroup = null;
    Identifier tGroupID = null;
    try 
    {
      // The node identifier depends on the kind of port group. For a digital port group with index
      // 5 and trunk group index 2 the path is {0,5,7,2,0}. For a VoIP port group it is {0,5,6}.
      // Otherwise, for a channel with index 3, it is {0,5,6,14,3,0}.
      int row = getJTable().getSelectedRow();
      if (row != -1)
      {
        // Column -1 is used here to get the row's TrunkGroup or TrunkChannel, which the instanceof
        // checks below expect.
        Object trunk = getJTable().getValueAt(row, -1);
        if(trunk instanceof TrunkGroup)
        {
          tGroup = (TrunkGroup) trunk;
          pGroup = tGroup.getParentPortGroup();
        }
        else if(trunk instanceof TrunkChannel)
        {
          tChannel = (TrunkChannel) trunk;
          pGroup = tChannel.getParentPortGroup();
        }
        
        if(pGroup != null)
        {
          if(pGroup.isDigitalTrunkGroup())
          {
            if(tGroup != null) 
            {
              tGroupID = new Identifier(new int[] {0,
                                                 pGroup.getIndex(),
                                                 7,
                                                 tGroup.getIndex(),
                                                 0 } );
            }
          }
          else if (pGroup.isVoipTrunkGroup())
          {
            tGroupID = new Identifier(new int[] {0,
                                                 pGroup.getIndex(),
                                                 6 } );            
          }
          else 
          {
            if(tChannel != null)
            {
              tGroupID = new Identifier(new int[] {0,
                  pGroup.getIndex(),
                  6,
                  14,
                  tChannel.getIndex(),
                  0} );
            }
          }
          // Expands the TrunksAlarms node, then navigates to the node named TrunkAlarm_ followed
          // by the identifier's text.
          mainPane.expand("TrunksAlarms");
          mainPane.navigateTo("TrunkAlarm_" + tGroupID.toString());
        }
      }
    } 
    catch (Exception e)
    {
      logger.warning(e.toString());
      logger.throwing(getClass().getName(), "handleMouseClicked", e);
    }
  }

  
  public String getTitle()
  {
    return ViewsProp.getString("InfoAlarmTrunkList.2");
  }

  public boolean updateChilds()
  {
    return true;
  }

  /**
   * Loads nothing; refresh builds the rows from switch data the session already holds.
   */
  public void loadInitialData(boolean reload) throws SSACommException
  {
  }

  /**
   * With a null or zero trunk count only the hint text changes, and the scroll pane and rows are
   * left as they were.
   */
  public void refresh()
  {
    Session session = mainPane.getSession();
    Switch sw = session.getSw();

    try {
      Cardinal trunkCount = sw.getTotalTrunks();
      if (trunkCount != null && trunkCount.getIntValue() > 0)
      {
        getJHintLabel().setText(ViewsProp.getString("InfoAlarmTrunkList.0"));
        getJScrollPane().setVisible(true);

        if(sw.getPortGroups() != null)
        {
          // Rows are keyed 0, 1, 2 in the order of the line-ID sorted trunk groups. A digital
          // group followed by an analog group with two channels becomes keys 0, 1 and 2. Groups of
          // other kinds with no channel info add no row.
          Collection trunkGroupList = sw.getPortGroups().getTrunkGroupsSortedByLineID().values();
          SortedDataObjectList  sortedList = new SortedDataObjectList();

          int ikey =0;
          for( Iterator iter = trunkGroupList.iterator(); iter.hasNext(); )
          {
            TrunkGroup tGroup = (TrunkGroup)iter.next();
            PortGroup pGroup = tGroup.getParentPortGroup();
            // for digital trunks show only the groups
            if(pGroup.isDigitalTrunkGroup())
            {
              sortedList.put(ikey,tGroup); 
              ikey++;
            }
            else if (pGroup.isVoipTrunkGroup())
            {
              sortedList.put(ikey,tGroup); 
              ikey++;
            }
            // for all other trunks show the channels 
            else if (tGroup.getChannelInfos() != null) 
            {
              // Channels follow the order of the channel table's values; entries whose channel is
              // null add no row and use no key.
              TrunkChannelList.TrunkChannelEntry[] tcEntry = 
                (TrunkChannelList.TrunkChannelEntry[]) tGroup.getChannelInfos().values().toArray(new TrunkChannelList.TrunkChannelEntry[0]);
              for(int i=0;i<tcEntry.length;i++)
              {
                TrunkChannel tChannel = tcEntry[i].getTrunkChannel();
                if(tChannel != null) 
                {
                  sortedList.put(ikey,tChannel); 
                  ikey++;
                }
              }
            }
          }
          // The rows are set before the panel registers for alarm changes, and layoutListTable
          // runs even when the port groups are null.
          model.updateData(sortedList);
          if(session.getSw().getAlarms() != null) 
            session.getSw().getAlarms().addDataObjectListener(this);
        }
        layoutListTable();
      }
      else
      {
        getJHintLabel().setText(ViewsProp.getString("InfoAlarmTrunkList.11"));
      }
    }
    catch (Exception e)
    {
      logger.warning(e.toString());
      logger.throwing(getClass().getName(), "refresh", e);
    }
  }

  /**
   * The node identifier is not used; the panel only stops listening so dataUpdated no longer fires
   * for it.
   */
  public void stopMonitoring(String newNodeIdent)
  {
    Session session = mainPane.getSession();
    if(session.getSw().getAlarms() != null) 
      session.getSw().getAlarms().removeDataObjectListener(this);
  }

  /**
   * Only the two columns derived from alarms are re-read; the trunk rows themselves change only
   * through refresh.
   */
  public void dataUpdated(DataObjectEvent e) {
    model.refreshColumn(ALARM_COUNT);
    model.refreshColumn(ACTIVE);
  }

 }
