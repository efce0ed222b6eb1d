/*
 * Forwards key-release events to RSTP_Screen.commitBtn_keyReleased; key presses and typed keys use
 * KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RSTP_Screen_commitBtn_keyAdapter extends KeyAdapter {

	RSTP_Screen adaptee;
	
	RSTP_Screen_commitBtn_keyAdapter(RSTP_Screen adaptee){
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) {
		adaptee.commitBtn_keyReleased(e);
	}

}
