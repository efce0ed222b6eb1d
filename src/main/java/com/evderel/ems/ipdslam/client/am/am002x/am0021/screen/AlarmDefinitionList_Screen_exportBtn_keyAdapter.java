/*
 * Forwards key releases on the export button to the list screen, ignoring presses and typed keys.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_exportBtn_keyAdapter extends KeyAdapter{

	AlarmDefinitionList_Screen adaptee;
	
	/**
	 * The screen must be non-null before any key is released, because the call dereferences it
	 * directly.
	 */
	AlarmDefinitionList_Screen_exportBtn_keyAdapter(AlarmDefinitionList_Screen adaptee){
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) {
		adaptee.exportBtn_keyReleased(e);
	}
}
