/*
 * Forwards each action event to exportBtn_actionPerformed on the ACL_Screen passed in; a null
 * screen is not checked and would only fail once an event arrives.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_Screen_exportBtn_actionAdapter implements ActionListener {
    private ACL_Screen adaptee;

    ACL_Screen_exportBtn_actionAdapter(ACL_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}
