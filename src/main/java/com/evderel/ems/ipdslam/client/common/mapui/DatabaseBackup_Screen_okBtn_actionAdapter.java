/*
 * Passes each action event it receives to DatabaseBackup_Screen.okBtn_actionPerformed on the
 * screen given at construction, leaving the event itself unchanged.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DatabaseBackup_Screen_okBtn_actionAdapter implements ActionListener {

	private DatabaseBackup_Screen adaptee;
	DatabaseBackup_Screen_okBtn_actionAdapter(DatabaseBackup_Screen adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void actionPerformed(ActionEvent e) {
	    adaptee.okBtn_actionPerformed(e);
	  }

}
