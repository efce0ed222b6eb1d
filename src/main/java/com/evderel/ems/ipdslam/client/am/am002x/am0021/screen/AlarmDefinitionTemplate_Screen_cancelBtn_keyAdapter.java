/*
 * Routes key releases on the template screen's cancel button to its handler, ignoring presses and
 * typed keys.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionTemplate_Screen_cancelBtn_keyAdapter extends KeyAdapter{

	AlarmDefinitionTemplate_Screen adaptee;
	
	/**
	 * The screen must be non-null before any key is released, because the call dereferences it
	 * directly.
	 */
	AlarmDefinitionTemplate_Screen_cancelBtn_keyAdapter(AlarmDefinitionTemplate_Screen adaptee){
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) {
		adaptee.cancelBtn_keyReleased(e);
	}
}
