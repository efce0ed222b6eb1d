/*
 * Forwards key releases on the Submit button to the screen, so Enter submits only when the button
 * is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IEEESystemSetting_Screen_submitBtn_keyAdapter extends KeyAdapter {
    IEEESystemSetting_Screen adaptee;

    IEEESystemSetting_Screen_submitBtn_keyAdapter( IEEESystemSetting_Screen adaptee ){
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.submitBtn_keyReleased(e);
    }
}
