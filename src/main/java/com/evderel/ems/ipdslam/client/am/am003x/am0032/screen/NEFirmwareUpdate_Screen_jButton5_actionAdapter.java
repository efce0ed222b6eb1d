/*
 * Forwards clicks on the Select All button (jButton5) to the screen's jButton5_actionPerformed,
 * which ticks the checkbox cell in every table row.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEFirmwareUpdate_Screen_jButton5_actionAdapter implements ActionListener {
    NEFirmwareUpdate_Screen adaptee;

    NEFirmwareUpdate_Screen_jButton5_actionAdapter(NEFirmwareUpdate_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton5_actionPerformed(e);
    }
}
