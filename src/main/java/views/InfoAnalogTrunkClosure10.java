/*
 * Runnable that sends one cardinal command for an identifier through the session, passing the main
 * pane's status progress bar along. A communication failure is logged as a warning rather than
 * escaping run.
 */
package views;

import comm.SSACommException;

import data.Identifier;
import data.objects.CardinalCommand;

final class InfoAnalogTrunkClosure10 implements Runnable {
    final InfoAnalogTrunk trunk;
    private final Identifier id;
    private final CardinalCommand cmd;

    InfoAnalogTrunkClosure10(InfoAnalogTrunk trunk, Identifier id, CardinalCommand cmd) {
        this.trunk = trunk;
        this.id = id;
        this.cmd = cmd;
    }

    public void run() {
        try {
            trunk.mainPane.getSession().executeCommand(id, cmd, trunk.mainPane.getStatusProgressBar(), 50);
        } catch (SSACommException ce) {
            InfoAnalogTrunk.logger.warning("Can't execute AdminStateChangeRequest: " + ce.getMessage());
        }
    }
}
