/*
 * Forwards every tree selection change, unfiltered, to treeSelection_valueChanged on the
 * ACLGlobalMgmt it was built with, and keeps no state besides that one reference.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class ACLGlobal_Screen_treeSelectionAdapter implements TreeSelectionListener
{
    ACLGlobalMgmt adaptee;

    ACLGlobal_Screen_treeSelectionAdapter(ACLGlobalMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void valueChanged(TreeSelectionEvent e)
    {
        adaptee.treeSelection_valueChanged(e);
    }
}
