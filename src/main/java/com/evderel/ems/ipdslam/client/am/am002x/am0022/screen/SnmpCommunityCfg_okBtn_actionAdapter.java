/*
 * Relays each action event from the OK button to SnmpCommunityCfg.okBtn_actionPerformed, passing
 * the event unchanged to the screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class SnmpCommunityCfg_okBtn_actionAdapter implements java.awt.event.ActionListener
{
    private SnmpCommunityCfg adaptee;

    SnmpCommunityCfg_okBtn_actionAdapter( SnmpCommunityCfg adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        adaptee.okBtn_actionPerformed( e );
    }
}
