/*
 * Starts call tracing on a chosen set of channels. It enables timestamping and stores the
 * identifiers on the trunk view, then asks the session to monitor them. After that it hands the
 * listener registration and UI updates to InfoAnalogTrunkClosure15 on the Swing event thread.
 */
package views;

import comm.SSACommException;

import data.Identifier;
import data.objects.Switch;

import java.util.Vector;

import javax.swing.SwingUtilities;

import main.Session;

/**
 * Starts tracing of calls on the selected channels.
 */
final class InfoAnalogTrunkClosure14 implements Runnable {
    final InfoAnalogTrunk trunk;
    private final Session session;
    private final Vector ids;
    private final Switch sw;
    private final Vector filter;

    InfoAnalogTrunkClosure14(InfoAnalogTrunk trunk, Session session, Vector ids, Switch sw, Vector filter) {
        this.trunk = trunk;
        this.session = session;
        this.ids = ids;
        this.sw = sw;
        this.filter = filter;
    }

    public void run() {
        // start tracing
        try {
            // enable trace timestamping
            session.enableTimestamping();
            // Stored on the trunk before monitorData reads it back, so the trunk keeps the traced
            // set. Every element of ids must be an Identifier, or toArray throws.
            trunk.identChannelTraces = (Identifier[]) ids.toArray(new Identifier[0]);
            session.monitorData(trunk.identChannelTraces, trunk.mainPane.getStatusProgressBar(), 50);
        } catch (SSACommException e) {
            InfoAnalogTrunk.logger.warning(e.getLocalizedMessage());
            InfoAnalogTrunk.logger.throwing(this.getClass().getName(), "actionTrace", e);
        }
        // Scheduled even after a communication failure, so the view still moves to its
        // trace-started state.
        SwingUtilities.invokeLater(new InfoAnalogTrunkClosure15(this, sw, filter));
    }
}
