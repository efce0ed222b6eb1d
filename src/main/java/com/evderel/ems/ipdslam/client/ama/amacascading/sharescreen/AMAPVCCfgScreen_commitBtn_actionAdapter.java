/*
 * Passes each ActionEvent straight to PvcMgmt.commitBtn_actionPerformed on the adaptee supplied at
 * construction, adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_commitBtn_actionAdapter implements ActionListener {
	PvcMgmt adaptee;

	AMAPVCCfgScreen_commitBtn_actionAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}
}
