/*
 * Passes each ActionEvent straight through to a handler method on a SHDSLPMThresholdProfile,
 * adding no state or checks of its own.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

/**
 * Forwards actions of jCheckBox6 to the jCheckBox6_actionPerformed handler of SHDSLPMThresholdProfile.
 */
class SHDSLPMThresholdProfile_jCheckBox6_actionAdapter implements ActionListener {
    private SHDSLPMThresholdProfile adaptee;
    SHDSLPMThresholdProfile_jCheckBox6_actionAdapter(SHDSLPMThresholdProfile adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Runs on whatever thread fires the event, and any exception from the handler propagates back
     * to that event source.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox6_actionPerformed(e);
    }
}
