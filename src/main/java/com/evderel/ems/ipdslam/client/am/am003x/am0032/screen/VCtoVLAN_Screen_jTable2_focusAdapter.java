/*
 * Holds a VCtoVLAN_Screen but calls nothing on it: focusGained has an empty body and focusLost
 * keeps FocusAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * <p>Title: VCtoVLAN_Screen_jTable2_focusAdapter</p>
 */
class VCtoVLAN_Screen_jTable2_focusAdapter extends FocusAdapter {
    private VCtoVLAN_Screen adaptee;
    VCtoVLAN_Screen_jTable2_focusAdapter(VCtoVLAN_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void focusGained(FocusEvent e) {
    }
}
