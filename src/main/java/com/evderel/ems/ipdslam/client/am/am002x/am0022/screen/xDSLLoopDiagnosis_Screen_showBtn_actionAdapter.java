/*
 * Delegates each action event from the show button to the diagnosis screen's show handler.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopDiagnosis_Screen_showBtn_actionAdapter implements ActionListener {
    private com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.xDSLLoopDiagnosis_Screen adaptee;

    xDSLLoopDiagnosis_Screen_showBtn_actionAdapter(com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.xDSLLoopDiagnosis_Screen adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * Keeps no state besides the adaptee, so one instance can serve repeated clicks.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.showBtn_actionPerformed(e);
    }
}
