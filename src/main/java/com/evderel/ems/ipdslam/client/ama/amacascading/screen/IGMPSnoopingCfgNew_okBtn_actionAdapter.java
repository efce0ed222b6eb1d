/*
 * Forwards OK button action events, unchanged, to IGMPSnoopingMgmt.okBtn_actionPerformed on the
 * instance that was given to the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IGMPSnoopingCfgNew_okBtn_actionAdapter implements ActionListener {
    IGMPSnoopingMgmt adaptee;

    IGMPSnoopingCfgNew_okBtn_actionAdapter(IGMPSnoopingMgmt adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}
