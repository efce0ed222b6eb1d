/*
 * Delegates each ActionEvent unchanged to refreshBtn_actionPerformed on the Pvc_Screen stored by
 * the constructor; a null screen makes each event throw NullPointerException.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Pvc_Screen_refreshBtn_actionAdapter implements
		ActionListener {
	private Pvc_Screen adaptee;

	Pvc_Screen_refreshBtn_actionAdapter(Pvc_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
