/*
 * Relays every tree selection change to treeSelection_valueChanged on the VlanStaticMgmt, so
 * whichever tree this adapter is registered on drives that one handler.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import javax.swing.event.TreeSelectionEvent;

class VlanStaticCfgNew_treeSelectionAdapter implements
		javax.swing.event.TreeSelectionListener {
	VlanStaticMgmt adaptee;

	VlanStaticCfgNew_treeSelectionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void valueChanged(TreeSelectionEvent e) {
		adaptee.treeSelection_valueChanged(e);
	}
}
