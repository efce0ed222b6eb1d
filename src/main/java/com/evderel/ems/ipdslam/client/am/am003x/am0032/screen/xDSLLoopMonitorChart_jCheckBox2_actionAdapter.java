/*
 * Passes action events from the upstream magnitude checkbox to jCheckBox2_actionPerformed, which
 * rebuilds the magnitude chart from both boxes.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopMonitorChart_jCheckBox2_actionAdapter implements ActionListener {
    private xDSLLoopMonitorChart adaptee;

    xDSLLoopMonitorChart_jCheckBox2_actionAdapter(xDSLLoopMonitorChart adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        this.adaptee.jCheckBox2_actionPerformed(actionEvent);
    }
}
