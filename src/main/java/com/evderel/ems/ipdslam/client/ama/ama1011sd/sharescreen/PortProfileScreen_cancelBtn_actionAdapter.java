/*
 * Relays every action event to the PortProfileScreen given at construction, through its
 * cancelBtn_actionPerformed method, so the handling lives in the screen rather than here.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortProfileScreen_cancelBtn_actionAdapter implements ActionListener {
    private PortProfileScreen adaptee;

    PortProfileScreen_cancelBtn_actionAdapter(PortProfileScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.cancelBtn_actionPerformed(e);
    }
}
