/*
 * Passes each action event it receives to DeviceOperationDialog.jRadioButton1_actionPerformed on
 * the dialog given at construction, leaving the event itself unchanged.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeviceOperationDialog_jRadioButton1_actionAdapter implements ActionListener {

	DeviceOperationDialog adaptee;

	  DeviceOperationDialog_jRadioButton1_actionAdapter(DeviceOperationDialog adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void actionPerformed(ActionEvent e) {
	    adaptee.jRadioButton1_actionPerformed(e);
	  }

}
