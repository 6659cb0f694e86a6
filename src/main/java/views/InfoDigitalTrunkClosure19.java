/*
 * Runnable that executes the inject-error request identified by id through the owner's session,
 * showing progress on the status bar. An SSACommException is logged as a warning with its message
 * and is not rethrown.
 */
package views;

import comm.SSACommException;

import data.Identifier;

final class InfoDigitalTrunkClosure19 
	implements Runnable
{
	final InfoDigitalTrunk owner;
	
	InfoDigitalTrunkClosure19(InfoDigitalTrunk aTrunk, Identifier aId)
    {
        super();
        owner = aTrunk;
        id = aId;
    }

    public void run()
    {
        try
        {
            owner.mainPane.getSession().executeCommand(id, owner.mainPane.getStatusProgressBar(), 50);
        }
        catch(SSACommException ex)
        {
            InfoDigitalTrunk.logger.warning("Can't execute InjectErrorRequest: " + ex.getMessage());
        }
    }

    private final Identifier id;
}
