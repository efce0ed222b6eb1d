/*
 * Sends key-release events to commitBtn_keyReleased on the given AlarmOutputList_Screen; other key
 * events go to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class AlarmOutputList_Screen_commitBtn_keyAdapter extends java.awt.event.KeyAdapter {
	AlarmOutputList_Screen adaptee;

	AlarmOutputList_Screen_commitBtn_keyAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.commitBtn_keyReleased(e);

	}
}
