/*
 * Passes mouse clicks to FilterRule_Screen.jTable1_mouseClicked; all other mouse events fall to
 * MouseAdapter's empty methods and are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FilterRule_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private FilterRule_Screen adaptee;

    FilterRule_Screen_jTable1_mouseAdapter(FilterRule_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
