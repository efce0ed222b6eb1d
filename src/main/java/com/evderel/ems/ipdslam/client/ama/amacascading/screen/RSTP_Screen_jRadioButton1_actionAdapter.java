/*
 * Sends every action event unchanged to jRadioButton1_actionPerformed on the RSTP_Screen held
 * since construction, leaving any response entirely to that method.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTP_Screen_jRadioButton1_actionAdapter implements ActionListener {
	private RSTP_Screen adaptee;
	RSTP_Screen_jRadioButton1_actionAdapter(RSTP_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButton1_actionPerformed(e);
	}
}
