package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The adapter for firstBtn.
 * 
 */
class ListAlarms_firstBtn_keyAdapter extends KeyAdapter {
	
	/**
	 * Only keyPressed is forwarded, and unlike the action adapter, no busy cursor is set here.
	 */
	private ListAlarms adaptee;

	/**
	 * Method to handle the First key which has been pressed.
	 * @param adaptee the ListAlarms.
	 * @return the new instance of the ListAlarms_firstBtn_keyAdapter.
	 */
    ListAlarms_firstBtn_keyAdapter(ListAlarms adaptee) {
		this.adaptee = adaptee;
    }

	/**
	 * Method to attach myself to the requested method.
	 * @param e event holder.
	 * @return void.
	 */
    public void keyPressed(KeyEvent e) {
   		// The raw event is passed on unchanged, so the screen decides which key codes act as
   		// First.
   		adaptee.firstBtn_keyPressed(e);
    }
}
