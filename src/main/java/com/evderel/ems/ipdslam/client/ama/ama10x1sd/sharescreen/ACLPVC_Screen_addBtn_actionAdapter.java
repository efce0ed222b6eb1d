/*
 * Relays each action event, unchanged, to addBtn_actionPerformed on the ACLPVCMgmt given at
 * construction, so that object holds all the handling logic.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;

class ACLPVC_Screen_addBtn_actionAdapter implements java.awt.event.ActionListener
{
    ACLPVCMgmt adaptee;

    ACLPVC_Screen_addBtn_actionAdapter(ACLPVCMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.addBtn_actionPerformed(e);
    }
}
