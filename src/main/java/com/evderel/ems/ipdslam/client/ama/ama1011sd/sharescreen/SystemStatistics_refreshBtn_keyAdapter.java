/*
 * Hands key presses to SystemStatistics.refreshBtn_keyPressed; key releases and typed characters
 * use KeyAdapter's empty defaults and reach nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SystemStatistics_refreshBtn_keyAdapter extends KeyAdapter {
	private SystemStatistics adaptee;
	SystemStatistics_refreshBtn_keyAdapter(SystemStatistics adaptee) {
		this.adaptee = adaptee;
	}
	public void keyPressed(KeyEvent e) {
		adaptee.refreshBtn_keyPressed(e);
	}
}
