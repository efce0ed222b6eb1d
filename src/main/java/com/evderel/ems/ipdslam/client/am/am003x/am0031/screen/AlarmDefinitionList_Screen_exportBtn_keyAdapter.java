/*
 * Calls AlarmDefinitionList_Screen.exportBtn_keyReleased for each key release, while other key
 * callbacks inherit KeyAdapter's empty methods. The adaptee field is package-visible, not private.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_exportBtn_keyAdapter extends java.awt.event.KeyAdapter {
	AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_exportBtn_keyAdapter(AlarmDefinitionList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.exportBtn_keyReleased(e);
	}
}
