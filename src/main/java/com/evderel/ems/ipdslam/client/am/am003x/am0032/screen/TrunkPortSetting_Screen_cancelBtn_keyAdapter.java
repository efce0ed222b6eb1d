/*
 * Forwards every key release on the cancel button to
 * TrunkPortSetting_Screen.cancelBtn_keyReleased; extending KeyAdapter leaves key presses and typed
 * keys as empty no-ops.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrunkPortSetting_Screen_cancelBtn_keyAdapter extends KeyAdapter
{
    TrunkPortSetting_Screen adaptee;

    TrunkPortSetting_Screen_cancelBtn_keyAdapter(TrunkPortSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.cancelBtn_keyReleased(e);
    }
}
