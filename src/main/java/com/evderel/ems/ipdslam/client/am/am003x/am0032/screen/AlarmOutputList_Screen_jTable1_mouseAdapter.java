/*
 * Forwards mouse clicks to the screen's jTable1_mouseClicked handler, holding the screen it was
 * built with.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AlarmOutputList_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private AlarmOutputList_Screen adaptee;

    AlarmOutputList_Screen_jTable1_mouseAdapter(AlarmOutputList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Other mouse events keep MouseAdapter's empty defaults, so only clicks reach the screen.
     */
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
