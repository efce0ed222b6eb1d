/*
 * Routes action events to SysTrapMgmt.refreshBtn_actionPerformed, forwarding the event unchanged
 * and holding only the adaptee given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_refreshBtn_actionAdapter implements ActionListener {
    SysTrapMgmt adaptee;

    SysTrapCfgNew_refreshBtn_actionAdapter(SysTrapMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
