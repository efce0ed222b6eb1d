/*
 * Forwards key releases on the Commit button to the screen, which clicks the button on Enter only
 * while it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IEEESystemSetting_Screen_commitBtn_keyAdapter extends KeyAdapter {
    IEEESystemSetting_Screen adaptee;

    IEEESystemSetting_Screen_commitBtn_keyAdapter( IEEESystemSetting_Screen adaptee ){
        this.adaptee    = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }
}
