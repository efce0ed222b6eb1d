/*
 * Forwards action events from the button it is registered on to deleteBtn_actionPerformed of the
 * MulticastProfile_Screen passed to its constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MulticastProfile_Screen_deleteBtn_actionAdapter implements ActionListener {
	private MulticastProfile_Screen adaptee;
	MulticastProfile_Screen_deleteBtn_actionAdapter(MulticastProfile_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.deleteBtn_actionPerformed(e);
	}
}
