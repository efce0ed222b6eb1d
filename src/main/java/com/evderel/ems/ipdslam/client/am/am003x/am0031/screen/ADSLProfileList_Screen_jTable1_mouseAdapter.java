/*
 * Relays only mouse clicks to ADSLProfileList_Screen.jTable1_mouseClicked with the original event;
 * presses, releases and motion fall to MouseAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ADSLProfileList_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private ADSLProfileList_Screen adaptee;

    ADSLProfileList_Screen_jTable1_mouseAdapter(ADSLProfileList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);

    }

}
