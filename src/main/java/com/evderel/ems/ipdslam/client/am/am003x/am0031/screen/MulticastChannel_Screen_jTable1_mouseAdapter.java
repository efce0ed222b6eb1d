/*
 * Overrides only mouseClicked, so presses, releases, enters and exits reach the empty MouseAdapter
 * defaults; each click event goes unchanged to the screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the mouse clicks of jTable1 to MulticastChannel_Screen.
 */
class MulticastChannel_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
    private MulticastChannel_Screen adaptee;

    MulticastChannel_Screen_jTable1_mouseAdapter(MulticastChannel_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
