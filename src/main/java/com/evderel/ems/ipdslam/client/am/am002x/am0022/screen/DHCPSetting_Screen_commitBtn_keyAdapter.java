/*
 * Forwards key-release events from the Commit button to DHCPSetting_Screen.commitBtn_keyReleased,
 * which clicks it when Enter is released while enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPSetting_Screen_commitBtn_keyAdapter extends KeyAdapter
{
    DHCPSetting_Screen adaptee;

    DHCPSetting_Screen_commitBtn_keyAdapter(DHCPSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent keyevent)
    {
        adaptee.commitBtn_keyReleased(keyevent);
    }
 }
