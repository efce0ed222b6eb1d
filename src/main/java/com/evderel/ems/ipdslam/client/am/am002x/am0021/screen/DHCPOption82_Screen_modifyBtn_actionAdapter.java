/*
 * Forwards every action event it receives, unchanged, to modifyBtn_actionPerformed on the
 * DHCPOption82_Screen given at construction, so the handling logic lives in the screen class.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPOption82_Screen_modifyBtn_actionAdapter implements ActionListener {
    private DHCPOption82_Screen adaptee;
    DHCPOption82_Screen_modifyBtn_actionAdapter(DHCPOption82_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.modifyBtn_actionPerformed(e);
    }
}
