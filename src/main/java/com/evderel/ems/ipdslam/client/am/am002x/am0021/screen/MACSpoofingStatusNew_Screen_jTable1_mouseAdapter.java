/*
 * Passes mouse clicks from a table to the screen it was built with, forwarding each click event
 * unchanged to that screen's jTable1_mouseClicked.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Extending MouseAdapter means only clicks need overriding, while press, release, enter and exit
 * keep their empty defaults.
 */
class MACSpoofingStatusNew_Screen_jTable1_mouseAdapter extends MouseAdapter {

    private MACSpoofingStatusNew_Screen adaptee;

    MACSpoofingStatusNew_Screen_jTable1_mouseAdapter(
        MACSpoofingStatusNew_Screen adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
