/*
 * Passes each key release on the loop monitor screen's export button to that screen's
 * exportBtn_keyReleased method, unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLLoopMonitor_Screen_exportBtn_keyAdapter extends KeyAdapter {
	xDSLLoopMonitor_Screen adaptee;

	xDSLLoopMonitor_Screen_exportBtn_keyAdapter(xDSLLoopMonitor_Screen adaptee) {
	  this.adaptee = adaptee;
	}
	  
	public void keyReleased(KeyEvent e) {
	   	adaptee.exportBtn_keyReleased(e);
	}
}
