/*
 * Forwards every action event to addBtn_actionPerformed on the ACL instance held since
 * construction, adding no filtering of its own.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_addBtn_actionAdapter implements ActionListener {
    private ACL adaptee;

    ACL_addBtn_actionAdapter(ACL adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.addBtn_actionPerformed(e);
    }
}
