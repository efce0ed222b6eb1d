/*
 * Action listener that hands every ActionEvent, unchanged, to OK_PPPOAMAC_actionPerformed on the
 * PvcMgmt given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PvcMgmt_OK_PPPOAMAC_actionAdapter implements ActionListener {
    private PvcMgmt adaptee;
    PvcMgmt_OK_PPPOAMAC_actionAdapter(PvcMgmt adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.OK_PPPOAMAC_actionPerformed(e);
    }
}
