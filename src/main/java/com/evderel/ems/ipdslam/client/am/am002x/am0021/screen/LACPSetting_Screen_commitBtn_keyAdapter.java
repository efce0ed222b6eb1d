/*
 * Passes key-release events to LACPSetting_Screen.commitBtn_keyReleased, so the screen holds the
 * handling logic.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LACPSetting_Screen_commitBtn_keyAdapter extends KeyAdapter {
	LACPSetting_Screen adaptee;

	LACPSetting_Screen_commitBtn_keyAdapter(LACPSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Key presses and typed keys fall to KeyAdapter's empty defaults and are ignored.
	 */
	public void keyReleased(KeyEvent e) {
		adaptee.commitBtn_keyReleased(e);
	}
}
