/*
 * Relays focus gains and losses on jTable1 to the MacLimit_Screen given to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MacLimit_Screen_jTable1_focusAdapter extends FocusAdapter {
    private MacLimit_Screen adaptee;

    MacLimit_Screen_jTable1_focusAdapter(MacLimit_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Each direction of focus change reaches its own screen method, and the event is passed
     * through unchanged.
     */
    public void focusLost(FocusEvent e) {
        adaptee.jTable1_focusLost(e);
    }

    public void focusGained(FocusEvent e) {
        adaptee.jTable1_focusGained(e);
    }
}
