/*
 * Forwards only key presses to delBtn_keyPressed on the given ACLPVCMgmt; key typed and released
 * events keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACLPVC_Screen_delBtn_keyAdapter extends KeyAdapter
{
    private ACLPVCMgmt adaptee;

    ACLPVC_Screen_delBtn_keyAdapter( ACLPVCMgmt adaptee )
    {
        this.adaptee = adaptee;
    }

    public void keyPressed( KeyEvent e )
    {
        adaptee.delBtn_keyPressed( e );
    }
}
