/*
 * Forwards each ActionEvent unchanged to jCheckBox1_actionPerformed on the
 * PortDSLCurrentPM3_Screen given at construction, which must be non-null when events arrive.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortDSLCurrentPM3_Screen_jCheckBox1_actionAdapter implements ActionListener {
	private PortDSLCurrentPM3_Screen	adaptee;

	PortDSLCurrentPM3_Screen_jCheckBox1_actionAdapter(PortDSLCurrentPM3_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBox1_actionPerformed(e);
	}
}
