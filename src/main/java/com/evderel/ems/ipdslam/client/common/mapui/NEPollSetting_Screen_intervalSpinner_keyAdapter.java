/*
 * Forwards every keyReleased event to the screen's intervalSpinner_keyReleased, where Enter moves
 * focus to OK. Other key events do nothing.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NEPollSetting_Screen_intervalSpinner_keyAdapter extends KeyAdapter
{
    NEPollSetting_Screen adaptee;

    NEPollSetting_Screen_intervalSpinner_keyAdapter(NEPollSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.intervalSpinner_keyReleased(e);
    }
}
