/*
 * Forwards each action event to PortTrunkPortPM_Screen.exportBtn_actionPerformed unchanged, so the
 * screen handles the event itself.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortTrunkPortPM_Screen_exportBtn_actionAdapter implements ActionListener {
	/**
	 * This field is package-private and not final, so other classes in this package can point the
	 * adapter at a different screen after construction.
	 */
	PortTrunkPortPM_Screen adaptee;

	PortTrunkPortPM_Screen_exportBtn_actionAdapter(PortTrunkPortPM_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.exportBtn_actionPerformed(e);
	}
}
