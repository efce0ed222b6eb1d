/*
 * Relays key presses to SysTrapMgmt.cfgBtn_keyPressed on the adaptee. Typed and released keys use
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_cfgBtn_keyAdapter extends KeyAdapter {
	SysTrapCfgNew_cfgBtn_keyAdapter(SysTrapMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.cfgBtn_keyPressed(e);
	}

	private SysTrapMgmt adaptee;
}
