/*
 * Action listener that keeps the NEFirmwareUpdate2_Screen it was built with and passes each action
 * event to that screen's jButton2_actionPerformed.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class NEFirmwareUpdate2_Screen_jButton2_actionAdapter implements
		java.awt.event.ActionListener {
	NEFirmwareUpdate2_Screen adaptee;

	NEFirmwareUpdate2_Screen_jButton2_actionAdapter(NEFirmwareUpdate2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton2_actionPerformed(e);
	}
}
