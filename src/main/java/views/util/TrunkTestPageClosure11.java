package views.util;

import comm.SSACommException;

import data.Identifier;
import data.objects.CardinalCommand;

/**
 * nested class used for execution of start/stop test commands
 */
final class TrunkTestPageClosure11 implements Runnable
{
	/**
	 * reference to trunk test page
	 */
	final TrunkTestPage page;

	/**
	 * start/stop test id
	 */
    private final Identifier id;
    
	/**
	 * start/stop test command to be executed
	 */
    private final CardinalCommand cmd;

	/**
	 * constructor for start/stop test task
	 * @param testPage
	 * @param identifier
	 * @param command
	 */
    TrunkTestPageClosure11(TrunkTestPage testPage, Identifier identifier, CardinalCommand command)
    {
        page = testPage;
    	
        id = identifier;
        cmd = command;
    }

    /**
     * executes start/stop test command
     */
    public void run()
    {
        try
        {
        	// Only SSACommException is caught, and it is only logged. The command is not retried,
        	// and other runtime exceptions leave run unhandled.
        	page.session.executeCommand(this.id, this.cmd, page.mainPane.getStatusProgressBar(), 50);
        }
        catch(SSACommException e)
        {
            TrunkTestPage.logger.warning(new StringBuffer("Can't execute Start/Stop test: ").append(e.getMessage()).toString());
        }
    }
}
