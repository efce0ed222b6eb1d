/*
 * Sends each action event from the graph button to the diagnosis screen's graph handler, holding
 * only the screen reference.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopDiagnosis_Screen_graphBtn_actionAdapter implements ActionListener {
    private com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.xDSLLoopDiagnosis_Screen adaptee;

    /**
     * The adaptee must be set here, since actionPerformed dereferences it without a check.
     */
    xDSLLoopDiagnosis_Screen_graphBtn_actionAdapter(com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.xDSLLoopDiagnosis_Screen adaptee) {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e) {
        adaptee.graphBtn_actionPerformed(e);
    }
}
