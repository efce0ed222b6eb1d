/*
 * Calls vlanIndexCfgTF_focusLost on the VlanStaticMgmt whenever the watched component loses focus,
 * and focus-gained events go to FocusAdapter's empty method.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.FocusEvent;

class VlanStaticMgmt_vlanIndexCfgTF_focusAdapter extends
		java.awt.event.FocusAdapter {
	private VlanStaticMgmt adaptee;

	VlanStaticMgmt_vlanIndexCfgTF_focusAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void focusLost(FocusEvent e) {
		adaptee.vlanIndexCfgTF_focusLost(e);
	}
}
