/*
 * Forwards each action event it receives to the refreshBtn_actionPerformed handler of one
 * ADSLLinePfmc instance.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLPerf_Screen_refreshBtn_actionAdapter implements ActionListener {
    private ADSLLinePfmc adaptee;

    ADSLPerf_Screen_refreshBtn_actionAdapter(ADSLLinePfmc adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * The event is passed along unchanged.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
