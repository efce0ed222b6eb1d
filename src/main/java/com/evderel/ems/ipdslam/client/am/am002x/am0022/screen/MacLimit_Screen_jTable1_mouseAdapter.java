/*
 * Relays mouse clicks to the MacLimit_Screen given to the constructor, so the handling logic stays
 * in that screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MacLimit_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private MacLimit_Screen adaptee;

    MacLimit_Screen_jTable1_mouseAdapter(MacLimit_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Other mouse callbacks keep MouseAdapter's empty defaults.
     */
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
