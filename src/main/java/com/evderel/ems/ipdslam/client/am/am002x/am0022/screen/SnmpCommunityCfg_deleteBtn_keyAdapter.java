/*
 * Passes each key release on the delete button to SnmpCommunityCfg.deleteBtn_keyReleased; other
 * key events fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SnmpCommunityCfg_deleteBtn_keyAdapter extends KeyAdapter
{
    SnmpCommunityCfg adaptee;

    SnmpCommunityCfg_deleteBtn_keyAdapter( SnmpCommunityCfg adaptee )
    {
        this.adaptee = adaptee;
    }

    public void keyReleased( KeyEvent e )
    {
        adaptee.deleteBtn_keyReleased( e );
    }
}
