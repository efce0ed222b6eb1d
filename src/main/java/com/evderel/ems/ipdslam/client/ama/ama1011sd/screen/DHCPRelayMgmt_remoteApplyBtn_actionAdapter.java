/*
 * Hands every action event it receives, unchanged, to DHCPRelayMgmt.remoteApplyBtn_actionPerformed
 * on the screen held in adaptee.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class DHCPRelayMgmt_remoteApplyBtn_actionAdapter implements java.awt.event.ActionListener {
    private DHCPRelayMgmt adaptee;

    DHCPRelayMgmt_remoteApplyBtn_actionAdapter(DHCPRelayMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.remoteApplyBtn_actionPerformed(e);
    }
}
