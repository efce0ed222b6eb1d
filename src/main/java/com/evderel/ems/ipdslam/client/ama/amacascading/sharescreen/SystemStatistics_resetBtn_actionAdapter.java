/*
 * Sends each action event from the reset button to SystemStatistics.resetBtn_actionPerformed, so
 * the panel's own method decides what a reset does.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemStatistics_resetBtn_actionAdapter implements ActionListener {
	SystemStatistics adaptee;
	SystemStatistics_resetBtn_actionAdapter(SystemStatistics adaptee){
		this.adaptee=adaptee;
	}
	public void actionPerformed(ActionEvent e){
		adaptee.resetBtn_actionPerformed(e);
	}
}
