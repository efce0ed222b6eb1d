/*
 * Relays key presses to PvcMgmt.refreshBtn_keyPressed on the stored adaptee, with other key events
 * left to KeyAdapter's defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_refreshBtn_keyAdapter extends KeyAdapter {
	private PvcMgmt adaptee;

	AMAPVCCfgScreen_refreshBtn_keyAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.refreshBtn_keyPressed(e);
	}
}
