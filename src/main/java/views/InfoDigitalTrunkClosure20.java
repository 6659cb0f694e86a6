/*
 * Runnable that sends an admin state change request: the id and the CardinalCommand are passed
 * together to the session's executeCommand, with progress shown on the owner's status bar. A
 * communication failure is logged as a warning with its message and is not rethrown, so the caller
 * gets no failure signal.
 */
package views;

import comm.SSACommException;

import data.Identifier;
import data.objects.CardinalCommand;

final class InfoDigitalTrunkClosure20 
	implements Runnable
{
    final InfoDigitalTrunk owner;
    private final Identifier id;
    private final CardinalCommand cmd;
    
    InfoDigitalTrunkClosure20(InfoDigitalTrunk aTrunk, Identifier aId, CardinalCommand aCmd)
    {
    	super();
        owner = aTrunk;
        id = aId;
        cmd = aCmd;
    }

    public void run()
    {
        try
        {
            owner.mainPane.getSession().executeCommand(id, cmd, owner.mainPane.getStatusProgressBar(), 50);
        }
        catch(SSACommException ex)
        {
            InfoDigitalTrunk.logger.warning(new StringBuffer()
            		.append("Can't execute AdminStateChangeRequest: ")
            		.append(ex.getMessage())
                    .toString());
        }
    }
}
