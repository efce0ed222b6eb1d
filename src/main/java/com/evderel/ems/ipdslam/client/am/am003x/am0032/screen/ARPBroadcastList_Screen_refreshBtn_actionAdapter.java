/*
 * Forwards each action event to refreshBtn_actionPerformed on an ARPBroadcastList_Screen. It is
 * separate from the ADSLProfileTemplate_Screen adapter that uses the same button name.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPBroadcastList_Screen_refreshBtn_actionAdapter implements ActionListener {
	ARPBroadcastList_Screen adaptee;

	ARPBroadcastList_Screen_refreshBtn_actionAdapter(
			ARPBroadcastList_Screen adaptee) {
		this.adaptee=adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
