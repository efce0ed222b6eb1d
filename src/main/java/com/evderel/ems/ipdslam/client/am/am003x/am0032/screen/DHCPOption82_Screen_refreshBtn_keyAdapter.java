/*
 * Passes only key-release events to the screen's refreshBtn_keyReleased; key presses and typed
 * keys fall through to KeyAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyEvent;

class DHCPOption82_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
	DHCPOption82_Screen adaptee;
	  DHCPOption82_Screen_refreshBtn_keyAdapter(DHCPOption82_Screen adaptee) {
	      this.adaptee = adaptee;
	    }
	  public void keyReleased(KeyEvent e) {
		    adaptee.refreshBtn_keyReleased(e);
		  }
}
