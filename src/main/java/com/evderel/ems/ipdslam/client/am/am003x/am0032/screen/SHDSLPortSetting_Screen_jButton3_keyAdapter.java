package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key events of jButton3 to the jButton3_keyReleased handler of SHDSLPortSetting_Screen.
 */
class SHDSLPortSetting_Screen_jButton3_keyAdapter extends KeyAdapter {
    private SHDSLPortSetting_Screen adaptee;
    SHDSLPortSetting_Screen_jButton3_keyAdapter(SHDSLPortSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only key releases are forwarded. Key presses and typed keys keep KeyAdapter's empty
     * defaults.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.jButton3_keyReleased(e);
    }
}
