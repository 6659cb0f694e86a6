/*
 * Sends one command per Identifier, in array order, through the owner's session, sharing the
 * status progress bar among them.
 */
package views;

import comm.SSACommException;

import data.Identifier;

/**
 * execution of reset command for more than one extension
 *
 */
final class ResetExtensionsRunnable implements Runnable {
    final private Identifier[] identifiers;
    final InfoSIPExtensionList owner;

    ResetExtensionsRunnable(InfoSIPExtensionList owner, Identifier[] identifiers) {
        this.owner = owner;
        this.identifiers = identifiers;
    }

    public void run() {
        try {
			for ( int i = 0; i < identifiers.length; i++ )
			{
	            // Each command gets 100 divided by the count as its progress share, using integer
	            // division, so 3 identifiers give 33 each; the first failure skips the remaining
	            // commands and is logged.
	            owner.mainPane.getSession().executeCommand(identifiers[i], owner.mainPane.getStatusProgressBar(), 100/identifiers.length);
			}
        }
        catch (SSACommException exp) {
            InfoSIPExtensionList.logger.warning("Can't execute ResetExtension command: " + exp.getMessage());
        }
    }
}
