/*
 * Forwards each action event it receives to the refreshBtn_actionPerformed handler of one
 * ADSLLineStatus instance.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLLineStatus_Screen_refreshBtn_actionAdapter implements ActionListener {
    private ADSLLineStatus adaptee;

    ADSLLineStatus_Screen_refreshBtn_actionAdapter(ADSLLineStatus adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * The event is handed over as received, without filtering.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
