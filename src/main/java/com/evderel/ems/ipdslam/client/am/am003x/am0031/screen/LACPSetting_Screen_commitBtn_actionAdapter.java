/*
 * Forwards commit-button action events to LACPSetting_Screen.commitBtn_actionPerformed, so the
 * screen owns all commit logic.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 提交按钮事件适配器
 * 
 */

class LACPSetting_Screen_commitBtn_actionAdapter implements ActionListener {

    /**
     * Target screen, assigned only in the constructor.
     */
    private LACPSetting_Screen adaptee;

    LACPSetting_Screen_commitBtn_actionAdapter(LACPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }

}
