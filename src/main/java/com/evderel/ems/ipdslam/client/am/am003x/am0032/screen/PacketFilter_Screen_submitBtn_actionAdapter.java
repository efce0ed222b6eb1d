/*
 * Registered on submitBtn in jbInit, it forwards each action event to submitBtn_actionPerformed,
 * which calls config to send the SNMP set.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilter_Screen_submitBtn_actionAdapter implements ActionListener {
    private PacketFilter_Screen adaptee;
    PacketFilter_Screen_submitBtn_actionAdapter(PacketFilter_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}
