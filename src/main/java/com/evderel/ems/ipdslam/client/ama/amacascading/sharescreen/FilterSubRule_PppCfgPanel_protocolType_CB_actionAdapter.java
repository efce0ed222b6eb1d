/*
 * Forwards each action event from the protocol type combo box to
 * FilterSubRule_PppCfgPanel.protocolType_CB_actionPerformed, so the selection logic stays inside
 * the panel itself.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_PppCfgPanel_protocolType_CB_actionAdapter implements ActionListener {
	private FilterSubRule_PppCfgPanel adaptee;

	FilterSubRule_PppCfgPanel_protocolType_CB_actionAdapter(FilterSubRule_PppCfgPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.protocolType_CB_actionPerformed(e);
	}
}
