/*
 * Forwards Delete button clicks to ACLGlobalMgmt.delBtn_actionPerformed, which asks for
 * confirmation and then deletes every checked MAC address in one SNMP set.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACLGlobal_Screen_delBtn_actionAdapter
    implements ActionListener {
    ACLGlobalMgmt adaptee;

    ACLGlobal_Screen_delBtn_actionAdapter(ACLGlobalMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.delBtn_actionPerformed(e);
    }
}
