package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* <p>
 * Title: Inventory _ cancelBtn_actionAdapter
 * </p>
 * <p>
 * Description: Inventory _ cancelBtn_actionAdapter accept the Action Event
 *
 */

class Inventory_Screen_cancelBtn_actionAdapter implements ActionListener {

	Inventory_Screen adaptee;
	  Inventory_Screen_cancelBtn_actionAdapter(Inventory_Screen adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void actionPerformed(ActionEvent e) {
	    adaptee.cancelBtn_actionPerformed(e);
	  }
}
