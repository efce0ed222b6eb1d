/*
 * Passes every action event it receives, unchanged, to submitBtn_actionPerformed of the
 * DeviceProfileConfigurationScreen held since construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeviceProfileConfigurationScreen_submitBtn_actionAdapter implements
		ActionListener {
	private DeviceProfileConfigurationScreen adaptee;

	DeviceProfileConfigurationScreen_submitBtn_actionAdapter(
			DeviceProfileConfigurationScreen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.submitBtn_actionPerformed(e);
	}
}
