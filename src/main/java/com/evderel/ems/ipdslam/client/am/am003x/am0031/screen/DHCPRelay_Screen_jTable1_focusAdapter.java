/*
 * Forwards focus-gained events to the screen's jTable1_focusGained; FocusAdapter's empty default
 * ignores focus-lost events.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class DHCPRelay_Screen_jTable1_focusAdapter extends FocusAdapter {
    private DHCPRelay_Screen adaptee;

    DHCPRelay_Screen_jTable1_focusAdapter(DHCPRelay_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void focusGained(FocusEvent e) {
        adaptee.jTable1_focusGained(e);
    }
}
