/*
 * Forwards action events to portSelectedBtn_actionPerformed, which the forbiddenBtn and
 * untaggedBtn action adapters share, so only the event carries which source fired.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_staticBtn_actionAdapter implements
		java.awt.event.ActionListener {
	VlanStaticMgmt adaptee;

	VlanStaticCfgNew_staticBtn_actionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.portSelectedBtn_actionPerformed(e);
	}
}
