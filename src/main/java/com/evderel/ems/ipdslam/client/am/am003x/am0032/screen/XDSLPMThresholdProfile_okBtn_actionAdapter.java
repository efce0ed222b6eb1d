/*
 * Forwards action events to okBtn_actionPerformed on the XDSLPMThresholdProfile given to the
 * constructor, the only object this listener refers to.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLPMThresholdProfile_okBtn_actionAdapter implements ActionListener {
    private XDSLPMThresholdProfile adaptee;

    XDSLPMThresholdProfile_okBtn_actionAdapter(XDSLPMThresholdProfile adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}
