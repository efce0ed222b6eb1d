/*
 * Passes each action event it receives to DeviceOperationDialog.jButton4_actionPerformed on the
 * dialog given at construction, leaving the event itself unchanged.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeviceOperationalDialog_jButton4_actionAdapter implements ActionListener {

	DeviceOperationDialog adaptee;

	  DeviceOperationalDialog_jButton4_actionAdapter(DeviceOperationDialog adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void actionPerformed(ActionEvent e) {
	    adaptee.jButton4_actionPerformed(e);
	  }

}
