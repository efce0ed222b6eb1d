/*
 * Forwards each action event it receives to pollBtn1_actionPerformed on the ChannelPfmcMonitor
 * instance given to its constructor, which it holds in a package-private field.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Port_ADSLChannelPerf_Screen_pollBtn1_actionAdapter implements ActionListener {
	ChannelPfmcMonitor adaptee;

	Port_ADSLChannelPerf_Screen_pollBtn1_actionAdapter(ChannelPfmcMonitor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.pollBtn1_actionPerformed(e);
	}
}
