/*
 * Forwards action events from the Submit button to okBtn_actionPerformed, which sends both DHCP
 * values through config.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class DHCPSetting_Screen_okBtn_actionAdapter implements
		java.awt.event.ActionListener {
	private DHCPSetting_Screen adaptee;

	DHCPSetting_Screen_okBtn_actionAdapter(DHCPSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.okBtn_actionPerformed(e);
	}
}
