/*
 * Routes key releases on the cancel button to the list screen, so the handler can react to the
 * keyboard.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_cancelBtn_keyAdapter extends KeyAdapter{

	AlarmDefinitionList_Screen adaptee;
	
	AlarmDefinitionList_Screen_cancelBtn_keyAdapter(AlarmDefinitionList_Screen adaptee){
		this.adaptee = adaptee;
	}
	/**
	 * Only releases are forwarded; inherited empty methods drop presses and typed keys.
	 */
	public void keyReleased(KeyEvent e) {
		adaptee.cancelBtn_keyReleased(e);
	}
}
