/*
 * Forwards each export-button action event, unchanged, to exportBtn_actionPerformed on the LACP
 * status screen held since construction, and adds no handling of its own.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LACPStatus_Screen_exportBtn_actionAdapter implements ActionListener {

	private LACPStatus_Screen adaptee;

	LACPStatus_Screen_exportBtn_actionAdapter(final LACPStatus_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(final ActionEvent e) {
		adaptee.exportBtn_actionPerformed(e);
	}

}
