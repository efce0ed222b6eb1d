/*
 * Relays each ActionEvent straight to pppoaRB_actionPerformed on the PvcMgmt given at
 * construction, so all the handling logic stays in that screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
