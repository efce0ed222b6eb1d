/*
 * Handles only key releases, passing them to the screen's refreshBtn_keyReleased, while presses
 * and typed keys fall through to KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class InbandOutbandIPCfg_Screen_refreshBtn_keyAdapter extends KeyAdapter {

	InbandOutbandIPCfg_Screen adaptee;

	InbandOutbandIPCfg_Screen_refreshBtn_keyAdapter(InbandOutbandIPCfg_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);
	}

}
