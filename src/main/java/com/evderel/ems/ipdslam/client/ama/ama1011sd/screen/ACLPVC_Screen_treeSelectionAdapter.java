/*
 * Relays every tree selection change, with its event untouched, to treeSelection_valueChanged on
 * the ACLPVCMgmt given at construction, which does all the selection handling.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class ACLPVC_Screen_treeSelectionAdapter implements TreeSelectionListener
{
    ACLPVCMgmt adaptee;

    ACLPVC_Screen_treeSelectionAdapter( ACLPVCMgmt adaptee )
    {
        this.adaptee = adaptee;
    }

    public void valueChanged( TreeSelectionEvent e )
    {
        adaptee.treeSelection_valueChanged( e );
    }
}
