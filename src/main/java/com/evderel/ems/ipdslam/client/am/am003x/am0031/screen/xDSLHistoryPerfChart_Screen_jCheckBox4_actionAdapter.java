/*
 * Passes every action event it receives, unchanged, to jCheckBox4_actionPerformed on the
 * xDSLHistoryPerfChart_Screen instance given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLHistoryPerfChart_Screen_jCheckBox4_actionAdapter implements ActionListener {
    xDSLHistoryPerfChart_Screen adaptee;

    xDSLHistoryPerfChart_Screen_jCheckBox4_actionAdapter(
            xDSLHistoryPerfChart_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * The adaptee must be non-null by the first event, or this call throws NullPointerException.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox4_actionPerformed(e);
    }
}
