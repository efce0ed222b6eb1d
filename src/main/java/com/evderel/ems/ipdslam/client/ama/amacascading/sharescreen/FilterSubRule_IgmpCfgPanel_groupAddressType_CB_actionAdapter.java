/*
 * Forwards every action event from the IGMP group-address combo to
 * groupAddressType_CB_actionPerformed on the panel it was built with.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_IgmpCfgPanel_groupAddressType_CB_actionAdapter
	implements ActionListener {

	private FilterSubRule_IgmpCfgPanel adaptee;
	FilterSubRule_IgmpCfgPanel_groupAddressType_CB_actionAdapter(FilterSubRule_IgmpCfgPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.groupAddressType_CB_actionPerformed(e);
	}
}
