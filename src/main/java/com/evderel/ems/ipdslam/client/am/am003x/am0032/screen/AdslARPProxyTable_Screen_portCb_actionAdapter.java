/*
 * Hands each port box action event to portCb_actionPerformed on the table screen, which records a
 * port index and starts a new background query.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdslARPProxyTable_Screen_portCb_actionAdapter implements ActionListener {
    AdslARPProxyTable_Screen adaptee;

    AdslARPProxyTable_Screen_portCb_actionAdapter(AdslARPProxyTable_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.portCb_actionPerformed(e);
    }
}
