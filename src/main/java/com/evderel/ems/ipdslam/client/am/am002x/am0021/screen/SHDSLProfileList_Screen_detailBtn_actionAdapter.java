/*
 * Relays each action event, unchanged, to the screen's detailBtn_actionPerformed handler; the
 * screen reference is fixed at construction and must be non-null.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SHDSLProfileList_Screen_detailBtn_actionAdapter implements ActionListener {
	private SHDSLProfileList_Screen adaptee;

	SHDSLProfileList_Screen_detailBtn_actionAdapter(SHDSLProfileList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.detailBtn_actionPerformed(e);
	}
}
