/*
 * Forwards configure button action events, unchanged, to IGMPSnoopingMgmt.cfgBtn_actionPerformed
 * on the management screen that was given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IGMPSnoopingCfgNewTable_cfgBtn_actionAdapter implements ActionListener {
    IGMPSnoopingMgmt adaptee;

    IGMPSnoopingCfgNewTable_cfgBtn_actionAdapter(IGMPSnoopingMgmt adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.cfgBtn_actionPerformed(e);
    }
}
