/*
 * Forwards only key presses to refreshBtn_keyPressed on the given PvcMgmt; key typed and released
 * events keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_refreshBtn_keyAdapter extends KeyAdapter
{
    private PvcMgmt adaptee;

    AMAPVCCfgScreen_refreshBtn_keyAdapter( PvcMgmt adaptee )
    {
        this.adaptee = adaptee;
    }

    public void keyPressed( KeyEvent e )
    {
        adaptee.refreshBtn_keyPressed( e );
    }
}
