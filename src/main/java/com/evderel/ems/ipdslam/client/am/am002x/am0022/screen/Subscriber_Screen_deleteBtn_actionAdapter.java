/*
 * Forwards each action event it receives, unchanged, to deleteBtn_actionPerformed on the
 * Subscriber_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Subscriber_Screen_deleteBtn_actionAdapter implements ActionListener {
    private Subscriber_Screen adaptee;

    Subscriber_Screen_deleteBtn_actionAdapter(Subscriber_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.deleteBtn_actionPerformed(e);
    }
}
