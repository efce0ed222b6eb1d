/*
 * Forwards each action event to refreshBtn_actionPerformed on the screen passed to its
 * constructor. jbInit registers one on the Refresh button, whose handler starts a new query thread
 * that re-reads the five settings.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CascadedManagementSetting_Screen_refreshBtn_actionAdapter implements
        ActionListener {
    private CascadedManagementSetting_Screen adaptee;

    // ------------------------------------------------------------------------
    CascadedManagementSetting_Screen_refreshBtn_actionAdapter(
            CascadedManagementSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    // ------------------------------------------------------------------------
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }

}
