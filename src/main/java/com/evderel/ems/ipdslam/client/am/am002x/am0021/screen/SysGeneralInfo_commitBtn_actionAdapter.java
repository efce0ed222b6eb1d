/*
 * Forwards Commit button action events to SysGeneralInfo.commitBtn_actionPerformed, which runs a
 * commit through a short-lived CommitDialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysGeneralInfo_commitBtn_actionAdapter implements ActionListener {
    SysGeneralInfo adaptee;

    SysGeneralInfo_commitBtn_actionAdapter(SysGeneralInfo adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
