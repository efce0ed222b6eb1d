/*
 * Forwards every tree selection change to VlanMgmt.treeSelection_valueChanged;
 * VlanGvrpCfgNew_treeSelectionAdapter has the same shape but calls VlanGvrpMgmt instead.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class VlanCfgNew_treeSelectionAdapter implements TreeSelectionListener {
    VlanMgmt adaptee;

    VlanCfgNew_treeSelectionAdapter(VlanMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void valueChanged(TreeSelectionEvent e) {
        adaptee.treeSelection_valueChanged(e);
    }
}
