/*
 * Forwards each ActionEvent it receives, without alteration, to commitBtn_actionPerformed on the
 * RSTP_Screen supplied when the adapter is constructed.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTP_Screen_commitBtn_actionAdapter implements ActionListener {
	private RSTP_Screen adaptee;
	RSTP_Screen_commitBtn_actionAdapter(RSTP_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}
}
