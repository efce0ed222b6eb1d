/*
 * Forwards Add button clicks to ACLGlobalMgmt.addBtn_actionPerformed, so that package-private
 * handler serves as the button's ActionListener.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACLGlobal_Screen_addBtn_actionAdapter
    implements ActionListener {
    ACLGlobalMgmt adaptee;

    ACLGlobal_Screen_addBtn_actionAdapter(ACLGlobalMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.addBtn_actionPerformed(e);
    }
}
