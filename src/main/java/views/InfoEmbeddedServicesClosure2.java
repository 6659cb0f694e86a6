/*
 * Supplies the cells of the embedded-services panel's active voice-mail port table, one row per
 * ActiveVoiceMailPort, deriving the values from the Call that each port references.
 * getAdditionalObjectToListen returns that Call as an additional object for the model. When the
 * Call references another call, it also registers refCallListener for that call with the panel's
 * monitor helper. When a referenced call changes, the listener finds each port call in
 * addObjToListen1 that points to it and passes an event for that port call to addListener, so the
 * port's row is updated.
 */
package views;

import data.DataObject;
import data.DataObjectEvent;
import data.DataObjectInterface;
import data.DataObjectListener;
import data.Identifier;
import data.basictypes.SwitchTime;
import data.objects.Call;
import data.objects.Switch;
import data.objects.VoiceMailInfo;

import prop.ViewsProp;

import views.util.SSATableModel;

final class InfoEmbeddedServicesClosure2 extends SSATableModel {
    private static final long serialVersionUID = 1L;
    
     final InfoEmbeddedServices panel;

     /** 
      * DataObjectListener for updating Call related to VoiceMailPort.
      */
     private DataObjectListener refCallListener = new DataObjectListener(){

         public void dataUpdated(DataObjectEvent evt) {
             // find VoiceMailPort which has changed Call
             Switch sw = panel.mainPane.getSession().getSw();
             // The scan covers every entry, so several port calls referencing the same call all
             // get an update. A failure on one entry is logged and the scan continues.
             for (int i = 0; i < addObjToListen1.length; i++){
                 try{
                     if (addObjToListen1[i] instanceof Call){
                         Call call = (Call)addObjToListen1[i];
                         Identifier pr = call.getReferencedCall();
                         if (pr != null){
                             Call refCall = (Call)sw.getReferencedObject(pr);
                             if (refCall == evt.getSource()){
                                 // The new event's source is the port's own call, not the changed
                                 // referenced call.
                                 addListener.dataUpdated(new DataObjectEvent(call)); // update call which references the changed call
                             }
                         }
                     }
                 }catch(Exception e){
                     InfoEmbeddedServices.logger.warning(e.toString());
                     InfoEmbeddedServices.logger.throwing(getClass().getName(),"dataUpdated-refCallListener",e); //$NON-NLS-1$
                 }
             }
         }
         public boolean updateChilds() { return(false);}
     };

     InfoEmbeddedServicesClosure2(InfoEmbeddedServices panel,
      String[] columnNames,
      boolean flag) {
        super(columnNames, flag);
        this.panel = panel;
    }

    /**
     * Returns null for a null row or a missing switch. Otherwise ca is the port's resolved Call,
     * or null when the port has none. Any exception, such as a failed row cast, is logged and the
     * value set so far is returned.
     */
    protected Object getColValue(Object rowData, int columnIndex) {
        Object value = null;
        Switch sw = panel.mainPane.getSession().getSw();
        if(rowData == null || sw == null){
            return(null);
        }
        try{
            VoiceMailInfo.ActiveVoiceMailPort avp = (VoiceMailInfo.ActiveVoiceMailPort) rowData;
            // access call for data
            Call ca = null;
            InfoEmbeddedServices.EmbeddedPortInfo info = null;
            if(avp.getCall() != null){
                ca = (Call)sw.getReferencedObject(avp.getCall());
            }

            switch (columnIndex) {
			case 0:
				if(ca != null)
					value = ca.getCallId();
				break;
			case 1:
				// Columns 1 to 6 each build a new EmbeddedPortInfo from ca, so nothing is cached
				// between cells.
				info = new InfoEmbeddedServices.EmbeddedPortInfo(ca);
				value = info.getServiceType();
				break;
			case 2:
				info = new InfoEmbeddedServices.EmbeddedPortInfo(ca);
				value = info.getName();
				break;
			case 3:
				info = new InfoEmbeddedServices.EmbeddedPortInfo(ca);
				value = info.getembeddedEnd().getEndStateText();
				break;
			case 4:
				info = new InfoEmbeddedServices.EmbeddedPortInfo(ca);
				// The duration is the panel's switchTime minus the embedded end's last
				// modification time, clamped at zero. For example, 10000 and 7000 give 3000, while
				// a modification time later than switchTime gives 0.
				if (panel.switchTime != null && info.getembeddedEnd() != null
						&& info.getembeddedEnd().getEndModificationTime() != null) {
					SwitchTime length = new SwitchTime(Math.max(panel.switchTime.getTime()
							- info.getembeddedEnd().getEndModificationTime().getTime(), 0L));
					value = length.toStringTime();
				}
				break;
			case 5:
				info = new InfoEmbeddedServices.EmbeddedPortInfo(ca);
				// Shows the InfoEmbeddedServices.22 text when the embedded end is the call's
				// I-end, and the .23 text otherwise.
				value = (info.getembeddedEnd() == ca.getIEnd()) ? ViewsProp.getString("InfoEmbeddedServices.22") : ViewsProp
						.getString("InfoEmbeddedServices.23");
				break;
			case 6:
				info = new InfoEmbeddedServices.EmbeddedPortInfo(ca);
				if (info.getOtherEnd() != null) {
					// The boolean tells getEndInformations whether the other end is the call's
					// I-end.
					value = ca.getEndInformations(panel.mainPane.getSession().getSw(), info.otherEnd == ca.getIEnd());
				}
				break;
			default:
				// An unexpected column index is logged as a warning, and the cell stays null.
				InfoEmbeddedServices.logger.warning("Unknown column index");
				break;
        }
        }catch(Exception e){
            InfoEmbeddedServices.logger.throwing(getClass().getName(),"getColValue",e); //$NON-NLS-1$
        }
        return(value);
    }

    public boolean updateChilds() {
        return(false);
    }

    /**
     * Returns the port's Call, or null when the element, its call identifier or the lookup is
     * null. Each call also registers refCallListener for the Call's referenced call, whenever that
     * reference is set.
     */
    protected DataObjectInterface getAdditionalObjectToListen(DataObject element) {
         DataObjectInterface obj = null;
         if(element != null){
             Identifier id = ((VoiceMailInfo.ActiveVoiceMailPort)element).getCall();
             if(id != null){
                 obj = (DataObjectInterface) panel.mainPane.getSession().getSw().getReferencedObject(id);
                 if(obj instanceof Call){
                     Call call = (Call)obj;
                     id = call.getReferencedCall();
                     if(id != null){
                         panel.monitorHelper.setMonitor(id,refCallListener);
                     }
                 }
             }
         }
         return(obj);
    }
}
