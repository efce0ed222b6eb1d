/*
 * Delegates action events to SystemStatistics.refreshBtn_actionPerformed through the screen
 * reference set at construction, adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemStatistics_refreshBtn_actionAdapter implements ActionListener {
	SystemStatistics adaptee;
	SystemStatistics_refreshBtn_actionAdapter(SystemStatistics adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
