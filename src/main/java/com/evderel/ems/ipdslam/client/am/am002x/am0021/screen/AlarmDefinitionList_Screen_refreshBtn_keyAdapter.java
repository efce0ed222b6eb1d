/*
 * Forwards key releases on the refresh button to the list screen; other key events are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_refreshBtn_keyAdapter extends KeyAdapter{

	AlarmDefinitionList_Screen adaptee;
	AlarmDefinitionList_Screen_refreshBtn_keyAdapter(AlarmDefinitionList_Screen adaptee){this.adaptee = adaptee;}
	/**
	 * Auto-repeat may deliver several releases while a key is held, each forwarded separately.
	 */
	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);
	}
}
