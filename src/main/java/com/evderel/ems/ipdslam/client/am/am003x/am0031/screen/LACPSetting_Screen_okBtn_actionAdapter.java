/*
 * Relays OK-button action events to LACPSetting_Screen.okBtn_actionPerformed, so the screen
 * decides what confirming does.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LACPSetting_Screen_okBtn_actionAdapter implements ActionListener {

    /**
     * Target screen, assigned only in the constructor.
     */
    private LACPSetting_Screen adaptee;

    LACPSetting_Screen_okBtn_actionAdapter(LACPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}
