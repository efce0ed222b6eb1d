/*
 * Forwards each action event to jRadioButton3_actionPerformed on the screen given to its
 * constructor. jbInit registers one on the Root radio button, so the call happens each time that
 * radio is clicked.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CascadedManagementSetting_Screen_jRadioButton3_actionAdapter implements ActionListener {
    private CascadedManagementSetting_Screen adaptee;

    // ------------------------------------------------------------------------
    CascadedManagementSetting_Screen_jRadioButton3_actionAdapter(CascadedManagementSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    // ------------------------------------------------------------------------
    public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButton3_actionPerformed(e);
    }
}
