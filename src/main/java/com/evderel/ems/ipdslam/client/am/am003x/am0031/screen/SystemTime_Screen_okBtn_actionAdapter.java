/*
 * Routes OK clicks to SystemTime_Screen.okBtn_actionPerformed, which validates the entered date
 * and time and then sends them to the device.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemTime_Screen_okBtn_actionAdapter implements ActionListener {
    private SystemTime_Screen adaptee;
    SystemTime_Screen_okBtn_actionAdapter(SystemTime_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}
