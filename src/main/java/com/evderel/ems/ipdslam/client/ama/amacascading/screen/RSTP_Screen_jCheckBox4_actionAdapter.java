/*
 * Forwards each ActionEvent without inspecting it to jCheckBox4_actionPerformed on the RSTP_Screen
 * captured at construction, keeping all handling inside that screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTP_Screen_jCheckBox4_actionAdapter implements ActionListener {
	private RSTP_Screen adaptee;
	RSTP_Screen_jCheckBox4_actionAdapter(RSTP_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBox4_actionPerformed(e);
	}
}
