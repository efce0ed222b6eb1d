/*
 * Passes every tree selection change it hears to treeSelection_valueChanged on the VlanGvrpMgmt
 * given at construction, with the event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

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
