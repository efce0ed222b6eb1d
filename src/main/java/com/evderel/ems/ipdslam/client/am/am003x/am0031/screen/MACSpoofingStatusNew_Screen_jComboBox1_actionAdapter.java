/*
 * Forwards combo-box action events to jComboBox1_actionPerformed on the screen given at
 * construction, which refills the table from the selected MAC group.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MACSpoofingStatusNew_Screen_jComboBox1_actionAdapter
	implements ActionListener {
	private MACSpoofingStatusNew_Screen adaptee;

	MACSpoofingStatusNew_Screen_jComboBox1_actionAdapter(
		MACSpoofingStatusNew_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox1_actionPerformed(e);

	}
}
