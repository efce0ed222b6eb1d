/*
 * Overrides only mouseClicked, passing each click to the stored screen's jTable1_mouseClicked;
 * other mouse events reach MouseAdapter's empty methods, so nothing is done for them.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the mouse clicks of jTable1 to DHCPBroadcastList_Screen.
 */
class DHCPBroadcastList_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
    private DHCPBroadcastList_Screen adaptee;

    DHCPBroadcastList_Screen_jTable1_mouseAdapter(DHCPBroadcastList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
