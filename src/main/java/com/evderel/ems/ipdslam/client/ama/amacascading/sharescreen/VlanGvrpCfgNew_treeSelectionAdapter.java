/*
 * Forwards each selection change of the tree it is registered on to
 * VlanGvrpMgmt.treeSelection_valueChanged, together with the event and its paths.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import javax.swing.event.TreeSelectionEvent;

class VlanGvrpCfgNew_treeSelectionAdapter implements javax.swing.event.TreeSelectionListener {
	VlanGvrpMgmt adaptee;

    VlanGvrpCfgNew_treeSelectionAdapter(VlanGvrpMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void valueChanged(TreeSelectionEvent e) {
        adaptee.treeSelection_valueChanged(e);
    }

}
