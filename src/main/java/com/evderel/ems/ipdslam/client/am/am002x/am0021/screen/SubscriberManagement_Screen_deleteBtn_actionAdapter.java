/*
 * Forwards every action event to deleteBtn_actionPerformed on the SubscriberManagement_Screen
 * given to the constructor; the event is passed on unchanged and nothing else happens here.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubscriberManagement_Screen_deleteBtn_actionAdapter implements 
    ActionListener {
    private SubscriberManagement_Screen adaptee;

    SubscriberManagement_Screen_deleteBtn_actionAdapter(SubscriberManagement_Screen subscriberManagement_Screen) {
        adaptee = subscriberManagement_Screen;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.deleteBtn_actionPerformed(e);
    }
}
