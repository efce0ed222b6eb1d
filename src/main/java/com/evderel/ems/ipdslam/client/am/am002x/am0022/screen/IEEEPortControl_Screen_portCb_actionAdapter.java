/*
 * Passes each ActionEvent, unchanged, to portCb_actionPerformed on the IEEEPortControl_Screen held
 * in adaptee.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IEEEPortControl_Screen_portCb_actionAdapter implements ActionListener {
	/**
	 * Package-visible and not final, so same-package code may change the target.
	 */
	IEEEPortControl_Screen adaptee;

	IEEEPortControl_Screen_portCb_actionAdapter(IEEEPortControl_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.portCb_actionPerformed(e);
	}
}
