/*
 * Passes action events from the graph button to graphBtn_actionPerformed on the
 * xDSLLoopMonitor_Screen given to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopMonitor_Screen_graphBtn_actionAdapter implements ActionListener {
    private xDSLLoopMonitor_Screen adaptee;

    xDSLLoopMonitor_Screen_graphBtn_actionAdapter(xDSLLoopMonitor_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        this.adaptee.graphBtn_actionPerformed(actionEvent);
    }
}
