/*
 * Sends only key releases to modifyBtn_keyReleased on the given SnmpCommunityCfg. Key presses and
 * typed keys fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SnmpCommunityCfg_modifyBtn_keyAdapter extends KeyAdapter
{
    SnmpCommunityCfg adaptee;

    SnmpCommunityCfg_modifyBtn_keyAdapter( SnmpCommunityCfg adaptee )
    {
        this.adaptee = adaptee;
    }

    public void keyReleased( KeyEvent e )
    {
        adaptee.modifyBtn_keyReleased( e );
    }
}
