/*
 * An ActionListener that keeps one screen reference and passes each event, unchanged, to that
 * screen's startBtn_actionPerformed.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the action events of startBtn to xDSLLoopMonitor_Screen.
 */
class xDSLLoopMonitor_Screen_startBtn_actionAdapter implements java.awt.event.ActionListener {
    private xDSLLoopMonitor_Screen adaptee;

    xDSLLoopMonitor_Screen_startBtn_actionAdapter(xDSLLoopMonitor_Screen adaptee) {
        // The adaptee is set only here, so a null one fails only when an event arrives.
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.startBtn_actionPerformed(e);
    }
}
