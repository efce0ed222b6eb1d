/*
 * Forwards every action event it receives, unchanged, to pppoaMACBtn_actionPerformed on the
 * PvcMgmt instance supplied when the adapter is constructed.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PvcMgmt_pppoaMACBtn_actionAdapter implements ActionListener {
	private PvcMgmt adaptee;
	PvcMgmt_pppoaMACBtn_actionAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.pppoaMACBtn_actionPerformed(e);
	}
}
