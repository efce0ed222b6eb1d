/*
 * Passes each action event from the export button straight to
 * Subscriber_Screen.exportBtn_actionPerformed, so all export handling stays in the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Subscriber_Screen_exportBtn_actionAdapter implements ActionListener {
    private Subscriber_Screen adaptee;
    Subscriber_Screen_exportBtn_actionAdapter(Subscriber_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}
