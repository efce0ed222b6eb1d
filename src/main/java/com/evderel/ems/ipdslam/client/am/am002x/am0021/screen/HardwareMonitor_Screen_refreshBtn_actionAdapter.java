/*
 * Forwards refresh button clicks to refreshBtn_actionPerformed on the HardwareMonitor_Screen
 * instance given to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HardwareMonitor_Screen_refreshBtn_actionAdapter implements ActionListener {
	private HardwareMonitor_Screen adaptee;

	HardwareMonitor_Screen_refreshBtn_actionAdapter(HardwareMonitor_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
