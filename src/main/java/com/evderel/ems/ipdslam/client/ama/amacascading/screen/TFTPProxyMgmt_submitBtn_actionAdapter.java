/*
 * Forwards Submit clicks to TFTPProxyMgmt.submitBtn_actionPerformed, which writes the proxy flag
 * and stores the chosen port.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TFTPProxyMgmt_submitBtn_actionAdapter implements ActionListener {
	private TFTPProxyMgmt adaptee;

	TFTPProxyMgmt_submitBtn_actionAdapter(TFTPProxyMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.submitBtn_actionPerformed(e);
	}
}
