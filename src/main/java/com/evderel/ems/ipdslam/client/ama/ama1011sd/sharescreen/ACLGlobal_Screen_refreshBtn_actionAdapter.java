/*
 * Relays each action event, unchanged, to ACLGlobalMgmt.refreshBtn_actionPerformed, so all
 * handling logic sits in the adaptee rather than in this listener.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// 建立按扭监听.
class ACLGlobal_Screen_refreshBtn_actionAdapter implements ActionListener {
    ACLGlobalMgmt adaptee;

    ACLGlobal_Screen_refreshBtn_actionAdapter(ACLGlobalMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
