/*
 * Forwards only mouse clicks to jTable1_mouseClicked on the ARPPortControl_Screen passed in; other
 * mouse events use MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ARPPortControl_Screen_jTable1_mouseAdapter extends MouseAdapter {

    private ARPPortControl_Screen adaptee;

    ARPPortControl_Screen_jTable1_mouseAdapter(ARPPortControl_Screen adaptee) {

        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {

        adaptee.jTable1_mouseClicked(e);
    }
}
