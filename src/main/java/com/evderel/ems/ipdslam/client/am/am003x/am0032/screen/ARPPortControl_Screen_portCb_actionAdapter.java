/*
 * Forwards each action event it receives to portCb_actionPerformed on the ARPPortControl_Screen
 * given to its constructor, holding no other state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPPortControl_Screen_portCb_actionAdapter implements ActionListener {

    ARPPortControl_Screen adaptee;

    ARPPortControl_Screen_portCb_actionAdapter(ARPPortControl_Screen adaptee) {

        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {

        adaptee.portCb_actionPerformed(e);
    }
}
