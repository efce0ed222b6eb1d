/*
 * Forwards each key press to delBtn_keyPressed on its ACLPVCMgmt. The reference is not
 * null-checked, so a null one fails with a NullPointerException at the first key press.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyEvent;

class ACLPVC_Screen_delBtn_keyAdapter extends java.awt.event.KeyAdapter
{
    private ACLPVCMgmt adaptee;

    ACLPVC_Screen_delBtn_keyAdapter(ACLPVCMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
        adaptee.delBtn_keyPressed(e);
    }
}
