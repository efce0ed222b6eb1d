/*
 * Passes each ActionEvent it receives, without inspecting or altering it, to
 * cancelBtn_actionPerformed on the Pvc_Screen supplied to its constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Pvc_Screen_cancelBtn_actionAdapter implements ActionListener {
	private Pvc_Screen adaptee;
	Pvc_Screen_cancelBtn_actionAdapter(Pvc_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.cancelBtn_actionPerformed(e);
	}
}
