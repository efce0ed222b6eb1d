/*
 * Keeps no state but the screen reference and passes each action event through unchanged, so all
 * of this button's behavior lives in the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

/**
 * Forwards actions of commitBtn to the commitBtn_actionPerformed handler of SHDSLProfileList_Screen.
 */
class SHDSLProfileList_Screen_commitBtn_actionAdapter implements ActionListener {
    /**
     * Must be non-null, or the first action event throws a NullPointerException.
     */
    private SHDSLProfileList_Screen adaptee;
    SHDSLProfileList_Screen_commitBtn_actionAdapter(SHDSLProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
