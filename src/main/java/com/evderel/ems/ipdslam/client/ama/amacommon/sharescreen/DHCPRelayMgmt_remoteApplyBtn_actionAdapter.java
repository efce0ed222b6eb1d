/*
 * Passes every action event from the component it is registered on, unchanged, to
 * remoteApplyBtn_actionPerformed on the DHCPRelayMgmt screen fixed at construction here.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelayMgmt_remoteApplyBtn_actionAdapter implements ActionListener {

    private DHCPRelayMgmt adaptee;

    DHCPRelayMgmt_remoteApplyBtn_actionAdapter(DHCPRelayMgmt screen) {
        adaptee = screen;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.remoteApplyBtn_actionPerformed(e);
    }

}
