/*
 * Passes each ActionEvent as is to delBtn_actionPerformed on the PvcMgmt instance given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_delBtn_actionAdapter implements ActionListener {
	PvcMgmt adaptee;

	AMAPVCCfgScreen_delBtn_actionAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.delBtn_actionPerformed(e);
	}
}
