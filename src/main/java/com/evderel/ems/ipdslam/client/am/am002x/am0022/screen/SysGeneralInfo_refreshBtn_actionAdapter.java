/*
 * Passes Refresh button clicks to SysGeneralInfo, which starts a new query thread that reloads the
 * system fields.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysGeneralInfo_refreshBtn_actionAdapter implements ActionListener {
    SysGeneralInfo adaptee;

    SysGeneralInfo_refreshBtn_actionAdapter(SysGeneralInfo adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Releasing Enter on the button also arrives here, through doClick.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
