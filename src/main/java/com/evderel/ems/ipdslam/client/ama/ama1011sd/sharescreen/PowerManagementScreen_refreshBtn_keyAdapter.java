/*
 * Forwards key-pressed events to PowerManagementScreen.refreshBtn_keyPressed on the stored screen;
 * typed and released keys keep KeyAdapter's empty bodies and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PowerManagementScreen_refreshBtn_keyAdapter extends KeyAdapter {

    private PowerManagementScreen adaptee;
    PowerManagementScreen_refreshBtn_keyAdapter( PowerManagementScreen adaptee )
    {
        this.adaptee = adaptee;
    }

    public void keyPressed( KeyEvent e )
    {
        adaptee.refreshBtn_keyPressed( e );
    }
}
