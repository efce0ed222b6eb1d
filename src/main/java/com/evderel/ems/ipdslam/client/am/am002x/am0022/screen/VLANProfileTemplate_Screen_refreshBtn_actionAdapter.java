/*
 * Passes each action event from the component it is registered on to the screen's
 * refreshBtn_actionPerformed, so the adapter itself keeps no state beyond the screen reference.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANProfileTemplate_Screen_refreshBtn_actionAdapter implements
		ActionListener {
	private VLANProfileTemplate_Screen adaptee;

	VLANProfileTemplate_Screen_refreshBtn_actionAdapter(
			VLANProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
