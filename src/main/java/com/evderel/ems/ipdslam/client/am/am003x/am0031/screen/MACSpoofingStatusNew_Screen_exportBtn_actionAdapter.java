/*
 * Forwards Export clicks to exportBtn_actionPerformed on the screen given at construction, which
 * opens the export dialog with the table header and rows.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MACSpoofingStatusNew_Screen_exportBtn_actionAdapter
	implements ActionListener {
	private MACSpoofingStatusNew_Screen adaptee;

	MACSpoofingStatusNew_Screen_exportBtn_actionAdapter(
		MACSpoofingStatusNew_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.exportBtn_actionPerformed(e);

	}
}
