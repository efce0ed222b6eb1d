/*
 * Passes every ItemEvent, whether a selection or a deselection, unchanged to
 * jComboBox2_itemStateChanged on the NEFirmwareUpdate_Screen supplied to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class NEFirmwareUpdate_Screen_jComboBox2_itemAdapter implements ItemListener {
	NEFirmwareUpdate_Screen adaptee;

	NEFirmwareUpdate_Screen_jComboBox2_itemAdapter(
			NEFirmwareUpdate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e) {
		adaptee.jComboBox2_itemStateChanged(e);
	}
}
