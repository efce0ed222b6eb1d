package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key events of jButton2 to the jButton2_keyReleased handler of SHDSLPortSetting_Screen.
 */
class SHDSLPortSetting_Screen_jButton2_keyAdapter extends KeyAdapter {
    private SHDSLPortSetting_Screen adaptee;
    SHDSLPortSetting_Screen_jButton2_keyAdapter(SHDSLPortSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Every released key is passed on unfiltered; checking the key code is left to the screen
     * handler.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.jButton2_keyReleased(e);
    }
}
