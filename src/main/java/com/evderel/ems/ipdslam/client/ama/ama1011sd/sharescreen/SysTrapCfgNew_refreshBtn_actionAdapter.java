/*
 * Routes action events from whatever component registers it to refreshBtn_actionPerformed on the
 * SysTrapMgmt instance given to the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_refreshBtn_actionAdapter implements ActionListener {
	SysTrapMgmt adaptee;
	SysTrapCfgNew_refreshBtn_actionAdapter(SysTrapMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
