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
 * This class represents the panel that shows all alarms of type SECURITY
 * of type SRTP.
 */
public class InfoAlarmSRTP extends InfoAlarm
{
  private static Logger logger = Logger.getLogger(InfoAlarmSRTP.class.getName());
  private static final long serialVersionUID = 1L;

  public InfoAlarmSRTP(Hashtable params)
    {
      super(params);
      CSH.setHelpIDString(this,"srtp");
    }
  
  public String getTitle()
  {
    return ViewsProp.getString("InfoAlarmSRTP.1");
  }        
  
 
  /**
   * This only adds entry and exit logging around the inherited load.
   */
  public void loadInitialData(boolean reload) throws SSACommException
  {
    logger.entering(getClass().getName(), "loadInitialData");
    
    super.loadInitialData(reload);
        
    logger.exiting(getClass().getName(), "loadInitialData");
  }


  /**
   * This method gets all alarm IDs to display in this panel.
   * All security alarms starting with 35.1 are collected.
   */
  protected Vector getAlarmIDs()
  {
    Vector ids = new Vector();

    Switch sw = mainPane.getSession().getSw();
    Identifier idSecurity = null;

    // Prefix 35.1 selects the SRTP security alarms. The TLS panel filters the same security alarms
    // by 35.0, so the two panels split one alarm kind between them.
    idSecurity=new Identifier(new int[]{35,1});
    if (sw.getAlarms() != null)
    {
      AlarmList.AlarmEntry[] alarms = (AlarmList.AlarmEntry[])sw.getAlarms().values().toArray(new AlarmList.AlarmEntry[0]);
      for (int i=0; i<alarms.length; i++)
      {
        // Collect the matching security alarm of each entry, if present.
        if (alarms[i] != null)
        {
          if (alarms[i].getSecurityAlarm() != null)
          {
            Identifier id = alarms[i].getSecurityAlarm();
            // Security alarms that do not begin with 35.1, such as those under 35.0, are left out
            // of this panel.
            if(id.startsWith(idSecurity))
              ids.add(id);
          }
        }
      }
      // The result is an empty vector, never null, when nothing matches or no alarm list exists.
      return ids;
    }
    else
    {
      return ids;
    }
  }

    
}
