/*
 * Supplies the panel of configuration alarms. The constructor passes the parameters to InfoAlarm
 * and sets a context help ID, and getTitle reads the heading from ViewsProp. getAlarmIDs builds
 * the displayed identifiers from the alarm table of the session's switch.
 */
package views;

import data.Identifier;
import data.objects.AlarmList;
import data.objects.Switch;

import java.util.Hashtable;
import java.util.Vector;

import javax.help.CSH;

import prop.ViewsProp;

/**
 * This class represents the panel that shows all alarms of type CONFIGURATION.
 */
public class InfoAlarmConfiguration extends InfoAlarm
{
  /**
   * The serialVersionUID.
   */
  private static final long serialVersionUID = 1L;

  public InfoAlarmConfiguration(Hashtable params)
    {
      super(params);
      CSH.setHelpIDString(this,"alarms.configuration_alarms");
    }

  public String getTitle()
  {
    return ViewsProp.getString("InfoAlarmConfiguration.0");
  }


  protected Vector getAlarmIDs()
  {
    Vector ids = new Vector();

    Switch sw = mainPane.getSession().getSw();
    if (sw.getAlarms() != null)
    {
      // A null alarm table returns the empty Vector. Otherwise null entries and entries without a
      // configuration alarm are skipped, so three entries of which one has a configuration alarm
      // give a one-element Vector.
      AlarmList.AlarmEntry[] alarms = (AlarmList.AlarmEntry[])sw.getAlarms().values().toArray(new AlarmList.AlarmEntry[0]);
      for (int i=0; i<alarms.length; i++)
      {
        // Collect the configuration alarm of each entry, if present.
        if (alarms[i] != null)
        {
          if (alarms[i].getConfigAlarm() != null)
          {
            Identifier id = alarms[i].getConfigAlarm();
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
}
