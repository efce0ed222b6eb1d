/*
 * Focus listener that handles only focus gains, passing each to jTable1_focusGained, while focus
 * losses fall to FocusAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SubscriberManagement_Screen_jTable1_focusAdapter extends FocusAdapter {
    private SubscriberManagement_Screen adaptee;

    SubscriberManagement_Screen_jTable1_focusAdapter(SubscriberManagement_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void focusGained(FocusEvent e) {
        adaptee.jTable1_focusGained(e);
    }
}
