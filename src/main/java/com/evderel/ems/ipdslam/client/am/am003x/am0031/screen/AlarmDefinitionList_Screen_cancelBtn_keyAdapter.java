/*
 * Relays only key-release events to AlarmDefinitionList_Screen.cancelBtn_keyReleased. Pressed and
 * typed keys fall through to KeyAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_cancelBtn_keyAdapter extends java.awt.event.KeyAdapter {
	AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_cancelBtn_keyAdapter(AlarmDefinitionList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.cancelBtn_keyReleased(e);
	}
}
