/*
 * Supplies cell values for a read-only, four-column table whose rows are trunk channel or trunk
 * group entries. It also chooses what each row listens to. For a channel row it listens to the
 * channel first and then to the channel's active call. If that call references another call, the
 * shared RefCallListener monitors the referenced call and reports its changes back as updates of
 * the active call. Updates reach the page's handler only when the page is not in pause mode.
 */
package views.util;

import data.DataObject;
import data.DataObjectEvent;
import data.DataObjectInterface;
import data.DataObjectListener;
import data.Identifier;
import data.objects.Call;
import data.objects.TrunkChannel;
import data.objects.TrunkChannelList;
import data.objects.TrunkGroup;
import data.objects.TrunkGroupList;

import prop.ViewsProp;

final class TrunkTestPageClosure2 extends SSATableModel
{

	private static final long serialVersionUID = -7648299315873699628L;

	/**
	 * One instance serves all rows. getSecondAdditionalObjectToListen hands it to the page's
	 * monitor helper for each referenced call it finds.
	 */
	private DataObjectListener refCallListener;
	
	

	final TrunkTestPage page;
	
	TrunkTestPageClosure2(TrunkTestPage testPage, String columnNames[], boolean flag)
    {
        super(columnNames, flag);
        
        page=testPage;
        refCallListener = new RefCallListener(this);
    }

    protected Object getColValue(Object data, int selectedCol)
    {
        Object colVal = null;

        try
        {
            TrunkGroup tg = null;
            TrunkChannel tc = null;
            Call activeCall = null;

            // For data that is neither entry type, both tc and tg stay null. Column 0 then shows
            // "-1" and the other columns show "".
            if(data instanceof TrunkChannelList.TrunkChannelEntry )
            {
                TrunkChannelList.TrunkChannelEntry infoItem = (TrunkChannelList.TrunkChannelEntry)data;

                tc = (TrunkChannel)infoItem.getTrunkChannel();
            }
            else if(data instanceof TrunkGroupList.TrunkGroupEntry )
            {
                TrunkGroupList.TrunkGroupEntry infoItem = (TrunkGroupList.TrunkGroupEntry)data;

                tg = (TrunkGroup)infoItem.getTrunkGroup();
            }
            
            // select active call according to selected object
            if(tc != null )
            {
                if(tc.getActiveCall() != null )
                {
                    activeCall = (Call)page.sw.getReferencedObject(tc.getActiveCall());
                }
            }

            // Without a channel the index is -1, which the Tn column prints as a number.
            int rowindex = (tc != null) ? (int)tc.getIndex() : -1;
            
            switch(selectedCol)
            {
            case 0: // Tn
                // A group row shows a fixed localized label. A channel with index 42 shows "42",
                // and an index of 1000 or more shows a different localized label.
                if(tc == null && tg != null )
                {
                    colVal = ViewsProp.getString("InfoDigitalTrunk.110");
                }
                else if(rowindex < 1000)
                {
                    colVal = (new StringBuffer()).append(rowindex).toString();
                }
                else
                {
                    colVal = ViewsProp.getString("InfoDigitalTrunk.18");
                }
                break;
                
            case 1: // Call ID   	
                colVal  = "";

                // The value stays "" when the channel has no active call reference or the lookup
                // returned null.
                if(activeCall != null )
                {
                    colVal = activeCall.getCallId();
                }
                break;

            case 2: // Channel Status
                colVal  = "";

                // The channel's state takes priority. The group's state is used only when there is
                // no channel with a state.
                if(tc != null && tc.getAdminState() != null )
                {
                    colVal = tc.getAdminState().toLocalizedString();
                }
                else if(tg  != null && tg.getAdminState() != null )
                {
                    colVal = tg.getAdminState().toLocalizedString();
                }
                break;
                
            case 3: // Test
                colVal  = "";

                if(tc != null && tc.getLoopBackStatus() != null )
                {
                	colVal = tc.getLoopBackStatus().toLocalizedString();
                }
                else if(tg  != null && tg.getLoopBackStatus() != null )
                {
                	colVal = tg.getLoopBackStatus().toLocalizedString();
                	
                	// For a group row, the loop-back source goes on a second line, giving
                	// "status\nsource".
                	if(tg.getLoopBackSource() != null ) 
                		colVal = ((String)colVal).concat(new StringBuffer("\n").append(tg.getLoopBackSource().toLocalizedString()).toString());
                }
                break;

            }
        }
        catch (Exception e)
        {
            // The exception is logged only through throwing(). The method then returns whatever
            // colVal held when the exception was thrown, which may be null or "".
            TrunkTestPage.logger.throwing(this.getClass().getName(), "getColValue", e);
        }
        
        return colVal;
    }

    public boolean isCellEditable(int row, int col)
    {
        return false;
    }

    public boolean updateChilds()
    {
    	return false;
    }

    public void dataUpdated(DataObjectEvent e)
    {
    	// Events from every listened object arrive here, including those RefCallListener forwards.
    	// They are dropped while the page is paused.
    	if(!page.pauseMode)
    	{
    		page.HandleUpdate(e.getSource());
    	}
    }

    /*
     * Does nothing.
     */
    protected void afterUpdateRow(DataObject dataObject)
    {

    }

    /**
     * This gives the row's first extra listen target: the channel for a channel entry and the
     * group for a group entry. For any other type it returns null.
     */
    protected DataObjectInterface getAdditionalObjectToListen(DataObject data)
    {
        DataObjectInterface obj = null;
        if(data instanceof TrunkChannelList.TrunkChannelEntry )
        {
            obj = ((TrunkChannelList.TrunkChannelEntry)data).getTrunkChannel();
            
        }
        else if(data instanceof TrunkGroupList.TrunkGroupEntry )
        {
        	obj = ((TrunkGroupList.TrunkGroupEntry)data).getTrunkGroup();
        }
        return obj;
    }

    /**
     * Only channel entries with an active call get a second target. That target is the active
     * call's resolved object, returned whether or not it is a Call. Each time the chain resolves
     * to a Call with a referenced call, that reference is registered with the monitor helper under
     * refCallListener.
     */
    protected DataObjectInterface getSecondAdditionalObjectToListen(DataObject data)
    {
        DataObjectInterface obj=null;
    	if(data != null && data instanceof TrunkChannelList.TrunkChannelEntry )
    	{
    		TrunkChannel tc = ((TrunkChannelList.TrunkChannelEntry)data).getTrunkChannel();
    		if(tc != null )
    		{
        		Identifier ref = ((TrunkChannel)tc).getActiveCall();
        		if( ref != null )
        		{
            		obj = (DataObjectInterface)page.sw.getReferencedObject(ref);
            		if(obj instanceof Call )
            		{
            		    Call call = (Call)obj;
            		    Identifier id = call.getReferencedCall();
            		    if(id != null )
            		    {
    	             	   page.monitorHelper.setMonitor(id, refCallListener);    // add call to monitoring
            		    }
            		}
        		}
    		}
    	}
        return obj;
    }

	protected boolean updateChildsForAdditionalListener() {
	    return false;
	}

}
