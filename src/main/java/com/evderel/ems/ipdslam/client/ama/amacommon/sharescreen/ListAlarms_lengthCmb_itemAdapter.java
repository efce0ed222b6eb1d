package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The adapter for lengthCmb.
 * 
 */
class ListAlarms_lengthCmb_itemAdapter implements ItemListener {
	
	/**
	 * A combo box fires itemStateChanged for both the deselected and the selected item, so this
	 * runs twice per change unless the handler checks getStateChange.
	 */
	ListAlarms adaptee;

	/**
	 * Method to handle the lengthCmbItemAdapter.
	 * @param adaptee the ListAlarms.
	 * @return the new instance of the ListAlarms_lengthCmb_itemAdapter.
	 */
    ListAlarms_lengthCmb_itemAdapter(ListAlarms adaptee) {
		this.adaptee = adaptee;
    }

	/**
	 * Method to attach myself to the requested method.
	 * @param e event holder.
	 * @return void.
	 */
    public void itemStateChanged(ItemEvent e) {
    	// The busy cursor is set before the handler and reset after it returns, so it covers each
    	// of the two calls.
    	adaptee.setBusyCursor();
		adaptee.lengthCmb_itemStateChanged(e);
		adaptee.setNormalCursor();
    }
}
