/*
 * Mouse listener in which only a click count of exactly 2 opens call details in the owning trunk
 * view; single and triple clicks are ignored.
 */
package views;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InfoDigitalTrunkClosure8 
	extends MouseAdapter
{	
	final InfoDigitalTrunk owner;
	
	InfoDigitalTrunkClosure8(InfoDigitalTrunk aTrunk)
    {
        super();
        owner = aTrunk;
    }

    public void mouseClicked(MouseEvent e)
    {
        if(e.getClickCount() == 2)
            owner.actionCallDetails();
    }

}
