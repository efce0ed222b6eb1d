/*
 * Forwards action events unchanged to resetBtn_actionPerformed on the SystemStatistics screen
 * supplied when the adapter is constructed.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemStatistics_resetBtn_actionAdapter implements ActionListener {
	SystemStatistics adaptee;
	SystemStatistics_resetBtn_actionAdapter(SystemStatistics adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.resetBtn_actionPerformed(e);
	}
}
