/*
 * Sends key-release events on the setting screen's refresh button to refreshBtn_keyReleased;
 * presses and typed keys are ignored through KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LACPSetting_Screen_refreshBtn_keyAdapter extends KeyAdapter {

	LACPSetting_Screen adaptee;

	LACPSetting_Screen_refreshBtn_keyAdapter(LACPSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);
	}

}
