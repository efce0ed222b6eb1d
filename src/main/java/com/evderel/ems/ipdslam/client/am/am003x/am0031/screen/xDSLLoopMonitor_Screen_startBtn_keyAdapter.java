/*
 * Relays key-release events to the screen's startBtn_keyReleased method, while key presses and
 * typed keys fall through to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

class xDSLLoopMonitor_Screen_startBtn_keyAdapter extends java.awt.event.KeyAdapter {
	xDSLLoopMonitor_Screen adaptee;


	xDSLLoopMonitor_Screen_startBtn_keyAdapter(xDSLLoopMonitor_Screen adaptee) {
		this.adaptee = adaptee;
	}


	public void keyReleased(java.awt.event.KeyEvent e) {
		adaptee.startBtn_keyReleased(e);
	}

}
