/*
 * Relays every tree selection change to SysTrapMgmt.treeSelection_valueChanged, handing over the
 * same event object with no filtering or logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class SysTrapCfgNew_treeSelectionAdapter implements TreeSelectionListener {
	SysTrapMgmt adaptee;
	SysTrapCfgNew_treeSelectionAdapter(SysTrapMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void valueChanged(TreeSelectionEvent e) {
		adaptee.treeSelection_valueChanged(e);
	}
}
