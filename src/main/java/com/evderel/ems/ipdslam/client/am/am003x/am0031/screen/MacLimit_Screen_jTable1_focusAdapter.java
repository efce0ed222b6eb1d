/*
 * Passes focus gained and focus lost events unchanged to the matching jTable1 handlers of the
 * MacLimit_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.FocusEvent;

class MacLimit_Screen_jTable1_focusAdapter extends java.awt.event.FocusAdapter {
    private MacLimit_Screen adaptee;

    MacLimit_Screen_jTable1_focusAdapter(MacLimit_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void focusGained(FocusEvent e) {
        adaptee.jTable1_focusGained(e);
    }

    public void focusLost(FocusEvent e) {
        adaptee.jTable1_focusLost(e);
    }
}
