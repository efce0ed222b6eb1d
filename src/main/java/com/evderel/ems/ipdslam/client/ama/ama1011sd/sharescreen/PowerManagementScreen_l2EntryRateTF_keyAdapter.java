/*
 * Forwards key-typed events to PowerManagementScreen.l2EntryRateTF_keyTyped on the stored screen;
 * pressed and released keys keep KeyAdapter's empty bodies and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PowerManagementScreen_l2EntryRateTF_keyAdapter extends KeyAdapter {

    private PowerManagementScreen adaptee;

    PowerManagementScreen_l2EntryRateTF_keyAdapter( PowerManagementScreen adaptee )
    {
        this.adaptee = adaptee;
    }

    public void keyTyped( KeyEvent e )
    {
        adaptee.l2EntryRateTF_keyTyped( e );
    }
}
