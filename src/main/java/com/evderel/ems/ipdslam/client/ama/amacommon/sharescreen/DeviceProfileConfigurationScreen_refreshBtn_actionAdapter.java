/*
 * Passes every action event it receives, unchanged, to refreshBtn_actionPerformed of the
 * DeviceProfileConfigurationScreen held since construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeviceProfileConfigurationScreen_refreshBtn_actionAdapter implements
		ActionListener {
	private DeviceProfileConfigurationScreen adaptee;

	DeviceProfileConfigurationScreen_refreshBtn_actionAdapter(
			DeviceProfileConfigurationScreen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
