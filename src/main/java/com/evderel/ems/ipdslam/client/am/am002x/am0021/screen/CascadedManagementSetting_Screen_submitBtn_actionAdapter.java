/*
 * Forwards each action event to submitBtn_actionPerformed on the screen passed to its constructor.
 * jbInit registers one on the Submit button, so a click runs config: the IP check, then the
 * multi-value SNMP set.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ===========================================================================
class CascadedManagementSetting_Screen_submitBtn_actionAdapter implements
        ActionListener {
    /**
     * Set once in the constructor and used on every event; if it were null, the first click would
     * throw a NullPointerException.
     */
    private CascadedManagementSetting_Screen adaptee;

    // ------------------------------------------------------------------------
    CascadedManagementSetting_Screen_submitBtn_actionAdapter(
            CascadedManagementSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    // ------------------------------------------------------------------------
    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}
