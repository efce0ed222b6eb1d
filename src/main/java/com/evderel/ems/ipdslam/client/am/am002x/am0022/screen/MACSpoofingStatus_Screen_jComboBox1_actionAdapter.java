/*
 * Action listener that relays each event to jComboBox1_actionPerformed on its
 * MACSpoofingStatus_Screen, so every selection change in the MAC combo box refills the table.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class MACSpoofingStatus_Screen_jComboBox1_actionAdapter implements java.awt.event.ActionListener {
	private MACSpoofingStatus_Screen adaptee;

	MACSpoofingStatus_Screen_jComboBox1_actionAdapter(MACSpoofingStatus_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox1_actionPerformed(e);
	}
}
