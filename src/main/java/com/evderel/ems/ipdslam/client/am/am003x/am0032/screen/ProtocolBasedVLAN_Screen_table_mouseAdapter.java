/*
 * Passes mouse clicks to table_mouseClicked on the stored ProtocolBasedVLAN_Screen; the other
 * MouseAdapter callbacks keep their empty defaults, so presses, releases and moves are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ProtocolBasedVLAN_Screen_table_mouseAdapter extends MouseAdapter {
    private ProtocolBasedVLAN_Screen adaptee;

    ProtocolBasedVLAN_Screen_table_mouseAdapter(ProtocolBasedVLAN_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.table_mouseClicked(e);
    }
}
