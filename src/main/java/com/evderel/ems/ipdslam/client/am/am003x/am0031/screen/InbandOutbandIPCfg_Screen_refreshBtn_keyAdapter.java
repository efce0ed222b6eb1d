/*
 * Forwards key releases on the refresh button to the screen's refreshBtn_keyReleased handler; key
 * presses and typed keys fall through to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * 键盘刷新事件适配器
 * 
 */

class InbandOutbandIPCfg_Screen_refreshBtn_keyAdapter extends KeyAdapter {

    InbandOutbandIPCfg_Screen adaptee;

    InbandOutbandIPCfg_Screen_refreshBtn_keyAdapter(InbandOutbandIPCfg_Screen adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }

}
