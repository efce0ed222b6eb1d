/*
 * Forwards every key release on the refresh button to
 * TrunkPortPerfChart_Screen.refreshBtn_keyReleased; extending KeyAdapter leaves key presses and
 * typed keys as empty no-ops.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrunkPortPerfChart_Screen_refreshBtn_keyAdapter extends KeyAdapter
{
    TrunkPortPerfChart_Screen adaptee;

    TrunkPortPerfChart_Screen_refreshBtn_keyAdapter(TrunkPortPerfChart_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.refreshBtn_keyReleased(e);
    }
}
