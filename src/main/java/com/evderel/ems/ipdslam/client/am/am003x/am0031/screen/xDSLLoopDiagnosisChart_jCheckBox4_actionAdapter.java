/*
 * Relays every action event it receives to the chart's jCheckBox4_actionPerformed handler, passing
 * the event object unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopDiagnosisChart_jCheckBox4_actionAdapter implements ActionListener {
    private xDSLLoopDiagnosisChart adaptee;

    xDSLLoopDiagnosisChart_jCheckBox4_actionAdapter(xDSLLoopDiagnosisChart adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        // No filtering happens here; all checkbox logic lives in the chart.
        adaptee.jCheckBox4_actionPerformed(e);
    }
}
