/*
 * Passes every action event on to jCheckBox12_actionPerformed of the XDSLPMThresholdProfile stored
 * in adaptee when the listener is built.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLPMThresholdProfile_jCheckBox12_actionAdapter implements ActionListener {
    private XDSLPMThresholdProfile adaptee;

    XDSLPMThresholdProfile_jCheckBox12_actionAdapter(XDSLPMThresholdProfile adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox12_actionPerformed(e);
    }
}
