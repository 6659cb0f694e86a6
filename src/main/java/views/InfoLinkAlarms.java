/*
 * Lists link alarms on top of InfoAlarm, taking the link-alarm identifiers from the alarm list of
 * the session's switch. After the base load, it fetches extra data for device changes whose
 * extension entry has no default number. Both delete actions read the inherited monitor_ids
 * vector. Each one builds command identifiers by appending a suffix to every matching monitored
 * identifier, with a longer suffix when that identifier refers to an UpdownHistory. The commands
 * then run in the main pane's load thread, and the progress bar is split evenly among them.
 */
package views;

import comm.SSACommException;

import data.Identifier;
import data.objects.Alarm;
import data.objects.AlarmList;
import data.objects.ExtensionGroup;
import data.objects.GenericAlarmInfo;
import data.objects.PortGroup;
import data.objects.Switch;
import data.objects.UpdownHistory;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;

import main.Session;

import prop.ViewsProp;

/**
 * The panel for showing Link-alarms
 * 
 */
public class InfoLinkAlarms extends InfoAlarm {
    private static final long serialVersionUID = 1L;

    private static Logger logger = Logger.getLogger(InfoLinkAlarms.class.getName());

    /**
     * Default Constructor
     * 
     * @param params
     */
    public InfoLinkAlarms(Hashtable params) {
        super(params);
        CSH.setHelpIDString(this, "alarms.link_alarms"); // for online help

    }

    public String getTitle() {
        // The title text is looked up in the views property bundle under this key.
        return ViewsProp.getString("InfoLinkAlarms.23"); //$NON-NLS-1$
    }

    public void loadInitialData(boolean reload) throws SSACommException {
        logger.entering(getClass().getName(), "loadInitialData");
        // The base load runs first, and only then does the extra retrieval start.
        // retrieveAdditionalData iterates monitor_ids directly, so that vector must be non-null at
        // this point.
        super.loadInitialData(reload);

        // retrieve additional DeviceChanges here
        retrieveAdditionalData(monitor_ids);

        logger.exiting(getClass().getName(), "loadInitialData");

    }

    /*
     * get the Alarm-IDs of the Alarm
     * @return a vector of Alarm-IDs
     */
    protected Vector getAlarmIDs() {
        // Only entries whose link alarm is set contribute an identifier. Null entries and entries
        // without a link alarm are skipped, and the vector stays empty when the switch has no
        // alarm map.
        Vector ids = new Vector();
        Switch sw = mainPane.getSession().getSw();

        if (sw.getAlarms() != null) {
            // The map values are copied into an array so they can be walked by index.
            AlarmList.AlarmEntry[] alarms = (AlarmList.AlarmEntry[])sw.getAlarms().values().toArray(new AlarmList.AlarmEntry[0]);
            for (int i = 0; i < alarms.length; i++) {
                if (alarms[i] != null && alarms[i].getLinkAlarm() != null)
                {
                    Identifier id = (Identifier)alarms[i].getLinkAlarm();
                    ids.add(id);
                }
            } // end for
        } // end if
        return ids;
    }

    public void actionDelete() {
        logger.entering(getClass().getName(), "actionDelete");
        // Each selected row is mapped to delete-command identifiers by finding the monitored
        // identifiers whose referenced object equals the alarm's parent. The commands are then run
        // off the calling thread.
        final Session session = mainPane.getSession();
        Identifier alarmIDs[] = null;
        if (monitor_ids != null) {
            alarmIDs = (Identifier[])monitor_ids.toArray(new Identifier[0]);
        }
        // Nothing happens unless at least one row is selected.
        if (jAlarmTable.getSelectedRowCount() > 0) {
            int[] rows = jAlarmTable.getSelectedRows();
            Vector ids = new Vector();
            for (int i = 0; i < rows.length; i++) {
                // Column index -1 asks the table for the row's Alarm object itself rather than a
                // cell value.
                Alarm alarm = (Alarm)jAlarmTable.getValueAt(rows[i], -1);
                GenericAlarmInfo gai = alarm.getGenericInfo();
                // Alarms without an enabled delete action are skipped silently.
                if (gai.getDelete() != null && gai.getDelete().isEnabled()) {
                    // retrieve real referenced ID
                    for (int j = 0; j < alarmIDs.length; j++) {
                        // An alarm without a parent matches no monitored identifier and adds
                        // nothing. An alarm whose parent is referenced by several monitored
                        // identifiers adds one command per match.
                        if (gai.getParent() != null) { // we need to check the Reference-Entry
                            Object referenced = session.getSw().getReferencedObject(alarmIDs[j]);
                            if (gai.getParent().equals(referenced)) {
                                Identifier id = null;
                                // We need to execute the delete command on the real object
                                if (referenced instanceof UpdownHistory) {
                                    // For a monitored identifier x, an UpdownHistory target gives
                                    // the command x.1.0.3, and any other target gives x.0.3.
                                    id = alarmIDs[j].concat(new int[] {
                                            1,
                                            0,
                                            3
                                    });
                                } else {
                                    id = alarmIDs[j].concat(new int[] {
                                            0,
                                            3
                                    });
                                }
                                ids.add(id);
                            }
                        }
                    } // end for
                }
            } // end for

            // Execute Delete Command
            if (ids.size() > 0) {
                // Each command advances the progress bar by 100 / n, using integer division; three
                // commands advance it by 33 each. Because the catch is outside the loop, the first
                // failing command stops the ones after it, and the failure is only logged.
                final Identifier[] idarray = (Identifier[])ids.toArray(new Identifier[0]);
                mainPane.startInLoadThread(new Runnable() {
                    public void run() {
                        try {
                            for (int i = 0; i < idarray.length; i++) {
                                mainPane.getSession().executeCommand(idarray[i], mainPane.getStatusProgressBar(),
                                        100 / idarray.length);
                            }
                        } catch (SSACommException e) {
                            logger.warning("Can't execute delete command: " + e.getMessage()); //$NON-NLS-1$
                        }
                    }
                });
            }
        } // end if selectedrowcount>0

        logger.exiting(getClass().getName(), "actionDelete");
    }

