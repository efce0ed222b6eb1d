/*
 * Sends each action event to exportBtn_actionPerformed on the panel given at construction; jbInit
 * registers this adapter on exportBtn.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPProxyTable_Screen_exportBtn_actionAdapter implements ActionListener{
    ARPProxyTable_Screen adaptee;

    ARPProxyTable_Screen_exportBtn_actionAdapter(ARPProxyTable_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}
