/*
 * Relays each action event from the delete button to SnmpCommunityCfg.deleteBtn_actionPerformed,
 * passing the event unchanged to the screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class SnmpCommunityCfg_deleteBtn_actionAdapter implements java.awt.event.ActionListener
{
    private SnmpCommunityCfg adaptee;

    SnmpCommunityCfg_deleteBtn_actionAdapter( SnmpCommunityCfg adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        adaptee.deleteBtn_actionPerformed( e );
    }
}
