/*
 * Forwards Export button clicks to the screen's exportBtn_actionPerformed, so the handling logic
 * stays on the screen class.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPProxyTable_Screen_exportBtn_actionAdapter implements
		ActionListener {
	ARPProxyTable_Screen adaptee;

	ARPProxyTable_Screen_exportBtn_actionAdapter(
			ARPProxyTable_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.exportBtn_actionPerformed(e);
	}
}
