/*
 * Routes key releases on the svmodel button to the list screen; this package has no action adapter
 * for it.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_svmodelBtn_keyAdapter extends KeyAdapter{

	AlarmDefinitionList_Screen adaptee;
	/**
	 * The screen must be non-null before any key is released, because the call dereferences it
	 * directly.
	 */
	AlarmDefinitionList_Screen_svmodelBtn_keyAdapter(AlarmDefinitionList_Screen adaptee){
		this.adaptee = adaptee;
	}
	
	public void keyReleased(KeyEvent e) {
		adaptee.svmodelBtn_keyReleased(e);
	}
		
}
