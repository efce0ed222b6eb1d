/*
 * Routes action events to jButton4_actionPerformed on the firmware update screen; the adapter
 * holds no state besides that screen reference.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEFirmwareUpdate2_Screen_jButton4_actionAdapter implements ActionListener {
	NEFirmwareUpdate2_Screen adaptee;

	NEFirmwareUpdate2_Screen_jButton4_actionAdapter(NEFirmwareUpdate2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton4_actionPerformed(e);
	}
}
