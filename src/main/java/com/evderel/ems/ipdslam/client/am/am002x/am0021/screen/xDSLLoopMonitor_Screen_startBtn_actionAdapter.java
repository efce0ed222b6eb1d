/*
 * Passes each ActionEvent it receives, unchanged, to startBtn_actionPerformed on the
 * xDSLLoopMonitor_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopMonitor_Screen_startBtn_actionAdapter implements ActionListener {
    private xDSLLoopMonitor_Screen adaptee;

    xDSLLoopMonitor_Screen_startBtn_actionAdapter(xDSLLoopMonitor_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        // A null adaptee makes every event throw NullPointerException here.
        this.adaptee.startBtn_actionPerformed(e);
    }
}
