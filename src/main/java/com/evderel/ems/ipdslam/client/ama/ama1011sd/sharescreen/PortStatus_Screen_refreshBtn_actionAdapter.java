/*
 * Forwards action events to refreshBtn_actionPerformed of the PortStatusMgmt passed in;
 * PortStatus_Screen uses its own nested adapter instead.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortStatus_Screen_refreshBtn_actionAdapter implements ActionListener {
	private PortStatusMgmt adaptee;

	PortStatus_Screen_refreshBtn_actionAdapter(PortStatusMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
