/*
 * Focus listener for the table that passes both focus-gained and focus-lost events to the matching
 * jTable1 handler methods on MacLimit_Screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MacLimit_Screen_jTable1_focusAdapter extends FocusAdapter {
    private MacLimit_Screen adaptee;

    MacLimit_Screen_jTable1_focusAdapter(MacLimit_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void focusGained(FocusEvent e) {
        adaptee.jTable1_focusGained(e);
    }

    public void focusLost(FocusEvent e) {
        adaptee.jTable1_focusLost(e);
    }
}
