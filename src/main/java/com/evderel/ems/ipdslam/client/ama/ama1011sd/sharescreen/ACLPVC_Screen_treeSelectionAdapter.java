/*
 * Passes every selection change on the tree it is registered with to
 * ACLPVCMgmt.treeSelection_valueChanged, including deselection, with the event's old and new paths
 * left intact.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

// tree 监听
class ACLPVC_Screen_treeSelectionAdapter implements TreeSelectionListener {
    ACLPVCMgmt adaptee;

    ACLPVC_Screen_treeSelectionAdapter(ACLPVCMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void valueChanged(TreeSelectionEvent e) {
        adaptee.treeSelection_valueChanged(e);
    }
}
