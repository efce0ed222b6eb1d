package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key events of jButton5 to the jButton5_keyReleased handler of SHDSLPortSetting_Screen.
 */
class SHDSLPortSetting_Screen_jButton5_keyAdapter extends KeyAdapter {
    private SHDSLPortSetting_Screen adaptee;
    SHDSLPortSetting_Screen_jButton5_keyAdapter(SHDSLPortSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only key releases are forwarded. Key presses and typed keys keep KeyAdapter's empty
     * defaults.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.jButton5_keyReleased(e);
    }
}
