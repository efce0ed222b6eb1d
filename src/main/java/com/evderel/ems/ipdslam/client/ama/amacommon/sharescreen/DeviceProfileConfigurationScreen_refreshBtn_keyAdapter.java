/*
 * Passes every key press it receives, unchanged, to refreshBtn_keyPressed of the
 * DeviceProfileConfigurationScreen held since construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DeviceProfileConfigurationScreen_refreshBtn_keyAdapter extends KeyAdapter {
	private DeviceProfileConfigurationScreen adaptee;

	DeviceProfileConfigurationScreen_refreshBtn_keyAdapter(
			DeviceProfileConfigurationScreen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.refreshBtn_keyPressed(e);
	}
}
