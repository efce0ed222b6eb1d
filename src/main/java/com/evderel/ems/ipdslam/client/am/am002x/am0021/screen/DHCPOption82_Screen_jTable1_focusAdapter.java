/*
 * Relays focus-gained events to jTable1_focusGained on the held screen; focus-lost events use
 * FocusAdapter's empty default and are dropped.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class DHCPOption82_Screen_jTable1_focusAdapter extends FocusAdapter {
    private DHCPOption82_Screen adaptee;
    DHCPOption82_Screen_jTable1_focusAdapter(DHCPOption82_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void focusGained(FocusEvent e) {
        adaptee.jTable1_focusGained(e);
    }
}
