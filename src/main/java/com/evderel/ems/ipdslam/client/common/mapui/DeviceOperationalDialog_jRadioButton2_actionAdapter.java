/*
 * Passes each action event it receives to DeviceOperationDialog.jRadioButton2_actionPerformed on
 * the dialog given at construction, leaving the event itself unchanged.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeviceOperationalDialog_jRadioButton2_actionAdapter implements ActionListener {

	DeviceOperationDialog adaptee;

	  DeviceOperationalDialog_jRadioButton2_actionAdapter(DeviceOperationDialog adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void actionPerformed(ActionEvent e) {
	    adaptee.jRadioButton2_actionPerformed(e);
	  }

}
