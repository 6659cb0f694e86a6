/*
 * Runnable that sends one command, addressed by its Identifier, through the owner's session with a
 * progress share of 50 on the status bar; a communication failure is logged as a warning instead
 * of being thrown.
 */
package views;

import comm.SSACommException;

import data.Identifier;

final class ResetExtensionRunnable implements Runnable {
    final private Identifier identifier;
    final InfoSIPExtensionList owner;

    ResetExtensionRunnable(InfoSIPExtensionList owner, Identifier identifier) {
        this.owner = owner;
        this.identifier = identifier;
    }

    public void run() {
        try {
            owner.mainPane.getSession().executeCommand(identifier, owner.mainPane.getStatusProgressBar(), 50);
        }
        catch (SSACommException exp) {
            InfoSIPExtensionList.logger.warning("Can't execute ResetExtension command: " + exp.getMessage());
        }
    }
}
