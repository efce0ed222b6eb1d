/*
 * Forwards each action event to the screen's refreshBtn_actionPerformed method. The adapter keeps
 * no state beyond the screen reference given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortTrunkPortPM_Screen_refreshBtn_actionAdapter implements ActionListener{
	PortTrunkPortPM_Screen adaptee;

	PortTrunkPortPM_Screen_refreshBtn_actionAdapter(PortTrunkPortPM_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		this.adaptee.refreshBtn_actionPerformed(e);
	}
}
