/*
 * Hands each OK-button action event to okBtn_actionPerformed on the stored setting screen; the
 * adapter itself keeps no state besides that reference.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LACPSetting_Screen_okBtn_actionAdapter implements ActionListener {

	private LACPSetting_Screen adaptee;

	LACPSetting_Screen_okBtn_actionAdapter(final LACPSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(final ActionEvent e) {
		adaptee.okBtn_actionPerformed(e);
	}

}
