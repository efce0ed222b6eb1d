package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The adapter for from_to_Field.
 * 
 */
class ListEvents_from_to_Field_actionAdapter implements ActionListener {
	
	/**
	 * There is no key adapter for this field, so typing reaches the screen only through the action
	 * event, usually on Enter.
	 */
	ListEvents adaptee;

	/**
	 * Method to handle the from_to_Field_actionPerformed which has been perform.
	 * @param adaptee the ListEvents.
	 * @return the new instance of the ListEvents_from_to_Field_actionAdapter.
	 */
	ListEvents_from_to_Field_actionAdapter(ListEvents adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Method to attach myself to the requested method.
	 * @param e event holder.
	 * @return void.
	 */
    public void actionPerformed(ActionEvent e) {
    	// The busy cursor is set before the handler and reset after it returns. Both calls must
    	// stay around the handler so the cursor covers its whole run.
    	adaptee.setBusyCursor();
		adaptee.from_to_Field_actionPerformed(e);
		adaptee.setNormalCursor();
    }
}
