/*
 * Delegates each action event to ACLPVCMgmt.refreshBtn_actionPerformed; the adaptee field is
 * package-visible, so other classes in this package can read or replace it.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// 建立按扭监听.
class ACLPVC_Screen_refreshBtn_actionAdapter implements ActionListener {
    ACLPVCMgmt adaptee;

    ACLPVC_Screen_refreshBtn_actionAdapter(ACLPVCMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
