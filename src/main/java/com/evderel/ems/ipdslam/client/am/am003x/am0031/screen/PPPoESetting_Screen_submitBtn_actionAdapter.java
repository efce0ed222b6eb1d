/*
 * Forwards Submit button action events to PPPoESetting_Screen.submitBtn_actionPerformed, which
 * calls config to write a changed choice to the device.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ipDslam
 */
class PPPoESetting_Screen_submitBtn_actionAdapter implements ActionListener {

	PPPoESetting_Screen adaptee;

	PPPoESetting_Screen_submitBtn_actionAdapter(PPPoESetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.submitBtn_actionPerformed(e);
	}
}
