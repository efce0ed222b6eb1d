/*
 * Passes key releases on the Commit button to TimeServer_Screen, which clicks the button when
 * Enter is released and the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TimeServer_Screen_commitBtn_keyAdapter extends KeyAdapter {
	TimeServer_Screen adaptee;
	TimeServer_Screen_commitBtn_keyAdapter(TimeServer_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) {
		adaptee.commitBtn_keyReleased(e);
	}
}
