/*
 * Passes every action event it receives, unchanged, to jCheckBox3_actionPerformed on the
 * xDSLHistoryPerfChart_Screen2 instance given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLHistoryPerfChart_Screen2_jCheckBox3_actionAdapter implements ActionListener {
    xDSLHistoryPerfChart_Screen2 adaptee;

    xDSLHistoryPerfChart_Screen2_jCheckBox3_actionAdapter(
            xDSLHistoryPerfChart_Screen2 adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * The adaptee must be non-null by the first event, or this call throws NullPointerException.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox3_actionPerformed(e);
    }
}
