/*
 * Relays every mouse click, single or double, to jTable1_mouseClicked on the StaticFdb_Screen
 * given at construction, leaving any click-count test to that handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the mouse clicks of jTable1 to StaticFdb_Screen.
 */
class StaticFdb_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
    private StaticFdb_Screen adaptee;

    StaticFdb_Screen_jTable1_mouseAdapter(StaticFdb_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
