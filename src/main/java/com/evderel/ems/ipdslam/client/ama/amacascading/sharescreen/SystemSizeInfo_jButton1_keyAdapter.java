/*
 * Passes key presses on jButton1 to SystemSizeInfo.jButton1_keyPressed; key releases and typed
 * keys use KeyAdapter's empty defaults and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SystemSizeInfo_jButton1_keyAdapter extends KeyAdapter{
	
	private SystemSizeInfo adaptee;
	
	SystemSizeInfo_jButton1_keyAdapter(SystemSizeInfo adaptee){
		this.adaptee = adaptee;
	}
	public void keyPressed(KeyEvent e) {
		adaptee.jButton1_keyPressed(e);
	}
}
