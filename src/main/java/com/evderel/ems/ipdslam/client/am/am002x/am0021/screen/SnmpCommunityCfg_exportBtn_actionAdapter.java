/*
 * Passes each ActionEvent it receives, unchanged, to exportBtn_actionPerformed on the
 * SnmpCommunityCfg instance handed to its constructor, and does no work of its own.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class SnmpCommunityCfg_exportBtn_actionAdapter implements java.awt.event.ActionListener
{
    private SnmpCommunityCfg adaptee;

    SnmpCommunityCfg_exportBtn_actionAdapter( SnmpCommunityCfg adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        adaptee.exportBtn_actionPerformed( e );
    }
}
