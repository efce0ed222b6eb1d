/*
 * Passes key-release events to the wrapped ACL's deleteBtn_keyReleased. Other key events fall to
 * KeyAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_deleteBtn_keyAdapter extends KeyAdapter
{
    ACL adaptee;
    ACL_deleteBtn_keyAdapter( ACL adaptee ) {
        this.adaptee = adaptee;
    }

    public void keyReleased( KeyEvent e ) {
        adaptee.deleteBtn_keyReleased( e );
    }
}
