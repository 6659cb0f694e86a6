/*
 * Starts channel tracing for the owning trunk view. In the calling thread it enables timestamping,
 * stores the trace identifiers on the owner and asks the session to monitor them. It then queues
 * the user-interface work on the Swing event thread, which labels the trace, attaches the owner's
 * channel trace listener, starts the switch's trace events with the filter, marks tracing as
 * started and refreshes column 3 and the buttons.
 */
package views;

import comm.SSACommException;

import data.Identifier;
import data.objects.Switch;

import java.util.Vector;

import javax.swing.SwingUtilities;

import main.Session;

final class InfoDigitalTrunkClosure15 
	implements Runnable
{
	final InfoDigitalTrunk owner;
	
	InfoDigitalTrunkClosure15(InfoDigitalTrunk aTrunk, 
			Session aSession, Vector aIds, Switch aSwitch, Vector aFilter)
    {
        super();
        owner = aTrunk;
        session = aSession;
        ids = aIds;
        sw = aSwitch;
        filter = aFilter;
    }

    public void run()
    {
        try
        {
            session.enableTimestamping();
            owner.identChannelTraces = (Identifier[])ids.toArray(new Identifier[0]);
            session.monitorData(owner.identChannelTraces, owner.mainPane.getStatusProgressBar(), 50);
        }
        catch(SSACommException e)
        {
            InfoDigitalTrunk.logger.warning(e.getLocalizedMessage());
            InfoDigitalTrunk.logger.throwing(getClass().getName(), "actionTrace", e);
        }
        // This is queued even when monitorData failed, because the catch only logs, so the view
        // still shows tracing as started in that case.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                owner.setTraceLabelText(false);
                sw.getTraceEvents().addDataObjectListener(owner.channelTraceListener);
                sw.getTraceEvents().start(filter);
                owner.traceIsStarted = true;
                owner.channelTableModel.refreshColumn(3);
                owner.fireButtonStateChanged();
            }
        });
    }

    private final Session session;
    private final Vector ids;
    private final Switch sw;
    private final Vector filter;
}
