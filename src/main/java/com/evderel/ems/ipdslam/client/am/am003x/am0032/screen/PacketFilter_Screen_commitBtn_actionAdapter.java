/*
 * Registered on commitBtn in jbInit, it forwards each action event to
 * PacketFilter_Screen.commitBtn_actionPerformed, which runs the commit dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PacketFilter_Screen_commitBtn_actionAdapter implements ActionListener {
    private PacketFilter_Screen adaptee;
    PacketFilter_Screen_commitBtn_actionAdapter(PacketFilter_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
