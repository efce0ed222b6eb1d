/*
 * Passes each action event it receives to Inventory_Screen.assignBtn_actionPerformed on the screen
 * given at construction, leaving the event itself unchanged.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Inventory_Screen_assignBtn_actionAdapter implements ActionListener{

	Inventory_Screen adaptee;
	  Inventory_Screen_assignBtn_actionAdapter(Inventory_Screen adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void actionPerformed(ActionEvent e) {
	    adaptee.assignBtn_actionPerformed(e);
	  }

}
