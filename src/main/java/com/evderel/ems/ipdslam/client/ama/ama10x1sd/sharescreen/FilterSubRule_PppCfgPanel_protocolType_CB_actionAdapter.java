/*
 * Passes each action event from the protocol type control straight to
 * protocolType_CB_actionPerformed on the panel given at construction, with the event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;

class FilterSubRule_PppCfgPanel_protocolType_CB_actionAdapter implements java.awt.event.ActionListener {
	private FilterSubRule_PppCfgPanel adaptee;

	FilterSubRule_PppCfgPanel_protocolType_CB_actionAdapter(FilterSubRule_PppCfgPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.protocolType_CB_actionPerformed(e);
	}
}
