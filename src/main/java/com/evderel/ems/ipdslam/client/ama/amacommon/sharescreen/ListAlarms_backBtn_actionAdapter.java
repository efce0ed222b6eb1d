package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The adapter for backBtn.
 * 
 */
class ListAlarms_backBtn_actionAdapter implements ActionListener {
	
	/**
	 * This field is package-visible, unlike the private field in the key adapter, so other classes
	 * in the package can read it.
	 */
	ListAlarms adaptee;

	/**
	 * Method to handle the backBtnActionAdapter.
	 * @param adaptee the ListAlarms.
	 * @return the new instance of the ListAlarms_backBtn_actionAdapter.
	 */
    ListAlarms_backBtn_actionAdapter(ListAlarms adaptee) {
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
		adaptee.backBtn_actionPerformed(e);
		adaptee.setNormalCursor();
    }
}
