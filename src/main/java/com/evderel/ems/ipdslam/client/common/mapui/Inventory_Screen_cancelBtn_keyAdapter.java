package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * 
 * <p>
 * Title: Inventory _ cancelBtn_keyAdapter
 * </p>
 * <p>
 * Description: Inventory _ cancelBtn_keyAdapter accept the Key Event
 */
class Inventory_Screen_cancelBtn_keyAdapter extends KeyAdapter {

	Inventory_Screen adaptee;

	  Inventory_Screen_cancelBtn_keyAdapter(Inventory_Screen adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void keyReleased(KeyEvent e) {
	    adaptee.cancelBtn_keyReleased(e);
	  }

}
