/*
 * Relays each action event unchanged to the settings screen's jButton12_actionPerformed through a
 * screen reference held in a private field.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class PortSetting_Screen_jButton12_actionAdapter implements
		java.awt.event.ActionListener {
	private PortSetting_Screen adaptee;

	PortSetting_Screen_jButton12_actionAdapter(PortSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton12_actionPerformed(e);
	}
}
