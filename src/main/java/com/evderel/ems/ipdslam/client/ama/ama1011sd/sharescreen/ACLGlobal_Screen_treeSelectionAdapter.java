/*
 * Hands every tree selection change, including one that clears the selection, to
 * ACLGlobalMgmt.treeSelection_valueChanged; the listener holds no state beyond the adaptee
 * reference.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

// tree 监听
class ACLGlobal_Screen_treeSelectionAdapter implements TreeSelectionListener {
    ACLGlobalMgmt adaptee;

    ACLGlobal_Screen_treeSelectionAdapter(ACLGlobalMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void valueChanged(TreeSelectionEvent e) {
        adaptee.treeSelection_valueChanged(e);
    }
}
