/*
 * Forwards action events from the button it is registered on to modifyBtn_actionPerformed of the
 * MulticastProfile_Screen passed to its constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MulticastProfile_Screen_modifyBtn_actionAdapter implements ActionListener {
	private MulticastProfile_Screen adaptee;
	MulticastProfile_Screen_modifyBtn_actionAdapter(MulticastProfile_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.modifyBtn_actionPerformed(e);
	}
}
