/*
 * A KeyAdapter that overrides only keyReleased, so key presses and typed keys are ignored and each
 * release goes to the screen's startBtn_keyReleased.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the key releases of startBtn to xDSLLoopMonitor_Screen.
 */
class xDSLLoopMonitor_Screen_startBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private xDSLLoopMonitor_Screen adaptee;

    xDSLLoopMonitor_Screen_startBtn_keyAdapter(xDSLLoopMonitor_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.startBtn_keyReleased(e);
    }
}
