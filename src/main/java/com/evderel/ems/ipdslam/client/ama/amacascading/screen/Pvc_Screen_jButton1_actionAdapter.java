/*
 * Delegates every action event, unmodified, to jButton1_actionPerformed on the Pvc_Screen instance
 * it was built with, and adds no behaviour of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Pvc_Screen_jButton1_actionAdapter implements ActionListener {
	private Pvc_Screen adaptee;
	Pvc_Screen_jButton1_actionAdapter(Pvc_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
