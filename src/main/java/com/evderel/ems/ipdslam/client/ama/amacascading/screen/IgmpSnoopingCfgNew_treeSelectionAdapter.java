/*
 * Passes every tree selection change to IGMPSnoopingMgmt's treeSelection_valueChanged, so the
 * management screen decides what a new selection should do.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class IgmpSnoopingCfgNew_treeSelectionAdapter implements TreeSelectionListener{
    IGMPSnoopingMgmt adaptee;

    IgmpSnoopingCfgNew_treeSelectionAdapter(IGMPSnoopingMgmt adaptee) {
        this.adaptee = adaptee;

    }

    public void valueChanged(TreeSelectionEvent e) {
        adaptee.treeSelection_valueChanged(e);
    }	


}
