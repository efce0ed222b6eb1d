/*
 * Hands every action event it receives, unchanged, to DHCPRelayMgmt.dhcpApplyBtn_actionPerformed
 * on the screen held in adaptee.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class DHCPRelayMgmt_dhcpApplyBtn_actionAdapter implements java.awt.event.ActionListener {
    private DHCPRelayMgmt adaptee;

    DHCPRelayMgmt_dhcpApplyBtn_actionAdapter(DHCPRelayMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.dhcpApplyBtn_actionPerformed(e);
    }
}
