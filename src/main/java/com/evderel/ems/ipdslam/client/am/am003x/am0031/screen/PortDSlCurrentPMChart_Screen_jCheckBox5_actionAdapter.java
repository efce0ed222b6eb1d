/*
 * Relays each action event unchanged to the chart screen's jCheckBox5_actionPerformed; the screen
 * reference is fixed in a private field at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class PortDSlCurrentPMChart_Screen_jCheckBox5_actionAdapter implements
		java.awt.event.ActionListener {
	private PortDSlCurrentPMChart_Screen adaptee;

	PortDSlCurrentPMChart_Screen_jCheckBox5_actionAdapter(
			PortDSlCurrentPMChart_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBox5_actionPerformed(e);
	}
}
