/*
 * Forwards every action event from a chart checkbox to the matching handler on the chart screen it
 * was built with.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopDiagnosisChart_jCheckBox5_actionAdapter implements ActionListener {
    private com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.xDSLLoopDiagnosisChart adaptee;

    xDSLLoopDiagnosisChart_jCheckBox5_actionAdapter(com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.xDSLLoopDiagnosisChart adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * The same ActionEvent object is handed on, with no filtering.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox5_actionPerformed(e);
    }
}
