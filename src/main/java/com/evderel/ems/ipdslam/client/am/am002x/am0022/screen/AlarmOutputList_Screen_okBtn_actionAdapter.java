/*
 * Sends action events from the OK button to the owning screen, which handles the confirmation.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmOutputList_Screen_okBtn_actionAdapter implements ActionListener {
	private AlarmOutputList_Screen adaptee;
	
	AlarmOutputList_Screen_okBtn_actionAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		// The event goes to the screen unchanged, and this adapter keeps no state of its own.
		adaptee.okBtn_actionPerformed(e);
	}
}
