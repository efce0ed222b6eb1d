/*
 * Relays key releases on the refresh button to
 * MulticastGroupMembership_Screen.refreshBtn_keyReleased; key presses and typed keys are left to
 * the empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MulticastGroupMembership_Screen_refreshBtn_keyAdapter extends KeyAdapter
{
    MulticastGroupMembership_Screen adaptee;

    MulticastGroupMembership_Screen_refreshBtn_keyAdapter(MulticastGroupMembership_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.refreshBtn_keyReleased(e);
    }
}
