/*
 * Relays an action event unchanged to refreshBtn_actionPerformed on the ADSLLineStatus given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLLineStatus_Screen_refreshBtn_actionAdapter
    implements ActionListener {
    private ADSLLineStatus adaptee;

    ADSLLineStatus_Screen_refreshBtn_actionAdapter(ADSLLineStatus adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * A null adaptee makes each event throw NullPointerException.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
