/*
 * Table model for the directory sources shown in the directory view. Each row is a
 * Directory.DirectorySourceInfo, and getColValue maps its source data to columns, mostly through
 * localized strings or InfoDirectory.getValue. It needs the session's switch both to refuse
 * rendering when there is none and to turn the relative last-update time into an absolute one.
 */
package views;

import data.basictypes.AbsoluteTime;
import data.objects.Directory;
import data.objects.Switch;

import views.util.SSATableModel;

final class InfoDirectoryClosure extends SSATableModel {
	
	private static final long serialVersionUID = 1L;
	
    InfoDirectoryClosure(InfoDirectory aDirectory,
    		String[] aColumnNames, boolean aStatic)
    {
        super(aColumnNames, aStatic);
        owner = aDirectory;
    }
    
    /**
     * Returns null for a null row, a missing switch or a row of another type. A null field leaves
     * its column null. Any exception is logged, and whatever res held at that point is returned.
     */
    protected Object getColValue(Object data, int col)
    {
        Object res = null;
        Switch lSwitch = owner.mainPane.getSession().getSw();
        if(data == null || lSwitch == null) return null;
        try
        {            
            if(!(data instanceof Directory.DirectorySourceInfo)) {
            	return null;
            }
            Directory.DirectorySourceInfo lSource = (Directory.DirectorySourceInfo)data;  
            Directory.DirectorySource ds = lSource.getSourceInfo();          
            switch(col)
            {
            case 0: // source type
                if(ds.getSourceType() != null)
                    res = ds.getSourceType().toLocalizedString();
                break;

            case 1: // running
                if(ds.getRunning() != null)
                    res = InfoDirectory.getValue(ds.getRunning());
                break;

            case 2: // maximum
                if(ds.getMaximum() != null)
                    res = InfoDirectory.getValue(ds.getMaximum());
                break;

            case 4: // last update, relative to the switch start time
                if(ds.getLastUpdateTime() != null)
                {
                    // The switch start time is cloned before add because add changes the time in
                    // place, and adding to the switch's own start time would shift it for every
                    // later use. The result is the start time plus the source's last update
                    // offset.
                    AbsoluteTime lTime = (AbsoluteTime)lSwitch.getStartTime().clone();
                    lTime.add(ds.getLastUpdateTime());      
                    res = lTime;                    
                }
                break;

            case 5: // update status
                if(ds.getUpdateStatus() != null)
                    res = ds.getUpdateStatus().toLocalizedString();
                break;

            case 6: // imported
                if(ds.getImported() != null)
                    res = InfoDirectory.getValue(ds.getImported());
                break;

            case 7: // discarded
                if(ds.getDiscarded() != null)
                    res = InfoDirectory.getValue(ds.getDiscarded());
                break;
            }
        }
        catch(Exception e)
        {
        	InfoDirectory.logger.throwing(getClass().getName(), "getColValue", e);
        }
        return res;
    }
    
    public boolean updateChilds()
    {
        return true;
    }

    private final InfoDirectory owner;

}
