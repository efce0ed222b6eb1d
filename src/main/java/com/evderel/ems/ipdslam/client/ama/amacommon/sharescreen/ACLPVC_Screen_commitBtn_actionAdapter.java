/*
 * Hands every ActionEvent unchanged to commitBtn_actionPerformed on the stored ACLPVCMgmt; a null
 * adaptee would throw only when the first event arrives.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACLPVC_Screen_commitBtn_actionAdapter implements ActionListener {
    ACLPVCMgmt adaptee;

    ACLPVC_Screen_commitBtn_actionAdapter(ACLPVCMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
