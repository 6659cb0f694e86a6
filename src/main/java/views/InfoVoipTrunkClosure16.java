/*
 * Starts channel tracing. It enables session timestamping, stores the given identifiers on the
 * view as the channel trace set and asks the session to monitor them. It then always queues
 * TraceStartCompleteTask on the Swing event thread, whether monitoring succeeded or failed.
 */
package views;

import comm.SSACommException;

import data.Identifier;
import data.objects.Switch;

import java.util.Vector;

import javax.swing.SwingUtilities;

import main.Session;

/**
 * startTrace
 */
final class InfoVoipTrunkClosure16 implements Runnable {

    final InfoVoipTrunk infoVoipTrunk;

    private final Session session;

    private final Vector ids;

    private final Switch sw;

    private final Vector filter;

    /**
     * Standard Constructor
     * 
     * @param session
     * @param ids
     * @param sw
     * @param filter
     */
    InfoVoipTrunkClosure16(InfoVoipTrunk infoVoipTrunk, Session session, Vector ids, Switch sw, Vector filter) {
        this.infoVoipTrunk = infoVoipTrunk;
        this.session = session;
        this.ids = ids;
        this.sw = sw;
        this.filter = filter;
    }

    /**
     * call tracing on important objects
     */
    public void run() {
        try {
            session.enableTimestamping();
            // Stored on the view before monitoring, so InfoVoipTrunkClosure18 can later reuse the
            // same identifiers.
            infoVoipTrunk.identChannelTraces = (Identifier[]) ids.toArray(new Identifier[0]);
            session.monitorData(infoVoipTrunk.identChannelTraces, infoVoipTrunk.mainPane.getStatusProgressBar(), 50);
        } catch (SSACommException e) {
            InfoVoipTrunk.logger.warning(e.getLocalizedMessage());
            InfoVoipTrunk.logger.throwing(getClass().getName(), "actionTrace", e); //$NON-NLS-1$
        }
        // Queued even after a failed monitorData, so the trace listener and trace start still
        // happen on the event thread.
        SwingUtilities.invokeLater(new TraceStartCompleteTask(this, sw, filter));
    }
}
