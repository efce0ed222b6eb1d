/*
 * Bridges a Swing button action to ACLPVCMgmt: each ActionEvent is passed unchanged to
 * addBtn_actionPerformed on the instance fixed at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACLPVC_Screen_addBtn_actionAdapter implements ActionListener {
    ACLPVCMgmt adaptee;

    ACLPVC_Screen_addBtn_actionAdapter(ACLPVCMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.addBtn_actionPerformed(e);
    }
}
