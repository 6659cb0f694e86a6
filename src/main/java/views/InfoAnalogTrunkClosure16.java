/*
 * Starts call tracing on all channels. It enables timestamping and monitors whatever identifiers
 * the trunk currently holds in identChannelTraces, then adds the trunk's channel trace listener.
 * After that it hands the UI updates to InfoAnalogTrunkClosure17 on the Swing event thread.
 */
package views;

import comm.SSACommException;

import data.objects.Switch;

import java.util.Vector;

import javax.swing.SwingUtilities;

import main.Session;

/**
 * Starts tracing of calls on all channels.
 */
final class InfoAnalogTrunkClosure16 implements Runnable {
    final InfoAnalogTrunk trunk;
    private final Session session;
    private final Switch sw;
    private final Vector filter;

    InfoAnalogTrunkClosure16(InfoAnalogTrunk trunk, Session session, Switch sw, Vector filter) {
        this.trunk = trunk;
        this.session = session;
        this.sw = sw;
        this.filter = filter;
    }

    public void run() {
        //start tracing
        try {
            //enable trace timestamping
            session.enableTimestamping();
            session.monitorData(trunk.identChannelTraces, trunk.mainPane.getStatusProgressBar(), 50);
            // The listener is added only when monitoring succeeded, since an exception skips this
            // line. The UI update below runs in either case.
            sw.getTraceEvents().addDataObjectListener(trunk.channelTraceListener);
        } catch (SSACommException e) {
            InfoAnalogTrunk.logger.warning(e.getLocalizedMessage());
            InfoAnalogTrunk.logger.throwing(this.getClass().getName(), "actionTraceAll", e);
        }
        SwingUtilities.invokeLater(new InfoAnalogTrunkClosure17(this, session, sw, filter));
    }
}
