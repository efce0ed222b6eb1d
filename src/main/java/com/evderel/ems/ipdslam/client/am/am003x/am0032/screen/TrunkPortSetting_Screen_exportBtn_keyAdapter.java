/*
 * Forwards every key release on the export button to
 * TrunkPortSetting_Screen.exportBtn_keyReleased; extending KeyAdapter leaves key presses and typed
 * keys as empty no-ops.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrunkPortSetting_Screen_exportBtn_keyAdapter extends KeyAdapter
{
    TrunkPortSetting_Screen adaptee;

    TrunkPortSetting_Screen_exportBtn_keyAdapter(TrunkPortSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.exportBtn_keyReleased(e);
    }
}
