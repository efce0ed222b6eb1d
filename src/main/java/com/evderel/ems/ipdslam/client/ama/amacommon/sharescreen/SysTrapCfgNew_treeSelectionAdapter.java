/*
 * Implements TreeSelectionListener by passing every selection change to
 * SysTrapMgmt.treeSelection_valueChanged on the adaptee. That reference is set once in the
 * constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class SysTrapCfgNew_treeSelectionAdapter implements TreeSelectionListener {
	SysTrapCfgNew_treeSelectionAdapter(SysTrapMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void valueChanged(TreeSelectionEvent e) {
		adaptee.treeSelection_valueChanged(e);
	}

	SysTrapMgmt adaptee;
}
