/*
 * Hands each tree selection change to VlanGvrpMgmt's treeSelection_valueChanged; it mirrors the
 * VlanMgmt tree adapter above, but this one calls a different screen class.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class VlanGvrpCfgNew_treeSelectionAdapter
    implements TreeSelectionListener
{
    VlanGvrpMgmt adaptee;

    VlanGvrpCfgNew_treeSelectionAdapter(VlanGvrpMgmt adaptee)
    {
	this.adaptee = adaptee;
    }
    public void valueChanged(TreeSelectionEvent e)
    {
	adaptee.treeSelection_valueChanged(e);
    }
}
