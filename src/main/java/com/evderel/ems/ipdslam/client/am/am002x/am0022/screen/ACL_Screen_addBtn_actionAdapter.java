/*
 * Forwards the Add button's action event to ACL_Screen.addBtn_actionPerformed, so the handling
 * code stays in the screen class.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_Screen_addBtn_actionAdapter implements ActionListener {

    private ACL_Screen adaptee;

    ACL_Screen_addBtn_actionAdapter(ACL_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.addBtn_actionPerformed(e);
    }
}
