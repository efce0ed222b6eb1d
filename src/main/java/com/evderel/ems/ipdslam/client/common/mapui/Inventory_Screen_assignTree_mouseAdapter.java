/*
 * Relays mouse clicks to Inventory_Screen.assignTree_mouseClicked on the stored screen, while
 * other mouse events fall through to MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Inventory_Screen_assignTree_mouseAdapter extends MouseAdapter {

	Inventory_Screen adaptee;

	  Inventory_Screen_assignTree_mouseAdapter(Inventory_Screen adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void mouseClicked(MouseEvent e) {
	    adaptee.assignTree_mouseClicked(e);
	  }

}
