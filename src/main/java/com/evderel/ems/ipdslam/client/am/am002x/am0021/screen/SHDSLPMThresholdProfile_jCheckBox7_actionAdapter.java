/*
 * Hands each ActionEvent it gets to one handler on the SHDSLPMThresholdProfile given at
 * construction, without altering or inspecting the event.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

/**
 * Forwards actions of jCheckBox7 to the jCheckBox7_actionPerformed handler of SHDSLPMThresholdProfile.
 */
class SHDSLPMThresholdProfile_jCheckBox7_actionAdapter implements ActionListener {
    private SHDSLPMThresholdProfile adaptee;
    /**
     * The constructor is package-private, so only classes in this screen package can create the
     * adapter and bind it to a profile.
     */
    SHDSLPMThresholdProfile_jCheckBox7_actionAdapter(SHDSLPMThresholdProfile adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox7_actionPerformed(e);
    }
}
