/*
 * Forwards each ActionEvent without inspecting it to portFromCb_actionPerformed on the Pvc_Screen
 * captured at construction, keeping the handling code in that screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Pvc_Screen_portFromCb_actionAdapter implements ActionListener {
	private Pvc_Screen adaptee;
	Pvc_Screen_portFromCb_actionAdapter(Pvc_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.portFromCb_actionPerformed(e);
	}
}
