package views;

import comm.SSACommException;

import data.Identifier;
import data.objects.AlarmList;
import data.objects.Switch;

import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;

import prop.ViewsProp;

/**
 * The panel showing the call quality of service alarms.
 * 
 */
public class InfoAlarmCallQoS extends InfoAlarm {
	private static final long serialVersionUID = 1L;
	private static Logger logger = Logger.getLogger(InfoAlarmCallQoS.class.getName());

	/**
	 * Creates the panel.
	 * 
	 * @param p A hashtable with parameters (null possible).
	 */
	public InfoAlarmCallQoS(Hashtable p) {
		super(p);
		CSH.setHelpIDString(this, "alarms.quality_of_service");
	}

	/**
	 * Gets the title of the panel.
	 * 
	 * @return The title.
	 */
	public String getTitle() {
		return ViewsProp.getString("InfoAlarmCallQoS.0");
	}

	/**
	 * This method reload the information.
	 */
	public void loadInitialData(boolean complete_refresh) throws SSACommException {
		logger.entering(getClass().getName(), "loadInitialData");
		// Adds only logging around the base reload.
		super.loadInitialData(complete_refresh);
		logger.exiting(getClass().getName(), "loadInitialData");
	}

	/**
	 * Returns one CallQoS alarm ID per alarm entry that has one, in the order of the alarm list
	 * values, skipping null entries. An absent alarm list gives an empty Vector, never null, since
	 * the base class calls size() on the result.
	 */
	protected Vector getAlarmIDs() {
		Vector ids = new Vector();
		Switch sw = mainPane.getSession().getSw();
		if (sw.getAlarms() != null) {
			AlarmList.AlarmEntry[] alarms = (AlarmList.AlarmEntry[])
				sw.getAlarms().values().toArray(new AlarmList.AlarmEntry[0]);
			for (int i = 0; i < alarms.length; i++) {
				if (alarms[i] != null && alarms[i].getCallQoSAlarm() != null) {
					Identifier id = alarms[i].getCallQoSAlarm();
					ids.add(id);
				}
			}
			return ids;
		} else {
			return ids;
		}
	}

}
