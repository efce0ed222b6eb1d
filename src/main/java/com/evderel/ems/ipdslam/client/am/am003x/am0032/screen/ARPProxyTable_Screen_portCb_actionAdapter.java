/*
 * Sends each action event to portCb_actionPerformed on the panel given at construction, which
 * starts a new query thread on that panel.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPProxyTable_Screen_portCb_actionAdapter implements ActionListener{
    ARPProxyTable_Screen adaptee;

    ARPProxyTable_Screen_portCb_actionAdapter(ARPProxyTable_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.portCb_actionPerformed(e);
    }
}
