/*
 * Forwards key releases on the refresh button to LACPSetting_Screen.refreshBtn_keyReleased;
 * presses and typed keys use KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * 键盘刷新事件适配器
 * 
 */

class LACPSetting_Screen_refreshBtn_keyAdapter extends KeyAdapter {

    LACPSetting_Screen adaptee;

    LACPSetting_Screen_refreshBtn_keyAdapter(LACPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }

}
