/*
 * Relays every action event to the screen's cancelBtn_actionPerformed, so the screen owns the
 * cancel behaviour.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopDiagnosis_Screen_cancelBtn_actionAdapter implements ActionListener {
    private xDSLLoopDiagnosis_Screen adaptee;

    xDSLLoopDiagnosis_Screen_cancelBtn_actionAdapter(xDSLLoopDiagnosis_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        // Forwards the same event object; nothing is copied or checked.
        adaptee.cancelBtn_actionPerformed(e);
    }
}
