/*
 * Forwards selection changes in the MAC check tree to ACLGlobalMgmt.treeSelection_valueChanged;
 * check-box changes reach the panel separately, through cellSelected.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class ACLGlobal_Screen_treeSelectionAdapter
    implements TreeSelectionListener {
    ACLGlobalMgmt adaptee;

    ACLGlobal_Screen_treeSelectionAdapter(ACLGlobalMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void valueChanged(TreeSelectionEvent e) {
        adaptee.treeSelection_valueChanged(e);
    }
}
