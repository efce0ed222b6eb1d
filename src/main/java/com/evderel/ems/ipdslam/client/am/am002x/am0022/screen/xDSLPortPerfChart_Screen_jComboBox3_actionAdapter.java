/*
 * Forwards each action event, unchanged, to the screen's jComboBox3_actionPerformed handler.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;

class xDSLPortPerfChart_Screen_jComboBox3_actionAdapter implements java.awt.event.ActionListener {
    private xDSLPortPerfChart_Screen adaptee;

    /**
     * The screen must be non-null; it is fixed here and used on every event.
     */
    xDSLPortPerfChart_Screen_jComboBox3_actionAdapter(
            xDSLPortPerfChart_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox3_actionPerformed(e);
    }
}
