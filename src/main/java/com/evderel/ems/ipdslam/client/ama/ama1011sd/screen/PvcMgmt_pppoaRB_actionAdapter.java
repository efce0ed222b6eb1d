/*
 * Passes each ActionEvent straight to pppoaRB_actionPerformed on the PvcMgmt given at
 * construction, adding no logic, so all handling lives in PvcMgmt.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PvcMgmt_pppoaRB_actionAdapter implements ActionListener {
	private PvcMgmt adaptee;

	PvcMgmt_pppoaRB_actionAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.pppoaRB_actionPerformed(e);
	}
}
