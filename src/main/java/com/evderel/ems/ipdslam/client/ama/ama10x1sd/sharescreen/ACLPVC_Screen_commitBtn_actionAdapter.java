/*
 * Relays each action event, unchanged, to commitBtn_actionPerformed on the ACLPVCMgmt it was
 * constructed with, and keeps no state of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;

class ACLPVC_Screen_commitBtn_actionAdapter implements java.awt.event.ActionListener
{
    ACLPVCMgmt adaptee;

    ACLPVC_Screen_commitBtn_actionAdapter(ACLPVCMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.commitBtn_actionPerformed(e);
    }
}
