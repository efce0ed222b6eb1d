/*
 * Forwards both focus events, gained and lost, from the subscriber table to the matching jTable1
 * handlers on Subscriber_Screen, which hold all the focus logic.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Subscriber_Screen_jTable1_focusAdapter extends FocusAdapter {
    private Subscriber_Screen adaptee;
    Subscriber_Screen_jTable1_focusAdapter(Subscriber_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void focusGained(FocusEvent e) {
        adaptee.jTable1_focusGained(e);
    }

    public void focusLost(FocusEvent e) {
        adaptee.jTable1_focusLost(e);
    }
}
