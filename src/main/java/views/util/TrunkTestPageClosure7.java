package views.util;

import comm.SSACommException;

import data.Identifier;
import data.objects.CardinalCommand;

/**
 * nested class used for execution of admin state change command
 */
final class TrunkTestPageClosure7 implements Runnable
{
	/**
	 * reference to trunk test page
	 */
	final TrunkTestPage page;
	
	/**
	 * AdminStateChange test id
	 */
    private final Identifier id;
	
	/**
	 * AdminStateChange command to be executed
	 */
    private final CardinalCommand cmd;

    /**
     * constructor for AdminStateChange test task
     * @param testPage
     * @param identifier
     * @param command
     */
    TrunkTestPageClosure7(TrunkTestPage testPage, Identifier identifier, CardinalCommand command)
    {
        page = testPage;
    	id = identifier;
        cmd = command;
    }

    /**
     * executes admin state change command
     */
    public void run()
    {
        try
        {
        	// Only SSACommException is caught, and it is only logged with its message. Nothing is
        	// retried, and other runtime exceptions leave run unhandled.
        	page.session.executeCommand(this.id, this.cmd, page.mainPane.getStatusProgressBar(), 50);
        }
        catch(SSACommException e)
        {
        	TrunkTestPage.logger.warning(new StringBuffer("Can't execute AdminStateChangeRequest: ").append(e.getMessage()).toString());
        }
    }
}
