/*
 * Focus listener that passes only focus-gained events to the screen's jTable1_focusGained;
 * focus-lost events fall through to FocusAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SubscriberManagement_Screen_jTable1_focusAdapter extends FocusAdapter {
    private SubscriberManagement_Screen adaptee;

    SubscriberManagement_Screen_jTable1_focusAdapter(
        SubscriberManagement_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void focusGained(FocusEvent e) {
        adaptee.jTable1_focusGained(e);
    }
}
