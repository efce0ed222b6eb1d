/*
 * Sends each action event from the refresh button to SystemStatistics.refreshBtn_actionPerformed,
 * keeping this listener a thin bridge to the panel's handler.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemStatistics_refreshBtn_actionAdapter implements ActionListener {
	SystemStatistics adaptee;
	SystemStatistics_refreshBtn_actionAdapter(SystemStatistics adaptee){
		this.adaptee=adaptee;
	}
	public void actionPerformed(ActionEvent e){
		adaptee.refreshBtn_actionPerformed(e);
	}
}
