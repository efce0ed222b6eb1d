/*
 * Relays each action event unchanged to the screen's exportBtn_actionPerformed, so the response
 * lives in the screen, which need not implement ActionListener itself.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortDSLHistoryPM_Screen_exportBtn_actionAdapter implements ActionListener {
	PortDSLHistoryPM_Screen adaptee;

	PortDSLHistoryPM_Screen_exportBtn_actionAdapter(PortDSLHistoryPM_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.exportBtn_actionPerformed(e);
	}
}
