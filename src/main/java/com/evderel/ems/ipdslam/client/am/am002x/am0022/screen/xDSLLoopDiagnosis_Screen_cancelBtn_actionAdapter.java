/*
 * Routes each action event of the diagnosis screen's cancel button to that screen's cancel
 * handler, so the listener holds no logic of its own.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopDiagnosis_Screen_cancelBtn_actionAdapter implements ActionListener {
    private com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.xDSLLoopDiagnosis_Screen adaptee;

    /**
     * A null adaptee would only surface when the first event arrives.
     */
    xDSLLoopDiagnosis_Screen_cancelBtn_actionAdapter(com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.xDSLLoopDiagnosis_Screen adaptee) {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e) {
        adaptee.cancelBtn_actionPerformed(e);
    }
}
