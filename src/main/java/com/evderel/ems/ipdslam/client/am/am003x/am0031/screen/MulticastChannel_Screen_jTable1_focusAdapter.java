/*
 * Keeps the screen given at construction and overrides both FocusAdapter callbacks, so every
 * gained or lost event goes unchanged to the matching jTable1 handler on that screen, with no
 * filtering.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the focus gains and focus losses of jTable1 to MulticastChannel_Screen.
 */
class MulticastChannel_Screen_jTable1_focusAdapter extends java.awt.event.FocusAdapter {
    private MulticastChannel_Screen adaptee;

    MulticastChannel_Screen_jTable1_focusAdapter(MulticastChannel_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void focusGained(java.awt.event.FocusEvent e) {
        adaptee.jTable1_focusGained(e);
    }

    public void focusLost(java.awt.event.FocusEvent e) {
        adaptee.jTable1_focusLost(e);
    }
}
