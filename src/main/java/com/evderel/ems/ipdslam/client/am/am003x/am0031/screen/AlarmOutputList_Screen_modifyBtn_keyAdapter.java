/*
 * Delivers key-release events to modifyBtn_keyReleased on the given AlarmOutputList_Screen; other
 * key events fall to KeyAdapter's no-op methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class AlarmOutputList_Screen_modifyBtn_keyAdapter extends java.awt.event.KeyAdapter {
	AlarmOutputList_Screen adaptee;

	AlarmOutputList_Screen_modifyBtn_keyAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.modifyBtn_keyReleased(e);

	}
}
