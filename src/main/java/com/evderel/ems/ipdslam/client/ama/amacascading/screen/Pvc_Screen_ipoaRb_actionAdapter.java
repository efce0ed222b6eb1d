/*
 * Relays each ActionEvent straight to ipoaRb_actionPerformed on the Pvc_Screen passed to the
 * constructor; the adapter itself holds no further state.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Pvc_Screen_ipoaRb_actionAdapter implements ActionListener {
	private Pvc_Screen adaptee;
	Pvc_Screen_ipoaRb_actionAdapter(Pvc_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.ipoaRb_actionPerformed(e);
	}
}
