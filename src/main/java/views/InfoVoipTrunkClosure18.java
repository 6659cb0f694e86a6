/*
 * Restarts monitoring for all traced channels, using the identifiers an earlier trace start stored
 * on the view, then queues TraceAllCompleteTask on the Swing event thread. That field must be set
 * beforehand, because this task never assigns it.
 */
package views;

import comm.SSACommException;

import data.objects.Switch;

import java.util.Vector;

import javax.swing.SwingUtilities;

import main.Session;

final class InfoVoipTrunkClosure18 implements Runnable {

    final InfoVoipTrunk infoVoipTrunk;

    private final Session session;

    private final Switch sw;

    private final Vector filter;

    /**
     * Standard Constructor
     * 
     * @param session
     * @param sw
     * @param filter
     */
    InfoVoipTrunkClosure18(InfoVoipTrunk infoVoipTrunk, Session session, Switch sw, Vector filter) {
        this.infoVoipTrunk = infoVoipTrunk;
        this.session = session;
        this.sw = sw;
        this.filter = filter;
    }

    /**
     * Execute the tracing and complete task
     */
    public void run() {
        try {
            session.enableTimestamping();
            session.monitorData(infoVoipTrunk.identChannelTraces, infoVoipTrunk.mainPane.getStatusProgressBar(), 50);
        } catch (SSACommException e) {
            InfoVoipTrunk.logger.warning(e.getLocalizedMessage());
            // After a failure is logged, the completion task is still queued below.
            InfoVoipTrunk.logger.throwing(getClass().getName(), "actionTraceAll", e); //$NON-NLS-1$
        }
        SwingUtilities.invokeLater(new TraceAllCompleteTask(this, sw, session, filter));
    }
}
