/*
 * Forwards clicks on the Browse button (jButton8) to the screen's jButton8_actionPerformed, which
 * opens a file chooser and stores the chosen path.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEFirmwareUpdate_Screen_jButton8_actionAdapter implements ActionListener {
    NEFirmwareUpdate_Screen adaptee;

    NEFirmwareUpdate_Screen_jButton8_actionAdapter(NEFirmwareUpdate_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton8_actionPerformed(e);
    }
}
