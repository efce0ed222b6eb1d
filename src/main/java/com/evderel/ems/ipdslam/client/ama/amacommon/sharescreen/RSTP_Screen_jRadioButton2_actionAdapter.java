/*
 * Routes each action event of the second radio button to
 * RSTP_Screen.jRadioButton2_actionPerformed, so the handling of that selection stays inside the
 * wrapped screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTP_Screen_jRadioButton2_actionAdapter implements ActionListener {
    private RSTP_Screen adaptee;

    RSTP_Screen_jRadioButton2_actionAdapter(RSTP_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButton2_actionPerformed(e);
    }
}
