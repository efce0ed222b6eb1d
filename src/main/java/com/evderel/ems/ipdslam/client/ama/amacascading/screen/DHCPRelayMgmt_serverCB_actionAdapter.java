/*
 * Routes each action event from the server combo box to the DHCPRelayMgmt screen's
 * serverCB_actionPerformed, so the screen held since construction does all the handling.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelayMgmt_serverCB_actionAdapter implements ActionListener {
    private DHCPRelayMgmt adaptee;
    DHCPRelayMgmt_serverCB_actionAdapter(DHCPRelayMgmt adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.serverCB_actionPerformed(e);
    }
}
