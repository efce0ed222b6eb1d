/*
 * Forwards clicks on the Export button (jButton2) to the screen's jButton2_actionPerformed, which
 * jbInit registers; the adapter holds only the screen it forwards to.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEFirmwareUpdate_Screen_jButton2_actionAdapter implements ActionListener {
    private NEFirmwareUpdate_Screen adaptee;

    NEFirmwareUpdate_Screen_jButton2_actionAdapter(NEFirmwareUpdate_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }
}
