/*
 * Forwards each refresh button action event, unchanged, to
 * EthernetPortEnable_Screen.refreshBtn_actionPerformed on the screen instance stored when the
 * adapter was built.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EthernetPortEnable_Screen_refreshBtn_actionAdapter implements ActionListener {
    private EthernetPortEnable_Screen adaptee;
    EthernetPortEnable_Screen_refreshBtn_actionAdapter(EthernetPortEnable_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
