/*
 * Forwards key-pressed events to PowerManagementScreen.cfgBtn_keyPressed on the stored screen;
 * typed and released keys keep KeyAdapter's empty bodies and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PowerManagementScreen_cfgBtn_keyAdapter extends KeyAdapter {

    private PowerManagementScreen adaptee;

    PowerManagementScreen_cfgBtn_keyAdapter( PowerManagementScreen adaptee )
    {
        this.adaptee = adaptee;
    }

    public void keyPressed( KeyEvent e )
    {
        adaptee.cfgBtn_keyPressed( e );
    }
}
