/*
 * Forwards Cancel button clicks to MacLimit_Screen.cancelBtn_actionPerformed, which hides the edit
 * dialog without sending anything to the device.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MacLimit_Screen_cancelBtn_actionAdapter implements ActionListener {
    private MacLimit_Screen adaptee;

    MacLimit_Screen_cancelBtn_actionAdapter(MacLimit_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.cancelBtn_actionPerformed(e);
    }
}
