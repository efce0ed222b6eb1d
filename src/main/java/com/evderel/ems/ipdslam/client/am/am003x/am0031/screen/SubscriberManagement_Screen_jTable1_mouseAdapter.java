/*
 * Mouse listener that passes only clicks to the screen's jTable1_mouseClicked; presses, releases
 * and other mouse events use MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SubscriberManagement_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private SubscriberManagement_Screen adaptee;

    SubscriberManagement_Screen_jTable1_mouseAdapter(
        SubscriberManagement_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
