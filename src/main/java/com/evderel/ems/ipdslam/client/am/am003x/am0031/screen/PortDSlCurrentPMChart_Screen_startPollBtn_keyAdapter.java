/*
 * Forwards each key release to the chart screen's startPollBtn_keyReleased with the event
 * unchanged; key presses and typed keys fall to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortDSlCurrentPMChart_Screen_startPollBtn_keyAdapter extends KeyAdapter {
	PortDSlCurrentPMChart_Screen adaptee;

	PortDSlCurrentPMChart_Screen_startPollBtn_keyAdapter(PortDSlCurrentPMChart_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.startPollBtn_keyReleased(e);
	}
}
