/*
 * Forwards Commit button action events to the screen's commitBtn_actionPerformed, which runs a
 * CommitDialog with the screen's parameter object.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IEEESystemSetting_Screen_commitBtn_actionAdapter implements ActionListener {
    private IEEESystemSetting_Screen adaptee;

    IEEESystemSetting_Screen_commitBtn_actionAdapter( IEEESystemSetting_Screen adaptee ){
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
