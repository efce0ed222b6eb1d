package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key events of jButton7 to the jButton7_keyReleased handler of SHDSLPortSetting_Screen.
 */
class SHDSLPortSetting_Screen_jButton7_keyAdapter extends KeyAdapter {
    private SHDSLPortSetting_Screen adaptee;
    SHDSLPortSetting_Screen_jButton7_keyAdapter(SHDSLPortSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only key releases are forwarded. Key presses and typed keys keep KeyAdapter's empty
     * defaults.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.jButton7_keyReleased(e);
    }
}
