package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The adapter for eventTable.
 * 
 */
class ListEvents_eventTable_mouseAdapter extends MouseAdapter {
	
	/**
	 * Only mouseClicked is overridden. Press, release and motion events keep the empty
	 * MouseAdapter bodies and are ignored.
	 */
	ListEvents adaptee;

	/**
	 * Method to handle the Event Table which has been pressed.
	 * @param adaptee the ListEvents.
	 * @return the new instance of the ListEvents_eventTable_mouseAdapter.
	 */
    ListEvents_eventTable_mouseAdapter(ListEvents adaptee) {
		this.adaptee = adaptee;
    }

	/**
	 * Method to attach myself to the requested method.
	 * @param e event holder.
	 * @return void.
	 */
    public void mouseClicked(MouseEvent e) {
    	// The busy cursor is set before the handler and reset after it returns. A double click
    	// delivers two clicked events, so this runs twice.
    	adaptee.setBusyCursor();
		adaptee.eventTable_mouseClicked(e);
		adaptee.setNormalCursor();
    }
}
