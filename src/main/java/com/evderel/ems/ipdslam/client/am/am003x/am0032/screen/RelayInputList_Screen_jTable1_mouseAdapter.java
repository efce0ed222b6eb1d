/*
 * Forwards mouse clicks to jTable1_mouseClicked on the stored RelayInputList_Screen; presses,
 * releases and moves use MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RelayInputList_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private RelayInputList_Screen adaptee;
    RelayInputList_Screen_jTable1_mouseAdapter(RelayInputList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
