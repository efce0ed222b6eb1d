/*
 * Passes each action event from the port combo box straight to
 * Subscriber_Screen.portCb_actionPerformed, so port selection handling stays in the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Subscriber_Screen_portCb_actionAdapter implements ActionListener {
    private Subscriber_Screen adaptee;
    Subscriber_Screen_portCb_actionAdapter(Subscriber_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.portCb_actionPerformed(e);
    }
}
