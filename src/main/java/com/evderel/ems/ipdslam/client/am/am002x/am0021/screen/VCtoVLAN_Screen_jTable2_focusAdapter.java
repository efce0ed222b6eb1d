/*
 * Keeps a VCtoVLAN_Screen reference, but its focusGained body is empty and it overrides nothing
 * else, so focus events cause no action.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VCtoVLAN_Screen_jTable2_focusAdapter
        extends FocusAdapter {
    private VCtoVLAN_Screen adaptee;
    VCtoVLAN_Screen_jTable2_focusAdapter(VCtoVLAN_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void focusGained(FocusEvent e) {
    }
}
