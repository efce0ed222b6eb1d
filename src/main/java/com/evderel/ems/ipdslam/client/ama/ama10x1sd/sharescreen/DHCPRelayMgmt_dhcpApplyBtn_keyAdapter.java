/*
 * Forwards key presses to DHCPRelayMgmt.dhcpApplyBtn_keyPressed; key releases and typed keys fall
 * to KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPRelayMgmt_dhcpApplyBtn_keyAdapter extends KeyAdapter {
	private DHCPRelayMgmt adaptee;

	DHCPRelayMgmt_dhcpApplyBtn_keyAdapter(DHCPRelayMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.dhcpApplyBtn_keyPressed(e);
	}

}
