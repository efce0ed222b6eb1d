/*
 * Forwards action events from the Commit button to DHCPSetting_Screen.commitBtn_actionPerformed,
 * which runs the commit dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class DHCPSetting_Screen_commitBtn_actionAdapter implements
		java.awt.event.ActionListener {
	private DHCPSetting_Screen adaptee;

	DHCPSetting_Screen_commitBtn_actionAdapter(DHCPSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}
}
