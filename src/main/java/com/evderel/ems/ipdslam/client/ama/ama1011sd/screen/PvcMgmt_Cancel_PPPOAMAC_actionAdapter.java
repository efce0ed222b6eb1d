/*
 * Action listener that hands every ActionEvent, unchanged, to Cancel_PPPOAMAC_actionPerformed on
 * the PvcMgmt given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PvcMgmt_Cancel_PPPOAMAC_actionAdapter implements ActionListener {
    private PvcMgmt adaptee;
    PvcMgmt_Cancel_PPPOAMAC_actionAdapter(PvcMgmt adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.Cancel_PPPOAMAC_actionPerformed(e);
    }
}
