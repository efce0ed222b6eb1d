/*
 * Relays every action event it receives to the exportBtn_actionPerformed method of the
 * ManualVlanSetting_Screen given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManualVlanSetting_Screen_exportBtn_actionAdapter implements ActionListener{
	ManualVlanSetting_Screen adaptee;
	ManualVlanSetting_Screen_exportBtn_actionAdapter(ManualVlanSetting_Screen adaptee){
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		// The event is handed over unchanged, so the screen can still read its source and command.
		adaptee.exportBtn_actionPerformed(e);
	}
}
