/*
 * Implements ActionListener by passing each action event to SysTrapMgmt.cancelBtn_actionPerformed
 * on the adaptee set in the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_cancelBtn_actionAdapter implements ActionListener {
	SysTrapCfgNew_cancelBtn_actionAdapter(SysTrapMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cancelBtn_actionPerformed(e);
	}

	SysTrapMgmt adaptee;
}
