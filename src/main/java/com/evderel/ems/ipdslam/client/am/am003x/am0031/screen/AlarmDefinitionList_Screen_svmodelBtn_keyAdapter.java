/*
 * Calls AlarmDefinitionList_Screen.svmodelBtn_keyReleased on each key release. Pressed and typed
 * events inherit KeyAdapter's empty handlers and are dropped.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_svmodelBtn_keyAdapter extends java.awt.event.KeyAdapter {
	AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_svmodelBtn_keyAdapter(AlarmDefinitionList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.svmodelBtn_keyReleased(e);
	}
}
