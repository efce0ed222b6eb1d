/*
 * Passes each key release on the commit button to RSTP_Screen.commitBtn_keyReleased, while the
 * KeyAdapter defaults leave key presses and typed keys unhandled.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RSTP_Screen_commitBtn_keyAdapter extends KeyAdapter
{
    RSTP_Screen adaptee;

    RSTP_Screen_commitBtn_keyAdapter(RSTP_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e)
    {
        adaptee.commitBtn_keyReleased(e);
    }
}
