/*
 * Forwards each action event to refreshBtn_actionPerformed on the ACL_Screen given at
 * construction, passing the event object through without inspecting it.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_Screen_refreshBtn_actionAdapter implements ActionListener {
    private ACL_Screen adaptee;

    ACL_Screen_refreshBtn_actionAdapter(ACL_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
