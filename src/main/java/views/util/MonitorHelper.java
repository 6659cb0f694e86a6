/*
 * Tracks which data identifiers the session is monitoring and which listener, if any, each one
 * feeds. Registering a new identifier stores an Entry in the shared ids table and starts a
 * StartMonitorThread. That thread asks the session to monitor the identifier, then attaches the
 * listener to the referenced object and fires one update; re-registering only swaps the listener.
 * Start threads and the public methods coordinate through the ids lock. Callers can mark all
 * entries unused with invalidate, re-register the ones still wanted, then call removeUnused to
 * drop the rest.
 */
package views.util;

import comm.SSACommException;

import data.DataObjectInterface;
import data.DataObjectListener;
import data.Identifier;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Logger;

import main.Session;

public class MonitorHelper {
    Logger logger = Logger.getLogger(MonitorHelper.class.getName());
    /**
     * Becomes true when a start thread gets error code 25 from the session; nothing in this class
     * resets it, so only a caller of setOverload can.
     */
    private boolean overload = false;

    /**
     * One thread per new entry, so setMonitor returns without waiting for the session call; it
     * uses the enclosing helper's ids, session and logger.
     */
    private class StartMonitorThread extends Thread {
        Identifier id = null;
        MonitorHelper helper = null;

        public StartMonitorThread(Identifier id, MonitorHelper helper) {
            this.id = id;
            this.helper = helper;
        }

        public void run() {
            logger.entering(getClass().getName(), "run");
            try {
                try {
                    Entry e = null;

                    // setMonitor puts the entry before starting this thread, so the lookup finds
                    // it unless removeMonitor has already taken it out.
                    synchronized (ids) {
                        e = (Entry) ids.get(id);
                    }
                    if (e.isMonitorUntilDelete()) {
                        session.monitorUntilDeleteData(new Identifier[] { id },
                                null, 100);
                    } else {
                        session.monitorData(new Identifier[] { id }, null, 100);
                    }
                    synchronized (ids) {
                        // Clearing the reference tells removeMonitor that monitoring is now live,
                        // so from here on removeMonitor must stop monitoring itself.
                        e.startMonitorThread = null;
                        // The entry was removed or replaced while the session call ran;
                        // removeMonitor skipped stopMonitoringData because this thread was still
                        // set, so the thread undoes its own monitoring here.
                        if (ids.get(id) != e) {
                            session.stopMonitoringData(new Identifier[] { id });
                        } else if (e.getListener() != null) {
                            DataObjectInterface donew = (DataObjectInterface) session
                                    .getSw().getReferencedObject(id);
                            if (donew != null) {
                                donew.addDataObjectListener(e.getListener());
                                donew.fireUpdateEvent(donew); // to force first
                                                              // Update
                            }
                        }
                    }
                } catch (SSACommException ex) {
                    logger.fine(ex.toString());
                    // Code 25 sets the helper's overload flag; any other code is only logged here.
                    if (ex.getCode() == 25
                            && helper != null) {
                        helper.setOverload(true);
                    }
                    synchronized (ids) {
                        Entry e = (Entry) ids.get(id);
                        // Touch the entry only if it is still the one this thread started, so a
                        // newer entry for the same id is left alone.
                        if (e != null && e.startMonitorThread == this) {
                            e.startMonitorThread = null;
                            // For any code except 25 the entry is dropped, so a later setMonitor
                            // creates a fresh entry and tries again; with 25 the entry stays, and
                            // later setMonitor calls only update its listener without retrying.
                            if (ex.getCode() != 25)
                                ids.remove(id);
                        }
                    }
                }
            } catch (Exception ex) {
                logger.warning("Start monitoring failed");
                logger.throwing(getClass().getName(), "run", ex);
            }
            logger.exiting(getClass().getName(), "run");
        }
    }

    public void setOverload(boolean o) {
        this.overload = o;
    }

    public boolean isOverload() {
        return overload;
    }

    /**
     * Per-identifier record: the listener to attach, the monitoring mode chosen at creation, a
     * used mark for invalidate and removeUnused, and the pending start thread.
     */
    private class Entry {
        private DataObjectListener listener = null;
        private boolean used = true;
        /**
         * Non-null until the start thread finishes its session call; removeMonitor reads it to
         * decide who calls stopMonitoringData.
         */
        Thread startMonitorThread = null;
        private boolean monitorUntilDelete = false;

        public Entry(DataObjectListener listener, boolean monitorUntilDelete) {
            this.listener = listener;
            this.used = true;
            this.monitorUntilDelete = monitorUntilDelete;
        }

        public DataObjectListener getListener() {
            return listener;
        }

        /**
         * Setting a listener, even the same one, re-marks the entry used, which is how setMonitor
         * keeps an entry alive across invalidate.
         */
        public void setListener(DataObjectListener listener) {
            this.listener = listener;
            this.used = true;
        }

