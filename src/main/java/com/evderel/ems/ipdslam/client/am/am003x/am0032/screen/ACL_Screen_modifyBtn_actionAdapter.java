/*
 * Forwards each action event unchanged to modifyBtn_actionPerformed on the ACL_Screen supplied to
 * the constructor, which is the only place the reference is set.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_Screen_modifyBtn_actionAdapter implements ActionListener {
    private ACL_Screen adaptee;

    ACL_Screen_modifyBtn_actionAdapter(ACL_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.modifyBtn_actionPerformed(e);
    }
}
