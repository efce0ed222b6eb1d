/*
 * Relays each action event unchanged to jRadioButton5_actionPerformed on the XDSLLineProfile
 * instance held since construction; it keeps no other state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLLineProfile_jRadioButton5_actionAdapter implements ActionListener {

	private XDSLLineProfile adaptee;
	
	XDSLLineProfile_jRadioButton5_actionAdapter(XDSLLineProfile adaptee) {
		
		this.adaptee = adaptee;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		
		adaptee.jRadioButton5_actionPerformed(e);
	}

}
