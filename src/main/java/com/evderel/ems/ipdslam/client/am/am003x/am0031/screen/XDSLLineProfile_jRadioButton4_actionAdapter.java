/*
 * Action listener that hands each action event unchanged to jRadioButton4_actionPerformed on the
 * XDSLLineProfile given at construction; it holds no other state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLLineProfile_jRadioButton4_actionAdapter implements ActionListener {
	private XDSLLineProfile adaptee;

	XDSLLineProfile_jRadioButton4_actionAdapter(XDSLLineProfile adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent evt) {
		adaptee.jRadioButton4_actionPerformed(evt);
	}
}
