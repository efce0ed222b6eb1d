/*
 * Relays each ActionEvent as-is to pppoaMACBtn_actionPerformed on the PvcMgmt held since
 * construction; the reference must be non-null before any event arrives.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PvcMgmt_pppoaMACBtn_actionAdapter implements
		ActionListener {
	private PvcMgmt adaptee;

	PvcMgmt_pppoaMACBtn_actionAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.pppoaMACBtn_actionPerformed(e);
	}
}
