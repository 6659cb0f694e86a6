/*
 * Watches calls that other calls refer to, and reports a change in one of them as a change of the
 * call that refers to it. On each update it scans the table model's second set of listened objects
 * for Calls whose referenced call resolves to the event's source, then passes a new event for each
 * such Call to the model's second listener.
 */
package views.util;

import data.DataObjectEvent;
import data.DataObjectListener;
import data.Identifier;
import data.objects.Call;

final class RefCallListener implements DataObjectListener
{


     final TrunkTestPageClosure2 tableModel;

     RefCallListener(TrunkTestPageClosure2 testTableModel)
    {
        tableModel =testTableModel;
    }

    public void dataUpdated(DataObjectEvent dataobjectevent)
    {
      for(int i=0;i<tableModel.addObjToListen2.length;i++)
      {
    	  try
    	  {
		      // Any entry that is not a Call is skipped. Each entry has its own try block, so a
		      // failure on one entry is logged and the scan goes on.
		      if (tableModel.addObjToListen2[i] instanceof Call )
		      {
				Call call1 = (Call)tableModel.addObjToListen2[i];
				
				Identifier id = call1.getReferencedCall();
				if(id != null ) 
				{
				    Call refCall = (Call)tableModel.page.sw.getReferencedObject(id);
				    // This compares object references. It matches only when the resolved object is
				    // the same instance that fired the event.
				    if( refCall == dataobjectevent.getSource() ) {
				    	tableModel.secondAddListener.dataUpdated(new DataObjectEvent(call1));
				    }
				}
		      }
    	  }
    	  catch(Exception e)
    	  {
    		  TrunkTestPage.logger.warning(e.toString());
    		  TrunkTestPage.logger.throwing(this.getClass().getName(), "dataUpdated-refCallListener", e);
    	  }
      }
      
    }

    public boolean updateChilds()
    {
        return false;
    }
}
