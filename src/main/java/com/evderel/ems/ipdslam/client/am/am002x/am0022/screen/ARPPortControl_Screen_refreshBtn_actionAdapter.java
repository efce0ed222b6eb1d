/*
 * Forwards each action event from the button it is registered on to refreshBtn_actionPerformed of
 * the ARPPortControl_Screen it was built with, passing the event unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPPortControl_Screen_refreshBtn_actionAdapter implements ActionListener {
    ARPPortControl_Screen adaptee;

    ARPPortControl_Screen_refreshBtn_actionAdapter(
        ARPPortControl_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
