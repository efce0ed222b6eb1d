/*
 * Delegates every action event, exactly as received, to portToCb_actionPerformed on the stored
 * Pvc_Screen supplied when this adapter was constructed.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Pvc_Screen_portToCb_actionAdapter implements ActionListener {
	private Pvc_Screen adaptee;
	Pvc_Screen_portToCb_actionAdapter(Pvc_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.portToCb_actionPerformed(e);
	}
}
