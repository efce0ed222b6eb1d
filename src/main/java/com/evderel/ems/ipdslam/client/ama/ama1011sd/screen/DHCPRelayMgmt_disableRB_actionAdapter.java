/*
 * Passes each action event from its source straight to DHCPRelayMgmt.disableRB_actionPerformed,
 * adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class DHCPRelayMgmt_disableRB_actionAdapter implements java.awt.event.ActionListener {
    private DHCPRelayMgmt adaptee;

    DHCPRelayMgmt_disableRB_actionAdapter(DHCPRelayMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.disableRB_actionPerformed(e);
    }
}
