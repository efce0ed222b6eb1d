/*
 * Forwards every tree selection change to treeSelection_valueChanged on the VlanPortsMgmt given at
 * construction, so that method alone decides the response.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import javax.swing.event.TreeSelectionEvent;

class VLANPortsCfgNew_treeSelectionAdapter implements javax.swing.event.TreeSelectionListener {
	VlanPortsMgmt adaptee;

    VLANPortsCfgNew_treeSelectionAdapter(VlanPortsMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void valueChanged(TreeSelectionEvent e) {
        adaptee.treeSelection_valueChanged(e);
    }

}
