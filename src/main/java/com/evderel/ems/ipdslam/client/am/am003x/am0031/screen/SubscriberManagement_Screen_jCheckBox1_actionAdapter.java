/*
 * Action listener that holds a SubscriberManagement_Screen and passes each event it receives,
 * unchanged, to that screen's jCheckBox1_actionPerformed method.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubscriberManagement_Screen_jCheckBox1_actionAdapter implements ActionListener {
    private SubscriberManagement_Screen adaptee;

    SubscriberManagement_Screen_jCheckBox1_actionAdapter(
        SubscriberManagement_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox1_actionPerformed(e);
    }
}
