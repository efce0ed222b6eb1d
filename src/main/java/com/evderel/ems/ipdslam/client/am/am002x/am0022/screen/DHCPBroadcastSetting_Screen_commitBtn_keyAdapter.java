/*
 * Passes key releases on the commit button to DHCPBroadcastSetting_Screen.commitBtn_keyReleased,
 * which clicks the button on Enter if it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPBroadcastSetting_Screen_commitBtn_keyAdapter extends KeyAdapter {
    DHCPBroadcastSetting_Screen adaptee;

    DHCPBroadcastSetting_Screen_commitBtn_keyAdapter(DHCPBroadcastSetting_Screen adaptee) {
       this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }
}
