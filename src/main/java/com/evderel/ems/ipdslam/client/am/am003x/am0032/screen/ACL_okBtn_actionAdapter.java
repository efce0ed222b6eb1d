/*
 * Forwards every action event unchanged to okBtn_actionPerformed on the ACL instance given to the
 * constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_okBtn_actionAdapter implements ActionListener {
    private ACL adaptee;

    ACL_okBtn_actionAdapter(ACL adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}
