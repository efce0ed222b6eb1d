/*
 * Turns each ActionEvent into a direct call of delBtn_actionPerformed on the ACLPVCMgmt given to
 * the constructor, run synchronously on the thread that fires the event.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACLPVC_Screen_delBtn_actionAdapter implements ActionListener {
    ACLPVCMgmt adaptee;

    ACLPVC_Screen_delBtn_actionAdapter(ACLPVCMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.delBtn_actionPerformed(e);
    }
}
