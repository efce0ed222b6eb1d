/*
 * Adapter that passes every ChangeEvent it receives to jSpinner1_stateChanged on the
 * SHDSLLineProfile given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SHDSLLineProfile_jSpinner1_changeAdapter implements ChangeListener {
	private SHDSLLineProfile adaptee;

	SHDSLLineProfile_jSpinner1_changeAdapter(SHDSLLineProfile adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.jSpinner1_stateChanged(e);
	}
}
