/*
 * Relays each action event unchanged to the settings screen's jButton8_actionPerformed, keeping
 * the response inside the screen rather than in this listener.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortSetting_Screen_jButton8_actionAdapter implements ActionListener {
	PortSetting_Screen adaptee;

	PortSetting_Screen_jButton8_actionAdapter(PortSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton8_actionPerformed(e);
	}
}
