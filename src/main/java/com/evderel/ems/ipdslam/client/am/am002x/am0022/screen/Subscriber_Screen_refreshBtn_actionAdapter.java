/*
 * Passes each action event from the refresh button straight to
 * Subscriber_Screen.refreshBtn_actionPerformed, so all refresh handling stays in the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Subscriber_Screen_refreshBtn_actionAdapter implements ActionListener {
    private Subscriber_Screen adaptee;
    Subscriber_Screen_refreshBtn_actionAdapter(Subscriber_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
