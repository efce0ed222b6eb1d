/*
 * Relays every ActionEvent it receives to exportBtn_actionPerformed on the
 * ProtocolBasedVLAN_Screen given at construction, unchanged; it keeps no state beyond that
 * reference.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProtocolBasedVLAN_Screen_exportBtn_actionAdapter implements ActionListener {
    private ProtocolBasedVLAN_Screen adaptee;

    ProtocolBasedVLAN_Screen_exportBtn_actionAdapter(ProtocolBasedVLAN_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}
