/*
 * Relays each action event fired by a checkbox on the chart screen to that screen's own handler
 * method for it.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopDiagnosisChart_jCheckBox4_actionAdapter implements ActionListener {
    private com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.xDSLLoopDiagnosisChart adaptee;

    /**
     * The adaptee must be non-null, since every event dereferences it without a check.
     */
    xDSLLoopDiagnosisChart_jCheckBox4_actionAdapter(com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.xDSLLoopDiagnosisChart adaptee) {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox4_actionPerformed(e);
    }
}
