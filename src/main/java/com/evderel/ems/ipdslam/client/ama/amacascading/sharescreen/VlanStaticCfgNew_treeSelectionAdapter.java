/*
 * Relays tree selection changes to VlanStaticMgmt.treeSelection_valueChanged, so the screen object
 * given to the constructor handles every selection event itself.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class VlanStaticCfgNew_treeSelectionAdapter implements TreeSelectionListener {
	VlanStaticMgmt adaptee;
	VlanStaticCfgNew_treeSelectionAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void valueChanged(TreeSelectionEvent e) {
		adaptee.treeSelection_valueChanged(e);
	}
}
