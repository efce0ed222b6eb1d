/*
 * Relays submit-button action events to InbandOutbandIPCfg_Screen.submitBtn_actionPerformed, so
 * all submit logic lives in the screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 提交按钮事件适配器
 * 
 */

class InbandOutbandIPCfg_Screen_submitBtn_actionAdapter implements ActionListener {

    /**
     * Target screen, assigned only in the constructor.
     */
    private InbandOutbandIPCfg_Screen adaptee;

    InbandOutbandIPCfg_Screen_submitBtn_actionAdapter(InbandOutbandIPCfg_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }

}
