/*
 * Relays each action event from the refresh button to SnmpCommunityCfg.refreshBtn_actionPerformed,
 * passing the event unchanged to the screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class SnmpCommunityCfg_refreshBtn_actionAdapter implements java.awt.event.ActionListener
{
    private SnmpCommunityCfg adaptee;

    SnmpCommunityCfg_refreshBtn_actionAdapter( SnmpCommunityCfg adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        adaptee.refreshBtn_actionPerformed( e );
    }
}
