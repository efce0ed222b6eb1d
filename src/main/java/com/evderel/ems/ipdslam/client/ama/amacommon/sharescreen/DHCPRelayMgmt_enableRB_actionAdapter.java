/*
 * Passes every action event from the component it is registered on, unchanged, to
 * enableRB_actionPerformed on the DHCPRelayMgmt screen fixed at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelayMgmt_enableRB_actionAdapter implements ActionListener {
    private DHCPRelayMgmt adaptee;

    DHCPRelayMgmt_enableRB_actionAdapter(DHCPRelayMgmt screen) {
        adaptee = screen;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.enableRB_actionPerformed(e);
    }

}
