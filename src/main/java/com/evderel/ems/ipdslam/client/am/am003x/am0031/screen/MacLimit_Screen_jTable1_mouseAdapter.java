/*
 * Forwards each mouse click it receives to the jTable1_mouseClicked handler of the MacLimit_Screen
 * given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseEvent;

class MacLimit_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
    private MacLimit_Screen adaptee;

    MacLimit_Screen_jTable1_mouseAdapter(MacLimit_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
