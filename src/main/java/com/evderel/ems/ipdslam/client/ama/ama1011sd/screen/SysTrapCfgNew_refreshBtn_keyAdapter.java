/*
 * Forwards key presses to SysTrapMgmt.refreshBtn_keyPressed, unlike the SNMPProxyMgmt refresh key
 * listener, which reacts on release; other key callbacks stay empty.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 *
 * <p>Title: AMA1011SD</p>
 * <p>Description: SYS Trap Management</p>
 */
class SysTrapCfgNew_refreshBtn_keyAdapter extends KeyAdapter {
	private SysTrapMgmt adaptee;

	SysTrapCfgNew_refreshBtn_keyAdapter(SysTrapMgmt adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		adaptee.refreshBtn_keyPressed(e);
	}
}
