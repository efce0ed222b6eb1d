/*
 * Passes every action event it receives straight to VlanCurrentState.jButton1_actionPerformed,
 * keeping the target screen in the adaptee field.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class CurrentVLAN_jButton1_actionAdapter implements java.awt.event.ActionListener {
    VlanCurrentState adaptee;

    CurrentVLAN_jButton1_actionAdapter(VlanCurrentState adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
