/*
 * Forwards clicks on the Upgrade button (jButton6) to the screen's jButton6_actionPerformed, which
 * resets the stop flag and starts the upgrade thread.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEFirmwareUpdate_Screen_jButton6_actionAdapter implements ActionListener {
    NEFirmwareUpdate_Screen adaptee;

    NEFirmwareUpdate_Screen_jButton6_actionAdapter(NEFirmwareUpdate_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton6_actionPerformed(e);
    }
}
