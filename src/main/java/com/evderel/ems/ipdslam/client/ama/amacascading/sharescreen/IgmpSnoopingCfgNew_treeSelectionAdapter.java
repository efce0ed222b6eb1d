/*
 * Passes every tree selection change to IGMPSnoopingMgmt.treeSelection_valueChanged with the
 * original event, so the screen sees which paths were added or removed.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import javax.swing.event.TreeSelectionEvent;

class IgmpSnoopingCfgNew_treeSelectionAdapter
	implements javax.swing.event.TreeSelectionListener
{
    IGMPSnoopingMgmt adaptee;

    IgmpSnoopingCfgNew_treeSelectionAdapter(IGMPSnoopingMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void valueChanged(TreeSelectionEvent e) {
        adaptee.treeSelection_valueChanged(e);
    }
}
