/*
 * Forwards each action event it receives to enableBtn_actionPerformed on the PortStatusMgmt
 * instance given to its constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
