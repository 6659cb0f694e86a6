/*
 * Table model for the digital trunk view: each row is a trunk channel entry, and getColValue turns
 * it into ten columns after resolving the channel's active call through the session's switch.
 * getCallEndWithTrunk decides which end of that call the channel sits on. The state, time, line
 * number, end information and direction columns all depend on that choice. Besides the channel
 * itself, the model listens to the channel's active call and, through refCallListener, to the call
 * that call references, re-raising that call's updates as updates of the active call. After each
 * row update, the channel's trunk group is handed to the owning view.
 */
package views;

import data.DataObject;
import data.DataObjectEvent;
import data.DataObjectInterface;
import data.DataObjectListener;
import data.Identifier;
import data.enums.SSIEnum;
import data.objects.Call;
import data.objects.CallEnd;
import data.objects.Switch;
import data.objects.TrunkChannel;
import data.objects.TrunkChannelList;
import data.objects.TrunkGroup;

import prop.ViewsProp;

import views.util.SSATableModel;

final class InfoDigitalTrunkClosure extends SSATableModel {
    
	private static final long serialVersionUID = -7648299315873699628L;
    /**
     * A single instance serves every row and is set as monitor on each referenced call found in
     * getSecondAdditionalObjectToListen, so on an event it must search addObjToListen2 to find
     * which active call the update belongs to.
     */
    private DataObjectListener refCallListener;
    
    InfoDigitalTrunkClosure(InfoDigitalTrunk aTrunk, 
    		String[] aColumnNames, boolean aStatic)
    {
        super(aColumnNames, aStatic);
        owner = aTrunk;
        // forwards updates of a referenced call as an update of the call that references it
        refCallListener = new DataObjectListener()
        {
            // Scans every second-level listened object. For each Call whose referenced call
            // resolves to the very instance that raised the event, it passes a new event with that
            // Call as source to secondAddListener, so the row showing the active call refreshes.
            // The comparison is by identity (==), so it relies on getReferencedObject returning
            // the same object the event came from.
            public void dataUpdated(DataObjectEvent dataobjectevent)
            {
                Switch lSwitch = owner.mainPane.getSession().getSw();
                for(int i = 0; i < addObjToListen2.length; i++)
                    try
                    {
                        if(addObjToListen2[i] instanceof Call)
                        {
                            Call lCall = (Call)addObjToListen2[i];
                            Identifier lRefId = lCall.getReferencedCall();
                            if(lRefId != null)
                            {
                                Call lRefCall = (Call)lSwitch.getReferencedObject(lRefId);
                                if(lRefCall == dataobjectevent.getSource())
                                    secondAddListener.dataUpdated(new DataObjectEvent(lCall));
                            }
                        }
                    }
                    catch(Exception e)
                    {
                        InfoDigitalTrunk.logger.warning(e.toString());
                        InfoDigitalTrunk.logger.throwing(getClass().getName(), "dataUpdated-refCallListener", e);
                    }
            }

            public boolean updateChilds()
            {
                return false;
            }
        };
    }

    /**
     * Rows are TrunkChannelList.TrunkChannelEntry objects, and a row without a channel yields null
     * in every column. The active call, when the channel has one, is resolved once up front and
     * shared by all column cases. Any exception, including a cast failure on an unexpected row
     * type, is only logged, and the method returns whatever lRes held at that point.
     */
    protected Object getColValue(Object aEntry, int aCol)
    {
        Object lRes = null;
        Call lCall = null;
        CallEnd lEnd = null;
        try
        {
            Switch lSwitch = owner.mainPane.getSession().getSw();
            TrunkChannelList.TrunkChannelEntry lEntry = (TrunkChannelList.TrunkChannelEntry) aEntry;
            TrunkChannel lChannel = lEntry.getTrunkChannel();
            if(lChannel != null)
            {
                if(lChannel.getActiveCall() != null)
                    lCall = (Call)lSwitch.getReferencedObject(lChannel.getActiveCall());                
                switch(aCol)
                {
                case 0: // channel number
                {
                	// Example: index 7 gives "7"; index 1000 or above gives the localized text for
                	// InfoDigitalTrunk.18 instead of a number.
                	if(lChannel.getIndex() < 1000)
                		lRes = new StringBuffer().append(lChannel.getIndex()).toString();
                	else
                		lRes = ViewsProp.getString("InfoDigitalTrunk.18");
                    break;
                }
                
                case 1: // signalling type
                    // The R2 signalling type takes precedence; the service type is shown only when
                    // no R2 type is set, and the cell is null if neither is set.
                    if(lChannel.getR2SignallingType() != null)
                        lRes = lChannel.getR2SignallingType().toLocalizedString();
                    else if(lChannel.getServiceType() != null)
                        lRes = lChannel.getServiceType().toLocalizedString();
                    break;

                case 2: // admin state
                    if(lChannel.getAdminState() != null)
                        lRes = lChannel.getAdminState().toLocalizedString();
                    break;

                case 3: // call id
                    if(lCall != null){
                        lRes = lCall.getCallId();
                        InfoDigitalTrunk.logger.fine(new StringBuffer()
                        		.append(ViewsProp.getString("InfoDigitalTrunk.19"))
                        		.append(lRes).toString());
                    }
                    // Runs each time this column is evaluated, with or without an active call.
                    owner.fireButtonStateChanged();
                    break;

                case 4: // end state
                    // When the owner's overload flag is set, the call end lookup is skipped: a
                    // channel with an active call shows the fixed text InfoDigitalTrunk.106, and
                    // one without shows its idle channel state. Otherwise the end state of the
                    // matching call end is shown, or the idle state when there is no call.
                    if(!owner.overload)
                    {
                        lEnd = getCallEndWithTrunk(lCall, lChannel, lSwitch);
                        if(lEnd != null)
                            lRes = lEnd.getEndStateText();
                        else
                            lRes = SSIEnum.toLocalizedString(lChannel.getIdleChannelState());
                    }
                    else if(lChannel.getActiveCall() != null)
                        lRes = ViewsProp.getString("InfoDigitalTrunk.106");
                    else
                        lRes = SSIEnum.toLocalizedString(lChannel.getIdleChannelState());
                    break;

                case 5: // time of last change
                    // Not guarded by the overload flag. With a call, the time comes from the
                    // matching end; without one, getCallEndWithTrunk returns null and the
                    // channel's idle entry time is used.
                    lEnd = getCallEndWithTrunk(lCall, lChannel, lSwitch);
                    if(lEnd != null)
                        lRes = lEnd.getModificationTime(lSwitch);
                    else
                        lRes = lChannel.getIdleEntryTimeComplete(lSwitch);
                    break;

                case 6: // DDI
                    if((lCall != null) && lCall.getDdi() != null)
                        lRes = lCall.getDdi();
                    break;

                case 7: // line number
                {
                    if(lCall != null)
                    {
                        lEnd = getCallEndWithTrunk(lCall, lChannel, lSwitch);
                        if(lEnd == lCall.getIEnd())
                        {
                            String lCaller = lCall.getCallerText();
                            if(lCaller.length() > 0)
                                lRes = lCaller;
                            else
                                lRes =  ViewsProp.getString("InfoDigitalTrunk.20"); 
                        }
                        else if(lCall.getDigitsToCO() != null)
                            lRes = lCall.getDigitsToCO();
                    }
                    break;
                }

                case 8: // end informations
                {
                    if(lCall != null)
                    {
                        lEnd = getCallEndWithTrunk(lCall, lChannel, lSwitch);
                        lRes = lCall.getEndInformations(lSwitch, (lEnd != lCall.getIEnd()));
                    }
                    break;
                }

                case 9: // direction
                    if(lCall != null)
                    {
                        lEnd = getCallEndWithTrunk(lCall, lChannel, lSwitch);
                        if(lEnd == lCall.getIEnd())
                            lRes = ViewsProp.getString("InfoDigitalTrunk.21");
                        else
                            lRes = ViewsProp.getString("InfoDigitalTrunk.22");
                    }
                    break;
                } 
            }
        }
        catch(Exception ex)
        {
            InfoDigitalTrunk.logger.throwing(getClass().getName(), "getColValue", ex);
        }
        return lRes;
    }

