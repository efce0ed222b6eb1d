/*
 * Relays key-release events to the chart screen's startPollBtn_keyReleased method, while presses
 * and typed keys reach KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

class xDSLPortPerfChart_Screen_startPollBtn_keyAdapter extends java.awt.event.KeyAdapter {
	xDSLPortPerfChart_Screen adaptee;


	xDSLPortPerfChart_Screen_startPollBtn_keyAdapter(xDSLPortPerfChart_Screen adaptee) {
		this.adaptee = adaptee;
	}


	public void keyReleased(java.awt.event.KeyEvent e) {
		adaptee.startPollBtn_keyReleased(e);
	}

}
