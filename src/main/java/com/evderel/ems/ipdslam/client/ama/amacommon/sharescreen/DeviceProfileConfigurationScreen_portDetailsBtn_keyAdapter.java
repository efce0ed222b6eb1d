/*
 * Passes every key press it receives, unchanged, to portDetailsBtn_keyPressed of the
 * DeviceProfileConfigurationScreen held since construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DeviceProfileConfigurationScreen_portDetailsBtn_keyAdapter extends
		KeyAdapter {
	private DeviceProfileConfigurationScreen adaptee;

	DeviceProfileConfigurationScreen_portDetailsBtn_keyAdapter(
			DeviceProfileConfigurationScreen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.portDetailsBtn_keyPressed(e);
	}
}
