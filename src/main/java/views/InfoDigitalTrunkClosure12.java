/*
 * Runnable that executes the reset command identified by id through the owner's session, showing
 * progress on the status bar. An SSACommException is only logged as a warning and is not reported
 * any other way.
 */
package views;

import comm.SSACommException;

import data.Identifier;

final class InfoDigitalTrunkClosure12 
	implements Runnable
{
	final InfoDigitalTrunk owner;
	
	InfoDigitalTrunkClosure12(InfoDigitalTrunk aTrunk, Identifier aId)
    {
        super();
        owner = aTrunk;
        id = aId;
    }

    public void run()
    {
        try
        {
            owner.mainPane.getSession().executeCommand(id, owner.mainPane.getStatusProgressBar(), 40);
        }
        catch(SSACommException ex)
        {
            InfoDigitalTrunk.logger.warning("Can't execute reset command: " + ex.getMessage());
        }
    }

    private final Identifier id;
}
