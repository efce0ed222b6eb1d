/*
 * Forwards action events from the group address type combo box to the matching handler of the
 * panel it was built with.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_IgmpCfgPanel_groupAddressType_CB_actionAdapter implements ActionListener {
	private FilterSubRule_IgmpCfgPanel adaptee;

	FilterSubRule_IgmpCfgPanel_groupAddressType_CB_actionAdapter(FilterSubRule_IgmpCfgPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.groupAddressType_CB_actionPerformed(e);
	}
}
