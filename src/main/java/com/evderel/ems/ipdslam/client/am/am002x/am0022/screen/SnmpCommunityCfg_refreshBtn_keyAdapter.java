/*
 * Passes each key release on the refresh button to SnmpCommunityCfg.refreshBtn_keyReleased; other
 * key events fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SnmpCommunityCfg_refreshBtn_keyAdapter extends KeyAdapter
{
    SnmpCommunityCfg adaptee;

    SnmpCommunityCfg_refreshBtn_keyAdapter( SnmpCommunityCfg adaptee )
    {
        this.adaptee = adaptee;
    }

    public void keyReleased( KeyEvent e )
    {
        adaptee.refreshBtn_keyReleased( e );
    }
}
