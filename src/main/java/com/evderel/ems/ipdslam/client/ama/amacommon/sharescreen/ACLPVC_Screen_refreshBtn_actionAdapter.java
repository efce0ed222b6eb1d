/*
 * Delegates every ActionEvent to refreshBtn_actionPerformed on the ACLPVCMgmt passed in; the
 * adaptee field is package-visible and not final, so it can be replaced after construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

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
