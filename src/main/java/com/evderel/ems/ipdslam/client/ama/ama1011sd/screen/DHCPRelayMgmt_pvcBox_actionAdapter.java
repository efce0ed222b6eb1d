/*
 * Passes each action event from its source straight to DHCPRelayMgmt.pvcBox_actionPerformed,
 * adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class DHCPRelayMgmt_pvcBox_actionAdapter implements java.awt.event.ActionListener {
    private DHCPRelayMgmt adaptee;

    DHCPRelayMgmt_pvcBox_actionAdapter(DHCPRelayMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.pvcBox_actionPerformed(e);
    }
}
