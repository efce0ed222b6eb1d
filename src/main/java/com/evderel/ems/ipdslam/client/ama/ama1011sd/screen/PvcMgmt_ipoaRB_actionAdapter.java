/*
 * Forwards every ActionEvent, unchanged, to ipoaRB_actionPerformed on the PvcMgmt passed to the
 * constructor; a null PvcMgmt throws on the first event.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PvcMgmt_ipoaRB_actionAdapter implements ActionListener {
	private PvcMgmt adaptee;

	PvcMgmt_ipoaRB_actionAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.ipoaRB_actionPerformed(e);
	}
}
