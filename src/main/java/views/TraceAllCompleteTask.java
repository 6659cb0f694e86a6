/*
 * Finishes the trace-all start on the Swing event thread. It sets the trace label in its true mode
 * and registers the view's channel trace listener on the switch's trace events. It then marks
 * tracing as started, refreshes column 2 and updates the button states.
 */
package views;

import data.objects.Switch;

import java.util.Vector;

import main.Session;

final class TraceAllCompleteTask implements Runnable {

    final InfoVoipTrunkClosure18 traceAllTask;

    private final Switch sw;

    private final Session session;

    private final Vector filter;

    /**
     * Standard Constructor
     * 
     * @param sw
     * @param session
     * @param filter
     */
    TraceAllCompleteTask(InfoVoipTrunkClosure18 traceAllTask, Switch sw, Session session, Vector filter) {
        this.traceAllTask = traceAllTask;
        this.sw = sw;
        this.session = session;
        this.filter = filter;
    }

    public void run() {
        traceAllTask.infoVoipTrunk.setTraceLabelText(true);
        sw.getTraceEvents().addDataObjectListener(traceAllTask.infoVoipTrunk.channelTraceListener);
        // Trace events are started only when the session reports a log file; otherwise only the
        // listener is attached.
        if (session.isLogFile()) {
            sw.getTraceEvents().start(filter);
        }
        // Set after the listener is added, so state that depends on this flag sees a registered
        // listener.
        traceAllTask.infoVoipTrunk.traceIsStarted = true;
        traceAllTask.infoVoipTrunk.channelTableModel.refreshColumn(2);// traceEvents
        traceAllTask.infoVoipTrunk.fireButtonStateChanged();
    }
}
