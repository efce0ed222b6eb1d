/*
 * Sends each jRadioButton1 action event to jRadioButton1_actionPerformed on the stored setting
 * screen, not to jRadioButton11's handler despite the similar name.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LACPSetting_Screen_jRadioButton1_actionAdapter implements ActionListener {

	private LACPSetting_Screen adaptee;

	LACPSetting_Screen_jRadioButton1_actionAdapter(final LACPSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(final ActionEvent e) {
		adaptee.jRadioButton1_actionPerformed(e);
	}

}
