/*
 * Relays focus gained and focus lost events from the table it is attached to into
 * SecuredHosts_Screen's jTable1_focusGained and jTable1_focusLost handlers.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SecuredHosts_Screen_jTable1_focusAdapter extends FocusAdapter {
    private SecuredHosts_Screen adaptee;

    SecuredHosts_Screen_jTable1_focusAdapter(SecuredHosts_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void focusGained(FocusEvent e) {
        adaptee.jTable1_focusGained(e);
    }

    public void focusLost(FocusEvent e) {
        adaptee.jTable1_focusLost(e);
    }
}
