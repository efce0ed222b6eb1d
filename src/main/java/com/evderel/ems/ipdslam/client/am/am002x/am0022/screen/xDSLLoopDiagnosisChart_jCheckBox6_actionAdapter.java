/*
 * Bridges a chart checkbox's action events to a handler method on the chart screen held in the
 * adaptee field.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopDiagnosisChart_jCheckBox6_actionAdapter implements ActionListener {
    private com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.xDSLLoopDiagnosisChart adaptee;

    xDSLLoopDiagnosisChart_jCheckBox6_actionAdapter(com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.xDSLLoopDiagnosisChart adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * The adaptee is fixed at construction and never reassigned here.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox6_actionPerformed(e);
    }
}
