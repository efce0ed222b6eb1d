/*
 * Change listener that passes each change event unchanged to jSpinner4_stateChanged on the
 * XDSLLineProfile given at construction; it holds no other state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class XDSLLineProfile_jSpinner4_changeAdapter implements
		ChangeListener {
	private XDSLLineProfile adaptee;

	XDSLLineProfile_jSpinner4_changeAdapter(XDSLLineProfile adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent evt) {
		adaptee.jSpinner4_stateChanged(evt);
	}
}
