/*
 * Forwards key releases on the Clear button to the screen, which clicks the button when Enter is
 * released.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PingFromServer_Screen_clearBtn_keyAdapter extends KeyAdapter {
	PingFromServer_Screen adaptee;
	PingFromServer_Screen_clearBtn_keyAdapter(PingFromServer_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) {
		adaptee.clearBtn_keyReleased(e);
	}
}
