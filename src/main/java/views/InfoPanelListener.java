package views;

import java.util.EventListener;

/**
 * listener to state changes for {@link InfoPanel}
 */
public interface InfoPanelListener extends EventListener {
	
	/**
	 * listen to state of buttons in {@link InfoPanel}
	 * @param e change event
	 */
	public void buttonStateChanged(InfoPanelEvent e);

}
