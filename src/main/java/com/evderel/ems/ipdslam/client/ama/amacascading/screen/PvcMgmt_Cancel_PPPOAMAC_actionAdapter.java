/*
 * Action listener that forwards each ActionEvent to Cancel_PPPOAMAC_actionPerformed on the PvcMgmt
 * given to its constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PvcMgmt_Cancel_PPPOAMAC_actionAdapter implements ActionListener {

	private PvcMgmt adaptee;

	PvcMgmt_Cancel_PPPOAMAC_actionAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.Cancel_PPPOAMAC_actionPerformed(e);
	}
}
