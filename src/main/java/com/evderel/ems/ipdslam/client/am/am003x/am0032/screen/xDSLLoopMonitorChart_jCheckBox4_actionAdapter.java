/*
 * Passes action events from the upstream quiet line PSD checkbox to jCheckBox4_actionPerformed,
 * which rebuilds that tab's chart.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopMonitorChart_jCheckBox4_actionAdapter implements ActionListener {
    private xDSLLoopMonitorChart adaptee;

    xDSLLoopMonitorChart_jCheckBox4_actionAdapter(xDSLLoopMonitorChart adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        this.adaptee.jCheckBox4_actionPerformed(actionEvent);
    }
}
