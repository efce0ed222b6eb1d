/*
 * Forwards every keyReleased event to the screen's closeBtn_keyReleased, where Enter clicks Close.
 * Other key events do nothing.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NEPollSetting_Screen_closeBtn_keyAdapter extends KeyAdapter
{
    NEPollSetting_Screen adaptee;

    NEPollSetting_Screen_closeBtn_keyAdapter(NEPollSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.closeBtn_keyReleased(e);
    }
}
