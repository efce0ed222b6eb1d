/*
 * Relays each ChangeEvent unchanged to jSpinner4_stateChanged on the XDSLLineProfile instance held
 * since construction; it keeps no other state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class XDSLLineProfile_jSpinner4_changeAdapter implements ChangeListener {
	
	private XDSLLineProfile adaptee;

	XDSLLineProfile_jSpinner4_changeAdapter(XDSLLineProfile adaptee) {
		
		this.adaptee = adaptee;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		
		adaptee.jSpinner4_stateChanged(e);
	}

}
