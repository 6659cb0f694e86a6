package views.util;

import comm.SSACommException;

import data.Identifier;
import data.objects.CardinalCommand;

/**
 * nested class used for execution of loop back test commands
 */
final class TrunkTestPageClosure8 implements Runnable
{
	/**
	 * reference to trunk test page
	 */
	final TrunkTestPage page;
	
	/**
	 * LoopBack test id
	 */
    private final Identifier id;
    
	/**
	 * LoopBack test command to be executed
	 */
    private final CardinalCommand cmd;

    /**
     * constructor for loopback test task
     * @param testPage
     * @param identifier
     * @param command
     */
    TrunkTestPageClosure8(TrunkTestPage testPage, Identifier identifier, CardinalCommand command)
    {
        page = testPage;
    	
        id = identifier;
        cmd = command;
    }

    /**
     * executes loopback change command
     */
    public void run()
    {
        try
        {
        	// Only SSACommException is caught, and it is only logged. The loop-back request is not
        	// retried, and other runtime exceptions leave run unhandled.
        	page.session.executeCommand(this.id, this.cmd, page.mainPane.getStatusProgressBar(), 50);
        }
        catch(SSACommException e)
        {
        	TrunkTestPage.logger.warning(new StringBuffer("Can't execute LoopBackChangeRequest: ").append(e.getMessage()).toString());
        }
    }
}
