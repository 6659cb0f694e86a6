/*
 * Mouse listener for the directory view: a click count of exactly 2 calls the owner's
 * actionMembership, and any other count is ignored.
 */
package views;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InfoDirectoryClosure4 extends MouseAdapter {

	final InfoDirectory owner;
	
	InfoDirectoryClosure4(InfoDirectory aDirectory)
    {
        super();
        owner = aDirectory;
    }

	public void mouseClicked(MouseEvent aEvent)
    {
        if(aEvent.getClickCount() == 2)
            owner.actionMembership();
    }

}
