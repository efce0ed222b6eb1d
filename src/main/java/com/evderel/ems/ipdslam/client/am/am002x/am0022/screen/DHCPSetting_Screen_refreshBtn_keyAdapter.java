/*
 * Forwards key-release events from the Refresh button to
 * DHCPSetting_Screen.refreshBtn_keyReleased, which clicks the enabled button when Enter is
 * released.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPSetting_Screen_refreshBtn_keyAdapter extends KeyAdapter
{
    DHCPSetting_Screen adaptee;

    DHCPSetting_Screen_refreshBtn_keyAdapter(DHCPSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent keyevent)
    {
        adaptee.refreshBtn_keyReleased(keyevent);
    }
}
