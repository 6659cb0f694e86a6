/*
 * Supplies the panel of service alarms on top of InfoAlarm. Before the inherited initial load it
 * may re-fetch licences and system info from the switch. getAlarmIDs collects the service alarm of
 * each alarm entry. A test alarm is sent as a command run on the main pane's load thread.
 * canTestAlarm depends on the switch holding a test-alarm object, while isTestAlarmPossible always
 * answers true.
 */
package views;

import comm.SSACommException;

import data.Identifier;
import data.objects.AlarmList;
import data.objects.Switch;

import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;

import main.Session;

import prop.ViewsProp;

/**
 * This class represents the panel that shows all alarms of type SERVICE.
 */
public class InfoAlarmService extends InfoAlarm
{
  private static Logger logger = Logger.getLogger(InfoAlarmService.class.getName());
  private static final long serialVersionUID = 1L;
  
  public InfoAlarmService(Hashtable params)
    {
      super(params);
      CSH.setHelpIDString(this,"alarms.service_alarms");
    }

  public String getTitle()
  {
    return ViewsProp.getString("InfoAlarmService.86");
  }

  public void loadInitialData(boolean reload) throws SSACommException
  {
    logger.entering(getClass().getName(), "loadInitialData");

    Session session = mainPane.getSession();

    Switch sw = session.getSw();

    // Older interface versions skip this step entirely. From version 3 on, the retrieval of
    // identifiers 14 and 6 is issued before super.loadInitialData runs.
    if (session.getConnection().getInterfaceVersion() >= 3) {
        // Make sure, licences and system-info are loaded again..
        sw.setLicences(null);
        sw.setSystemInfo(null);

        session.retrieveData(
                new Identifier[] { new Identifier(new int[] { 14 }),
                                     new Identifier(new int[] { 6 }) },
                mainPane.getStatusProgressBar(), 100);
    }


    super.loadInitialData(reload);

    logger.exiting(getClass().getName(), "loadInitialData");
  }

  /**
   * This method gets all alarm IDs to display in this panel.
   * All service alarms are collected.
   */
  protected Vector getAlarmIDs()
  {
    Vector ids = new Vector();

    Switch sw = mainPane.getSession().getSw();

    if (sw.getAlarms() != null)
    {
      // A null alarm table returns the empty Vector. Otherwise null entries and entries without a
      // service alarm are skipped.
      AlarmList.AlarmEntry[] alarms = (AlarmList.AlarmEntry[])sw.getAlarms().values().toArray(new AlarmList.AlarmEntry[0]);
      for (int i=0; i<alarms.length; i++)
      {
        // Collect the service alarm of each entry, if present.
        if (alarms[i] != null)
        {
          if (alarms[i].getServiceAlarm() != null)
          {
            Identifier id = alarms[i].getServiceAlarm();
            ids.add(id);
          }
        }
      }
      return ids;
    }
    else
    {
      return ids;
    }
  }

  public void actionTestAlarm()
  {
    logger.entering(getClass().getName(), "actionTestAlarm");

    // The identifier is final so the anonymous Runnable can capture it. A communication failure in
    // the command is only logged as a warning, so the caller gets no error.
    final Identifier id = new Identifier(new int[] { 36, 1 });

    mainPane.startInLoadThread(new Runnable() {
      public void run()
      {
        try {
          mainPane.getSession().executeCommand(id,
                       mainPane.getStatusProgressBar(), 100);
        } catch (SSACommException e) {
          logger.warning("Can't execute test alarm command: " + e.getMessage());
        }
      }
    });

    logger.exiting(getClass().getName(), "actionTestAlarm");
  }

  public boolean isTestAlarmPossible()
  {
    return true;
  }
  
  public boolean canTestAlarm()
  {
    boolean canTestAlarm = false;
    // True only when the switch holds a test-alarm object; a null one gives false.
    if (mainPane.getSession().getSw().getTestAlarm() != null) canTestAlarm = true;
    
    return canTestAlarm;
}
  
}
