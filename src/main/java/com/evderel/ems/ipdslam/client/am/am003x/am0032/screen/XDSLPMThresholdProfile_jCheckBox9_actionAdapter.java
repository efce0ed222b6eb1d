/*
 * Relays action events to jCheckBox9_actionPerformed of the stored XDSLPMThresholdProfile, which
 * is set once in the constructor and then only read.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLPMThresholdProfile_jCheckBox9_actionAdapter implements ActionListener {
    private XDSLPMThresholdProfile adaptee;

    XDSLPMThresholdProfile_jCheckBox9_actionAdapter(XDSLPMThresholdProfile adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox9_actionPerformed(e);
    }
}
