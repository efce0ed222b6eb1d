/*
 * Routes key-release events to exportBtn_keyReleased on the stored AlarmOutputList_Screen; key
 * presses and typed keys are ignored by the KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class AlarmOutputList_Screen_exportBtn_keyAdapter extends java.awt.event.KeyAdapter {
	AlarmOutputList_Screen adaptee;

	AlarmOutputList_Screen_exportBtn_keyAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.exportBtn_keyReleased(e);

	}
}
