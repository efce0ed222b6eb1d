/*
 * Keeps the SubscriberManagement_Screen given at construction and forwards each action event,
 * unchanged, to its cancelBtn_actionPerformed.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubscriberManagement_Screen_cancelBtn_actionAdapter implements ActionListener {
    private SubscriberManagement_Screen adaptee;

    SubscriberManagement_Screen_cancelBtn_actionAdapter(SubscriberManagement_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.cancelBtn_actionPerformed(e);
    }
}
