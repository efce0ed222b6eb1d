/*
 * Forwards action events to portSelectedBtn_actionPerformed, the handler the staticBtn and
 * untaggedBtn action adapters also call, so the ActionEvent is the only thing passed that tells
 * the calls apart.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_forbiddenBtn_actionAdapter implements
		java.awt.event.ActionListener {
	VlanStaticMgmt adaptee;

	VlanStaticCfgNew_forbiddenBtn_actionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.portSelectedBtn_actionPerformed(e);
	}
}
