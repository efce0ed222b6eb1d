/*
 * Forwards refresh button action events, unchanged, to IGMPSnoopingMgmt.RefreshBtn_actionPerformed
 * on the instance given to the constructor, and keeps no other state.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IGMPSnoopingCfgNewTable_RefreshBtn_actionAdapter implements ActionListener {
    IGMPSnoopingMgmt adaptee;

    IGMPSnoopingCfgNewTable_RefreshBtn_actionAdapter(IGMPSnoopingMgmt adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.RefreshBtn_actionPerformed(e);
    }
}
