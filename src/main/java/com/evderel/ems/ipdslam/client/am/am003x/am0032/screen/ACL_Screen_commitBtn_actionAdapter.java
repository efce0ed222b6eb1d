/*
 * Forwards every action event unchanged to commitBtn_actionPerformed on the ACL_Screen given at
 * construction; the adapter keeps no state beyond that one reference.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_Screen_commitBtn_actionAdapter implements ActionListener {
    private ACL_Screen adaptee;

    ACL_Screen_commitBtn_actionAdapter(ACL_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
