/*
 * Sends key presses to SysTrapMgmt.refreshBtn_keyPressed; releases and typed keys hit KeyAdapter's
 * empty defaults, so only presses reach the screen.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_refreshBtn_keyAdapter extends KeyAdapter {
	private SysTrapMgmt adaptee;
	SysTrapCfgNew_refreshBtn_keyAdapter(SysTrapMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void keyPressed(KeyEvent e) {
		adaptee.refreshBtn_keyPressed(e);
	}
}
