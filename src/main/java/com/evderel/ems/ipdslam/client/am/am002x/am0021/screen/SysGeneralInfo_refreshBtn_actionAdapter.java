/*
 * Forwards Refresh button action events to SysGeneralInfo.refreshBtn_actionPerformed, which starts
 * a new background query of the device values.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysGeneralInfo_refreshBtn_actionAdapter implements ActionListener {
    SysGeneralInfo adaptee;

    SysGeneralInfo_refreshBtn_actionAdapter(SysGeneralInfo adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
