/*
 * Forwards each action event it receives to the screen's startBtn_actionPerformed method, so the
 * handling code stays in the screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

class xDSLLoopMonitor_Screen_startBtn_actionAdapter implements java.awt.event.ActionListener {
	private xDSLLoopMonitor_Screen adaptee;


	xDSLLoopMonitor_Screen_startBtn_actionAdapter(xDSLLoopMonitor_Screen adaptee) {
		this.adaptee = adaptee;
	}


	public void actionPerformed(java.awt.event.ActionEvent e) {
		adaptee.startBtn_actionPerformed(e);
	}

}
