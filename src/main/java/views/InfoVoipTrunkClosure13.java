/*
 * Sends a reset command for the given identifier through the session, with progress shown on the
 * main status bar. A communication failure is only logged: there is no user message and no
 * refresh.
 */
package views;

import comm.SSACommException;

import data.Identifier;

/**
 * While resetting
 */
final class InfoVoipTrunkClosure13 implements Runnable {

    final InfoVoipTrunk infoVoipTrunk;

    private final Identifier identifier;

    /**
     * Standard Constructor
     * 
     * @param infoVoipTrunk
     * @param identifier
     */
    InfoVoipTrunkClosure13(InfoVoipTrunk infoVoipTrunk, Identifier identifier) {
        this.infoVoipTrunk = infoVoipTrunk;
        this.identifier = identifier;
    }

    /**
     * Execute the reset command
     */
    public void run() {
        try {
            infoVoipTrunk.mainPane.getSession().executeCommand(identifier, infoVoipTrunk.mainPane.getStatusProgressBar(), 50);
        } catch (SSACommException e) {
            // Only SSACommException is caught; the view's state is left unchanged.
            InfoVoipTrunk.logger.warning(new StringBuffer("Can't execute reset command: ").append(e.getMessage()).toString()); //$NON-NLS-1$
        }
    }
}
