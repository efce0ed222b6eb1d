/*
 * Relays both focus directions of the component it is attached to: gaining focus calls
 * ACL_Screen.jTable1_focusGained and losing it calls jTable1_focusLost, each with the original
 * event.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ACL_Screen_jTable1_focusAdapter extends FocusAdapter {
    private ACL_Screen adaptee;

    ACL_Screen_jTable1_focusAdapter(ACL_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void focusGained(FocusEvent e) {
        adaptee.jTable1_focusGained(e);
    }

    public void focusLost(FocusEvent e) {
        adaptee.jTable1_focusLost(e);
    }
}
