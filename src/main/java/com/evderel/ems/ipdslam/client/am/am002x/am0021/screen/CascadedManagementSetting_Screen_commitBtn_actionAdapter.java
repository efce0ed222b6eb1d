/*
 * Forwards each action event to commitBtn_actionPerformed on the screen given to its constructor.
 * jbInit registers one on the Commit button, whose handler runs a CommitDialog with the screen's
 * parameters.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CascadedManagementSetting_Screen_commitBtn_actionAdapter implements ActionListener {
    private CascadedManagementSetting_Screen adaptee;

    // ------------------------------------------------------------------------
    CascadedManagementSetting_Screen_commitBtn_actionAdapter(CascadedManagementSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    // ------------------------------------------------------------------------
    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }

}
