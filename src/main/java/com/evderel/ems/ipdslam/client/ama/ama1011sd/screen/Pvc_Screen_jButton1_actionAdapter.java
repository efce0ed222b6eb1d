/*
 * Forwards each ActionEvent, unaltered, to jButton1_actionPerformed on the Pvc_Screen supplied at
 * construction, doing nothing else, so all handling logic lives there.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Pvc_Screen_jButton1_actionAdapter implements
		ActionListener {
	private Pvc_Screen adaptee;

	Pvc_Screen_jButton1_actionAdapter(Pvc_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
