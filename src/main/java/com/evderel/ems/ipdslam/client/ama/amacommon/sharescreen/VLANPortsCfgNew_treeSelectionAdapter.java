/*
 * Forwards each tree selection change to VlanPortsMgmt.treeSelection_valueChanged, passing the
 * TreeSelectionEvent unchanged with its added and removed paths, and adds no filtering.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class VLANPortsCfgNew_treeSelectionAdapter
	implements TreeSelectionListener {
    VlanPortsMgmt adaptee ;

    VLANPortsCfgNew_treeSelectionAdapter(VlanPortsMgmt adaptee)  {
	this.adaptee = adaptee ;
    }

    public void valueChanged(TreeSelectionEvent e) {
	adaptee.treeSelection_valueChanged(e);
    }
}
