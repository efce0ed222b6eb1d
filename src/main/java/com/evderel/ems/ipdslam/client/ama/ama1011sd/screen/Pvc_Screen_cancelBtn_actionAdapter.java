/*
 * Delegates every ActionEvent, without filtering or changing it, to cancelBtn_actionPerformed on
 * the Pvc_Screen kept from construction, so that screen holds all behaviour.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Pvc_Screen_cancelBtn_actionAdapter implements
		ActionListener {
	private Pvc_Screen adaptee;

	Pvc_Screen_cancelBtn_actionAdapter(Pvc_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cancelBtn_actionPerformed(e);
	}
}
