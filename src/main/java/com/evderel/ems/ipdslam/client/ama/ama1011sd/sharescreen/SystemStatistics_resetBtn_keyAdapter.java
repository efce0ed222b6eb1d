/*
 * Routes key presses to SystemStatistics.resetBtn_keyPressed; the other KeyAdapter callbacks stay
 * empty, so releases and typed keys are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SystemStatistics_resetBtn_keyAdapter extends KeyAdapter {
	private SystemStatistics adaptee;
	SystemStatistics_resetBtn_keyAdapter(SystemStatistics adaptee) {
		this.adaptee = adaptee;
	}
	public void keyPressed(KeyEvent e) {
		adaptee.resetBtn_keyPressed(e);
	}
}
