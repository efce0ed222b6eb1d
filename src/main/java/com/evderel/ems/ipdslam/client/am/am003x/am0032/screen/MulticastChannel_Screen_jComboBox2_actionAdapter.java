/*
 * Passes every action event it receives to jComboBox2_actionPerformed on the
 * MulticastChannel_Screen given to its constructor, and adds no logic of its own.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class MulticastChannel_Screen_jComboBox2_actionAdapter implements java.awt.event.ActionListener {
	private MulticastChannel_Screen adaptee;

	MulticastChannel_Screen_jComboBox2_actionAdapter(MulticastChannel_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox2_actionPerformed(e);
	}
}