    public void actionDeleteAll() {
        logger.entering(getClass().getName(), "actionDeleteAll");
        // Unlike actionDelete, this ignores the selection and considers every monitored
        // identifier. It first resolves the generic alarm info below each one to check whether
        // deletion is enabled.
        Session session = mainPane.getSession();
        Identifier alarmIDs[] = null;
        if (monitor_ids != null) {
            alarmIDs = (Identifier[])monitor_ids.toArray(new Identifier[0]);
        }
        Vector ids = new Vector();
        // iterate over all entries
        for (int i = 0; i < alarmIDs.length; i++) {
            Object referenced = session.getSw().getReferencedObject(alarmIDs[i]);
            Identifier id = null;
            // We need to execute the delete command on the real object
            if (referenced instanceof UpdownHistory) {
                // For a monitored identifier x, an UpdownHistory target is looked up at x.1.0, and
                // any other target at x.0.
                id = alarmIDs[i].concat(new int[]
                {
                       1,
                       0
                });
            } else {
                id = (Identifier)alarmIDs[i].concat(new int[]
                {
                    0
                }); // here the zero is important
            }
            // now retrieve the original AlarmInfo 'object'
            GenericAlarmInfo gai = (GenericAlarmInfo)session.getSw().getReferencedObject(id);
            if (gai.getDelete() != null && gai.getDelete().isEnabled()) {
                // append is called for its effect on id, so the queued command ends in 3, giving
                // x.1.0.3 or x.0.3 as in actionDelete.
                id.append(new int[]
                {
                    3
                });
                ids.add(id);
            }
        }

        // Execute Delete Command
        if (ids.size() > 0) {
            // The commands run in the load thread with the same even progress split and the same
            // stop-on-first-failure behaviour as actionDelete.
            final Identifier[] idarray = (Identifier[])ids.toArray(new Identifier[0]);
            mainPane.startInLoadThread(new Runnable() {
                public void run() {
                    try {
                        for (int i = 0; i < idarray.length; i++) {
                            mainPane.getSession().executeCommand(idarray[i], mainPane.getStatusProgressBar(),
                                    100 / idarray.length);
                        }
                    } catch (SSACommException e) {
                        logger.warning("Can't execute delete command: " + e.getMessage()); //$NON-NLS-1$
                    }
                }
            });
        }
        logger.exiting(getClass().getName(), "actionDeleteAll");
    }

    /*
     * retrieveAdditionalData
     * @param alarmIDs the Vector of alarm identifiers
     *
    */
    private void retrieveAdditionalData(Vector alarmIDs) throws SSACommException {
        // Walks the given identifiers and collects one retrieval identifier per device change
        // whose extension entry has no default number. All of them are then fetched in one batch.
        Switch sw = mainPane.getSession().getSw();
        Vector ids = new Vector();

        Iterator iter = alarmIDs.iterator();
        while (iter.hasNext()) {
            Identifier id = (Identifier)iter.next();
            try {
                if (id != null) {
                    // Null identifiers, and objects that are not device changes inside an
                    // extension entry, are passed over.
                    Object referenced = sw.getReferencedObject(id);
                    if (referenced instanceof ExtensionGroup.DeviceChange) {
                        ExtensionGroup.DeviceChange dc = (ExtensionGroup.DeviceChange)referenced;
                        if (dc.getParent() instanceof ExtensionGroup.ExtensionEntry) {
                            ExtensionGroup.ExtensionEntry ee = (ExtensionGroup.ExtensionEntry)dc.getParent();
                            // get the generic entry to check
                            if (ee.getDefaultNumber() == null)
                            {
                                // add to retrieve-vector
                                PortGroup pGroup = (PortGroup)ee.getParent().getParent().getParent();
                                // Built from the port group index and the entry index. For port
                                // group index 2 and entry index 5, the identifier is {0, 2, 8, 1,
                                // 5, 1}.
                                Identifier tempId = new Identifier(new int[]
                                { 0, pGroup.getIndex(), 8, 1, ee.getIndex(), 1 });
                                ids.add(tempId);
                            }
                        }

                    }
                }

            } catch (Exception e) {
                // A failure for one identifier is logged and the loop goes on with the next one.
                logger.warning(e.toString());
                logger.throwing(getClass().getName(), "retrieveAdditionalData", e);
            }
        }

        if (ids.size() > 0) {
            Identifier[] idarray = (Identifier[])ids.toArray(new Identifier[0]);
            // A single retrieval gets the whole progress range of 100. Its SSACommException
            // propagates out of loadInitialData.
            mainPane.getSession().retrieveData(idarray, mainPane.getStatusProgressBar(), 100);
        }
    }

}
