/*
 * Forwards every tree selection change to VlanGvrpMgmt.treeSelection_valueChanged, mirroring
 * VlanCfgNew_treeSelectionAdapter but with a VlanGvrpMgmt target.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class VlanGvrpCfgNew_treeSelectionAdapter implements TreeSelectionListener {
	VlanGvrpMgmt adaptee;

	VlanGvrpCfgNew_treeSelectionAdapter(VlanGvrpMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void valueChanged(TreeSelectionEvent e) {
		adaptee.treeSelection_valueChanged(e);
	}
}
