/*
 * Forwards each action event unchanged to deleteBtn_actionPerformed on the ACL instance supplied
 * when the adapter was created.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_deleteBtn_actionAdapter implements ActionListener{
    private ACL adaptee;
    ACL_deleteBtn_actionAdapter(ACL adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.deleteBtn_actionPerformed(e);
    }
}
