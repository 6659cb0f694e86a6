/*
 * Tests the trace buffer of a new Switch: filtering by traced object, turning generated events off
 * and on, and the CSV form. Each test calls start() before adding events, with a vector of objects
 * to filter on or without one.
 */
package data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import data.basictypes.Cardinal;
import data.basictypes.KeypadSequence;
import data.enums.OffOnEnum;
import data.enums.TraceEventTypeEnum;
import data.objects.Extension;
import data.objects.Switch;
import data.objects.TrunkChannel;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class TraceBufferTest {

    @Test
    void eventOfObjectOutsideFilterIsNotKept() {
        TraceBuffer traces = new Switch().getTraceEvents();
        TrunkChannel traced = new TrunkChannel(1);
        TrunkChannel other = new TrunkChannel(2);
        // Once start() has this vector, only events of the objects in it are kept.
        Vector filter = new Vector();
        filter.add(traced);
        traces.start(filter);

        // An event of a channel outside the filter adds nothing; the same event of the filtered
        // channel adds one.
        traces.addLinePrealerting(other);
        assertEquals(0, traces.size());

        traces.addLinePrealerting(traced);
        assertEquals(1, traces.size());
    }

    @Test
    void generatedEventShowsTypeAndFields() {
        TraceBuffer traces = new Switch().getTraceEvents();
        // An instance initializer sets the fields so the event has a user number and a DND status
        // to show.
        Extension extension = new Extension(1) {
            {
                userNumber = new KeypadSequence("201");
                dndStatus = new OffOnEnum(new Cardinal(2));
            }
        };
        traces.start();

        // With generated events disabled, addFeatureDND leaves the text output empty.
        traces.setEnableGenEvents(false);
        traces.addFeatureDND(extension);
        assertEquals("", traces.getTextOutput());

        traces.setEnableGenEvents(true);
        traces.addFeatureDND(extension);
        String text = traces.getTextOutput();
        // The text must hold the localized event type, the user number and the localized DND
        // status.
        assertTrue(text.contains(new TraceEventTypeEnum(new Cardinal(TraceEventTypeEnum.FEATURE_DND)).toLocalizedString()), text);
        assertTrue(text.contains("201"), text);
        assertTrue(text.contains(new OffOnEnum(new Cardinal(2)).toLocalizedString()), text);
    }

    @Test
    void csvOutputHasHeaderAndQuotedLines() {
        TraceBuffer traces = new Switch().getTraceEvents();
        traces.start();
        traces.add("Reconnected, \"again\"");

        Vector csv = traces.getCSVOutput();
        // One header line plus the one added line.
        assertEquals(2, csv.size());
        String line = (String) csv.get(1);
        // Every field is quoted and separated by commas: a millisecond timestamp, two empty
        // fields, then the text with its inner quotes doubled.
        assertTrue(line.matches("\"\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3}\",\"\",\"\",\"Reconnected, \"\"again\"\"\""), line);
    }
}
