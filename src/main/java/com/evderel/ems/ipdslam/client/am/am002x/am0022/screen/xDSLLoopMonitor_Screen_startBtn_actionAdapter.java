/*
 * Forwards each action event, unchanged, to the screen's startBtn_actionPerformed handler; the
 * listener holds no state beyond that screen reference.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class xDSLLoopMonitor_Screen_startBtn_actionAdapter implements java.awt.event.ActionListener {
    private xDSLLoopMonitor_Screen adaptee;

    xDSLLoopMonitor_Screen_startBtn_actionAdapter(
            xDSLLoopMonitor_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.startBtn_actionPerformed(e);
    }
}
