/*
 * Passes each tree selection change, additions and removals alike, to
 * SysTrapMgmt.treeSelection_valueChanged without filtering or holding any state.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
