/*
 * Forwards Submit button key releases to SysGeneralInfo.submitBtn_keyReleased, which clicks the
 * button when Enter is released.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysGeneralInfo_submitBtn_keyAdapter extends KeyAdapter {
    SysGeneralInfo adaptee;

    SysGeneralInfo_submitBtn_keyAdapter(SysGeneralInfo adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.submitBtn_keyReleased(e);
    }
}
