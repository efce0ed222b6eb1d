/*
 * Relays key-release events to DeviceOperationDialog.jButton2_keyReleased on the stored dialog,
 * while key presses and typed keys fall through to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DeviceOperationDialog_jButton2_keyAdapter extends KeyAdapter {

	DeviceOperationDialog adaptee;

	  DeviceOperationDialog_jButton2_keyAdapter(DeviceOperationDialog adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void keyReleased(KeyEvent e) {
	    adaptee.jButton2_keyReleased(e);
	  }

}
