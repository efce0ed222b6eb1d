/*
 * Routes each action event of the diagnosis screen's export button to that screen's export
 * handler, keeping the listener free of logic.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopDiagnosis_Screen_exportBtn_actionAdapter implements ActionListener {
    private com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.xDSLLoopDiagnosis_Screen adaptee;

    xDSLLoopDiagnosis_Screen_exportBtn_actionAdapter(com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.xDSLLoopDiagnosis_Screen adaptee) {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e) {
        // The event is passed on as received, with no checks.
        adaptee.exportBtn_actionPerformed(e);
    }
}
