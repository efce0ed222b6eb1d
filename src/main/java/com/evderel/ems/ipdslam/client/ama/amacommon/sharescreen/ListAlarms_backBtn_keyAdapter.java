package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The adapter for backBtn.
 * 
 */
class ListAlarms_backBtn_keyAdapter extends KeyAdapter {
	
	/**
	 * Only keyPressed is forwarded, and unlike the action adapter, no busy cursor is set here.
	 */
	private ListAlarms adaptee;

	/**
	 * Method to handle the Back key which has been pressed.
	 * @param adaptee the ListAlarms.
	 * @return the new instance of the ListAlarms_backBtn_keyAdapter.
	 */
    ListAlarms_backBtn_keyAdapter(ListAlarms adaptee) {
		this.adaptee = adaptee;
    }

	/**
	 * Method to attach myself to the requested method.
	 * @param e event holder.
	 * @return void.
	 */
    public void keyPressed(KeyEvent e) {
   		// The raw event is passed on unchanged, so the screen decides which key codes act as Back.
   		adaptee.backBtn_keyPressed(e);
    }
}
