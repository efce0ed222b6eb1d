/*
 * Routes Submit button clicks to the screen, which asks the user to confirm and then sends the
 * spinner value.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MacAging_Screen_submitBtn_actionAdapter implements ActionListener {
    private MacAging_Screen adaptee;

    MacAging_Screen_submitBtn_actionAdapter(MacAging_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}
