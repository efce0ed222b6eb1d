/*
 * Passes every ActionEvent it receives, unchanged, to the jComboBox1_actionPerformed method of the
 * NEFirmwareUpdate_Screen given at construction, keeping the handling logic in that screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEFirmwareUpdate_Screen_jComboBox1_actionAdapter implements
		java.awt.event.ActionListener {
	NEFirmwareUpdate_Screen adaptee;

	NEFirmwareUpdate_Screen_jComboBox1_actionAdapter(
			NEFirmwareUpdate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox1_actionPerformed(e);
	}
}
