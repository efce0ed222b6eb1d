/*
 * Passes key-release events to the wrapped ACL_Screen's refreshBtn_keyReleased. Key presses and
 * typed keys fall to KeyAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_Screen_refreshBtn_keyAdapter extends KeyAdapter
{
    ACL_Screen adaptee;
    ACL_Screen_refreshBtn_keyAdapter( ACL_Screen adaptee ) {
        this.adaptee = adaptee;
    }

    public void keyReleased( KeyEvent e ) {
        adaptee.refreshBtn_keyReleased( e );
    }
}
