/*
 * Implements ActionListener by passing each action event to SysTrapMgmt.refreshBtn_actionPerformed
 * on the adaptee set in the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_refreshBtn_actionAdapter implements ActionListener {
	SysTrapCfgNew_refreshBtn_actionAdapter(SysTrapMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}

	SysTrapMgmt adaptee;
}
