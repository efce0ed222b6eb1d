/*
 * Passes action events from the chart panel's Close button to jButton1_actionPerformed, which
 * hides the window holding the panel.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopMonitorChart_jButton1_actionAdapter implements ActionListener {
    private xDSLLoopMonitorChart adaptee;

    xDSLLoopMonitorChart_jButton1_actionAdapter(xDSLLoopMonitorChart adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        this.adaptee.jButton1_actionPerformed(actionEvent);
    }
}
