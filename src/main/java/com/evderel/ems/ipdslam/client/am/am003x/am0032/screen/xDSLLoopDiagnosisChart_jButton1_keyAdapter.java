/*
 * Forwards key releases on the Close button to jButton1_keyReleased, which turns a released Enter
 * key into a button click.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLLoopDiagnosisChart_jButton1_keyAdapter extends KeyAdapter {
	xDSLLoopDiagnosisChart adaptee;

	xDSLLoopDiagnosisChart_jButton1_keyAdapter(xDSLLoopDiagnosisChart adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.jButton1_keyReleased(e);
	}
}
