/*
 * Sends only key-pressed events to commitBtn_keyPressed on the held ACLPVCMgmt, since keyReleased
 * and keyTyped keep KeyAdapter's empty bodies.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyEvent;

class ACLPVC_Screen_commitBtn_keyAdapter extends java.awt.event.KeyAdapter
{
    private ACLPVCMgmt adaptee;

    ACLPVC_Screen_commitBtn_keyAdapter(ACLPVCMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
        adaptee.commitBtn_keyPressed(e);
    }
}
