/*
 * Passes each action event, unchanged, to LACPSetting_Screen.okBtn_actionPerformed, so the screen
 * holds the handling logic.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class LACPSetting_Screen_okBtn_actionAdapter implements java.awt.event.ActionListener {
    private LACPSetting_Screen adaptee;

    LACPSetting_Screen_okBtn_actionAdapter(LACPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Uses the screen given at construction; no other state is kept.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }

}
