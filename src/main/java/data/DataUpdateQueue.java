package data;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import main.Session;

/**
 * Class handles the update of graphical surfaces. The <code>dataUpdated()</code> methods
 * of the listeners are called by a <code>SwingUtilities.invokeAndWait()</code> thread from this class
 * 
 */
public class DataUpdateQueue implements Runnable {

	private static Logger logger = Logger.getLogger("data.DataUpdateQueue");
	/**
	 * Static state: one queue and one worker thread serve all sessions, and only the last
	 * dispose() stops them.
	 */
	private static Vector sessions = new Vector();
	private static LinkedList queue = null;
	private static Thread doUpdates = null;

	private Session session = null;

	public DataUpdateQueue(Session session) {
		this.session = session;
		if (!sessions.contains(session)) {
			logger.finer("add new session");
			sessions.add(session);
		}
		if (queue == null) {
			logger.finer("Init queue");
			queue = new LinkedList();
		}
		if (doUpdates == null) {
			// Started only once; instances created for later sessions reuse the running worker.
			doUpdates = new Thread(this, "doDataUpdates");
			doUpdates.start();
		}
	}

	/**
	 * The method should be called when the session closes
	 */
	public void dispose() {
		if (sessions.contains(session))
			sessions.remove(session);
		// Last session gone: interrupt the worker, wait at most one second, then drop the queue so
		// add() stops accepting events.
		if (sessions.size() == 0) {
			doUpdates.interrupt();
			try {
				doUpdates.join(1000);
			} catch (InterruptedException e) {
			}
			doUpdates = null;
			if (queue != null)
				synchronized (queue) {
					queue = null;
				}
		}
	}

	/**
	 * Method adds an event to the doUpdate queue if at least one session is
	 * available.
	 * 
	 * @param update
	 *            The event object
	 */
	public static void add(DataUpdateRunnable update) {
		// Events are dropped without notice while no session or no queue exists.
		if ((update != null) && (sessions.size() > 0) && (queue != null))
			synchronized (queue) {
				queue.add(update);
				queue.notifyAll();
			}
	}

	/**
	 * @return The number of events in the queue, or -1 if there is no queue
	 */
	public static int getQueueSize() {
		return ((queue != null) ? queue.size() : -1);
	}

	/**
	 * Method removes all events from the queue
	 */
	public static void clearQueue() {
		if (queue != null)
			synchronized (queue) {
				queue.clear();
			}
	}

	/**
	 * Method removes a listener from all updateObject events in the waiting
	 * queue
	 * 
	 * @param src
	 *            The source object of the events
	 * @param listener
	 *            The listener which should be removed
	 */
	public static void removeListener(Object src, DataObjectListener listener) {
		if (queue != null)
			synchronized (queue) {
				Iterator iter = queue.iterator();
				while (iter.hasNext()) {
					DataUpdateRunnable element = (DataUpdateRunnable) iter
							.next();
					// Matches by identity, so only events from this exact source object are
					// touched; events left with no listener are removed.
					if (element.getSource() == src) {
						element.removeListener(listener);
						if (element.getListenerCount() == 0)
							iter.remove();
					}
				}
			}
	}

	public void run() {
		logger.finer("Start doUpdates thread");
		DataUpdateRunnable update = null;
		try {
			while (!doUpdates.isInterrupted()) {
				// wait() releases the queue lock while idle; an interrupt from dispose() leaves
				// the loop through InterruptedException.
				synchronized (queue) {
					if (queue.size() == 0)
						queue.wait(); // wait for notify from add()-method
					if (queue.size() > 0)
						update = (DataUpdateRunnable) queue.removeFirst();
				}
				if ((update != null) && (sessions.size() > 0)) {
					try {
						// invokeAndWait runs the update on the Swing event thread and blocks until
						// it returns, so updates are delivered one at a time in queue order.
						if (update.getListenerCount() > 0)
							SwingUtilities.invokeAndWait(update);
					} catch (java.lang.reflect.InvocationTargetException e) {
						logger.warning(e.toString());
					}
				}
			}
		} catch (InterruptedException e) {
		}
		logger.finer("End doUpdates thread");
	}

}
