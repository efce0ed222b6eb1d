/*
 * Passes key-release events to InbandOutbandIPCfg_Screen.refreshBtn_keyReleased, so the screen
 * holds the handling logic.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class InbandOutbandIPCfg_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    InbandOutbandIPCfg_Screen adaptee;

    InbandOutbandIPCfg_Screen_refreshBtn_keyAdapter(InbandOutbandIPCfg_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only releases are forwarded; key presses and typed keys fall to KeyAdapter's empty defaults
     * and do nothing.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
