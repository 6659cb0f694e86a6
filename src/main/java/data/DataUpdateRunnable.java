package data;

import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Class handles the update of graphical surfaces. The <code>dataUpdated()</code> methods
 * of the listeners are called by a <code>SwingUtilities.invokeAndWait()</code> thread from <code>DataUpdateQueue</code>
 * 
 */
public class DataUpdateRunnable implements Runnable {

	private static Logger logger = Logger.getLogger("data.DataUpdateRunnable");

	private Vector listeners = null;
	private Object source = null;
	private boolean update = false;

	/**
	 * Constructor for a doUpdate Thread. If the thread runs, the
	 * <code>dataUpdated</code>() methods of the listeners are called.
	 * 
	 * @param listeners
	 *            The listeners to notify (a copy is kept)
	 * @param source
	 *            The source object of the update
	 * @param update
	 *            Whether all listeners are notified, or only those whose
	 *            <code>updateChilds()</code> returns true
	 */
	public DataUpdateRunnable(Vector listeners, Object source, boolean update) {
		// Cloned so that later listener changes on the caller's Vector do not affect this pending
		// update.
		this.listeners = (Vector) listeners.clone();
		this.source = source;
		this.update = update;
		// source must not be null, because getClass() is called on it here.
		logger.fine("Post Update ("
				+ source.getClass().getName()
				+ ")");
	}

	public void run() {
		// Locked so removeListener() from the queue side cannot change the list while it is
		// iterated on the Swing thread.
		synchronized (listeners) {
			Iterator iter = listeners.iterator();
			while (iter.hasNext()) {
				DataObjectListener listener = (DataObjectListener) iter.next();
				// With update false, only listeners whose updateChilds() returns true are
				// notified.
				if ((update == false) && (listener.updateChilds() == false))
					continue;
				logger.fine("Execute Update event from "
						+ source.getClass().getName() + " to "
						+ listener.getClass().getName()
						+ ", Update = " + update);
				listener.dataUpdated(new DataObjectEvent(source));
			}
		}
	}

	public Object getSource() {
		return source;
	}

	public void removeListener(DataObjectListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	public int getListenerCount() {
		return listeners.size();
	}

}
