/*
 * Forwards key presses to DHCPRelayMgmt.remoteApplyBtn_keyPressed; key releases and typed keys
 * fall through to KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPRelayMgmt_remoteApplyBtn_keyAdapter extends KeyAdapter {
	private DHCPRelayMgmt adaptee;

	DHCPRelayMgmt_remoteApplyBtn_keyAdapter(DHCPRelayMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.remoteApplyBtn_keyPressed(e);
	}

}
