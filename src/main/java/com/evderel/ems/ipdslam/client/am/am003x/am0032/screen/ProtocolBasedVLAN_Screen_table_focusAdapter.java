/*
 * Relays a table's focus changes to ProtocolBasedVLAN_Screen: focusLost calls table_focusLost and
 * focusGained calls table_focusGained, each with the original event and no logic of its own.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ProtocolBasedVLAN_Screen_table_focusAdapter extends FocusAdapter {

    private ProtocolBasedVLAN_Screen adaptee;

    ProtocolBasedVLAN_Screen_table_focusAdapter (ProtocolBasedVLAN_Screen adaptee){
        this.adaptee = adaptee;
    }

    public void focusLost(FocusEvent e) {
        adaptee.table_focusLost(e);
    }

    public void focusGained(FocusEvent e) {
        adaptee.table_focusGained(e);
    }
}
