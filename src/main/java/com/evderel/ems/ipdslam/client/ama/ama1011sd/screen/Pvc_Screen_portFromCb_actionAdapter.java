/*
 * Sends each ActionEvent as-is to portFromCb_actionPerformed on the Pvc_Screen from the
 * constructor; that screen must be non-null before events are delivered.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Pvc_Screen_portFromCb_actionAdapter implements
		ActionListener {
	private Pvc_Screen adaptee;

	Pvc_Screen_portFromCb_actionAdapter(Pvc_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.portFromCb_actionPerformed(e);
	}
}
