/*
 * Passes focus gains to ACL.jTable1_focusGained; focus loss keeps FocusAdapter's empty focusLost,
 * so the ACL instance never hears of it through this adapter.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ACL_jTable1_focusAdapter extends FocusAdapter {
    private ACL adaptee;

    ACL_jTable1_focusAdapter(ACL adaptee) {
        this.adaptee = adaptee;
    }

    public void focusGained(FocusEvent e) {
        adaptee.jTable1_focusGained(e);
    }
}
