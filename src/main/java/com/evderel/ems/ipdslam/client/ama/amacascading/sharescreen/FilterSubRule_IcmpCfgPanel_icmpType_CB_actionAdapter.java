/*
 * Forwards each action event from the ICMP type combo box to icmpType_CB_actionPerformed on the
 * panel it was built with.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_IcmpCfgPanel_icmpType_CB_actionAdapter
	implements ActionListener {

	private FilterSubRule_IcmpCfgPanel adaptee;
	FilterSubRule_IcmpCfgPanel_icmpType_CB_actionAdapter(FilterSubRule_IcmpCfgPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.icmpType_CB_actionPerformed(e);
	}
}
