/*
 * Forwards key presses to SystemSizeInfo.jButton1_keyPressed; the other key callbacks keep
 * KeyAdapter's empty bodies, so releases and typed keys are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SystemSizeInfo_jButton1_keyAdapter extends KeyAdapter {
	private SystemSizeInfo adaptee;
	SystemSizeInfo_jButton1_keyAdapter(SystemSizeInfo adaptee) {
		this.adaptee = adaptee;
	}
	public void keyPressed(KeyEvent e) {
		adaptee.jButton1_keyPressed(e);
	}
}
