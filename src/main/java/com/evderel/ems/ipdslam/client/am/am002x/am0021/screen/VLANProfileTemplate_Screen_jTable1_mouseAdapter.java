/*
 * Passes mouse clicks to the screen's jTable1_mouseClicked method, while MouseAdapter's empty
 * defaults ignore every other mouse event.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VLANProfileTemplate_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private VLANProfileTemplate_Screen adaptee;

    VLANProfileTemplate_Screen_jTable1_mouseAdapter(final VLANProfileTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * The MouseEvent reaches the screen unchanged, with its click count and position.
     */
    public void mouseClicked(final MouseEvent e) {
        this.adaptee.jTable1_mouseClicked(e);
    }
}
