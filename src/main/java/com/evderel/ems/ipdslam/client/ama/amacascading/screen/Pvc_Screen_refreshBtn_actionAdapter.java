/*
 * Passes every action event unchanged to refreshBtn_actionPerformed on the Pvc_Screen held since
 * construction, leaving whatever the refresh does to that method.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Pvc_Screen_refreshBtn_actionAdapter implements ActionListener {
	private Pvc_Screen adaptee;
	Pvc_Screen_refreshBtn_actionAdapter(Pvc_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
