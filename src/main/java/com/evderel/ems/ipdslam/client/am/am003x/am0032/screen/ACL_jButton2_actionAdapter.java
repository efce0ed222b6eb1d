/*
 * Forwards every action event to jButton2_actionPerformed on the ACL instance held since
 * construction, passing the event straight through.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_jButton2_actionAdapter implements ActionListener {
    private ACL adaptee;

    ACL_jButton2_actionAdapter(ACL adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }
}
