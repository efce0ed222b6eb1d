/*
 * Relays key-release events to Inventory_Screen.assignOkBtn_keyReleased on the stored screen,
 * while other key events fall through to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Inventory_Screen_assignOkBtn_keyAdapter extends KeyAdapter {

	Inventory_Screen adaptee;

	  Inventory_Screen_assignOkBtn_keyAdapter(Inventory_Screen adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void keyReleased(KeyEvent e) {
	    adaptee.assignOkBtn_keyReleased(e);
	  }

}
