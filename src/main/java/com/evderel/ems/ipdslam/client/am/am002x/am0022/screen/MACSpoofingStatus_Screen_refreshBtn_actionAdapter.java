/*
 * Action listener that relays each event to refreshBtn_actionPerformed on its
 * MACSpoofingStatus_Screen, so each Refresh click starts a new query thread.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class MACSpoofingStatus_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
	private MACSpoofingStatus_Screen adaptee;

	MACSpoofingStatus_Screen_refreshBtn_actionAdapter(MACSpoofingStatus_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
