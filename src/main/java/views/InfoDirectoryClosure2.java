/*
 * Table model for directory entries: each row is a Directory.DirectoryEntryInfo whose entry
 * supplies the name, number, type, owner and location columns. The owner and location are
 * identifiers that are resolved on the session's switch to discovered SCN peers, and those peers'
 * IP addresses are shown.
 */
package views;

import data.objects.Directory;
import data.objects.Switch;

import prop.ViewsProp;

import views.util.SSATableModel;

final class InfoDirectoryClosure2 extends SSATableModel {
	
	private static final long serialVersionUID = 1L;
    
    InfoDirectoryClosure2(InfoDirectory aDirectory, 
    		String[] aColumnNames, boolean aStatic)
    {
        super(aColumnNames, aStatic);
        owner = aDirectory;
    }
    
    /**
     * Returns null for a null row, a missing switch or a row that is not an entry. Exceptions,
     * such as a failed cast of a resolved peer, are logged, and the value held so far is returned.
     */
    protected Object getColValue(Object data, int col)
    {
        Object res = null;
        Switch lSwitch = owner.mainPane.getSession().getSw();
        if(data == null || lSwitch == null) return null;
        try
        {
            if(!(data instanceof Directory.DirectoryEntryInfo)) {
            	return null;
            }
            Directory.DirectoryEntryInfo info = (Directory.DirectoryEntryInfo)data;
            Directory.DirectoryEntry de = info.getEntryInfo();
            switch(col)
            {
            case 0: // name
                res = InfoDirectory.getValue(de.getName());
                break;

            case 1: // number
                res = InfoDirectory.getValue(de.getNumber());
                break;

            case 2: // entry type
                if(de.getEntryType() == null)
                    break;
                // Entry type values 3 and 4 both show the single text InfoDirectory.4; any other
                // type shows its own localized name.
                if(de.getEntryType().equals(3) || 
                   de.getEntryType().equals(4))
                    res = ViewsProp.getString("InfoDirectory.4");
                else
                    res = de.getEntryType().toLocalizedString();
                break;

            case 3: // owner
                // An entry with an SCN owner shows the text InfoDirectory.5, followed by a space
                // and the peer's IP address when the owner resolves. The break keeps the fallback
                // texts below from overwriting it.
                if(de.getSCNOwner() != null)
                {
                    res = ViewsProp.getString("InfoDirectory.5");
                    Directory.DiscoveredSCNPeer peer = (Directory.DiscoveredSCNPeer)lSwitch.getReferencedObject(de.getSCNOwner());
                    if(peer != null)
                        res = new StringBuffer().append(res).append(" ").append(peer.getIPAddress()).toString();
                    break;
                }
                // Without an SCN owner, type 3 gets InfoDirectory.7, and every other type, or no
                // type at all, gets InfoDirectory.8.
                if(de.getEntryType() != null && de.getEntryType().equals(3))
                    res = ViewsProp.getString("InfoDirectory.7");
                else
                    res = ViewsProp.getString("InfoDirectory.8");
                break;

            case 4: // location
                // With no SCN location, or one that does not resolve, the column stays null.
                if(de.getSCNLocation() != null)
                {
                    Directory.DiscoveredSCNPeer loc = (Directory.DiscoveredSCNPeer)lSwitch.getReferencedObject(de.getSCNLocation());
                    if(loc != null)
                        res = InfoDirectory.getValue(loc.getIPAddress());
                    break;
                }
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
