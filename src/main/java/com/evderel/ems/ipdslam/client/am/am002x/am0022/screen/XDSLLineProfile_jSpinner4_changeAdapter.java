/*
 * Passes each change event from the component it listens to on to XDSLLineProfile's
 * jSpinner4_stateChanged, keeping the handling in that profile.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class XDSLLineProfile_jSpinner4_changeAdapter implements ChangeListener {
	private XDSLLineProfile adaptee;

	XDSLLineProfile_jSpinner4_changeAdapter(XDSLLineProfile adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.jSpinner4_stateChanged(e);
	}
}
