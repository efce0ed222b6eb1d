/*
 * Passes key-release events to the wrapped ACL_Screen's commitBtn_keyReleased. Other key events
 * fall to KeyAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_Screen_commitBtn_keyAdapter extends KeyAdapter
{
    ACL_Screen adaptee;
    ACL_Screen_commitBtn_keyAdapter( ACL_Screen adaptee ) {
        this.adaptee = adaptee;
    }

    public void keyReleased( KeyEvent e ) {
        adaptee.commitBtn_keyReleased( e );
    }
}
