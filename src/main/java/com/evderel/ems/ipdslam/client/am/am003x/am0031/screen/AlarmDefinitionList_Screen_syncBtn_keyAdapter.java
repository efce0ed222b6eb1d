/*
 * Relays key releases to AlarmDefinitionList_Screen.syncBtn_keyReleased. Unlike most sibling key
 * adapters here, its adaptee field is private.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_syncBtn_keyAdapter extends java.awt.event.KeyAdapter {
	private AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_syncBtn_keyAdapter(AlarmDefinitionList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.syncBtn_keyReleased(e);
	}
}
