/*
 * Forwards every action event to the screen's jComboBox2_actionPerformed method, passing the
 * original event so the handler can read its source and command.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortTrunkPortPM_Screen_jComboBox2_actionAdapter implements ActionListener{
	PortTrunkPortPM_Screen adaptee;

	PortTrunkPortPM_Screen_jComboBox2_actionAdapter(PortTrunkPortPM_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		this.adaptee.jComboBox2_actionPerformed(e);
	}
}
