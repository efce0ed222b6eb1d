/*
 * Passes key presses to addBtn_keyPressed on its ACLPVCMgmt. Key releases and typed keys fall to
 * the empty KeyAdapter defaults and are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyEvent;

class ACLPVC_Screen_addBtn_keyAdapter extends java.awt.event.KeyAdapter
{
    private ACLPVCMgmt adaptee;

    ACLPVC_Screen_addBtn_keyAdapter(ACLPVCMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
        adaptee.addBtn_keyPressed(e);
    }
}
