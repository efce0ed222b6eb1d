/*
 * Relays key-typed events to DeviceOperationDialog.jTextField5_keyTyped on the stored dialog,
 * while pressed and released keys fall through to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DeviceOperationDialog_jTextField5_keyAdapter extends KeyAdapter {

	DeviceOperationDialog adaptee;

	  DeviceOperationDialog_jTextField5_keyAdapter(DeviceOperationDialog adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void keyTyped(KeyEvent e) {
	    adaptee.jTextField5_keyTyped(e);
	  }

}
