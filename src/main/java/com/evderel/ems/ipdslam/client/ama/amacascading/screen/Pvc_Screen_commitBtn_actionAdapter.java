/*
 * Delegates every action event unchanged to commitBtn_actionPerformed on the Pvc_Screen captured
 * at construction, so the commit behaviour lives entirely in that screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Pvc_Screen_commitBtn_actionAdapter implements ActionListener {
	private Pvc_Screen adaptee;
	Pvc_Screen_commitBtn_actionAdapter(Pvc_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}
}
