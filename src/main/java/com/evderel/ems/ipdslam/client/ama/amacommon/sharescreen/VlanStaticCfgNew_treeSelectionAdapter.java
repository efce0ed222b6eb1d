/*
 * Relays every tree selection change to VlanStaticMgmt.treeSelection_valueChanged on the instance
 * passed in at construction, which does all the handling.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class VlanStaticCfgNew_treeSelectionAdapter implements TreeSelectionListener 
{

    VlanStaticMgmt adaptee;
    VlanStaticCfgNew_treeSelectionAdapter(VlanStaticMgmt adaptee) 
    {
        this.adaptee = adaptee;
    }

	public void valueChanged(TreeSelectionEvent e) 
 {
        adaptee.treeSelection_valueChanged(e);
    }

}
