/*
 * Action listener that relays each event to exportBtn_actionPerformed on its
 * MACSpoofingStatus_Screen; jbInit attaches it to Export so a click opens the export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class MACSpoofingStatus_Screen_exportBtn_actionAdapter implements java.awt.event.ActionListener {
	private MACSpoofingStatus_Screen adaptee;

	MACSpoofingStatus_Screen_exportBtn_actionAdapter(MACSpoofingStatus_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.exportBtn_actionPerformed(e);
	}
}
