/*
 * Forwards key releases on the commit button to LACPSetting_Screen.commitBtn_keyReleased; presses
 * and typed keys fall through to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * 键盘提交事件适配器
 * 
 */

class LACPSetting_Screen_commitBtn_keyAdapter extends KeyAdapter {

    LACPSetting_Screen adaptee;

    LACPSetting_Screen_commitBtn_keyAdapter(LACPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }

}
