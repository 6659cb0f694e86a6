package views.util;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TrunkTestPageClosure5 extends MouseAdapter
{
	/**
	 * reference to trunk test page
	 */
	final TrunkTestPage page;

	/**
	 * constructor
	 * @param testPage
	 */
	TrunkTestPageClosure5(TrunkTestPage testPage)
    {
        page =testPage;
    }

    /*
     * Invoked when a mouse button has been clicked on a component
     */
    public void mouseClicked(MouseEvent mouseevent)
    {
        // Needs exactly two clicks; a triple click reports a count of 3 and does not open the
        // details again.
        if(mouseevent.getClickCount() == 2)
        {
            page.actionCallDetails();
        }
    }
}
