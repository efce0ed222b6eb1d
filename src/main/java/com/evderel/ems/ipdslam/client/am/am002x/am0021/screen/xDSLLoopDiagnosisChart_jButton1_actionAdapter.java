/*
 * Forwards Close button action events to the chart panel's jButton1_actionPerformed, which hides
 * the panel's window.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopDiagnosisChart_jButton1_actionAdapter implements ActionListener {
    private xDSLLoopDiagnosisChart adaptee;
    xDSLLoopDiagnosisChart_jButton1_actionAdapter(xDSLLoopDiagnosisChart adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
