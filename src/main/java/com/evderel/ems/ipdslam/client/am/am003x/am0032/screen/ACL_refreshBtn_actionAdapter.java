/*
 * Sends each action event to refreshBtn_actionPerformed on the ACL instance held since
 * construction, with the event passed through as received.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_refreshBtn_actionAdapter implements ActionListener {
    private ACL adaptee;

    ACL_refreshBtn_actionAdapter(ACL adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
