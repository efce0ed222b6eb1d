package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 * <p>
 * Title: Inventory_Screen_addBtn_actionAdapter
 * </p>
 * <p>
 * Description: Inventory _ addBtn_actionAdapter accept the Action Event
 *
 */

class Inventory_Screen_addBtn_actionAdapter implements ActionListener {

	Inventory_Screen adaptee;
	Inventory_Screen_addBtn_actionAdapter(Inventory_Screen adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.addBtn_actionPerformed(e);
	  }
}
