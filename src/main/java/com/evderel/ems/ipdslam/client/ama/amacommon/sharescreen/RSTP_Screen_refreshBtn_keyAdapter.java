/*
 * Passes each key release on the refresh button to RSTP_Screen.refreshBtn_keyReleased, while the
 * KeyAdapter defaults leave key presses and typed keys unhandled.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RSTP_Screen_refreshBtn_keyAdapter extends KeyAdapter
{
    RSTP_Screen adaptee;

    RSTP_Screen_refreshBtn_keyAdapter(RSTP_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e)
    {
        adaptee.refreshBtn_keyReleased(e);
    }
}
