package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards cancel button actions to VlanGvrpMgmt, which owns closing or discarding the edit.
 */
class VlanGvrpCfgNew_cancelBtn_actionAdapter implements ActionListener {
	VlanGvrpMgmt adaptee;

	VlanGvrpCfgNew_cancelBtn_actionAdapter(VlanGvrpMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cancelBtn_actionPerformed(e);
	}
}
