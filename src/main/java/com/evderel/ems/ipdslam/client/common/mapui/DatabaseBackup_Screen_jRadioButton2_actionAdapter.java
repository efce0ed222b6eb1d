/*
 * Passes each action event it receives to DatabaseBackup_Screen.jRadioButton2_actionPerformed on
 * the screen given at construction, leaving the event itself unchanged.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DatabaseBackup_Screen_jRadioButton2_actionAdapter implements ActionListener {

	private DatabaseBackup_Screen adaptee;
	DatabaseBackup_Screen_jRadioButton2_actionAdapter(DatabaseBackup_Screen adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void actionPerformed(ActionEvent e) {
	    adaptee.jRadioButton2_actionPerformed(e);
	  }

}
