/*
 * Forwards action events to enableBtn_actionPerformed of the PortStatusMgmt passed in;
 * PortStatus_Screen uses its own nested adapter instead.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortStatus_Screen_enableBtn_actionAdapter implements ActionListener {
	private PortStatusMgmt adaptee;

	PortStatus_Screen_enableBtn_actionAdapter(PortStatusMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.enableBtn_actionPerformed(e);
	}
}