    private CallEnd getCallEndWithTrunk(Call aCall, TrunkChannel aChannel, Switch lSwitch) 
    {
        CallEnd lEnd = null;
        if(aCall != null)
        {
        	// indexes from 1000 on stand for the whole trunk group
        	if(aChannel.getIndex() < 1000)
        		lEnd = aCall.isPartOfIEnd(aChannel, lSwitch);
        	else
        		lEnd = aCall.isPartOfIEnd(owner.tGroup, lSwitch);
        
            if(lEnd == null)
                lEnd = aCall.getREnd();
        }
        return lEnd;
    }

    public boolean updateChilds()
    {
        return false;
    }

    /**
     * Refreshes the owner's trunk group data with the channel's group after every row update; rows
     * without a channel or group skip this. The cast assumes every row is a trunk channel entry.
     */
    protected void afterUpdateRow(DataObject aDO)
    {
        TrunkChannelList.TrunkChannelEntry lEntry = (TrunkChannelList.TrunkChannelEntry) aDO;
        TrunkChannel lChannel = lEntry.getTrunkChannel();
        if(lChannel != null)
        {
            TrunkGroup lGroup = lChannel.getTrunkGroup();
            if(lGroup != null)
                owner.setTrunkGroupData(new DataObjectEvent(lGroup));
        }
    }

    /**
     * Makes the row listen to its channel, so changes to channel state update the row; a null
     * entry gives null.
     */
    protected DataObjectInterface getAdditionalObjectToListen(DataObject aEntry)
    {
        DataObjectInterface lObj = null;
        if(aEntry != null)
            lObj = ((TrunkChannelList.TrunkChannelEntry) aEntry).getTrunkChannel();
        return lObj;
    }

    /**
     * Returns the channel's active call resolved on the switch, or null when the entry, channel or
     * active call is missing. As a side effect, when that call references another call,
     * refCallListener is set as monitor on the referenced one, so its updates also reach this row.
     * A resolved object that is not a Call is still returned, only without that monitor.
     */
    protected DataObjectInterface getSecondAdditionalObjectToListen(DataObject aEntry)
    {
        DataObjectInterface lObj = null;
        if(aEntry != null)
        {
            TrunkChannelList.TrunkChannelEntry lEntry = (TrunkChannelList.TrunkChannelEntry) aEntry;
            TrunkChannel lChannel = lEntry.getTrunkChannel();
            if(lChannel != null)
            {
                Identifier lActiveCall = lChannel.getActiveCall();
                if(lActiveCall != null)
                {
                    lObj = (DataObjectInterface)owner.mainPane.getSession().getSw().getReferencedObject(lActiveCall);
                    if(lObj instanceof Call)
                    {
                        Call lCall = (Call)lObj;
                        Identifier lRefId = lCall.getReferencedCall();
                        if(lRefId != null)
                            owner.monitorHelper.setMonitor(lRefId, refCallListener);
                    }
                }
            }
        }
        return lObj;
    }

    protected boolean updateChildsForAdditionalListener()
    {
        return false;
    }

	/**
	 * Set in the constructor. It supplies the session's switch, the monitor helper, the overload
	 * flag, the trunk group and the button state updates used throughout the model.
	 */
	final InfoDigitalTrunk owner;

}
