/*
 * Passes each action event from the component it is registered on to XDSLLineProfile's
 * jRadioButton2_actionPerformed, holding only that profile reference.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLLineProfile_jRadioButton2_actionAdapter implements ActionListener {
	private XDSLLineProfile adaptee;

	XDSLLineProfile_jRadioButton2_actionAdapter(XDSLLineProfile adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButton2_actionPerformed(e);
	}
}
