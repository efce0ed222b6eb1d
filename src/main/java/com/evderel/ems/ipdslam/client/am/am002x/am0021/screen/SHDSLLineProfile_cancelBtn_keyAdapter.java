/*
 * Key listener for the Cancel button that passes each key release to
 * SHDSLLineProfile.cancelBtn_keyReleased, which clicks Cancel when Enter is released.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SHDSLLineProfile_cancelBtn_keyAdapter extends KeyAdapter {
    SHDSLLineProfile adaptee;
    SHDSLLineProfile_cancelBtn_keyAdapter(SHDSLLineProfile adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.cancelBtn_keyReleased(e);
    }
}
