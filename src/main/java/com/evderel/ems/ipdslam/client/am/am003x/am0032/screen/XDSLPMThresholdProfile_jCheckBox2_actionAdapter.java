/*
 * Forwards each action event to jCheckBox2_actionPerformed on the stored XDSLPMThresholdProfile;
 * the reference is fixed when the listener is created.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLPMThresholdProfile_jCheckBox2_actionAdapter implements ActionListener {
    private XDSLPMThresholdProfile adaptee;

    XDSLPMThresholdProfile_jCheckBox2_actionAdapter(XDSLPMThresholdProfile adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox2_actionPerformed(e);
    }
}
