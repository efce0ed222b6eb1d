/*
 * Forwards key releases on the Commit button to the screen, which clicks the button when Enter is
 * released.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyEvent;

class DHCPSetting_Screen_commitBtn_keyAdapter extends java.awt.event.KeyAdapter {
	DHCPSetting_Screen adaptee;

	DHCPSetting_Screen_commitBtn_keyAdapter(DHCPSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.commitBtn_keyReleased(e);
	}
}
