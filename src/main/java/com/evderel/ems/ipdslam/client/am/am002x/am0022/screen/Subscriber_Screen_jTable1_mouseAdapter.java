/*
 * Sends mouse clicks on the subscriber table to Subscriber_Screen.jTable1_mouseClicked; every
 * other mouse event falls to MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Subscriber_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private Subscriber_Screen adaptee;
    Subscriber_Screen_jTable1_mouseAdapter(Subscriber_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
