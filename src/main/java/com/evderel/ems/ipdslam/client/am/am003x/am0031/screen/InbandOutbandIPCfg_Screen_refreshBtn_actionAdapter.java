/*
 * Relays refresh-button action events to InbandOutbandIPCfg_Screen.refreshBtn_actionPerformed, so
 * the screen does the actual refresh work.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 刷新按钮事件适配器
 * 
 */

class InbandOutbandIPCfg_Screen_refreshBtn_actionAdapter implements ActionListener {

    /**
     * Target screen, assigned only in the constructor and reused for every event.
     */
    private InbandOutbandIPCfg_Screen adaptee;

    InbandOutbandIPCfg_Screen_refreshBtn_actionAdapter(InbandOutbandIPCfg_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }

}
