/*
 * Runs on the Swing event thread after InfoAnalogTrunkClosure16. It sets the trace label for the
 * all-channels case and starts the trace events only when the session is a log file. It then marks
 * the trace as started and refreshes column 4 and the buttons.
 */
package views;

import data.objects.Switch;

import java.util.Vector;

import main.Session;

final class InfoAnalogTrunkClosure17 implements Runnable {
    final InfoAnalogTrunkClosure16 outer;
    private final Session session;
    private final Switch sw;
    private final Vector filter;

    InfoAnalogTrunkClosure17(InfoAnalogTrunkClosure16 outer, Session session, Switch sw, Vector filter) {
        this.outer = outer;
        this.session = session;
        this.sw = sw;
        this.filter = filter;
    }

    public void run() {
        outer.trunk.setTraceLabelText(true, true);
        // When the session is not a log file, start is not called here, yet traceIsStarted is
        // still set below.
        if (session.isLogFile()) {
            //we're in simulation mode - start tracing!
            sw.getTraceEvents().start(filter);
        }
        outer.trunk.traceIsStarted = true;
        outer.trunk.channelTableModel.refreshColumn(4);
        outer.trunk.fireButtonStateChanged();
    }
}
