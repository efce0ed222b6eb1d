/*
 * Forwards action events to portSelectedBtn_actionPerformed, the handler the forbiddenBtn and
 * staticBtn action adapters also use, so the event alone tells the calls apart.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_untaggedBtn_actionAdapter implements
		java.awt.event.ActionListener {
	VlanStaticMgmt adaptee;

	VlanStaticCfgNew_untaggedBtn_actionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.portSelectedBtn_actionPerformed(e);
	}
}
