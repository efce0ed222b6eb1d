/*
 * Relays each tree selection change, unaltered, to treeSelection_valueChanged on the ACLGlobalMgmt
 * given at construction, so that object does all the handling.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class ACLGlobal_Screen_treeSelectionAdapter implements
        TreeSelectionListener {
    ACLGlobalMgmt adaptee;

    ACLGlobal_Screen_treeSelectionAdapter(ACLGlobalMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void valueChanged(TreeSelectionEvent e) {
        adaptee.treeSelection_valueChanged(e);
    }
}
