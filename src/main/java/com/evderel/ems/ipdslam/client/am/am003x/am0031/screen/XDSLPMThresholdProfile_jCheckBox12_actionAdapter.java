/*
 * Passes every action event, unchanged, to XDSLPMThresholdProfile.jCheckBox12_actionPerformed on
 * the panel instance given to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
