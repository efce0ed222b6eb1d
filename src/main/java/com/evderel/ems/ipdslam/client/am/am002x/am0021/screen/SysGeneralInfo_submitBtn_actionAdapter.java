/*
 * Forwards Submit button action events to SysGeneralInfo.submitBtn_actionPerformed, which
 * validates and sends the edited contact, name and location.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysGeneralInfo_submitBtn_actionAdapter implements ActionListener {
    SysGeneralInfo adaptee;

    SysGeneralInfo_submitBtn_actionAdapter(SysGeneralInfo adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}
