/*
 * Sends a ping command for the given identifier through the session, with progress shown on the
 * main status bar. A communication failure is only logged, and nothing in the view changes.
 */
package views;

import comm.SSACommException;

import data.Identifier;

final class InfoVoipTrunkClosure20 implements Runnable {

    final InfoVoipTrunk infoVoipTrunk;

    private final Identifier identifier;

    /**
     * Standard Constructor
     * 
     * @param infoVoipTrunk
     * @param identifier
     */
    InfoVoipTrunkClosure20(InfoVoipTrunk infoVoipTrunk, Identifier identifier) {
        this.infoVoipTrunk = infoVoipTrunk;
        this.identifier = identifier;
    }

    /**
     * execute the ping command
     */
    public void run() {
        try {
            infoVoipTrunk.mainPane.getSession().executeCommand(identifier, infoVoipTrunk.mainPane.getStatusProgressBar(), 100);
        } catch (SSACommException e) {
            // No retry and no user message; the outcome is visible only in the log.
            InfoVoipTrunk.logger.warning(new StringBuffer("Can't execute ping command: ").append(e.getMessage()).toString()); //$NON-NLS-1$
        }
    }
}
