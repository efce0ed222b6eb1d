/*
 * Relays each tree selection change to SysTrapMgmt.treeSelection_valueChanged with the original
 * event, so the panel can react to whatever is now selected.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class SysTrapCfgNew_treeSelectionAdapter implements TreeSelectionListener {
	SysTrapMgmt adaptee;
	SysTrapCfgNew_treeSelectionAdapter(SysTrapMgmt adaptee) {
		this.adaptee=adaptee;
	}
	
	public void valueChanged(TreeSelectionEvent e) {
		adaptee.treeSelection_valueChanged(e);
	}
}
