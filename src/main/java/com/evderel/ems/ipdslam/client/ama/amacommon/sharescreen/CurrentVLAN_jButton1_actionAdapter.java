/*
 * Passes every action event from the component it is registered on, unchanged, to
 * jButton1_actionPerformed on the VlanCurrentState instance supplied at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CurrentVLAN_jButton1_actionAdapter implements ActionListener {
    VlanCurrentState adaptee;

    CurrentVLAN_jButton1_actionAdapter(VlanCurrentState adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
