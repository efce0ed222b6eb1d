/*
 * Delegates action events to canceBtn_actionPerformed on the XDSLPMThresholdProfile held in
 * adaptee, which the constructor sets once and nothing replaces.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLPMThresholdProfile_canceBtn_actionAdapter implements ActionListener {
    private XDSLPMThresholdProfile adaptee;

    XDSLPMThresholdProfile_canceBtn_actionAdapter(XDSLPMThresholdProfile adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.canceBtn_actionPerformed(e);
    }
}
