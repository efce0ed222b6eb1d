/*
 * Relays mouse clicks on jTable1 to StaticFdb_Screen.jTable1_mouseClicked; other mouse events fall
 * to MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StaticFdb_Screen_jTable1_mouseAdapter extends MouseAdapter {
    private StaticFdb_Screen adaptee;
    StaticFdb_Screen_jTable1_mouseAdapter(StaticFdb_Screen
                             adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
