/*
 * Relays each ActionEvent, unaltered, to refreshBtn_actionPerformed on the ACLPVCMgmt passed to
 * the constructor, and keeps no other state of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACLPVC_Screen_refreshBtn_actionAdapter implements ActionListener {
    ACLPVCMgmt adaptee;

    ACLPVC_Screen_refreshBtn_actionAdapter(ACLPVCMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
