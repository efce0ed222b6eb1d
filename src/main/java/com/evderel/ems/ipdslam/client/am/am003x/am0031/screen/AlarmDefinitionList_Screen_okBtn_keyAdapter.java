/*
 * Relays key releases to AlarmDefinitionList_Screen.okBtn_keyReleased. Pressed and typed key
 * events fall to KeyAdapter's empty bodies and are dropped.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_okBtn_keyAdapter extends java.awt.event.KeyAdapter {
	AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_okBtn_keyAdapter(AlarmDefinitionList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.okBtn_keyReleased(e);
	}
}
