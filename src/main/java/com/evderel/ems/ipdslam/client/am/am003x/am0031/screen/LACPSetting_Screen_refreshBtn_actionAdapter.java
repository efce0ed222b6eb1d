/*
 * Relays refresh-button action events to LACPSetting_Screen.refreshBtn_actionPerformed, so the
 * screen does the refresh work.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 刷新按钮事件适配器
 * 
 */

class LACPSetting_Screen_refreshBtn_actionAdapter implements ActionListener {

    /**
     * Target screen, assigned only in the constructor.
     */
    private LACPSetting_Screen adaptee;

    LACPSetting_Screen_refreshBtn_actionAdapter(LACPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }

}
