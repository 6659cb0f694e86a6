/*
 * Runs on the Swing event thread after InfoAnalogTrunkClosure14 has set up monitoring. It updates
 * the trace label and registers the trunk's channel trace listener before starting the trace
 * events with the filter. It then marks the trace as started and refreshes column 4 and the
 * buttons.
 */
package views;

import data.objects.Switch;

import java.util.Vector;

final class InfoAnalogTrunkClosure15 implements Runnable {
    final InfoAnalogTrunkClosure14 outer;
    private final Switch sw;
    private final Vector filter;

    InfoAnalogTrunkClosure15(InfoAnalogTrunkClosure14 outer, Switch sw, Vector filter) {
        this.outer = outer;
        this.sw = sw;
        this.filter = filter;
    }

    public void run() {
        outer.trunk.setTraceLabelText(false, true);
        sw.getTraceEvents().addDataObjectListener(outer.trunk.channelTraceListener);
        sw.getTraceEvents().start(filter);
        outer.trunk.traceIsStarted = true;
        outer.trunk.channelTableModel.refreshColumn(4);
        outer.trunk.fireButtonStateChanged();
    }
}
