/*
 * Passes key-release events to the setting screen's commitBtn_keyReleased; other key events use
 * KeyAdapter's do-nothing defaults, so only releases reach the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LACPSetting_Screen_commitBtn_keyAdapter extends KeyAdapter {

	LACPSetting_Screen adaptee;

	LACPSetting_Screen_commitBtn_keyAdapter(LACPSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.commitBtn_keyReleased(e);
	}

}
