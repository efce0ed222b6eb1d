package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The adapter for nextBtn.
 * 
 */
class ListEvents_nextBtn_actionAdapter implements ActionListener {
	
	/**
	 * This field is package-visible, unlike the private field in the key adapter, so other classes
	 * in the package can read it.
	 */
	ListEvents adaptee;

	/**
	 * Method to handle the nextBtnActionAdapter.
	 * @param adaptee the ListEvents.
	 * @return the new instance of the ListEvents_nextBtn_actionAdapter.
	 */
	ListEvents_nextBtn_actionAdapter(ListEvents adaptee) {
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
		adaptee.nextBtn_actionPerformed(e);
		adaptee.setNormalCursor();
    }
}
