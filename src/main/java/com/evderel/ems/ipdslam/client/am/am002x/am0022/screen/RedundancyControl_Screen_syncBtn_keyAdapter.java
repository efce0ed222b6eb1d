/*
 * Passes each key release to RedundancyControl_Screen.syncBtn_keyReleased, which clicks Sync Now
 * on Enter while the button is enabled; jbInit registers this adapter.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RedundancyControl_Screen_syncBtn_keyAdapter extends KeyAdapter
{
    private RedundancyControl_Screen adaptee;
    RedundancyControl_Screen_syncBtn_keyAdapter(RedundancyControl_Screen
                                                adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.syncBtn_keyReleased(e);
    }
}
