/*
 * Finishes a single trace start on the Swing event thread. It sets the trace label in its false
 * mode, adds the view's channel trace listener and starts the switch's trace events with the
 * filter. It then flags tracing as started and refreshes column 2 and the button states.
 */
package views;

import data.objects.Switch;

import java.util.Vector;

/**
 * After starting
 */
final class TraceStartCompleteTask implements Runnable {

    final InfoVoipTrunkClosure16 traceTask;

    private final Switch sw;

    private final Vector filter;

    /**
     * Standard Constructor
     * 
     * @param sw
     * @param filter
     */
    TraceStartCompleteTask(InfoVoipTrunkClosure16 traceTask, Switch sw, Vector filter) {
        this.traceTask = traceTask;
        this.sw = sw;
        this.filter = filter;
    }

    public void run() {
        traceTask.infoVoipTrunk.setTraceLabelText(false);
        sw.getTraceEvents().addDataObjectListener(traceTask.infoVoipTrunk.channelTraceListener);
        // Unlike the trace-all completion, this starts trace events unconditionally, whether or
        // not the session uses a log file.
        sw.getTraceEvents().start(filter);
        traceTask.infoVoipTrunk.traceIsStarted = true;
        traceTask.infoVoipTrunk.channelTableModel.refreshColumn(2);// traceEvents
        traceTask.infoVoipTrunk.fireButtonStateChanged();
    }
}
