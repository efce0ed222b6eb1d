/*
 * Forwards every action event it receives to exportBtn_actionPerformed on the
 * xDSLLoopMonitor_Screen given at construction, one listener for each screen instance.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Description: xDSL Loop Monitor</p>
 *
 */
class xDSLLoopMonitor_Screen_exportBtn_actionAdapter implements ActionListener {
    private xDSLLoopMonitor_Screen adaptee;

    xDSLLoopMonitor_Screen_exportBtn_actionAdapter(xDSLLoopMonitor_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}
