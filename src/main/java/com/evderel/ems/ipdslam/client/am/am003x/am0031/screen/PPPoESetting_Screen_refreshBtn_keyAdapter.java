/*
 * Passes key releases on the Refresh button to PPPoESetting_Screen.refreshBtn_keyReleased, which
 * clicks the button when Enter is released.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * ipDslam
 * <p>
 */
class PPPoESetting_Screen_refreshBtn_keyAdapter extends KeyAdapter {

	PPPoESetting_Screen adaptee;

	PPPoESetting_Screen_refreshBtn_keyAdapter(PPPoESetting_Screen adaptee) {

		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {

	 adaptee.refreshBtn_keyReleased(e);
	}

}
