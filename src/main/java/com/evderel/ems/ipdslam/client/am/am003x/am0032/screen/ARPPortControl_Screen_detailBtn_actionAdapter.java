/*
 * Forwards each action event it receives to detailBtn_actionPerformed on the ARPPortControl_Screen
 * passed to its constructor, holding no other state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPPortControl_Screen_detailBtn_actionAdapter implements ActionListener {

    private ARPPortControl_Screen adaptee;

    ARPPortControl_Screen_detailBtn_actionAdapter(ARPPortControl_Screen adaptee) {

        this.adaptee = adaptee;
    }


    public void actionPerformed(ActionEvent e) {

        adaptee.detailBtn_actionPerformed(e);
    }
}
