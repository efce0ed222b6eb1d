/*
 * Forwards every action event it receives, unchanged, to addBtn_actionPerformed on the Pvc_Screen
 * instance supplied to its constructor.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Pvc_Screen_addBtn_actionAdapter implements ActionListener {
	private Pvc_Screen adaptee;
	
	Pvc_Screen_addBtn_actionAdapter(Pvc_Screen adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.addBtn_actionPerformed(e);
	}
}
