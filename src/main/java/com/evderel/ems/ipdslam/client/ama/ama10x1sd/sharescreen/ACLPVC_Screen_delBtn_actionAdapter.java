/*
 * Hands each action event straight to delBtn_actionPerformed on the ACLPVCMgmt passed in, with no
 * checks or filtering of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;

class ACLPVC_Screen_delBtn_actionAdapter implements java.awt.event.ActionListener
{
    ACLPVCMgmt adaptee;

    ACLPVC_Screen_delBtn_actionAdapter(ACLPVCMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.delBtn_actionPerformed(e);
    }
}
