/*
 * Only mouseClicked is overridden; it calls jTable1_mouseClicked on the stored screen with the
 * same event. Every other mouse callback keeps MouseAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the mouse clicks of jTable1 to NEUserAccount_Screen.
 */
class NEUserAccount_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
    private NEUserAccount_Screen adaptee;

    NEUserAccount_Screen_jTable1_mouseAdapter(NEUserAccount_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
