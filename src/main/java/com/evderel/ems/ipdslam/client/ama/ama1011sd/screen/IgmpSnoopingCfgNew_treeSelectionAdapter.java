/*
 * Passes every tree selection change to treeSelection_valueChanged on the IGMPSnoopingMgmt
 * instance supplied at construction, so that screen reacts to the newly selected node.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import javax.swing.event.TreeSelectionEvent;

class IgmpSnoopingCfgNew_treeSelectionAdapter implements
                                              javax.swing.event.TreeSelectionListener {
    IGMPSnoopingMgmt adaptee;

    IgmpSnoopingCfgNew_treeSelectionAdapter(IGMPSnoopingMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void valueChanged(TreeSelectionEvent e) {
        adaptee.treeSelection_valueChanged(e);
    }
}
