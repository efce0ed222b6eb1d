/*
 * Passes every action event from the component it is registered on, unchanged, to
 * dhcpApplyBtn_actionPerformed on the DHCPRelayMgmt screen fixed at construction here.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelayMgmt_dhcpApplyBtn_actionAdapter implements ActionListener {

    private DHCPRelayMgmt adaptee;

    DHCPRelayMgmt_dhcpApplyBtn_actionAdapter(DHCPRelayMgmt screen) {
        adaptee = screen;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.dhcpApplyBtn_actionPerformed(e);
    }

}
