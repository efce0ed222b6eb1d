/*
 * Forwards every key release on the modify button to
 * TrunkPortSetting_Screen.modifyBtn_keyReleased; extending KeyAdapter leaves key presses and typed
 * keys as empty no-ops.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrunkPortSetting_Screen_modifyBtn_keyAdapter extends KeyAdapter
{
    TrunkPortSetting_Screen adaptee;

    TrunkPortSetting_Screen_modifyBtn_keyAdapter(TrunkPortSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.modifyBtn_keyReleased(e);
    }
}