        public boolean isUsed() {
            return used;
        }

        public void clearUsed() {
            used = false;
        }

        public boolean isMonitorUntilDelete() {
            return monitorUntilDelete;
        }

    }

    /**
     * Maps each Identifier to its Entry; synchronize on this table before reading or changing
     * entries.
     */
    private Hashtable ids = new Hashtable();
    private Session session = null;

    public MonitorHelper(Session session) {
        this.session = session;
    }

    public void setMonitor(Identifier id, DataObjectListener listener) {
        logger.entering(getClass().getName(), "setMonitor");
        setMonitor(id, listener, false);
        logger.exiting(getClass().getName(), "setMonitor");
    }

    public void setMonitorUntilDelete(Identifier id, DataObjectListener listener) {
        logger.entering(getClass().getName(), "setMonitor");
        setMonitor(id, listener, true);
        logger.exiting(getClass().getName(), "setMonitor");
    }

    /**
     * Does nothing when the session is offline or id is null. For a known id the mode from the
     * first registration is kept, and only the listener and used mark change.
     */
    private void setMonitor(Identifier id, DataObjectListener listener,
            boolean monitorUntilDelete) {
        if (!session.isOnline() || id == null)
            return;
        synchronized (ids) {
            if (ids.containsKey(id)) {
                logger.fine(new StringBuffer(
                        "Update entry for id=").append(id).toString());
                Entry e = (Entry) ids.get(id);
                // Listeners are moved only when the referenced object exists; if it does not, the
                // new listener is just stored in the entry.
                if (e.getListener() != listener) {
                    DataObjectInterface donew = (DataObjectInterface) session
                            .getSw().getReferencedObject(id);
                    if (donew != null) {
                        if (e.getListener() != null) {
                            donew.removeDataObjectListener(e.getListener());
                            logger.finest("Stop old listener");
                        }
                        if (listener != null) {
                            donew.addDataObjectListener(listener);
                            logger.finest("Start new listener");
                        }
                    }
                }
                e.setListener(listener);

            } else {
                logger.fine(new StringBuffer("Create new entry for id=")
                        .append(id).toString());
                Entry e = new Entry(listener, monitorUntilDelete);
                // The entry goes into the table before the thread starts so run() can find it.
                ids.put(id, e);
                e.startMonitorThread = new StartMonitorThread(id, this);
                e.startMonitorThread.start();
            }
        }
    }

    /**
     * Detaches the listener, stops monitoring and forgets the entry; offline sessions and null ids
     * are ignored, so their entries stay in the table.
     */
    public void removeMonitor(Identifier id) {
        logger.entering(getClass().getName(), "removeMonitor");
        if (!session.isOnline() || id == null)
            return;
        synchronized (ids) {
            logger.fine(new StringBuffer("Remove entry for id=").append(id)
                    .toString());
            Entry e = (Entry) ids.get(id);
            if (e != null) {
                if (e.getListener() != null) {
                    DataObjectInterface donew = (DataObjectInterface) session
                            .getSw().getReferencedObject(id);
                    if (donew != null) {
                        donew.removeDataObjectListener(e.getListener());
                    }
                }
                // While a start thread is still running it owns stopping: it finds the entry gone
                // and calls stopMonitoringData after its own monitor call.
                if (e.startMonitorThread == null) {
                    try {
                        session.stopMonitoringData(new Identifier[] { id });
                    } catch (SSACommException ex) {
                        logger.throwing(getClass().getName(), "removeMonitor", ex);
                    }
                }
                ids.remove(id);
            }
        }
        logger.exiting(getClass().getName(), "removeMonitor");
    }

    public void removeAll() {
        for (Enumeration e = ids.keys(); e.hasMoreElements();) {
            Identifier id = (Identifier) e.nextElement();
            // Each key goes through removeMonitor, so while offline nothing is removed.
            removeMonitor(id);
        }
    }

    /**
     * First half of a sweep: clears every entry's used mark, so that setMonitor can re-mark the
     * entries still wanted before removeUnused runs.
     */
    public void invalidate() {
        logger.entering(getClass().getName(), "invalidate");
        synchronized (ids) {
            for (Iterator i = ids.values().iterator(); i.hasNext();) {
                Entry e = (Entry) i.next();
                e.clearUsed();
            }
        }
        logger.exiting(getClass().getName(), "invalidate");
    }

    /**
     * Removes each entry whose used mark is still cleared since the last invalidate.
     */
    public void removeUnused() {
        logger.entering(getClass().getName(), "removeUnused");
        for (Enumeration e = ids.keys(); e.hasMoreElements();) {
            Identifier id = (Identifier) e.nextElement();
            Entry en = (Entry) ids.get(id);
            if (!en.isUsed())
                removeMonitor(id);
        }
        logger.exiting(getClass().getName(), "removeUnused");
    }
}
