/*
 * Mouse listener for the table that passes only click events to
 * MacLimit_Screen.jTable1_mouseClicked; the other mouse events go to the inherited empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MacLimit_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private MacLimit_Screen adaptee;

    MacLimit_Screen_jTable1_mouseAdapter(MacLimit_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }

}
