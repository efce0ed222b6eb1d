/*
 * Routes the Detail button's action events, from mouse clicks or doClick, to
 * jButton1_actionPerformed on the multicast profile panel given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLMulticastServiceProfile_jButton1_actionAdapter implements ActionListener {
    private XDSLMulticastServiceProfile adaptee;

    XDSLMulticastServiceProfile_jButton1_actionAdapter(XDSLMulticastServiceProfile adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
