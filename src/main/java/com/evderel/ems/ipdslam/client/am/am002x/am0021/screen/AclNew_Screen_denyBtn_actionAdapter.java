/*
 * Passes each action event to denyBtn_actionPerformed on the AclNew_Screen given at construction;
 * jbInit registers it on the Deny button.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class AclNew_Screen_denyBtn_actionAdapter implements java.awt.event.ActionListener {
    private AclNew_Screen adaptee;
    AclNew_Screen_denyBtn_actionAdapter(AclNew_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.denyBtn_actionPerformed(e);
    }
}
