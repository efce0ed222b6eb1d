/*
 * Forwards clicks on the downstream quiet line PSD check box to the panel, which then rebuilds
 * that chart.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopDiagnosisChart_jCheckBox3_actionAdapter implements ActionListener {
    private xDSLLoopDiagnosisChart adaptee;
    xDSLLoopDiagnosisChart_jCheckBox3_actionAdapter(xDSLLoopDiagnosisChart adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox3_actionPerformed(e);
    }
}
