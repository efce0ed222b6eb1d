/*
 * Relays key presses to SystemStatistics.refreshBtn_keyPressed on the stored adaptee. Typed and
 * released keys use KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SystemStatistics_refreshBtn_keyAdapter extends KeyAdapter {

	SystemStatistics_refreshBtn_keyAdapter(SystemStatistics adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.refreshBtn_keyPressed(e);
	}

	private SystemStatistics adaptee;
}
