/*
 * Runnable that sends a command for a single identifier, with no command object, through the
 * session and passes the status progress bar along. A communication failure is only logged as a
 * warning.
 */
package views;

import comm.SSACommException;

import data.Identifier;

/**
 * Executes the reset command for the given trunk channel
 */
final class InfoAnalogTrunkClosure11 implements Runnable {
    final InfoAnalogTrunk trunk;
    private final Identifier id;

    InfoAnalogTrunkClosure11(InfoAnalogTrunk trunk, Identifier id) {
        this.trunk = trunk;
        this.id = id;
    }

    public void run() {
        try {
            trunk.mainPane.getSession()
                    .executeCommand(id, trunk.mainPane.getStatusProgressBar(), 40);
        } catch (SSACommException e) {
            InfoAnalogTrunk.logger.warning("Can't execute reset command: " + e.getMessage());
        }
    }
}
