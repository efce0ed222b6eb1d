/*
 * Forwards each action event, unchanged, to refreshBtn_actionPerformed on the PvcMgmt given at
 * construction, so the click is handled there.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_refreshBtn_actionAdapter implements ActionListener
{
    PvcMgmt adaptee;

    AMAPVCCfgScreen_refreshBtn_actionAdapter( PvcMgmt adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        adaptee.refreshBtn_actionPerformed( e );
    }
}
