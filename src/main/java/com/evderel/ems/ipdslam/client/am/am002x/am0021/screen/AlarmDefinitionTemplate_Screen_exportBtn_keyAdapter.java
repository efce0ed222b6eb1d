/*
 * Forwards key releases on the template screen's export button to its key handler; other key
 * events are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionTemplate_Screen_exportBtn_keyAdapter extends KeyAdapter{

	AlarmDefinitionTemplate_Screen adaptee;
	
	AlarmDefinitionTemplate_Screen_exportBtn_keyAdapter(AlarmDefinitionTemplate_Screen adaptee){
		this.adaptee = adaptee;
	}
	/**
	 * Only releases are forwarded, so a key held down and then let go produces one call.
	 */
	public void keyReleased(KeyEvent e) {
		adaptee.exportBtn_keyReleased(e);
	}
}
