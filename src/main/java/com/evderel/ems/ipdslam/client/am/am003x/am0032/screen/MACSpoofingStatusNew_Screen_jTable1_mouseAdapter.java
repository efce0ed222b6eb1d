/*
 * Forwards every mouse click on a table to jTable1_mouseClicked of the MACSpoofingStatusNew_Screen
 * given at construction, which is its only state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseEvent;

class MACSpoofingStatusNew_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
    private MACSpoofingStatusNew_Screen adaptee;

    MACSpoofingStatusNew_Screen_jTable1_mouseAdapter(MACSpoofingStatusNew_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
