/*
 * Mouse listener that handles only clicks, passing each to jTable1_mouseClicked, while other mouse
 * events use MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SubscriberManagement_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private SubscriberManagement_Screen adaptee;

    SubscriberManagement_Screen_jTable1_mouseAdapter(SubscriberManagement_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
