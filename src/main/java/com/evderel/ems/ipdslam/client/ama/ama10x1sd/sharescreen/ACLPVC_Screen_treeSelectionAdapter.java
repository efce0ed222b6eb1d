/*
 * Routes every tree selection change to treeSelection_valueChanged on an ACLPVCMgmt. That is the
 * same callback name the ACLGlobalMgmt selection listener calls on its own target.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class ACLPVC_Screen_treeSelectionAdapter implements TreeSelectionListener
{
    ACLPVCMgmt adaptee;

    ACLPVC_Screen_treeSelectionAdapter(ACLPVCMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void valueChanged(TreeSelectionEvent e)
    {
        adaptee.treeSelection_valueChanged(e);
    }
}
