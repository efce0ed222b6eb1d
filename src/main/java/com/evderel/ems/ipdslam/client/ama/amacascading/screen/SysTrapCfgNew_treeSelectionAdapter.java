/*
 * Forwards every tree selection change, including a selection cleared or replaced, to
 * SysTrapMgmt.treeSelection_valueChanged without inspecting the event.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
