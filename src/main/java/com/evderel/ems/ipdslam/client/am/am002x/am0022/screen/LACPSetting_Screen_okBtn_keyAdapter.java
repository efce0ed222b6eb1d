/*
 * Forwards only key releases to the setting screen's okBtn_keyReleased, while other key events use
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LACPSetting_Screen_okBtn_keyAdapter extends KeyAdapter {

	LACPSetting_Screen adaptee;

	LACPSetting_Screen_okBtn_keyAdapter(LACPSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.okBtn_keyReleased(e);
	}

}
