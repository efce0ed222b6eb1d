/*
 * Relays key presses to SystemStatistics.resetBtn_keyPressed on the adaptee. Typed and released
 * keys use KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SystemStatistics_resetBtn_keyAdapter extends KeyAdapter {

	SystemStatistics_resetBtn_keyAdapter(SystemStatistics adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.resetBtn_keyPressed(e);
	}

	private SystemStatistics adaptee;
}
