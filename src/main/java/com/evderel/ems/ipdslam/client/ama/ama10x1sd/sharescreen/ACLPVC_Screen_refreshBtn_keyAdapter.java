/*
 * Passes key presses to refreshBtn_keyPressed on the held ACLPVCMgmt, leaving releases and typed
 * characters to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyEvent;

class ACLPVC_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter
{
    private ACLPVCMgmt adaptee;

    ACLPVC_Screen_refreshBtn_keyAdapter(ACLPVCMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
        adaptee.refreshBtn_keyPressed(e);
    }
}
