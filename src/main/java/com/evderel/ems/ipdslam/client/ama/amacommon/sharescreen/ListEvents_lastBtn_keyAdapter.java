package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The adapter for lastBtn.
 * 
 */
class ListEvents_lastBtn_keyAdapter extends KeyAdapter {
	
	/**
	 * Only keyPressed is forwarded, and unlike the action adapter, no busy cursor is set here.
	 */
	private ListEvents adaptee;

	/**
	 * Method to handle the Last key which has been pressed.
	 * @param adaptee the ListEvents.
	 * @return the new instance of the ListEvents_lastBtn_keyAdapter.
	 */
	ListEvents_lastBtn_keyAdapter(ListEvents adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Method to attach myself to the requested method.
	 * @param e event holder.
	 * @return void.
	 */
	public void keyPressed(KeyEvent e) {
	   	// The raw event is passed on unchanged, so the screen decides which key codes act as Last.
	   	adaptee.lastBtn_keyPressed(e);        
	}
}
