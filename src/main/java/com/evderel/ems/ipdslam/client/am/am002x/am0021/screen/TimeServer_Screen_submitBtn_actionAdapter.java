/*
 * Forwards each Submit button action event to the screen's submitBtn_actionPerformed, which sends
 * the changed time server values to the device.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimeServer_Screen_submitBtn_actionAdapter implements ActionListener {
    private TimeServer_Screen adaptee;

    TimeServer_Screen_submitBtn_actionAdapter(TimeServer_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}
