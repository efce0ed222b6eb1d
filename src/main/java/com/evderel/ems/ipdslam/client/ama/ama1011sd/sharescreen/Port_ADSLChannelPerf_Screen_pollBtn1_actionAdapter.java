/*
 * Forwards action events to pollBtn1_actionPerformed of the ChannelPfmcMonitor given to the
 * constructor, which is kept in a package-visible field.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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
