/*
 * Forwards clicks on the Deselect All button (jButton4) to the screen's jButton4_actionPerformed,
 * which clears the checkbox cell in every table row.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEFirmwareUpdate_Screen_jButton4_actionAdapter implements ActionListener {
    NEFirmwareUpdate_Screen adaptee;

    NEFirmwareUpdate_Screen_jButton4_actionAdapter(NEFirmwareUpdate_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton4_actionPerformed(e);
    }
}
